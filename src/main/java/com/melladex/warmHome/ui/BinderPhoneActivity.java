/*
 * Binds a third-party login, passed in as a serializable ThirdBean intent extra, to a phone number
 * that the user proves with an SMS code and pairs with a password. The code button validates the
 * phone, disables itself and posts request 1011. A 10001 reply for 1011 starts the runTime
 * countdown, and a 10003 error for 1011 calls resetGetRandom so the user can retry. The bind
 * button validates all three fields and posts request 2011; a 10001 reply for 2011 is parsed into
 * a UserBean, whose token is saved before switching to TabsActivity. The countdown state in time,
 * duration and runTime is shared by the click handler, handleMsg and resetGetRandom.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.AppManager;
import com.android.core.control.StatusBarUtil;
import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.ThirdBean;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;

import java.util.HashMap;
import java.util.Map;

public class BinderPhoneActivity extends BaseActivity {

    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.login_layout_title)
    LinearLayout loginLayoutTitle;
    @BindView(R.id.binder_phone_number_txt)
    TextView binderPhoneNumberTxt;
    @BindView(R.id.binder_phone)
    EditText binderPhone;
    @BindView(R.id.binder_code)
    EditText binderCode;
    @BindView(R.id.login_phone_code_btn)
    TextView loginPhoneCodeBtn;
    @BindView(R.id.binder_btn)
    TextView binderBtn;
    @BindView(R.id.binder_password)
    EditText binderPassword;
    private ThirdBean thirdBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_binder_phone;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        // Replies arrive with what 10001, carrying a NewsResponse in obj, or with what 10003,
        // carrying error text. arg1 holds the request code passed to UserApi.postMethod: 1011 for
        // the SMS code and 2011 for binding.
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 1011:
                        ToastUtil.show("发送成功", mContext);
                        // The first tick runs one second later. From then on each tick shows the
                        // remaining count and reposts itself, so the button reads 60, 59 ... 1
                        // before resetGetRandom re-enables it.
                        handler.postDelayed(runTime, 1000);
                        break;

                    case 2011:
                        UserBean userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        // If the data cannot be parsed into a UserBean, nothing happens and the
                        // user stays on this screen.
                        if (userBean != null) {
                            PreferencesManager.getInstance().putString("userToken", userBean.getToken());
                            loginTrue(userBean);
                            UiManager.switcher(mContext, TabsActivity.class);
                            // After TabsActivity is opened, both AppManager's finishActivity and
                            // finish are called, so this screen does not stay on the back stack.
                            AppManager.getAppManager().finishActivity();
                            finish();
                        }
                        break;

                }

                break;

            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }

                // 验证码发送错误
                if (msg.arg1 == 1011) {
                    // Only a failed SMS request restores the code button; a failed bind leaves the
                    // fields as typed so the user can correct them and tap again.
                    resetGetRandom();
                }
                break;

        }
    }


    @Override
    protected void onInitView() {
        super.onInitView();
        // When the status bar font color can be changed, the spacer view is shown at exactly the
        // status bar height so content starts below it; otherwise the spacer is hidden and
        // StatusBarUtil.setStatusShow handles the bar.
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            // Reassigning the same params object makes the view lay out again with the new height;
            // changing the height field alone does not trigger a relayout.
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        } else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(this);
        }

        // This is null when the caller passed no "thirdBean" extra; the bind button checks for
        // that before using it.
        thirdBean = (ThirdBean) getIntent().getSerializableExtra("thirdBean");
    }


    @OnClick({R.id.login_phone_code_btn, R.id.binder_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The phone checks run in order and stop at the first failure: empty, then a trimmed
            // length other than 11, then StringUtil.isMobileNumber. A 10-character entry, for
            // example, fails the length check before the pattern is tried.
            case R.id.login_phone_code_btn:
                // 获取验证码
                if (StringUtil.isNullOrEmpty(binderPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号！", mContext);
                    return;
                } else if (binderPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号！", mContext);
                    return;
                }

                if (!StringUtil.isMobileNumber(binderPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }

                // Blocks repeat taps while the request is in flight and the countdown runs.
                // resetGetRandom makes the button clickable again.
                loginPhoneCodeBtn.setClickable(false);
                getRandom();
                break;
            case R.id.binder_btn:
                // Without the third-party identity there is nothing to bind, so the screen closes
                // instead of validating the fields.
                if (thirdBean == null) {
                    ToastUtil.show("未获取到授权信息，请重新登录！", mContext);
                    BinderPhoneActivity.this.finish();
                    return;
                }
                // 确定
                if (StringUtil.isNullOrEmpty(binderPhone.getText().toString().trim())) {
                    ToastUtil.show("请输入手机号！", mContext);
                    return;
                } else if (binderPhone.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号！", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(binderCode.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码！", mContext);
                    return;
                }

                if (StringUtil.isNullOrEmpty(binderPassword.getText().toString().trim())) {
                    ToastUtil.show("请输入密码！", mContext);
                    return;
                }

                // Only the trimmed length is checked: 6 through 18 characters pass, so "abc12" (5
                // characters) is rejected and an 18-character password is accepted.
                if ((binderPassword.getText().toString().trim().length() < 6) || (binderPassword.getText().toString().trim().length() > 18)) {
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符", mContext);
                    return;
                }

                // The progress indicator stays up until handleMsg receives the reply; the 10003
                // branch hides it.
                showProgress("");
                setBandMobile();

                break;
        }
    }

    private void getRandom() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The trimmed phone is the same value that passed validation in onViewClicked.
        map.put("phone", binderPhone.getText().toString().trim());
        map.put("type", 5);
        // 1011 is the code handleMsg finds in arg1 for this request's reply, and that reply either
        // starts the countdown or resets the button.
        UserApi.postMethod(handler, mContext, 1011, map, Urls.SEND_SMS, this);
    }

    /**
     * Seconds left in the resend countdown; runTime counts it down and resetGetRandom restores it
     * from duration.
     */
    private int time = 60;
    private final int duration = 60;
    /**
     * Each runTime tick checks this flag. While it is true, a tick neither updates the button nor
     * reposts itself, which ends the countdown.
     */
    private boolean stopThread;

    /**
     * Called when the countdown reaches zero or the SMS request fails. Removing pending runTime
     * callbacks keeps a queued tick from overwriting the restored label or disabling the button
     * again.
     */
    private void resetGetRandom() {
        loginPhoneCodeBtn.setText("重新发送");
        time = duration;
        loginPhoneCodeBtn.setEnabled(true);
        loginPhoneCodeBtn.setClickable(true);
        handler.removeCallbacks(runTime);
    }

    /**
     * Each run shows the current count and then decrements it. At time 1 it shows "(1)", drops to
     * 0 and resets instead of reposting.
     */
    private Runnable runTime = new Runnable() {
        public void run() {
            if (!stopThread) {
                loginPhoneCodeBtn.setText("重新发送(" + time + ")");
                time--;
                if (time <= 0) {
                    resetGetRandom();
                } else {
                    handler.postDelayed(runTime, 1000);
                    // The button is disabled again on every tick, so it can't be used until
                    // resetGetRandom enables it.
                    loginPhoneCodeBtn.setEnabled(false);
                }
            }
        }
    };

    /**
     * Requires a non-null thirdBean. Phone, code and password are sent trimmed, as they were
     * checked. Nickname and headimg are left out when empty.
     */
    private void setBandMobile() {
        Map<String, Object> map = new HashMap<String, Object>();
        // The third-party type and openid are always sent, taken from the ThirdBean received in
        // onInitView.
        map.put("type", thirdBean.getType());
        map.put("openid", thirdBean.getOpenId());

        map.put("phone", binderPhone.getText().toString().trim());
        map.put("code", binderCode.getText().toString().trim());
        map.put("password", binderPassword.getText().toString().trim());

        if (!StringUtil.isNullOrEmpty(thirdBean.getNickName())) {
            map.put("nickname", thirdBean.getNickName());
        }

        if (!StringUtil.isNullOrEmpty(thirdBean.getHeader())) {
            map.put("headimg", thirdBean.getHeader());
        }

        // A successful 2011 reply logs the user in through handleMsg; a failure comes back as
        // 10003, which hides the progress shown before this call.
        UserApi.postMethod(handler, mContext, 2011, map, Urls.BANDMOBILE, this);
    }
}
