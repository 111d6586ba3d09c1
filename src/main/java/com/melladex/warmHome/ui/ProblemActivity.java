/*
 * Collects a name, phone number and description as problem feedback for the house id passed in the
 * intent, and posts them to the server. Clicking submit runs the checks in order and stops at the
 * first failure with a toast. Only when every check passes does reqProblemData send the request
 * under code 2055. handleMsg finishes the screen on the 2055 reply; on 10003 it shows the message
 * and keeps the form filled in.
 */
package com.melladex.warmHome.ui;

import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

/**
 * 问题反馈
 */
public class ProblemActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.problem_name)
    EditText problemName;
    @BindView(R.id.problem_phone)
    EditText problemPhone;
    @BindView(R.id.problem_content)
    EditText problemContent;
    @BindView(R.id.problem_btn)
    TextView problemBtn;
    /**
     * Read from the intent extra house_id; 0 if absent, and sent unchanged with the feedback.
     */
    private int house_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the submit click handler against this activity's decor
        // view.
        ButterKnife.bind(this);

    }

    @Override
    protected void onInitView() {
        house_id = getIntent().getIntExtra("house_id", 0);
        topTitle.setTitle("问题反馈");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {

            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

    }

    @Override
    protected void handleMsg(Message msg) {
        // Replies are keyed the same way as in the other screens: 10001 with the request code in
        // arg1, or 10003 with an optional message in obj.
        switch (msg.what) {

            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                switch (msg.arg1) {
                    case 2055:
                        ToastUtil.show("提交成功", mContext);
                        // A successful submit toasts and closes the screen; the response body
                        // itself is not read.
                        finish();

                        break;

                }
                break;
            case 10003:
                hideProgress();
                if (null != msg.obj) {
                    showMessage(msg.obj.toString());
                }
                int action = msg.arg1;
                break;
        }
    }

    @OnClick(R.id.problem_btn)
    public void onViewClicked() {
        // Every field is trimmed before checking, so input made only of spaces counts as empty.
        if (StringUtil.isEmpty(problemName.getText().toString().trim())) {
            ToastUtil.show("请输入姓名", mContext);
            return;
        }
        if (StringUtil.isNullOrEmpty(problemPhone.getText().toString().trim())) {
            ToastUtil.show("请输入联系电话", mContext);
            return;
        }

        // The phone must be exactly 11 characters after trimming before the isMobileNumber check
        // runs; for example, "12345" stops here with the same toast.
        if (problemPhone.getText().toString().trim().length() != 11) {
            ToastUtil.show("请输入正确的手机号", mContext);
            return;
        }
        if (!StringUtil.isMobileNumber(problemPhone.getText().toString().trim())) {
            ToastUtil.show("请输入正确的手机号", mContext);
            return;
        }
        // The trimmed description must be non-empty, and this is the last check before sending.
        if (StringUtil.isEmpty(problemContent.getText().toString().trim())) {
            ToastUtil.show("描述原因不能为空", mContext);
            return;
        }

        reqProblemData();
    }

    /**
     * Sends the same trimmed values that were validated, together with the user token and
     * house_id, under request code 2055.
     */
    private void reqProblemData() {

        HashMap<String, Object> maps = new HashMap<String, Object>();
        maps.put("token", UserUtil.getUserToken(mContext));
        maps.put("house_id", house_id);
        maps.put("name", problemName.getText().toString().trim());
        maps.put("mobile", problemPhone.getText().toString().trim());
        maps.put("cause", problemContent.getText().toString().trim());
        UserApi.postMethod(handler, mContext, 2055, maps, Urls.PROBLEM, this);

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_problem;
    }

}
