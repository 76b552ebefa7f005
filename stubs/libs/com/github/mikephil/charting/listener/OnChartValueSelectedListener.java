/*
 * Stand-in for MPAndroidChart's v2 API (com.github.PhilJay:MPAndroidChart, JitPack only, not served here):
 * told by the stand-in LineChart when a touch selects a value, or selects none.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, int dataSetIndex, Highlight h);

    void onNothingSelected();
}
