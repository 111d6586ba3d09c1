/*
 * Connects IdentityActivity's five annotated fields to the views of its layout by id, casting each
 * to the field's type. There are no click bindings, so unbind only clears the fields, and a second
 * unbind throws.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class IdentityActivity_ViewBinding implements Unbinder {
  private IdentityActivity target;

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target) {
    // Uses the activity's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentityActivity_ViewBinding(IdentityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view has a different type.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.identityName = Utils.findRequiredViewAsType(source, R.id.identity_name, "field 'identityName'", TextView.class);
    target.identityNumber = Utils.findRequiredViewAsType(source, R.id.identity_number, "field 'identityNumber'", TextView.class);
    target.identityLayout = Utils.findRequiredViewAsType(source, R.id.identity_layout, "field 'identityLayout'", LinearLayout.class);
    target.identityImage = Utils.findRequiredViewAsType(source, R.id.identity_image, "field 'identityImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.identityName = null;
    target.identityNumber = null;
    target.identityLayout = null;
    target.identityImage = null;
  }
}
