/*
 * Checks that, once the Robolectric application has started, both app directories exist on disk.
 */
package com.melladex.warmHome;

import static org.junit.Assert.assertTrue;

import com.melladex.warmHome.utils.Contents;

import org.junit.Test;

import java.io.File;

public class AppApplicationTest extends AppTest {

    @Test
    public void onCreateMakesTheAppsDirectories() {
        assertTrue(new File(Contents.TEMP_PIC_PATH).isDirectory());
        assertTrue(new File(Contents.CENTER_WEBVIEW).isDirectory());
    }
}
