// Stand-in for SmartRefreshLayout 1.x: a view shown above the content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    void setPrimaryColors(int... colors);

    /** One of the SmartRefreshLayout.STATE_* values. */
    void onStateChanged(int state);
}
