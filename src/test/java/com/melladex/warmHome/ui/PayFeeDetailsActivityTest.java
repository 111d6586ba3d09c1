/*
 * Checks the fee details screen. It shows the house and the price for its master_type, and its pay
 * button places a single unpaid order on the server and hands that order's number, id, amount and
 * title to the pay screen. Placing again while the order is unpaid reuses it. Once the order is
 * paid, the backend refuses and no pay screen opens.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.warmHome.R;

import org.junit.Test;

public class PayFeeDetailsActivityTest extends PayFlowTest {

    @Test
    public void showsTheHouseAndThePriceOfItsType() {
        // Setting the first room's master_type to 3.0 before the tab loads makes the details
        // screen show that type's price, 26.5.
        server.table("rooms").get(0).getAsJsonObject().addProperty("master_type", "3.0");
        View tab = payTab();
        tap(((RecyclerView) tab.findViewById(R.id.recycler_view)).getChildAt(0).findViewById(R.id.item_go_pay));
        PayFeeDetailsActivity details = follow(PayFeeDetailsActivity.class);
        waitFor(() -> text(details, R.id.details_price).equals("26.5") && !text(details, R.id.details_name).isEmpty());
        assertEquals("幸福家园 1号楼1单元1101室", text(details, R.id.details_address));
        assertEquals("张伟", text(details, R.id.details_name));
        assertEquals("89.5㎡", text(details, R.id.details_area));
        assertEquals("XF0101-1101", text(details, R.id.details_number));
    }

    @Test
    public void payPlacesTheOrderOnceAndOpensThePayScreenWithIt() {
        PayFeeDetailsActivity details = details();
        Intent pay = placeOrder(details).getIntent();
        assertEquals(1, server.table("orders").size());
        assertEquals(0, order(0).get("status").getAsInt());
        assertEquals(order(0).get("order_num").getAsString(), pay.getStringExtra("order_num"));
        assertEquals(order(0).get("id").getAsInt(), pay.getIntExtra("order_id", 0));
        // 2013.75 is exactly the 89.5㎡ area times 22.5, for house 1 opened with master_type 1.0 by
        // details().
        assertEquals(2013.75, pay.getDoubleExtra("amount", 0), 0);
        assertEquals(order(0).get("title").getAsString(), pay.getStringExtra("title"));
        assertEquals("取暖费", pay.getStringExtra("project"));
        // a second tap takes back the same unpaid order
        assertEquals(pay.getStringExtra("order_num"), placeOrder(details).getIntent().getStringExtra("order_num"));
        assertEquals(1, server.table("orders").size());
    }

    @Test
    public void aPaidHouseGetsTheBackendsRefusalAndNoPayScreen() {
        PayFeeDetailsActivity details = details();
        // markOrderPaid flips the order just placed to paid on the server, so the next tap meets
        // the backend's paid check.
        server.markOrderPaid(placeOrder(details).getIntent().getStringExtra("order_num"));
        tap(details.findViewById(R.id.details_btn));
        waitForToast("该房产本季已缴费");
        assertNull(shadowOf(details).getNextStartedActivityForResult());
        assertEquals(1, server.table("orders").size());
    }
}
