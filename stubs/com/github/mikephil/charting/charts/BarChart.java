// Stand-in for MPAndroidChart's BarChart (not served): keeps the data and settings it is given and
// draws plain bars with their x labels; no zoom, animation or value text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import i3.a_2;
import j3.b_2;
import j3.c_2;

public class BarChart extends View {
    private final a_2 description = new a_2();
    private final a_2 legend = new a_2();
    private final a_2 axisLeft = new a_2();
    private final a_2 axisRight = new a_2();
    private final a_2 xAxis = new a_2();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private j3.a_2 data;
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

    public void setDrawBarShadow(boolean enabled) { drawBarShadow = enabled; }
    public void setDrawValueAboveBar(boolean enabled) { drawValueAboveBar = enabled; }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoomEnabled = enabled; }
    public a_2 getDescription() { return description; }
    public a_2 getLegend() { return legend; }
    public a_2 getAxisLeft() { return axisLeft; }
    public a_2 getAxisRight() { return axisRight; }
    public a_2 getXAxis() { return xAxis; }
    public j3.a_2 getData() { return data; }

    public void setData(j3.a_2 data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0f;
        float minY = axisLeft.v ? axisLeft.x : 0f;
        for (b_2 set : data.dataSets) {
            for (c_2 entry : set.entries) {
                minX = Math.min(minX, entry.x);
                maxX = Math.max(maxX, entry.x);
                maxY = Math.max(maxY, entry.y);
                if (!axisLeft.v) minY = Math.min(minY, entry.y);
            }
        }
        if (minX > maxX || maxY <= minY) return;
        paint.setTextSize(24f);
        float labelHeight = xAxis.f != null ? paint.getTextSize() * 1.5f : 0f;
        float slot = getWidth() / (maxX - minX + 1f);
        float chartHeight = getHeight() - labelHeight;
        for (b_2 set : data.dataSets) {
            for (int index = 0; index < set.entries.size(); index++) {
                c_2 entry = set.entries.get(index);
                paint.setColor(set.a == null || set.a.isEmpty() ? 0xFF888888 : set.a.get(index % set.a.size()));
                float center = (entry.x - minX + 0.5f) * slot;
                float half = data.j * slot / 2f;
                float top = chartHeight * (1f - (entry.y - minY) / (maxY - minY));
                canvas.drawRect(center - half, top, center + half, chartHeight, paint);
                if (xAxis.f != null) {
                    String label = xAxis.f.getFormattedValue(entry.x);
                    paint.setColor(0xFF000000);
                    canvas.drawText(label, center - paint.measureText(label) / 2f, getHeight() - paint.getTextSize() / 4f, paint);
                }
            }
        }
    }
}
