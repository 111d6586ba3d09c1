// Stand-in for SmartRefreshLayout 1.x: a plain text footer shown below the content.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Unlike the library's ClassicsFooter, which lays out an arrow, a progress icon and a title, this
 * stub is only one centred TextView.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    /** Text for each SmartRefreshLayout.STATE_* value. */
    private static final String[] TEXTS = {"上拉加载更多", "释放立即加载", "正在加载...", "加载完成"};

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText(TEXTS[0]);
    }

    /** Only SpinnerStyle.Translate exists, so there is nothing to keep. */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackgroundColor(colors[0]);
        }
        if (colors.length > 1) {
            setTextColor(colors[1]);
        }
    }

    @Override
    public void onStateChanged(int state) {
        setText(TEXTS[state]);
    }
}
