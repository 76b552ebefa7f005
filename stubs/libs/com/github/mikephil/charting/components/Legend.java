/*
 * Stand-in for MPAndroidChart's v2 API (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
 * the chart's legend; the reports summary only switches it off, and the stand-in LineChart draws none.
 */
package com.github.mikephil.charting.components;

public class Legend {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
