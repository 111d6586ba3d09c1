package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.ui.fragment.PayFeeFragment;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The pay screens as the app joins them, for the seeded user with the verified house 1. */
abstract class PayFlowTest extends AppTest {

    @Before
    public void login() {
        loginAs("13800000001");
    }

    /** The pay-fee tab of the tabs screen, once it lists the houses. */
    protected View payTab() {
        TabsActivity tabs = open(TabsActivity.class);
        tap(tabs.findViewById(R.id.rb_appointment_btn));
        PayFeeFragment[] tab = new PayFeeFragment[1];
        waitFor(() -> {
            for (Object f : tabs.getSupportFragmentManager().getFragments()) {
                if (f instanceof PayFeeFragment) tab[0] = (PayFeeFragment) f;
            }
            return tab[0] != null && tab[0].getView() != null
                    && ((RecyclerView) tab[0].getView().findViewById(R.id.recycler_view)).getChildCount() > 0;
        });
        return tab[0].getView();
    }

    /** Fee details of house 1, with the extras the pay-fee tab puts. */
    protected PayFeeDetailsActivity details() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), PayFeeDetailsActivity.class)
                .putExtra("id", 1).putExtra("house_id", 1).putExtra("master_type", "1.0");
        return open(PayFeeDetailsActivity.class, in);
    }

    /** Taps "立即缴费" and opens the pay screen it asks for, as the system would. */
    protected PayMiddleActivity placeOrder(PayFeeDetailsActivity details) {
        tap(details.findViewById(R.id.details_btn));
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (next[0] = shadowOf(details).getNextStartedActivityForResult()) != null);
        assertEquals(2015, next[0].requestCode);
        return follow(PayMiddleActivity.class);
    }

    protected JsonObject order(int index) {
        return server.table("orders").get(index).getAsJsonObject();
    }
}
