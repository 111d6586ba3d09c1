/*
 * Connects AgreementDialogFragment to its views. The constructor looks up the title, WebView and
 * button in the source view, assigns them to the fragment's fields and routes clicks on the title
 * and button to onViewClicked. unbind reverses this by nulling the fields and detaching both click
 * listeners, and it may run only once per binding.
 */
package com.melladex.warmHome.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

public class AgreementDialogFragment_ViewBinding implements Unbinder {
  private AgreementDialogFragment target;

  private View view7f0800b3;

  private View view7f0800a5;

  @UiThread
  public AgreementDialogFragment_ViewBinding(final AgreementDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so a missing view fails at bind
    // time rather than later as a null field.
    view = Utils.findRequiredView(source, R.id.dialog_title, "field 'dialogTitle' and method 'onViewClicked'");
    target.dialogTitle = Utils.castView(view, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    view7f0800b3 = view;
    // The debouncing listener ignores clicks that follow too closely on a previous one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn, "field 'dialogBtn' and method 'onViewClicked'");
    target.dialogBtn = Utils.castView(view, R.id.dialog_btn, "field 'dialogBtn'", TextView.class);
    view7f0800a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgreementDialogFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogTitle = null;
    target.mWebView = null;
    target.dialogBtn = null;

    view7f0800b3.setOnClickListener(null);
    view7f0800b3 = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
  }
}
