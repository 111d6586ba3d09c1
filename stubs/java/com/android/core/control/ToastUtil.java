// Stand-in for the com.android.core library: short toasts.
package com.android.core.control;

import android.content.Context;
import android.widget.Toast;

import com.android.core.AppManager;

public class ToastUtil {

    public static void show(String msg, Context context) {
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /** Shows the toast through the activity on top of the stack. */
    public static void show(String msg) {
        show(msg, AppManager.getAppManager().currentActivity());
    }
}
