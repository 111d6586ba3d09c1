/*
 * Attaches the fragment's RecyclerView from its inflated layout and detaches it again. Each
 * binding instance can be unbound only once.
 */
package com.melladex.warmHome.utils.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

/**
 * Butter Knife binding for AreaDialogFragment: the picker's list, cleared on unbind.
 */
public class AreaDialogFragment_ViewBinding implements Unbinder {
  private AreaDialogFragment target;

  @UiThread
  public AreaDialogFragment_ViewBinding(AreaDialogFragment target, View source) {
    this.target = target;

    // Throws if R.id.recycler_view is missing from source or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreaDialogFragment target = this.target;
    // A second unbind() finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
