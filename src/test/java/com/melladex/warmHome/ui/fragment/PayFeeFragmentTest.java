/*
 * Tests the pay-fee tab. openTab logs in, opens TabsActivity, taps the second tab and returns the
 * root view of the PayFeeFragment it finds among the attached fragments. One test checks that a
 * user with no verified house is sent from the add entry to the real-name check. The other seeds
 * house links and an order on the test server. It then checks the paid and unpaid rows and their
 * texts, the extras passed to PayFeeDetailsActivity, and that the title's right icon opens payment
 * records.
 */
package com.melladex.warmHome.ui.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonParser;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.AuthenticationActivity;
import com.melladex.warmHome.ui.PayFeeDetailsActivity;
import com.melladex.warmHome.ui.PayRecordActivity;
import com.melladex.warmHome.ui.TabsActivity;
import com.melladex.warmHome.widget.MyTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class PayFeeFragmentTest extends AppTest {

    /** The pay-fee tab as a person reaches it: the tabs screen, then its second tab. */
    private View openTab(String phone) {
        loginAs(phone);
        TabsActivity tabs = open(TabsActivity.class);
        tap(tabs.findViewById(R.id.rb_appointment_btn));
        for (Fragment f : tabs.getSupportFragmentManager().getFragments()) {
            if (f instanceof PayFeeFragment) {
                return f.getView();
            }
        }
        // Fails the test when tapping the tab attached no PayFeeFragment.
        throw new AssertionError("no pay-fee tab");
    }

    private static void assertStarted(Class<?> cls) {
        // Checks the class of the next screen started.
        assertEquals(cls.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void withoutAVerifiedHouseTheAddEntryAsksForTheRealNameCheck() {
        View tab = openTab("13800000002");
        waitFor(() -> text(tab, R.id.tv_title).equals("缴费"));
        assertEquals(View.GONE, tab.findViewById(R.id.pay_fee_card_vew).getVisibility());
        // tapUntilStarted is used because the entry has to start a screen before the toast and the
        // target can be checked.
        tapUntilStarted(tab.findViewById(R.id.pay_fee_add_title_layout));
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertStarted(AuthenticationActivity.class);
    }

    @Test
    public void housesShowOwnerAreaAddressAndPayOrPaid() {
        // The added rows are a link with id 2 to house 4 with status 1 and owner 刘洋, a link with
        // id 3 to house 2 with status 0, and a paid order for house 1; the list then holds two
        // rows in all.
        server.table("user_houses").add(new JsonParser().parse("{id:2,user_id:1,house_id:4,status:1,master:'刘洋'}"));
        server.table("user_houses").add(new JsonParser().parse("{id:3,user_id:1,house_id:2,status:0}"));
        server.table("orders").add(new JsonParser().parse("{id:1,user_id:1,house_id:1,status:1}"));
        View tab = openTab("13800000001");
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        // Row 0 has the paid order; the extras checked below show that row 1 is link 2 for house
        // 4.
        View paid = row(list, 0), unpaid = row(list, 1);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.item_already_btn).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.item_go_pay).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.item_already_btn).getVisibility());
        assertEquals("户主姓名：刘洋", text(unpaid, R.id.item_name));
        assertEquals("面积：95㎡", text(unpaid, R.id.item_area));
        assertEquals("房产地址：幸福家园 2号楼1单元2101室", text(unpaid, R.id.item_address));

        tap(unpaid.findViewById(R.id.item_go_pay));
        Intent pay = nextStarted();
        assertEquals(PayFeeDetailsActivity.class.getName(), pay.getComponent().getClassName());
        // The details screen receives the link id, 2, and the house id, 4, of the tapped row.
        assertEquals(2, pay.getIntExtra("id", 0));
        assertEquals(4, pay.getIntExtra("house_id", 0));
        assertEquals("3.0", pay.getStringExtra("master_type"));
        tap(((MyTitleView) tab.findViewById(R.id.top_title)).iv_right);
        assertStarted(PayRecordActivity.class);
    }
}
