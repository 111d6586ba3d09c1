// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): a billing stand-in that never pays.
// payV2 answers "6001" (cancelled by the user). Only test code may make it answer paid, by
// setting nextResult.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /**
     * Set only by tests: the answer to the next payV2 call (used once), e.g. resultStatus "9000".
     * Main code never sets it.
     */
    public static volatile Map<String, String> nextResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = nextResult;
        nextResult = null;
        if (result != null) {
            return new HashMap<>(result);
        }
        result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
