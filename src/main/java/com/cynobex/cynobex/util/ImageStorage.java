package com.cynobex.cynobex.util;

import android.content.Context;
import android.os.Environment;

import com.cynobex.cynobex.App;

import java.io.File;

/**
 * Resolves downloaded images by file name, in the folder ImageDownloader writes them to.
 */
public class ImageStorage {

    private ImageStorage() {
    }

    /**
     * The same folder as ImageDownloader: getExternalFilesDir(Environment.getDataDirectory()).
     */
    private static File getImageDir(Context context) {
        return context.getExternalFilesDir(Environment.getDataDirectory().getAbsolutePath());
    }

    public static File getImage(Context context, String filename) {
        return new File(getImageDir(context), filename);
    }

    /**
     * Uses the application context, for callers that have none.
     */
    public static String getImagePath(String filename) {
        return getImage(App.getAppContext(), filename).getAbsolutePath();
    }

    public static boolean checkifImageExists(Context context, String filename) {
        return getImage(context, filename).isFile();
    }
}
