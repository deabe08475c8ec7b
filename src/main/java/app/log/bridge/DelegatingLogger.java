package app.log.bridge;

import j.a.f.c_2;

/**
 * Adapts each call to a logger looked up by this instance's name, mapping the five levels onto
 * separate with-throwable and without-throwable calls.
 */
class DelegatingLogger extends j.a.f.b_2 {

    private enum Level {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    DelegatingLogger(String name) {
        this.n = name;
    }

    @Override
    public void b(String tag) {
        logAtLevel(Level.DEBUG, tag, null);
    }

    @Override
    public void c(String format, Object arg) {
        logFormatted(Level.DEBUG, format, arg);
    }

    /**
     * The formatted result supplies both the message and any throwable, so a trailing throwable
     * argument is passed on rather than printed.
     */
    private void logFormatted(Level level, String format, Object... args) {
        j.a.f.a formatted = c_2.a(format, args);
        logAtLevel(level, formatted.a(), formatted.b());
    }

    // Each level has one call with a throwable and one without.
    private void logAtLevel(Level level, String message, Throwable throwable) {
        // The target logger is looked up by name on every call, not kept in a field.
        l.a.a.b_2 logger = l.a.a.b(n);

        switch (level) {
            case TRACE:
                if (throwable != null) {
                    logger.p(throwable, message);
                } else {
                    logger.o(message);
                }
                break;

            case DEBUG:
                if (throwable != null) {
                    logger.b(throwable, message);
                } else {
                    logger.a(message);
                }
                break;

            case WARN:
                if (throwable != null) {
                    logger.r(throwable, message);
                } else {
                    logger.q(message);
                }
                break;

            case ERROR:
                if (throwable != null) {
                    logger.d(throwable, message);
                } else {
                    logger.c(message);
                }
                break;

            // INFO also covers any level without its own case.
            case INFO:
            default:
                if (throwable != null) {
                    logger.i(throwable, message);
                } else {
                    logger.h(message);
                }
                break;
        }
    }
}
