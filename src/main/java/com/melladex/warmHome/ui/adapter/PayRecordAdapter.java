/*
 * Binds each payment record to an item_record row, showing its amount with a leading minus sign,
 * its title and its creation time formatted as a date.
 */
package com.melladex.warmHome.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.RecordBean;
import com.melladex.warmHome.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

public class PayRecordAdapter extends MyBaseQuickAdapter<RecordBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<RecordBean> list;

    public PayRecordAdapter(Context context, @Nullable List<RecordBean> data) {
        super(R.layout.item_record, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean item) {
        // The amount is shown as given after the sign, so 30 becomes "-30".
        helper.setText(R.id.item_money, "-" + item.getAmount());
        helper.setText(R.id.item_name, item.getTitle());
        // create_time must be a numeric string; parseLong throws NumberFormatException otherwise,
        // so the row cannot bind.
        helper.setText(R.id.item_time, DateUtil.getDateToString(Long.parseLong(item.getCreate_time())));
    }

}
