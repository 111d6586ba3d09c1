package com.melladex.warmHome.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.model.NewsResponse;
import com.melladex.warmHome.ui.PrivacyActivity;
import com.melladex.warmHome.utils.Urls;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserApiTest extends AppTest {

    private final List<Message> got = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            got.add(Message.obtain(msg));
        }
    };

    private Message post(int key, HashMap<String, Object> params, String url) {
        UserApi.postMethod(handler, RuntimeEnvironment.getApplication(), key, params, url, open(PrivacyActivity.class));
        waitFor(() -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void successReachesTheHandlerWithTheParsedResponseAndTheKey() throws Exception {
        Message m = post(1001, null, Urls.BASE_CONFIG);
        assertEquals(10001, m.what);
        assertEquals(1001, m.arg1);
        assertEquals("400-800-1234", new JSONObject(((NewsResponse) m.obj).getData()).getString("mobile"));
    }

    @Test
    public void errorCodeReachesTheHandlerAs10003WithTheServersMessage() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("phone", "13800000001");
        params.put("password", "wrong-password");
        Message m = post(1013, params, Urls.LOGIN_ACCOUNT);
        assertEquals(10003, m.what);
        assertEquals(1013, m.arg1);
        assertEquals("账号或密码错误", m.obj);
    }

    @Test
    public void unboundThirdPartyAccountReachesTheHandlerAs2010() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("openid", "unknown-openid");
        params.put("type", 1);
        assertEquals(2010, post(2009, params, Urls.THIRDLOGIN).what);
    }

    @Test
    public void uploadComesBackAs10010WithAUrlServingTheBytes() throws Exception {
        loginAs("13800000001");
        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "avatar.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(image.toPath(), bytes);
        ArrayList<File> files = new ArrayList<>();
        files.add(image);
        UserApi.uploadFile(RuntimeEnvironment.getApplication(), Urls.SAVE_IMG, files, handler, open(PrivacyActivity.class));
        waitFor(() -> !got.isEmpty());
        assertEquals(10010, got.get(0).what);
        try (InputStream in = new URL(got.get(0).obj.toString()).openStream()) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }
}
