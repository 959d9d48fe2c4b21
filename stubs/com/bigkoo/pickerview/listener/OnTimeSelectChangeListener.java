// Stand-in for Android-PickerView 4.1.9 OnTimeSelectChangeListener: receives the date/time while the wheels turn.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
