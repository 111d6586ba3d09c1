// Stand-in for SmartRefreshLayout 1.x: how the header moves; only Translate (moves with the content) exists here.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
