/*
 * Tests the home tab of TabsActivity against three test-server tables: the banner from adverts
 * named "index", the headlines, and the announcement list from messages. openHome logs in, opens
 * the tabs and keeps the tabs_frame view in home. It then waits until all three loads have
 * appeared. view, headlines and rows all search below home, so every test must call openHome
 * before using them. Tests change the tables before opening, or before a pull-to-refresh, and then
 * check layout, row navigation and the order and coupon shortcuts.
 */
package com.melladex.warmHome.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.MessageDetailsActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.ui.order.OrderListActivity;
import com.melladex.warmHome.ui.order.TicketListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class HomeFragmentTest extends AppTest {

    /**
     * Root under which every lookup in this class searches; null until openHome runs.
     */
    private View home;

    /** Opens the tabs as the app does for a logged-in person and waits for home's three replies. */
    private void openHome() {
        loginAs("13800000001");
        home = open(TabsActivity.class).findViewById(R.id.tabs_frame);
        // The banner counts as loaded when either its pager has an adapter or the no-banner image
        // shows, because which one appears depends on the adverts table.
        waitFor(() -> rows().size() > 0 && headlines().size() > 0
                && (((ViewPager) view(R.id.banner_viewPager)).getAdapter() != null || view(R.id.no_banner_img).isShown()));
    }

    private View view(int id) {
        return home.findViewById(id);
    }

    /** The text of view id in each child of parent. */
    private static List<String> titles(View parent, int id) {
        List<String> titles = new ArrayList<>();
        // Every child of parent must hold a TextView with the given id; a child without one would
        // fail the cast or the getText call.
        for (int i = 0; i < ((ViewGroup) parent).getChildCount(); i++) {
            titles.add(((TextView) ((ViewGroup) parent).getChildAt(i).findViewById(id)).getText().toString());
        }
        return titles;
    }

    private List<String> headlines() {
        return titles(view(R.id.home_announcement_title), R.id.item_head_lines_title);
    }

    private List<String> rows() {
        return titles(view(R.id.recycler_view), R.id.item_title_txt);
    }

    private JsonObject message(int index) {
        return server.table("messages").get(index).getAsJsonObject();
    }

    private void removeIndexAdverts() {
        JsonArray ads = server.table("adverts");
        // Runs from the end so each removal leaves the indexes still to visit unchanged; with
        // "index" ads at 0 and 1, removing 1 and then 0 clears both, whereas a forward loop would
        // skip the ad shifted into slot 0.
        for (int i = ads.size() - 1; i >= 0; i--) {
            if (ads.get(i).getAsJsonObject().get("name").getAsString().equals("index")) {
                ads.remove(i);
            }
        }
    }

    @Test
    public void showsTheBannerTheHeadlinesAndTheFirstTwoAnnouncements() {
        // A third message, copied from the first with a new id and title, is added so the test can
        // show that home lists only the first two.
        JsonObject third = message(0).deepCopy();
        third.addProperty("id", 3);
        third.addProperty("title", "停暖通知");
        server.table("messages").add(third);
        openHome();
        assertTrue(view(R.id.banner).isShown());
        assertEquals(View.GONE, view(R.id.no_banner_img).getVisibility());
        assertTrue(((ViewGroup) view(R.id.banner_viewPager)).getChildCount() > 0);
        assertEquals(Arrays.asList("本采暖季取暖费开始收取", "供热管网检修期间请注意安全"), headlines());
        assertEquals(Arrays.asList("关于开始收取本采暖季取暖费的通知", "供热管网检修公告"), rows());
    }

    @Test
    public void withoutIndexAdvertsShowsTheNoBannerImage() {
        removeIndexAdverts();
        openHome();
        assertTrue(view(R.id.no_banner_img).isShown());
        assertEquals(View.GONE, view(R.id.banner).getVisibility());
    }

    @Test
    public void pullingDownReloadsAllThree() {
        openHome();
        // The tables change after the first load, so only a real reload can bring the new banner
        // state, headline and title onto the screen.
        removeIndexAdverts();
        server.table("headlines").get(0).getAsJsonObject().addProperty("title", "明日起恢复供热");
        message(0).addProperty("title", "取暖费收取通知（更新）");

        View refresh = view(R.id.refreshLayout);
        // Builds one drag gesture sharing downTime t: down at y 50, moves every 50 px from 100 to
        // 650 timed at t+100 to t+650, then up at 650 at t+700.
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 50, 0));
        for (int y = 100; y <= 650; y += 50) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 50, 650, 0));

        waitFor(() -> view(R.id.no_banner_img).isShown() && headlines().get(0).equals("明日起恢复供热")
                && rows().get(0).equals("取暖费收取通知（更新）"));
        // The refresh layout's first child has a translation of 0, so the content is no longer
        // pulled down after the reload.
        assertEquals(0f, ((ViewGroup) refresh).getChildAt(0).getTranslationY(), 0f);
    }

    @Test
    public void announcementsOpenTheirDetailsOrTheirUrl() {
        // Gives the view intent from the second row a browser to resolve to; the next test leaves
        // this out.
        installBrowser();
        openHome();
        ((RecyclerView) view(R.id.recycler_view)).getChildAt(0).performClick();
        MessageDetailsActivity details = follow(MessageDetailsActivity.class);
        TextView title = details.findViewById(R.id.message_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("关于开始收取本采暖季取暖费的通知", title.getText().toString());
        // The expected time is the seconds value times 1000, formatted with the same pattern and
        // the China locale in the test's own time zone, so it matches the screen in any zone.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(1700000000L * 1000));
        assertEquals(date, ((TextView) details.findViewById(R.id.message_time)).getText().toString());
        WebView web = details.findViewById(R.id.webView);
        // The content is loaded as HTML data, and only its end is compared because the loaded data
        // can hold more before it.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.endsWith(message(0).get("content").getAsString()));

        ((RecyclerView) view(R.id.recycler_view)).getChildAt(1).performClick();
        Intent outside = nextStarted();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals(System.getProperty("warmhome.api", "http://127.0.0.1:8090/") + "page/notice", outside.getDataString());
        // The browser intent must carry FLAG_ACTIVITY_NEW_TASK.
        assertTrue((outside.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void anAnnouncementWithoutAUsableUrlSaysSo() {
        // The second message gets an empty url, and no browser is installed here, so tapping it
        // ends in a toast and no started screen.
        message(1).addProperty("url", "");
        openHome();
        ((RecyclerView) view(R.id.recycler_view)).getChildAt(1).performClick();
        assertEquals("没有匹配的程序", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void shortcutsOpenOrdersAndCoupons() {
        openHome();
        tap(view(R.id.home_order_img));
        assertEquals(OrderListActivity.class.getName(), nextStarted().getComponent().getClassName());
        tap(view(R.id.home_ticket_img));
        assertEquals(TicketListActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
