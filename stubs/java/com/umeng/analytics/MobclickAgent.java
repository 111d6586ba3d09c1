// Stand-in for the Umeng analytics SDK: a plain analytics stand-in; every call is a no-op.
package com.umeng.analytics;

public class MobclickAgent {

    public static void setCatchUncaughtExceptions(boolean enabled) {
    }
}
