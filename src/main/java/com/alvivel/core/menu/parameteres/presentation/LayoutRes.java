/*
 * Holds the layout resource id used to inflate the parameters screen.
 */
package com.alvivel.core.menu.parameteres.presentation;

public final class LayoutRes {
    public final static int LAYOUT = 2131558435;
}
