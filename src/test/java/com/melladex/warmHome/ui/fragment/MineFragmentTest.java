/*
 * Tests the "mine" tab of TabsActivity: the user's name, phone, real-name state and avatar, the
 * rows that start other screens, the about-us entry and logout. Before each test the adverts table
 * is emptied, because the home tab opens first and its banner would otherwise hold the main
 * thread. mineTab switches to the tab and waits for the real-name text. withNews also polls the
 * fragment's private newsIndexBean field by reflection. It does this because the about-us data has
 * no visible sign of having arrived.
 */
package com.melladex.warmHome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.EditText;

import com.melladex.warmHome.AppApplication;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.AboutUsActivity;
import com.melladex.warmHome.ui.BinderAccountActivity;
import com.melladex.warmHome.ui.MyHouseActivity;
import com.melladex.warmHome.ui.SettingActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.ui.UserDataActivity;
import com.melladex.warmHome.ui.login.LoginActivity;
import com.melladex.warmHome.ui.order.TicketPlaceActivity;
import com.melladex.warmHome.utils.UserUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

public class MineFragmentTest extends AppTest {

    /**
     * Test-server base URL, overridable through the warmhome.api system property.
     */
    private static final String API = System.getProperty("warmhome.api", "http://127.0.0.1:8090/");

    @Before
    public void noAdverts() {
        // With adverts the home tab's banner holds the main thread for up to 40 s (BannerView.show).
        while (server.table("adverts").size() > 0) {
            server.table("adverts").remove(0);
        }
    }

    private TabsActivity mineTab(TabsActivity tabs) {
        tabs.findViewById(R.id.rb_mine_btn).performClick();
        // mine_auth is checked for null first because its view may not exist yet just after the
        // tab is tapped.
        waitFor(() -> tabs.findViewById(R.id.mine_auth) != null && !text(tabs, R.id.mine_auth).isEmpty());
        return tabs;
    }

    /** The mine tab once its about-us entries (NEWS_INDEX), which show nothing by themselves, have come. */
    private TabsActivity withNews() {
        loginAs("13800000001");
        TabsActivity tabs = mineTab(open(TabsActivity.class));
        Object mine = tabs.getSupportFragmentManager().findFragmentById(R.id.tabs_frame);
        waitFor(() -> {
            try {
                // The field is looked up by name on every poll; if MineFragment has no such field,
                // the test fails with an AssertionError instead of waiting.
                Field news = MineFragment.class.getDeclaredField("newsIndexBean");
                news.setAccessible(true);
                return news.get(mine) != null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        });
        return tabs;
    }

    @Test
    public void showsTheUserAndItsRowsOpenTheirScreens() {
        // Gives the second user an avatar URL on the test server, so the check below can see that
        // a picture was loaded.
        server.findUser("13800000002").addProperty("headimg", API + "files/thumb.png");
        loginAs("13800000002");
        TabsActivity tabs = mineTab(open(TabsActivity.class));
        assertEquals("示例家园用户", text(tabs, R.id.mine_name));
        assertEquals("1380****0002", text(tabs, R.id.mine_card_number));
        assertEquals("未实名认证", text(tabs, R.id.mine_auth));
        waitFor(() -> showsPicture(tabs.findViewById(R.id.mine_image)));
        int[] rows = {R.id.mine_house_layout, R.id.mine_coupon_layout, R.id.mine_binder_layout,
                R.id.mine_setting_layout, R.id.mine_user_data_layout};
        Class<?>[] screens = {MyHouseActivity.class, TicketPlaceActivity.class, BinderAccountActivity.class,
                SettingActivity.class, UserDataActivity.class};
        // rows and screens are parallel arrays: the row at index k must start the screen at index
        // k.
        for (int k = 0; k < rows.length; k++) {
            tabs.findViewById(rows[k]).performClick();
            assertEquals(screens[k].getName(), nextStarted().getComponent().getClassName());
            pass(1);
        }
    }

    @Test
    public void aboutUsOpensTheFirstEntryAndSaysSoWhenThereIsNone() {
        TabsActivity tabs = withNews();
        tabs.findViewById(R.id.mine_about_us_layout).performClick();
        AboutUsActivity about = follow(AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_title));
        assertEquals(API + "page/about", shadowOf((WebView) about.findViewById(R.id.webView)).getLastLoadedUrl());

        // With the news entry at index 1 removed, the reloaded tab has no about-us entry, so the
        // tap only shows a toast and starts nothing.
        server.table("news").remove(1);
        TabsActivity again = withNews();
        again.findViewById(R.id.mine_about_us_layout).performClick();
        assertEquals("暂无关于我们", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void logOutClearsTheLoginAndLeavesOnlyTheLoginScreen() {
        // Logs in through the login screen, which stores the user locally; the checks after logout
        // show that this stored state is cleared.
        LoginActivity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.login_account)).setText("13800000001");
        ((EditText) login.findViewById(R.id.login_password)).setText("123456");
        login.findViewById(R.id.login_btn).performClick();
        waitFor(login::isFinishing);
        TabsActivity tabs = mineTab(follow(TabsActivity.class));
        // Settings is opened on top so the test can check that logout finishes it along with the
        // tabs.
        SettingActivity setting = open(SettingActivity.class);
        tabs.findViewById(R.id.log_out).performClick();
        follow(LoginActivity.class);
        assertTrue(tabs.isFinishing() && setting.isFinishing());
        assertFalse(UserUtil.isLogin());
        // After logout the stored token reads back as an empty string.
        assertEquals("", UserUtil.getUserToken(tabs));
        assertTrue(AppApplication.getDaoInstant().getUserBeanDao().loadAll().isEmpty());
    }
}
