package logging;

import android.util.Log;

/**
 * The app's log: every entry goes to android.util.Log under the caller's tag (its class name).
 */
public final class Logger {

    private Logger() {
    }

    /**
     * Logs a failure with its stack trace at error level.
     */
    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    /**
     * Logs an error message at error level.
     */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * Logs an informational message at debug level.
     */
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }

    /**
     * Logs a warning.
     */
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
