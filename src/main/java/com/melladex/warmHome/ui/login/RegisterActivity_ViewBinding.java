/*
 * Connects a RegisterActivity to its layout with Butter Knife. The constructor finds each view by
 * id, type-checks it into the matching activity field, and gives eight clickable views a
 * debouncing listener that calls target.onViewClicked. unbind clears those fields, detaches the
 * eight listeners, and throws if it is called a second time. The view2131231195 to view2131231065
 * fields exist only so unbind can reach those eight views again.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here is what makes a repeated unbind throw.
     */
    private RegisterActivity target;

    /**
     * These eight fields keep only the views that got a listener, so unbind can set each listener
     * back to null.
     */
    private View view2131231195;
    private View view2131231193;
    private View view2131231057;
    private View view2131231052;
    private View view2131231069;
    private View view2131231070;
    private View view2131231064;
    private View view2131231065;

    /**
     * Searches the decor view, so the register layout must already be set as content before this
     * runs.
     */
    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type makes Utils throw with the quoted field
     * description; fields assigned earlier stay set on target.
     */
    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // Stored as a plain View with no type check; the activity resizes or hides it in
        // onInitView.
        target.viewTopStatus = Utils.findRequiredView(source, R.id.viewTopStatus, "field 'viewTopStatus'");
        target.loginLayoutTitle = Utils.findRequiredViewAsType(source, R.id.login_layout_title, "field 'loginLayoutTitle'", LinearLayout.class);
        target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
        target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
        // The activity switches this button's clickable flag off and on during the code countdown;
        // the listener attached here stays in place the whole time.
        view = Utils.findRequiredView(source, R.id.register_code_btn, "field 'registerCodeBtn' and method 'onViewClicked'");
        target.registerCodeBtn = Utils.castView(view, R.id.register_code_btn, "field 'registerCodeBtn'", TextView.class);
        view2131231195 = view;
        // Repeated fast taps are filtered out before doClick, and every listener passes its view
        // to the same onViewClicked, which chooses the case by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // No listener, so no stored view field.
        target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerBtn' and method 'onViewClicked'");
        target.registerBtn = Utils.castView(view, R.id.register_btn, "field 'registerBtn'", TextView.class);
        view2131231193 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_login, "field 'loginPhoneLogin' and method 'onViewClicked'");
        target.loginPhoneLogin = Utils.castView(view, R.id.login_phone_login, "field 'loginPhoneLogin'", TextView.class);
        view2131231057 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password, "field 'loginPassword' and method 'onViewClicked'");
        target.loginPassword = Utils.castView(view, R.id.login_password, "field 'loginPassword'", TextView.class);
        view2131231052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The two image views get the same forwarding listener as the text buttons.
        view = Utils.findRequiredView(source, R.id.login_wx_img, "field 'loginWxImg' and method 'onViewClicked'");
        target.loginWxImg = Utils.castView(view, R.id.login_wx_img, "field 'loginWxImg'", ImageView.class);
        view2131231069 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_z_img, "field 'loginZImg' and method 'onViewClicked'");
        target.loginZImg = Utils.castView(view, R.id.login_z_img, "field 'loginZImg'", ImageView.class);
        view2131231070 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // llContent is only looked up and stored in the activity field.
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.login_service, "field 'loginService' and method 'onViewClicked'");
        // The whole RelativeLayout row takes the click, which the activity uses to open the entry
        // from its news index.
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
     * Allowed once per binding; a second call throws IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field work, so even a partly finished unbind marks the binding as
        // cleared.
        this.target = null;

        // Leaves the activity's view fields null, so code that runs after unbinding must not touch
        // them.
        target.viewTopStatus = null;
        target.loginLayoutTitle = null;
        target.registerPhone = null;
        target.registerCode = null;
        target.registerCodeBtn = null;
        target.registerPassword = null;
        target.registerBtn = null;
        target.loginPhoneLogin = null;
        target.loginPassword = null;
        target.loginWxImg = null;
        target.loginZImg = null;
        target.llContent = null;
        target.loginService = null;
        target.loginServicePrivacy = null;

        // Removing each listener releases the target that the anonymous listener holds; the stored
        // field is then nulled so no view is kept by the binding.
        view2131231195.setOnClickListener(null);
        view2131231195 = null;
        view2131231193.setOnClickListener(null);
        view2131231193 = null;
        view2131231057.setOnClickListener(null);
        view2131231057 = null;
        view2131231052.setOnClickListener(null);
        view2131231052 = null;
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
