/*
 * Binds AnnouncementListActivity's annotated fields to views found by id, either in an explicit
 * source view or, through the one-argument constructor, in the activity window's decor view.
 * unbind nulls every bound field so the activity drops its view references, and it refuses a
 * second call by throwing.
 */
package com.melladex.warmHome.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melladex.warmHome.R;
import com.melladex.warmHome.widget.MyTitleView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AnnouncementListActivity_ViewBinding implements Unbinder {
    private AnnouncementListActivity target;

    @UiThread
    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target) {
        // Delegates with the window's decor view as the root, so ids are searched across the
        // activity's whole content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnnouncementListActivity_ViewBinding(AnnouncementListActivity target, View source) {
        this.target = target;

        // Required lookups throw if an id is missing from the layout, naming the field in the
        // message.
        target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.listNoDataImv = Utils.findRequiredViewAsType(source, R.id.list_no_data_imv, "field 'listNoDataImv'", ImageView.class);
        target.listNoDataTv = Utils.findRequiredViewAsType(source, R.id.list_no_data_tv, "field 'listNoDataTv'", TextView.class);
        // listNoDataLay is declared as a plain View, so it is found without a type cast.
        target.listNoDataLay = Utils.findRequiredView(source, R.id.list_no_data_lay, "field 'listNoDataLay'");
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnnouncementListActivity target = this.target;
        // target is cleared before the fields so that this null check catches a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topTitle = null;
        target.recyclerView = null;
        target.listNoDataImv = null;
        target.listNoDataTv = null;
        target.listNoDataLay = null;
        target.refreshLayout = null;
    }
}
