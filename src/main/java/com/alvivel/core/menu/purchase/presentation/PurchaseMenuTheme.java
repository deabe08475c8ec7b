/*
 * Holds one fixed int constant, read statically under the name themeResId.
 */
package com.alvivel.core.menu.purchase.presentation;

public final class PurchaseMenuTheme {

    public static final int themeResId = 2132017378;
}
