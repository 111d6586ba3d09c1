/*
 * Binds OrderListActivity's annotated views and routes clicks on the three tab header layouts to
 * its onViewClicked. The constructor looks up each id under a source view and casts the clickable
 * layouts to LinearLayout. It also keeps those layouts in private fields, so unbind can later
 * clear both the activity's fields and their click listeners.
 */
package com.melladex.warmHome.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Held apart from the activity's fields because unbind nulls those first and still needs these
   * to remove the listeners.
   */
  private View orderStayLayoutView;
  private View orderDoneLayoutView;
  private View orderOverLayoutView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Searches from the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.orderStayTxt = Utils.findRequiredViewAsType(source, R.id.order_stay_txt, "field 'orderStayTxt'", TextView.class);
    target.orderStayView = Utils.findRequiredView(source, R.id.order_stay_view, "field 'orderStayView'");
    // Uses one findRequiredView followed by castView, not a typed lookup, because the same view
    // serves both the field and the click listener. The description names both uses, so an error
    // for a missing id reports each one.
    view = Utils.findRequiredView(source, R.id.order_stay_layout, "field 'orderStayLayout' and method 'onViewClicked'");
    target.orderStayLayout = Utils.castView(view, R.id.order_stay_layout, "field 'orderStayLayout'", LinearLayout.class);
    orderStayLayoutView = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a quick double
    // tap does not run onViewClicked twice. The clicked view is passed on so that onViewClicked
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderDoneTxt = Utils.findRequiredViewAsType(source, R.id.order_done_txt, "field 'orderDoneTxt'", TextView.class);
    target.orderDoneView = Utils.findRequiredView(source, R.id.order_done_view, "field 'orderDoneView'");
    view = Utils.findRequiredView(source, R.id.order_done_layout, "field 'orderDoneLayout' and method 'onViewClicked'");
    target.orderDoneLayout = Utils.castView(view, R.id.order_done_layout, "field 'orderDoneLayout'", LinearLayout.class);
    orderDoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.orderOverTxt = Utils.findRequiredViewAsType(source, R.id.order_over_txt, "field 'orderOverTxt'", TextView.class);
    target.orderOverView = Utils.findRequiredView(source, R.id.order_over_view, "field 'orderOverView'");
    view = Utils.findRequiredView(source, R.id.order_over_layout, "field 'orderOverLayout' and method 'onViewClicked'");
    target.orderOverLayout = Utils.castView(view, R.id.order_over_layout, "field 'orderOverLayout'", LinearLayout.class);
    orderOverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.overFrame = Utils.findRequiredViewAsType(source, R.id.over_frame, "field 'overFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws instead of running with no activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.orderStayTxt = null;
    target.orderStayView = null;
    target.orderStayLayout = null;
    target.orderDoneTxt = null;
    target.orderDoneView = null;
    target.orderDoneLayout = null;
    target.orderOverTxt = null;
    target.orderOverView = null;
    target.orderOverLayout = null;
    target.overFrame = null;

    // Removing the listeners drops the anonymous listeners, which hold target, from the views.
    orderStayLayoutView.setOnClickListener(null);
    orderStayLayoutView = null;
    orderDoneLayoutView.setOnClickListener(null);
    orderDoneLayoutView = null;
    orderOverLayoutView.setOnClickListener(null);
    orderOverLayoutView = null;
  }
}
