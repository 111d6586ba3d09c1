/*
 * Tests the four-tab main screen: which tab icon, label and page show, that each page fragment is
 * added once however often its tab is tapped, that a recreated screen shows home only once, and
 * the edition check against the server config. TABS, ICONS, LABELS and PAGES are parallel arrays
 * indexed by tab position, and assertOn checks all of them for one position.
 */
package com.melladex.warmHome.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.BaseFragment;
import com.melladex.warmHome.ui.fragment.HomeFragment;
import com.melladex.warmHome.ui.fragment.MaintainFragment;
import com.melladex.warmHome.ui.fragment.MineFragment;
import com.melladex.warmHome.ui.fragment.PayFeeFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

public class TabsActivityTest extends AppTest {

    /**
     * Index i in these four arrays describes the same tab, in the order home, pay fee, maintain,
     * mine.
     */
    private static final int[] TABS = {R.id.rb_home_btn, R.id.rb_appointment_btn, R.id.rb_my_patient_btn, R.id.rb_mine_btn};
    private static final int[] ICONS = {R.id.img_home, R.id.img_appointment, R.id.img_my_patient, R.id.img_mine};
    private static final int[] LABELS = {R.id.tv_home, R.id.tv_appointment, R.id.tv_my_patient, R.id.tv_mine};
    private static final Class<?>[] PAGES = {HomeFragment.class, PayFeeFragment.class, MaintainFragment.class, MineFragment.class};

    @Before
    public void logIn() {
        loginAs("13800000001");
    }

    private TabsActivity tap(TabsActivity tabs, int tab) {
        tap(tabs.findViewById(TABS[tab]));
        return tabs;
    }

    /** The tab pages (Glide adds a fragment of its own). */
    private static List<Fragment> pages(TabsActivity tabs) {
        // Filtering by BaseFragment drops that extra fragment, so the counts match the tab pages.
        return tabs.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BaseFragment).collect(Collectors.toList());
    }

    private static void assertOn(TabsActivity tabs, int tab) {
        for (int i = 0; i < 4; i++) {
            // Only the tapped tab's icon and label are selected, and only its page is visible.
            assertEquals(i == tab, tabs.findViewById(ICONS[i]).isSelected());
            assertEquals(i == tab, tabs.findViewById(LABELS[i]).isSelected());
        }
        for (Fragment f : pages(tabs)) {
            assertEquals(f.getClass() == PAGES[tab], f.isVisible());
        }
    }

    @Test
    public void opensOnHomeAndEachTabShowsItsPageAddedOnce() {
        TabsActivity tabs = open(TabsActivity.class);
        assertEquals(1, pages(tabs).size());
        assertOn(tabs, 0);
        // Revisiting tabs 0, 2 and 1 has to show their existing pages again rather than add new
        // ones, so four pages remain.
        for (int tab : new int[]{1, 2, 3, 0, 2, 1}) {
            assertOn(tap(tabs, tab), tab);
        }
        assertEquals(4, pages(tabs).size());
    }

    @Test
    public void aRecreatedScreenShowsHomeOnce() {
        // After recreation, the restored fragments must not leave a second home page.
        TabsActivity tabs = recreate(open(TabsActivity.class));
        assertEquals(1, pages(tabs).size());
        assertOn(tabs, 0);
    }

    @Test
    public void maintainTabShowsItsTitleBar() {
        TabsActivity tabs = tap(open(TabsActivity.class), 2);
        // Index 1 because pages keep the order they were added in: home, then maintain.
        Fragment maintain = pages(tabs).get(1);
        assertEquals("报障", ((TextView) maintain.getView().findViewById(R.id.tv_title)).getText().toString());
        // The maintain page hides the back arrow.
        assertFalse(maintain.getView().findViewById(R.id.iv_left).isShown());
    }

    @Test
    public void otherEditionOffersTheDownloadToABrowser() {
        // An edition of 1.1 in the server config differs from the app's and brings up the upgrade
        // dialog. A browser is installed so the view intent has something to resolve to.
        server.config().addProperty("edition", "1.1");
        installBrowser();

        open(TabsActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("版本升级", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancelling closes the dialog and starts nothing.
        assertNull(nextStarted());

        // Opening the screen again shows the dialog again, so cancelling only applies to that one
        // screen.
        open(TabsActivity.class);
        waitFor(() -> ShadowDialog.getLatestDialog() != dialog);
        Dialog again = ShadowDialog.getLatestDialog();
        again.findViewById(R.id.dialog_btn_ok).performClick();
        assertFalse(again.isShowing());
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The download page sits under the same API base as the other requests.
        assertEquals(System.getProperty("warmhome.api", "http://127.0.0.1:8090/") + "page/download", view.getDataString());
    }

    @Test
    public void sameEditionShowsNoDialog() throws Exception {
        TabsActivity tabs = open(TabsActivity.class);
        // Reads the private paramBean field by reflection. Once it is non-null the config answer
        // has arrived, and no dialog may have appeared by then.
        Field config = TabsActivity.class.getDeclaredField("paramBean");
        config.setAccessible(true);
        waitFor(() -> {
            try {
                return config.get(tabs) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        assertNull(ShadowDialog.getLatestDialog());
    }
}
