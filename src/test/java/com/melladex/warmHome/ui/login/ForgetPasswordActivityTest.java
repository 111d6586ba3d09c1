/*
 * Tests password reset. The first test runs the whole flow from the login screen. It requests an
 * SMS code, reads it back from the test server and sets a new password. It then logs in with the
 * new password. The second test checks that short or differing passwords are refused and that the
 * stored password stays unchanged.
 */
package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.TabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordActivityTest extends AppTest {

    private static final String PHONE = "13800000001";

    /**
     * Fills the new and repeated password and submits in one call.
     */
    private void typePasswords(ForgetPasswordActivity forget, String password, String again) {
        type(forget, R.id.find_key_et, password);
        type(forget, R.id.find_again_key_et, again);
        tap(forget, R.id.find_btn);
    }

    @Test
    public void resetWithTheSentCodeThenOnlyTheNewPasswordLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_forget_password);
        ForgetPasswordActivity forget = follow(ForgetPasswordActivity.class);
        type(forget, R.id.find_phone_et, PHONE);
        tap(forget, R.id.find_code_btn);
        // The code button stops being clickable right after a request.
        assertFalse(forget.findViewById(R.id.find_code_btn).isClickable());
        // Polls the test server until it has recorded a code for the phone; that same code is then
        // typed into the form.
        waitFor(() -> server.lastSmsCode(PHONE, 3) != null);
        type(forget, R.id.find_code_et, server.lastSmsCode(PHONE, 3));
        typePasswords(forget, "654321", "654321");
        waitForToast("设置成功");
        assertTrue(forget.isFinishing());
        assertEquals("654321", server.findUser(PHONE).get("password").getAsString());

        // Logs in on the original login screen, still open below, through the shared
        // LoginActivityTest helper.
        LoginActivityTest.logIn(login, PHONE, "654321");
        waitFor(login::isFinishing);
        assertEquals(TabsActivity.class.getName(), started());
    }

    @Test
    public void shortOrUnequalPasswordsAreRefused() {
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.find_phone_et, PHONE);
        // Any code fills the field here; both attempts are refused, and the unchanged password at
        // the end shows the reset never completed.
        type(forget, R.id.find_code_et, "000000");
        typePasswords(forget, "12345", "12345");
        assertEquals("请输入6-18位字母或者数字,不允许使用特殊字符", ShadowToast.getTextOfLatestToast());
        typePasswords(forget, "654321", "654322");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(forget.isFinishing());
        assertEquals("123456", server.findUser(PHONE).get("password").getAsString());
    }
}
