/*
 * Fills MaintainFragment's title field from the view with id top_title and clears it again on
 * unbind; there are no click listeners to detach.
 */
package com.melladex.warmHome.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class MaintainFragment_ViewBinding implements Unbinder {
  private MaintainFragment target;

  @UiThread
  public MaintainFragment_ViewBinding(MaintainFragment target, View source) {
    this.target = target;

    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MaintainFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
  }
}
