package com.melladex.warmHome.ui.order;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.melladex.warmHome.AppTest;
import com.melladex.warmHome.R;

import org.junit.After;
import org.junit.Before;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Reads the lists of the tabbed order and coupon screens as a person sees them. */
abstract class ListScreenTest extends AppTest {

    /**
     * A tab loads twice as it opens (onInitView, then onResume). Requests are answered in the order
     * they are sent, so neither of those answers can land after a later reload's.
     */
    @Before
    public void answerRequestsInOrder() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void resetSchedulers() {
        RxJavaPlugins.reset();
    }

    /** The view of the tab fragment now shown. */
    static View shown(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f.getView();
        }
        throw new AssertionError("no tab shown");
    }

    static boolean emptyShown(FragmentActivity screen) {
        return shown(screen).findViewById(R.id.list_no_data_lay).getVisibility() == View.VISIBLE;
    }

    static RecyclerView list(View parent) {
        return parent.findViewById(R.id.recycler_view);
    }

    /** The titles of the rows in the list. */
    static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getAdapter().getItemCount(); i++) {
            titles.add(text(row(list, i), R.id.item_title));
        }
        return titles;
    }
}
