/*
 * Drives the account-binding screen against the in-test server for the seeded user. Tapping a
 * platform's button binds it and its masked openid label reloads, while tapping a bound one first
 * asks through an AlertDialog and then clears the stored openid. stored reads the user record
 * straight from the server, so each check compares what the screen shows with what the backend
 * holds.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.alipay.sdk.app.AuthTask;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class BinderAccountActivityTest extends AppTest {

    /**
     * Reads one field of the seeded user's server record; a missing field makes Gson's get return
     * null, so getAsString throws instead of returning an empty value.
     */
    private String stored(String field) {
        return server.findUser("13800000001").get(field).getAsString();
    }

    @Test
    public void bindingSignsInThenBindsAndTheLabelsReload() {
        loginAs("13800000001");
        BinderAccountActivity a = open(BinderAccountActivity.class);
        a.findViewById(R.id.binder_wx_btn).performClick();
        // The label keeps the first four characters of the openid and appends eight stars,
        // whatever the openid's length.
        waitFor(() -> text(a, R.id.binder_wx_txt).equals("oSta********"));
        assertEquals("已绑定", text(a, R.id.binder_wx_btn));
        assertEquals(UMShareAPI.OPENID, stored("wx_openid"));

        a.findViewById(R.id.binder_z_btn).performClick();
        waitFor(() -> text(a, R.id.binder_z_txt).equals("2088********"));
        assertEquals(AuthTask.STAND_IN_OPEN_ID, stored("ali_openid"));
    }

    @Test
    public void unbindingAsksFirstThenUnbinds() {
        server.findUser("13800000001").addProperty("ali_openid", "2088123412341234");
        loginAs("13800000001");
        BinderAccountActivity a = open(BinderAccountActivity.class);
        waitFor(() -> text(a, R.id.binder_z_txt).equals("2088********"));
        a.findViewById(R.id.binder_z_btn).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(a, R.id.binder_z_txt).equals("未绑定"));
        assertEquals("立即绑定", text(a, R.id.binder_z_btn));
        assertEquals("", stored("ali_openid"));
    }
}
