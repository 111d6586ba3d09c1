/*
 * Covers sign-up for a fixed phone. The full path registers with the sent code and watches the
 * resend countdown on the code button. It then logs in with the new password through
 * LoginActivityTest.logIn, on the login screen opened first. The other test shows that both
 * refusals leave no account behind.
 */
package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.TabsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterActivityTest extends AppTest {

    private static final String PHONE = "13900000003";

    @Test
    public void registerWithTheSentCodeThenTheAccountLogsIn() {
        LoginActivity login = open(LoginActivity.class);
        tap(login, R.id.login_register);
        RegisterActivity register = follow(RegisterActivity.class);
        type(register, R.id.register_phone, PHONE);
        tap(register, R.id.register_code_btn);
        waitForToast("发送成功");
        TextView codeBtn = register.findViewById(R.id.register_code_btn);
        // Each pass advances time one second: the label reads 60 after the first and 59 after the
        // second, and the button stays disabled while it counts.
        pass(1000);
        assertEquals("重新发送(60)", codeBtn.getText().toString());
        pass(1000);
        assertEquals("重新发送(59)", codeBtn.getText().toString());
        assertFalse(codeBtn.isEnabled());

        type(register, R.id.register_code, server.lastSmsCode(PHONE, 2));
        type(register, R.id.register_password, "abc123");
        tap(register, R.id.register_btn);
        waitForToast("注册成功");
        assertTrue(register.isFinishing());

        // The login screen opened at the start is reused, since the register screen has finished
        // and the flow returns to it.
        LoginActivityTest.logIn(login, PHONE, "abc123");
        waitFor(login::isFinishing);
        assertEquals(TabsActivity.class.getName(), started());
    }

    @Test
    public void shortPasswordAndWrongCodeAreRefused() {
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_phone, PHONE);
        type(register, R.id.register_code, "000000");
        // Five characters is one fewer than the six the asserted message asks for, so the tap is
        // refused straight away, with no wait.
        type(register, R.id.register_password, "abc12");
        tap(register, R.id.register_btn);
        assertEquals("请输入6-18位字母或者数字,不允许使用特殊字符", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_password, "abc123");
        tap(register, R.id.register_btn);
        // With a six-character password the form passes its own check, so this refusal is about
        // the code "000000".
        waitForToast("验证码错误");
        assertFalse(register.isFinishing());
        // Neither refusal left a user row for this phone on the server.
        assertNull(server.findUser(PHONE));
    }
}
