package com.alvivel.core.keyboard.presentation;

/**
 * View ids of the keyboard layout, taken from R. The two non-digit keys (rowLayout1, rowLayout2) are the
 * button_clear and button_delete views that AlvivelKeyboardView.onClick tells apart.
 */
public final class KeyboardViewIds {
    public static final int label1 = R.id.label1;
    public static final int label2 = R.id.label2;
    public static final int label3 = R.id.label3;
    public static final int label4 = R.id.label4;
    public static final int label5 = R.id.label5;
    public static final int label6 = R.id.label6;
    public static final int label7 = R.id.label7;
    public static final int label8 = R.id.label8;
    public static final int label9 = R.id.label9;
    public static final int label10 = R.id.label10;
    public static final int rowLayout1 = R.id.button_clear;
    public static final int rowLayout2 = R.id.button_delete;
    public static final int keypadTable = R.id.keypadTable;
}
