/*
 * Wraps a bigkoo OptionsPickerView as a one-column picker. The constructor stores the items, finds
 * the index of defaultStr to preselect it, and builds the picker at once. The picker uses a custom
 * layout whose finish button hands back the selection and closes it. Selected indices go to the
 * caller's listener, and show and dismiss act only when the picker is in the opposite state.
 */
package com.melladex.warmHome.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.melladex.warmHome.R;

import java.util.List;

/**
 * 类描述：单项picker封装
 */
public class SingleOptionsPicker<T> {

    private Context activity;
    private OnPickerOptionsClickListener listener;
    private OptionsPickerView pvOptions;
    private int options1;//左边条目
    private int options2;//中间条目
    private int options3;//右边条目
    /**
     * Only options1Items is assigned; options2Items and options3Items stay null when passed to
     * setPicker.
     */
    private List<T> options1Items;
    private List<List<T>> options2Items;
    private List<List<List<T>>> options3Items;
    /**
     * Replaced by the constructor's title before the picker is built.
     */
    private String title = "";

    public interface OnPickerOptionsClickListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public SingleOptionsPicker(Context activity, String title, String defaultStr, List<T> items, OnPickerOptionsClickListener listener) {
        this.activity = activity;
        this.listener = listener;
        this.options1Items = items;
        this.title = title;
        boolean flag = true;
        // Stops at the first item equal to defaultStr. equals compares a String with T, so only an
        // equal String item matches. For example, with items A, B, B and default B, options1
        // becomes 1. With no match, options1 stays 0, the first item. A null defaultStr throws a
        // NullPointerException.
        for (int i = 0; i < options1Items.size() && flag; i++) {
            if (defaultStr.equals(options1Items.get(i))) {
                this.options1 = i;
                flag = false;
            }
        }
        // Must run after the search above, because setSelectOptions reads options1 when the picker
        // is built.
        getInstance();//创建
    }

    //创建选择器布局样式
    @SuppressLint("InflateParams")
    private OptionsPickerView getInstance() {
        //条件选择器初始化
        pvOptions = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // With a null listener, a confirmed selection is ignored.
                if (SingleOptionsPicker.this.listener != null) {
                    SingleOptionsPicker.this.listener.onOptionsSelect(options1, options2, options3, v);
                }
            }
        }).setDividerColor(Color.parseColor("#BBBBBB"))
                .setBgColor(Color.parseColor("#FFFFFF"))
                .setLineSpacingMultiplier(2.0f)
                .setTextColorCenter(Color.parseColor("#333333"))
                .isCenterLabel(true)
                .setLabels("","","")//设置选择的三级单位
                .setTitleText(title)//设置标题文字
                .setSelectOptions(options1, options2, options3)  //设置默认选中项
                .setLayoutRes(R.layout.item_picker_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView finish = v.findViewById(R.id.tv_finish);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData passes the current indices to the select listener
                                // above; the picker is dismissed afterwards.
                                pvOptions.returnData();
                                pvOptions.dismiss();
                            }
                        });
                    }
                })
                .build();
        // The item lists are set after build. The first-level list is the same object the caller
        // passed in.
        pvOptions.setPicker(options1Items, options2Items, options3Items);
        return pvOptions;
    }

    public void show() {
        // Calling show while the picker is already showing does nothing, and so does calling
        // dismiss while it is hidden.
        if (pvOptions != null && !pvOptions.isShowing()) {
            pvOptions.show();
        }
    }

    public void dismiss() {
        if (pvOptions != null && pvOptions.isShowing()) {
            pvOptions.dismiss();
        }
    }
}
