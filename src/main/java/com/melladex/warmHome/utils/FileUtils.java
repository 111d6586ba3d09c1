package com.melladex.warmHome.utils;

import java.io.File;

public class FileUtils {

    /** Makes the folder and any missing parents. */
    public static void createPath(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
