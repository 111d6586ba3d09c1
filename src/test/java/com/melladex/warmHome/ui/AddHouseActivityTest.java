/*
 * Drives adding a house from start to finish. AddHouseActivity starts AddAreaActivity for a
 * result. The test picks village, building and unit from the area dialog, enters a door number,
 * and hands the picker's result back by hand. The test then checks what the add screen shows, what
 * the backend stored, and how missing picks or a stopped backend are handled.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

public class AddHouseActivityTest extends AppTest {

    private AddHouseActivity add;
    private IntentForResult pick;

    /**
     * Logs in as a seeded user, opens the add screen, and taps the address row. The intent that
     * row starts is then opened as the picker, the way the system would.
     */
    private AddAreaActivity openPicker() {
        loginAs("13800000001");
        add = open(AddHouseActivity.class);
        tap(add.findViewById(R.id.add_house_address_layout));
        pick = shadowOf(add).getNextStartedActivityForResult();
        // The request code the add screen must use, or its result would not be matched when it
        // comes back.
        assertEquals(2054, pick.requestCode);
        return open(AddAreaActivity.class, pick.intent);
    }

    /** Taps a picker row of the screen and then the list entry at position. */
    private static void choose(AddAreaActivity area, int rowId, int position) {
        tap(area.findViewById(rowId));
        // Waits for the dialog tagged "areaFragment" and its list, then taps the row at position
        // once the list holds that many.
        tap(row(dialog(area, "areaFragment").findViewById(R.id.recycler_view), position));
    }

    /** Picks the first village, then its first building and that building's first unit. */
    private static void chooseFirstOfEach(AddAreaActivity area) {
        choose(area, R.id.area_address_layout, 0);
        choose(area, R.id.area_floor_layout, 0);
        choose(area, R.id.area_element_layout, 0);
    }

    @Test
    public void pickedHouseReturnsAndIsSubmittedForReview() {
        AddAreaActivity area = openPicker();
        chooseFirstOfEach(area);
        assertEquals("幸福家园", text(area, R.id.area_address_txt));
        assertEquals("1号楼", text(area, R.id.area_floor_txt));
        assertEquals("1单元", text(area, R.id.area_element_txt));
        EditText door = area.findViewById(R.id.area_number_txt);
        door.setText("110");
        tap(area.findViewById(R.id.area_btn));
        // A three-digit door number is refused with a toast, and the picker stays open.
        assertEquals("请输入四位数", ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());
        door.setText("1102");
        tap(area.findViewById(R.id.area_btn));
        assertTrue(area.isFinishing());
        // Robolectric does not deliver results on its own, so the picker's result code and intent
        // are passed to the add screen here.
        shadowOf(add).receiveResult(pick.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("幸福家园", text(add, R.id.add_house_txt));

        // The user's name arrives from the backend after the screen opens, so the test waits for
        // it instead of reading it at once.
        waitFor(() -> text(add, R.id.house_name).equals("张伟"));
        // The ID card and phone are shown masked, with only their ends visible.
        assertEquals("1101********0016", text(add, R.id.house_id_card));
        assertEquals("1380****0001", text(add, R.id.house_phone));
        tap(add.findViewById(R.id.add_house_btn));
        View d = dialog(add, "unityDialog");
        assertEquals("提交成功，等待管理员审核", text(d, R.id.dialog_title));
        // Index 1 is the new record. missingPicksAreRefused shows the table holds one row before
        // any submission.
        JsonObject rec = server.table("user_houses").get(1).getAsJsonObject();
        // The first village, building and unit picked above are expected to resolve to house id 2.
        // The record starts with status 0.
        assertEquals(2, rec.get("house_id").getAsInt());
        assertEquals(0, rec.get("status").getAsInt());
        tap(d.findViewById(R.id.dialog_btn));
        assertTrue(add.isFinishing());
    }

    @Test
    public void missingPicksAreRefused() {
        AddAreaActivity area = openPicker();
        // Picks must go in order. A unit before a building asks for the building, and a building
        // before a village asks for the village.
        tap(area.findViewById(R.id.area_element_layout));
        assertEquals("请选择楼号", ShadowToast.getTextOfLatestToast());
        tap(area.findViewById(R.id.area_floor_layout));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        tap(area.findViewById(R.id.area_btn));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());
        ShadowToast.reset();
        // The add screen never got an address back, so submitting there is refused and the table
        // keeps its single row.
        tap(add.findViewById(R.id.add_house_btn));
        assertEquals("请选择小区", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.table("user_houses").size());
    }

    @Test
    public void anotherVillageClearsTheBuildingAndUnitPickedBefore() {
        AddAreaActivity area = openPicker();
        chooseFirstOfEach(area);
        // Picking the second village resets the building and unit fields, so confirming fails on
        // the now-empty building.
        choose(area, R.id.area_address_layout, 1);
        assertEquals("阳光小区", text(area, R.id.area_address_txt));
        assertEquals("", text(area, R.id.area_floor_txt));
        assertEquals("", text(area, R.id.area_element_txt));
        ((EditText) area.findViewById(R.id.area_number_txt)).setText("3101");
        tap(area.findViewById(R.id.area_btn));
        assertEquals("请选择楼号", ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());
    }

    @Test
    public void submittingWithoutTheUserDetailsAsksForThemAgain() {
        loginAs("13800000001");
        // With the backend down, loading the user's details fails. The toast waited for below
        // marks that failure.
        server.stop();
        add = open(AddHouseActivity.class);
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        tap(add.findViewById(R.id.add_house_address_layout));
        // The picker result is built by hand, so the address is set without the picker screen that
        // the stopped backend could not fill.
        Intent picked = new Intent().putExtra("addressString", "幸福家园").putExtra("addressInt", 1)
                .putExtra("floorString", "1").putExtra("elementString", "1").putExtra("number", "1102");
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        tap(add.findViewById(R.id.add_house_btn));
        // Without the user's details, the submit is refused with the no-data toast and the screen
        // stays open.
        assertTrue(ShadowToast.showedToast("暂无数据，请检查网络或稍候再试"));
        assertFalse(add.isFinishing());
    }
}
