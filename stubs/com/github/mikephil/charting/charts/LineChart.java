// Stand-in for MPAndroidChart LineChart: a plain View that keeps the data, axes and description it
// is given and draws each data set as straight lines with dots and value labels, plus the x-axis
// labels. The y range comes from the left axis (or the data). No legend, touch, zoom or animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

/**
 * onDraw finds the bounds of all points in every data set and lets any non-NaN x-axis or left-axis
 * minimum or maximum replace them. It then maps each value linearly into a box inset 16dp on the
 * left, right and top and 24dp at the bottom. A span of zero counts as 1, so equal values still
 * draw.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    /**
     * This axis is kept but never read when drawing, whereas the library's right axis is on by
     * default and draws its own labels.
     */
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private LineData mData;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        mData = data;
    }

    public LineData getData() {
        return mData;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    /** The stand-in does not zoom, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn without data, unlike the library, which draws its no-data text.
        if (mData == null) {
            return;
        }
        float d = getResources().getDisplayMetrics().density;
        float left = 16 * d, right = getWidth() - 16 * d, top = 16 * d, bottom = getHeight() - 24 * d;

        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = Float.MAX_VALUE, yMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (!Float.isNaN(mXAxis.getAxisMinimum())) xMin = mXAxis.getAxisMinimum();
        if (!Float.isNaN(mXAxis.getAxisMaximum())) xMax = mXAxis.getAxisMaximum();
        if (!Float.isNaN(mAxisLeft.getAxisMinimum())) yMin = mAxisLeft.getAxisMinimum();
        if (!Float.isNaN(mAxisLeft.getAxisMaximum())) yMax = mAxisLeft.getAxisMaximum();
        if (xMin > xMax || yMin > yMax) {
            return;
        }
        float xSpan = xMax > xMin ? xMax - xMin : 1f;
        float ySpan = yMax > yMin ? yMax - yMin : 1f;

        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        if (mXAxis.isEnabled()) {
            paint.setColor(mXAxis.getTextColor());
            paint.setTextSize(mXAxis.getTextSize() * d);
            float labelY = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? getHeight() - 6 * d : 12 * d;
            float step = mXAxis.getGranularity() > 0 ? mXAxis.getGranularity() : xSpan / Math.max(1, mXAxis.getLabelCount() - 1);
            for (int i = 0; i <= 100 && xMin + i * step <= xMax + step / 1000f; i++) {
                float x = xMin + i * step;
                canvas.drawText(mXAxis.getFormattedLabel(x), left + (x - xMin) / xSpan * (right - left), labelY, paint);
            }
        }

        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> values = set.getValues();
            Path path = new Path();
            for (int i = 0; i < values.size(); i++) {
                float px = left + (values.get(i).getX() - xMin) / xSpan * (right - left);
                float py = bottom - (values.get(i).getY() - yMin) / ySpan * (bottom - top);
                if (i == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(2 * d);
            paint.setColor(set.getColor());
            canvas.drawPath(path, paint);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextSize(9 * d);
            for (Entry e : values) {
                float px = left + (e.getX() - xMin) / xSpan * (right - left);
                float py = bottom - (e.getY() - yMin) / ySpan * (bottom - top);
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, 4 * d, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, 2 * d, paint);
                }
                paint.setColor(set.getColor());
                String label = set.getValueFormatter() != null ? set.getValueFormatter().getFormattedValue(e.getY()) : String.valueOf(e.getY());
                canvas.drawText(label, px, py - 6 * d, paint);
            }
        }

        if (mDescription != null && mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            paint.setColor(mDescription.getTextColor());
            paint.setTextSize(mDescription.getTextSize() * d);
            paint.setTextAlign(mDescription.getTextAlign());
            boolean placed = !Float.isNaN(mDescription.getX());
            canvas.drawText(mDescription.getText(), placed ? mDescription.getX() : right, placed ? mDescription.getY() : bottom, paint);
        }
    }
}
