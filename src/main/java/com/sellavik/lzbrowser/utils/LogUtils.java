/*
 * Logs to logcat; the string concatenation turns a null msg into the text "null".
 */
package com.sellavik.lzbrowser.utils;

import android.util.Log;

public final class LogUtils {

    public static void log(String tag, String msg) {
        Log.i(tag, "" + msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, "" + msg);
    }
}
