/*
 * Shows a list of areas as item_area rows, each row showing only the area's name in its item_text
 * view.
 */
package com.melladex.warmHome.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.AreaBean;

import java.io.Serializable;
import java.util.List;

public class AreaAdapter extends MyBaseQuickAdapter<AreaBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<AreaBean> list;

    /**
     * The annotation allows a null data list, which is handed as it is to the base adapter.
     */
    public AreaAdapter(Context context, @Nullable List<AreaBean> data) {
        super(R.layout.item_area, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaBean item) {
        helper.setText(R.id.item_text, item.getName());
    }

}
