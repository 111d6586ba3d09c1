// Stand-in for SmartRefreshLayout 1.x: what a header creator may set on the layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    /** Colour resources: [0] header/footer background, [1] their text. */
    RefreshLayout setPrimaryColorsId(int... primaryColorIds);
}
