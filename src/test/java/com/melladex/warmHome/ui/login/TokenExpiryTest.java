/*
 * Logs in, overwrites the stored token, then opens the tabs screen. It expects a toast, a
 * logged-out UserUtil, an empty local user table and a return to the login screen.
 */
package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melladex.warmHome.AppApplication;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.utils.PreferencesManager;
import com.melladex.warmHome.utils.UserUtil;

import org.junit.Test;

public class TokenExpiryTest extends AppTest {

    @Test
    public void anExpiredTokenLogsOutAndReturnsToTheLoginScreen() {
        LoginActivity login = open(LoginActivity.class);
        LoginActivityTest.logIn(login, "13800000001", "123456");
        waitFor(login::isFinishing);
        // The backend no longer knows the stored token.
        PreferencesManager.getInstance().putString("userToken", "expired");
        // Opening the tabs screen is what makes a request with the overwritten token.
        follow(TabsActivity.class);
        waitForToast("token\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u5f55");
        assertFalse(UserUtil.isLogin());
        // Logging out also clears every saved user from the local database.
        assertTrue(AppApplication.getDaoInstant().getUserBeanDao().loadAll().isEmpty());
        follow(LoginActivity.class);
    }
}
