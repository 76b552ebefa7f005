/*
 * Converts a downloaded driver summary into the screen's report model: the driver's id and name
 * plus one UsageReportTripLeg per machine-hour entry. Entries that have no segment are left out.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.usage_hours;

import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.MachineHour;

import java.util.ArrayList;
import java.util.List;

public class UsageHoursAdvancedReport {

    public int driverId;
    public String driverName;
    public List<UsageReportTripLeg> usageReportLegs = new ArrayList<>();

    public UsageHoursAdvancedReport(AggregatedAssetTrackerDriverSummary aggregatedAssetTrackerDriverSummary) {
        this.driverName = aggregatedAssetTrackerDriverSummary.getDriverName();
        this.driverId = aggregatedAssetTrackerDriverSummary.getDriverId();
        for (MachineHour machineHour : aggregatedAssetTrackerDriverSummary.getMachineHours()) {
            // An entry whose segment id is 0 is dropped, so entries with ids 5, 0 and 7 give two
            // legs in their original order.
            if (machineHour.getSegmentId() != 0) {
                usageReportLegs.add(new UsageReportTripLeg(machineHour));
            }
        }
    }
}
