/*
 * Checks the real-name check screen. It covers a check the backend accepts, one it refuses, and
 * empty input that is stopped before any request.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AuthenticationActivityTest extends AppTest {

    private AuthenticationActivity auth;

    /**
     * The screen is opened only on the first call, so later calls fill in and submit the same
     * screen again.
     */
    private void submit(String name, String card) {
        if (auth == null) {
            loginAs("13800000002");
            auth = open(AuthenticationActivity.class);
        }
        ((EditText) auth.findViewById(R.id.authentication_real_name)).setText(name);
        ((EditText) auth.findViewById(R.id.authentication_card)).setText(card);
        tap(auth.findViewById(R.id.authentication_btn));
    }

    @Test
    public void acceptedCheckShowsSuccessThenCloses() {
        // The backend accepts this ID number. The refused test uses one that differs only in its
        // last digit.
        submit("李雷", "110101199003071233");
        View d = dialog(auth, "unityDialog");
        assertEquals("恭喜您，认证成功", text(d, R.id.dialog_title));
        // On success the backend has stored the entered name for the logged-in user.
        assertEquals("李雷", server.findUser("13800000002").get("realname").getAsString());
        tap(d.findViewById(R.id.dialog_btn));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void refusedCheckShowsTheBackendsMessageThenCloses() {
        submit("李雷", "110101199003071234");
        View d = dialog(auth, "unityDialog");
        assertEquals("身份验证失败", text(d, R.id.dialog_title));
        // The dialog's content comes from the backend's refusal message, shown under a fixed
        // title.
        assertEquals("姓名或身份证号有误，认证失败", text(d, R.id.dialog_content));
        tap(d.findViewById(R.id.dialog_close));
        assertTrue(auth.isFinishing());
    }

    @Test
    public void emptyNameOrIdNumberIsRefusedBeforeSending() {
        submit("", "110101199003071233");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        // A name-only or blank ID number counts as empty, so whitespace is trimmed before the
        // check.
        submit("李雷", "  ");
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        // Refusing empty input leaves the button clickable, so the user can correct the input and
        // submit again.
        assertTrue(auth.findViewById(R.id.authentication_btn).isClickable());
        assertFalse(auth.isFinishing());
    }
}
