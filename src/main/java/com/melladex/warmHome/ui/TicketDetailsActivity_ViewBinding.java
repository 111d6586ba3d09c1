/*
 * Binds the seven views that TicketDetailsActivity declares by looking each one up by id under a
 * root view. It stores them on the activity. unbind nulls them again.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class TicketDetailsActivity_ViewBinding implements Unbinder {
  private TicketDetailsActivity target;

  @UiThread
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target) {
    // Searching from the decor view requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketDetailsActivity_ViewBinding(TicketDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent or the view has another type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.ticketTitle = Utils.findRequiredViewAsType(source, R.id.ticket_title, "field 'ticketTitle'", TextView.class);
    target.ticketTime = Utils.findRequiredViewAsType(source, R.id.ticket_time, "field 'ticketTime'", TextView.class);
    target.ticketLayout = Utils.findRequiredViewAsType(source, R.id.ticket_layout, "field 'ticketLayout'", RelativeLayout.class);
    target.ticketMoney = Utils.findRequiredViewAsType(source, R.id.ticket_money, "field 'ticketMoney'", TextView.class);
    target.ticketNumber = Utils.findRequiredViewAsType(source, R.id.ticket_number, "field 'ticketNumber'", TextView.class);
    target.ticketBgLayout = Utils.findRequiredViewAsType(source, R.id.ticket_bg_layout, "field 'ticketBgLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.ticketTitle = null;
    target.ticketTime = null;
    target.ticketLayout = null;
    target.ticketMoney = null;
    target.ticketNumber = null;
    target.ticketBgLayout = null;
  }
}
