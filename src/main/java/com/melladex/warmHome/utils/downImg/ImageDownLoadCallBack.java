package com.melladex.warmHome.utils.downImg;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Outcome of a DownLoadImageService run; called on its worker thread.
 */
public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}
