// Stand-in for the Alipay SDK's sign-in (AuthTask): a plain sign-in stand-in that always signs in
// one stand-in Alipay account and answers as the SDK does, so the app's own login and binding run.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class AuthTask {

    /** The open id of the one stand-in Alipay account. */
    public static final String STAND_IN_OPEN_ID = "20880000000000000000000000000001";

    public AuthTask(Activity activity) {
    }

    /** Blocking in the SDK, so callers run it off the UI thread. */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("result", "success=\"true\"&result_code=\"200\"&alipay_open_id=\"" + STAND_IN_OPEN_ID
                + "\"&auth_code=\"" + UUID.randomUUID().toString().replace("-", "") + "\"");
        result.put("memo", "");
        return result;
    }
}
