package com.melladex.warmHome.pay.wx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.ui.PaySucceedActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.UUID;

/**
 * Sends the WeChat pay request for the "pay" bean. A paid answer opens PaySucceedActivity with
 * "payPrice" and "order_id" and returns RESULT_OK; anything else says so and finishes.
 */
public class WeiXinPayActivity extends Activity implements IWXAPIEventHandler {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;
    private double payPrice;
    private int order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WeiXinPayBean bean = (WeiXinPayBean) getIntent().getSerializableExtra("pay");
        payPrice = getIntent().getDoubleExtra("payPrice", 0);
        order_id = getIntent().getIntExtra("order_id", 0);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.show("未安装微信客户端", this);
            finish();
            return;
        }
        api.registerApp(APP_ID);
        PayReq req = new PayReq();
        req.appId = APP_ID;
        req.prepayId = bean.getOrder_number();
        req.nonceStr = UUID.randomUUID().toString().replace("-", "");
        req.timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        req.packageValue = "Sign=WXPay";
        req.extData = bean.getPrice();
        if (!api.sendReq(req)) {
            ToastUtil.show("微信支付失败", this);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("payPrice", payPrice);
            map.put("order_id", order_id);
            UiManager.switcher(this, map, PaySucceedActivity.class);
            setResult(RESULT_OK);
        } else {
            ToastUtil.show("支付失败", this);
        }
        finish();
    }
}
