/*
 * Connects PaySucceedActivity's fields to views found under a root view, and routes clicks on the
 * more-coupons row to onViewClicked; unbind() reverses both. The constructor that takes only the
 * activity uses its window decor view as the root. Each lookup throws if the id is absent or the
 * view has the wrong type, so the layout must contain every listed id.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class PaySucceedActivity_ViewBinding implements Unbinder {
  private PaySucceedActivity target;

  /**
   * Keeps the clickable row so unbind() can remove its listener after the target's fields are
   * cleared.
   */
  private View view2131230848;

  @UiThread
  public PaySucceedActivity_ViewBinding(PaySucceedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySucceedActivity_ViewBinding(final PaySucceedActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.payCompany = Utils.findRequiredViewAsType(source, R.id.pay_company, "field 'payCompany'", TextView.class);
    target.payMoney = Utils.findRequiredViewAsType(source, R.id.pay_money, "field 'payMoney'", TextView.class);
    target.payOrderCode = Utils.findRequiredViewAsType(source, R.id.pay_order_code, "field 'payOrderCode'", TextView.class);
    target.payCode = Utils.findRequiredViewAsType(source, R.id.pay_code, "field 'payCode'", TextView.class);
    target.payName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'payName'", TextView.class);
    target.payTime = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'payTime'", TextView.class);
    // The one view found here serves both the checkMoreLayout field and the click listener;
    // castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.check_more_layout, "field 'checkMoreLayout' and method 'onViewClicked'");
    target.checkMoreLayout = Utils.castView(view, R.id.check_more_layout, "field 'checkMoreLayout'", RelativeLayout.class);
    view2131230848 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySucceedActivity target = this.target;
    // Calling unbind() a second time throws here instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.payCompany = null;
    target.payMoney = null;
    target.payOrderCode = null;
    target.payCode = null;
    target.payName = null;
    target.payTime = null;
    target.checkMoreLayout = null;
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;

    // Removing the listener drops the anonymous listener's reference to the activity, which the
    // field reset alone would not do.
    view2131230848.setOnClickListener(null);
    view2131230848 = null;
  }
}
