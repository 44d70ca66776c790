package com.cynobex.cynobex.util;

import android.util.Log;

/**
 * Debug log with String.format arguments.
 */
public class L {

    private static final String TAG = "Cynobex";

    private L() {
    }

    public static void d(String format, Object... args) {
        String message = (args == null || args.length == 0) ? format : String.format(format, args);
        Log.d(TAG, String.valueOf(message));
    }
}
