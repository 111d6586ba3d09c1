/*
 * Resets a password by phone in two steps. The code-request tap validates the phone number, locks
 * the code button and posts an SMS request. The submit tap validates the phone, the code and both
 * password fields, then posts the reset. Both requests go through UserApi.postMethod with this
 * activity's handler and a request code, 1011 or 2004, and handleMsg matches replies on msg.what
 * and then on msg.arg1. A successful 1011 reply starts the runTime countdown on the same handler,
 * and a failing 1011 reply or the countdown reaching zero calls resetGetRandom.
 */
package com.melladex.warmHome.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.StatusBarUtil;
import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;

import java.util.HashMap;

public class ForgetPasswordActivity extends BaseActivity {

    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.find_phone_et)
    EditText findPhoneEt;
    @BindView(R.id.view_one)
    View viewOne;
    @BindView(R.id.find_code_et)
    EditText findCodeEt;
    @BindView(R.id.find_code_btn)
    TextView findCodeBtn;
    @BindView(R.id.find_code_et_layout)
    LinearLayout findCodeEtLayout;
    @BindView(R.id.view_two)
    View viewTwo;
    @BindView(R.id.find_key_et)
    EditText findKeyEt;
    @BindView(R.id.find_again_key_et)
    EditText findAgainKeyEt;
    @BindView(R.id.find_btn)
    TextView findBtn;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_forget_password;
    }


    private final int duration_ = 60;
    /**
     * Remaining ticks shown on the button. runTime decrements it, and resetGetRandom restores it
     * to duration_, so each new countdown starts from 60 and lasts about 60 seconds at one tick
     * per 1000 ms.
     */
    private int time_ = duration_;
    private boolean stopThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The 10003 branch hides the progress dialog and shows any text in msg.obj. The 10001 branch
     * acts on the request code carried in msg.arg1.
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10003: {
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // A failed code request must release the button that the tap locked, otherwise it
                // would stay unclickable with no countdown running.
                if (msg.arg1 == 1011) {
                    resetGetRandom();
                }

            }
            break;
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    // Reset accepted, so the screen confirms and closes. The progress dialog from
                    // the submit tap is not hidden on this path before finish.
                    case 2004:
                        ToastUtil.show("设置成功", mContext);
                        finish();
                        break;
                    case 1011:
                        // Code sent: the first tick runs one second later, so the label shows 60
                        // only after that delay.
                        handler.postDelayed(runTime, 1000);

                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        // 支持改变状态栏字体颜色
        if (StatusBarUtil.isSupportStatusBarFontChange()){
            viewTopStatus.setVisibility(View.VISIBLE);
            viewTopStatus.getLayoutParams().height = getStatusBarHeight();
            viewTopStatus.setLayoutParams(viewTopStatus.getLayoutParams());
        }else {
            viewTopStatus.setVisibility(View.GONE);
            StatusBarUtil.setStatusShow(this);
        }

    }

    @OnClick({R.id.find_code_btn, R.id.find_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_code_btn:
                // Phone checks run in the same order for both buttons: empty, then length exactly
                // 11, then StringUtil.isMobileNumber. The first failing check shows its toast and
                // returns before any request is sent.
                if (StringUtil.isNullOrEmpty(findPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入您的手机号", mContext);
                    return;
                }
                if (findPhoneEt.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (!StringUtil.isMobileNumber(findPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                hintKbTwo();
                // Blocks repeat taps until the countdown or a failed send resets the button.
                findCodeBtn.setClickable(false);
                getRandom();
                break;
            case R.id.find_btn:
                if (StringUtil.isNullOrEmpty(findPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入您的手机号", mContext);
                    return;
                }
                if (findPhoneEt.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (!StringUtil.isMobileNumber(findPhoneEt.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(findCodeEt.getText().toString().trim())) {
                    ToastUtil.show("请输入验证码", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(findKeyEt.getText().toString().trim())) {
                    ToastUtil.show("请设置您的密码", mContext);
                    return;
                }
                // Bounds are inclusive on the trimmed text: 6 and 18 characters pass, while 5 or
                // 19 show the toast.
                if (findKeyEt.getText().toString().trim().length() < 6 || findKeyEt.getText().toString().trim().length() > 18) {
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(findAgainKeyEt.getText().toString().trim())) {
                    ToastUtil.show("请再次输入您的密码", mContext);
                    return;
                }
                if (findAgainKeyEt.getText().toString().trim().length() < 6 || findAgainKeyEt.getText().toString().trim().length() > 18) {
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符", mContext);
                    return;
                }
                // Compared after trimming, so leading or trailing spaces in either field do not
                // count as a mismatch.
                if (!findKeyEt.getText().toString().trim().equals(findAgainKeyEt.getText().toString().trim())) {
                    ToastUtil.show("两次密码输入不一致", mContext);
                    return;
                }
                showProgress("");
                missPwd();
                break;
        }
    }

    /**
     * 通过短信重置密码
     */
    private void missPwd() {
        // Sends the trimmed phone, code and password under request code 2004, which the 10001
        // branch of handleMsg matches.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", findPhoneEt.getText().toString().trim());
        params.put("code", findCodeEt.getText().toString().trim());
        params.put("password", findKeyEt.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 2004,
                params, Urls.MISSPWD, this);
    }

    /**
     * 获取验证码
     */
    private void getRandom() {
        // Requests a code for the trimmed phone with a fixed type of 3, under request code 1011.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", findPhoneEt.getText().toString().trim());
        params.put("type", 3);
        UserApi.postMethod(handler, mContext,
                1011, params, Urls.SEND_SMS, this);
    }

    /**
     * One countdown tick writes time_ into the label, then decrements it. Trace from 60: the ticks
     * show 60, 59 and so on. The tick that shows 1 drops time_ to 0 and calls resetGetRandom in
     * the same run, so the 1 is replaced at once by the plain resend label.
     */
    private Runnable runTime = new Runnable() {

        @Override
        public void run() {
            // While stopThread is true, the tick changes nothing and posts no further tick, which
            // ends the chain.
            if (!stopThread) {
                findCodeBtn.setText("重新发送(" + time_ + ")");
                time_--;
                if (time_ <= 0) {
                    resetGetRandom();
                } else {
                    handler.postDelayed(runTime, 1000);
                    // From the first tick onward the button is also disabled, on top of the
                    // setClickable(false) from the tap. resetGetRandom re-enables both.
                    findCodeBtn.setEnabled(false);
                }
            }

        }
    };

    /**
     * Restores the label and the counter and enables the button and its taps. removeCallbacks
     * drops any pending tick, so a reset stops the countdown at once.
     */
    private void resetGetRandom() {
        findCodeBtn.setText("重新发送");
        time_ = duration_;
        findCodeBtn.setEnabled(true);
        findCodeBtn.setClickable(true);
        handler.removeCallbacks(runTime);
    }
}
