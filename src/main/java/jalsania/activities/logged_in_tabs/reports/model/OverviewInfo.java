/*
 * Plain holder for a report's collapsed summary: unit label, title, total and line-graph points.
 */
package jalsania.activities.logged_in_tabs.reports.model;

public class OverviewInfo {
    public String unitTypeName;
    public String reportTitle;
    public String totalUnits;

    public String[] lineGraph_xVals;
    public float[] lineGraph_yVals;

}
