// Stand-in for Android-PickerView 4.1.9 TimePickerView: wheels for the fields picked by setType
// (year, month, day, hour, minute, second), kept inside the range given by setRangDate (1900-2100
// when open); it starts at the current time, clamped into the range.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final int[] values = new int[FIELDS.length];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        Calendar now = Calendar.getInstance();
        for (int k = 0; k < FIELDS.length; k++) {
            final int field = k;
            values[k] = now.get(FIELDS[k]);
            pickers[k] = addWheel();
            pickers[k].setVisibility(pickerOptions.type[k] ? View.VISIBLE : View.GONE);
            pickers[k].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[field] = newVal - offset(field);
                refresh();
                if (mPickerOptions.timeSelectChangeListener != null) {
                    mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(currentDate());
                }
            });
        }
        refresh();
    }

    /** Months show as 1-12. */
    private static int offset(int k) {
        return FIELDS[k] == Calendar.MONTH ? 1 : 0;
    }

    /** Clamps each field into what the range and the fields above it allow, and updates the wheels. */
    private void refresh() {
        Calendar start = mPickerOptions.startDate;
        Calendar end = mPickerOptions.endDate;
        Calendar c = Calendar.getInstance();
        c.clear();
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int k = 0; k < FIELDS.length; k++) {
            int lo = atStart ? start.get(FIELDS[k]) : k == 0 ? 1900 : c.getActualMinimum(FIELDS[k]);
            int hi = atEnd ? end.get(FIELDS[k]) : k == 0 ? 2100 : c.getActualMaximum(FIELDS[k]);
            hi = Math.max(lo, hi);
            int v = Math.max(lo, Math.min(hi, values[k]));
            values[k] = v;
            c.set(FIELDS[k], v);
            atStart &= v == lo;
            atEnd &= v == hi;
            NumberPicker picker = pickers[k];
            picker.setMinValue(Math.min(lo + offset(k), picker.getMaxValue()));
            picker.setMaxValue(hi + offset(k));
            picker.setMinValue(lo + offset(k));
            picker.setValue(v + offset(k));
            picker.setWrapSelectorWheel(false);
        }
    }

    private Date currentDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        for (int k = 0; k < FIELDS.length; k++) {
            c.set(FIELDS[k], values[k]);
        }
        return c.getTime();
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(currentDate(), null);
        }
    }
}
