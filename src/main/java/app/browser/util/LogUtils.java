/*
 * Thin wrappers over android.util.Log: log writes at debug level and errorLog at error level. The
 * throwable-only form uses the throwable's message as the log text.
 */
package app.browser.util;

import android.util.Log;

public class LogUtils {

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void log(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void errorLog(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }

    public static void errorLog(String tag, Throwable t) {
        Log.e(tag, t.getMessage(), t);
    }
}
