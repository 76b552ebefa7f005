/*
 * Bundles group and driver activity summaries for one report result and works out the total miles
 * from the per-driver totals when it is built. It also keeps an expanded flag for display.
 */
package jalsania.activities.logged_in_tabs.reports.model;

import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;
import jalsania.webservice._old_services.models.reports.AggregatedGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.DailyGroupActivitySummary;

import java.util.List;

public class ReportResult {

    public Boolean isExpanded = false;
    public int summaryTotalMiles = 0;
    public int summarySafetyGrade = 0;

    public List<AggregatedGroupActivitySummary> totalsByGroups;
    public List<DailyGroupActivitySummary> dailyByGroups;
    public List<AggregatedDriverActivitySummary> totalsByDrivers;
    public List<AggregatedDriverActivitySummary> totalByAppDrivers;

    public List<ReportTab> tabs;

    /**
     * The package-private no-argument constructor leaves every list null and both summary values
     * at zero.
     */
    ReportResult() {

    }

    public ReportResult(List<AggregatedGroupActivitySummary> totalsByGroup,
                        List<DailyGroupActivitySummary> dailyByGroup,
                        List<AggregatedDriverActivitySummary> totalsByDriver,
                        List<AggregatedDriverActivitySummary> totalByAppDrivers) {
        this.totalsByGroups = totalsByGroup;
        this.dailyByGroups = dailyByGroup;
        this.totalsByDrivers = totalsByDriver;
        this.totalByAppDrivers = totalByAppDrivers;
        // Must run after totalsByDrivers is assigned, because it iterates that list; a null list
        // throws here.
        calculateTotalMiles();
    }


    public void toggleExpanded() {
        isExpanded = !isExpanded;
    }

    /**
     * Adds getMilesDriven for each driver summary. It resets to zero first so a repeated call does
     * not double-count. For example, two drivers with 12 and 30 miles give 42.
     */
    private void calculateTotalMiles() {
        summaryTotalMiles = 0;
        for (AggregatedDriverActivitySummary report : totalsByDrivers) {
            summaryTotalMiles += report.getMilesDriven();
        }
    }

    private void calculateSafetyGrades() {

    }

}
