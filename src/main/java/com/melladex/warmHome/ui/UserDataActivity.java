/*
 * Shows the user's profile (avatar, nickname, masked account and real-name status) and sends edits
 * to other screens or to the server. Each resume posts a user-info request (code 2001), and its
 * reply fills userBean and the views. Tapping the avatar opens the image picker; the chosen image
 * is shown at once and uploaded, and the returned URL is saved with a 2002 request. Success on
 * that request triggers a fresh 2001 fetch. All network replies come back through the shared
 * handler into handleMsg, keyed by what and arg1.
 */
package com.melladex.warmHome.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.Glides;
import com.android.core.control.ScreenUtil;
import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.StringUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.GlideImageLoader;
import com.melladex.warmHome.widget.MyTitleView;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class UserDataActivity extends BaseActivity {

    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.user_header)
    ImageView userHeader;
    @BindView(R.id.user_nick_txt)
    TextView userNickTxt;
    @BindView(R.id.user_more_one)
    ImageView userMoreOne;
    @BindView(R.id.user_nick_layout)
    RelativeLayout userNickLayout;
    @BindView(R.id.user_account_txt)
    TextView userAccountTxt;
    @BindView(R.id.user_more_two)
    ImageView userMoreTwo;
    @BindView(R.id.user_authentication_txt)
    TextView userAuthenticationTxt;
    @BindView(R.id.user_more_three)
    ImageView userMoreThree;
    @BindView(R.id.user_authentication_layout)
    RelativeLayout userAuthenticationLayout;
    @BindView(R.id.user_real_name)
    ImageView userRealName;
    @BindView(R.id.user_authentication_no)
    TextView userAuthenticationNo;
    @BindView(R.id.user_authentication_success_layout)
    RelativeLayout userAuthenticationSuccessLayout;

    /**
     * Latest user info from a 2001 reply, null until the first one arrives. While it is null, the
     * nickname screen gets no current value and the status row ignores taps.
     */
    private UserBean userBean;

    /**
     * Taken from ImagePicker's shared instance on the first avatar tap, then reused. Its settings
     * are applied again on every tap before the picker opens.
     */
    private ImagePicker imagePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_user_data;
    }

    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            // request succeeded; arg1 is the request code passed to postMethod
            case 10001:
                NewsResponse newsResponse = (NewsResponse) msg.obj;
                // The spinner is hidden on every success, and the 2002 branch shows it again while
                // the refreshed user info loads.
                hideProgress();
                switch (msg.arg1) {
                    case 2001:
                        userBean = GsonUtil.getObject(newsResponse.getData(), UserBean.class);
                        setUserView();
                        break;
                    // The new avatar URL has been saved, so user info is fetched again to show the
                    // server's copy.
                    case 2002:
                        getUserInfo();
                        ToastUtil.show("修改成功！", mContext);
                        showProgress("");
                        break;
                }
                break;
            // request failed
            case 10003:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                switch (msg.arg1) {}
                break;
            // image uploaded; obj holds the uploaded image url
            case 10010:
                String url = msg.obj.toString();
                // An empty URL counts as a failed upload and stops the chain before any 2002
                // request is sent.
                if (StringUtil.isNullOrEmpty(url)) {
                    hideProgress();
                    showMessage("上传失败");
                    return;
                }

                // Saving the URL posts request 2002, which is handled in the success branch above.
                setUserHeader(url);
                break;
            // image upload failed
            case 10011:
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                break;
        }
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        showProgress("");
        // displayWidth is set here so the avatar picker can size its square crop from it later.
        this.displayWidth = ScreenUtil.getScreenWidth(mContext);
        topTitle.setTitle("我的资料");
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
    protected void onResume() {
        super.onResume();
        getUserInfo();
    }

    private void setUserView() {
        if (userBean == null) {
            return;
        }

        Glides.getInstance().loadCircle(mContext, userBean.getHeadimg(), userHeader, R.mipmap.default_header);

        if (!StringUtil.isNullOrEmpty(userBean.getUsername())) {
            String phone = userBean.getUsername();
            // Accounts longer than 10 characters are masked to their first and last four
            // characters, so 12345678901 becomes 1234****8901.
            if (phone != null && phone.length() > 10) {
                phone = phone.substring(0, 4) + "****" + phone.substring(phone.length() - 4, phone.length());
            }
            if (phone != null) {
                userAccountTxt.setText(phone);
            } else {
                userAccountTxt.setText("");
            }
        } else {
            userAccountTxt.setText("");
        }

        userNickTxt.setText(StringUtil.isNullOrEmpty(userBean.getNickname()) ? "未设置" : userBean.getNickname());
        // Only is_auth values 0, 1 and 2 change the status row; any other value leaves the text
        // and arrow as the layout or the previous refresh set them. The arrow is hidden only when
        // the value is 0.
        if (userBean.getIs_auth() == 0) { //未认证
            userAuthenticationTxt.setText("未实名认证");
            userMoreThree.setVisibility(View.INVISIBLE);
        } else if (userBean.getIs_auth() == 1) { //已认证
            userAuthenticationTxt.setText("已实名认证");
            userMoreThree.setVisibility(View.VISIBLE);
        } else if (userBean.getIs_auth() == 2) { //认证失败
            userAuthenticationTxt.setText("实名认证失败");
            userMoreThree.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.user_header, R.id.user_nick_layout, R.id.user_authentication_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_header:
                if (imagePicker == null) {
                    imagePicker = ImagePicker.getInstance();
                }
                imagePicker.setImageLoader(new GlideImageLoader());
                imagePicker.setShowCamera(true);
                // One image with a square crop, which the picker makes only in single mode. Focus
                // and output both use the screen width, e.g. 1080x1080 on a 1080-pixel-wide screen.
                imagePicker.setSelectLimit(1);
                imagePicker.setCrop(true);
                imagePicker.setMultiMode(false);
                imagePicker.setFocusHeight(displayWidth);
                imagePicker.setFocusWidth(displayWidth);
                imagePicker.setOutPutX(displayWidth);
                imagePicker.setOutPutY(displayWidth);
                // The result returns to onActivityResult under request code 100, the only code
                // that handler accepts.
                Intent intent = new Intent(getApplicationContext(), ImageGridActivity.class);
                startActivityForResult(intent, 100);

                break;
            case R.id.user_nick_layout:
                // The current nickname is passed under the key content; with no user info yet, the
                // map stays empty.
                HashMap<String, Object> map = new HashMap<String, Object>();
                if (userBean != null) {
                    map.put("content", userBean.getNickname());
                }
                UiManager.switcher(mContext, map, UpdateDataActivity.class);
                break;
            case R.id.user_authentication_layout:
                if (userBean == null) {
                    break;
                }
                // Values 0 and 2 both open AuthenticationActivity, 1 opens IdentityActivity, and
                // any other value does nothing.
                if (userBean.getIs_auth() == 0) { //未认证
                    UiManager.switcher(mContext, AuthenticationActivity.class);
                } else if (userBean.getIs_auth() == 1) { //已认证
                    UiManager.switcher(mContext, IdentityActivity.class);
                } else if (userBean.getIs_auth() == 2) { //认证失败
                    UiManager.switcher(mContext, AuthenticationActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The image picker returned selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            // Only such a result for request 100 is handled, and only the first selected image is
            // used.
            if (null != data && requestCode == 100) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images != null && images.size() > 0) {
                    // The picked image appears in the avatar at once from its local path, before
                    // the upload finishes. The 10010 or 10011 message reports the outcome.
                    Glides.getInstance().loadCircle(mContext, images.get(0).path, userHeader, R.mipmap.default_header);
                    ArrayList<File> files = new ArrayList<>();
                    files.add(new File(images.get(0).path));
                    showProgress("正在上传图片");
                    // uploadFile gets no request code, so its result is told apart by the what
                    // values 10010 and 10011 in handleMsg.
                    UserApi.uploadFile(mContext, Urls.SAVE_IMG, files, handler, (BaseActivity) mContext);
                }
            } else {
                // Reached when the picker reported items but data is null or the request code is
                // not 100.
                ToastUtil.show("未获取到图片", mContext);
            }
        }
    }

    /**
     * Posts the stored token with code 2001; this runs on every resume and after each successful
     * avatar save.
     */
    private void getUserInfo() {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", UserUtil.getUserToken(mContext));
        UserApi.postMethod(handler, mContext, 2001, requestMap, Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * Sends the uploaded image URL as headimg together with the token, under code 2002.
     */
    private void setUserHeader(String url) {
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("token", UserUtil.getUserToken(mContext));
        requestMap.put("headimg", url);
        UserApi.postMethod(handler, mContext, 2002, requestMap, Urls.SETUSER, (BaseActivity) mContext);
    }
}
