/*
 * Two fixed integer resource IDs, named logoResId and bannerResId.
 */
package app.ui.util;

/** Reference to Resources. */
public final class ResourceIds {
    public static final int logoResId = 2131099703;
    public static final int bannerResId = 2131099705;

}
