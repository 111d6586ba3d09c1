/*
 * Connects MineFragment's twelve view fields to the views in its layout and routes taps on the
 * seven menu rows and the logout text to onViewClicked. The constructor looks up each view by id
 * and casts it to the field's type. For the clickable ones it keeps a private reference and
 * installs a debounced listener. unbind nulls the fragment's fields, removes the seven listeners
 * through those references and can run only once. The set of clickable ids matches the ids in the
 * fragment's @OnClick annotation, so onViewClicked only ever receives one of those seven views.
 */
package com.melladex.warmHome.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private MineFragment target;

  /**
   * Each ...ClickView field keeps the clicked view alive only so unbind can detach its listener
   * after the fragment's matching field has been nulled.
   */
  private View mineHouseLayoutClickView;

  private View mineCouponLayoutClickView;

  private View mineAboutUsLayoutClickView;

  private View mineBinderLayoutClickView;

  private View mineSettingLayoutClickView;

  private View logOutClickView;

  private View mineUserDataLayoutClickView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    // Fetched once as a plain View, so the typed field and the listener share one instance; a
    // missing id throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.mine_house_layout, "field 'mineHouseLayout' and method 'onViewClicked'");
    target.mineHouseLayout = Utils.castView(view, R.id.mine_house_layout, "field 'mineHouseLayout'", LinearLayout.class);
    mineHouseLayoutClickView = view;
    // The debounced listener drops further clicks until the main thread has handled the current
    // one, so a double tap cannot open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler with the tapped view, and the fragment switches on
        // its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon_layout, "field 'mineCouponLayout' and method 'onViewClicked'");
    target.mineCouponLayout = Utils.castView(view, R.id.mine_coupon_layout, "field 'mineCouponLayout'", LinearLayout.class);
    mineCouponLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about_us_layout, "field 'mineAboutUsLayout' and method 'onViewClicked'");
    target.mineAboutUsLayout = Utils.castView(view, R.id.mine_about_us_layout, "field 'mineAboutUsLayout'", LinearLayout.class);
    mineAboutUsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_binder_layout, "field 'mineBinderLayout' and method 'onViewClicked'");
    target.mineBinderLayout = Utils.castView(view, R.id.mine_binder_layout, "field 'mineBinderLayout'", LinearLayout.class);
    mineBinderLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_setting_layout, "field 'mineSettingLayout' and method 'onViewClicked'");
    target.mineSettingLayout = Utils.castView(view, R.id.mine_setting_layout, "field 'mineSettingLayout'", LinearLayout.class);
    mineSettingLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout text is bound as a TextView; castView throws if the layout uses another view type
    // for this id.
    view = Utils.findRequiredView(source, R.id.log_out, "field 'logOut' and method 'onViewClicked'");
    target.logOut = Utils.castView(view, R.id.log_out, "field 'logOut'", TextView.class);
    logOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are bound without listeners, so unbind only nulls them.
    target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", TextView.class);
    target.mineCardNumber = Utils.findRequiredViewAsType(source, R.id.mine_card_number, "field 'mineCardNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mine_user_data_layout, "field 'mineUserDataLayout' and method 'onViewClicked'");
    target.mineUserDataLayout = Utils.castView(view, R.id.mine_user_data_layout, "field 'mineUserDataLayout'", LinearLayout.class);
    mineUserDataLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mineImage = Utils.findRequiredViewAsType(source, R.id.mine_image, "field 'mineImage'", ImageView.class);
    target.mineAuth = Utils.findRequiredViewAsType(source, R.id.mine_auth, "field 'mineAuth'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before this.target is cleared, so the fields below can still
    // be reset.
    MineFragment target = this.target;
    // A repeated unbind throws instead of silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.mineHouseLayout = null;
    target.mineCouponLayout = null;
    target.mineAboutUsLayout = null;
    target.mineBinderLayout = null;
    target.mineSettingLayout = null;
    target.logOut = null;
    target.mineName = null;
    target.mineCardNumber = null;
    target.mineUserDataLayout = null;
    target.mineImage = null;
    target.mineAuth = null;

    // The listeners are removed after the fields are nulled, through the private references kept
    // for that purpose.
    mineHouseLayoutClickView.setOnClickListener(null);
    mineHouseLayoutClickView = null;
    mineCouponLayoutClickView.setOnClickListener(null);
    mineCouponLayoutClickView = null;
    mineAboutUsLayoutClickView.setOnClickListener(null);
    mineAboutUsLayoutClickView = null;
    mineBinderLayoutClickView.setOnClickListener(null);
    mineBinderLayoutClickView = null;
    mineSettingLayoutClickView.setOnClickListener(null);
    mineSettingLayoutClickView = null;
    logOutClickView.setOnClickListener(null);
    logOutClickView = null;
    mineUserDataLayoutClickView.setOnClickListener(null);
    mineUserDataLayoutClickView = null;
  }
}
