package com.cynobex.cynobex.classes;

/**
 * One image to download: the local file name it is stored under and the URL it comes from.
 */
public class ImageParameter {

    private final String mFileName;
    private final String mUrl;

    public ImageParameter(String filename, String url) {
        this.mFileName = filename;
        this.mUrl = url;
    }

    public String getmFileName() {
        return mFileName;
    }

    public String getmUrl() {
        return mUrl;
    }
}
