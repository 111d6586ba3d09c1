/*
 * Supplies the pages of a ViewPager banner as an endlessly repeating run of images, one for each
 * string in the list. When the list is non-empty, getCount reports Integer.MAX_VALUE, and
 * instantiateItem folds the pager position back into the list with a modulo. Each page inflates
 * item_viewpager and loads its image through Glides with a placeholder. A click hands the folded
 * list index to the listener set by setItemClickListener. getItemPosition answers POSITION_NONE,
 * so notifyDataSetChanged rebuilds every page.
 */
package com.melladex.warmHome.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.core.control.Glides;
import com.melladex.warmHome.R;

import java.util.List;

/**
 * 广告适配器
 */
public class BannerAdapter extends PagerAdapter {
    private List<String> list;
    private Context mContext;
    private ItemClickListener itemClickListener;

    public BannerAdapter(Context ctx, List<String> data) {
        this.mContext = ctx;
        this.list = data;
    }

    @Override
    public int getCount() {
        // A non-empty list gives an effectively unbounded page count so the pager can keep moving
        // forward; an empty list gives 0.
        return list.size() > 0 ? Integer.MAX_VALUE : list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_viewpager, null);
        ImageView imageView = view.findViewById(R.id.iv_icon);
        container.addView(view);
        if (list.size() > 0) {
            // Maps the huge pager position onto the list; for example, with 3 strings, position 7
            // becomes 7 % 3 = 1.
            position = position % (list.size());
        }
        Glides.getInstance().load(mContext, list.get(position), imageView, R.mipmap.default_img_1_3);
        // The folded index is captured here, so the listener receives a list index rather than a
        // pager position.
        final int finalIndex = position;
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(finalIndex);
                }
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 设置监听事件
     *
     * @param listener
     */
    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int adIndex);
    }

    @Override
    public int getItemPosition(Object object) {
        // Marking every page as changed makes the pager destroy and re-instantiate its pages after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
