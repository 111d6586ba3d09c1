/*
 * Drives the phone-and-SMS-code login screen through the AppTest helpers and their test server.
 * openFromLogin reaches the screen from the login screen, enters a fixed phone, asks for a code
 * and waits until the server holds one. Each test can then type that code, no code, or an altered
 * one. The tests check whether the screen finishes, which screen starts next and whether UserUtil
 * reports a login.
 */
package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.BinderPhoneActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginPhoneActivityTest extends AppTest {

    private static final String PHONE = "13800000002";

    private LoginPhoneActivity openFromLogin() {
        tap(open(LoginActivity.class), R.id.login_phone_login);
        LoginPhoneActivity sms = follow(LoginPhoneActivity.class);
        type(sms, R.id.login_phone_phone, PHONE);
        tap(sms, R.id.login_phone_code_btn);
        // Tests read this code back from the server, so they must not go on before the server has
        // one.
        waitFor(() -> server.lastSmsCode(PHONE, 1) != null);
        return sms;
    }

    @Test
    public void smsCodeLogsInAndOpensTheTabs() {
        LoginPhoneActivity sms = openFromLogin();
        type(sms, R.id.login_phone_code, server.lastSmsCode(PHONE, 1));
        tap(sms, R.id.login_phone_btn);
        waitFor(sms::isFinishing);
        assertEquals(TabsActivity.class.getName(), started());
        assertTrue(UserUtil.isLogin());
    }

    @Test
    public void alipayCanBeTappedAgainOnceItsSignInAnswered() {
        LoginPhoneActivity sms = open(LoginPhoneActivity.class);
        tap(sms, R.id.login_phone_z_img);
        // The screen is opened directly here, not from the login screen, and the test waits for
        // any started activity before checking which one it is.
        waitFor(() -> started() != null);
        assertEquals(BinderPhoneActivity.class.getName(), started());
        assertTrue(sms.findViewById(R.id.login_phone_z_img).isClickable());
    }

    @Test
    public void emptyOrWrongCodeIsRefused() {
        LoginPhoneActivity sms = openFromLogin();
        // The empty-code refusal is read straight after the tap, with no wait, unlike the
        // wrong-code refusal below, which needs waitForToast.
        tap(sms, R.id.login_phone_btn);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Appending a digit makes the code one character longer, e.g. 123456 becomes 1234560, so
        // it cannot match what was sent.
        type(sms, R.id.login_phone_code, server.lastSmsCode(PHONE, 1) + "0");
        tap(sms, R.id.login_phone_btn);
        waitForToast("验证码错误");
        assertFalse(sms.isFinishing());
        assertFalse(UserUtil.isLogin());
    }
}
