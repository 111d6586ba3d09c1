/*
 * Signs a user in either by phone and password or through two third-party flows, and links to
 * registration, phone login, password reset and the agreement pages. Every server call goes
 * through UserApi.postMethod with this activity's handler and a request code. handleMsg switches
 * on msg.what, then on msg.arg1 for replies: 1013 for password login, 2009 for third-party login,
 * and 2067 for the agreement list fetched in onInitView. A third-party flow sets umengLoginType,
 * disables its image and stores a ThirdBean, which a 2010 message later forwards to
 * BinderPhoneActivity.
 */
package com.melladex.warmHome.ui.login;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.android.core.AppManager;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.viewTopStatus)
    View viewTopStatus;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.login_account)
    EditText loginAccount;
    @BindView(R.id.login_password)
    EditText loginPassword;
    @BindView(R.id.login_btn)
    TextView loginBtn;
    @BindView(R.id.login_phone_login)
    TextView loginPhoneLogin;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    @BindView(R.id.login_layout_title)
    LinearLayout loginLayoutTitle;
    @BindView(R.id.login_wx_img)
    ImageView loginWxImg;
    @BindView(R.id.login_z_img)
    ImageView loginZImg;
    @BindView(R.id.login_register)
    TextView loginRegister;
    /**
     * Created in onCreate and passed to each UmengLoginUtil, so it is set before any third-party
     * tap can run.
     */
    private UMShareAPI mShareAPI;
    private ThirdBean thirdBean;
    private int loginFlag;
    /**
     * Filled by the 2067 reply. It stays null until that reply arrives, and the login_service tap
     * checks for this.
     */
    private List<NewsIndexBean> newsIndexBean;

    @BindView(R.id.login_service)
    RelativeLayout loginService;
    @BindView(R.id.login_service_privacy)
    TextView loginServicePrivacy;
    /**
     * Set to 1 for the login_wx_img flow and 2 for the login_z_img flow. It is 0 when no flow is
     * pending, and onResume sets it back to 0.
     */
    private int umengLoginType = 0;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_login;
    }

    /**
     * Tag set given to JPushInterface.setTags after a password login. It only ever holds the tag
     * "1".
     */
    private Set<String> set = new HashSet<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10003: {
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                // Re-enables the login button that the login_btn tap disabled, so a failed
                // password login can be retried.
                if (msg.arg1 == 1013) {
                    loginBtn.setClickable(true);
                }
            }
            break;
            // Result of the UmengLoginUtil flow, which was built with code 2008 and this handler.
            // The image is re-enabled first, and a null msg.obj stops here without any server
            // call.
            case 2008:
                loginWxImg.setClickable(true);
                if (msg.obj != null) {
                    showProgress("");
                    // Removes the third-party authorization only while a flow is still marked
                    // pending. If onResume has already reset umengLoginType to 0, this step is
                    // skipped.
                    if (umengLoginType > 0) {
                        new UmengLoginUtil(mContext, mShareAPI, 2008, handler).deleteOauth(umengLoginType);
                    }
                    thirdBean = (ThirdBean) msg.obj;
                    // Type 1 marks this flow both in the ThirdBean kept for BinderPhoneActivity
                    // and in the request body.
                    thirdBean.setType(1);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("openid", thirdBean.getOpenId());
                    params.put("type", 1);
                    UserApi.postMethod(handler, mContext, 2009,
                            params, Urls.THIRDLOGIN, this);

                }

                break;
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                UserBean userBean = null;
                switch (msg.arg1) {
                    case 1013:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {

                            // The same tag is added on every login, and the HashSet keeps a single
                            // copy.
                            set.add("1");
                            PreferencesManager.getInstance().putString("userToken", userBean.getToken());
                            PreferencesManager.getInstance().putInt("isHouse", userBean.getIs_house());
                            loginTrue(userBean);
                            // The long user id is narrowed to int for the alias call, so ids above
                            // Integer.MAX_VALUE wrap to a different value.
                            JPushInterface.setAlias(mContext, new Long(userBean.getId()).intValue(), "1");
                            JPushInterface.setTags(mContext, 1, set);
                            UiManager.switcher(mContext, TabsActivity.class);
                            finish();

                        }
                        break;
                    // Third-party success stores only the token and sets no push alias or tags,
                    // then opens TabsActivity just as the password path does.
                    case 2009:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {
                            PreferencesManager.getInstance().putString("userToken", userBean.getToken());
                            loginTrue(userBean);
                            UiManager.switcher(mContext, TabsActivity.class);
                            finish();
                        }
                        break;
                    case 2067:
                        // Parsed as a list. Only its first element is used, by the login_service
                        // tap.
                        newsIndexBean = GsonUtil.GsonToList(response.getData(), NewsIndexBean.class);
                        break;
                }

                break;
            case 2010:
                // Forwards the ThirdBean from the latest third-party attempt under the key
                // thirdBean. It is null if a tap cleared it and no result has stored a new one.
                HashMap<String, Object> info = new HashMap<>();
                info.put("thirdBean", thirdBean);
                UiManager.switcher(mContext, info, BinderPhoneActivity.class);
                break;
            case 2013: {
                // msg.obj is cast unchecked to a string map, and AuthResult parses it with its
                // second argument set to true.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                // resultStatus 为“9000”且 result_code 为“200”代表授权成功
                if (TextUtils.equals(authResult.getResultStatus(), "9000")
                        && TextUtils.equals(authResult.getResultCode(), "200")) {
                    // A new ThirdBean with type 2 and the returned open id is kept so that a 2010
                    // message can forward it. The same id and type go into the 2009 request.
                    thirdBean = new ThirdBean();
                    thirdBean.setOpenId(authResult.getAlipayOpenId());
                    thirdBean.setType(2);
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("openid", authResult.getAlipayOpenId());
                    params.put("type", 2);
                    UserApi.postMethod(handler, mContext, 2009,
                            params, Urls.THIRDLOGIN, this);

                } else {
                    // 其他状态值则为授权失败
                    hideProgress();
                    // Hides the progress dialog from the login_z_img tap. The image itself is
                    // re-enabled only by onResume.
                    ToastUtil.show("授权失败:" + authResult, mContext);

                }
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

        loginFlag = getIntent().getIntExtra("loginFlag", 0);
        // Fetched each time the view is set up. Until the reply arrives, a login_service tap shows
        // the no-agreement message.
        getAppNewsIndex();
    }

    @OnClick({R.id.login_btn, R.id.login_phone_login, R.id.login_service_privacy, R.id.login_forget_password, R.id.login_wx_img, R.id.login_z_img, R.id.login_register, R.id.login_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                // Checks stop at the first failure: empty account, a length other than 11,
                // isMobileNumber false, empty password, then a trimmed password length outside 6
                // to 18 inclusive.
                if (StringUtil.isNullOrEmpty(loginAccount.getText().toString().trim())) {
                    ToastUtil.show("请输入账号", mContext);
                    return;
                }
                if (loginAccount.getText().toString().trim().length() != 11) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (!StringUtil.isMobileNumber(loginAccount.getText().toString().trim())) {
                    ToastUtil.show("请输入正确的手机号", mContext);
                    return;
                }
                if (StringUtil.isNullOrEmpty(loginPassword.getText().toString().trim())) {
                    ToastUtil.show("请输入密码", mContext);
                    return;
                }
                if (loginPassword.getText().toString().trim().length() < 6 || loginPassword.getText().toString().trim().length() > 18) {
                    ToastUtil.show("请输入6-18位字母或者数字,不允许使用特殊字符", mContext);
                    return;
                }
                hintKbTwo();
                // Blocks repeated submissions. Only a 1013 reply in the 10003 branch re-enables
                // it, while a successful login finishes the activity.
                loginBtn.setClickable(false);
                login();
                break;
            case R.id.login_phone_login:
                UiManager.switcher(mContext, LoginPhoneActivity.class);
                break;
            case R.id.login_forget_password:
                UiManager.switcher(mContext, ForgetPasswordActivity.class);
                break;

            case R.id.login_wx_img:
                showProgress("");
                loginWxImg.setClickable(false);
                // Clearing thirdBean keeps a bean from an earlier attempt out of this flow. The
                // dismiss listener restores the image and hides the progress dialog if the flow is
                // dismissed.
                thirdBean = null;
                umengLoginType = 1;

                UmengLoginUtil umengLoginUtil = new UmengLoginUtil(mContext, mShareAPI, 2008, handler);
                umengLoginUtil.setDissmissLisner(new UmengLoginUtil.OnDissmissLisner() {
                    @Override
                    public void setOnDissmissLisner() {
                        loginWxImg.setClickable(true);
                        hideProgress();
                    }
                });
                umengLoginUtil.umengLogin(umengLoginType);
                break;
            case R.id.login_z_img:
                showProgress("");
                // Same setup as the login_wx_img tap but with flow 2. This image is re-enabled in
                // onResume or when the flow's result is handled.
                loginZImg.setClickable(false);
                thirdBean = null;
                umengLoginType = 2;
                setEmpower();
                break;
            case R.id.login_register:
                UiManager.switcher(mContext, RegisterActivity.class);
                break;
            case R.id.login_service_privacy:
                UiManager.switcher(mContext, PrivacyActivity.class);
                break;
            case R.id.login_service:
                // Uses the first agreement entry's name as the title and its content as the url
                // for AboutUsActivity. A null or empty list shows a message instead.
                if (newsIndexBean != null && !newsIndexBean.isEmpty()) {
                    HashMap<String, Object> info = new HashMap<>();
                    info.put("title", newsIndexBean.get(0).getName());
                    info.put("url", newsIndexBean.get(0).getContent());
                    UiManager.switcher(mContext, info, AboutUsActivity.class);
                } else {
                    showMessage("暂无注册协议");
                }
                break;
        }
    }

    /**
     * 手机号帐号登录
     */
    private void login() {
        // Sends the trimmed phone and password under request code 1013, which handleMsg matches in
        // both reply branches.
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", loginAccount.getText().toString().trim());
        params.put("password", loginPassword.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 1013, params, Urls.LOGIN_ACCOUNT, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes every activity tracked by AppManager and then this one. It returns true so
        // the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppManager.getAppManager().finishAllActivity();
            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any resume with a flow marked pending clears that flow and re-enables both images,
        // whether or not a result has arrived yet.
        if (umengLoginType > 0) {
            umengLoginType = 0;
            loginWxImg.setClickable(true);
            loginZImg.setClickable(true);

        }
    }

    /**
     *  获取app协议
     */
    private void getAppNewsIndex() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", 7);
        // Unlike the other calls, this passes mContext cast to BaseActivity instead of this, so
        // mContext must be a BaseActivity.
        UserApi.postMethod(handler, mContext, 2067, params, Urls.NEWS_INDEX, (BaseActivity) mContext);
    }

}
