// Stand-in for MPAndroidChart's BarChart (not served): keeps the data and settings it is given and
// draws plain bars with their x labels; no zoom, animation or value text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;
    private boolean pinchZoom;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean doubleTapToZoomEnabled = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These flags are only stored, and onDraw reads none of them; MPAndroidChart's chart applies
     * them to drawing and touch handling.
     */
    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public XAxis getXAxis() { return xAxis; }
    public BarData getData() { return data; }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws no axis lines, grid, legend or description, even when they are enabled, unlike
        // MPAndroidChart, which draws each enabled component.
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        float minY = axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : 0f;
        for (BarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
                if (!axisLeft.isAxisMinCustom()) minY = Math.min(minY, entry.getY());
            }
        }
        if (minX > maxX || maxY <= minY) return;
        paint.setTextSize(24f);
        float labelHeight = xAxis.getValueFormatter() != null ? paint.getTextSize() * 1.5f : 0f;
        float slot = getWidth() / (maxX - minX + 1f);
        float chartHeight = getHeight() - labelHeight;
        for (BarDataSet set : data.getDataSets()) {
            List<Integer> colors = set.getColors();
            for (int index = 0; index < set.getEntries().size(); index++) {
                BarEntry entry = set.getEntries().get(index);
                paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(index % colors.size()));
                float center = (entry.getX() - minX + 0.5f) * slot;
                float half = data.getBarWidth() * slot / 2f;
                float top = chartHeight * (1f - (entry.getY() - minY) / (maxY - minY));
                canvas.drawRect(center - half, top, center + half, chartHeight, paint);
                if (xAxis.getValueFormatter() != null) {
                    String label = xAxis.getValueFormatter().getFormattedValue(entry.getX());
                    paint.setColor(0xFF000000);
                    canvas.drawText(label, center - paint.measureText(label) / 2f, getHeight() - paint.getTextSize() / 4f, paint);
                }
            }
        }
    }
}
