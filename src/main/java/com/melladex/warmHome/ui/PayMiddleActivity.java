/*
 * Shows the payment-method screen for one order whose number, title, project, id and amount arrive
 * as intent extras, and lets the user pick WeChat (payType 1) or Alipay (payType 2). The pay
 * button either starts WeiXinPayActivity for result code 2015 or builds a signed Alipay order
 * string and runs PayTask on a worker thread. The Alipay result returns through the base handler
 * as message 2012 into handleMsg, which opens PaySucceedActivity on status 9000. A successful
 * WeChat result, an Alipay success, or an OperatorEvent of type 2015 each close the screen, and
 * the first two also set RESULT_OK.
 */
package com.melladex.warmHome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.pay.alipay.PayResult;
import com.melladex.warmHome.pay.alipay.util.OrderInfoUtil2_0;
import com.melladex.warmHome.pay.wx.WeiXinPayActivity;
import com.melladex.warmHome.pay.wx.WeiXinPayBean;
import com.melladex.warmHome.widget.MyTitleView;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayMiddleActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.pay_money_layout)
    LinearLayout payMoneyLayout;
    @BindView(R.id.pay_view)
    View payView;
    @BindView(R.id.pay_w_img)
    ImageView payWImg;
    @BindView(R.id.binder_wx_txt)
    TextView binderWxTxt;
    @BindView(R.id.pay_wx_img)
    ImageView payWxImg;
    @BindView(R.id.pay_wx_layout)
    RelativeLayout payWxLayout;
    @BindView(R.id.pay_z_img)
    ImageView payZImg;
    @BindView(R.id.binder_z_txt)
    TextView binderZTxt;
    @BindView(R.id.pay_zfb_img)
    ImageView payZfbImg;
    @BindView(R.id.pay_zfb_layout)
    RelativeLayout payZfbLayout;
    @BindView(R.id.pay_btn)
    TextView payBtn;
    private String orderCode;
    private String title;
    private String project;
    /**
     * Starts at 1, so pressing pay before tapping either option takes the WeChat path.
     */
    private int payType = 1;
    private int order_id;
    private double payPrice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_pay_middle;
    }

    /**
     * Runs on the thread of the base class's handler; the Alipay worker thread posts here so that
     * UI work and navigation happen off the background thread.
     */
    @Override
    protected void handleMsg(Message msg) {
        super.handleMsg(msg);
        NewsResponse newsResponse;
        int requestCode;
        switch (msg.what) {
            case 10001:

                newsResponse = (NewsResponse) msg.obj;
                requestCode = msg.arg1;
                break;

            // Built from the map returned by PayTask.payV2 in truePayAli; any status other than
            // "9000" only shows a toast with the result, and the screen stays open so the user can
            // retry.
            case 2012: {
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // The success screen receives the same amount and order id that were read from
                    // the intent in onInitView.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("payPrice", payPrice);
                    map.put("order_id", order_id);
                    ToastUtil.show("支付成功", mContext);
                    UiManager.switcher(mContext, map, PaySucceedActivity.class);
                    // Setting RESULT_OK before finish lets the activity that opened this screen
                    // learn the order was paid.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    ToastUtil.show("支付失败:" + payResult, mContext);
                }
                break;
            }
            default:
                break;
        }
    }


    @Override
    protected void onInitView() {

        // Missing extras fall back to 0 for order_id and amount; the string extras may be null and
        // are passed on unchanged to both payment builders.
        orderCode = getIntent().getStringExtra("order_num");
        title = getIntent().getStringExtra("title");
        project = getIntent().getStringExtra("project");
        order_id = getIntent().getIntExtra("order_id", 0);
        payPrice = getIntent().getDoubleExtra("amount", 0);
        // Shows the double's default text form, for example 12.5 becomes "12.5".
        payMoney.setText(payPrice + "");
        topTitle.setTitle("支付方式");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
    }

    /**
     * The two layout cases only record the choice and swap the check icons; payment starts only
     * from the pay button.
     */
    @OnClick({R.id.pay_wx_layout, R.id.pay_zfb_layout, R.id.pay_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_wx_layout:
                payType = 1;
                payWxImg.setImageResource(R.mipmap.icon_house_checked);
                payZfbImg.setImageResource(R.mipmap.icon_house_checked_nol);
                break;
            case R.id.pay_zfb_layout:
                payType = 2;
                payZfbImg.setImageResource(R.mipmap.icon_house_checked);
                payWxImg.setImageResource(R.mipmap.icon_house_checked_nol);
                break;
            case R.id.pay_btn:
                if (payType == 1) {
                    // The WeChat API is created with a null app id here, because it is used only
                    // to read the installed client's supported API level.
                    IWXAPI api = WXAPIFactory.createWXAPI(this, null);
                    // lowest WeChat client API level that supports payment
                    boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
                    if (isPaySupported) {
                        truePayWX();
                    } else {
                        showMessage("当前手机安装的微信客户端不支持微信支付，请下载最新的微信客户端");
                    }
                } else {
                    truePayAli();
                }
                break;
        }
    }

    /**
     * 调起微信支付
     */
    private void truePayWX() {
        WeiXinPayBean bean = new WeiXinPayBean();
        bean.setSub(title);
        // Both payment paths send orderCode as the order number.
        String orderId = orderCode + payType + "_" + new Date().getTime();
        bean.setOrder_number(orderCode);
        bean.setType_(payType);
        // Converts the amount to whole hundredths with half-up rounding, for example 12.5 becomes
        // 1250 and 0.125 becomes 13; new BigDecimal(double) keeps the exact binary value, so 0.1
        // gives 10.
        bean.setPrice(new BigDecimal(payPrice).movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        Intent intent = new Intent(PayMiddleActivity.this, WeiXinPayActivity.class);
        intent.putExtra("pay", bean);
        intent.putExtra("payPrice", payPrice);
        intent.putExtra("order_id", order_id);
        // Request code 2015 is matched in onActivityResult, which closes this screen only when the
        // payment screen returns RESULT_OK.
        startActivityForResult(intent, 2015);
    }

    private void truePayAli() {
        Map<String, String> params = new HashMap<>();
        // The Alipay amount is sent in the amount's own units as the double's text, for example
        // "12.5", unlike the hundredths sent to WeChat.
        params.put("out_trade_no", orderCode);//商户网站唯一订单号
        params.put("total_amount", payPrice + "");//支付金额
        params.put("subject", title);//商品名称
        params.put("body", project);//商品详情描述
        // rsa2 is true when the key literal is non-empty; it selects the RSA2 signing mode, and
        // both the parameter map and the signature are built with that same flag.
        boolean rsa2 = "YOUR_RSA2_PRIVATE_KEY".length() > 0;
        String privateKey = rsa2 ? "YOUR_RSA2_PRIVATE_KEY"
                : "";
        Map<String, String> orderParams = OrderInfoUtil2_0.buildOrderParamMap("YOUR_ALIPAY_APP_ID", params, rsa2);
        String orderInfo = OrderInfoUtil2_0.buildOrderParam(orderParams);
        // The signature is appended after the encoded parameters, so the parameters must already
        // be final before getSign runs.
        orderInfo += "&" + OrderInfoUtil2_0.getSign(orderParams, privateKey, rsa2);
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final String payInfo = orderInfo;


        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its
        // result map is handed back to handleMsg as message 2012.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMiddleActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = 2012;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Lets another part of the app close this screen by posting an OperatorEvent of type 2015,
     * delivered on the main thread when this activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OperatorEvent event) {
        if (event.getType() == 2015) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2015) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
