/*
 * Runs one WeChat payment. First it checks that WeChat is installed and registers the app id. It
 * then posts the order to Urls.WX_PAY, and the reply reaches handleMsg. A success reply is turned
 * into a PayReq and handed to WeChat. The activity stays open until the matching OperatorEvent
 * arrives, and only then checks the result and finishes. A failure at any earlier step shows a
 * message and finishes right away. payPrice and order_id are read once at start and only passed on
 * to the success screen.
 */
package com.melladex.warmHome.pay.wx;

import android.os.Message;

import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.PaySucceedActivity;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

/**
 * Asks the backend to make the WeChat prepay order for the "pay" bean, then sends WeChat the signed
 * request. WeChat's answer comes back through wxapi.WXPayEntryActivity as OperatorEvent(2016, code):
 * a paid answer opens PaySucceedActivity with "payPrice" and "order_id" and returns RESULT_OK;
 * anything else says so and finishes.
 */
public class WeiXinPayActivity extends BaseActivity {

    /**
     * Used both to create the API object and to register with WeChat; the appId inside each PayReq
     * comes from the server reply instead.
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private IWXAPI api;
    /**
     * Read from the extras, defaulting to 0 when absent, and only passed on to PaySucceedActivity.
     */
    private double payPrice;
    private int order_id;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_wei_xin_pay;
    }

    @Override
    protected void onInitView() {
        // The "pay" extra must be present: its getters are called below with no null check.
        WeiXinPayBean bean = (WeiXinPayBean) getIntent().getSerializableExtra("pay");
        payPrice = getIntent().getDoubleExtra("payPrice", 0);
        order_id = getIntent().getIntExtra("order_id", 0);
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        // Checked before registerApp, and the return stops the request from being sent when WeChat
        // is missing.
        if (!api.isWXAppInstalled()) {
            showMessage("未安装微信客户端");
            finish();
            return;
        }
        api.registerApp(APP_ID);
        HashMap<String, Object> params = new HashMap<>();
        // The server needs the user's token along with the order fields from the bean.
        params.put("token", UserUtil.getUserToken(mContext));
        params.put("sub", bean.getSub());
        params.put("order_number", bean.getOrder_number());
        params.put("type_", bean.getType_());
        params.put("price", bean.getPrice());
        showProgress("");
        // 2016 is passed as the request code; handleMsg below receives 10001 with a NewsResponse
        // or 10003 with a message.
        UserApi.postMethod(handler, mContext, 2016, params, Urls.WX_PAY, this);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                try {
                    // getData is the prepay reply as a JSON string; invalid JSON lands in the
                    // catch and falls through to the failure message.
                    JSONObject json = new JSONObject(((NewsResponse) msg.obj).getData());
                    PayReq req = new PayReq();
                    // optString gives "" for a missing key rather than throwing, so a partial
                    // reply still builds a request for WeChat to accept or refuse.
                    req.appId = json.optString("appid");
                    req.partnerId = json.optString("partnerid");
                    req.prepayId = json.optString("prepayid");
                    req.nonceStr = json.optString("noncestr");
                    req.timeStamp = json.optString("timestamp");
                    req.packageValue = json.optString("package");
                    req.sign = json.optString("sign");
                    // True means WeChat took the request; returning keeps the activity open to
                    // receive the result event.
                    if (api.sendReq(req)) {
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached when the JSON is invalid or sendReq returned false.
                showMessage("微信支付失败");
                finish();
                break;
            case 10003:
                hideProgress();
                // msg.obj carries the error text of a failed request.
                showMessage(msg.obj.toString());
                finish();
                break;
        }
    }

    /** WeChat's pay answer, handed on by WXPayEntryActivity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        // Other OperatorEvent types share this subscriber and are ignored.
        if (event.getType() != 2016) {
            return;
        }
        // ERR_OK is 0; a cancel, ERR_USER_CANCEL (-2), or any error takes the else branch.
        if (event.getValue() == BaseResp.ErrCode.ERR_OK) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("payPrice", payPrice);
            map.put("order_id", order_id);
            UiManager.switcher(this, map, PaySucceedActivity.class);
            // Set before finish so the calling screen receives RESULT_OK.
            setResult(RESULT_OK);
        } else {
            showMessage("支付失败");
        }
        // Finishes on both success and failure.
        finish();
    }
}
