/*
 * Binds each house record to an item_house row. The row shows the owner name, a masked phone, an
 * address built from village, building, unit and door, a masked ID card number and a verification
 * status label. The status view is registered as a child click target, so the list's owner can
 * react to taps on it.
 */
package com.melladex.warmHome.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.melladex.warmHome.R;
import com.melladex.warmHome.base.MyBaseQuickAdapter;
import com.melladex.warmHome.model.HouseBean;
import com.melladex.warmHome.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

public class MyHouseAdapter extends MyBaseQuickAdapter<HouseBean, BaseViewHolder> implements Serializable {

    private Context mContext;
    private List<HouseBean> list;

    public MyHouseAdapter(Context context, @Nullable List<HouseBean> data) {
        super(R.layout.item_house, data);
        this.list = data;
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HouseBean item) {
        helper.addOnClickListener(R.id.item_status);
        helper.setText(R.id.item_name, "户主姓名：" + item.getMaster());
        if (!StringUtil.isNullOrEmpty(item.getMobile())) {
            String phone = item.getMobile();
            // Numbers longer than 10 characters keep their first four and last four characters,
            // with eight asterisks between; 13812345678 becomes 1381********5678. Shorter numbers
            // are shown whole.
            if (phone.length() > 10) {
                phone = phone.substring(0, 4) + "********" + phone.substring(phone.length() - 4, phone.length());
            }
            helper.setText(R.id.item_phone, "联系电话：" + phone);
        } else {
            helper.setText(R.id.item_phone, "联系电话：");
        }
        // Only the village name is checked, and a null or empty one becomes an empty string;
        // build, unit and door are joined as they come.
        helper.setText(R.id.item_address, "房产地址：" + (StringUtil.isNullOrEmpty(item.getVillage_name()) ? "" : item.getVillage_name()) + item.getBuild() + "号楼" + item.getUnit() + "单元" + item.getDoor() + "室");
        if (!StringUtil.isNullOrEmpty(item.getId_card())) {
            String card = item.getId_card();
            // ID numbers longer than 14 characters get the same four-plus-four masking; an
            // 18-character number keeps characters 0–3 and 14–17.
            if (card.length() > 14) {
                card = item.getId_card().substring(0, 4) + "********" + item.getId_card().substring(item.getId_card().length() - 4, item.getId_card().length());
            }

            helper.setText(R.id.item_card, "身份证号：" + card);
        } else {
            helper.setText(R.id.item_card, "身份证号：");
        }
        // 0 is unverified, 1 verified and 2 failed, shown in red; any other status sets no text.
        // The layout's colour is set back first, as the row may have shown a failed house before.
        helper.setTextColor(R.id.item_status, mContext.getResources().getColor(R.color.colorPrimary));
        if (item.getStatus() == 0) {
            helper.setText(R.id.item_status, "未认证");
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.item_status, "已认证");
        } else if (item.getStatus() == 2) {
            helper.setText(R.id.item_status, "认证失败");
            helper.setTextColor(R.id.item_status, Color.RED);
        }
    }

}
