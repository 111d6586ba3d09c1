/*
 * Binds BannerView's mViewPager to the ViewPager with id banner_viewPager found under the source
 * view, and clears that field on unbind. The one-argument constructor uses the target view itself
 * as the source.
 */
package com.melladex.warmHome.banner;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

public class BannerView_ViewBinding implements Unbinder {
  private BannerView target;

  @UiThread
  public BannerView_ViewBinding(BannerView target) {
    this(target, target);
  }

  @UiThread
  public BannerView_ViewBinding(BannerView target, View source) {
    this.target = target;

    // The lookup throws if no view with this id exists or if it is not a ViewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerView target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
  }
}
