/*
 * Tests the user's own coupon screen, which each test opens after logging in. The tabs list
 * usable, used and expired coupons, and a used coupon opens its details. Titles, button texts and
 * the details are compared with the server's data.
 */
package com.melladex.warmHome.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.TicketDetailsActivity;

import org.junit.Before;
import org.junit.Test;

import java.time.Instant;
import java.time.ZoneId;
import java.util.Collections;

public class TicketPlaceActivityTest extends ListScreenTest {

    private TicketPlaceActivity coupons;

    @Before
    public void openMyCoupons() {
        loginAs("13800000001");
        coupons = open(TicketPlaceActivity.class);
    }

    @Test
    public void tabsListUsableUsedAndExpiredCoupons() {
        // The first tab, usable coupons, is empty for this user.
        waitFor(() -> emptyShown(coupons));
        coupons.findViewById(R.id.ticket_done_layout).performClick();
        waitFor(() -> titles(list(shown(coupons))).equals(Collections.singletonList("新用户5元优惠券")));
        assertEquals("已使用", text(row(list(shown(coupons)), 0), R.id.item_btn));
        coupons.findViewById(R.id.ticket_over_layout).performClick();
        waitFor(() -> titles(list(shown(coupons))).equals(Collections.singletonList("往季20元优惠券")));
        assertEquals("已过期", text(row(list(shown(coupons)), 0), R.id.item_btn));
    }

    @Test
    public void aUsedCouponShowsItsDetails() {
        coupons.findViewById(R.id.ticket_done_layout).performClick();
        // Waits for the used tab's one row before tapping it.
        waitFor(() -> titles(list(shown(coupons))).size() == 1);
        row(list(shown(coupons)), 0).performClick();
        View details = follow(TicketDetailsActivity.class).getWindow().getDecorView();
        // A matching coupon number shows the details have loaded.
        waitFor(() -> text(details, R.id.ticket_number).equals("券码 8800000001"));
        assertEquals("新用户5元优惠券", text(details, R.id.ticket_title));
        assertEquals("5", text(details, R.id.ticket_money));
        // The expiry comes from epoch seconds and is shown as a local date in the system zone, so
        // the expected text is built the same way.
        assertEquals("有效期至 " + Instant.ofEpochSecond(4102444800L).atZone(ZoneId.systemDefault()).toLocalDate(),
                text(details, R.id.ticket_time));
        // A used coupon's details are drawn on the icon_coupon_use background.
        assertEquals(R.mipmap.icon_coupon_use,
                shadowOf(details.findViewById(R.id.ticket_bg_layout).getBackground()).getCreatedFromResId());
    }
}
