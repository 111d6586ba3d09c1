/*
 * Rotates news views as a marquee. init sets a two-second flip interval and loads the in and out
 * animations. setNewsViews replaces all children, wires each child to report its own index when
 * clicked, and starts flipping only when the news list has more than one entry. startOffer resumes
 * flipping under the same rule, and stop pauses it.
 */
package com.melladex.warmHome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.melladex.warmHome.R;
import com.melladex.warmHome.model.HeadLinesBean;

import java.util.List;

/**
 * 类描述：自定义viewFlipper
 */
public class MyViewFlipper extends ViewFlipper {
    private Context mContext;
    private List<HeadLinesBean> newsList;
    private OnItemClickListener onItemClickListener;
    /**
     * interval and animDuration are in milliseconds. Field initialisers run before the constructor
     * body, so init sees these values. animDuration overrides the XML animation lengths only when
     * isSetAnimDuration is true.
     */
    private boolean isSetAnimDuration = false;
    private int interval = 2000;
    private int animDuration = 1000;

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    /**
     * The only constructor, used from XML; the defStyle of 0 passed to init is not read there.
     */
    public MyViewFlipper(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        mContext = context;

        setFlipInterval(interval);
        Animation animIn = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_in);
        if (isSetAnimDuration) {
            animIn.setDuration(animDuration);
        }
        setInAnimation(animIn);
        Animation animOut = AnimationUtils.loadAnimation(mContext, R.anim.anim_marquee_out);
        if (isSetAnimDuration) {
            animOut.setDuration(animDuration);
        }
        setOutAnimation(animOut);
    }

    public void setNewsViews(List<View> views, List<HeadLinesBean> newsList) {
        // A null or empty views list returns early and leaves the old children and newsList
        // untouched.
        if (views == null || views.size() == 0) return;
        this.newsList = newsList;
        this.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Each listener captures its own index, so the third view reports position 2 along
            // with that view.
            final int position = i;
            views.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(position, views.get(position));
                    }
                }
            });
            addView(views.get(i));
        }
        // Flipping depends on the size of newsList, not on the number of views. Flipping that is
        // already running is not stopped here when the new list has one item.
        if (newsList != null && newsList.size() > 1) {
            startFlipping();
        }
    }
    public void startOffer() {
        // Resumes flipping under the same rule as setNewsViews: more than one news item.
        if (newsList != null && newsList.size() > 1) {
            startFlipping();
        }
    }

    public void stop() {
        stopFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
