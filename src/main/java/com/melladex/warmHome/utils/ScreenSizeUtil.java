/*
 * Reads the screen width from display metrics.
 */
package com.melladex.warmHome.utils;

import android.content.Context;

public class ScreenSizeUtil {

    /** Screen width in px. */
    public static int getScreenWidth(Context context) {
        // In pixels, for the current display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
