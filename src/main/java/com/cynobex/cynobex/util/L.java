/*
 * Sends debug messages under one fixed tag, formatting the arguments with String.format first.
 */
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
        Log.d(TAG, String.format(format, args));
    }
}
