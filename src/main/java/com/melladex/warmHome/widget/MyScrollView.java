/*
 * A NestedScrollView that reports every scroll position change to one optional listener. It passes
 * itself along with the new and previous horizontal and vertical offsets.
 */
package com.melladex.warmHome.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 类描述：带滚动监听的scrollview
 */
public class MyScrollView extends NestedScrollView {

    private OnScrollChangeListener scrollChangeListener = null;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The parent updates the scroll first, and the listener is told afterwards. Nothing is
        // reported until a listener is set, and setting null turns reporting off.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollChangeListener != null) {
            scrollChangeListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    public void setScrollViewListener(OnScrollChangeListener listener) {
        this.scrollChangeListener = listener;
    }

    public interface OnScrollChangeListener {
        void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl,
                             int oldt);
    }
}
