package app.core.common.resources.ids;

/**
 * Navigation action ids of the closure loading screen, taken from R.
 */
public final class NavActionIds {
    public static final int closureTicket = R.id.closureTicket;
}
