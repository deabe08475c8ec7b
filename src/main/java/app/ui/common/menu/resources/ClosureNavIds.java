package app.ui.common.menu.resources;

/**
 * Navigation action ids of the closure screen, taken from R.
 */
public final class ClosureNavIds {
    public static final int closureAction = R.id.closureAction;
}
