/*
 * Connects a HomeFragment's view fields to the views in its inflated layout and sends taps on
 * three of them to the fragment's single onViewClicked handler. The constructor looks up each
 * required view by resource id and casts it to the field's declared type. For each clickable view
 * it also keeps a private reference, so the listener can be removed later. unbind reverses this:
 * it clears the fragment's fields, detaches the three click listeners and drops its own
 * references. It may run only once, because a second call finds target already null and throws.
 */
package com.melladex.warmHome.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.banner.BannerView;
import com.melladex.warmHome.widget.MyViewFlipper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, and that null is also how a repeated
   * unbind is detected.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can still reach this view to remove its listener after the fragment's own
   * field has been cleared.
   */
  private View homeOrderImgClickView;

  private View homeTicketImgClickView;

  private View homeCheckMoreLayoutClickView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted field description in its message, when the id is
    // not found under source, so a layout missing any of these views fails here instead of leaving
    // a null field.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerView.class);
    target.noBannerImg = Utils.findRequiredViewAsType(source, R.id.no_banner_img, "field 'noBannerImg'", ImageView.class);
    target.llLunbo = Utils.findRequiredViewAsType(source, R.id.ll_lunbo, "field 'llLunbo'", LinearLayout.class);
    // The view is looked up once as a plain View and then cast, so the same instance receives both
    // the typed field and the click listener.
    view = Utils.findRequiredView(source, R.id.home_order_img, "field 'homeOrderImg' and method 'onViewClicked'");
    target.homeOrderImg = Utils.castView(view, R.id.home_order_img, "field 'homeOrderImg'", ImageView.class);
    homeOrderImgClickView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the current
    // one, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same method with the tapped view, and the fragment tells
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_ticket_img, "field 'homeTicketImg' and method 'onViewClicked'");
    target.homeTicketImg = Utils.castView(view, R.id.home_ticket_img, "field 'homeTicketImg'", ImageView.class);
    homeTicketImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
    target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.homeMessageLayout = Utils.findRequiredViewAsType(source, R.id.home_message_layout, "field 'homeMessageLayout'", LinearLayout.class);
    target.homeAnnouncementImg = Utils.findRequiredViewAsType(source, R.id.home_announcement_img, "field 'homeAnnouncementImg'", ImageView.class);
    // castView fails if the view with this id is not a MyViewFlipper.
    target.homeAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.home_announcement_title, "field 'homeAnnouncementTitle'", MyViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.home_check_more_layout, "field 'homeCheckMoreLayout' and method 'onViewClicked'");
    target.homeCheckMoreLayout = Utils.castView(view, R.id.home_check_more_layout, "field 'homeCheckMoreLayout'", RelativeLayout.class);
    homeCheckMoreLayoutClickView = view;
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
    // The fragment is copied to a local before this.target is cleared, so the rest of the method
    // can still null out its fields.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.banner = null;
    target.noBannerImg = null;
    target.llLunbo = null;
    target.homeOrderImg = null;
    target.homeTicketImg = null;
    target.recyclerView = null;
    target.listNoDataImv = null;
    target.listNoDataTv = null;
    target.refreshLayout = null;
    target.homeMessageLayout = null;
    target.homeAnnouncementImg = null;
    target.homeAnnouncementTitle = null;
    target.homeCheckMoreLayout = null;

    // These private references are the only path left to the clickable views, because the
    // fragment's fields were nulled above.
    homeOrderImgClickView.setOnClickListener(null);
    homeOrderImgClickView = null;
    homeTicketImgClickView.setOnClickListener(null);
    homeTicketImgClickView = null;
    homeCheckMoreLayoutClickView.setOnClickListener(null);
    homeCheckMoreLayoutClickView = null;
  }
}
