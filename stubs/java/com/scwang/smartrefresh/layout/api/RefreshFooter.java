// Stand-in for SmartRefreshLayout 1.x: a view shown below the content while it is pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    void setPrimaryColors(int... colors);

    /** One of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);
}
