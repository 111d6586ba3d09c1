/*
 * Lets a signed-in user set or change their password. On each resume the activity posts a
 * user-info request (code 2001), and handleMsg parses the reply into userBean and shows the masked
 * account. The save button in the title bar checks the three fields against userBean, then setPwd
 * posts the change (code 2003). When that succeeds, the user is told to log in again and loginOut
 * is called. Both requests return their results through the shared handler into handleMsg, keyed
 * by arg1.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;

public class UpdatePasswordActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.setting_phone)
    TextView settingPhone;
    @BindView(R.id.update_old_password)
    EditText updateOldPassword;
    @BindView(R.id.update_new_password)
    EditText updateNewPassword;
    @BindView(R.id.update_new_password_again)
    EditText updateNewPasswordAgain;

    /**
     * Filled by the 2001 reply and null until the first user-info request succeeds; the save
     * button will not continue while it is null.
     */
    private UserBean userBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what){
            // request succeeded; arg1 is the request code passed to postMethod
            case 10001:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // Dispatch on the request code: 2001 is the user-info fetch from getUserInfo, and
                // 2003 is the password change from setPwd.
                switch (msg.arg1){
                    case 2001:
                        userBean = GsonUtil.getObject(newsResponse.getData(),UserBean.class);
                        setUserView();
                        break;
                    case 2003:
                        ToastUtil.show("修改成功，请重新登录",mContext);
                        loginOut();
                        break;
                }
                break;
            // request failed
            case 10003:
                hideProgress();
                if (msg.obj != null){
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1){}
                break;
        }
    }

    @Override
    protected void onInitView() {
        showProgress("");
        topTitle.setTitle("设置密码");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        topTitle.setRightButtonVisibility(View.VISIBLE);
        topTitle.setRightText("保存");
        topTitle.setRightSize(14);
        topTitle.setRightColor(getResources().getColor(R.color.colorPrimary));
        // The right-side view's layout params are reset to wrap content in both directions, so its
        // size follows its content, the save text set above.
        RelativeLayout.LayoutParams parm = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        parm.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        parm.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(parm);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // Whether an old password is required depends on userBean, so without user info
                // the checks cannot run and the user is sent to the login screen instead.
                if (userBean == null){
                    ToastUtil.show("未获取到用户信息！",mContext);
                    UiManager.switcher(mContext,LoginActivity.class);
                    return;
                }
                hintKbTwo();

                // The old-password field is required only when getIs_pwd() returns 1. For any
                // other value it may stay blank, and setPwd then leaves it out of the request.
                if (userBean.getIs_pwd() == 1){
                    if (StringUtil.isEmpty(updateOldPassword.getText().toString().trim())){
                        ToastUtil.show("填写原密码",mContext);
                        return;
                    }
                }
                // Every length check uses the trimmed text and accepts 6 to 18 characters
                // inclusive. For example, a 5-character entry is rejected and an 18-character one
                // passes.
                if (userBean.getIs_pwd() == 1 && (updateOldPassword.getText().toString().trim().length() < 6 || updateOldPassword.getText().toString().trim().length() > 18)){
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符",mContext);
                    return;
                }

                if (StringUtil.isEmpty(updateNewPassword.getText().toString().trim())){
                    ToastUtil.show("填写新密码",mContext);
                    return;
                }

                if (updateNewPassword.getText().toString().trim().length() < 6 || updateNewPassword.getText().toString().trim().length() > 18){
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符",mContext);
                    return;
                }

                if (StringUtil.isEmpty(updateNewPasswordAgain.getText().toString().trim())){
                    ToastUtil.show("确认新密码",mContext);
                    return;
                }

                if (updateNewPasswordAgain.getText().toString().trim().length() < 6 || updateNewPasswordAgain.getText().toString().trim().length() > 18){
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符",mContext);
                    return;
                }

                // When an old password is required, reusing it as the new one is rejected before
                // the two new fields are compared.
                if (userBean.getIs_pwd() == 1){
                    if (updateOldPassword.getText().toString().trim().equals(updateNewPassword.getText().toString().trim())){
                        ToastUtil.show("原密码与新密码不能相同",mContext);
                        return;
                    }
                }
                if (!updateNewPassword.getText().toString().trim().equals(updateNewPasswordAgain.getText().toString().trim())){
                    ToastUtil.show("新密码不一致，请重新输入",mContext);
                    return;
                }

                showProgress("");
                setPwd();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps userBean current each time the screen comes back to the
        // foreground.
        getUserInfo();
    }

    private void setUserView(){
        if (userBean == null){
            return;
        }

        if (!StringUtil.isNullOrEmpty(userBean.getUsername())){
            String phone = userBean.getUsername();
            if (phone != null && phone.length() > 10) {
                // Accounts longer than 10 characters keep only their first and last four
                // characters, so 12345678901 becomes 1234****8901; shorter ones are shown as they
                // are.
                phone = phone.substring(0, 4) + "****" + phone.substring(phone.length() - 4, phone.length());
            }
            if (phone != null){
                settingPhone.setText(phone);
            } else {
                settingPhone.setText("");
            }
        } else {
            settingPhone.setText("");
        }
    }

    /**
     * Posts the stored token to the user-info endpoint with code 2001, so the reply reaches the
     * 2001 branch of handleMsg.
     */
    private void getUserInfo(){
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", UserUtil.getUserToken(mContext));
        UserApi.postMethod(handler, mContext, 2001, requestMap, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * Sends pwd only when the old-password field holds non-blank text, so a request can carry just
     * the token and newpwd when the old-password check was skipped. The reply arrives as code
     * 2003.
     */
    private void setPwd(){
        HashMap<String,Object> map = new HashMap<>();
        map.put("token", UserUtil.getUserToken(mContext));
        if (!StringUtil.isNullOrEmpty(updateOldPassword.getText().toString().trim())){
            map.put("pwd",updateOldPassword.getText().toString().trim());
        }
        map.put("newpwd",updateNewPassword.getText().toString().trim());
        UserApi.postMethod(handler,mContext,2003,map,Urls.SETPWD,(BaseActivity)mContext);
    }
}
