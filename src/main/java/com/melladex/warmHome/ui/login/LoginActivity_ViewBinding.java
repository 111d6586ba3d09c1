/*
 * Wires a LoginActivity to its layout. The constructor looks up each view by id in a source view
 * and stores it in the activity's fields. For eight of those views it also attaches a debouncing
 * click listener that forwards to target.onViewClicked, and keeps the view in a view2131… field.
 * unbind later uses those fields to detach the listeners, and it nulls every activity field it
 * filled. unbind must run once after construction, because a second call throws.
 */
package com.melladex.warmHome.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills; unbind sets it to null, which is also how a
   * repeated unbind is detected.
   */
  private LoginActivity target;

  /**
   * Like the other view fields below, this exists only so unbind can remove the click listener
   * from this view after the activity's own field is nulled.
   */
  private View view2131231050;

  private View view2131231049;

  private View view2131231063;

  private View view2131231057;

  private View view2131231069;

  private View view2131231070;

  private View view2131231064;

  private View view2131231065;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Binding against the decor view means each id is searched in the whole window, so the
    // activity's content must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so that one lookup can be cast into the activity field,
    // stored for unbind and given a listener.
    View view;
    // findRequiredView throws when the id is absent from source, so a layout missing any of these
    // ids fails here instead of leaving a null field.
    target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
    target.loginLayoutTitle = Utils.findRequiredViewAsType(source, R.id.login_layout_title, "field 'loginLayoutTitle'", LinearLayout.class);
    target.loginAccount = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'loginAccount'", EditText.class);
    target.loginPassword = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'loginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    // castView checks the found view against the declared class; the description string is used
    // only in its error message.
    target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
    view2131231050 = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any such listener until
    // its posted re-enable runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method with the clicked view, so the activity has to
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'loginBtn' and method 'onViewClicked'");
    target.loginBtn = Utils.castView(view, R.id.login_btn, "field 'loginBtn'", TextView.class);
    view2131231049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register, "field 'loginRegister' and method 'onViewClicked'");
    target.loginRegister = Utils.castView(view, R.id.login_register, "field 'loginRegister'", TextView.class);
    view2131231063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_phone_login, "field 'loginPhoneLogin' and method 'onViewClicked'");
    target.loginPhoneLogin = Utils.castView(view, R.id.login_phone_login, "field 'loginPhoneLogin'", TextView.class);
    view2131231057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx_img, "field 'loginWxImg' and method 'onViewClicked'");
    target.loginWxImg = Utils.castView(view, R.id.login_wx_img, "field 'loginWxImg'", ImageView.class);
    view2131231069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_z_img, "field 'loginZImg' and method 'onViewClicked'");
    target.loginZImg = Utils.castView(view, R.id.login_z_img, "field 'loginZImg'", ImageView.class);
    view2131231070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llContent gets no listener, so unlike the clickable views it has no field of its own to
    // clear in unbind.
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_service, "field 'loginService' and method 'onViewClicked'");
    target.loginService = Utils.castView(view, R.id.login_service, "field 'loginService'", RelativeLayout.class);
    view2131231064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_service_privacy, "field 'loginServicePrivacy' and method 'onViewClicked'");
    target.loginServicePrivacy = Utils.castView(view, R.id.login_service_privacy, "field 'loginServicePrivacy'", TextView.class);
    view2131231065 = view;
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
    LoginActivity target = this.target;
    // A null target means unbind already ran; throwing makes a second call fail at once instead of
    // touching views that were released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewTopStatus = null;
    target.loginLayoutTitle = null;
    target.loginAccount = null;
    target.loginPassword = null;
    target.loginForgetPassword = null;
    target.loginBtn = null;
    target.loginRegister = null;
    target.loginPhoneLogin = null;
    target.loginWxImg = null;
    target.loginZImg = null;
    target.llContent = null;
    target.loginService = null;
    target.loginServicePrivacy = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were nulled just above.
    view2131231050.setOnClickListener(null);
    view2131231050 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;
    view2131231063.setOnClickListener(null);
    view2131231063 = null;
    view2131231057.setOnClickListener(null);
    view2131231057 = null;
    view2131231069.setOnClickListener(null);
    view2131231069 = null;
    view2131231070.setOnClickListener(null);
    view2131231070 = null;
    view2131231064.setOnClickListener(null);
    view2131231064 = null;
    view2131231065.setOnClickListener(null);
    view2131231065 = null;
  }
}
