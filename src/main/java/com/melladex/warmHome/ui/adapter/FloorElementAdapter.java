/*
 * Shows plain numbers in item_area rows, labelled either as building numbers or as unit numbers by
 * a type fixed at construction.
 */
package com.melladex.warmHome.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;

import java.io.Serializable;
import java.util.List;

public class FloorElementAdapter extends MyBaseQuickAdapter<Integer, BaseViewHolder> implements Serializable {

    private Context mContext;
    /**
     * 2 labels each number as a building (号楼); any other value labels it as a unit (单元).
     */
    private int type;
    private List<Integer> list;

    public FloorElementAdapter(Context context, @Nullable List<Integer> data, int type) {
        super(R.layout.item_area, data);
        this.list = data;
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // For example, item 3 shows "3号楼" when type is 2 and "3单元" otherwise.
        if (type == 2) {
            helper.setText(R.id.item_text, item + "号楼");
        } else {
            helper.setText(R.id.item_text, item + "单元");
        }
    }

}
