/*
 * Tests the order list screen's tabs against orders placed through the pay screen. placeOrder
 * opens PayFeeDetailsActivity for house 1, taps its order button and returns the server's order
 * row. Tests then mark that order paid, cancel it or delete it, and check which tab lists it. They
 * also reload or recreate the screen, or open the order's pay or details screen. rows counts the
 * rows of the tab now shown, and counts a hidden list as none.
 */
package com.melladex.warmHome.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melladex.warmHome.R;
import com.melladex.warmHome.event.OperatorEvent;
import com.melladex.warmHome.ui.PayFeeDetailsActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class OrderListActivityTest extends ListScreenTest {

    /**
     * Set in each test once the orders screen is open; tab and rows read it.
     */
    private OrderListActivity orders;

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    /** Orders the fee of the user's verified house as its pay screen does; the backend's row. */
    private JsonObject placeOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayFeeDetailsActivity.class)
                .putExtra("id", 1).putExtra("house_id", 1).putExtra("master_type", "1.0");
        open(PayFeeDetailsActivity.class, intent).findViewById(R.id.details_btn).performClick();
        // placeOrder returns only after the tap has started another activity.
        waitFor(() -> nextStarted() != null);
        // The first row of the server's orders table, which holds the order just placed.
        return server.table("orders").get(0).getAsJsonObject();
    }

    private void tab(int id) {
        orders.findViewById(id).performClick();
    }

    private int rows() {
        RecyclerView list = list(shown(orders));
        // An empty tab hides the list and shows the no-data layout instead, so a hidden list
        // counts as zero rows.
        return list.isShown() ? list.getAdapter().getItemCount() : 0;
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() {
        // The order is paid before the screen opens, so the first tab, which lists unpaid orders,
        // is empty.
        server.markOrderPaid(placeOrder().get("id").getAsString());
        orders = open(OrderListActivity.class);
        waitFor(() -> emptyShown(orders));
        tab(R.id.order_done_layout);
        waitFor(() -> rows() == 1);
        // The list shows the amount with a minus sign, while the details screen shows 2013.75.
        assertEquals("-2013.75", text(row(list(shown(orders)), 0), R.id.item_money));
        server.table("orders").remove(0);
        // With the row removed on the server, leaving and coming back reloads the tab, which now
        // shows the empty layout.
        leaveAndReturn(orders);
        waitFor(() -> emptyShown(orders));
        tab(R.id.order_over_layout);
        waitFor(() -> emptyShown(orders));
    }

    @Test
    public void cancellingAnOrderMovesItToTheCancelledTab() {
        JsonObject order = placeOrder();
        orders = open(OrderListActivity.class);
        // The cancelled tab is visited first, while empty, so a row found there later comes from a
        // reload after the cancel.
        tab(R.id.order_over_layout);
        waitFor(() -> emptyShown(orders));
        tab(R.id.order_stay_layout);
        waitFor(() -> rows() == 1);
        row(list(shown(orders)), 0).findViewById(R.id.item_cancel_btn).performClick();
        waitForToast("取消成功");
        waitFor(() -> emptyShown(orders));
        // The server row's status reads -1 after cancelling.
        assertEquals(-1, order.get("status").getAsInt());
        tab(R.id.order_over_layout);
        waitFor(() -> rows() == 1);
        assertEquals("已取消", text(row(list(shown(orders)), 0), R.id.item_status));
        server.table("orders").remove(0);
        // Once the row is gone, posting this event makes the shown tab reload to empty.
        EventBus.getDefault().post(new OperatorEvent(2062, -1));
        waitFor(() -> emptyShown(orders));
    }

    @Test
    public void aRecreatedScreenShowsOneListOfUnpaidOrders() {
        placeOrder();
        orders = recreate(open(OrderListActivity.class));
        // After recreation exactly one fragment sits in over_frame, not a restored one plus a new
        // one.
        assertEquals(1, orders.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f.getId() == R.id.over_frame).count());
        waitFor(() -> rows() == 1);
    }

    @Test
    public void payingAnUnpaidOrderOpensItsPayScreen() {
        JsonObject order = placeOrder();
        orders = open(OrderListActivity.class);
        waitFor(() -> rows() == 1);
        row(list(shown(orders)), 0).findViewById(R.id.item_go_pay).performClick();
        PayFeeDetailsActivity pay = follow(PayFeeDetailsActivity.class);
        // The pay screen gets the order's id and the house id in its extras.
        assertEquals(order.get("id").getAsInt(), pay.getIntent().getIntExtra("id", 0));
        assertEquals(1, pay.getIntent().getIntExtra("house_id", 0));
    }

    @Test
    public void orderDetailsShowAPaidOrder() {
        JsonObject order = placeOrder();
        server.markOrderPaid(order.get("id").getAsString());
        orders = open(OrderListActivity.class);
        tab(R.id.order_done_layout);
        waitFor(() -> rows() == 1);
        row(list(shown(orders)), 0).performClick();
        View details = follow(OrderDetailsActivity.class).getWindow().getDecorView();
        // Waits until the details have loaded, shown by the order number matching the server's.
        waitFor(() -> text(details, R.id.details_order_code).equals(order.get("order_num").getAsString()));
        assertEquals("幸福家园 1号楼1单元1101室", text(details, R.id.details_address));
        assertEquals("XF0101-1101", text(details, R.id.details_number));
        assertEquals("取暖费", text(details, R.id.details_project));
        assertEquals("2013.75", text(details, R.id.details_money));
        assertEquals(order.get("third_order").getAsString(), text(details, R.id.details_pay_number));
        // A paid order shows its payment section and hides the cancel section.
        assertTrue(details.findViewById(R.id.details_pay_layout).isShown());
        assertEquals(View.GONE, details.findViewById(R.id.details_cancel_layout).getVisibility());
    }
}
