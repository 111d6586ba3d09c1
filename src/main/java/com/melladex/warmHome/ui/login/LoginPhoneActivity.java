/*
 * Phone-number login screen. It validates the number, requests an SMS code and runs a 60-second
 * resend countdown, then logs in with the phone and code. It also offers third-party login, either
 * through UmengLoginUtil or from an Alipay authorisation result. Each network call goes through
 * UserApi.postMethod with a request code, and the reply comes back on the shared handler to
 * handleMsg. handleMsg branches on msg.what and, for 10001 and 10003, on msg.arg1 matching that
 * request code. A parsed login reply stores the token, calls loginTrue and opens TabsActivity.
 * onInitView also fetches an announcement list whose first entry backs the service-agreement link.
 */
package com.melladex.warmHome.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.StatusBarUtil;
import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsIndexBean;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.ThirdBean;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.pay.alipay.AuthResult;
import com.melladex.warmHome.ui.AboutUsActivity;
import com.melladex.warmHome.ui.BinderPhoneActivity;
import com.melladex.warmHome.ui.PrivacyActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.UmengLoginUtil;
import com.melladex.warmHome.utils.Urls;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoginPhoneActivity extends BaseActivity {

    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.login_layout_title)
    LinearLayout loginLayoutTitle;
    @BindView(R.id.login_phone_phone)
    EditText loginPhonePhone;
    @BindView(R.id.login_phone_code)
    EditText loginPhoneCode;
    @BindView(R.id.login_phone_code_btn)
    TextView loginPhoneCodeBtn;
    @BindView(R.id.login_phone_btn)
    TextView loginPhoneBtn;
    @BindView(R.id.login_phone_register)
    TextView loginPhoneRegister;
    @BindView(R.id.login_phone_password)
    TextView loginPhonePassword;
    @BindView(R.id.login_phone_forget_password)
    TextView loginPhoneForgetPassword;
    @BindView(R.id.login_phone_wx_img)
    ImageView loginPhoneWxImg;
    @BindView(R.id.login_phone_z_img)
    ImageView loginPhoneZImg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.login_service)
    RelativeLayout loginService;
    @BindView(R.id.login_service_privacy)
    TextView loginServicePrivacy;

    /**
     * Set in onCreate and passed to every UmengLoginUtil, both to start login and to call
     * deleteOauth once a result comes in.
     */
    private UMShareAPI mShareAPI;
    /**
     * Third-party identity from the latest attempt: reset to null on each icon tap, filled by case
     * 2008 or 2013, and forwarded to BinderPhoneActivity by case 2010.
     */
    private ThirdBean thirdBean;
    /**
     * Null until the 2067 reply arrives; the login_service click checks for null and empty before
     * reading entry 0.
     */
    private List<NewsIndexBean> newsIndexBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login_phone;
    }

    @Override
    protected void handleMsg(Message msg) {
        // For 10001 and 10003 the request code given to postMethod is in arg1; the other cases
        // arrive with their own code as msg.what.
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1011:
                        // Request 1011 comes from getRandom; a reply here starts the countdown one
                        // second later, and the code button stays unclickable until
                        // resetGetRandom.
                        handler.postDelayed(runTime, 1000);
                        break;
                    case 2005:
                        // Reply to the login() request; if the data does not parse to a UserBean,
                        // the screen is left as it is.
                        UserBean userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {
                            // The token is saved before loginTrue and the switch to TabsActivity,
                            // and the activity then finishes so Back does not return here.
                            PreferencesManager.getInstance().putString("userToken", userBean.getToken());
                            loginTrue(userBean);
                            UiManager.switcher(mContext, TabsActivity.class);
                            finish();
                        }
                        break;
                    case 2067://获取公告类别
                        newsIndexBean = GsonUtil.GsonToList(response.getData(), NewsIndexBean.class);
                        break;
                }
                break;
            case 10003:
                // Error path: hides any progress, shows the message if there is one, and for a
                // failed SMS send (arg1 1011) restores the code button so the user can try again.
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                if (msg.arg1 == 1011) {
                    resetGetRandom();
                }
                break;
            case 2008:
                // Reply from the helper built with code 2008; it re-enables the icon disabled at
                // tap time, and a null obj changes nothing else.
                loginPhoneWxImg.setClickable(true);
                if (msg.obj != null) {
                    showProgress("");
                    // umengLoginType was set to 1 by the matching tap, so deleteOauth runs for
                    // that same type once the identity is in hand.
                    if (umengLoginType > 0)
                        new UmengLoginUtil(mContext, mShareAPI, 2008, handler).deleteOauth(umengLoginType);
                    thirdBean = (ThirdBean) msg.obj;
                    // Type 1 goes both onto thirdBean and into the request, matching the
                    // umengLoginType used for this icon.
                    thirdBean.setType(1);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("openid", thirdBean.getOpenId());
                    params.put("type", 1);
                    UserApi.postMethod(handler, mContext, 2009, params, Urls.THIRDLOGIN, this);
                }
                break;
            case 2013: {
                // The Alipay icon was disabled when tapped; the answer, whatever it is, frees it.
                loginPhoneZImg.setClickable(true);
                @SuppressWarnings("unchecked")
                AuthResult result = new AuthResult((Map<String, String>) msg.obj, true);
                // Only when both the status and the result code equal these exact strings does the
                // login request go out; any other outcome hides progress and shows the result
                // text.
                if (TextUtils.equals(result.getResultStatus(), "9000") && TextUtils.equals(result.getResultCode(), "200")) {
                    // A fresh ThirdBean with type 2, mirroring umengLoginType for this icon and
                    // the type sent below.
                    thirdBean = new ThirdBean();
                    thirdBean.setOpenId(result.getAlipayOpenId());
                    thirdBean.setType(2);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("openid", result.getAlipayOpenId());
                    params.put("type", 2);
                    UserApi.postMethod(handler, mContext, 2009, params, Urls.THIRDLOGIN, this);
                } else {
                    hideProgress();
                    ToastUtil.show("授权失败:" + result, mContext);
                }
                break;
            }
            case 2010://绑定手机
                // Forwards whatever identity the last third-party attempt left in thirdBean; after
                // a tap clears it and before a reply fills it, that value is null.
                HashMap<String, Object> map = new HashMap<>();
                map.put("thirdBean", thirdBean);
                UiManager.switcher(mContext, map, BinderPhoneActivity.class);
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // Where the status-bar font can be changed, a spacer as tall as the status bar pushes
        // content below it; otherwise the spacer is hidden and StatusBarUtil.setStatusShow is
        // applied.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            // Setting the same params object again makes the view pick up the changed height.
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());

        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(this);
        }
        // Until this reply arrives, the agreement link only shows its fallback message.
        getAppNewsIndex();
    }

    @OnClick({R.id.login_phone_code_btn, R.id.login_phone_btn, R.id.login_phone_register, R.id.login_phone_password, R.id.login_phone_forget_password, R.id.login_phone_wx_img, R.id.login_phone_z_img, R.id.login_service, R.id.login_service_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_code_btn:
                //发送验证码
                if (StringUtil.isNullOrEmpty(loginPhonePhone.getText().toString().trim())) {
                    ToastUtil.show("请输入您的手机号", mContext);
                    return;
                }
                // Length and isMobileNumber are separate checks and both must pass; for example, a
                // 10-digit entry is rejected here.
                if (loginPhonePhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (!StringUtil.isMobileNumber(loginPhonePhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                hintKbTwo();
                // Blocks repeat taps until the countdown or a failed send resets the button.
                loginPhoneCodeBtn.setClickable(false);
                getRandom();
                break;
            case R.id.login_phone_btn:
                //登录
                if (StringUtil.isNullOrEmpty(loginPhonePhone.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号码", mContext);
                    return;
                }
                if (loginPhonePhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (!StringUtil.isMobileNumber(loginPhonePhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                // Only emptiness of the code is checked here, not its length or characters.
                if (StringUtil.isNullOrEmpty(loginPhoneCode.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码", mContext);
                    return;
                }
                hintKbTwo();
                login();
                break;
            case R.id.login_phone_register:
                UiManager.switcher(mContext, RegisterActivity.class);
                break;
            case R.id.login_phone_password:
                UiManager.switcher(mContext, LoginActivity.class);
                break;
            case R.id.login_phone_forget_password:
                UiManager.switcher(mContext, ForgetPasswordActivity.class);
                break;
            case R.id.login_phone_wx_img:
                //微信登录
                showProgress("");
                // Blocks repeat taps; the icon becomes clickable again through the helper's
                // dismiss callback or the 2008 reply.
                loginPhoneWxImg.setClickable(false);
                // Cleared so that a later 2010 message can only forward an identity from this
                // attempt.
                thirdBean = null;
                // Read again in case 2008, which calls deleteOauth only when it is positive.
                umengLoginType = 1;
                UmengLoginUtil umengLoginUtil = new UmengLoginUtil(mContext, mShareAPI, 2008, handler);
                umengLoginUtil.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                    @Override
                    public void setOnDissmissLisner() {
                        loginPhoneWxImg.setClickable(true);
                        hideProgress();
                    }
                });
                umengLoginUtil.umengLogin(umengLoginType);
                break;
            case R.id.login_phone_z_img:
                //支付宝登录
                showProgress("");
                loginPhoneZImg.setClickable(false);
                thirdBean = null;
                // The same reset as the other icon (progress, disabled icon, cleared thirdBean, a
                // type of 2) is in place before setEmpower runs.
                umengLoginType = 2;
                setEmpower();
                break;
            case R.id.login_service:
                //服务协议
                if(newsIndexBean!=null && !newsIndexBean.isEmpty()){
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("title", newsIndexBean.get(0).getName());
                    data.put("url", newsIndexBean.get(0).getContent());
                    UiManager.switcher(mContext, data, AboutUsActivity.class);
                }else{
                    showMessage("暂无注册协议");
                }

                break;
            case R.id.login_service_privacy:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
        }
    }

    //登录
    private void login() {
        // Sends the trimmed phone and code with request code 2005, whose reply case stores the
        // token and enters TabsActivity.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", loginPhonePhone.getText().toString().trim());
        params.put("code", loginPhoneCode.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 2005, params, Urls.SMSLOGIN, this);
    }


    /**
     * Countdown length in seconds, because runTime reschedules itself every 1000 ms.
     */
    private final int duration_ = 60;
    /**
     * Seconds left: runTime decrements it and resetGetRandom restores it to duration_.
     */
    private int time_ = duration_;
    /**
     * When true, a pending runTime tick does nothing and schedules no further tick, which ends the
     * countdown.
     */
    private boolean stopThread;//停止计时
    /**
     * 0 until a third-party icon is tapped, then 1 or 2 depending on the icon.
     */
    private int umengLoginType = 0;

    private void getRandom() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", loginPhonePhone.getText().toString().trim());
        // Request code 1011 ties the reply to the countdown start in case 10001 and to the button
        // reset in case 10003.
        params.put("type", 1);
        UserApi.postMethod(handler, mContext, 1011, params, Urls.SEND_SMS, this);
    }

    private void resetGetRandom() {
        // Restores the full duration and the enabled state, and removes any pending tick, so a
        // reset in mid-countdown stops it at once.
        loginPhoneCodeBtn.setText("重新发送");
        time_ = duration_;
        loginPhoneCodeBtn.setEnabled(true);
        loginPhoneCodeBtn.setClickable(true);
        handler.removeCallbacks(runTime);
    }

    private Runnable runTime = new Runnable() {
        @Override
        public void run() {
            if (!stopThread) {
                // The text shows the value before the decrement: ticks read 60, 59 … 1, and after
                // the tick that shows 1, time_ reaches 0 and the button resets.
                loginPhoneCodeBtn.setText("重新发送(" + time_ + ")");
                time_--;
                if (time_ <= 0) {
                    resetGetRandom();
                } else {
                    handler.postDelayed(runTime, 1000);
                    // Disabled again on each tick while counting; only resetGetRandom enables it.
                    loginPhoneCodeBtn.setEnabled(false);
                }

            }
        }
    };

    private void getAppNewsIndex() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", 7);
        // Request code 2067 routes the reply to the case that stores newsIndexBean; the last
        // argument is mContext cast to BaseActivity.
        UserApi.postMethod(handler, mContext, 2067, params, Urls.NEWS_INDEX, (BaseActivity) mContext);
    }
}
