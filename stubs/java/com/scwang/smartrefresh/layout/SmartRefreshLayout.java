// Stand-in for SmartRefreshLayout 1.x: a container around one content view. Pulling the content down
// from its top past the header starts a refresh; pulling it up from its bottom (when load-more is on)
// shows the footer. finishRefresh/finishLoadMore end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** States passed to the header and footer. */
    public static final int STATE_PULL = 0, STATE_RELEASE = 1, STATE_WORKING = 2, STATE_DONE = 3;
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    /** How long a refresh or load that nobody listens to stays open, in ms. */
    private static final int SELF_FINISH_DELAY = 300;

    private static DefaultRefreshHeaderCreator sHeaderCreator;
    private static DefaultRefreshFooterCreator sFooterCreator;

    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private View mContent;
    private OnRefreshListener mRefreshListener;
    private boolean mEnableLoadMore = true;
    private int[] mColors;
    private int mState = IDLE;
    /** Content offset: above 0 pulled down, below 0 pulled up. */
    private int mSpinner;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging, mDragDown;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
        if (mHeader == null) {
            mHeader = sHeaderCreator != null ? sHeaderCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(mHeader.getView());
        }
        if (mFooter == null) {
            mFooter = sFooterCreator != null ? sFooterCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(mFooter.getView());
        }
        if (mColors != null) {
            setPrimaryColors(mColors);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorIds) {
        int[] colors = new int[primaryColorIds.length];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), primaryColorIds[i]);
        }
        setPrimaryColors(colors);
        return this;
    }

    private void setPrimaryColors(int[] colors) {
        mColors = colors;
        if (mHeader != null) {
            mHeader.setPrimaryColors(colors);
        }
        if (mFooter != null) {
            mFooter.setPrimaryColors(colors);
        }
    }

    public void setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void finishRefresh() {
        if (mState == REFRESHING) {
            mState = IDLE;
            mHeader.onStateChanged(STATE_DONE);
            // The content jumps back at once; the library animates the spinner back.
            moveSpinner(0);
        }
    }

    public void finishLoadMore() {
        if (mState == LOADING) {
            mState = IDLE;
            mFooter.onStateChanged(STATE_DONE);
            moveSpinner(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (child == mContent) {
                width = child.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
                height = child.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop();
        int contentBottom = top;
        if (mContent != null) {
            contentBottom = top + mContent.getMeasuredHeight();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), contentBottom);
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, contentBottom, left + footer.getMeasuredWidth(), contentBottom + footer.getMeasuredHeight());
        }
    }

    /** Moves content, header and footer together by offset pixels. */
    private void moveSpinner(int offset) {
        mSpinner = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    /** Whether a drag of dy from the touch-down point starts a pull. */
    private boolean startsPull(float dy) {
        if (mState != IDLE || mContent == null) {
            return false;
        }
        if (dy > mTouchSlop && !mContent.canScrollVertically(-1)) {
            mDragDown = true;
        } else if (dy < -mTouchSlop && mEnableLoadMore && !mContent.canScrollVertically(1)) {
            mDragDown = false;
        } else {
            return false;
        }
        mDragging = true;
        return true;
    }

    /**
     * Pulls are found only by intercepting touches; the library also takes part in nested
     * scrolling, which this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    startsPull(ev.getY() - mDownY);
                }
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && !startsPull(ev.getY() - mDownY)) {
                    return true;
                }
                // Half the finger's travel, and never past the start in the other direction.
                int offset = (int) ((ev.getY() - mDownY) / 2);
                moveSpinner(mDragDown ? Math.max(0, offset) : Math.min(0, offset));
                if (mDragDown) {
                    mHeader.onStateChanged(mSpinner >= mHeader.getView().getHeight() ? STATE_RELEASE : STATE_PULL);
                } else {
                    mFooter.onStateChanged(-mSpinner >= mFooter.getView().getHeight() ? STATE_RELEASE : STATE_PULL);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void release() {
        int headerHeight = mHeader.getView().getHeight();
        int footerHeight = mFooter.getView().getHeight();
        if (mDragDown && mSpinner >= headerHeight) {
            mState = REFRESHING;
            moveSpinner(headerHeight);
            mHeader.onStateChanged(STATE_WORKING);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            } else {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finishRefresh();
                    }
                }, SELF_FINISH_DELAY);
            }
        } else if (!mDragDown && -mSpinner >= footerHeight) {
            // Nothing in this app listens for load-more, so the footer closes by itself.
            mState = LOADING;
            moveSpinner(-footerHeight);
            mFooter.onStateChanged(STATE_WORKING);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadMore();
                }
            }, SELF_FINISH_DELAY);
        } else {
            moveSpinner(0);
        }
    }
}
