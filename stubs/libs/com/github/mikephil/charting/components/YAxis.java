/*
 * Stand-in for MPAndroidChart's v2 API (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
 * a left or right value axis and the settings the reports summary gives it (kept; the stand-in LineChart draws no axes).
 */
package com.github.mikephil.charting.components;

public class YAxis {

    private boolean enabled = true;
    private float spaceTop;
    private float spaceBottom;
    private boolean drawAxisLine = true;
    private boolean drawLabels = true;
    private int textColor;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public void setSpaceBottom(float percent) {
        this.spaceBottom = percent;
    }

    public void setDrawAxisLine(boolean drawAxisLine) {
        this.drawAxisLine = drawAxisLine;
    }

    public void setDrawLabels(boolean drawLabels) {
        this.drawLabels = drawLabels;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
