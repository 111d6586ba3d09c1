/*
 * Walks the settings screen. The service phone number, loaded from the server, is only dialled
 * after the CALL_PHONE permission is granted through the permission library's activity. The
 * message row opens the app's system details page, and the password row opens the password screen.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.provider.Settings;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.mylhyl.acp.AcpActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

public class SettingActivityTest extends AppTest {

    @Test
    public void servicePhoneDialsOnceAllowedAndTheRowsOpenTheirScreens() {
        loginAs("13800000001");
        SettingActivity setting = open(SettingActivity.class);
        waitFor(() -> text(setting, R.id.setting_phone).equals("400-800-1234"));
        setting.findViewById(R.id.setting_phone).performClick();
        AcpActivity ask = follow(AcpActivity.class);
        // The permission library's AcpActivity records what it asked for, and that list has to
        // include CALL_PHONE.
        String[] asked = shadowOf(ask).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.CALL_PHONE));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Granting in the shadow first and then replaying the callback with all zeros makes the
        // library see every permission as granted.
        ask.onRequestPermissionsResult(1, asked, new int[asked.length]); // all PERMISSION_GRANTED
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-800-1234", call.getDataString());

        pass(1);
        setting.findViewById(R.id.setting_message_layout).performClick();
        Intent details = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        // The details intent names the app's own package.
        assertEquals("package:com.melladex.warmHome", details.getDataString());

        pass(1);
        setting.findViewById(R.id.setting_password_layout).performClick();
        follow(UpdatePasswordActivity.class);
    }
}
