/*
 * Tests WeChat and Alipay sign-in for an account that has no phone yet. signInUnbound taps an icon
 * on a fresh login screen, follows to the bind-phone screen, enters a fixed phone and requests a
 * code. bindThenSignInStraightAgain completes the binding, then signs in a second time with the
 * same icon and expects the tabs screen without binding again. The open id each SDK class hands
 * out is compared with the server's user row, in the column the test names.
 */
package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.BinderPhoneActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.utils.UserUtil;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** WeChat and Alipay sign-in from the login screen: an unbound account binds a phone first. */
public class ThirdLoginTest extends AppTest {

    private static final String PHONE = "13900000005";

    /** Taps the sign-in icon and opens the bind-phone screen that the unbound account is sent to. */
    private BinderPhoneActivity signInUnbound(int icon) {
        // The icon is a view id on the login screen, R.id.login_wx_img or R.id.login_z_img in
        // these tests.
        tap(open(LoginActivity.class), icon);
        waitFor(() -> started() != null);
        BinderPhoneActivity binder = follow(BinderPhoneActivity.class);
        type(binder, R.id.binder_phone, PHONE);
        // The bind screen's code button uses the same id as the phone-login screen's code button.
        tap(binder, R.id.login_phone_code_btn);
        waitForToast("发送成功");
        return binder;
    }

    /**
     * field names the user column the server stores the open id in; openId is the fixed id the
     * matching SDK class returns, UMShareAPI.OPENID or AuthTask's.
     */
    private void bindThenSignInStraightAgain(int icon, String field, String openId) {
        BinderPhoneActivity binder = signInUnbound(icon);
        type(binder, R.id.binder_code, server.lastSmsCode(PHONE, 5));
        type(binder, R.id.binder_password, "abc123");
        tap(binder, R.id.binder_btn);
        waitFor(binder::isFinishing);
        assertEquals(TabsActivity.class.getName(), started());
        assertTrue(UserUtil.isLogin());
        assertEquals(openId, server.findUser(PHONE).get(field).getAsString());

        // A second, fresh login screen: the account is now bound, so the tap leads to the tabs
        // without the bind screen.
        LoginActivity again = open(LoginActivity.class);
        tap(again, icon);
        waitFor(again::isFinishing);
        assertEquals(TabsActivity.class.getName(), started());
    }

    @Test
    public void weChatSignInBindsAPhoneThenLogsStraightIn() {
        bindThenSignInStraightAgain(R.id.login_wx_img, "wx_openid", UMShareAPI.OPENID);
    }

    @Test
    public void alipaySignInBindsAPhoneThenLogsStraightIn() {
        bindThenSignInStraightAgain(R.id.login_z_img, "ali_openid", AuthTask.STAND_IN_OPEN_ID);
    }

    @Test
    public void theCodeCanBeAskedForAgainAfterTheCountdown() {
        BinderPhoneActivity binder = signInUnbound(R.id.login_wx_img);
        View codeBtn = binder.findViewById(R.id.login_phone_code_btn);
        // Right after a code is sent, the button can't be tapped.
        assertFalse(codeBtn.isClickable());
        // 61 seconds is one past a countdown starting at 60, as the register test's first label
        // shows.
        pass(61000);
        assertEquals("重新发送", text(binder, R.id.login_phone_code_btn));
        assertTrue(codeBtn.isClickable() && codeBtn.isEnabled());
    }

    @Test
    public void bindingRefusesAShortPasswordAndAWrongCode() {
        BinderPhoneActivity binder = signInUnbound(R.id.login_wx_img);
        // The wrong code and the short password are entered together, and the password message
        // comes first, so the password is checked before the code.
        type(binder, R.id.binder_code, server.lastSmsCode(PHONE, 5) + "0");
        type(binder, R.id.binder_password, "abc12");
        tap(binder, R.id.binder_btn);
        assertEquals("请输入6-18位字母或者数字,不允许使用特殊字符", ShadowToast.getTextOfLatestToast());
        type(binder, R.id.binder_password, "abc123");
        tap(binder, R.id.binder_btn);
        waitForToast("验证码错误");
        assertFalse(binder.isFinishing());
        assertFalse(UserUtil.isLogin());
    }
}
