/*
 * Launch screen that waits 1500 ms and then routes the user. On the very first launch it clears
 * the first-time flag, sets up default push-notification behaviour and opens login. On later
 * launches it opens the tabbed main screen when a login exists, or login otherwise. Every route
 * finishes the splash so it is not left behind the next screen.
 */
package com.melladex.warmHome.ui;

import android.app.Notification;
import android.os.Bundle;
import android.os.Message;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.android.core.control.HandlerTip;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.UserUtil;

/**
 * 欢迎界面
 */
public class SplashActivity extends BaseActivity {

    /**
     * Delay before routing, in milliseconds.
     */
    private int milliseconds = 1500;

    /**
     * 界面处理消息
     */
    @Override
    protected void handleMsg(Message msg) {
        switch (msg.what) {
            case 10001:
                NewsResponse response = (NewsResponse) msg.obj;
                int tag = msg.arg1;
                break;
            case 10003:
                // On a 10003 error the progress indicator is hidden and any message carried in obj
                // is shown.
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

        super.onInitView();
        // The timer starts when the view is initialised, after the base setup has run.
        toActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_splash;
    }


    /**
     * 跳转到下一个版面
     */
    private void toActivity() {
        HandlerTip.getInstance().postDelayed(milliseconds, new HandlerTip.HandlerCallback() {
            @Override
            public void postDelayed() {
                // Leaving the splash (Back) before the delay ends opens nothing.
                if (isFinishing()) {
                    return;
                }
                // The first launch always goes to login, even if a login is stored. The flag is
                // cleared first so the next launch takes the else branch.
                if (PreferencesManager.getInstance().getFirstTime()) {
                    PreferencesManager.getInstance().setFirstTime(false);
                    UiManager.switcher(
                            mContext, LoginActivity.class);
                    BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(SplashActivity.this);
                    builder.notificationDefaults = Notification.DEFAULT_LIGHTS;
                    builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;  //设置为默认的声音、震动和闪光
                    // Registers the builder as the default for push notifications, which happens
                    // only on the first launch.
                    JPushInterface.setDefaultPushNotificationBuilder(builder);
                    finish();
                } else {

                    // On later launches the login state picks the screen: logged in opens
                    // TabsActivity, otherwise LoginActivity.
                    if (UserUtil.isLogin()) {
                        UiManager.switcher(
                                SplashActivity.this, TabsActivity.class);
                    } else {
                        UiManager.switcher(
                                SplashActivity.this, LoginActivity.class);
                    }
                    finish();
                }
            }
        });
    }
}
