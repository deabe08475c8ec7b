/*
 * Adapts the SLF4J Logger API to Timber and tags every message with the logger's name. Each
 * level's overloads either go straight to logAtLevel or first pass through logFormatted, which
 * fills the placeholders. logAtLevel then picks the Timber method for the level and uses the
 * throwable overload when a throwable is present. Every isXxxEnabled check returns true, so any
 * filtering depends on the Timber trees in place.
 */
package app.log.bridge;

import org.slf4j.helpers.FormattingTuple;
import org.slf4j.helpers.MarkerIgnoringBase;
import org.slf4j.helpers.MessageFormatter;

import timber.log.Timber;

class DelegatingLogger extends MarkerIgnoringBase {

    /**
     * Timber has no trace method, so TRACE is sent to Timber's verbose level.
     */
    private enum Level {
        TRACE,
        DEBUG,
        INFO,
        WARN,
        ERROR
    }

    DelegatingLogger(String name) {
        // name is the field inherited from the SLF4J base class; getName() returns it and
        // logAtLevel uses it as the Timber tag.
        this.name = name;
    }

    @Override
    public void debug(String tag) {
        logAtLevel(Level.DEBUG, tag, null);
    }

    @Override
    public void debug(String format, Object arg) {
        // Single-argument overloads go through MessageFormatter, so a "{}" in format is replaced
        // by arg before logging.
        logFormatted(Level.DEBUG, format, arg);
    }

    @Override
    public void debug(String format, Object arg1, Object arg2) {
        logFormatted(Level.DEBUG, format, arg1, arg2);
    }

    @Override
    public void debug(String format, Object... arguments) {
        logFormatted(Level.DEBUG, format, arguments);
    }

    @Override
    public void debug(String msg, Throwable t) {
        // With an explicit throwable the message is logged as given, without placeholder
        // substitution.
        logAtLevel(Level.DEBUG, msg, t);
    }

    @Override
    public boolean isDebugEnabled() {
        // Returning true means callers never skip building a message, whatever level the planted
        // trees accept.
        return true;
    }

    @Override
    public void trace(String msg) {
        logAtLevel(Level.TRACE, msg, null);
    }

    @Override
    public void trace(String format, Object arg) {
        logFormatted(Level.TRACE, format, arg);
    }

    @Override
    public void trace(String format, Object arg1, Object arg2) {
        logFormatted(Level.TRACE, format, arg1, arg2);
    }

    @Override
    public void trace(String format, Object... arguments) {
        logFormatted(Level.TRACE, format, arguments);
    }

    @Override
    public void trace(String msg, Throwable t) {
        logAtLevel(Level.TRACE, msg, t);
    }

    @Override
    public boolean isTraceEnabled() {
        return true;
    }

    @Override
    public void info(String msg) {
        logAtLevel(Level.INFO, msg, null);
    }

    @Override
    public void info(String format, Object arg) {
        logFormatted(Level.INFO, format, arg);
    }

    @Override
    public void info(String format, Object arg1, Object arg2) {
        logFormatted(Level.INFO, format, arg1, arg2);
    }

    @Override
    public void info(String format, Object... arguments) {
        logFormatted(Level.INFO, format, arguments);
    }

    @Override
    public void info(String msg, Throwable t) {
        logAtLevel(Level.INFO, msg, t);
    }

    @Override
    public boolean isInfoEnabled() {
        return true;
    }

    @Override
    public void warn(String msg) {
        logAtLevel(Level.WARN, msg, null);
    }

    @Override
    public void warn(String format, Object arg) {
        logFormatted(Level.WARN, format, arg);
    }

    @Override
    public void warn(String format, Object arg1, Object arg2) {
        logFormatted(Level.WARN, format, arg1, arg2);
    }

    @Override
    public void warn(String format, Object... arguments) {
        logFormatted(Level.WARN, format, arguments);
    }

    @Override
    public void warn(String msg, Throwable t) {
        logAtLevel(Level.WARN, msg, t);
    }

    @Override
    public boolean isWarnEnabled() {
        return true;
    }

    @Override
    public void error(String msg) {
        logAtLevel(Level.ERROR, msg, null);
    }

    @Override
    public void error(String format, Object arg) {
        logFormatted(Level.ERROR, format, arg);
    }

    @Override
    public void error(String format, Object arg1, Object arg2) {
        logFormatted(Level.ERROR, format, arg1, arg2);
    }

    @Override
    public void error(String format, Object... arguments) {
        logFormatted(Level.ERROR, format, arguments);
    }

    @Override
    public void error(String msg, Throwable t) {
        logAtLevel(Level.ERROR, msg, t);
    }

    @Override
    public boolean isErrorEnabled() {
        return true;
    }

    private void logFormatted(Level level, String format, Object... args) {
        // arrayFormat treats a trailing Throwable that no placeholder consumes as the throwable.
        // For example, debug("x={}", 1, ex) logs "x=1" with ex attached.
        FormattingTuple formatted = MessageFormatter.arrayFormat(format, args);
        logAtLevel(level, formatted.getMessage(), formatted.getThrowable());
    }

    // Each level has one call with a throwable and one without.
    private void logAtLevel(Level level, String message, Throwable throwable) {
        // Timber.tag applies only to the next log call, so the tag is set again for every message.
        Timber.Tree logger = Timber.tag(name);

        switch (level) {
            case TRACE:
                if (throwable != null) {
                    // Verbose is the lowest Timber level, matching TRACE as the lowest SLF4J
                    // level.
                    logger.v(throwable, message);
                } else {
                    logger.v(message);
                }
                break;

            case DEBUG:
                if (throwable != null) {
                    logger.d(throwable, message);
                } else {
                    logger.d(message);
                }
                break;

            case WARN:
                if (throwable != null) {
                    logger.w(throwable, message);
                } else {
                    logger.w(message);
                }
                break;

            case ERROR:
                if (throwable != null) {
                    logger.e(throwable, message);
                } else {
                    logger.e(message);
                }
                break;

            // INFO shares the default branch, so any level not matched above is logged at info.
            case INFO:
            default:
                if (throwable != null) {
                    logger.i(throwable, message);
                } else {
                    logger.i(message);
                }
                break;
        }
    }
}
