package app.resources;

/**
 * View resource ids for a status view and an action view, set statically.
 */
public final class ViewIds {
    public static final int statusViewId;
    public static final int actionViewId;

    static {
        statusViewId = 2131230915;
        actionViewId = 2131230916;
    }
}
