/*
 * Connects OrderDetailsActivity's annotated view fields to the views in its layout, and later
 * disconnects them. The constructor looks up each view id under a source view and assigns it to
 * the matching field. unbind sets every field back to null and forgets the activity, so it can
 * succeed only once per binding.
 */
package com.melladex.warmHome.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind nulls it to mark the binding as cleared.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is absent under source or the view is not of the expected class,
   * and the quoted field name goes into the message. Fields are filled in the order written, so a
   * failure leaves the later ones unassigned.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.detailsAddress = Utils.findRequiredViewAsType(source, R.id.details_address, "field 'detailsAddress'", TextView.class);
    target.detailsNumber = Utils.findRequiredViewAsType(source, R.id.details_number, "field 'detailsNumber'", TextView.class);
    target.detailsOrderCode = Utils.findRequiredViewAsType(source, R.id.details_order_code, "field 'detailsOrderCode'", TextView.class);
    target.detailsProject = Utils.findRequiredViewAsType(source, R.id.details_project, "field 'detailsProject'", TextView.class);
    target.detailsMoney = Utils.findRequiredViewAsType(source, R.id.details_money, "field 'detailsMoney'", TextView.class);
    target.detailsPayNumber = Utils.findRequiredViewAsType(source, R.id.details_pay_number, "field 'detailsPayNumber'", TextView.class);
    target.detailsCreateTime = Utils.findRequiredViewAsType(source, R.id.details_create_time, "field 'detailsCreateTime'", TextView.class);
    target.detailsPayTime = Utils.findRequiredViewAsType(source, R.id.details_pay_time, "field 'detailsPayTime'", TextView.class);
    target.detailsPayLayout = Utils.findRequiredViewAsType(source, R.id.details_pay_layout, "field 'detailsPayLayout'", RelativeLayout.class);
    target.detailsCancelTime = Utils.findRequiredViewAsType(source, R.id.details_cancel_time, "field 'detailsCancelTime'", TextView.class);
    target.detailsCancelLayout = Utils.findRequiredViewAsType(source, R.id.details_cancel_layout, "field 'detailsCancelLayout'", RelativeLayout.class);
    target.detailsCodeLayout = Utils.findRequiredViewAsType(source, R.id.details_code_layout, "field 'detailsCodeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding drops its reference to the activity even though
    // the fields are cleared through the local copy.
    this.target = null;

    target.topTitle = null;
    target.detailsAddress = null;
    target.detailsNumber = null;
    target.detailsOrderCode = null;
    target.detailsProject = null;
    target.detailsMoney = null;
    target.detailsPayNumber = null;
    target.detailsCreateTime = null;
    target.detailsPayTime = null;
    target.detailsPayLayout = null;
    target.detailsCancelTime = null;
    target.detailsCancelLayout = null;
    target.detailsCodeLayout = null;
  }
}
