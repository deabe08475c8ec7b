/*
 * Supplies SLF4J loggers that forward to Timber and caches one DelegatingLogger per simplified
 * name. A trailing "$digits" suffix and the package are removed, so "a.b.Foo$1" and "a.b.Foo"
 * share the logger tagged "Foo".
 */
package app.log.bridge;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.ILoggerFactory;
import org.slf4j.Logger;

public class LoggerFactory implements ILoggerFactory {

    private static final Pattern SUFFIX_PATTERN = Pattern.compile("\\$\\d+$");
    private final ConcurrentMap<String, Logger> loggers = new ConcurrentHashMap<>();

    // Drops an anonymous class suffix such as "$1" and the package part.
    private static String simplifyName(String name) {
        String simplified = name;
        Matcher matcher = SUFFIX_PATTERN.matcher(simplified);
        if (matcher.find()) {
            simplified = matcher.replaceAll("");
        }
        int lastDot = simplified.lastIndexOf('.');
        // When there is no dot, lastIndexOf returns -1 and the whole name is kept.
        return simplified.substring(lastDot + 1);
    }

    @Override
    public Logger getLogger(String name) {
        String simplified = simplifyName(name);
        Logger logger = loggers.get(simplified);
        if (logger == null) {
            logger = new DelegatingLogger(simplified);
            // If two threads race on the same name, putIfAbsent keeps the first logger stored and
            // both callers return that one.
            Logger existing = loggers.putIfAbsent(simplified, logger);
            if (existing != null) {
                logger = existing;
            }
        }
        return logger;
    }
}
