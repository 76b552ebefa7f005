/*
 * Stand-in for ColorSlider (com.github.naz013:ColorSlider, JitPack only, not served here): the geofence colour
 * picker of activity_geofence_new.xml / activity_geofence_edit.xml (NewGeofenceActivity, EditGeofenceActivity).
 * A View showing a strip of colours spread over a gradient. It keeps the colours and the selected position, reports
 * getSelectedColor(), and calls its listener when a colour is selected: by touch, by setSelection(position) or by
 * selectColor(color) (the strip colour nearest to the given one, alpha left aside).
 */
package com.github.naz013.colorslider;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSlider extends View {

    public interface OnColorSelectedListener {
        void onColorChanged(int position, int color);
    }

    private final Paint colorPaint = new Paint();
    private final Paint selectionPaint = new Paint();
    private final int defaultHeight;

    private int[] colors = new int[0];
    private int selectedPosition;
    private OnColorSelectedListener listener;

    public ColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        defaultHeight = Math.round(32 * density);
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3 * density);
        selectionPaint.setColor(Color.WHITE);
    }

    /** colorCount colours spread evenly over the gradient through the given colours. */
    public void setGradient(int[] gradientColors, int colorCount) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        colors = new int[gradientColors.length == 0 ? 0 : colorCount];
        for (int i = 0; i < colors.length; i++) {
            float stop = colors.length == 1 ? 0 : (float) i * (gradientColors.length - 1) / (colors.length - 1);
            int from = Math.min((int) stop, gradientColors.length - 1);
            int to = Math.min(from + 1, gradientColors.length - 1);
            colors[i] = (int) evaluator.evaluate(stop - from, gradientColors[from], gradientColors[to]);
        }
        selectedPosition = Math.max(0, Math.min(selectedPosition, colors.length - 1));
        invalidate();
    }

    /** Selects the strip colour nearest to the given one (alpha left aside). */
    public void selectColor(int color) {
        int nearest = -1;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < colors.length; i++) {
            int red = Color.red(colors[i]) - Color.red(color);
            int green = Color.green(colors[i]) - Color.green(color);
            int blue = Color.blue(colors[i]) - Color.blue(color);
            int distance = red * red + green * green + blue * blue;
            if (distance < nearestDistance) {
                nearest = i;
                nearestDistance = distance;
            }
        }
        if (nearest >= 0) {
            select(nearest);
        }
    }

    /** Selects the colour at the given position; a position outside the strip is ignored. */
    public void setSelection(int position) {
        if (position >= 0 && position < colors.length) {
            select(position);
        }
    }

    public int getSelectedColor() {
        return colors.length == 0 ? 0 : colors[selectedPosition];
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (colors.length == 0 || getWidth() == 0) {
            return false;
        }
        int position = Math.max(0, Math.min((int) (event.getX() * colors.length / getWidth()), colors.length - 1));
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || position != selectedPosition) {
            select(position);
        }
        if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(defaultHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (colors.length == 0) {
            return;
        }
        float step = (float) getWidth() / colors.length;
        for (int i = 0; i < colors.length; i++) {
            colorPaint.setColor(colors[i]);
            canvas.drawRect(i * step, 0, (i + 1) * step, getHeight(), colorPaint);
        }
        float center = (selectedPosition + 0.5f) * step;
        float halfWidth = selectionPaint.getStrokeWidth() * 2;
        canvas.drawRect(center - halfWidth, 0, center + halfWidth, getHeight(), selectionPaint);
    }

    private void select(int position) {
        selectedPosition = position;
        invalidate();
        if (listener != null) {
            listener.onColorChanged(position, colors[position]);
        }
    }
}
