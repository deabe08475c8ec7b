/*
 * Holds integer layout resource ids for the batches activity, fragment and list item.
 */
package com.alvivel.core.menu.batches.presentation;

public final class BatchesLayouts {
    public static final int activityLayout = 2131558442;
    public static final int fragmentLayout = 2131558443;
    public static final int itemLayout = 2131558497;
}
