/*
 * Sends form POSTs and file uploads through OkGo as RxJava observables, running the request on the
 * IO scheduler and the callbacks on the main thread. Each JSON reply is parsed into a NewsResponse
 * and turned into a Message for the caller's Handler, whose what field tells the outcome. Form
 * posts report 10001 or 2010 with the NewsResponse, or 10003 with a text; uploads report 10010
 * with the returned url, or 10011 with a text. Replies signalling an expired token or a "black"
 * code show a toast and reset state instead of sending a message. onDownLoad runs an image
 * download on its own thread and reports through what 10006.
 */
package com.melladex.warmHome.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.android.core.control.ToastUtil;
import com.android.core.widget.dialog.DialogManager;
import com.melladex.warmHome.base.BaseActivity;
import com.melladex.warmHome.manager.UiManager;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.utils.GsonUtil;
import com.melladex.warmHome.utils.LogUtil;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.UserDaoUtil;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.utils.downImg.DownLoadImageService;
import com.melladex.warmHome.utils.downImg.ImageDownLoadCallBack;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.convert.StringConvert;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okrx2.adapter.ObservableResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class UserApi {

    /**
     * Reused by the callbacks of postMethod and uploadFile. Each callback assigns it and sends it
     * at once on the main thread, so no message is held between calls.
     */
    static Message msg_;

    /**
     * @param callbackKey 收到消息后判断此键值
     */
    public static void postMethod(final Handler handler, final Context context,
                                  final int callbackKey, Map params, final String urls,
                                  final BaseActivity activity) {
        // Each key and value is sent as text through toString, so values must be non-null; for
        // example, {page=2} is posted as page=2.
        HttpParams httpParams = new HttpParams();
        // A null map becomes an empty one, so the request goes out with no form fields.
        if (params == null) {
            params=new HashMap<>();
        }
        if (params != null) {
            for (Object key : params.keySet()) {
                httpParams.put(key.toString(),
                        params.get(key).toString());
            }
        }
        // Tagged with the activity so OkGo can cancel requests by that tag. StringConvert reads
        // the body as text, and ObservableResponse defers the call until subscribe.
        OkGo.<String>post(urls).tag(activity).params(httpParams).converter(new StringConvert()).adapt(new ObservableResponse<String>())
                //在io线程中发起请求
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        // Runs on subscription, before the request is made; activity must not be
                        // null or subscribing fails here.
                        activity.addDisposable(disposable);
                    }
                })
                //观察者在主线程中,用于更新UI
                .observeOn(AndroidSchedulers.mainThread())
                //数据回调
                .subscribe(new Observer<Response<String>>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                        NewsResponse result=new NewsResponse();
                        try {
                            // Anything thrown while parsing or in the branches below lands in the
                            // outer catch and becomes a 10003 message.
                            result = GsonUtil.getObject(response.body().toString(), NewsResponse.class);
                            LogUtil.showLog("result" + urls, "result--->" + result);
                            if (result != null) {
                                // Code "0" means success: what 10001 carries the whole
                                // NewsResponse whether or not data is present.
                                if (result.getError_code().equals("0")) {
                                    if (result.data != null) {
                                        try {
                                            result.setData(result.data);
                                            LogUtil.showLog("result.data--->" + urls, "result--->" + urls + ",data--->" + result.getData().toString());
                                            msg_ = handler.obtainMessage(10001, result);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            msg_ = handler.obtainMessage(10001, result);
                                        }
                                    } else {
                                        msg_ = handler.obtainMessage(10001, result);
                                    }
                                } else if (result.getError_code().equals("10002")
                                        || result.getError_code().equals("10002")) {
                                    ToastUtil.show("token\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", context);
                                    if (UserUtil.isLogin()) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("loginFlag", 1);
                                        UiManager.switcher(context, map, LoginActivity.class);
                                    }
                                    PreferencesManager.getInstance().putBoolean("isLogin", false);
                                    UserUtil.inintJiPush(context);
                                    new UserDaoUtil().deleteAll();
                                    return;
                                } else if (result.getError_code().equals("black")
                                        && result.getStatusCode().equals("200")) {
                                    if (result.getMessage() != null) {
                                        ToastUtil.show(result.getMessage());
                                    } else {
                                        ToastUtil.show("\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                                    }
                                    UserUtil.inintJiPush(context);
                                    return;
                                } else if (result.getError_code().equals("10004")) {
                                    // Code 10004 goes out as what 2010 with the NewsResponse, so
                                    // callers can treat it apart from other failures.
                                    msg_ = handler.obtainMessage(2010, result);
                                } else {
                                    msg_ = handler.obtainMessage(10003, result.getMsg() != null ? result.getMsg() : "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                                }
                            } else {
                                msg_ = handler.obtainMessage(10003, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                            }
                        } catch (Exception e) {
                            msg_ = handler.obtainMessage(10003, "\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
                        }
                        // arg1 carries the caller's key so one Handler can tell replies apart. For
                        // example, two successful calls with keys 1 and 2 both arrive as what
                        // 10001, with arg1 1 and 2.
                        msg_.arg1 = callbackKey;
                        msg_.sendToTarget();
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        e.printStackTrace();
                        String data = "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5";
                        // A message containing "Failed to connect to" gets a fixed
                        // network-settings text. Any other error sends its own message, or the
                        // fallback if it has none. Both go out as what 10003 with the caller's
                        // key.
                        if (e.getMessage() != null && e.getMessage().contains("Failed to connect to")) {
                            data = "\u8bf7\u68c0\u67e5\u7f51\u7edc\u8bbe\u7f6e";
                            msg_ = handler.obtainMessage(10003, data);
                            msg_.arg1 = callbackKey;
                            msg_.sendToTarget();
                        } else {
                            if (e.getMessage() != null) {
                                data = e.getMessage();
                            }
                            msg_ = handler.obtainMessage(10003, data);
                            msg_.arg1 = callbackKey;
                            msg_.sendToTarget();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs only when the stream ends without error; onError ends the stream
                        // without calling this, so the progress dialog is not hidden on that path
                        // here.
                        DialogManager.hideProgressDialog();
                    }
                });
    }

    public static void uploadFile(final Context mContext, final String urls, ArrayList<File> files, final Handler handler, BaseActivity activity) {
        // Tagged with the context. It sends the stored user token as token and every file under
        // the single key image.
        OkGo.<String>post(urls).tag(mContext)
                .params("token", UserUtil.getUserToken(mContext))
                .addFileParams("image", files)
                .converter(new StringConvert()).adapt(new ObservableResponse<String>())
                //在io线程中发起请求
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@io.reactivex.annotations.NonNull Disposable disposable) throws Exception {
                        activity.addDisposable(disposable);
                    }
                })
                //观察者在主线程中,用于更新UI
                .observeOn(AndroidSchedulers.mainThread())
                //数据回调
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Response<String>>() {
            @Override
            public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

            }

            @Override
            public void onNext(@io.reactivex.annotations.NonNull Response<String> response) {
                NewsResponse result=new NewsResponse();
                try {
                    result = GsonUtil.getObject(response.body().toString(), NewsResponse.class);
                    LogUtil.showLog("result" + urls, "result--->" + result);
                    if (result != null) {
                        // Upload replies are checked through getError, not getError_code. Code "0"
                        // sends what 10010 with the reply's url field as obj.
                        if (result.getError().equals("0")) {
                            msg_ = handler.obtainMessage(10010, result.url);
                        } else if (result.getError().equals("1004")) {
                            ToastUtil.show("token\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55", mContext);
                            if (UserUtil.isLogin()) {
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("loginFlag", 1);
                                UiManager.switcher(mContext, map, LoginActivity.class);
                            }
                            PreferencesManager.getInstance().putBoolean("isLogin", false);
                            new UserDaoUtil().deleteAll();
                            return;
                        } else if (result.getError().equals("black")
                                && result.getStatusCode().equals("200")) {
                            if (result.getMessage() != null) {
                                ToastUtil.show(result.getMessage());
                            } else {
                                ToastUtil.show("\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                            }
                            UserUtil.inintJiPush(mContext);
                            return;
                        } else {
                            msg_ = handler.obtainMessage(10011, result.getMsg() != null ? result.getMsg() : "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                        }
                    } else {
                        msg_ = handler.obtainMessage(10011, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                    }
                } catch (Exception e) {
                    msg_ = handler.obtainMessage(10011, "\u62b1\u6b49\uff0c\u52a0\u8f7d\u5931\u8d25\uff0c\u8bf7\u7a0d\u5019\u518d\u8bd5");
                }
                // arg1 is never set here, so callers tell uploads apart only by what 10010 or
                // 10011.
                msg_.sendToTarget();
            }

            @Override
            public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                e.printStackTrace();
                if (e != null) {
                    // Errors go out as what 10011 with the exception's message, or the fallback
                    // text when it has none.
                    msg_ = handler.obtainMessage(10011, e.getMessage() != null ?
                            e.getMessage() : "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                    msg_.sendToTarget();
                } else {
                    msg_ = handler.obtainMessage(10011, "\u6682\u65e0\u6570\u636e\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u7a0d\u5019\u518d\u8bd5");
                    msg_.sendToTarget();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 下载文件
     */
    public static void onDownLoad(Context context, String url, final Handler handler) {
        // Each outcome reaches the handler one second later as what 10006. arg1 is 1 for success,
        // with either a file or a bitmap, and 2 for failure; the message carries neither the file
        // nor the bitmap.
        DownLoadImageService service = new DownLoadImageService(context, url,
                new ImageDownLoadCallBack() {

                    @Override
                    public void onDownLoadSuccess(File file) {
                        Message msg = new Message();
                        msg.what = 10006;
                        msg.arg1 = 1;
                        handler.sendMessageDelayed(msg, 1000);
                    }

                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                        Message msg = new Message();
                        msg.what = 10006;
                        msg.arg1 = 1;
                        handler.sendMessageDelayed(msg, 1000);
                    }

                    @Override
                    public void onDownLoadFailed() {
                        Message msg = new Message();
                        msg.what = 10006;
                        msg.arg1 = 2;
                        handler.sendMessageDelayed(msg, 1000);
                    }
                });
        // Nothing keeps or cancels this thread. The handler's own looper decides which thread
        // receives the delayed messages.
        new Thread(service).start();
    }
}
