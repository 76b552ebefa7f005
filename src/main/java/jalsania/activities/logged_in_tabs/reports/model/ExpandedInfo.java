/*
 * Holds the data shown when a report is expanded: the graph tabs, three text values for the top
 * details, and the per-driver and per-asset summary lists. It is Serializable so it can be stored
 * or passed as a whole.
 */
package jalsania.activities.logged_in_tabs.reports.model;

import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExpandedInfo implements Serializable {
    /**
     * Starts as an empty list rather than null, so callers can add tabs without a null check.
     */
    public List<ReportTab> expandedTabs = new ArrayList<>();

    // top details
    public String firstDetailTextValue;
    public String secondDetailTextValue;
    public String thirdDetailTextValue;

    public List<AggregatedDriverActivitySummary> trackers;
    public List<AggregatedAssetTrackerDriverSummary> assets;

}
