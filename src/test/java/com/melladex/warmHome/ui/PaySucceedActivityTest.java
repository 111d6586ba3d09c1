/*
 * Tests the payment success screen on top of the details and pay screens: its order summary after
 * an Alipay paid answer, claiming a coupon from its list of four, and that leaving by back or by
 * "check more" also finishes the pay screens beneath it. succeed() builds that stack and keeps
 * details and middle in fields so the closing tests can check them. It waits until all four
 * coupons are laid out, which the tall-screen qualifier leaves room for.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.order.TicketListActivity;
import com.melladex.warmHome.utils.DateUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@Config(qualifiers = "h1200dp") // room for all four coupons
public class PaySucceedActivityTest extends PayFlowTest {

    /**
     * Set only by succeed(), so these fields are null in tests that don't call it.
     */
    private PayFeeDetailsActivity details;
    private PayMiddleActivity middle;

    /** The success screen over the fee details and pay screens, opened with the extras a paid answer puts. */
    private PaySucceedActivity succeed() {
        details = details();
        middle = placeOrder(details);
        // Marks the order paid before the success screen opens, so the server holds a paid order
        // as it would after a real payment.
        server.markOrderPaid(order(0).get("order_num").getAsString());
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PaySucceedActivity.class)
                .putExtra("payPrice", middle.getIntent().getDoubleExtra("amount", 0))
                .putExtra("order_id", middle.getIntent().getIntExtra("order_id", 0));
        PaySucceedActivity succeed = open(PaySucceedActivity.class, in);
        waitFor(() -> ((RecyclerView) succeed.findViewById(R.id.recycler_view)).getChildCount() == 4);
        return succeed;
    }

    @Test
    public void alipaysPaidAnswerOpensSuccessWithTheOrder() {
        PayMiddleActivity middle = placeOrder(details());
        String orderNum = middle.getIntent().getStringExtra("order_num");
        tap(middle.findViewById(R.id.pay_zfb_layout));
        Map<String, String> paid = new HashMap<>();
        paid.put("resultStatus", "9000");
        paid.put("result", "{}");
        paid.put("memo", "");
        // nextResult sets the answer Alipay's PayTask gives for the next payment; resultStatus
        // 9000 with an empty result is the paid case here.
        PayTask.nextResult = paid;
        tap(middle.findViewById(R.id.pay_btn));
        waitFor(middle::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(middle).getResultCode());
        assertTrue(server.markOrderPaid(orderNum));
        PaySucceedActivity succeed = follow(PaySucceedActivity.class);
        String third = order(0).get("third_order").getAsString();
        // pay_code fills in once the screen has loaded the order's third_order value from the
        // server.
        waitFor(() -> text(succeed, R.id.pay_code).equals(third));
        assertEquals("2013.75", text(succeed, R.id.pay_money));
        assertEquals(orderNum, text(succeed, R.id.pay_order_code));
        assertEquals("取暖费", text(succeed, R.id.pay_name));
        assertEquals(DateUtil.getDateToString(order(0).get("create_time").getAsLong()), text(succeed, R.id.pay_time));
    }

    @Test
    public void aClaimableCouponIsClaimedWithTheSuccessDialog() {
        PaySucceedActivity succeed = succeed();
        RecyclerView coupons = succeed.findViewById(R.id.recycler_view);
        // The coupon at position 2 has not started yet, so its button only shows a toast; the
        // coupon at position 1 can be claimed.
        tap(coupons.getChildAt(2).findViewById(R.id.item_btn));
        assertEquals("优惠券未开始", ShadowToast.getTextOfLatestToast());
        int claimed = server.table("user_coupons").size();
        tap(coupons.getChildAt(1).findViewById(R.id.item_btn));
        waitFor(() -> succeed.getSupportFragmentManager().findFragmentByTag("unityDialog") != null);
        View dialog = ((DialogFragment) succeed.getSupportFragmentManager().findFragmentByTag("unityDialog")).getView();
        assertEquals("恭喜您领取成功", text(dialog, R.id.dialog_title));
        // Claiming appends exactly one user_coupons row, for coupon id 2.
        assertEquals(claimed + 1, server.table("user_coupons").size());
        assertEquals(2, server.table("user_coupons").get(claimed).getAsJsonObject().get("coupon_id").getAsInt());
        // The success dialog's button closes the success screen.
        tap(dialog.findViewById(R.id.dialog_btn));
        assertTrue(succeed.isFinishing());
    }

    @Test
    public void backClosesThePayScreensBehind() {
        PaySucceedActivity succeed = succeed();
        // A single back ACTION_DOWN is enough to finish all three screens.
        succeed.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(succeed.isFinishing());
        assertTrue(middle.isFinishing());
        assertTrue(details.isFinishing());
    }

    @Test
    public void checkMoreOpensTheCouponsAndClosesThePayScreensBehind() {
        PaySucceedActivity succeed = succeed();
        tap(succeed.findViewById(R.id.check_more_layout));
        follow(TicketListActivity.class);
        assertTrue(succeed.isFinishing());
        assertTrue(middle.isFinishing());
        assertTrue(details.isFinishing());
    }
}
