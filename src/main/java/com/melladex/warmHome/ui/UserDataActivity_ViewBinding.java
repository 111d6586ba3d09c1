/*
 * Wires UserDataActivity's fields and click handlers to its layout. The constructor looks up each
 * view by id and stores it on the target. It gives three rows a debounced listener that forwards
 * to target.onViewClicked, and keeps a reference to each of those rows. unbind reverses this: it
 * nulls the target's fields, removes the listeners and drops the references. A second unbind
 * throws. Every lookup is required, so a layout missing any of these ids, or using a different
 * view type, fails while binding instead of later when the field is used.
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

public class UserDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeat call is detected.
   */
  private UserDataActivity target;

  /**
   * Kept only so unbind can remove the user_header listener; the other two view fields hold the
   * same for user_nick_layout and user_authentication_layout.
   */
  private View view2131231335;

  private View view2131231339;

  private View view2131231330;

  @UiThread
  public UserDataActivity_ViewBinding(UserDataActivity target) {
    // Uses the window's decor view as the root, so every view of the activity can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDataActivity_ViewBinding(final UserDataActivity target, View source) {
    this.target = target;

    View view;
    // Throws at once if top_title is missing or is not a MyTitleView.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Looked up as a plain View first, because the same view gets both the field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.user_header, "field 'userHeader' and method 'onViewClicked'");
    target.userHeader = Utils.castView(view, R.id.user_header, "field 'userHeader'", ImageView.class);
    view2131231335 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three rows share onViewClicked, which must tell them apart by the clicked view.
        target.onViewClicked(p0);
      }
    });
    target.userNickTxt = Utils.findRequiredViewAsType(source, R.id.user_nick_txt, "field 'userNickTxt'", TextView.class);
    target.userMoreOne = Utils.findRequiredViewAsType(source, R.id.user_more_one, "field 'userMoreOne'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_nick_layout, "field 'userNickLayout' and method 'onViewClicked'");
    target.userNickLayout = Utils.castView(view, R.id.user_nick_layout, "field 'userNickLayout'", RelativeLayout.class);
    view2131231339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.userAccountTxt = Utils.findRequiredViewAsType(source, R.id.user_account_txt, "field 'userAccountTxt'", TextView.class);
    target.userMoreTwo = Utils.findRequiredViewAsType(source, R.id.user_more_two, "field 'userMoreTwo'", ImageView.class);
    target.userAuthenticationTxt = Utils.findRequiredViewAsType(source, R.id.user_authentication_txt, "field 'userAuthenticationTxt'", TextView.class);
    target.userMoreThree = Utils.findRequiredViewAsType(source, R.id.user_more_three, "field 'userMoreThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_authentication_layout, "field 'userAuthenticationLayout' and method 'onViewClicked'");
    target.userAuthenticationLayout = Utils.castView(view, R.id.user_authentication_layout, "field 'userAuthenticationLayout'", RelativeLayout.class);
    view2131231330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView, so the layout must use an image view for user_real_name.
    target.userRealName = Utils.findRequiredViewAsType(source, R.id.user_real_name, "field 'userRealName'", ImageView.class);
    target.userAuthenticationNo = Utils.findRequiredViewAsType(source, R.id.user_authentication_no, "field 'userAuthenticationNo'", TextView.class);
    target.userAuthenticationSuccessLayout = Utils.findRequiredViewAsType(source, R.id.user_authentication_success_layout, "field 'userAuthenticationSuccessLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDataActivity target = this.target;
    // A second unbind throws instead of failing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the bindings count as cleared from here on.
    this.target = null;

    target.topTitle = null;
    target.userHeader = null;
    target.userNickTxt = null;
    target.userMoreOne = null;
    target.userNickLayout = null;
    target.userAccountTxt = null;
    target.userMoreTwo = null;
    target.userAuthenticationTxt = null;
    target.userMoreThree = null;
    target.userAuthenticationLayout = null;
    target.userRealName = null;
    target.userAuthenticationNo = null;
    target.userAuthenticationSuccessLayout = null;

    // Removing the listeners drops their references to the target, so the views no longer keep the
    // activity alive.
    view2131231335.setOnClickListener(null);
    view2131231335 = null;
    view2131231339.setOnClickListener(null);
    view2131231339 = null;
    view2131231330.setOnClickListener(null);
    view2131231330 = null;
  }
}
