/*
 * Edits the user's nickname. onInitView shows the current value from the "content" extra as a hint
 * and turns the title bar's right button into a save control. Saving checks that the input is not
 * blank, shows a progress indicator and posts the nickname with request code 2002. handleMsg hides
 * the progress indicator for both the success code and the error code. On success it shows a toast
 * and closes the screen.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import java.util.HashMap;
import java.util.Map;

public class UpdateDataActivity extends BaseActivity {
    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.update_content)
    EditText updateContent;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_update_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                // The progress indicator is hidden before arg1 is checked, so a reply for another
                // request code still dismisses it.
                hideProgress();
                switch (msg.arg1) {
                    case 2002:
                        ToastUtil.show("修改成功！", mContext);
                        finish();
                        break;
                }
                break;
            // Message 10003 shows its text only when obj is present, but hides the progress
            // indicator in either case.
            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        // The current nickname only becomes a hint, so the field starts empty and the user must
        // type a full value to save.
        String content = getIntent().getStringExtra("content");
        topTitle.setTitle("更改昵称");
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
        topTitle.setRightSize(14.0F);
        topTitle.setRightColor(getResources().getColor(R.color.colorPrimary));
        //注意：这里设置iv_right的属性时，必须先获取它的 LayoutParams，然后在它上面进行属性的设置，然后再将 LayoutParams设置给 iv_right 才行
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) topTitle.iv_right.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        topTitle.iv_right.setLayoutParams(layoutParams);
        topTitle.setRightBtnListener(new MyTitleView.RightBtnListener() {
            @Override
            public void onRightBtnClick() {
                // The trimmed text decides whether the input counts as empty, so input made only
                // of spaces is rejected.
                if (StringUtil.isNullOrEmpty(updateContent.getText().toString().trim())) {
                    ToastUtil.show("请输入昵称！", mContext);
                    return;
                }
                // The progress indicator is shown before sending and is hidden again only in
                // handleMsg.
                showProgress("");
                setUserData();
            }
        });
        if (!StringUtil.isEmpty(content)) updateContent.setHint(content);
        else updateContent.setHint("请输入昵称");
    }

    private void setUserData() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", UserUtil.getUserToken(mContext));
        // The text is sent untrimmed, so leading and trailing spaces that passed the check are
        // kept.
        params.put("nickname", updateContent.getText().toString());
        // The cast requires mContext to be a BaseActivity.
        UserApi.postMethod(handler, mContext, 2002, params, Urls.SETUSER, (BaseActivity) mContext);
    }
}
