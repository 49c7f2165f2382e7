/*
 * Formats every SDK line as "[version] tag.method: msg" and writes it to the Android log under the
 * single tag SdkLogger, whatever tag the caller passes. The version prefix is empty until init
 * sets it.
 */
package cn.uc.gamesdk.log;

import android.content.Context;
import android.util.Log;

/**
 * SDK日志，写入 Android 日志
 */
public class SdkLogger {
    private static final String TAG = "SdkLogger";
    private static final SdkLogger INSTANCE = new SdkLogger();

    private String version = "";

    public static void init(Context context, String version) {
        INSTANCE.version = version;
    }

    public static SdkLogger getInstance() {
        return INSTANCE;
    }

    public void info(String tag, String method, String msg) {
        Log.i(TAG, line(tag, method, msg));
    }

    public void debug(String tag, String method, String msg) {
        Log.d(TAG, line(tag, method, msg));
    }

    public void error(String tag, String method, String msg, Throwable e, int code) {
        // The code is appended after the message, and the throwable's stack trace is written to
        // the log as well.
        Log.e(TAG, line(tag, method, msg) + " (" + code + ")", e);
    }

    public void logEvent(int code) {
        // Passes a null tag and method, which string concatenation prints as "null.null".
        Log.i(TAG, line(null, null, "event " + code));
    }

    private String line(String tag, String method, String msg) {
        return "[" + version + "] " + tag + "." + method + ": " + msg;
    }
}
