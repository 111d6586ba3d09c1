/*
 * Renders one row per OrderListBean into the item_order_done layout: the money with a leading
 * minus sign, the title, the formatted creation time, and a status label shown only for cancelled
 * orders. The base adapter calls convert with each row's bean as that row is bound.
 */
package com.melladex.warmHome.ui.order;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.OrderListBean;
import com.melladex.warmHome.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

public class OrderDoneFragmentAdapter extends MyBaseQuickAdapter<OrderListBean, BaseViewHolder> implements Serializable {

    private List<OrderListBean> list;
    private Context mContext;
    private int type;

    public OrderDoneFragmentAdapter(Context context, @Nullable List<OrderListBean> data, int type) {
        super(R.layout.item_order_done, data);
        this.list = data;
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean item) {

        TextView status = helper.getView(R.id.item_status);
        // The amount is concatenated unformatted, so a whole value such as 25.0 shows as -25.0
        // rather than -25.
        helper.setText(R.id.item_money, "-" + item.getAmount());
        helper.setText(R.id.item_title, item.getTitle());
        // Long.parseLong throws NumberFormatException if the creation time is null or not numeric.
        helper.setText(R.id.item_time, DateUtil.getDateToString(Long.parseLong(item.getCreate_time())));

        // Every bind sets the label's visibility one way or the other, so a recycled row that
        // showed the cancelled label is hidden again for a bean with any other status.
        if (item.getStatus() == -1) {//已取消
            status.setVisibility(View.VISIBLE);
            status.setText("已取消");
        } else {
            status.setVisibility(View.GONE);
        }
    }

}
