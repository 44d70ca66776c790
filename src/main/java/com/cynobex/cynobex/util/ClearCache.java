package com.cynobex.cynobex.util;

import android.content.Context;

import java.io.File;

/**
 * Empties the app's cache directory.
 */
public class ClearCache {

    private ClearCache() {
    }

    /**
     * Deletes everything under the cache directory, recursively. The directory itself is kept.
     */
    public static void deleteCache(Context context) {
        File[] children = context.getCacheDir().listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDir(child);
            }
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
