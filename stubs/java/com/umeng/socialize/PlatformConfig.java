// Stand-in for the Umeng share SDK: platform keys; a no-op here.
package com.umeng.socialize;

public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }
}
