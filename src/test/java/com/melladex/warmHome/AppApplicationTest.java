package com.melladex.warmHome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.melladex.warmHome.greendao.UserBeanDao;
import com.melladex.warmHome.model.UserBean;
import com.melladex.warmHome.utils.Contents;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

public class AppApplicationTest extends AppTest {

    @Test
    public void onCreateMakesDirectoriesAndAWorkingDatabase() {
        // Robolectric starts the application that the manifest names.
        assertSame(RuntimeEnvironment.getApplication(), AppApplication.getInstance());
        assertTrue(new File(Contents.TEMP_PIC_PATH).isDirectory());
        assertTrue(new File(Contents.CENTER_WEBVIEW).isDirectory());

        UserBeanDao dao = AppApplication.getDaoInstant().getUserBeanDao();
        UserBean user = new UserBean();
        user.setId(7L);
        user.setUsername("13800000001");
        user.setToken("t");
        dao.insertOrReplace(user);
        dao.detachAll();
        assertEquals("13800000001", dao.load(7L).getUsername());
    }
}
