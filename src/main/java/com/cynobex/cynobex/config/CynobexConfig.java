/*
 * Stores two app settings in the private preferences file: an API base URL that can be overridden
 * at runtime, and a retry count for new posts that defaults to 20.
 */
package com.cynobex.cynobex.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the API URL and new-post retry count from the private "cynobex_cfg" preferences.
 */
public class CynobexConfig {

    private static final String KEY_API_URL = "api_url";
    private static final String KEY_NEW_JOB_RETRY_COUNT = "new_post_retry_count";
    private static final String prod_endpoint = "http://app2.questtrail.example/questtrail/api/v4/";
    private static final String dev_endpoint = "http://192.168.0.15:8080/questtrail/api/v4/";
    private static final boolean DEBUG = false;

    private final SharedPreferences mSharedPreferences;

    public CynobexConfig(Context context) {
        mSharedPreferences = context.getSharedPreferences("cynobex_cfg", Context.MODE_PRIVATE);
    }

    public String getApiUrl() {
        // A stored value that is not empty is returned as is. Otherwise, with DEBUG false, the
        // built-in HTTPS base is used, so saving an empty URL brings the default back.
        String customUrl = this.mSharedPreferences.getString(KEY_API_URL, "");
        if (!customUrl.isEmpty()) {
            return customUrl;
        }
        if (DEBUG)
            return dev_endpoint;
        else
            return "https://app2.questtrail.example/questtrail/api/v4/";
    }

    public void setApiUrl(String url) {
        // commit() blocks until the write finishes and returns whether it worked; that result is
        // ignored here.
        this.mSharedPreferences.edit().putString(KEY_API_URL, url).commit();
    }

    public int getNewPostRetryCount() {
        // Returns 20 until a count has been stored.
        return this.mSharedPreferences.getInt(KEY_NEW_JOB_RETRY_COUNT, 20);
    }

    public void setNewPostRetryCount(int count) {
        // apply() updates the in-memory value at once and writes to disk in the background.
        this.mSharedPreferences.edit().putInt(KEY_NEW_JOB_RETRY_COUNT, count).apply();
    }

}
