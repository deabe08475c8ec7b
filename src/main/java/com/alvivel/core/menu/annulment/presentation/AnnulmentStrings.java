package com.alvivel.core.menu.annulment.presentation;

/**
 * String ids of the annulment screens, taken from R.
 */
public final class AnnulmentStrings {

    public static final int annulmentConfirmation = R.string.annulmentConfirmation;
    public static final int id = R.string.id;
    public static final int invalidField = R.string.invalidField;
}
