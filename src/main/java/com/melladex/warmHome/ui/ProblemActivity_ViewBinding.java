/*
 * Binds ProblemActivity's title bar, three input fields and submit button from a root view, and
 * routes submit clicks to onViewClicked. unbind() clears the fields and detaches the listener. The
 * single-argument constructor roots the lookups at the activity's decor view. Any missing id or
 * wrong view type makes the constructor throw.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class ProblemActivity_ViewBinding implements Unbinder {
  private ProblemActivity target;

  /**
   * Keeps the submit button so unbind() can detach its click listener after the fields are set to
   * null.
   */
  private View view2131231150;

  @UiThread
  public ProblemActivity_ViewBinding(ProblemActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemActivity_ViewBinding(final ProblemActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.problemName = Utils.findRequiredViewAsType(source, R.id.problem_name, "field 'problemName'", EditText.class);
    target.problemPhone = Utils.findRequiredViewAsType(source, R.id.problem_phone, "field 'problemPhone'", EditText.class);
    target.problemContent = Utils.findRequiredViewAsType(source, R.id.problem_content, "field 'problemContent'", EditText.class);
    // The same found view becomes the problemBtn field and gets the click listener; castView
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.problem_btn, "field 'problemBtn' and method 'onViewClicked'");
    target.problemBtn = Utils.castView(view, R.id.problem_btn, "field 'problemBtn'", TextView.class);
    view2131231150 = view;
    // DebouncingOnClickListener filters rapid repeat taps, so a double tap does not send two
    // submissions through onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemActivity target = this.target;
    // A second unbind() throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.problemName = null;
    target.problemPhone = null;
    target.problemContent = null;
    target.problemBtn = null;

    // Clearing the listener removes the anonymous listener's hold on the activity.
    view2131231150.setOnClickListener(null);
    view2131231150 = null;
  }
}
