/*
 * Collects a real name and an ID card number, posts them with the stored user token through
 * UserApi.postMethod under request code 2053, and reacts to the reply in handleMsg. The button is
 * made unclickable before the request. It becomes clickable again when a 10001 or 10003 message
 * for code 2053 arrives. Either of those messages shows a UnifyDialogFragment, and any selection
 * in that dialog closes the activity. onActivityResult also closes the activity when a started
 * activity returns RESULT_OK.
 */
package com.melladex.warmHome.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.utils.dialog.UnifyDialogFragment;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;

/**
 * 身份认证
 */
public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.authentication_real_name)
    EditText authenticationRealName;
    @BindView(R.id.authentication_card)
    EditText authenticationCard;
    @BindView(R.id.authentication_btn)
    TextView authenticationBtn;
    @Override
    protected int getLayoutResource() {
        return R.layout.activity_authentication;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        // msg.what picks the branch and msg.arg1 carries the request code, so only messages tagged
        // 2053 act here; any other arg1 in the 10001 branch does nothing, not even hiding
        // progress.
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2053:
                        hideProgress();
                        authenticationBtn.setClickable(true);
                        // Dialog arguments are type 1 and status 1 with no content; the 10003
                        // branch below differs only by status 0 and the reply text passed as
                        // content.
                        UnifyDialogFragment unifyDialog = new UnifyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("status", 1);
                        unifyDialog.setArguments(bundle);
                        unifyDialog.show(getSupportFragmentManager(), "unityDialog");
                        // The listener is attached after show(), and whichever position is chosen,
                        // the activity finishes.
                        unifyDialog.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {
                            @Override
                            public void mOnSelectListener(int position) {
                                finish();
                            }
                        });
                        break;
                }
                break;

            case 10003:
                // Progress is hidden for every 10003 message, before arg1 is checked.
                hideProgress();
                switch (msg.arg1) {
                    case 2053:
                        authenticationBtn.setClickable(true);
                        UnifyDialogFragment unifyDialog = new UnifyDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        bundle.putInt("status", 0);
                        // msg.obj must be non-null here, or toString throws before the dialog is
                        // shown.
                        bundle.putString("content", msg.obj.toString());
                        unifyDialog.setArguments(bundle);
                        unifyDialog.show(getSupportFragmentManager(), "unityDialog");
                        unifyDialog.setOnSelectListener(new UnifyDialogFragment.OnSelectListener() {
                            @Override
                            public void mOnSelectListener(int position) {
                                finish();
                            }
                        });
                        break;
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("身份认证");
        topTitle.setBgColor(2,this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });
    }

    @OnClick(R.id.authentication_btn)
    public void onViewClicked() {
        // Both fields are trimmed before the empty check, so input made only of spaces is
        // rejected; the name is checked first, so with both fields empty only the name prompt
        // appears.
        if(StringUtil.isEmpty(authenticationRealName.getText().toString().trim())){
            ToastUtil.show("请输入真实姓名", mContext);
            return;
        }
        if(StringUtil.isEmpty(authenticationCard.getText().toString().trim())){
            ToastUtil.show("请填写身份证号", mContext);
            return;
        }
        // Disabling the button before sending blocks a second submission while the request is
        // pending; handleMsg re-enables it only for replies tagged 2053.
        authenticationBtn.setClickable(false);
        getAuthentication();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than RESULT_OK leaves this screen open, and requestCode is not
        // checked, so any started activity can close it.
        if (resultCode == Activity.RESULT_OK) {
            finish();
        }
    }

    private void getAuthentication() {
        showProgress("");
        // The same trimmed values checked in onViewClicked are sent under the keys token, realname
        // and id_card, and this activity is passed as the last argument.
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("token", UserUtil.getUserToken(mContext));
        params.put("realname",authenticationRealName.getText().toString().trim());
        params.put("id_card",authenticationCard.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 2053, params, Urls.AUTH_USER, this);
    }
}
