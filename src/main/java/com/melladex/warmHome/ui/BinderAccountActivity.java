/*
 * Shows whether the user's account has a wx open id and an ali open id linked, and lets the user
 * link or unlink each one. onInitView loads user info with code 2001, and that reply fills the
 * labels; a bind reply (2006) or an unbind reply (2007) triggers that load again. Linking the wx
 * entry goes through UmengLoginUtil, whose result arrives as message 9999; linking the ali entry
 * calls setEmpower. Message 2013 carries an auth result map. Unlinking goes through a confirm
 * dialog that sends message 9998 with the type in arg1. Type 1 is used for wx and type 2 for ali
 * in every request here.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.android.core.widget.dialog.DialogManager;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.ThirdBean;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.pay.alipay.AuthResult;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.UmengLoginUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * 账号绑定
 */
public class BinderAccountActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.binder_wx_txt)
    TextView binderWxTxt;
    @BindView(R.id.binder_wx_btn)
    TextView binderWxBtn;
    @BindView(R.id.binder_z_txt)
    TextView binderZTxt;
    @BindView(R.id.binder_z_btn)
    TextView binderZBtn;

    /**
     * Kept for the life of the activity and handed to each UmengLoginUtil it creates.
     */
    private UMShareAPI mShareAPI;
    private UserBean userBean;
    /**
     * The type last chosen in onViewClicked, 1 or 2; it stays 0 until a link is started, which the
     * 9999 branch checks before calling deleteOauth.
     */
    private int umengLoginType;
    /**
     * Set to null when a link starts, and filled with the open id and type when a link result
     * arrives.
     */
    private ThirdBean thirdBean;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_binder_account;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before any click can start a login.
        mShareAPI = UMShareAPI.get(this);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2001:
                        // A null parse leaves the labels as they were.
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        if (userBean != null) {
                            if (!StringUtil.isNullOrEmpty(userBean.getWx_openid())){
                                binderWxBtn.setText("已绑定");
                                // Open ids longer than 4 characters are masked, so abcdefgh shows
                                // as abcd followed by eight asterisks; ids of 4 characters or
                                // fewer show in full.
                                if (userBean.getWx_openid().length()>4){
                                    binderWxTxt.setText(userBean.getWx_openid().substring(0,4)+"********");
                                }else{
                                    binderWxTxt.setText(userBean.getWx_openid());
                                }
                            }else{
                                binderWxBtn.setText("立即绑定");
                                binderWxTxt.setText("未绑定");
                            }
                            if (!StringUtil.isNullOrEmpty(userBean.getAli_openid())){
                                binderZBtn.setText("已绑定");
                                if (userBean.getAli_openid().length()>4){
                                    binderZTxt.setText(userBean.getAli_openid().substring(0,4)+"********");
                                }else{
                                    binderZTxt.setText(userBean.getAli_openid());
                                }
                            }else{
                                binderZBtn.setText("立即绑定");
                                binderZTxt.setText("未绑定");
                            }
                        }
                        break;
                    // Bind and unbind replies only show a toast; the fresh 2001 user info is what
                    // switches the button text.
                    case 2006:
                        ToastUtil.show("绑定成功", mContext);
                        getUserInfo();
                        break;
                    case 2007:
                        ToastUtil.show("解绑成功", mContext);
                        getUserInfo();
                        break;
                }
                break;
            case 10003:
                // Error replies hide progress for any request code and show the message text when
                // there is one.
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                break;
            case 2013:
                // msg.obj is cast unchecked to a String map; the link proceeds only when the
                // result status equals 9000 and the result code equals 200, and otherwise the
                // whole result is toasted.
                AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                if (TextUtils.equals(authResult.getResultStatus(), "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                    thirdBean = new ThirdBean();
                    thirdBean.setOpenId(authResult.getAlipayOpenId());
                    thirdBean.setType(2);
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("token", UserUtil.getUserToken(mContext));
                    params.put("type", 2);
                    params.put("openid", authResult.getAlipayOpenId());
                    UserApi.postMethod(handler, mContext, 2006, params, Urls.BINDER_THIRD, this);
                } else {
                    // 其他状态值则为授权失败
                    ToastUtil.show("授权失败:" + authResult);
                }
                break;
            case 9998:
                // arg1 holds the value given to dlgTwoBtn: 1 from the wx button, 2 from the ali
                // button.
                cancelBinder(msg.arg1);
                break;
            case 9999:
                // A null result does nothing, so no progress is shown.
                if (msg.obj != null) {
                    showProgress("");
                    // Any stored Umeng authorization for this type is removed through a separate
                    // UmengLoginUtil tagged 2008 before the bind request goes out.
                    if (umengLoginType > 0) {
                        new UmengLoginUtil(mContext, mShareAPI, 2008, handler).deleteOauth(umengLoginType);
                    }
                    thirdBean = (ThirdBean) msg.obj;
                    thirdBean.setType(1);
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("token", UserUtil.getUserToken(mContext));
                    params.put("type", 1);
                    params.put("openid", thirdBean.getOpenId());
                    UserApi.postMethod(handler, mContext, 2006, params, Urls.BINDER_THIRD, this);
                }
                break;
        }
    }

    private void cancelBinder(int unBinderType) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getUserToken(mContext));
        // The type is sent as a String here, while the bind requests put an Integer.
        params.put("type", String.valueOf(unBinderType));
        UserApi.postMethod(handler, mContext, 2007, params, Urls.CANCEL_THIRD, this);
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("账号绑定");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
        getUserInfo();
    }

    @OnClick({R.id.binder_wx_btn, R.id.binder_z_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.binder_wx_btn:
                // A linked wx id opens an unlink confirmation; otherwise thirdBean is cleared and
                // a fresh Umeng login starts for type 1.
                if (null != userBean && !StringUtil.isNullOrEmpty(userBean.getWx_openid())) {
                    DialogManager.dlgTwoBtn(mContext, "您确定要解绑该微信么？", "解绑微信", null, 9998, 1, handler, 0, false, false, this,"确认","取消");
                } else {
                    thirdBean = null;
                    umengLoginType = 1;
                    new UmengLoginUtil(mContext, mShareAPI, 9999, handler).umengLogin(umengLoginType);
                }
                break;
            case R.id.binder_z_btn:
                // A present ali id opens the unlink dialog with type 2; otherwise setEmpower
                // starts the link flow.
                if (null != userBean && !StringUtil.isEmpty(userBean.getAli_openid())) {
                    DialogManager.dlgTwoBtn(mContext, "您确定要解绑该支付宝么？", "解绑支付宝", null, 9998, 2, handler, 0, false, false, this,"确认","取消");
                } else {
                    thirdBean = null;
                    umengLoginType = 2;
                    setEmpower();
                }
                break;
        }
    }

    private void getUserInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getUserToken(mContext));
        // The cast requires mContext to be a BaseActivity, while the other requests in this class
        // pass this.
        UserApi.postMethod(handler, mContext, 2001, params, Urls.USERINFO, (BaseActivity) mContext);
    }
}
