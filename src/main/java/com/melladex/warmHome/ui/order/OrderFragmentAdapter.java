package com.melladex.warmHome.ui.order;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.OrderListBean;
import com.melladex.warmHome.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

/**
 * Renders pending orders into the item_order layout: the title, a countdown until the order
 * closes, the creation time, the amount, and two buttons. Clicks on those buttons are registered
 * with the base adapter as child clicks, so whoever owns the adapter handles pay and cancel, not
 * this class.
 */
public class OrderFragmentAdapter extends MyBaseQuickAdapter<OrderListBean, BaseViewHolder> implements Serializable {

    private List<OrderListBean> list;
    private Context mContext;
    private int type;

    public OrderFragmentAdapter(Context context, @Nullable List<OrderListBean> data, int type) {
        super(R.layout.item_order, data);
        this.list = data;
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        // Registered in convert so that each bound row's buttons report through the adapter's
        // child-click callback.
        helper.addOnClickListener(R.id.item_go_pay);
        helper.addOnClickListener(R.id.item_cancel_btn);

        helper.setText(R.id.item_title, item.getTitle());
        // DateUtil.getDisTime computes the remaining time from the current time to the formatted
        // end time, and the result is wrapped in the closing sentence. The text is fixed at bind
        // time and does not update by itself.
        helper.setText(R.id.item_timing, "订单将于" + DateUtil.getDisTime(DateUtil.getCurrentTime(),
                DateUtil.getDateToString(Long.parseLong(item.getEnd_time()))) + "后关闭");

        helper.setText(R.id.item_time, DateUtil.getDateToString(Long.parseLong(item.getCreate_time())));

        // The same whole-number check as the detail screen: 12.0 shows as 12, and 12.5 shows as
        // 12.5.
        if (Math.round(item.getAmount()) - item.getAmount() == 0) {
            helper.setText(R.id.item_money, String.valueOf((long) item.getAmount()));
        } else {
            helper.setText(R.id.item_money, String.valueOf(item.getAmount()));
        }
    }

}
