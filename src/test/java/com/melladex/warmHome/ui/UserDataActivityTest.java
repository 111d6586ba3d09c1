/*
 * Tests the profile screen. profile logs in, opens UserDataActivity and waits for the given
 * nickname to appear, so the same helper also checks that a new nickname shows after a reload. The
 * tests cover the masked phone and the real-name state, and the avatar path. For the avatar, the
 * test answers the image picker's result with a file written to app storage. The last test edits
 * the nickname through UpdateDataActivity and reads the stored value back from the test server.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;

public class UserDataActivityTest extends AppTest {

    private UserDataActivity profile(String phone, String nickname) {
        loginAs(phone);
        UserDataActivity data = open(UserDataActivity.class);
        waitFor(() -> text(data, R.id.user_nick_txt).equals(nickname));
        return data;
    }

    /**
     * Reads the whole response body of url into memory, closing the stream even when the read
     * fails.
     */
    private static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void showsTheUserAndTheRealNameRowOpensTheScreenForItsState() {
        UserDataActivity data = profile("13800000001", "张伟");
        assertEquals("1380****0001", text(data, R.id.user_account_txt));
        assertEquals("已实名认证", text(data, R.id.user_authentication_txt));

        // A second user, with no real-name check and a nickname that shows as "未设置", is opened in
        // the same test to reach the unverified branch.
        UserDataActivity other = profile("13800000002", "未设置");
        assertEquals("未实名认证", text(other, R.id.user_authentication_txt));
        other.findViewById(R.id.user_authentication_layout).performClick();
        // For an unverified user the real-name row leads to AuthenticationActivity.
        follow(AuthenticationActivity.class);
    }

    @Test
    public void pickedAvatarIsShownUploadedAndSaved() throws Exception {
        UserDataActivity data = profile("13800000001", "张伟");
        // Downloads a real PNG from the test server, whose base URL comes from the warmhome.api
        // property, defaulting to port 8090 on localhost; the avatar then holds genuine image
        // bytes.
        byte[] png = get(System.getProperty("warmhome.api", "http://127.0.0.1:8090/") + "files/banner1.png");
        // The file sits in the app's own files directory, so the path given to the picked item is
        // readable by the activity.
        File pic = new File(data.getFilesDir(), "avatar.png");
        Files.write(pic.toPath(), png);
        ImageView header = data.findViewById(R.id.user_header);
        header.performClick();
        // Tapping the avatar starts ImageGridActivity for a result; the picker never runs, and the
        // test replies for it below.
        ShadowActivity.IntentForResult pick = shadowOf(data).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), pick.intent.getComponent().getClassName());
        ImageItem item = new ImageItem();
        item.path = pic.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // Sends back RESULT_CODE_ITEMS with a one-item list under EXTRA_RESULT_ITEMS, the form the
        // picker returns, which sets off the activity's upload.
        shadowOf(data).receiveResult(pick.intent, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        waitForToast("修改成功！");
        // Passes only once the header ImageView actually shows a picture after the successful
        // upload.
        waitFor(() -> showsPicture(header));
    }

    @Test
    public void nicknameIsSavedAndShownButAnEmptyOneIsRefused() {
        UserDataActivity data = profile("13800000001", "张伟");
        data.findViewById(R.id.user_nick_layout).performClick();
        UpdateDataActivity edit = follow(UpdateDataActivity.class);
        // The first submit is made with the field still empty, to check that it is refused before
        // any request.
        edit.findViewById(R.id.iv_right).performClick();
        assertEquals("请输入昵称！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.update_content)).setText("暖暖");
        edit.findViewById(R.id.iv_right).performClick();
        waitFor(edit::isFinishing);
        assertEquals("暖暖", server.findUser("13800000001").get("nickname").getAsString());
        // Reopening the profile waits for "暖暖", so the saved nickname must also be what the screen
        // loads.
        profile("13800000001", "暖暖");
    }
}
