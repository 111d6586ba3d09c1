/*
 * Shows an agreement dialog with a title, a WebView and a confirm button, bound through
 * ButterKnife when the view is created and released when it is destroyed. Pressing the button
 * stores the boolean preference "isFirstPay" as true and closes the dialog.
 */
package com.melladex.warmHome.utils.dialog;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseDialogFragment;
import com.melladex.warmHome.utils.PreferencesManager;

public class AgreementDialogFragment extends BaseDialogFragment {

    @BindView(R.id.dialog_title)
    TextView dialogTitle;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.dialog_btn)
    TextView dialogBtn;

    public AgreementDialogFragment() {
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.dialog_agreement;
    }

    @Override
    protected void handleMsg(Message msg) {

    }

    @Override
    protected void onInitView() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding runs on the view returned by super.onCreateView, and the Unbinder is kept so
        // onDestroyView can drop the view references again.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.dialog_title, R.id.dialog_btn})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.dialog_btn:
                // Only the button is handled here, and the flag is only ever set to true, never
                // reset.
                PreferencesManager.getInstance().putBoolean("isFirstPay", true);
                dismiss();
                break;
        }
    }

}
