/*
 * Describes one graph tab of an expanded report: its title, parallel x labels and y values, line
 * colour and callout marker type, all set by the constructor. It is Serializable so ExpandedInfo
 * can hold it.
 */
package jalsania.activities.logged_in_tabs.reports.model;

import jalsania.activities.logged_in_tabs.reports.CalloutMarker;

import java.io.Serializable;

public class ReportTab implements Serializable {

    public String title;
    public String[] lineGraph_xVals;
    public float[] lineGraph_yVals;
    public int graphLineColor;
    public CalloutMarker.CalloutType calloutType;

    public ReportTab(String title, String[] lineGraph_xVals, float[] lineGraph_yVals, int graphLineColor, CalloutMarker.CalloutType calloutType) {
        this.lineGraph_xVals = lineGraph_xVals;
        this.lineGraph_yVals = lineGraph_yVals;
        this.title = title;
        this.graphLineColor = graphLineColor;
        this.calloutType = calloutType;
    }
}
