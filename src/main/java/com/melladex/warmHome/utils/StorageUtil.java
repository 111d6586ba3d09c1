package com.melladex.warmHome.utils;

import android.os.Environment;

public class StorageUtil {

    /** Whether external storage is mounted and writable. */
    public static boolean externalMemoryAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
