package com.melladex.warmHome.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;

import java.util.HashSet;

/**
 * The signed-in user's state, kept in PreferencesManager.
 */
public class UserUtil {

    public static boolean isLogin() {
        return PreferencesManager.getInstance().getBoolean("isLogin", false);
    }

    /** The stored token, or "" when there is none (never null). */
    public static String getUserToken(Context context) {
        // Storing null removes the key, so the default "" answers then.
        return PreferencesManager.getInstance().getString("userToken", "");
    }

    /** The "isHouse" value, 0 when unset. */
    public static int getIsHouse(Context context) {
        return PreferencesManager.getInstance().getInt("isHouse", 0);
    }

    /** versionName of the installed app, "" if unknown. */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** Resets the push alias and tags, so no user gets this device's pushes. */
    public static void inintJiPush(Context context) {
        JPushInterface.setAlias(context, 0, "");
        JPushInterface.setTags(context, 0, new HashSet<String>());
    }
}
