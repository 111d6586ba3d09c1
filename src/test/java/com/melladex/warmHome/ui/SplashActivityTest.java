/*
 * Checks where the splash screen goes after its delay: to login on first launch, and on later
 * launches to tabs for a logged-in user and to login otherwise.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertNull;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.utils.PreferencesManager;

import org.junit.Test;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstLaunchOpensLoginAfterTheDelay() {
        open(SplashActivity.class);
        pass(1000);
        // Nothing has started at 1000; by 1600 the login screen has.
        assertNull(nextStarted());
        pass(600);
        follow(LoginActivity.class);
    }

    @Test
    public void laterLaunchOpensTabsForALoggedInUserAndLoginOtherwise() {
        PreferencesManager.getInstance().setFirstTime(false);
        open(SplashActivity.class);
        pass(1600);
        follow(LoginActivity.class);

        loginAs("13800000001");
        open(SplashActivity.class);
        pass(1600);
        follow(TabsActivity.class);
    }
}
