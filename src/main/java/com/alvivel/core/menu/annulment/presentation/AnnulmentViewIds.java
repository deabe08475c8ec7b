/*
 * Collects four R.id view identifiers under descriptive constant names; each one is a static final
 * copy of the R.id value.
 */
package com.alvivel.core.menu.annulment.presentation;

public final class AnnulmentViewIds {

    public static final int confirmButtonId = R.id.btn_procesar;
    public static final int cancelButtonId = R.id.btn_cancel;
    public static final int amountFieldId = R.id.et_monto;
    public static final int titleTextId = R.id.tv_title;
}
