/*
 * A row of dot images that marks the selected page. The two-argument constructor reads the dot
 * count, drawables, size and spacing from XML attributes. It then inflates widget_indicator into
 * this view and, if the count is non-zero, builds the dots. setIndicatorsSize rebuilds the row
 * with only the first dot selected. setSelectIndex swaps the images of the previously and newly
 * selected dots and remembers the new index in beforeSelectIndex.
 */
package com.melladex.warmHome.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melladex.warmHome.R;

/**
 * 描述：通用的指示器控件
 */
public class IndictorView extends LinearLayout {
    //最大点数
    private int count = 0;
    // 选中时的背景
    private int selectIndicatorResid = R.drawable.shape_red_num_bg;
    // 未选中时的背景
    private int noSelectIndicatorResid = R.drawable.shape_indicator_nol_bg;
    // 小点数的长宽
    private int indictorHeightDp_default = 5;
    /**
     * Pixel size after conversion from the dp default, or as read from XML.
     */
    private int indictorHeightDp;
    private int indicatorWidhtDp_default = 5;
    private int indicatorWidhtDp;
    private int indicatorMarginLeft;

    /**
     * Default gap in dp placed before every dot except the first.
     */
    private int indicatorMarginLeft_default = 3;
    // 当前选中项
    private int beforeSelectIndex = 0;
    private View view;
    private Context mContext;
    private LinearLayout layout;

    /**
     * The one-argument constructor goes through the two-argument one, which inflates the indicator
     * layout with the default sizes; the three-argument one leaves layout unset.
     */
    public IndictorView(Context context) {
        this(context, null);
    }

    public IndictorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.mContext = context;

        //获取自定义参数
        TypedArray mArray = context.obtainStyledAttributes(attrs, R.styleable.IndictorView);
        count = mArray.getInteger(R.styleable.IndictorView_indicator_count, 0);
        selectIndicatorResid = mArray.getResourceId(R.styleable.IndictorView_indicator_select, R.drawable.shape_red_num_bg);
        noSelectIndicatorResid = mArray.getResourceId(R.styleable.IndictorView_indicator_no_select, R.drawable.shape_indicator_nol_bg);
        indicatorWidhtDp = mArray.getDimensionPixelSize(R.styleable.IndictorView_indicator_width, dp2px(indicatorWidhtDp_default));
        indictorHeightDp = mArray.getDimensionPixelSize(R.styleable.IndictorView_indicator_width, dp2px(indictorHeightDp_default));
        indicatorMarginLeft = mArray.getDimensionPixelOffset(R.styleable.IndictorView_indicator_margin, dp2px(indicatorMarginLeft_default));
        // The TypedArray has to be recycled once all values have been read.
        mArray.recycle();
        initViews();
    }

    public IndictorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    private void initViews() {
        // Inflating with this view as root attaches the layout as a child; the dots are added to
        // the inner layout found next.
        view = LayoutInflater.from(mContext).inflate(R.layout.widget_indicator, this);
        layout = view.findViewById(R.id.widget_indicator_layout);
        if (count != 0)
            setIndicatorsSize(count);
    }

    /**
     * 设置显示的个数
     *
     * @param count
     */
    public void setIndicatorsSize(int count) {
        // Clears earlier dots so repeated calls do not pile them up.
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(mContext);
            view.setImageResource(selectIndicatorResid);
            layout.addView(view);
            // addView assigns default LinearLayout params, so they can be read and changed only
            // after the dot is added.
            LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
            layoutParams.height = indicatorWidhtDp;
            layoutParams.width = indictorHeightDp;
            // The first dot keeps the selected image and no margin; each later dot gets the
            // unselected image and the left gap.
            if (i != 0) {
                layoutParams.leftMargin = indicatorMarginLeft;
                view.setImageResource(noSelectIndicatorResid);
            }
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 选择第几个点
     *
     * @param currentSelectIndex
     */
    public void setSelectIndex(int currentSelectIndex) {
        // getChildAt returns null for an index out of range, so the checks below skip a missing
        // dot; for example, index 5 with 3 dots clears the old dot, selects none, and still
        // records 5.
        ImageView last = (ImageView) layout.getChildAt(beforeSelectIndex);
        ImageView current = (ImageView) layout.getChildAt(currentSelectIndex);
        if (last != null) {
            last.setImageResource(noSelectIndicatorResid);
        }
        if (current != null) {
            current.setImageResource(selectIndicatorResid);
        }
        beforeSelectIndex = currentSelectIndex;
    }

    // dp转px
    protected int dp2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; for example, 5dp at density
        // 2.75 gives 13.75 + 0.5 = 14.25, which becomes 14.
        return (int) (dpValue * scale + 0.5f);
    }

    // sp转px
    protected int sp2px(float spValue) {
        final float fontScale = mContext.getResources().getDisplayMetrics().scaledDensity;
        // Same rounding as dp2px, but with the font scale, so user text-size settings apply.
        return (int) (spValue * fontScale + 0.5f);
    }
}
