/*
 * Connects AddAreaActivity's @BindView fields and its @OnClick method to the views of its layout,
 * using Butter Knife. The constructor looks up each view by id and casts it to the field's type.
 * For the three row layouts and the submit button, it also keeps the view in a field and sets a
 * DebouncingOnClickListener that forwards the click to onViewClicked. unbind undoes this: it nulls
 * the activity's view fields and removes those four listeners. A second call to unbind throws.
 */
package com.melladex.warmHome.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

public class AddAreaActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which also uses it to detect a second unbind.
   */
  private AddAreaActivity target;

  /**
   * These four view fields exist only so unbind can remove the click listeners it set; each holds
   * one clickable view.
   */
  private View view2131230792;

  private View view2131230799;

  private View view2131230796;

  private View view2131230794;

  @UiThread
  public AddAreaActivity_ViewBinding(AddAreaActivity target) {
    // Uses the window's decor view as the root to search, so the activity's layout must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAreaActivity_ViewBinding(final AddAreaActivity target, View source) {
    this.target = target;

    View view;
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.areaAddressTxt = Utils.findRequiredViewAsType(source, R.id.area_address_txt, "field 'areaAddressTxt'", TextView.class);
    // The description string names the field and the click method, for the error raised when no
    // view with this id exists.
    view = Utils.findRequiredView(source, R.id.area_address_layout, "field 'areaAddressLayout' and method 'onViewClicked'");
    target.areaAddressLayout = Utils.castView(view, R.id.area_address_layout, "field 'areaAddressLayout'", RelativeLayout.class);
    view2131230792 = view;
    // The debouncing listener drops rapid repeat clicks and passes the clicked view on, and
    // onViewClicked switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaFloorTxt = Utils.findRequiredViewAsType(source, R.id.area_floor_txt, "field 'areaFloorTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_floor_layout, "field 'areaFloorLayout' and method 'onViewClicked'");
    target.areaFloorLayout = Utils.castView(view, R.id.area_floor_layout, "field 'areaFloorLayout'", RelativeLayout.class);
    view2131230799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaElementTxt = Utils.findRequiredViewAsType(source, R.id.area_element_txt, "field 'areaElementTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.area_element_layout, "field 'areaElementLayout' and method 'onViewClicked'");
    target.areaElementLayout = Utils.castView(view, R.id.area_element_layout, "field 'areaElementLayout'", RelativeLayout.class);
    view2131230796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.areaNumberTxt = Utils.findRequiredViewAsType(source, R.id.area_number_txt, "field 'areaNumberTxt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.area_btn, "field 'areaBtn' and method 'onViewClicked'");
    target.areaBtn = Utils.castView(view, R.id.area_btn, "field 'areaBtn'", TextView.class);
    view2131230794 = view;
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
    AddAreaActivity target = this.target;
    // Guards against unbinding twice; the target is cleared first so that a repeat call reaches
    // this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.areaAddressTxt = null;
    target.areaAddressLayout = null;
    target.areaFloorTxt = null;
    target.areaFloorLayout = null;
    target.areaElementTxt = null;
    target.areaElementLayout = null;
    target.areaNumberTxt = null;
    target.areaBtn = null;

    // Removing the listeners drops the anonymous click handlers that hold a reference to the
    // activity.
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
    view2131230799.setOnClickListener(null);
    view2131230799 = null;
    view2131230796.setOnClickListener(null);
    view2131230796 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
