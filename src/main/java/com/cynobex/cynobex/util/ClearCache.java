package com.cynobex.cynobex.util;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * Empties the app's cache directory.
 */
public class ClearCache {

    private static final String TAG = ClearCache.class.getName();

    private ClearCache() {
    }

    /**
     * Deletes everything under the cache directory, recursively. The directory itself is kept.
     */
    public static void deleteCache(Context context) {
        try {
            File dir = context.getCacheDir();
            File[] children = dir != null ? dir.listFiles() : null;
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Could not clear the cache", e);
        }
    }

    private static boolean deleteDir(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteDir(child);
                }
            }
        }
        return file.delete();
    }
}
