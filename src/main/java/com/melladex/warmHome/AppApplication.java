/*
 * Sets up process-wide services at startup and exposes some of them through static accessors.
 * onCreate stores the instance and then runs four steps in order. It builds the storage paths in
 * Contents and creates their folders, starts JPush, opens the greenDAO database and keeps its
 * session, and initializes Umeng analytics together with the WeChat keys. A static initializer
 * runs when the class loads, before onCreate, and installs default header and footer builders for
 * every SmartRefreshLayout. The class also keeps a list of activities that callers add and finish
 * through it.
 */
package com.melladex.warmHome;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.melladex.warmHome.greendao.DaoMaster;
import com.melladex.warmHome.greendao.DaoSession;
import com.melladex.warmHome.utils.Contents;
import com.melladex.warmHome.utils.FileUtils;
import com.melladex.warmHome.utils.StorageUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AppApplication extends MultiDexApplication {

    /**
     * Set in onCreate to the framework-created Application, so static callers can reach it.
     */
    private static AppApplication ourInstance;

    public AppApplication() {
    }

    /**
     * Returns the instance that onCreate stored. It builds an object itself only if called before
     * onCreate has run, and onCreate later replaces that object.
     */
    public synchronized static AppApplication getInstance() {
        if (ourInstance == null) {
            ourInstance = new AppApplication();
        }
        return ourInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ourInstance = this;
        initDir();
        initJPush();
        setupDatabase();
        initUmeng();
    }
    //设置全局的Header构建器
    static {
        // Runs once when the class loads, before any screen inflates a SmartRefreshLayout, so
        // every layout created afterwards gets these builders unless it sets its own.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            @NonNull
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.setPrimaryColorsId(R.color.transparent, android.R.color.darker_gray);//全局设置主题颜色
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);//指定为平移
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            @NonNull
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });
    }

    private void initUmeng() {
        // The channel is fixed to umeng and the push secret is empty. Logging, crash capture and
        // encrypted upload are then switched on, and the WeChat keys are registered last.
        UMConfigure.init(this,"YOUR_UMENG_APP_KEY","umeng",UMConfigure.DEVICE_TYPE_PHONE,"");
        UMConfigure.setLogEnabled(true);
        MobclickAgent.setCatchUncaughtExceptions(true);
        UMConfigure.setEncryptEnabled(true);
        initConfig();
    }

    public void initConfig() {
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID",  "YOUR_WECHAT_APP_SECRET");
    }

    /**
     * Head markup for HTML shown in WebViews. The viewport pins the scale at 1.0 and turns off
     * user zoom, and the style zeroes body spacing and stretches images and paragraphs to full
     * width.
     */
    public static final String webviewContentHead = "<head>" +
            "<meta name='viewport' " +
            "content='width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no'/>" +
            "<meta http-equiv='content-type' content='text/html; charset=UTF-8'>" +
            "<meta charset='utf-8'>" +
            "<meta name='apple-mobile-web-app-capable' content='yes'>" +
            "<meta name='apple-touch-fullscreen' content='yes'>" +
            "<meta name='apple-mobile-web-app-status-bar-style' content='black'>" +
            "<meta name='format-detection' content='telephone=no'>" +
            "<meta name='format-detection' content='address=no'>" +
            "<style type='text/css'>" +
            "body{margin: 0px 0;padding: 0px 0;}" +
            " img{display: block;margin: 0px 0;data-height:435;padding: 0px 0; width: 100%; height:auto;}" +
            " p{display: block;margin: 0px 0;" +
            "data-height:435;padding: 0px 0; width: 100%;}" +
            "</style>" +
            "</head>";



    /**
     * Uses external storage when StorageUtil reports it available, otherwise the app's private
     * files directory. For example, with an external root of /storage/emulated/0, ROOT_PATH
     * becomes /storage/emulated/0/exclusive/ and TEMP_PIC_PATH becomes
     * /storage/emulated/0/exclusive/temp_pic/.
     */
    public void initDir() {
        if (StorageUtil.externalMemoryAvailable()) {
            Contents.ROOT_PATH = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + "/exclusive/";
            Contents.TEMP_PIC_PATH = Contents.ROOT_PATH + "temp_pic/";
            Contents.TEMP_FILE_PATH = Contents.ROOT_PATH + "temp_file/";
            Contents.CENTER_FILE = Contents.ROOT_PATH + "middle_file/";
            Contents.CENTER_WEBVIEW = Contents.ROOT_PATH + "webview_file/";
        } else {
            Contents.ROOT_PATH = getApplicationContext().getFilesDir()
                    .getAbsolutePath() + "/";
            Contents.TEMP_PIC_PATH = Contents.ROOT_PATH + "temp_pic/";
            Contents.TEMP_FILE_PATH = Contents.ROOT_PATH + "temp_file/";
            Contents.CENTER_FILE = Contents.ROOT_PATH + "middle_file/";
            Contents.CENTER_WEBVIEW = Contents.ROOT_PATH + "webview_file/";
        }
        // The root is created before its subfolders. CENTER_FILE gets a path, but this method does
        // not create its folder.
        FileUtils.createPath(Contents.ROOT_PATH);
        FileUtils.createPath(Contents.TEMP_PIC_PATH);
        FileUtils.createPath(Contents.TEMP_FILE_PATH);
        FileUtils.createPath(Contents.CENTER_WEBVIEW);
    }

    /**
     * 判断是否主进程
     */
    public boolean isMainProcess() {
        // Finds this process's entry by pid and reports whether its name equals the package name,
        // which is the main process's default name. Returns false when no entry matches the pid.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return getApplicationInfo().packageName.equals(appProcess.processName);
            }
        }
        return false;
    }

    // 设置开启JPush推送
    private void initJPush() {
        // 设置开启日志
        JPushInterface.setDebugMode(true);
        // 初始化 JPush
        JPushInterface.init(this);
        String registrationID = JPushInterface.getRegistrationID(this);
        Log.d("PushService",registrationID);
    }

    /**
     * Filled only by setupDatabase during onCreate, so getDaoInstant returns null before that.
     */
    private static DaoSession daoSession;

    private void setupDatabase() {
        // greenDAO's DevOpenHelper drops and recreates all tables when the schema version rises,
        // so data in app.db does not survive such upgrades.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "app.db", null);
        SQLiteDatabase db = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(db);
        daoSession = daoMaster.newSession();
    }

    public static DaoSession getDaoInstant() {
        return daoSession;
    }
    /**
     * Removes the activity from the list first. It calls finish only if the activity is not
     * already finishing, so one that finished itself is just dropped.
     */
    public void finishActivity(Activity activity) {
        if (activities != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
    public void addActivity(Activity activity) {
        if (activities != null) {
            activities.add(activity);
        }
    }
    private List<Activity> activities = new ArrayList<>();
    public static Set<String> setClassName=new HashSet<>();
}
