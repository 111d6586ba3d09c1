/*
 * Connects BinderPhoneActivity's annotated fields to the views of its layout and routes clicks on
 * the code and bind buttons to onViewClicked. The constructor looks up each view by id in the
 * source view and casts it to the field's type. unbind, allowed once, clears those fields and
 * removes both click listeners.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

public class BinderPhoneActivity_ViewBinding implements Unbinder {
  private BinderPhoneActivity target;

  /**
   * Kept only so unbind can remove the listener from the code button; the bind button's view is
   * kept the same way in the next field.
   */
  private View view2131231055;

  private View view2131230814;

  @UiThread
  public BinderPhoneActivity_ViewBinding(BinderPhoneActivity target) {
    // With no source given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BinderPhoneActivity_ViewBinding(final BinderPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent, naming the field in the
    // message.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    target.loginLayoutTitle = Utils.findRequiredViewAsType(source, R.id.login_layout_title, "field 'loginLayoutTitle'", LinearLayout.class);
    target.binderPhoneNumberTxt = Utils.findRequiredViewAsType(source, R.id.binder_phone_number_txt, "field 'binderPhoneNumberTxt'", TextView.class);
    target.binderPhone = Utils.findRequiredViewAsType(source, R.id.binder_phone, "field 'binderPhone'", EditText.class);
    target.binderCode = Utils.findRequiredViewAsType(source, R.id.binder_code, "field 'binderCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_phone_code_btn, "field 'loginPhoneCodeBtn' and method 'onViewClicked'");
    target.loginPhoneCodeBtn = Utils.castView(view, R.id.login_phone_code_btn, "field 'loginPhoneCodeBtn'", TextView.class);
    view2131231055 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // handled, so a double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.binder_btn, "field 'binderBtn' and method 'onViewClicked'");
    target.binderBtn = Utils.castView(view, R.id.binder_btn, "field 'binderBtn'", TextView.class);
    view2131230814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.binderPassword = Utils.findRequiredViewAsType(source, R.id.binder_password, "field 'binderPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BinderPhoneActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.loginLayoutTitle = null;
    target.binderPhoneNumberTxt = null;
    target.binderPhone = null;
    target.binderCode = null;
    target.loginPhoneCodeBtn = null;
    target.binderBtn = null;
    target.binderPassword = null;

    // Detaching the listeners drops their reference to the activity.
    view2131231055.setOnClickListener(null);
    view2131231055 = null;
    view2131230814.setOnClickListener(null);
    view2131230814 = null;
  }
}
