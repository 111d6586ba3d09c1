/*
 * Binds the title bar and the text input of UpdateDataActivity by id and sets them on the
 * activity. unbind nulls them.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class UpdateDataActivity_ViewBinding implements Unbinder {
  private UpdateDataActivity target;

  @UiThread
  public UpdateDataActivity_ViewBinding(UpdateDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateDataActivity_ViewBinding(UpdateDataActivity target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Each lookup throws if the id is missing or the view is of another type.
    target.updateContent = Utils.findRequiredViewAsType(source, R.id.update_content, "field 'updateContent'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDataActivity target = this.target;
    // A repeat unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.updateContent = null;
  }
}
