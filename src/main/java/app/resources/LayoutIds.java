package app.resources;

/**
 * Layout resource ids set in a static block, so they are not compile-time constants.
 */
public final class LayoutIds {
    public static final int mainLayout;
    public static final int listLayout;
    public static final int detailLayout;

    static {
        mainLayout = 2131558430;
        listLayout = 2131558472;
        detailLayout = 2131558496;
    }
}
