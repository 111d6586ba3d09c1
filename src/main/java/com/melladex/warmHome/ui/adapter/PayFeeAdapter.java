/*
 * Binds each house to an item_pay_fee row showing the owner, the area in square metres and the
 * address. The house's payment flag switches the row between a pay button and an already-paid
 * marker. The pay button is registered for child clicks, so the list's owner handles payment taps.
 */
package com.melladex.warmHome.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.HouseBean;

import java.io.Serializable;
import java.util.List;

public class PayFeeAdapter extends MyBaseQuickAdapter<HouseBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<HouseBean> list;

    public PayFeeAdapter(Context context, @Nullable List<HouseBean> data) {
        super(R.layout.item_pay_fee, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        helper.addOnClickListener(R.id.item_go_pay);
        helper.setText(R.id.item_name, "户主姓名：" + item.getMaster());
        helper.setText(R.id.item_area, "面积：" + item.getArea() + "㎡");
        helper.setText(R.id.item_address, "房产地址：" + item.getVillage_name() + " " + item.getBuild() + "号楼" + item.getUnit() + "单元" + item.getDoor() + "室");
        // setGone's second argument is visibility: is_pay -1 hides both views, 0 shows only the
        // pay button, and any other value, such as 1, shows only the already-paid marker.
        if (item.getIs_pay() == -1) {
            helper.setGone(R.id.item_already_btn, false);
            helper.setGone(R.id.item_go_pay, false);
        } else if (item.getIs_pay() == 0) {
            helper.setGone(R.id.item_already_btn, false);
            helper.setGone(R.id.item_go_pay, true);
        } else {
            helper.setGone(R.id.item_already_btn, true);
            helper.setGone(R.id.item_go_pay, false);
        }
    }

}
