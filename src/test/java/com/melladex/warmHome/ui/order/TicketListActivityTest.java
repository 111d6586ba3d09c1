/*
 * Tests the coupon claim screen for a verified and an unverified user. openAs logs in, opens the
 * screen and waits for its four coupons and its loaded user details. dialog waits until the
 * fragment tagged "unityDialog" has a view. A verified user's tap claims a coupon and adds a row
 * on the server, while an unverified user's tap leads to verification. Claimed, not-yet-started
 * and expired coupons refuse a claim.
 */
package com.melladex.warmHome.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.AuthenticationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

public class TicketListActivityTest extends ListScreenTest {

    private TicketListActivity claim;
    private RecyclerView coupons;

    /** Opens the claim screen and waits for its coupons and for the user details that decide what a tap does. */
    private void openAs(String phone) {
        loginAs(phone);
        claim = open(TicketListActivity.class);
        coupons = list(claim.getWindow().getDecorView());
        // userBean is private, so it is read by reflection; both the four rows and the user
        // details must be there before any tap.
        waitFor(() -> coupons.getAdapter().getItemCount() == 4 && ReflectionHelpers.getField(claim, "userBean") != null);
    }

    /** The view of the dialog the screen shows, once it is up. */
    private View dialog() {
        waitFor(() -> claim.getSupportFragmentManager().findFragmentByTag("unityDialog") != null
                && claim.getSupportFragmentManager().findFragmentByTag("unityDialog").getView() != null);
        return claim.getSupportFragmentManager().findFragmentByTag("unityDialog").getView();
    }

    @Test
    public void aVerifiedUserClaimsACouponThatThenShowsAmongTheirs() {
        openAs("13800000001");
        // the banner's pager holds one page per "coupon" advert
        ViewGroup banner = (ViewGroup) ((ViewGroup) claim.findViewById(R.id.banner)).getChildAt(0);
        // One page means exactly one advert fills the banner.
        waitFor(() -> banner.getChildCount() == 1);
        // This is the order of the adapter's rows; the row indices tapped below rely on it.
        assertEquals(Arrays.asList("新用户5元优惠券", "取暖费10元优惠券", "预售8.5元优惠券", "往季20元优惠券"), titles(coupons));
        row(coupons, 1).findViewById(R.id.item_btn).performClick();
        assertEquals("恭喜您领取成功", text(dialog(), R.id.dialog_title));
        // Index 2 is the new claim: the table holds two rows before, as the other tests show by
        // expecting two after refused claims.
        JsonObject claimed = server.table("user_coupons").get(2).getAsJsonObject();
        assertEquals(2, claimed.get("coupon_id").getAsInt());
        dialog().findViewById(R.id.dialog_btn).performClick();
        // The dialog's button finishes the claim screen.
        assertTrue(claim.isFinishing());
        TicketPlaceActivity mine = open(TicketPlaceActivity.class);
        // The first tab of the user's own coupons lists only the newly claimed one.
        waitFor(() -> titles(list(shown(mine))).equals(Collections.singletonList("取暖费10元优惠券")));
    }

    @Test
    public void anUnverifiedUserIsSentToVerifyInsteadOfClaiming() {
        openAs("13800000002");
        row(coupons, 0).findViewById(R.id.item_btn).performClick();
        assertEquals("实名认证", text(dialog(), R.id.dialog_title));
        dialog().findViewById(R.id.dialog_btn).performClick();
        // The dialog is closed before the next started activity is checked.
        waitFor(() -> claim.getSupportFragmentManager().findFragmentByTag("unityDialog") == null);
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The unverified user's tap added no claim row.
        assertEquals(2, server.table("user_coupons").size());
    }

    @Test
    public void aClaimedCouponSaysSoAndOneNotYetStartedOrExpiredGetsItsToast() {
        openAs("13800000001");
        assertEquals("已领取", text(row(coupons, 0), R.id.item_btn));
        // A claimed coupon's button text is shown in grey.
        assertEquals(Color.parseColor("#999999"), ((TextView) row(coupons, 0).findViewById(R.id.item_btn)).getCurrentTextColor());
        row(coupons, 2).findViewById(R.id.item_btn).performClick();
        assertEquals("优惠券未开始", ShadowToast.getTextOfLatestToast());
        row(coupons, 3).findViewById(R.id.item_btn).performClick();
        assertEquals("优惠券已过期", ShadowToast.getTextOfLatestToast());
        // Neither refused tap added a row.
        assertEquals(2, server.table("user_coupons").size());
    }
}
