/*
 * A RelativeLayout around a ViewPager that shows a list of image strings as a looping banner that
 * advances on its own. The first call to show copies the strings into adList, which BannerAdapter
 * reads. It then sets the adapter, start page, page transformer, click forwarding, touch
 * forwarding and scroll listener. Later calls only refresh the pages and step forward one page.
 * Auto play is a Handler message that moves one page on and posts itself again. Dragging cancels
 * it and settling restarts it. Detaching from the window drops every pending message.
 */
package com.melladex.warmHome.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.core.control.ScreenUtil;
import com.melladex.warmHome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页广告轮播控件
 */

public class BannerView extends RelativeLayout {
    private static final String TAG = "BannerView";
    @BindView(R.id.banner_viewPager)
    ViewPager mViewPager;
    private Context mContext;
    private BannerAdapter mBannerAdapter;
    /**
     * Milliseconds between automatic page changes; startAutoPlay also waits this long before the
     * first step.
     */
    private long VIEWPAGER_SWITCH_DURING = 5000;
    /**
     * The what-code of the self-reposting auto-play message.
     */
    private int MSG_START_SCROLL = 100;
    /**
     * The same list instance is given to BannerAdapter, so show refills it in place and the
     * adapter sees the new contents.
     */
    private List<String> adList = new ArrayList<>();
    private OnItemClickListener itemClickListener;


    public BannerView(Context context) {
        super(context);
        initBanner(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBanner(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBanner(context);
    }


    private void initBanner(Context context) {
        // With clipping off, neighbour pages stay visible where the negative page margin makes
        // them overlap.
        setClipChildren(false);
        mContext = context;
        // Inflates the banner layout into this view and binds mViewPager; show depends on this
        // having run.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.layout_banner_view, this));
    }

    /**
     * 开始展示
     *
     * @param mDatas
     */
    public void show(List<String> mDatas) {
        // Null or empty input is ignored, and the current pages stay as they are.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        adList.clear();
        adList.addAll(mDatas);
        // 如果已经初始化直接刷新界面 并切换到下一页
        if (mViewPager.getChildCount() > 0) {
            mBannerAdapter.notifyDataSetChanged();
            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            return;
        }
        mViewPager.setClipChildren(false);
        // Keeps every ad page alive off screen instead of recreating it while scrolling.
        mViewPager.setOffscreenPageLimit(adList.size());
        mBannerAdapter = new BannerAdapter(getContext(),adList);
        mViewPager.setAdapter(mBannerAdapter);
        // A negative margin pulls neighbouring pages 10dp in toward the centre page.
        mViewPager.setPageMargin(-ScreenUtil.dp2px(mContext, 10));
        int index = Integer.MAX_VALUE / 2;
        // Starts near the middle of the huge range at a multiple of the list size, so the first
        // page is ad 0 and there is room to swipe both ways; with 4 ads, 1073741823 - 3 =
        // 1073741820.
        int currentIndex = index - index % adList.size();
        mViewPager.setCurrentItem(currentIndex);
        changeIndicatorStatus(currentIndex);
        mViewPager.setPageTransformer(true, new DepthPageTransformer());

        mBannerAdapter.setItemClickListener(new BannerAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int adIndex) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(adIndex);
                }
            }
        });

        // Touches on the banner outside the pager are passed to the pager, so swipes there still
        // turn pages.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return mViewPager.dispatchTouchEvent(event);
            }
        });

        if (adList.size() > 1) {
            startAutoPlay();
        }

        // This listener is added only during first setup, because later calls to show return
        // before this point.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeIndicatorStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                switch (state) {
                    // Dragging pauses auto play; settling restarts the full delay once the user
                    // lets go, unless a single ad is shown.
                    case ViewPager.SCROLL_STATE_DRAGGING:
                        stopAutoPlay();
                        break;
                    case ViewPager.SCROLL_STATE_SETTLING:
                        if (adList.size() > 1) {
                            startAutoPlay();
                        }
                        break;
                }
            }
        });

    }

    /**
     * 图片点击事件
     *
     * @param itemClickListener
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * 开始自动播放
     */
    public void startAutoPlay() {
        // Removing the pending message first keeps at most one queued and restarts the full
        // countdown.
        if (mHandler != null) {
            mHandler.removeMessages(MSG_START_SCROLL);
            mHandler.sendEmptyMessageDelayed(MSG_START_SCROLL, VIEWPAGER_SWITCH_DURING);
        }
    }

    /**
     * 停止自动播放
     */
    public void stopAutoPlay() {
        if (mHandler != null) {
            mHandler.removeMessages(MSG_START_SCROLL);
        }
    }

    /**
     * Created without a Looper argument, so it runs on the looper of the thread that builds the
     * view.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START_SCROLL && mHandler != null) {
                // Clears any duplicate before stepping, so only the message posted below stays
                // queued.
                mHandler.removeMessages(MSG_START_SCROLL);
                // viewPager轮播图片
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                mHandler.sendEmptyMessageDelayed(MSG_START_SCROLL, VIEWPAGER_SWITCH_DURING);
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the loop from advancing a pager that is no longer on screen.
        releaseBanner();
    }

    public void releaseBanner() {
        if (mHandler != null) {
            // A null token removes every pending callback and message, not only the auto-play one.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    public void changeIndicatorStatus(int position) {
        if (position == 0) {
            return;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
