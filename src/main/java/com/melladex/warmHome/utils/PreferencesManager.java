package com.melladex.warmHome.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.melladex.warmHome.AppApplication;

/**
 * The app's stored settings. Keys in use: userToken, isHouse, isLogin, isFirstPay, userIdLogin.
 * The first-launch flag lives in a file of its own, so clearAll (log out) keeps it.
 */
public class PreferencesManager {

    private static final String FILE = "warmHome";
    private static final String FILE_FIRST = "warmHome_first";
    private static final PreferencesManager instance = new PreferencesManager();

    public static PreferencesManager getInstance() {
        return instance;
    }

    /** Reached through the running application each time, never a context kept from an earlier one. */
    private SharedPreferences prefs(String file) {
        return AppApplication.getInstance().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs(FILE);
    }

    /** true until setFirstTime(false) has been called once on this install. */
    public boolean getFirstTime() {
        return prefs(FILE_FIRST).getBoolean("firstTime", true);
    }

    public void setFirstTime(boolean firstTime) {
        prefs(FILE_FIRST).edit().putBoolean("firstTime", firstTime).apply();
    }

    public void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong(key, defValue);
    }

    /** Removes every stored value except the first-launch flag. */
    public void clearAll(Context context) {
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
