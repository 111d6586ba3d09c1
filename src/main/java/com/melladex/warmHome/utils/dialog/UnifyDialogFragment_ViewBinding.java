/*
 * Wires UnifyDialogFragment to its layout. The constructor looks up nine views by id and stores
 * them in the fragment's fields. For the close, single, cancel and submit views, it also installs
 * a debouncing click listener that forwards to onViewClicked. Those four clickable views are kept
 * here so unbind can detach their listeners after nulling every field. The binding holds the
 * fragment until unbind, and a second unbind throws IllegalStateException.
 */
package com.melladex.warmHome.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

public class UnifyDialogFragment_ViewBinding implements Unbinder {
  private UnifyDialogFragment target;

  /**
   * The four stored views exist so unbind can remove the click listeners it added; by then the
   * fragment fields are already null.
   */
  private View view7f0800aa;

  private View view7f0800a5;

  private View view7f0800a9;

  private View view7f0800b2;

  @UiThread
  public UnifyDialogFragment_ViewBinding(final UnifyDialogFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the inflated layout, naming the field
    // in the message, so a layout mismatch fails on bind.
    view = Utils.findRequiredView(source, R.id.dialog_close, "field 'dialogClose' and method 'onViewClicked'");
    target.dialogClose = Utils.castView(view, R.id.dialog_close, "field 'dialogClose'", ImageView.class);
    view7f0800aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are fetched and cast in one call, because nothing else is
    // attached to them.
    target.dialogImg = Utils.findRequiredViewAsType(source, R.id.dialog_img, "field 'dialogImg'", ImageView.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TextView.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.dialog_btn, "field 'dialogBtn' and method 'onViewClicked'");
    target.dialogBtn = Utils.castView(view, R.id.dialog_btn, "field 'dialogBtn'", TextView.class);
    view7f0800a5 = view;
    // All four listeners call the same onViewClicked, which tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogContentLayout = Utils.findRequiredViewAsType(source, R.id.dialog_content_layout, "field 'dialogContentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.dialog_cancel, "field 'dialogCancel' and method 'onViewClicked'");
    target.dialogCancel = Utils.castView(view, R.id.dialog_cancel, "field 'dialogCancel'", TextView.class);
    view7f0800a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_submit, "field 'dialogSubmit' and method 'onViewClicked'");
    target.dialogSubmit = Utils.castView(view, R.id.dialog_submit, "field 'dialogSubmit'", TextView.class);
    view7f0800b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dialogBtnLayout = Utils.findRequiredViewAsType(source, R.id.dialog_btn_layout, "field 'dialogBtnLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnifyDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the binding no longer holds the fragment and a repeat call hits
    // the check above.
    this.target = null;

    target.dialogClose = null;
    target.dialogImg = null;
    target.dialogTitle = null;
    target.dialogContent = null;
    target.dialogBtn = null;
    target.dialogContentLayout = null;
    target.dialogCancel = null;
    target.dialogSubmit = null;
    target.dialogBtnLayout = null;

    view7f0800aa.setOnClickListener(null);
    view7f0800aa = null;
    view7f0800a5.setOnClickListener(null);
    view7f0800a5 = null;
    view7f0800a9.setOnClickListener(null);
    view7f0800a9 = null;
    view7f0800b2.setOnClickListener(null);
    view7f0800b2 = null;
  }
}
