/*
 * Exercises the house list against the server's user_houses table: how each record status is
 * labelled, that a pull gesture reloads the list, what tapping a pending house offers, and that
 * adding a house needs real-name verification. addRecord writes rows straight into the table, and
 * row and status read the list's rendered children. Every check therefore compares what the screen
 * draws with what the server holds.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MyHouseActivityTest extends AppTest {

    /**
     * Builds a record for user 1 from lenient JSON, which Gson's parser accepts with unquoted keys
     * and single quotes. In these tests status 0 shows as unverified, 1 as verified and 2 as
     * failed.
     */
    private void addRecord(int id, int houseId, int status) {
        server.table("user_houses").add(new JsonParser().parse(
                String.format("{id:%d,user_id:1,house_id:%d,status:%d,master:'张伟'}", id, houseId, status)));
    }

    private static String status(RecyclerView list, int position) {
        return text(row(list, position), R.id.item_status);
    }

    @Test
    public void listShowsEachStatusAndAPullReloads() {
        loginAs("13800000001");
        addRecord(2, 2, 2);
        MyHouseActivity my = open(MyHouseActivity.class);
        RecyclerView list = my.findViewById(R.id.recycler_view);
        // Row 0 is the record the server already held, and row 1 is the status-2 record added
        // above.
        assertEquals("已认证", status(list, 0));
        assertEquals("认证失败", status(list, 1));
        assertEquals("房产地址：幸福家园1号楼1单元1101室", text(row(list, 0), R.id.item_address));

        addRecord(3, 3, 0);
        // Index 1 is the status-2 record added above, so both this change and the new record only
        // show if the list is fetched again.
        server.table("user_houses").get(1).getAsJsonObject().addProperty("status", 0);
        View layout = my.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // Each pair is an action and a y coordinate: down at 10, drags to 60 and 900, then up.
        // That travel is enough for the refresh layout to reload, and all events share one
        // timestamp.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        assertEquals("未认证", status(list, 2));
        assertEquals("未认证", status(list, 1));
        // Every status, unverified included, is drawn in the primary colour.
        for (int i = 0; i < 3; i++) {
            TextView label = row(list, i).findViewById(R.id.item_status);
            assertEquals(my.getResources().getColor(R.color.colorPrimary), label.getCurrentTextColor());
        }
    }

    @Test
    public void pendingHouseLeadsToFeedbackOrToAPrefilledNewSubmission() {
        loginAs("13800000001");
        // Removing the held record leaves the pending house 1 as the only row.
        server.table("user_houses").remove(0);
        addRecord(5, 1, 0);
        MyHouseActivity my = open(MyHouseActivity.class);
        RecyclerView list = my.findViewById(R.id.recycler_view);
        tap(row(list, 0).findViewById(R.id.item_status));
        View d = dialog(my, "unityDialog");
        assertEquals("未认证", text(d, R.id.dialog_title));
        // In the pending dialog, cancel leads to the feedback form carrying the house id, and
        // submit leads to a prefilled new submission.
        tap(d.findViewById(R.id.dialog_cancel));
        Intent feedback = nextStarted();
        assertEquals(ProblemActivity.class.getName(), feedback.getComponent().getClassName());
        assertEquals(1, feedback.getIntExtra("house_id", 0));

        tap(row(list, 0).findViewById(R.id.item_status));
        tap(dialog(my, "unityDialog").findViewById(R.id.dialog_submit));
        AddHouseActivity add = follow(AddHouseActivity.class);
        waitFor(() -> text(add, R.id.add_house_txt).equals("幸福家园") && text(add, R.id.house_name).equals("张伟"));
        tap(add.findViewById(R.id.add_house_btn));
        assertEquals("认证成功", text(dialog(add, "unityDialog"), R.id.dialog_title));
        // The resubmission updates record 5 in place to status 1 rather than adding a row, which
        // is why the table size stays 1.
        JsonObject rec = server.table("user_houses").get(0).getAsJsonObject();
        assertEquals(5, rec.get("id").getAsInt());
        assertEquals(1, rec.get("status").getAsInt());
        assertEquals(1, server.table("user_houses").size());
    }

    @Test
    public void addingAHouseNeedsARealName() {
        loginAs("13800000001");
        MyTitleView title = open(MyHouseActivity.class).findViewById(R.id.top_title);
        assertEquals(title.getResources().getColor(R.color.colorPrimary), title.iv_right.getCurrentTextColor());
        tapUntilStarted(title.iv_right);
        assertEquals(AddHouseActivity.class.getName(), nextStarted().getComponent().getClassName());

        // The second seeded phone number belongs to a user without real-name verification.
        loginAs("13800000002");
        MyTitleView title2 = open(MyHouseActivity.class).findViewById(R.id.top_title);
        tapUntilStarted(title2.iv_right);
        assertEquals("请先实名认证", ShadowToast.getTextOfLatestToast());
        assertEquals(AuthenticationActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
