/*
 * Checks the payment-record list. A paid order appears there with its amount as a negative number,
 * its title and its creation time, and tapping its row opens the order details. An unpaid order
 * leaves the list empty and shows the empty view.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.order.OrderDetailsActivity;
import com.melladex.warmHome.utils.DateUtil;

import org.junit.Test;

public class PayRecordActivityTest extends PayFlowTest {

    @Test
    public void paidOrdersAreListedAndARowOpensTheOrder() {
        Intent pay = placeOrder(details()).getIntent();
        // The order only qualifies for the record list after markOrderPaid.
        server.markOrderPaid(pay.getStringExtra("order_num"));
        tap(payTab().findViewById(R.id.iv_right));
        PayRecordActivity records = follow(PayRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.recycler_view);
        waitFor(() -> list.getChildCount() > 0);
        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        // The amount is shown as an outflow, with a minus sign in front.
        assertEquals("-2013.75", text(row, R.id.item_money));
        assertEquals(pay.getStringExtra("title"), text(row, R.id.item_name));
        assertEquals(DateUtil.getDateToString(order(0).get("create_time").getAsLong()), text(row, R.id.item_time));
        tap(row);
        Intent opened = nextStarted();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The row passes the order's id under the extra name "id".
        assertEquals(pay.getIntExtra("order_id", 0), opened.getIntExtra("id", 0));
    }

    @Test
    public void anUnpaidOrderIsNotListedAndTheEmptyViewShows() {
        placeOrder(details());
        PayRecordActivity records = open(PayRecordActivity.class);
        View empty = records.findViewById(R.id.list_no_data_lay);
        // Waiting for the empty view makes sure loading has finished before the list is checked
        // for zero rows.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) records.findViewById(R.id.recycler_view)).getChildCount());
    }
}
