/*
 * Receives WeChat's payment reply and passes it on through EventBus. The activity shows no view
 * and finishes right after handing its intent to the WeChat API. Only replies of the pay type are
 * posted, with their errCode.
 */
package com.melladex.warmHome.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.pay.wx.WeiXinPayActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * Where WeChat sends its pay answer. The answer's code goes to WeiXinPayActivity as
 * OperatorEvent(2016, code).
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The APP_ID must match the one the payment was started with for the WeChat API to accept
        // the intent.
        WXAPIFactory.createWXAPI(this, WeiXinPayActivity.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Replies of other command types are ignored, so nothing is posted for them.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new OperatorEvent(2016, resp.errCode));
        }
    }
}
