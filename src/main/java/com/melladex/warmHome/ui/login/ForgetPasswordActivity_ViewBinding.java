/*
 * Binds ForgetPasswordActivity's annotated fields to views found by id under a source view, and
 * wires both clickable views to onViewClicked. unbind reverses this. The one-argument constructor
 * uses the window's decor view as the source, so the content view must already be set. Each lookup
 * goes through ButterKnife's Utils, which throws if a required id is absent.
 */
package com.melladex.warmHome.ui.login;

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

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
  private ForgetPasswordActivity target;

  /**
   * Kept so unbind can detach the click listener from the find_code_btn view. view2131230915 does
   * the same for find_btn.
   */
  private View view2131230916;

  private View view2131230915;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    target.findPhoneEt = Utils.findRequiredViewAsType(source, R.id.find_phone_et, "field 'findPhoneEt'", EditText.class);
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.findCodeEt = Utils.findRequiredViewAsType(source, R.id.find_code_et, "field 'findCodeEt'", EditText.class);
    // The same view serves as both the field and the click source, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.find_code_btn, "field 'findCodeBtn' and method 'onViewClicked'");
    target.findCodeBtn = Utils.castView(view, R.id.find_code_btn, "field 'findCodeBtn'", TextView.class);
    view2131230916 = view;
    // The debouncing listener drops a click that follows another too quickly. It then passes the
    // view to onViewClicked, which branches on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.findCodeEtLayout = Utils.findRequiredViewAsType(source, R.id.find_code_et_layout, "field 'findCodeEtLayout'", LinearLayout.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.findKeyEt = Utils.findRequiredViewAsType(source, R.id.find_key_et, "field 'findKeyEt'", EditText.class);
    target.findAgainKeyEt = Utils.findRequiredViewAsType(source, R.id.find_again_key_et, "field 'findAgainKeyEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_btn, "field 'findBtn' and method 'onViewClicked'");
    target.findBtn = Utils.castView(view, R.id.find_btn, "field 'findBtn'", TextView.class);
    view2131230915 = view;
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
    ForgetPasswordActivity target = this.target;
    // A second unbind call throws instead of clearing twice. target is set to null right after, so
    // that check holds on every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.findPhoneEt = null;
    target.viewOne = null;
    target.findCodeEt = null;
    target.findCodeBtn = null;
    target.findCodeEtLayout = null;
    target.viewTwo = null;
    target.findKeyEt = null;
    target.findAgainKeyEt = null;
    target.findBtn = null;

    // Removing the listeners means the views no longer hold references to the activity through the
    // click callbacks.
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
    view2131230915.setOnClickListener(null);
    view2131230915 = null;
  }
}
