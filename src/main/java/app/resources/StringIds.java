package app.resources;

/**
 * String resource ids for a title and a message, set in a static block.
 */
public final class StringIds {
    public static final int titleString;
    public static final int messageString;

    static {
        titleString = 2131951715;
        messageString = 2131951891;
    }
}
