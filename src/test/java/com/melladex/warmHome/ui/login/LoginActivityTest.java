/*
 * Tests the login screen: a successful password login stores the user and opens the tabs, and a
 * wrong password shows the server's message. Bad input is refused before any request. The
 * agreement and privacy links open their pages, and back quits the whole stack. logIn is
 * package-visible and static so ForgetPasswordActivityTest can reuse it; typeIn opens a new login
 * screen and calls it.
 */
package com.melladex.warmHome.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.melladex.warmHome.AppApplication;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.AboutUsActivity;
import com.melladex.warmHome.ui.PrivacyActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.utils.UserUtil;
import com.melladex.warmHome.widget.MyTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTest {

    /** Types phone and password on the login screen and taps the login button. */
    static void logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_account, phone);
        type(login, R.id.login_password, password);
        tap(login, R.id.login_btn);
    }

    /**
     * Opens a fresh LoginActivity and submits once; the screen is returned so a test can check it
     * or submit again.
     */
    private LoginActivity typeIn(String phone, String password) {
        LoginActivity login = open(LoginActivity.class);
        logIn(login, phone, password);
        return login;
    }

    @Test
    public void passwordLoginStoresTheUserAndOpensTheTabs() {
        LoginActivity login = typeIn("13800000001", "123456");
        waitFor(login::isFinishing);
        follow(TabsActivity.class);
        assertTrue(UserUtil.isLogin());
        assertFalse(UserUtil.getUserToken(login).isEmpty());
        // The local database holds the logged-in user, with the phone stored as its username.
        assertEquals("13800000001", AppApplication.getDaoInstant().getUserBeanDao().loadAll().get(0).getUsername());
    }

    @Test
    public void wrongPasswordShowsTheBackendsMessageAndStays() {
        LoginActivity login = typeIn("13800000001", "654321");
        // The toast text comes from the server's reply, so the test waits for it rather than
        // reading it at once.
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
        assertFalse(UserUtil.isLogin());
        assertNull(nextStarted());
    }

    @Test
    public void badPhoneOrShortPasswordIsRefusedWithoutARequest() {
        // A ten-digit phone is refused first; the later password "12345" has five characters,
        // below the six the message asks for.
        LoginActivity login = typeIn("1380000000", "123456");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000001", "12345");
        assertEquals("请输入6-18位字母或者数字,不允许使用特殊字符", ShadowToast.getTextOfLatestToast());
        // The login button stays clickable after both refusals, and no screen starts.
        assertTrue(login.findViewById(R.id.login_btn).isClickable());
        assertNull(nextStarted());
    }

    @Test
    public void agreementOpensTheIds7EntryAndPrivacyItsPage() {
        LoginActivity login = open(LoginActivity.class);
        // The tap is repeated on each poll until a screen starts, so the test does not depend on
        // when the entry becomes tappable.
        waitFor(() -> {
            tap(login, R.id.login_service);
            return started() != null;
        });
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("用户协议", ((MyTitleView) about.findViewById(R.id.top_title)).tv_title.getText().toString());
        // Only the end of the loaded URL is compared, because the base URL can be changed through
        // the warmhome.api property.
        assertTrue(shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("page/agreement"));
        tap(login, R.id.login_service_privacy);
        follow(PrivacyActivity.class);
    }

    @Test
    public void backOnTheLoginScreenQuitsTheApp() {
        LoginActivity first = open(LoginActivity.class);
        tap(first, R.id.login_phone_login);
        LoginPhoneActivity sms = follow(LoginPhoneActivity.class);
        tap(sms, R.id.login_phone_password);
        LoginActivity login = follow(LoginActivity.class);
        // The login screen reached from the phone-login screen sits on top of two others; back on
        // it finishes all three, which is what quitting the app means here.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(login.isFinishing());
        assertTrue(sms.isFinishing());
        assertTrue(first.isFinishing());
    }
}
