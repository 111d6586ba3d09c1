package com.melladex.warmHome.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.core.widget.dialog.DialogManager;

/**
 * Base of the dialogs. onCreateView returns the inflated layout (subclasses bind their views to it
 * after super returns); onInitView runs once the view exists. Messages sent to handler arrive in
 * handleMsg while the view exists.
 */
public abstract class BaseDialogFragment extends DialogFragment {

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
        setStyle(STYLE_NO_TITLE, 0);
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

    protected void hideProgress() {
        DialogManager.hideProgressDialog();
    }
}
