/*
 * Connects a LoginPhoneActivity to the views in its window using Butter Knife. The constructor
 * looks up each view by id, checks its type, and stores it in the activity's matching field. Nine
 * of the views also get a debouncing click listener that forwards to target.onViewClicked, so
 * telling buttons apart by id is left to the activity. unbind reverses all of this and may succeed
 * only once, because it clears target and throws when it finds target already cleared.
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

public class LoginPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null here to tell that the bindings
     * were already cleared.
     */
    private LoginPhoneActivity target;

    /**
     * The nine view fields keep only the views that received a listener, so unbind can detach
     * those listeners later; views without listeners are not stored here.
     */
    private View view2131231055;
    private View view2131231056;
    private View view2131231053;
    private View view2131231060;
    private View view2131231058;
    private View view2131231061;
    private View view2131231062;
    private View view2131231064;
    private View view2131231065;

    /**
     * Searches the window's decor view, so every id below must already be in the activity's
     * content; calling this before the content view is set makes the first lookup throw.
     */
    @UiThread
    public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Views are resolved one after another; if an id is missing or has the wrong type, Utils
     * throws with the quoted field description, and fields assigned before that point stay set on
     * target.
     */
    @UiThread
    public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, from its raw lookup through storing it
        // and attaching its listener.
        View view;
        // Kept as a plain View, so no type is checked for this field.
        target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
        target.loginLayoutTitle = Utils.findRequiredViewAsType(source, R.id.login_layout_title, "field 'loginLayoutTitle'", LinearLayout.class);
        target.loginPhonePhone = Utils.findRequiredViewAsType(source, R.id.login_phone_phone, "field 'loginPhonePhone'", EditText.class);
        target.loginPhoneCode = Utils.findRequiredViewAsType(source, R.id.login_phone_code, "field 'loginPhoneCode'", EditText.class);
        // Lookup and cast are split because the raw View is needed for the stored field and for
        // setOnClickListener, while the activity field must be a TextView.
        view = Utils.findRequiredView(source, R.id.login_phone_code_btn, "field 'loginPhoneCodeBtn' and method 'onViewClicked'");
        target.loginPhoneCodeBtn = Utils.castView(view, R.id.login_phone_code_btn, "field 'loginPhoneCodeBtn'", TextView.class);
        view2131231055 = view;
        // DebouncingOnClickListener filters out rapid repeat taps before doClick runs; every
        // listener in this constructor calls the same onViewClicked, passing the view that was
        // clicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_forget_password, "field 'loginPhoneForgetPassword' and method 'onViewClicked'");
        target.loginPhoneForgetPassword = Utils.castView(view, R.id.login_phone_forget_password, "field 'loginPhoneForgetPassword'", TextView.class);
        view2131231056 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_btn, "field 'loginPhoneBtn' and method 'onViewClicked'");
        target.loginPhoneBtn = Utils.castView(view, R.id.login_phone_btn, "field 'loginPhoneBtn'", TextView.class);
        view2131231053 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_register, "field 'loginPhoneRegister' and method 'onViewClicked'");
        target.loginPhoneRegister = Utils.castView(view, R.id.login_phone_register, "field 'loginPhoneRegister'", TextView.class);
        view2131231060 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_password, "field 'loginPhonePassword' and method 'onViewClicked'");
        target.loginPhonePassword = Utils.castView(view, R.id.login_phone_password, "field 'loginPhonePassword'", TextView.class);
        view2131231058 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Image views are made clickable through the same listener pattern as the text buttons.
        view = Utils.findRequiredView(source, R.id.login_phone_wx_img, "field 'loginPhoneWxImg' and method 'onViewClicked'");
        target.loginPhoneWxImg = Utils.castView(view, R.id.login_phone_wx_img, "field 'loginPhoneWxImg'", ImageView.class);
        view2131231061 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_z_img, "field 'loginPhoneZImg' and method 'onViewClicked'");
        target.loginPhoneZImg = Utils.castView(view, R.id.login_phone_z_img, "field 'loginPhoneZImg'", ImageView.class);
        view2131231062 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llContent has no listener, so it needs no stored view field.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_service, "field 'loginService' and method 'onViewClicked'");
        // The whole RelativeLayout row is the click target here, not a child view inside it.
        target.loginService = Utils.castView(view, R.id.login_service, "field 'loginService'", RelativeLayout.class);
        view2131231064 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_service_privacy, "field 'loginServicePrivacy' and method 'onViewClicked'");
        target.loginServicePrivacy = Utils.castView(view, R.id.login_service_privacy, "field 'loginServicePrivacy'", TextView.class);
        view2131231065 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Must run at most once; a second call throws IllegalStateException instead of failing on null
     * views.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before anything else, so any later call to unbind reaches the
        // exception.
        this.target = null;

        // Nulling the fields removes the activity's references to views it should no longer use
        // after unbinding.
        target.viewTopStatus = null;
        target.loginLayoutTitle = null;
        target.loginPhonePhone = null;
        target.loginPhoneCode = null;
        target.loginPhoneCodeBtn = null;
        target.loginPhoneForgetPassword = null;
        target.loginPhoneBtn = null;
        target.loginPhoneRegister = null;
        target.loginPhonePassword = null;
        target.loginPhoneWxImg = null;
        target.loginPhoneZImg = null;
        target.llContent = null;
        target.loginService = null;
        target.loginServicePrivacy = null;

        // Each anonymous listener holds target, so setting the listener to null releases the
        // activity from the view; the stored field is then cleared so the binding keeps no views
        // either.
        view2131231055.setOnClickListener(null);
        view2131231055 = null;
        view2131231056.setOnClickListener(null);
        view2131231056 = null;
        view2131231053.setOnClickListener(null);
        view2131231053 = null;
        view2131231060.setOnClickListener(null);
        view2131231060 = null;
        view2131231058.setOnClickListener(null);
        view2131231058 = null;
        view2131231061.setOnClickListener(null);
        view2131231061 = null;
        view2131231062.setOnClickListener(null);
        view2131231062 = null;
        view2131231064.setOnClickListener(null);
        view2131231064 = null;
        view2131231065.setOnClickListener(null);
        view2131231065 = null;
    }
}
