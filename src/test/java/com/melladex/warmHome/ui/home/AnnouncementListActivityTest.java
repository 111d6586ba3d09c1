/*
 * Tests the full announcement list. Before each test the user is logged in. openList opens the
 * screen, keeps its RecyclerView in list and waits until rows are bound; rows reads titles from
 * list, so list must be set first. One test reaches the screen from home's check-more link and
 * checks it lists every message. The others check that rows open either the details screen with
 * the message id or the website screen with the message url. The last test shows that a message
 * deleted after listing gets the backend's error.
 */
package com.melladex.warmHome.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.MessageDetailsActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.ui.WebsiteActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AnnouncementListActivityTest extends AppTest {

    /**
     * Set by openList, or directly by a test that reaches the screen another way.
     */
    private RecyclerView list;

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private AnnouncementListActivity openList() {
        AnnouncementListActivity screen = open(AnnouncementListActivity.class);
        list = screen.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        return screen;
    }

    private List<String> rows() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_title_txt)).getText().toString());
        }
        return titles;
    }

    @Test
    public void checkMoreListsEveryAnnouncement() {
        JsonObject third = server.table("messages").get(0).getAsJsonObject().deepCopy();
        third.addProperty("id", 3);
        third.addProperty("title", "停暖通知");
        server.table("messages").add(third);
        TabsActivity tabs = open(TabsActivity.class);
        tap(tabs, R.id.home_check_more_layout);
        AnnouncementListActivity screen = follow(AnnouncementListActivity.class);
        list = screen.findViewById(R.id.recycler_view);
        // Waits for exactly three rows, the two seeded messages plus the added copy, which the
        // home tab would cut to two.
        waitFor(() -> list.getChildCount() == 3);
        assertEquals(Arrays.asList("关于开始收取本采暖季取暖费的通知", "供热管网检修公告", "停暖通知"), rows());
    }

    @Test
    public void rowsOpenTheDetailsOrTheWebsite() {
        openList();
        list.getChildAt(0).performClick();
        Intent details = nextStarted();
        assertEquals(MessageDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The first row passes its message id, 1, to the details screen.
        assertEquals(1, details.getIntExtra("id", 0));

        list.getChildAt(1).performClick();
        WebsiteActivity site = follow(WebsiteActivity.class);
        // The website screen takes its title from the tapped row and loads that message's url.
        assertEquals("供热管网检修公告", ((TextView) site.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(System.getProperty("warmhome.api", "http://127.0.0.1:8090/") + "page/notice",
                shadowOf((WebView) site.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aWithdrawnAnnouncementShowsTheBackendsMessage() {
        openList();
        // Deleted after the list is drawn, so the row is still there but the details request no
        // longer finds the message.
        server.table("messages").remove(0);
        list.getChildAt(0).performClick();
        MessageDetailsActivity details = follow(MessageDetailsActivity.class);
        waitForToast("公告不存在");
        // After the backend's "公告不存在" reply, the details title stays empty.
        assertEquals("", ((TextView) details.findViewById(R.id.message_title)).getText().toString());
    }
}
