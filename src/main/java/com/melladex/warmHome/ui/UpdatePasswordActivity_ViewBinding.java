/*
 * Connects the views in UpdatePasswordActivity's layout to its annotated fields and later clears
 * them. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any given root. Butterknife's findRequiredViewAsType throws an exception naming the
 * field if an id is missing or has the wrong type.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.settingPhone = Utils.findRequiredViewAsType(source, R.id.setting_phone, "field 'settingPhone'", TextView.class);
    target.updateOldPassword = Utils.findRequiredViewAsType(source, R.id.update_old_password, "field 'updateOldPassword'", EditText.class);
    target.updateNewPassword = Utils.findRequiredViewAsType(source, R.id.update_new_password, "field 'updateNewPassword'", EditText.class);
    target.updateNewPasswordAgain = Utils.findRequiredViewAsType(source, R.id.update_new_password_again, "field 'updateNewPasswordAgain'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    // A second unbind call throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.topTitle = null;
    target.settingPhone = null;
    target.updateOldPassword = null;
    target.updateNewPassword = null;
    target.updateNewPasswordAgain = null;
  }
}
