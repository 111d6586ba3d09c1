/*
 * Runs the phone registration screen: it checks the phone, SMS code and password input, then posts
 * requests through UserApi.postMethod with codes 1011 (send code), 1012 (register) and 2067 (news
 * index, fetched on every onResume). handleMsg matches msg.arg1 against those codes. A tap on the
 * code button makes the button unclickable and sends the code request. When 1011 succeeds,
 * handleMsg starts runTime on handler, which counts time_ down once a second and calls
 * resetGetRandom at the end; a 10003 message for 1011 resets the button straight away. The first
 * news index entry supplies the title and url opened from the login_service row.
 */
package com.melladex.warmHome.ui.login;

import android.os.Bundle;
import android.os.Message;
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
import com.melladex.warmHome.ui.AboutUsActivity;
import com.melladex.warmHome.ui.PrivacyActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;

import java.util.HashMap;
import java.util.List;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {

    /**
     * These fields are assigned by RegisterActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.login_layout_title)
    LinearLayout loginLayoutTitle;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_code)
    EditText registerCode;
    @BindView(R.id.register_code_btn)
    TextView registerCodeBtn;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_btn)
    TextView registerBtn;
    @BindView(R.id.login_phone_login)
    TextView loginPhoneLogin;
    @BindView(R.id.login_password)
    TextView loginPassword;
    @BindView(R.id.login_wx_img)
    ImageView loginWxImg;
    @BindView(R.id.login_z_img)
    ImageView loginZImg;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    /**
     * Countdown length in ticks; each runTime tick is posted 1000 ms apart, so 60 gives about a
     * minute.
     */
    private final int duration_ = 60;
    /**
     * The next number runTime will show; shared with resetGetRandom, which puts it back to
     * duration_.
     */
    private int time_ = duration_;

    /**
     * Null until the first 2067 reply and replaced by each later one; only element 0 is read, in
     * onViewClicked.
     */
    private List<NewsIndexBean> newsIndexBean;
    @BindView(R.id.login_service)
    RelativeLayout loginService;
    @BindView(R.id.login_service_privacy)
    TextView loginServicePrivacy;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_register;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // msg.obj is cast to NewsResponse before arg1 is checked, so every message of this
            // kind must carry one; arg1 values not listed below do nothing.
            case 10001:
                NewsResponse result = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1011:
                        ToastUtil.show("发送成功", mContext);

                        // The first tick runs one second later and shows 60. The button has not
                        // taken taps since the send was asked for.
                        handler.postDelayed(runTime, 1000);

                        break;
                    case 2067:
                        // Replaces the whole list each time the news index request from
                        // getAppNewsIndex answers.
                        newsIndexBean = GsonUtil.GsonToList(result.getData(), NewsIndexBean.class);

                        break;
                    case 1012:
                        ToastUtil.show("注册成功", mContext);
                        // Closes the screen after registering, so back does not return to the
                        // filled-in form.
                        finish();

                        break;
                }
                break;
            case 10003:
                // Only a failed 1011 resets the code button, because only getRandom made it
                // unclickable; a failed 1012 leaves the inputs as they are.
                hideProgress();
                if (msg.obj != null)
                    showMessage(msg.obj.toString());
                if (msg.arg1 == 1011) {
                    resetGetRandom();
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();

        // When status bar font change is supported, viewTopStatus acts as a spacer as tall as the
        // status bar; otherwise the spacer is hidden and StatusBarUtil.setStatusShow handles the
        // bar.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            // The height is changed on the existing params object, and setLayoutParams is called
            // again so the view lays itself out with the new height.
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(this);
        }
    }

    /**
     * Every listed id reaches this method through the binding's listeners; the case is chosen by
     * view id.
     */
    @OnClick({R.id.login_phone_login, R.id.login_password, R.id.login_service, R.id.login_service_privacy, R.id.register_btn, R.id.register_code_btn, R.id.login_wx_img, R.id.login_z_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_phone_login:
                UiManager.switcher(mContext, LoginPhoneActivity.class);
                // finish removes this screen, so back does not return to registration after
                // switching.
                finish();
                break;
            case R.id.login_password:
                UiManager.switcher(mContext, LoginActivity.class);
                finish();
                break;
            case R.id.login_service_privacy:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
            case R.id.login_service:
                // Depends on the 2067 reply; until it arrives, or if it holds no entries, a
                // message is shown instead of opening a screen.
                if (newsIndexBean != null && !newsIndexBean.isEmpty()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("title", newsIndexBean.get(0).getName());
                    map.put("url", newsIndexBean.get(0).getContent());
                    UiManager.switcher(mContext, map, AboutUsActivity.class);
                } else {
                    showMessage("暂无注册协议");
                }
                break;
            case R.id.register_btn:
                // Checks run in order and stop at the first failure; each one reads the trimmed
                // text, so surrounding spaces are ignored, and a 10-digit phone entry stops at the
                // length check before isMobileNumber is asked.
                if (StringUtil.isNullOrEmpty(registerPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号", mContext);
                    return;
                }
                if (registerPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }

                if (registerPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }

                if (!StringUtil.isMobileNumber(registerPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(registerCode.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码", mContext);
                    return;
                }


                // Only the trimmed length is checked here: "abc12" (5) is rejected and "abc123"
                // (6) passes, up to 18.
                if (registerPassword.getText().toString().trim().length() < 6 || registerPassword.getText().toString().trim().length() > 18) {
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符", mContext);
                    return;
                }

                // The keyboard is hidden before the request; register reads the same trimmed
                // values that were just checked.
                hintKbTwo();
                register();
                break;
            case R.id.register_code_btn:
                // Same phone checks as registration, without checking code or password.
                if (StringUtil.isNullOrEmpty(registerPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号码", mContext);
                    return;
                }
                if (registerPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }

                if (!StringUtil.isMobileNumber(registerPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                hintKbTwo();
                // Blocks repeat taps until the countdown or a failed send resets the button.
                registerCodeBtn.setClickable(false);
                // The countdown does not start here; it starts only when handleMsg gets a
                // successful 1011 reply.
                getRandom();

                break;
            case R.id.login_wx_img:

                break;
            case R.id.login_z_img:

                break;
        }
    }


    /**
     * 获取验证码
     */
    private void getRandom() {
        // Sends the trimmed phone with request code 1011, which handleMsg uses to start the
        // countdown or reset the button.
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", registerPhone.getText().toString().trim());
        map.put("type", 2);
        UserApi.postMethod(handler, mContext, 1011, map, Urls.SEND_SMS, this);
    }


    /**
     * A success with code 1012 ends in handleMsg with a toast and finish.
     */
    private void register() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", registerPhone.getText().toString().trim());
        map.put("code", registerCode.getText().toString().trim());
        map.put("password", registerPassword.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 1012, map, Urls.REGISTER, this);
    }

    /**
     * Fetches the news index again on every return to the foreground, so newsIndexBean is
     * refreshed after coming back from another screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAppNewsIndex();
    }

    /**
     * When true, runTime returns without updating the button or posting itself again, which ends
     * the countdown chain.
     */
    private boolean stopThread;


    /**
     * Called at the end of the countdown and after a failed send; removeCallbacks drops any
     * pending tick so a reset during a countdown stops it, and putting time_ back means the next
     * countdown starts again from 60.
     */
    private void resetGetRandom() {
        registerCodeBtn.setText("重新发送");
        time_ = duration_;
        registerCodeBtn.setEnabled(true);
        registerCodeBtn.setClickable(true);
        handler.removeCallbacks(runTime);
    }

    private void getAppNewsIndex() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ids", 7);
        // The cast needs mContext to be a BaseActivity, otherwise it throws ClassCastException.
        UserApi.postMethod(handler, mContext, 2067, map, Urls.NEWS_INDEX, (BaseActivity) mContext);
    }

    //验证码重发倒计时
    private Runnable runTime = new Runnable() {
        @Override
        public void run() {
            if (stopThread) {
                return;
            }

            // Worked through: with time_ at 60 the button shows 60 and time_ becomes 59, then it
            // reposts; on the 60th tick it shows 1, time_ becomes 0, and resetGetRandom replaces
            // the text at once.
            registerCodeBtn.setText("重新发送(" + time_ + ")");
            time_--;

            if (time_ <= 0) {
                resetGetRandom();
            } else {
                handler.postDelayed(this, 1000);

                // Disabling again on every tick keeps the button inactive until resetGetRandom
                // enables it.
                registerCodeBtn.setEnabled(false);
            }
        }
    };

}
