/*
 * Thin wrappers over Android debug logging and short toasts.
 */
package com.melladex.warmHome.utils;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class LogUtil {

    public static void showLog(String tag, String msg) {
        // String.valueOf turns a null message into the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void showToastMsg(Context context, String msg) {
        // Uses the short duration and must run on a thread that can show UI.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
