/*
 * Checks the house feedback form opened with a house_id extra, as a house's status dialog opens
 * it. A valid submission is stored on the server and closes the form, while an invalid phone
 * number is refused. submit logs in, fills the three fields, clicks submit and returns the form
 * for the caller to check.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProblemActivityTest extends AppTest {

    /** Opens the form as a house's status dialog does, fills it in and submits it. */
    private ProblemActivity submit(String name, String phone, String cause) {
        loginAs("13800000001");
        // House id 2 has to reach the stored record, which shows that the form forwards the extra.
        ProblemActivity form = open(ProblemActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProblemActivity.class).putExtra("house_id", 2));
        ((EditText) form.findViewById(R.id.problem_name)).setText(name);
        ((EditText) form.findViewById(R.id.problem_phone)).setText(phone);
        ((EditText) form.findViewById(R.id.problem_content)).setText(cause);
        form.findViewById(R.id.problem_btn).performClick();
        return form;
    }

    @Test
    public void feedbackIsStoredAndTheFormCloses() {
        ProblemActivity form = submit("张伟", "13900000003", "房产信息与房本不符");
        waitForToast("提交成功");
        waitFor(form::isFinishing);
        JsonObject stored = server.table("problems").get(0).getAsJsonObject();
        assertEquals(2, stored.get("house_id").getAsInt());
        assertEquals("张伟", stored.get("name").getAsString());
        assertEquals("13900000003", stored.get("mobile").getAsString());
        assertEquals("房产信息与房本不符", stored.get("cause").getAsString());
    }

    @Test
    public void aPhoneThatIsNoMobileNumberIsRefused() {
        // 12345678901 has eleven digits and is still refused, so the phone check is more than a
        // length test.
        ProblemActivity form = submit("张伟", "12345678901", "房产信息与房本不符");
        waitForToast("请输入正确的手机号");
        assertFalse(form.isFinishing());
        // Nothing reaches the problems table when validation fails.
        assertEquals(0, server.table("problems").size());
    }
}
