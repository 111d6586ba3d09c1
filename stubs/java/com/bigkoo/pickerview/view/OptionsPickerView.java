// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView): a dialog with
// the custom layout over one NumberPicker column; returnData() tells the select listener the
// chosen index. Only the first column is shown (the app passes no second or third).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.List;

public class OptionsPickerView<T> {

    private final OptionsPickerBuilder builder;
    private final Dialog dialog;
    private final LinearLayout root;
    private final NumberPicker wheel;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        root = new LinearLayout(builder.context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(builder.bgColor);
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(builder.context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        }
        wheel = new NumberPicker(builder.context);
        root.addView(wheel);
        // This stub always shows the picker in a plain Dialog, whereas the library by default
        // attaches its picker to the activity's decor view and uses a dialog only when asked to.
        dialog = new Dialog(builder.context);
        if (builder.title != null) {
            dialog.setTitle(builder.title);
        }
        dialog.setContentView(root);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        String[] labels = new String[options1Items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(options1Items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(labels.length - 1, 0));
        if (labels.length > 0) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setValue(builder.option1);
    }

    public void returnData() {
        builder.selectListener.onOptionsSelect(wheel.getValue(), 0, 0, root);
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
