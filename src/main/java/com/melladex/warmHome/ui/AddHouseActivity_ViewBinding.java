/*
 * Connects AddHouseActivity's @BindView fields and its @OnClick method to the views of its layout,
 * using Butter Knife. The constructor looks up each view by id and casts it to the field's type.
 * For the address row and the submit button, it keeps the view and sets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind nulls the activity's view
 * fields and removes both listeners, and a second call throws.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class AddHouseActivity_ViewBinding implements Unbinder {
  private AddHouseActivity target;

  /**
   * Held only so unbind can remove the click listeners set on these two views.
   */
  private View view2131230784;

  private View view2131230785;

  @UiThread
  public AddHouseActivity_ViewBinding(AddHouseActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddHouseActivity_ViewBinding(final AddHouseActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    view = Utils.findRequiredView(source, R.id.add_house_address_layout, "field 'addHouseAddressLayout' and method 'onViewClicked'");
    target.addHouseAddressLayout = Utils.castView(view, R.id.add_house_address_layout, "field 'addHouseAddressLayout'", RelativeLayout.class);
    view2131230784 = view;
    // Repeat clicks are debounced, and the clicked view is passed on so that onViewClicked can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_house_btn, "field 'addHouseBtn' and method 'onViewClicked'");
    target.addHouseBtn = Utils.castView(view, R.id.add_house_btn, "field 'addHouseBtn'", TextView.class);
    view2131230785 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four text views only display values and get no click listener.
    target.houseName = Utils.findRequiredViewAsType(source, R.id.house_name, "field 'houseName'", TextView.class);
    target.houseIdCard = Utils.findRequiredViewAsType(source, R.id.house_id_card, "field 'houseIdCard'", TextView.class);
    target.housePhone = Utils.findRequiredViewAsType(source, R.id.house_phone, "field 'housePhone'", TextView.class);
    target.houseTxt = Utils.findRequiredViewAsType(source, R.id.add_house_txt, "field 'houseTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddHouseActivity target = this.target;
    // Clearing target before the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.addHouseAddressLayout = null;
    target.addHouseBtn = null;
    target.houseName = null;
    target.houseIdCard = null;
    target.housePhone = null;
    target.houseTxt = null;

    // Removing the listeners drops the handlers that keep a reference to the activity.
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230785.setOnClickListener(null);
    view2131230785 = null;
  }
}
