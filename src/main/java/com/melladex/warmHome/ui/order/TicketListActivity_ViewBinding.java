/*
 * Binds TicketListActivity's annotated view fields to views found by id, and clears them again on
 * unbind. Each lookup throws if the id is missing or the view has another type, so the layout must
 * hold all seven ids. unbind sets the fields to null, which is the case TicketListActivity's null
 * check on recyclerView guards against.
 */
package com.melladex.warmHome.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;
import com.youth.banner.Banner;

public class TicketListActivity_ViewBinding implements Unbinder {
  private TicketListActivity target;

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target) {
    // Looks the views up from the window's decor view, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketListActivity_ViewBinding(TicketListActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.llLunbo = Utils.findRequiredViewAsType(source, R.id.ll_lunbo, "field 'llLunbo'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.noBannerImg = Utils.findRequiredViewAsType(source, R.id.no_banner_img, "field 'noBannerImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.banner = null;
    target.llLunbo = null;
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.noBannerImg = null;
  }
}
