/*
 * Connects SettingActivity's annotated fields to views in its layout and routes clicks on three of
 * them to onViewClicked. The constructor looks up each view by id and casts it to the field's
 * type. It keeps the three clickable views in fields so that unbind can later detach their
 * listeners. unbind clears the target's fields and these references, and it may run only once.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View view2131231224;

  private View view2131231226;

  private View view2131231223;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // With no explicit root, lookups search the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.settingPasswordTxt = Utils.findRequiredViewAsType(source, R.id.setting_password_txt, "field 'settingPasswordTxt'", TextView.class);
    target.userMoreTwo = Utils.findRequiredViewAsType(source, R.id.user_more_two, "field 'userMoreTwo'", ImageView.class);
    // The view is looked up once and serves both as the field value and as the click source. A
    // missing id fails with the given description.
    view = Utils.findRequiredView(source, R.id.setting_password_layout, "field 'settingPasswordLayout' and method 'onViewClicked'");
    target.settingPasswordLayout = Utils.castView(view, R.id.setting_password_layout, "field 'settingPasswordLayout'", RelativeLayout.class);
    // Kept so unbind can remove this view's listener.
    view2131231224 = view;
    // The debouncing listener filters out rapid repeated clicks before it forwards the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_phone, "field 'settingPhone' and method 'onViewClicked'");
    target.settingPhone = Utils.castView(view, R.id.setting_phone, "field 'settingPhone'", TextView.class);
    view2131231226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_message_layout, "field 'settingMessageLayout' and method 'onViewClicked'");
    target.settingMessageLayout = Utils.castView(view, R.id.setting_message_layout, "field 'settingMessageLayout'", RelativeLayout.class);
    view2131231223 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // A second unbind finds target already null and fails instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.settingPasswordTxt = null;
    target.userMoreTwo = null;
    target.settingPasswordLayout = null;
    target.settingPhone = null;
    target.settingMessageLayout = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    view2131231224.setOnClickListener(null);
    view2131231224 = null;
    view2131231226.setOnClickListener(null);
    view2131231226 = null;
    view2131231223.setOnClickListener(null);
    view2131231223 = null;
  }
}
