/*
 * Binds coupon rows: title, end date, amount, image and an action button. The button's text,
 * colour and background depend on the display mode given to the constructor and on each coupon's
 * status fields. The button is registered for child clicks, so the owning screen handles taps on
 * it. The list given to the constructor is the adapter's data, so callers change it in place and
 * then notify.
 */
package com.melladex.warmHome.ui.order;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.android.core.control.Glides;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.TicketListBean;
import com.melladex.warmHome.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

public class TicketListAdapter extends MyBaseQuickAdapter<TicketListBean, BaseViewHolder> implements Serializable {
    private List<TicketListBean> list;

    private Context mContext;
    private int type;//0全部1待使用2已使用3已过期

    public TicketListAdapter(Context context, @Nullable List<TicketListBean> list, int type) {
        super(R.layout.item_ticket, list);
        this.list = list;
        this.mContext = context;
        this.type = type;

    }

    @Override
    protected void convert(BaseViewHolder holder, TicketListBean data) {
        // Registers item_btn so that taps reach the owner's OnItemChildClickListener with the row
        // position.
        holder.addOnClickListener(R.id.item_btn);
        holder.setText(R.id.item_title, data.getTitle());
        // end_time is parsed as a long, so a non-numeric value throws NumberFormatException; only
        // the first ten characters of the formatted date are shown, and a shorter string would
        // throw.
        holder.setText(R.id.item_time, "有效期至 " + DateUtil.getDateToString(Long.parseLong(data.getEnd_time())).substring(0, 10));
        // Whole amounts drop the decimal part: 20.0 rounds to 20, the difference is 0 and "20" is
        // shown, while 19.5 rounds to 20, differs, and shows as "19.5".
        if (Math.round(data.getMoney()) - data.getMoney() == 0) {
            holder.setText(R.id.item_money, String.valueOf((long) data.getMoney()));
        } else {
            holder.setText(R.id.item_money, String.valueOf(data.getMoney()));
        }
        // Loads the coupon image into item_img, passing a default image resource.
        Glides.getInstance().load(mContext, data.getImg(), holder.getView(R.id.item_img), R.mipmap.default_img_1_3);//列表数据图片显示
        if (type == 0) {
            // In mode 0, user_status 1 means claimable. With user_status 0, status 1 is already
            // claimed, status 2 is not started and status 3 is expired, matching the toasts in
            // TicketListActivity.
            if (data.getUser_status() == 0) {
                if (data.getStatus() == 1) {
                    holder.setText(R.id.item_btn, "已领取");
                    holder.setTextColor(R.id.item_btn, Color.parseColor("#999999"));
                    holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_coppon_bg_noll);
                } else if (data.getStatus() == 2) {
                    holder.setText(R.id.item_btn, "未开始");
                    holder.setTextColor(R.id.item_btn, Color.parseColor("#999999"));
                    holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_coppon_bg_noll);

                } else if (data.getStatus() == 3) {
                    holder.setText(R.id.item_btn, "已过期");
                    holder.setTextColor(R.id.item_btn, Color.parseColor("#999999"));
                    holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_coppon_bg_noll);
                }
            } else if (data.getUser_status() == 1) {
                holder.setText(R.id.item_btn, "立即领取");
                holder.setTextColor(R.id.item_btn, Color.parseColor("#ffffff"));
                holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_middle_bg_sel_red);
            }
        } else if (type == 1) {
            if (data.getStatus() == 1) {
                holder.setText(R.id.item_btn, "去使用");
                holder.setTextColor(R.id.item_btn, Color.parseColor("#ffffff"));
                holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_middle_bg_sel_red);
            }
        } else if (type == 2) {
            if (data.getStatus() == 2) {
                holder.setText(R.id.item_btn, "已使用");
                holder.setTextColor(R.id.item_btn, Color.parseColor("#999999"));
                holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_coppon_bg_noll);
            }
        } else if (type == 3) {
            if (data.getStatus() == 3) {
                holder.setText(R.id.item_btn, "已过期");
                holder.setTextColor(R.id.item_btn, Color.parseColor("#999999"));
                holder.setBackgroundRes(R.id.item_btn, R.drawable.shape_coppon_bg_noll);

            }
        }

    }
}
