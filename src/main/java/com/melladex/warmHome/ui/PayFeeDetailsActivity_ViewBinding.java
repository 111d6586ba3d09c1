/*
 * Connects PayFeeDetailsActivity's view fields and its pay button to the views under a root view,
 * and undoes that connection. The constructors resolve each id into the matching field and attach
 * a click listener to details_btn that calls onViewClicked. unbind nulls every field, then
 * detaches that listener through a separately kept reference to the button.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class PayFeeDetailsActivity_ViewBinding implements Unbinder {
  private PayFeeDetailsActivity target;

  /**
   * Kept apart from target.detailsBtn because unbind nulls the activity's field first and still
   * needs the view to remove its listener.
   */
  private View detailsBtnView;

  @UiThread
  public PayFeeDetailsActivity_ViewBinding(PayFeeDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayFeeDetailsActivity_ViewBinding(final PayFeeDetailsActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.detailsName = Utils.findRequiredViewAsType(source, R.id.details_name, "field 'detailsName'", TextView.class);
    target.detailsNumber = Utils.findRequiredViewAsType(source, R.id.details_number, "field 'detailsNumber'", TextView.class);
    target.detailsArea = Utils.findRequiredViewAsType(source, R.id.details_area, "field 'detailsArea'", TextView.class);
    target.detailsPrice = Utils.findRequiredViewAsType(source, R.id.details_price, "field 'detailsPrice'", TextView.class);
    View view;
    // One lookup serves both the field and the click handler, so the quoted text names both if the
    // view is missing.
    view = Utils.findRequiredView(source, R.id.details_btn, "field 'detailsBtn' and method 'onViewClicked'");
    target.detailsBtn = Utils.castView(view, R.id.details_btn, "field 'detailsBtn'", TextView.class);
    detailsBtnView = view;
    // The debouncing listener ignores a click that comes right after another, so a quick double
    // tap calls onViewClicked, and with it the order submit, once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayFeeDetailsActivity target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.detailsAddress = null;
    target.detailsName = null;
    target.detailsNumber = null;
    target.detailsArea = null;
    target.detailsPrice = null;
    target.detailsBtn = null;

    // Removing the listener keeps the button from calling into the activity after the bindings are
    // cleared.
    detailsBtnView.setOnClickListener(null);
    detailsBtnView = null;
  }
}
