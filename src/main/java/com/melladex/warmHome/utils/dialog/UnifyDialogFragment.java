/*
 * One dialog is reused for several result and prompt messages, chosen by the "type" and "status"
 * arguments read in onCreate. Type 1 reports the identity check, type 2 the state of a house
 * check, and type 3 either a real-name prompt or a coupon notice. onInitView sets the image and
 * texts and, for failures, swaps the single button for a cancel/submit pair. onViewClicked either
 * reports the type to the host through OnSelectListener or opens another screen via UiManager, and
 * each handled click dismisses the dialog.
 */
package com.melladex.warmHome.utils.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseDialogFragment;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.ui.AddHouseActivity;
import com.melladex.warmHome.ui.AuthenticationActivity;
import com.melladex.warmHome.ui.ProblemActivity;
import com.melladex.warmHome.utils.StringUtil;

import java.util.HashMap;

public class UnifyDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_close)
    ImageView dialogClose;
    @BindView(R.id.dialog_img)
    ImageView dialogImg;
    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.dialog_content)
    TextView dialogContent;
    @BindView(R.id.dialog_btn)
    TextView dialogBtn;
    @BindView(R.id.dialog_content_layout)
    LinearLayout dialogContentLayout;
    @BindView(R.id.dialog_cancel)
    TextView dialogCancel;
    @BindView(R.id.dialog_submit)
    TextView dialogSubmit;
    @BindView(R.id.dialog_btn_layout)
    LinearLayout dialogBtnLayout;

    /**
     * house_id and id are read only for type 2, and content only for status 0; unread fields stay
     * 0 or null.
     */
    private int type,status,house_id,id;
    private String content;

    public UnifyDialogFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("type");
            status = bundle.getInt("status");
            if (status == 0) {//认证失败
                content = bundle.getString("content");
            }
            // For type 2, house_id is later passed to ProblemActivity and id to AddHouseActivity.
            if (type == 2){
                house_id = bundle.getInt("house_id");
                id = bundle.getInt("id");
            }
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_unify;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    protected void onInitView() {
        // A type or status outside the listed cases changes nothing, so the views stay as
        // inflated.
        if (type == 1){
            switch (status){
                case 1://认证成功
                    dialogImg.setImageResource(R.mipmap.icon_real_name);
                    dialogTitle.setText("恭喜您，认证成功");
                    dialogBtn.setText("我知道了");
                    break;
                case 0://认证失败
                    // A failure offers two actions, so the button row is shown and the single
                    // button hidden. House statuses 2 and 3 use the same pair.
                    dialogBtnLayout.setVisibility(View.VISIBLE);
                    dialogBtn.setVisibility(View.GONE);
                    dialogImg.setImageResource(R.mipmap.icon_real_name_failed);
                    dialogTitle.setText("身份验证失败");
                    // Text from the "content" argument takes priority; an empty or missing value
                    // falls back to the fixed message.
                    if (!StringUtil.isEmpty(content)){
                        dialogContent.setText(content);
                    }else {
                        dialogContent.setText("您的身份验证失败，请核对后重新提交");
                    }
                    break;
            }
        }else if (type == 2){
            switch (status){
                case 1://待审核
                    dialogContentLayout.setVisibility(View.VISIBLE);
                    dialogImg.setImageResource(R.mipmap.icon_house_checked);
                    dialogTitle.setText("提交成功，等待管理员审核");
                    dialogContent.setText("审核结果会通知到您的手机上");
                    dialogBtn.setText("我知道了");
                    break;
                case 2://未认证
                    dialogContentLayout.setVisibility(View.VISIBLE);
                    dialogBtnLayout.setVisibility(View.VISIBLE);
                    dialogBtn.setVisibility(View.GONE);
                    dialogImg.setImageResource(R.mipmap.icon_real_name_failed);
                    dialogTitle.setText("未认证");
                    dialogCancel.setText("问题反馈");
                    // Cancel gets its own text color and background, unlike submit.
                    dialogCancel.setTextColor(Color.parseColor("#ff4500"));
                    dialogCancel.setBackgroundResource(R.drawable.shape_house_bg);
                    dialogSubmit.setText("重新认证");
                    dialogContent.setText("此房产未认证，是否提交认证");
                    break;
                case 3://认证失败
                    dialogContentLayout.setVisibility(View.VISIBLE);
                    dialogBtnLayout.setVisibility(View.VISIBLE);
                    dialogBtn.setVisibility(View.GONE);
                    dialogImg.setImageResource(R.mipmap.icon_real_name_failed);
                    dialogTitle.setText("房产认证失败");
                    dialogCancel.setText("问题反馈");
                    dialogCancel.setTextColor(Color.parseColor("#ff4500"));
                    dialogCancel.setBackgroundResource(R.drawable.shape_house_bg);
                    dialogSubmit.setText("重新认证");
                    dialogContent.setText("您的房产认证信息错误，请核对后再次认证");
                    break;
                case 4://认证成功
                    dialogContentLayout.setVisibility(View.GONE);
                    dialogImg.setImageResource(R.mipmap.icon_house_checked);
                    dialogTitle.setText("认证成功");
                    dialogContent.setText("审核通过，认证成功");
                    dialogBtn.setText("我知道了");
                    break;
            }
        }else if (type == 3){
            // Status 1 offers the real-name check; any other status, including 0, shows the coupon
            // notice.
            if (status == 1){
                dialogImg.setImageResource(R.mipmap.icon_real_name);
                dialogTitle.setText("实名认证");
                dialogContent.setText("添加实名认证，可免水桶押金");
                dialogBtn.setText("我要免押金");
            }else {
                dialogImg.setImageResource(R.mipmap.icon_coupon_get);
                dialogTitle.setText("恭喜您领取成功");
                dialogContent.setText("请在“我的”页面-“我的卡券”中查看");
                dialogBtn.setText("我知道了");
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_close, R.id.dialog_btn, R.id.dialog_cancel,R.id.dialog_submit})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.dialog_close:
                // Close always reports the type to the listener before dismissing, so a listener
                // must be set for every type.
                mOnSelectListener.mOnSelectListener(type);
                dismiss();
                break;
            case R.id.dialog_btn:
                // Only the type 3 real-name prompt opens AuthenticationActivity directly; every
                // other single-button case hands the type back to the listener instead.
                if (type == 3 && status==1){
                    UiManager.switcher(mContext,AuthenticationActivity.class);
                }else {
                    mOnSelectListener.mOnSelectListener(type);
                }
                dismiss();
                break;
            case R.id.dialog_cancel:
                // For a house dialog, cancel opens problem feedback for house_id; in other types
                // it only dismisses.
                if (type == 2){//房屋反馈
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("house_id",house_id);
                    UiManager.switcher(mContext, params,ProblemActivity.class);
                }
                dismiss();
                break;
            case R.id.dialog_submit:
                // Type 2 reopens AddHouseActivity with the id argument in the params map. Type 1
                // with status 0 only closes. Any other combination opens AuthenticationActivity.
                if (type == 2){//重新提交
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("id",id);
                    UiManager.switcher(mContext, params,AddHouseActivity.class);
                }else if (type == 1 && status==0){
                    // failed identity check: only close the dialog
                }else {
                    UiManager.switcher(mContext, AuthenticationActivity.class);
                }
                dismiss();
                break;
        }
    }

    private OnSelectListener mOnSelectListener;

    /**
     * Must be called before close or the single button can be pressed, since both call the
     * listener directly.
     */
    public void setOnSelectListener(OnSelectListener mOnSelectListener) {
        this.mOnSelectListener = mOnSelectListener;
    }

    /**
     * Receives the dialog's type when the user closes it, or presses the single button outside the
     * type 3 real-name prompt.
     */
    public interface OnSelectListener {
        void mOnSelectListener(int type);
    }

}
