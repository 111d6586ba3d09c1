/*
 * Binds PayMiddleActivity's annotated fields to views found by id and routes clicks on the WeChat
 * row, the Alipay row and the pay button to onViewClicked. The constructor looks up every view in
 * the source tree, casts it to the field's type and stores the three clickable views so that
 * unbind can later detach their listeners. unbind nulls every field and listener and may be called
 * only once.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class PayMiddleActivity_ViewBinding implements Unbinder {
  private PayMiddleActivity target;

  /**
   * Held only so unbind can remove the click listener set on this view.
   */
  private View payWxLayoutView;

  private View payZfbLayoutView;

  private View payBtnView;

  @UiThread
  public PayMiddleActivity_ViewBinding(PayMiddleActivity target) {
    // With no explicit root, views are searched in the activity's window decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMiddleActivity_ViewBinding(final PayMiddleActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing or the view has the wrong type, and the quoted
    // text names the field in that error.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payMoneyLayout = Utils.findRequiredViewAsType(source, R.id.pay_money_layout, "field 'payMoneyLayout'", LinearLayout.class);
    target.payView = Utils.findRequiredView(source, R.id.pay_view, "field 'payView'");
    target.payWImg = Utils.findRequiredViewAsType(source, R.id.pay_w_img, "field 'payWImg'", ImageView.class);
    target.binderWxTxt = Utils.findRequiredViewAsType(source, R.id.binder_wx_txt, "field 'binderWxTxt'", TextView.class);
    target.payWxImg = Utils.findRequiredViewAsType(source, R.id.pay_wx_img, "field 'payWxImg'", ImageView.class);
    // One lookup serves both the field and the click binding, so the view that receives the
    // listener is the same object stored in the field.
    view = Utils.findRequiredView(source, R.id.pay_wx_layout, "field 'payWxLayout' and method 'onViewClicked'");
    target.payWxLayout = Utils.castView(view, R.id.pay_wx_layout, "field 'payWxLayout'", RelativeLayout.class);
    payWxLayoutView = view;
    // The debouncing listener drops repeat clicks that arrive before the first one has been
    // handled, which keeps a double tap on pay from starting two payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.payZImg = Utils.findRequiredViewAsType(source, R.id.pay_z_img, "field 'payZImg'", ImageView.class);
    target.binderZTxt = Utils.findRequiredViewAsType(source, R.id.binder_z_txt, "field 'binderZTxt'", TextView.class);
    target.payZfbImg = Utils.findRequiredViewAsType(source, R.id.pay_zfb_img, "field 'payZfbImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.pay_zfb_layout, "field 'payZfbLayout' and method 'onViewClicked'");
    target.payZfbLayout = Utils.castView(view, R.id.pay_zfb_layout, "field 'payZfbLayout'", RelativeLayout.class);
    payZfbLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_btn, "field 'payBtn' and method 'onViewClicked'");
    target.payBtn = Utils.castView(view, R.id.pay_btn, "field 'payBtn'", TextView.class);
    payBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMiddleActivity target = this.target;
    // Clearing target first makes a second unbind call fail with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.payMoney = null;
    target.payMoneyLayout = null;
    target.payView = null;
    target.payWImg = null;
    target.binderWxTxt = null;
    target.payWxImg = null;
    target.payWxLayout = null;
    target.payZImg = null;
    target.binderZTxt = null;
    target.payZfbImg = null;
    target.payZfbLayout = null;
    target.payBtn = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    payWxLayoutView.setOnClickListener(null);
    payWxLayoutView = null;
    payZfbLayoutView.setOnClickListener(null);
    payZfbLayoutView = null;
    payBtnView.setOnClickListener(null);
    payBtnView = null;
  }
}
