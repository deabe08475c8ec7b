/*
 * Holds one color resource id, assigned in a static initializer.
 */
package app.resources;

public final class ColorIds {
    public static final int primaryColor;

    static {
        primaryColor = 2131099677;
    }
}
