/*
 * Attaches BinderAccountActivity's five view fields to the views with matching ids under a root
 * view. Clicks on both buttons go to the same onViewClicked(View), which switches on the clicked
 * view's id. Each button's listener is a DebouncingOnClickListener, which drops rapid repeat
 * clicks. unbind nulls every field, removes both listeners and throws if called twice.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class BinderAccountActivity_ViewBinding implements Unbinder {
  private BinderAccountActivity target;

  private View view2131230819;

  private View view2131230821;

  @UiThread
  public BinderAccountActivity_ViewBinding(BinderAccountActivity target) {
    // The decor view root means the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BinderAccountActivity_ViewBinding(final BinderAccountActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.binderWxTxt = Utils.findRequiredViewAsType(source, R.id.binder_wx_txt, "field 'binderWxTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binder_wx_btn, "field 'binderWxBtn' and method 'onViewClicked'");
    target.binderWxBtn = Utils.castView(view, R.id.binder_wx_btn, "field 'binderWxBtn'", TextView.class);
    // Each button is kept in its own field so that unbind can detach its listener.
    view2131230819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the activity tells the two buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.binderZTxt = Utils.findRequiredViewAsType(source, R.id.binder_z_txt, "field 'binderZTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.binder_z_btn, "field 'binderZBtn' and method 'onViewClicked'");
    target.binderZBtn = Utils.castView(view, R.id.binder_z_btn, "field 'binderZBtn'", TextView.class);
    view2131230821 = view;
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
    BinderAccountActivity target = this.target;
    // A cleared target marks the bindings as already removed, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.binderWxTxt = null;
    target.binderWxBtn = null;
    target.binderZTxt = null;
    target.binderZBtn = null;

    // Listeners are removed through the stored views rather than the target fields, which were
    // nulled just above.
    view2131230819.setOnClickListener(null);
    view2131230819 = null;
    view2131230821.setOnClickListener(null);
    view2131230821 = null;
  }
}
