/*
 * Settings screen. On setup it requests the base app config and the user's profile, and fills the
 * service phone number from the config. Replies arrive in handleMsg: msg.what 10001 marks a
 * result, and arg1 is matched against the request codes this class passes to UserApi.postMethod
 * (1001 config, 2001 user info, 2002 user update). msg.what 10003 carries an error to show. Taps
 * open the password screen or the system app-details page, or, once the config has loaded, ask for
 * permissions and then phone the config's number.
 */
package com.melladex.warmHome.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.core.control.ToastUtil;
import com.melladex.warmHome.R;
import com.melladex.warmHome.api.UserApi;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.model.SystemParamBean;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.Urls;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.HashMap;
import java.util.List;

public class SettingActivity extends BaseActivity{


    @BindView(R.id.top_title)
    MyTitleView topTitle;
    @BindView(R.id.setting_password_txt)
    TextView settingPasswordTxt;
    @BindView(R.id.user_more_two)
    ImageView userMoreTwo;
    @BindView(R.id.setting_password_layout)
    RelativeLayout settingPasswordLayout;
    @BindView(R.id.setting_phone)
    TextView settingPhone;
    @BindView(R.id.setting_message_layout)
    RelativeLayout settingMessageLayout;

    /**
     * Filled from the 2001 reply and null until that reply arrives.
     */
    private UserBean userBean;
    /**
     * Set from the 1001 reply. The phone tap does nothing while this is null, and the call reads
     * its mobile number.
     */
    private SystemParamBean paramBean;
    private int isAccept;

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_setting;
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
                int tag = msg.arg1;
                switch (tag) {
                    case 2001:
                        userBean = GsonUtil.getObject(response.getData(), UserBean.class);
                        break;

                    case 1001:
                        paramBean = GsonUtil.getObject(response.getData(), SystemParamBean.class);
                        // Only a non-null bean updates the label; otherwise the label keeps its
                        // previous text.
                        if(paramBean != null){
                            settingPhone.setText(paramBean.getMobile());
                        }
                        break;

                    case 2002:
                        // After an update succeeds, the profile is fetched again so userBean
                        // reflects the change, and a success toast is shown.
                        getUserInfo();
                        ToastUtil.show("修改成功！",mContext);
                        showProgress("");

                        break;
                }
                break;
            case 10003:
                // On the error path the progress indicator is hidden before the message is shown.
                hideProgress();
                if (msg.obj != null) {
                    showMessage(msg.obj.toString());
                }
                int errTag = msg.arg1;
                break;
        }
    }

    @Override
    protected void onInitView() {
        topTitle.setTitle("设置");
        topTitle.setBgColor(3, this);
        topTitle.setLeftBackGround(R.mipmap.icon_left_back);
        topTitle.setLeftBtnListener(new MyTitleView.LeftBtnListener() {
            @Override
            public void onLeftBtnClick() {
                finish();
            }
        });

        // Each reply is handled by its own arg1 case, so neither request depends on the other's
        // result.
        getAppBaseConfig();
        getUserInfo();

    }

    @OnClick({R.id.setting_password_layout,R.id.setting_message_layout, R.id.setting_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_password_layout:
                UiManager.switcher(mContext, UpdatePasswordActivity.class);
                break;

            case R.id.setting_message_layout:
                getAppDetailSettingIntent(mContext);
                break;

            case R.id.setting_phone:
                // A tap before the config arrives is ignored, because the call needs paramBean's
                // number.
                if (paramBean != null) {
                    checkPermission();
                }

                break;

        }
    }

    /**
     * Builds an intent to this app's page in system settings. API 9 and newer use
     * ACTION_APPLICATION_DETAILS_SETTINGS with a package: URI for this package. API 8 and older
     * target the settings app's InstalledAppDetails component and pass the package name as an
     * extra. The two version checks together cover every SDK level.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);
    }

    /**
     * Requests CALL_PHONE and WRITE_EXTERNAL_STORAGE in one request. When the grant callback runs,
     * the config number is dialed directly with ACTION_CALL. Otherwise a toast asks the user to
     * grant access.
     */
    private void checkPermission() {
        Acp.getInstance(mContext).request(new AcpOptions.Builder()
                .setPermissions(Manifest.permission.CALL_PHONE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .build(), new AcpListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                // The tel: URI is built from the config number, so mobile 4001234567 gives
                // tel:4001234567.
                intent.setData(Uri.parse("tel:" + paramBean.getMobile()));
                startActivity(intent);
            }


            @Override
            public void onDenied(List<String> permissions) {
                Toast.makeText(mContext, "请授权,否则无法拨打电话", Toast.LENGTH_SHORT).show();
            }


        });

    }


    private void reqMessageOnOff() {
        HashMap map = new HashMap();
        map.put("token", UserUtil.getUserToken(mContext));
        map.put("is_accept", isAccept);
        UserApi.postMethod(handler, mContext, 2002, map,
                Urls.SETUSER, (BaseActivity) mContext);
    }


    /**
     * Posts the stored token to the user-info endpoint under request code 2001, and the reply sets
     * userBean in handleMsg.
     */
    private void getUserInfo() {
        HashMap map = new HashMap();
        map.put("token", UserUtil.getUserToken(mContext));
        UserApi.postMethod(handler, mContext, 2001, map,
                Urls.USERINFO, (BaseActivity) mContext);
    }

    /**
     * The base config request takes no parameters, so the map is null; the reply comes back under
     * code 1001.
     */
    private void getAppBaseConfig() {
        UserApi.postMethod(handler, mContext, 1001, null,
                Urls.BASE_CONFIG, (BaseActivity) mContext);
    }


}
