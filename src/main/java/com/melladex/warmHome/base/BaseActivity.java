package com.melladex.warmHome.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alipay.sdk.app.AuthTask;
import com.android.core.AppManager;
import com.android.core.base.AbsBaseActivity;
import com.android.core.control.StatusBarUtil;
import com.android.core.control.ToastUtil;
import com.android.core.widget.dialog.DialogManager;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.UserDaoUtil;
import com.melladex.warmHome.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of every screen. onCreate sets the layout, binds the views, then calls onInitView. Every
 * message sent to handler arrives in handleMsg on the main thread.
 */
public abstract class BaseActivity extends AbsBaseActivity {

    protected Context mContext;
    protected int displayWidth;
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handleMsg(msg);
        }
    };
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayoutResource();

    protected void handleMsg(Message msg) {
    }

    protected void onInitView() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
        if (StatusBarUtil.isSupportStatusBarFontChange()) {
            // Content runs under a transparent status bar with dark icons; screens pad their top.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(getLayoutResource());
        ButterKnife.bind(this);
        onInitView();
        if (hasSubscriber(this, BaseActivity.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        disposables.dispose();
        handler.removeCallbacksAndMessages(null);
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /** Whether target's class, below base, has an EventBus @Subscribe method. */
    static boolean hasSubscriber(Object target, Class<?> base) {
        for (Class<?> c = target.getClass(); c != base; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Kept until this screen is destroyed, then disposed (which cancels its request). */
    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    /** The shared progress dialog, which DialogManager.hideProgressDialog() also closes. */
    protected void showProgress(String msg) {
        DialogManager.showProgressDialog(this, msg);
    }

    protected void hideProgress() {
        DialogManager.hideProgressDialog();
    }

    protected void showMessage(String msg) {
        ToastUtil.show(msg, this);
    }

    /** Hides the soft keyboard. */
    protected void hintKbTwo() {
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Status bar height in px. */
    protected int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** Marks the user signed in and stores it; the caller has stored the token. */
    protected void loginTrue(UserBean userBean) {
        PreferencesManager.getInstance().putBoolean("isLogin", true);
        PreferencesManager.getInstance().putLong("userIdLogin", userBean.getId());
        new UserDaoUtil().insertOrReplace(userBean);
    }

    /** Signs out: clears push alias, settings and the stored user, then opens login alone. */
    protected void loginOut() {
        JPushInterface.setAlias(this, 0, "");
        PreferencesManager.getInstance().clearAll(this);
        UserUtil.inintJiPush(this);
        new UserDaoUtil().deleteAll();
        UiManager.switcher(this, LoginActivity.class);
        AppManager.getAppManager().finishAllActivity();
    }

    /** Asks Alipay to sign in; the raw result map comes back to handler as what 2013. */
    protected void setEmpower() {
        final String authInfo = "apiname=com.alipay.account.auth&app_id=YOUR_ALIPAY_APP_ID&app_name=mc"
                + "&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get"
                + "&product_id=APP_FAST_LOGIN&scope=kuaijie&target_id=" + System.currentTimeMillis();
        final Activity activity = this;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new AuthTask(activity).authV2(authInfo, true);
                handler.obtainMessage(2013, result).sendToTarget();
            }
        }).start();
    }
}
