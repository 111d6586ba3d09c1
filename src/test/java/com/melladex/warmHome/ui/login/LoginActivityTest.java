package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.melladex.warmHome.AppApplication;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.utils.UserUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    private LoginActivity typeIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheTabs() {
        LoginActivity login = typeIn("13800000001", "123456");
        waitFor(login::isFinishing);
        follow(TabsActivity.class);
        assertTrue(UserUtil.isLogin());
        assertFalse(UserUtil.getUserToken(login).isEmpty());
        assertEquals("13800000001", AppApplication.getDaoInstant().getUserBeanDao().loadAll().get(0).getUsername());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStays() {
        LoginActivity login = typeIn("13800000001", "654321");
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertNull(nextStarted());
    }
}
