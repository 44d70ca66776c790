/*
 * Runnable that fetches an image over HTTP and stores it as a JPEG file under the app's external
 * files directory, reporting the outcome to a DownloadedImageInterface listener. run first asks
 * ImageStorage whether filename is already stored, and if so it calls exists. Otherwise it
 * resolves a relative URL against the API host, downloads and decodes the bitmap, writes it, and
 * calls success. A non-200 response or any exception ends in error.
 */
package com.cynobex.cynobex.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.cynobex.cynobex.config.CynobexConfig;
import com.cynobex.cynobex.interfaces.DownloadedImageInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ImageDownloader implements Runnable {

    private DownloadedImageInterface listener;
    private String imageUrl;
    private String filename;
    private Context context;

    public ImageDownloader(String filename, String imageUrl, Context context, DownloadedImageInterface listener) {
        this.imageUrl = imageUrl;
        this.filename = filename;
        this.listener = listener;
        this.context = context;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        try {
            if (!ImageStorage.checkifImageExists(this.context, this.filename)) {

                String ROOT_DIR = Environment.getDataDirectory().getAbsolutePath();

                // The data directory path is passed as the type argument, so it names a subfolder
                // inside the app's external files directory.
                File file = new File(context.getExternalFilesDir(ROOT_DIR), filename);

                /* A relative image path is resolved against the host of the API URL
                 */
                if(imageUrl != null && imageUrl.startsWith("/")){
                    try {
                        // If reading or parsing the API URL fails, the exception is swallowed and
                        // imageUrl stays relative. The new URL call below then throws on the
                        // missing protocol, and the outer catch reports error.
                        String apiUrl = new CynobexConfig(context).getApiUrl();
                        URL api = new URL(apiUrl);

                        String newPath = api.getProtocol() +
                                "://" + api.getHost() +
                                (api.getPort() != -1 ? ":" + api.getPort() : "");

                        imageUrl = newPath + imageUrl;
                    }catch (Exception e){}
                }

                URL url = new URL(imageUrl);
                HttpURLConnection con = (HttpURLConnection) url.openConnection();
                con.setDoInput(true);
                con.connect();
                int responseCode = con.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    //download
                    InputStream in = con.getInputStream();
                    // If BitmapFactory cannot decode the stream it returns null, and the compress
                    // call below then throws into the catch.
                    Bitmap bmp = BitmapFactory.decodeStream(in);
                    in.close();
                    con.disconnect();
                    Log.i("ImageDownloader", "Downloaded");

                    FileOutputStream fos = new FileOutputStream(file);
                    // The image is re-encoded as JPEG at quality 90 whatever its source format, so
                    // any transparency is lost.
                    bmp.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                    fos.flush();
                    fos.close();
                    Log.i("ImageDownloader", "Downloaded and decoded");
                    listener.success();
                } else {
                    con.disconnect();
                    listener.error("The Url doesn't exist");
                }
            } else {
                listener.exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // String.valueOf turns a null message into the text null, so the listener never
            // receives a null string.
            listener.error(String.valueOf(e.getMessage()));
        }
    }
}
