/*
 * Connects the five view fields of OrderStayFragment to views in the inflated layout, and clears
 * them again. The constructor looks up each id in source and fails fast when a view is absent or
 * of another type. unbind resets every field to null so late callbacks can detect a destroyed
 * view.
 */
package com.melladex.warmHome.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderStayFragment_ViewBinding implements Unbinder {
  private OrderStayFragment target;

  @UiThread
  public OrderStayFragment_ViewBinding(OrderStayFragment target, View source) {
    // Kept so unbind can reach the same fragment and clear its fields.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    // listNoDataLay is declared as a plain View, so no type check or cast is needed.
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderStayFragment target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These nulls are what the fragment's recyclerView null check in handleMsg tests for.
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
    target.mRefreshLayout = null;
  }
}
