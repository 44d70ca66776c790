/*
 * Gathers static helpers for the UI and data layer: themed Material dialogs, a blocking image
 * download, date parsing and an age check, writing Base64 image data to a cache file, and a JWT
 * expiry check. The methods share no state and can be called in any order.
 */
package com.cynobex.cynobex.classes;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.format.DateFormat;
import android.util.Base64;

import com.afollestad.materialdialogs.MaterialDialog;
import com.auth0.android.jwt.JWT;
import com.cynobex.cynobex.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class Utils {

    public static String sharedPreferencesName = "com.cynobex.cynobex.sharepreferences";

    /**
     * Shows a cancelable message dialog with white text and widgets on the primary color; the
     * dialog is not returned, so the caller cannot dismiss it in code.
     */
    public static void ShowAlertMessage(String msg, Activity activity) {
        new MaterialDialog.Builder(activity)
                .content(msg)
                .cancelable(true)
                .positiveText("Ok")
                .positiveColor(activity.getResources().getColor(R.color.white))
                .contentColor(activity.getResources().getColor(R.color.white))
                .widgetColor(activity.getResources().getColor(R.color.white))
                .backgroundColor(activity.getResources().getColor(R.color.colorPrimary))
                .show();
    }

    /**
     * Shows an indeterminate progress dialog that the user cannot cancel, so the caller must keep
     * the returned dialog and dismiss it when the work ends.
     */
    public static MaterialDialog ShowLoadMessage(String msg, Activity activity) {
        return new MaterialDialog.Builder(activity).content(msg).cancelable(false).progress(true, 0)
                .contentColor(activity.getResources().getColor(R.color.white))
                .widgetColor(activity.getResources().getColor(R.color.white))
                .backgroundColor(activity.getResources().getColor(R.color.colorPrimary))
                .show();
    }

    /**
     * Opens the connection and reads the whole stream on the calling thread, so it must run off
     * the Android main thread. If the data cannot be decoded, BitmapFactory returns null and the
     * drawable wraps that null bitmap.
     */
    public static Drawable drawableFromUrl(String urladdress) throws IOException {
        URL url = new URL(urladdress);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.connect();
        InputStream input = connection.getInputStream();
        Bitmap bitmap = BitmapFactory.decodeStream(input);
        input.close();
        connection.disconnect();
        return new BitmapDrawable(bitmap);
    }


    /**
     * Parses the yyyy-MM-dd pattern in the default time zone, so any input becomes local midnight
     * of that day; text that cannot be parsed yields the current date and time instead of an
     * error.
     */
    public static Date GetDateFromString(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dateDestination = new Date();

        try {
            dateDestination = df.parse(date);
            // Now the date is converted to a Date object.
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
        return dateDestination;
    }

    /**
     * lastDate is in seconds and is scaled to milliseconds. diff is now minus lastDate, so it is
     * positive for times before now. Integer division cuts partial days: 7 days ago gives
     * 604,800,000 ms, which is 7, so true. 6.9 days gives 6, so false.
     */
    public static boolean isOld(long lastDate) {
        Calendar cal = Calendar.getInstance(Locale.ENGLISH);
        cal.setTimeInMillis(lastDate * 1000);
        Calendar calendar = Calendar.getInstance();
        // A lastDate in the future makes diff negative, so the day count is at most zero and the
        // result is false.
        long diff = (calendar.getTimeInMillis() - cal.getTimeInMillis());
        String date = DateFormat.format("dd-MM-yyyy", cal).toString();
        int diasDiff = (int) (diff / (1000 * 60 * 60 * 24));
        return diasDiff > 6;
    }

    public static File saveImage(Context context, String imgData) throws IOException {

        // Invalid Base64 makes decode throw IllegalArgumentException before any file is created.
        byte[] imgBytesData = android.util.Base64.decode(imgData, android.util.Base64.DEFAULT);

        // The file gets the prefix image and the default .tmp suffix in the app cache directory,
        // where the system may delete it when storage runs low.
        File file = File.createTempFile("image", null, context.getCacheDir());

        FileOutputStream fileOutputStream;
        try {
            fileOutputStream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // If the file cannot be opened, null is returned instead of an exception, so callers
            // must check the result for null.
            return null;
        }

        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

        try {
            bufferedOutputStream.write(imgBytesData);
        } catch (IOException e) {
            file.delete();
            throw e;
        } finally {
            // Closing flushes the buffer. A failure here deletes the partial file and is thrown.
            try {
                bufferedOutputStream.close();
            } catch (IOException e) {
                file.delete();
                throw e;
            }
        }

        return file;
    }

    /**
     * The JWT constructor throws if the string is not a well-formed token, so a malformed token
     * raises an exception rather than returning true or false.
     */
    public static Boolean tokenIsExpired(String token) {
        // Create the JWT from a String
        JWT jwt = new JWT(token);

        Boolean expired = jwt.isExpired(10); // Expired with 10 seconds leeway
        return jwt.isExpired(10); // Expired with 10 seconds leeway

    }
}
