/*
 * Connects the four bottom tab buttons and their icon and label views in a TabsActivity layout to
 * that activity's fields. The constructor looks up each view by id under a root view and stores it
 * on the target. Each tab button also gets a debounced click listener that forwards to the
 * activity's single onViewClicked method. unbind reverses all of this and can run only once per
 * binding.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

public class TabsActivity_ViewBinding implements Unbinder {
  private TabsActivity target;

  /**
   * The four button views are kept here, separate from the target's fields, so unbind can still
   * detach their listeners after it has nulled those fields.
   */
  private View rbHomeBtnView;
  private View rbAppointmentBtnView;
  private View rbMyPatientBtnView;
  private View rbMineBtnView;

  @UiThread
  public TabsActivity_ViewBinding(TabsActivity target) {
    // The window's decor view is used as the search root, so the activity's content view must
    // already be set or every lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabsActivity_ViewBinding(final TabsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so the layout must contain all fourteen ids.
    target.tabsFrame = Utils.findRequiredViewAsType(source, R.id.tabs_frame, "field 'tabsFrame'", FrameLayout.class);
    target.bottomTv = Utils.findRequiredViewAsType(source, R.id.bottom_tv, "field 'bottomTv'", TextView.class);
    target.imgHome = Utils.findRequiredViewAsType(source, R.id.img_home, "field 'imgHome'", ImageView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
    // The description names both the field and the click method, so a missing view produces an
    // error message that points at the failing binding.
    view = Utils.findRequiredView(source, R.id.rb_home_btn, "field 'rbHomeBtn' and method 'onViewClicked'");
    target.rbHomeBtn = Utils.castView(view, R.id.rb_home_btn, "field 'rbHomeBtn'", LinearLayout.class);
    rbHomeBtnView = view;
    // All four tab listeners call the same onViewClicked, so the activity must tell the tabs apart
    // by the View it receives. The debouncing base class drops a repeat click that arrives before
    // the previous click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgAppointment = Utils.findRequiredViewAsType(source, R.id.img_appointment, "field 'imgAppointment'", ImageView.class);
    target.tvAppointment = Utils.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_appointment_btn, "field 'rbAppointmentBtn' and method 'onViewClicked'");
    target.rbAppointmentBtn = Utils.castView(view, R.id.rb_appointment_btn, "field 'rbAppointmentBtn'", LinearLayout.class);
    rbAppointmentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMyPatient = Utils.findRequiredViewAsType(source, R.id.img_my_patient, "field 'imgMyPatient'", ImageView.class);
    target.tvMyPatient = Utils.findRequiredViewAsType(source, R.id.tv_my_patient, "field 'tvMyPatient'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_my_patient_btn, "field 'rbMyPatientBtn' and method 'onViewClicked'");
    target.rbMyPatientBtn = Utils.castView(view, R.id.rb_my_patient_btn, "field 'rbMyPatientBtn'", LinearLayout.class);
    rbMyPatientBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgMine = Utils.findRequiredViewAsType(source, R.id.img_mine, "field 'imgMine'", ImageView.class);
    target.tvMine = Utils.findRequiredViewAsType(source, R.id.tv_mine, "field 'tvMine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rb_mine_btn, "field 'rbMineBtn' and method 'onViewClicked'");
    target.rbMineBtn = Utils.castView(view, R.id.rb_mine_btn, "field 'rbMineBtn'", LinearLayout.class);
    rbMineBtnView = view;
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
    // The target is copied to a local and the field is nulled first, so a second unbind call
    // reaches the null check and throws instead of clearing the fields again.
    TabsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabsFrame = null;
    target.bottomTv = null;
    target.imgHome = null;
    target.tvHome = null;
    target.rbHomeBtn = null;
    target.imgAppointment = null;
    target.tvAppointment = null;
    target.rbAppointmentBtn = null;
    target.imgMyPatient = null;
    target.tvMyPatient = null;
    target.rbMyPatientBtn = null;
    target.imgMine = null;
    target.tvMine = null;
    target.rbMineBtn = null;

    // The listeners are removed because each anonymous listener holds a reference to the activity,
    // which would otherwise stay reachable from the views.
    rbHomeBtnView.setOnClickListener(null);
    rbHomeBtnView = null;
    rbAppointmentBtnView.setOnClickListener(null);
    rbAppointmentBtnView = null;
    rbMyPatientBtnView.setOnClickListener(null);
    rbMyPatientBtnView = null;
    rbMineBtnView.setOnClickListener(null);
    rbMineBtnView = null;
  }
}
