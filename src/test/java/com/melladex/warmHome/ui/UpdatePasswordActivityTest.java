/*
 * Tests the change-password screen against the test server that AppTest exposes as server. form
 * logs in as a seeded user and opens the screen. It waits until the masked phone number shows,
 * which means the user data has loaded. type fills the three password fields and submits in one
 * call. One test follows a successful change through logout, the stored password and a fresh
 * login. The other checks that an empty old password and a differing repeat are refused locally.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UpdatePasswordActivityTest extends AppTest {

    /**
     * Each call is a complete submit attempt, because it ends by tapping the title bar's right
     * icon; calling it twice sends two separate attempts.
     */
    private static void type(UpdatePasswordActivity a, String old, String password, String again) {
        ((EditText) a.findViewById(R.id.update_old_password)).setText(old);
        ((EditText) a.findViewById(R.id.update_new_password)).setText(password);
        ((EditText) a.findViewById(R.id.update_new_password_again)).setText(again);
        a.findViewById(R.id.iv_right).performClick();
    }

    private UpdatePasswordActivity form() {
        loginAs("13800000001");
        UpdatePasswordActivity a = open(UpdatePasswordActivity.class);
        // The masked phone "1380****0001" only appears once the user's data is loaded, so the form
        // is never submitted before the screen is ready.
        waitFor(() -> text(a, R.id.setting_phone).equals("1380****0001"));
        return a;
    }

    @Test
    public void newPasswordIsSetThenTheAppLogsOutAndItLogsIn() {
        UpdatePasswordActivity a = form();
        type(a, "123456", "654321", "654321");
        waitForToast("修改成功，请重新登录");
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(a.isFinishing());
        assertFalse(UserUtil.isLogin());
        // Reads the password from the test server's user record, which shows the change reached
        // the backend and not only local state.
        assertEquals("654321", server.findUser("13800000001").get("password").getAsString());

        ((EditText) login.findViewById(R.id.login_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("654321");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        assertTrue(UserUtil.isLogin());
        // A working login with the new password ends with the tabs screen as the next one started.
        assertEquals(TabsActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void formRefusesAMissingOldPasswordAndARepeatThatDiffers() {
        UpdatePasswordActivity a = form();
        type(a, "", "654321", "654321");
        assertEquals("填写原密码", ShadowToast.getTextOfLatestToast());
        type(a, "123456", "654321", "654312");
        assertEquals("新密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // After both refused attempts, no dialog is left showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(a.isFinishing());
        // The stored password is still the seeded "123456", so neither refused attempt changed it
        // on the server.
        assertEquals("123456", server.findUser("13800000001").get("password").getAsString());
    }
}
