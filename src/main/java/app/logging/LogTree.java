/*
 * Timber debug tree whose filtering and output both depend on LocalDataSource. Timber consults
 * isLoggable first, which drops calls below the stored logger level. log then runs only while
 * logging is enabled there, and rebuilds each message as date, system info and text before passing
 * it to DebtTree's normal output.
 */
package app.logging;

import android.icu.text.DateFormat;
import android.util.Log;

import app.device.repository.LocalDataSource;

import java.util.Date;

import timber.log.Timber;

public final class LogTree extends Timber.DebugTree {
    private final LocalDataSource coreDataSource;

    public LogTree(LocalDataSource coreDataSource) {
        super();
        this.coreDataSource = coreDataSource;
    }

    /**
     * Formats today's date in the default date style of the default locale. The time of day is not
     * included, and a new formatter is built on every call.
     */
    private String currentTimestamp() {
        DateFormat simpleDateFormat = DateFormat.getDateInstance();
        return simpleDateFormat.format(new Date());
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        // Example: a stored level of Log.WARN (5) lets WARN and ERROR through but drops DEBUG (3).
        return priority >= coreDataSource.getLoggerLevel();
    }

    /**
     * @param priority {@link android.util.Log} level.
     */
    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        if (coreDataSource.isLoggerEnabled()) {
            String composedMessage = String.format(" %s | %s | %s ", currentTimestamp(),
                    coreDataSource.getSystemInfo(), message);
            if (priority != Log.WARN && priority != Log.ERROR) {
                super.log(priority, tag, composedMessage, t);
            } else {
                super.log(priority, tag, composedMessage, t);
            }
        }
    }
}
