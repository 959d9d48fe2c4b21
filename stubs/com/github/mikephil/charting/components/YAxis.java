// Stand-in for MPAndroidChart YAxis: a vertical axis; its range scales the lines.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
