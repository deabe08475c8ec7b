/*
 * Holds the string resource ids that BatchesFragment uses for the merchant format and the title.
 */
package com.alvivel.core.menu.batches.presentation;

public final class BatchesStrings {
    public static final int merchantText = 2131951891;
    public static final int titleText = 2131951835;
}
