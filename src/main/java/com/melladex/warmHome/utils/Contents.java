package com.melladex.warmHome.utils;

/**
 * Storage folders, set by AppApplication.initDir. Each ends with "/".
 */
public class Contents {

    public static String ROOT_PATH;
    public static String TEMP_PIC_PATH;
    public static String TEMP_FILE_PATH;
    public static String CENTER_FILE;
    public static String CENTER_WEBVIEW;
}
