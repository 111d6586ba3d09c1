// Stand-in for SmartRefreshLayout 1.x: a plain text header shown above the content.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Unlike the library's ClassicsHeader, which shows an arrow, a progress icon, a title and a
 * last-update time, this stub is only one centred TextView.
 */
public class ClassicsHeader extends TextView implements RefreshHeader {

    /** Text for each SmartRefreshLayout.STATE_* value. */
    private static final String[] TEXTS = {"下拉可以刷新", "释放立即刷新", "正在刷新...", "刷新完成"};

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * context.getResources().getDisplayMetrics().density));
        setText(TEXTS[0]);
    }

    /** Only SpinnerStyle.Translate exists, so there is nothing to keep. */
    public ClassicsHeader setSpinnerStyle(SpinnerStyle style) {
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
