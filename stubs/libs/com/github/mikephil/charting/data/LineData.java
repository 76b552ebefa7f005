/*
 * Stand-in for MPAndroidChart's v2 API (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
 * the x labels and the one data set of a line chart; new LineData() is a chart without data.
 * getXValCount() and getDataSet() are read by the stand-in LineChart itself.
 */
package com.github.mikephil.charting.data;

public class LineData {

    private final String[] xVals;
    /**
     * Only one set here; MPAndroidChart's LineData holds a list.
     */
    private final LineDataSet dataSet;

    public LineData() {
        this(new String[0], null);
    }

    public LineData(String[] xVals, LineDataSet dataSet) {
        this.xVals = xVals;
        this.dataSet = dataSet;
    }

    public int getXValCount() {
        return xVals.length;
    }

    public LineDataSet getDataSet() {
        return dataSet;
    }
}
