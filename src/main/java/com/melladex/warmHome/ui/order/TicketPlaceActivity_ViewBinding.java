/*
 * Connects TicketPlaceActivity's view fields to the views in its layout and sends clicks on three
 * row layouts (stay, done, over) to the activity's onViewClicked. The constructor looks up each
 * view by resource id and casts it to the field's type. It also keeps its own reference to each
 * clickable layout. unbind reverses all of this by clearing the activity's fields and detaching
 * the three click listeners. Build it on the UI thread once per layout, and call unbind only once,
 * because a second call throws.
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

public class TicketPlaceActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and a null here is how a
   * repeated unbind is detected.
   */
  private TicketPlaceActivity target;

  /**
   * Held apart from the activity's field so unbind can still reach the view and remove its
   * listener after that field has been nulled.
   */
  private View ticketStayLayoutView;
  private View ticketDoneLayoutView;
  private View ticketOverLayoutView;

  @UiThread
  public TicketPlaceActivity_ViewBinding(TicketPlaceActivity target) {
    // Uses the window's decor view as the lookup root, so every bound id must exist somewhere in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TicketPlaceActivity_ViewBinding(final TicketPlaceActivity target, View source) {
    this.target = target;

    // Reused holder for each clickable layout. It is fetched as a plain View so the same object
    // can be cast into the field and also given a listener.
    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.ticketStayTxt = Utils.findRequiredViewAsType(source, R.id.ticket_stay_txt, "field 'ticketStayTxt'", TextView.class);
    target.ticketStayView = Utils.findRequiredView(source, R.id.ticket_stay_view, "field 'ticketStayView'");
    // The description names both the field and the click method, and Utils puts it in the error it
    // raises when the id is not found.
    view = Utils.findRequiredView(source, R.id.ticket_stay_layout, "field 'ticketStayLayout' and method 'onViewClicked'");
    target.ticketStayLayout = Utils.castView(view, R.id.ticket_stay_layout, "field 'ticketStayLayout'", LinearLayout.class);
    ticketStayLayoutView = view;
    // A debouncing listener drops repeated clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All three rows share this one handler, which gets the clicked view so the activity can
        // tell the rows apart.
        target.onViewClicked(clicked);
      }
    });
    target.ticketDoneTxt = Utils.findRequiredViewAsType(source, R.id.ticket_done_txt, "field 'ticketDoneTxt'", TextView.class);
    target.ticketDoneView = Utils.findRequiredView(source, R.id.ticket_done_view, "field 'ticketDoneView'");
    view = Utils.findRequiredView(source, R.id.ticket_done_layout, "field 'ticketDoneLayout' and method 'onViewClicked'");
    target.ticketDoneLayout = Utils.castView(view, R.id.ticket_done_layout, "field 'ticketDoneLayout'", LinearLayout.class);
    ticketDoneLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ticketOverTxt = Utils.findRequiredViewAsType(source, R.id.ticket_over_txt, "field 'ticketOverTxt'", TextView.class);
    target.ticketOverView = Utils.findRequiredView(source, R.id.ticket_over_view, "field 'ticketOverView'");
    view = Utils.findRequiredView(source, R.id.ticket_over_layout, "field 'ticketOverLayout' and method 'onViewClicked'");
    target.ticketOverLayout = Utils.castView(view, R.id.ticket_over_layout, "field 'ticketOverLayout'", LinearLayout.class);
    ticketOverLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The frame is bound without a listener. It holds no click routing.
    target.ticketFrame = Utils.findRequiredViewAsType(source, R.id.ticket_frame, "field 'ticketFrame'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TicketPlaceActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above trips even if the steps below throw.
    this.target = null;

    target.topTitle = null;
    target.ticketStayTxt = null;
    target.ticketStayView = null;
    target.ticketStayLayout = null;
    target.ticketDoneTxt = null;
    target.ticketDoneView = null;
    target.ticketDoneLayout = null;
    target.ticketOverTxt = null;
    target.ticketOverView = null;
    target.ticketOverLayout = null;
    target.ticketFrame = null;

    // The layouts are reached through the copies kept here, because the activity's own references
    // were nulled just above.
    ticketStayLayoutView.setOnClickListener(null);
    ticketStayLayoutView = null;
    ticketDoneLayoutView.setOnClickListener(null);
    ticketDoneLayoutView = null;
    ticketOverLayoutView.setOnClickListener(null);
    ticketOverLayoutView = null;
  }
}
