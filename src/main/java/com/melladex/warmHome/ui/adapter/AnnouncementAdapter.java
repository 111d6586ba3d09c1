/*
 * Binds each announcement message to an item_announcement row. The title and introduction go into
 * text views, the numeric creation time is formatted as a date string, and the thumbnail is loaded
 * into the row image with a default placeholder.
 */
package com.melladex.warmHome.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.android.core.control.Glides;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.MessageBean;
import com.melladex.warmHome.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

public class AnnouncementAdapter extends MyBaseQuickAdapter<MessageBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<MessageBean> list;

    public AnnouncementAdapter(Context context, @Nullable List<MessageBean> data) {
        super(R.layout.item_announcement, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        helper.setText(R.id.item_title_txt, item.getTitle());
        helper.setText(R.id.item_content_txt, item.getIntroduction());
        // create_time must be a whole number written as text; Long.parseLong throws
        // NumberFormatException for null, empty or non-numeric values, and the row then cannot
        // bind.
        helper.setText(R.id.item_time_txt, DateUtil.getDateToString(Long.parseLong(item.getCreate_time())));
        Glides.getInstance().load(mContext, item.getThumb(), helper.getView(R.id.item_img), R.mipmap.default_img_1_3);
    }

}
