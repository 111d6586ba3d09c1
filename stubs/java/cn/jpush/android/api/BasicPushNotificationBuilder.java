// Stand-in for the JPush SDK: the settings of a push notification (no notification is ever shown).
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    /** Notification.DEFAULT_* flags. */
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
