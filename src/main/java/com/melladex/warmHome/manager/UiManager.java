/*
 * Every overload builds its Intent through intent(). It then either starts the screen, or starts
 * it for a result that comes back to the calling Activity's onActivityResult with requestCode.
 */
package com.melladex.warmHome.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;
import java.util.Map;

/**
 * Opens screens. Map entries become Intent extras by their runtime type, so the receiver reads
 * an Integer with getIntExtra, a Double with getDoubleExtra, and so on. Null values are left out.
 */
public class UiManager {

    public static void switcher(Context context, Class<?> cls) {
        switcher(context, null, cls);
    }

    public static void switcher(Context context, Map<String, Object> params, Class<?> cls) {
        Intent intent = intent(context, params, cls);
        // Starting from a non-Activity context, such as the application, needs a new task; an
        // Activity launches into its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void switcher(Activity activity, Class<?> cls, int requestCode) {
        switcher(activity, null, cls, requestCode);
    }

    public static void switcher(Activity activity, Map<String, Object> params, Class<?> cls, int requestCode) {
        activity.startActivityForResult(intent(activity, params, cls), requestCode);
    }

    private static Intent intent(Context context, Map<String, Object> params, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                Object value = e.getValue();
                if (value instanceof Integer) {
                    // Unboxing picks the int overload. String is tested before Serializable
                    // because a String is Serializable too. Long, Boolean or a bean like HouseBean
                    // take the Serializable branch, and any other type is skipped without notice.
                    intent.putExtra(e.getKey(), (int) (Integer) value);
                } else if (value instanceof Double) {
                    intent.putExtra(e.getKey(), (double) (Double) value);
                } else if (value instanceof String) {
                    intent.putExtra(e.getKey(), (String) value);
                } else if (value instanceof Serializable) {
                    intent.putExtra(e.getKey(), (Serializable) value);
                }
            }
        }
        return intent;
    }
}
