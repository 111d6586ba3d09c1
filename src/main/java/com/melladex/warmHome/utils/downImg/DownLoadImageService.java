/*
 * Downloads one image over HTTP into a new timestamp-named .jpg under Contents.TEMP_PIC_PATH. It
 * then calls the callback exactly once: onDownLoadSuccess(File) with the saved file, or
 * onDownLoadFailed after deleting any partial file.
 */
package com.melladex.warmHome.utils.downImg;

import android.content.Context;

import com.melladex.warmHome.utils.Contents;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image URL into Contents.TEMP_PIC_PATH, then reports the file or the failure.
 * Run it on a worker thread.
 */
public class DownLoadImageService implements Runnable {

    private String url;
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        File file = null;
        try {
            File dir = new File(Contents.TEMP_PIC_PATH);
            dir.mkdirs();
            // The name is the current time in milliseconds, for example 1700000000000.jpg. Two
            // runs in the same millisecond would write to the same file.
            file = new File(dir, System.currentTimeMillis() + ".jpg");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try {
                // Any status other than 200, including redirects, is turned into an IOException so
                // it takes the failure path.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + conn.getResponseCode());
                }
                InputStream in = conn.getInputStream();
                OutputStream out = new FileOutputStream(file);
                byte[] buf = new byte[8192];
                int n;
                // read returns -1 at the end of the stream. The > 0 test also stops the loop then.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                out.close();
                in.close();
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // file is still null only if the failure happened before it was created. Otherwise the
            // partial file is removed.
            if (file != null) {
                file.delete();
            }
            callBack.onDownLoadFailed();
            return;
        }
        // This call sits outside the try, so an exception thrown by the callback is not reported
        // as a failed download.
        callBack.onDownLoadSuccess(file);
    }
}
