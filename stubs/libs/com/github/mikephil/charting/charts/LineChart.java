/*
 * Stand-in for MPAndroidChart's v2 API (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
 * the line charts of the reports summary (expandable_report_item.xml, SummaryExpandableReportAdapter).
 * A View that keeps the data, marker, listener and settings it is given. A tap (or a drag, when enabled) selects the
 * entry nearest to the finger: the marker gets it (refreshContent) and is drawn over the value's point, and the
 * listener gets it (onValueSelected). It shows the no-data text and the border; it does not draw the lines.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.Collections;
import java.util.List;

/**
 * Keeps the settings it is given and mostly just stores them. The selected entry lives in
 * highlightedEntry: touches replace it, and setData clears it so a stale marker never outlives its
 * data. xFor spreads x indexes evenly across the width between the viewport offsets. yFor scales
 * values between the data's minimum and maximum. Example: width 300, zero offsets, four x labels
 * and x index 2 give x = 200.
 */
public class LineChart extends View {

    private final Legend legend = new Legend();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final XAxis xAxis = new XAxis();
    private final Paint noDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint();

    private LineData data;
    private String description = "";
    private String noDataText = "";
    private boolean drawGridBackground = true;
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawBorders;
    private boolean highlightPerTapEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private MarkerView markerView;
    private OnChartValueSelectedListener onChartValueSelectedListener;
    private Entry highlightedEntry;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        noDataPaint.setTextAlign(Paint.Align.CENTER);
        noDataPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(1);
    }

    public void setData(LineData data) {
        this.data = data;
        highlightedEntry = null;
        invalidate();
    }

    /**
     * The description is only stored and never drawn here, whereas MPAndroidChart draws it on the
     * chart.
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setNoDataText(String noDataText) {
        this.noDataText = noDataText;
        invalidate();
    }

    /**
     * Only stored: this stub never fills a grid background, unlike MPAndroidChart, which draws one
     * while this is true.
     */
    public void setDrawGridBackground(boolean drawGridBackground) {
        this.drawGridBackground = drawGridBackground;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    /**
     * Only stored: this stub has no panning, unlike MPAndroidChart. Drag highlighting here depends
     * only on highlightPerDragEnabled.
     */
    public void setDragEnabled(boolean dragEnabled) {
        this.dragEnabled = dragEnabled;
    }

    /**
     * Scale and pinch-zoom settings are only stored: this stub has no zoom gestures, unlike
     * MPAndroidChart, where they enable scaling.
     */
    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
    }

    public void setPinchZoom(boolean pinchZoom) {
        this.pinchZoom = pinchZoom;
    }

    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    public void setDrawBorders(boolean drawBorders) {
        this.drawBorders = drawBorders;
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        onChartValueSelectedListener = listener;
    }

    public void setMarkerView(MarkerView markerView) {
        this.markerView = markerView;
        invalidate();
    }

    public Legend getLegend() {
        return legend;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    /** Nothing is animated here: the chart shows its data at once. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDragEnabled) {
                    highlightValueAt(event.getX());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (highlightPerTapEnabled) {
                    highlightValueAt(event.getX());
                }
                performClick();
                break;
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawBorders) {
            canvas.drawRect(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom, borderPaint);
        }
        if (getEntries().isEmpty()) {
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, noDataPaint);
            return;
        }
        if (highlightedEntry != null && markerView != null) {
            float x = xFor(highlightedEntry);
            float y = yFor(highlightedEntry);
            canvas.save();
            canvas.translate(x + markerView.getXOffset(x), y + markerView.getYOffset(y));
            markerView.draw(canvas);
            canvas.restore();
        }
    }

    private void highlightValueAt(float x) {
        Entry nearest = null;
        for (Entry entry : getEntries()) {
            if (nearest == null || Math.abs(xFor(entry) - x) < Math.abs(xFor(nearest) - x)) {
                nearest = entry;
            }
        }
        if (nearest == highlightedEntry) {
            return;
        }
        highlightedEntry = nearest;
        if (nearest == null) {
            if (onChartValueSelectedListener != null) {
                onChartValueSelectedListener.onNothingSelected();
            }
        } else {
            Highlight highlight = new Highlight(nearest.getXIndex(), 0);
            if (markerView != null) {
                markerView.refreshContent(nearest, highlight);
                markerView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                markerView.layout(0, 0, markerView.getMeasuredWidth(), markerView.getMeasuredHeight());
            }
            if (onChartValueSelectedListener != null) {
                onChartValueSelectedListener.onValueSelected(nearest, 0, highlight);
            }
        }
        invalidate();
    }

    private List<Entry> getEntries() {
        if (data == null || data.getDataSet() == null) {
            return Collections.emptyList();
        }
        return data.getDataSet().getEntries();
    }

    private float xFor(Entry entry) {
        float contentWidth = getWidth() - offsetLeft - offsetRight;
        int xCount = data.getXValCount();
        if (xCount < 2) {
            return offsetLeft + contentWidth / 2;
        }
        return offsetLeft + entry.getXIndex() * contentWidth / (xCount - 1);
    }

    private float yFor(Entry entry) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (Entry each : getEntries()) {
            min = Math.min(min, each.getVal());
            max = Math.max(max, each.getVal());
        }
        float contentHeight = getHeight() - offsetTop - offsetBottom;
        if (max == min) {
            return offsetTop + contentHeight / 2;
        }
        return offsetTop + (max - entry.getVal()) / (max - min) * contentHeight;
    }
}
