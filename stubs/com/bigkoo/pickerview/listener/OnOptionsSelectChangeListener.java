// Stand-in for Android-PickerView 4.1.9 OnOptionsSelectChangeListener: receives the positions of the option wheels while they turn.
package com.bigkoo.pickerview.listener;

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int options2, int options3);
}
