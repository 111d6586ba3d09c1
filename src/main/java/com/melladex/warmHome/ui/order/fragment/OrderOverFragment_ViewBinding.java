/*
 * Fills OrderOverFragment's five view fields from the fragment's inflated view and nulls them
 * again in unbind. ButterKnife.bind in onCreateView creates this object, and onDestroyView calls
 * unbind. Once unbind has run, the fields are null, which is what lets handleMsg skip replies that
 * arrive too late. A missing or wrongly typed id makes Utils raise an error that names the field.
 * unbind may be called once only.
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

public class OrderOverFragment_ViewBinding implements Unbinder {
  private OrderOverFragment target;

  @UiThread
  public OrderOverFragment_ViewBinding(OrderOverFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderOverFragment target = this.target;
    // A repeated call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.listNoDataLay = null;
    target.mRefreshLayout = null;
  }
}
