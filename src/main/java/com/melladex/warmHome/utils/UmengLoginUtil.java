/*
 * Signs a user in with WeChat through Umeng and reports the outcome to a Handler. umengLogin asks
 * Umeng for the WeChat profile, and each of its three callbacks ends in send. send posts message
 * `what` carrying a ThirdBean on success or null otherwise. On a null result, send first calls the
 * optional dismiss listener so the caller can close any waiting UI.
 */
package com.melladex.warmHome.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.melladex.warmHome.model.ThirdBean;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * WeChat sign-in (type 1) through Umeng. The account comes back to handler as `what` with a
 * ThirdBean, or with null when the sign-in fails or is cancelled.
 */
public class UmengLoginUtil {

    private Context context;
    private UMShareAPI mShareAPI;
    private int what;
    private Handler handler;
    private OnDissmissLisner dissmissLisner;

    /**
     * Called when a sign-in ends without an account.
     */
    public interface OnDissmissLisner {
        void setOnDissmissLisner();
    }

    /**
     * `what` is the message code the caller's Handler uses to tell this reply apart from its other
     * messages.
     */
    public UmengLoginUtil(Context context, UMShareAPI mShareAPI, int what, Handler handler) {
        this.context = context;
        this.mShareAPI = mShareAPI;
        this.what = what;
        this.handler = handler;
    }

    public void setDissmissLisner(OnDissmissLisner dissmissLisner) {
        this.dissmissLisner = dissmissLisner;
    }

    public void umengLogin(int type) {
        // context must really be an Activity, or the cast throws ClassCastException before Umeng
        // is asked.
        mShareAPI.getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                ThirdBean bean = new ThirdBean();
                // Only these three profile fields are copied. The bean's other fields keep the
                // defaults that new ThirdBean() gives them.
                bean.setOpenId(data.get("openid"));
                bean.setNickName(data.get("name"));
                bean.setHeader(data.get("iconurl"));
                send(bean);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                send(null);
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                send(null);
            }
        });
    }

    /**
     * Drops the stored authorisation; sends nothing.
     */
    public void deleteOauth(int type) {
        mShareAPI.deleteOauth((Activity) context, SHARE_MEDIA.WEIXIN, null);
    }

    private void send(ThirdBean bean) {
        // The listener runs on the thread of the Umeng callback, before the message is queued, so
        // it fires before the Handler sees the null.
        if (bean == null && dissmissLisner != null) {
            dissmissLisner.setOnDissmissLisner();
        }
        // The message reaches handler.handleMessage on the handler's own looper thread, whatever
        // thread the Umeng callback came on.
        Message msg = handler.obtainMessage(what);
        msg.obj = bean;
        handler.sendMessage(msg);
    }
}
