/*
 * Checks that a verified user can go from the user-data screen to the identity screen and there
 * sees the name, a masked id number and the avatar loaded from a file on the test server.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;

import org.junit.Test;

public class IdentityActivityTest extends AppTest {

    @Test
    public void verifiedUserSeesAvatarNameAndMaskedIdNumber() {
        loginAs("13800000001");
        // Points the avatar at a file the test server serves, under the base URL from the
        // warmhome.api system property or its default.
        server.findUser("13800000001").addProperty("headimg", System.getProperty("warmhome.api", "http://127.0.0.1:8090/") + "files/thumb.png");
        UserDataActivity data = open(UserDataActivity.class);
        waitFor(() -> text(data, R.id.user_authentication_txt).equals("已实名认证"));
        tap(data.findViewById(R.id.user_authentication_layout));
        IdentityActivity id = follow(IdentityActivity.class);
        waitFor(() -> text(id, R.id.identity_name).equals("张伟"));
        // Masking keeps the first and last four digits and puts eight stars between them.
        assertEquals("1101********0016", text(id, R.id.identity_number));
        ImageView avatar = id.findViewById(R.id.identity_image);
        // the layout and the loader's placeholder show default_header until the picture came
        waitFor(() -> shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.default_header);
    }
}
