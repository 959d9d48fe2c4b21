// Stand-in for Android-PickerView 4.1.9 OptionsPickerView: up to three linked wheels; the second
// lists the children of the first wheel's item and the third those of the second's. Items show
// their toString().
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker[] pickers = new NumberPicker[3];
    private final int[] selected;
    private final boolean[] cyclic;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        selected = new int[]{pickerOptions.option1, pickerOptions.option2, pickerOptions.option3};
        cyclic = new boolean[]{pickerOptions.cyclic1, pickerOptions.cyclic2, pickerOptions.cyclic3};
        for (int k = 0; k < 3; k++) {
            final int wheel = k;
            pickers[k] = addWheel();
            pickers[k].setVisibility(View.GONE);
            pickers[k].setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected[wheel] = newVal;
                for (int j = wheel + 1; j < 3 && mPickerOptions.restoreItem; j++) {
                    selected[j] = 0;
                }
                refresh();
                if (mPickerOptions.optionsSelectChangeListener != null) {
                    mPickerOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
                }
            });
        }
    }

    /** Linked lists: options2Items.get(i) belongs to options1Items.get(i), and so on; the last two may be null. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        refresh();
    }

    private void refresh() {
        fill(0, items1);
        fill(1, items2 == null || selected[0] >= items2.size() ? null : items2.get(selected[0]));
        List<List<T>> third = items3 == null || selected[0] >= items3.size() ? null : items3.get(selected[0]);
        fill(2, third == null || selected[1] >= third.size() ? null : third.get(selected[1]));
    }

    private void fill(int k, List<T> items) {
        NumberPicker picker = pickers[k];
        if (items == null) {
            picker.setVisibility(View.GONE);
            selected[k] = 0;
            return;
        }
        String[] labels = new String[Math.max(1, items.size())];
        labels[0] = "";
        for (int i = 0; i < items.size(); i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        selected[k] = Math.max(0, Math.min(selected[k], labels.length - 1));
        picker.setVisibility(View.VISIBLE);
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(labels.length - 1);
        picker.setDisplayedValues(labels);
        picker.setValue(selected[k]);
        picker.setWrapSelectorWheel(cyclic[k]);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], null);
        }
    }
}
