package com.melladex.warmHome.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.core.control.ToastUtil;
import com.android.core.widget.dialog.DialogManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tab and list fragments. onCreateView returns the inflated layout (subclasses bind
 * their views to it after super returns); onInitView runs once the view exists. Messages sent to
 * handler arrive in handleMsg while the view exists and are dropped after.
 */
public abstract class BaseFragment extends Fragment {

    /** The host activity, set in onAttach. */
    protected Context mContext;
    protected Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (getView() != null) {
                handleMsg(msg);
            }
        }
    };

    protected abstract int getLayoutResource();

    protected void handleMsg(Message msg) {
    }

    protected void onInitView() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (BaseActivity.hasSubscriber(this, BaseFragment.class)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResource(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView();
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    protected void hideProgress() {
        DialogManager.hideProgressDialog();
    }

    protected void showMessage(String msg) {
        ToastUtil.show(msg, mContext);
    }

    /** Status bar height in px, as the host screen measures it. */
    protected int getStatusBarHeight() {
        return ((BaseActivity) getActivity()).getStatusBarHeight();
    }
}
