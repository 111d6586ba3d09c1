// Stand-in for Umeng social (com.umeng.socialize): a plain sign-in service that answers every
// request with one stand-in WeChat account (keys openid, name, iconurl), on the main thread. Its
// avatar is a picture that the backend replacement serves.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {

    public static final String OPENID = "oStandInWeChat0000000000001";
    public static final String NAME = "微信用户";
    public static final String ICONURL = System.getProperty("warmhome.api", "http://127.0.0.1:8090/")
            + "files/thumb.png";

    private static UMShareAPI instance;
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> data = new HashMap<>();
        data.put("openid", OPENID);
        data.put("name", NAME);
        data.put("iconurl", ICONURL);
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, 2, data);
            }
        });
    }

    /**
     * The stand-in keeps no authorisation, so there is nothing to drop.
     */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }
}
