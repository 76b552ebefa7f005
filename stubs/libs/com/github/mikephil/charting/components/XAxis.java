/*
 * Stand-in for MPAndroidChart's v2 API (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
 * the label axis and the settings the reports summary gives it (kept; the stand-in LineChart draws no axes).
 */
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        /**
         * BOTTOM only; MPAndroidChart also has TOP and BOTH_SIDED.
         */
        BOTTOM
    }

    private boolean enabled = true;
    private XAxisPosition position = XAxisPosition.BOTTOM;
    private int textColor;
    private boolean avoidFirstLastClipping;
    private boolean drawGridLines = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setAvoidFirstLastClipping(boolean avoidFirstLastClipping) {
        this.avoidFirstLastClipping = avoidFirstLastClipping;
    }

    public void setDrawGridLines(boolean drawGridLines) {
        this.drawGridLines = drawGridLines;
    }
}
