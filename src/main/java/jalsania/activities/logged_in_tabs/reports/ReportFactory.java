/*
 * Turns server activity summaries into report view models for a reports screen. The first build
 * produces up to four Reports (miles, safety, stops, idling) from group daily data and per-driver
 * totals. The second build produces one usage Report for asset trackers. Both builds keep only the
 * per-driver rows whose IDs are in the filter list, and sum their totals from those rows. They
 * also turn per-day values into float arrays for line graphs, labelled with shortDateFormatter.
 * copiesOf gives each driving report its own row objects, so each report's hasData flag stays
 * separate.
 */
package jalsania.activities.logged_in_tabs.reports;

import jalsania.activities.logged_in_tabs.reports.model.ExpandedInfo;
import jalsania.activities.logged_in_tabs.reports.model.OverviewInfo;
import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.activities.logged_in_tabs.reports.model.ReportTab;
import jalsania.util.PrefUtil;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerGroupSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;
import jalsania.webservice._old_services.models.reports.AggregatedGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.DailyAssetTrackerGroupSummary;
import jalsania.webservice._old_services.models.reports.DailyGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.SerializableSparseArray;
import jalsania.webservice._old_services.util.DateUtil;

import android.content.Context;

import com.evneza.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Has no instance state: every member is static, and shortDateFormatter is the only field.
 */
@SuppressWarnings("unchecked")
public class ReportFactory {

    /**
     * Formats the x-axis labels for both builds as month/day, so a summary dated the fifth of
     * March is labelled "03/05".
     */
    static SimpleDateFormat shortDateFormatter = new SimpleDateFormat("MM/dd");

    /**
     * Fills parallel per-day series, one entry per daily group summary, then sums totals over the
     * filtered drivers and builds the four reports in the order Miles, Safety, Stops, Idling.
     * Entry 0 of totalByDriverSparse must be a non-null list. dailyByGroupSparse and
     * totalByGroupSparse must each hold an entry under key 0 or under the key at index 0. The
     * returned list may be empty but is never null.
     */
    public static List<Report> build(
            Context context,
            SerializableSparseArray<AggregatedGroupActivitySummary> totalByGroupSparse,
            SerializableSparseArray<List<DailyGroupActivitySummary>> dailyByGroupSparse,
            SerializableSparseArray<List<AggregatedDriverActivitySummary>> totalByDriverSparse,
            SerializableSparseArray<List<AggregatedDriverActivitySummary>> totalByAppDriversSparse,
            List<Long> driverIdsFilteredInVehicleTabs) {

        List<Float> dataPointsMilesDriven = new ArrayList<>();
        List<Float> dataPointsMilesDrivenAuthorized = new ArrayList<>();
        List<Float> dataPointsMilesDrivenUnauthorized = new ArrayList<>();
        List<Float> dataPointsDriverTimeInHours = new ArrayList<>();
        List<Float> dataPointsAverageScore = new ArrayList<>();
        List<Float> dataPointsSpeedingEventCount = new ArrayList<>();
        List<Float> dataPointsHarshAccelerationEventCount = new ArrayList<>();
        List<Float> dataPointsHarshBrakingEventCount = new ArrayList<>();
        List<Float> dataPointsStopTimeInHours = new ArrayList<>();
        List<Float> dataPointsStopCount = new ArrayList<>();
        List<Float> dataPointsAverageStopTimeInHours = new ArrayList<>();
        List<Float> dataPointsIdleTimeInHours = new ArrayList<>();
        List<Float> dataPointsAverageIdleTimeInHours = new ArrayList<>();
        List<Float> dataPointsIdleAlertCount = new ArrayList<>();
        List<String> xValues = new ArrayList<>();

        // The key at index 0 is the fallback when there is no entry under key 0, so
        // dailyByGroupSparse needs at least one entry.
        int defaultGroupId = dailyByGroupSparse.keyAt(0);

        // Key 0 wins when present. If neither lookup finds a list, the size() call below throws
        // NullPointerException.
        List<DailyGroupActivitySummary> dailyActivitySummaries = dailyByGroupSparse.get(0);
        if (dailyActivitySummaries == null) {
            dailyActivitySummaries = dailyByGroupSparse.get(defaultGroupId);
        }
        for (int i = 0; i < dailyActivitySummaries.size(); i++) {
            DailyGroupActivitySummary dailyActivitySummary = dailyActivitySummaries.get(i);
            dataPointsMilesDriven.add((float) dailyActivitySummary.getMilesDriven());
            dataPointsMilesDrivenAuthorized.add((float) dailyActivitySummary.getAuthorizedMilesDriven());
            dataPointsMilesDrivenUnauthorized.add((float) dailyActivitySummary.getUnauthorizedMilesDriven());
            // Divides minutes by 60 to plot hours, so 90 minutes becomes 1.5. The stop and idle
            // durations below use the same conversion.
            dataPointsDriverTimeInHours.add((float) dailyActivitySummary.driverTime / 60f);
            dataPointsAverageScore.add((float) dailyActivitySummary.getScore());
            dataPointsSpeedingEventCount.add((float) dailyActivitySummary.getSpeedingEventCount());
            dataPointsHarshAccelerationEventCount.add((float) dailyActivitySummary.getHarshAccelerationEventCount());
            dataPointsHarshBrakingEventCount.add((float) dailyActivitySummary.getHarshBrakingEventCount());
            dataPointsStopTimeInHours.add((float) dailyActivitySummary.getStopTime() / 60f);
            dataPointsStopCount.add((float) dailyActivitySummary.stopCount);
            dataPointsAverageStopTimeInHours.add((float) dailyActivitySummary.averageStopDuration / 60f);
            dataPointsIdleTimeInHours.add((float) dailyActivitySummary.getIdleTime() / 60f);
            dataPointsAverageIdleTimeInHours.add((float) dailyActivitySummary.averageIdleDuration / 60f);
            dataPointsIdleAlertCount.add((float) dailyActivitySummary.idleAlertCount);
            // One label per day, added in the same pass as every series, so index i of each series
            // and of xValues refers to the same day.
            xValues.add(ReportFactory.shortDateFormatter.format(dailyActivitySummary.getStartDate()));
        }

        // Same key as defaultGroupId, so the group total falls back to the same group as the daily
        // data.
        int groupId = dailyByGroupSparse.keyAt(0);
        AggregatedGroupActivitySummary totalSummary = totalByGroupSparse.get(0);
        if (totalSummary == null) {
            totalSummary = totalByGroupSparse.get(groupId);
        }
        // Unlike the group data, driver rows come only from key 0, with no fallback.
        List<AggregatedDriverActivitySummary> totalByDriver = totalByDriverSparse.get(0);
        List<AggregatedDriverActivitySummary> totalByDriverFiltered = new ArrayList<>();
        // Keeps drivers in their original order whose ID equals some filter ID. An ID listed twice
        // in the filter adds that driver twice, and a null driver ID throws.
        for (AggregatedDriverActivitySummary driver : totalByDriver) {
            for (Long id : driverIdsFilteredInVehicleTabs) {
                if (driver.getDriverId().equals(id)) {
                    totalByDriverFiltered.add(driver);
                }
            }
        }

        // Totals come from the filtered drivers, not from the group summary, so the headline
        // numbers match the rows shown.
        long milesDrivenTotal = 0;
        long driverTimeTotal = 0;
        long stopCountTotal = 0;
        long stopTimeTotal = 0;
        long idleTimeTotal = 0;
        long idleAlertCountTotal = 0;


        for (AggregatedDriverActivitySummary driver : totalByDriverFiltered) {
            milesDrivenTotal += (long) driver.getMilesDriven();
            driverTimeTotal += driver.getDriveTime();
            stopCountTotal += (long) driver.getStopCount();
            stopTimeTotal += driver.getStopTime();
            idleTimeTotal += driver.getIdleTime();
            idleAlertCountTotal += (long) driver.getIdleAlertCount();
        }

        // getColor with a null theme needs API 23 or later. Each colour is used both for its
        // report and for that report's tabs.
        int milesReportColor = context.getResources().getColor(R.color.miles_report, null);
        int safetyReportColor = context.getResources().getColor(R.color.safety_report_green_primary, null);
        int idleReportColor = context.getResources().getColor(R.color.idling_report_blue_primary, null);
        int stopReportColor = context.getResources().getColor(R.color.stop_report_red_primary, null);

        // Uses the default locale with grouping on, so a total of 12345 shows as "12,345" in a US
        // locale.
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(true);

        //=========================
        // Miles Data
        //=========================

        OverviewInfo milesOverview = new OverviewInfo();
        // The headline total covers only the filtered drivers, while the graph plots the group's
        // daily data.
        milesOverview.totalUnits = nf.format(milesDrivenTotal);
        // Each overview builds its own label array from xValues, and that report's tabs share the
        // array.
        milesOverview.lineGraph_xVals = xValues.toArray(new String[0]);
        milesOverview.lineGraph_yVals = convertToFloatArray(dataPointsMilesDriven);

        ExpandedInfo milesExpanded = new ExpandedInfo();
        milesExpanded.firstDetailTextValue = nf.format(milesDrivenTotal);
        // Drive time is the sum of getDriveTime over the filtered drivers.
        milesExpanded.secondDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(driverTimeTotal, true);

        //CREATE DRIVER LIST TAB
        for (AggregatedDriverActivitySummary tracker : totalByDriverFiltered) {
            // These are the caller's own objects, so hasData is written into the input lists. The
            // miles rows keep these originals, and each later report copies them before setting
            // its own flag.
            tracker.hasData = tracker.getDriveTime() != 0;
        }
        // Keeps a reference to this list. Reassigning the local variable below does not change
        // what the miles report shows.
        milesExpanded.trackers = totalByDriverFiltered;

        // Total Miles reuses the overview's y-array. The other tabs get new arrays from their
        // series but share the overview's labels.
        ReportTab[] milesDetailTabs = new ReportTab[]{
                new ReportTab("Total Miles", milesOverview.lineGraph_xVals, milesOverview.lineGraph_yVals, milesReportColor, CalloutMarker.CalloutType.MILES),
                new ReportTab("Auth", milesOverview.lineGraph_xVals, convertToFloatArray(dataPointsMilesDrivenAuthorized), milesReportColor, CalloutMarker.CalloutType.MILES),
                new ReportTab("Unauth", milesOverview.lineGraph_xVals, convertToFloatArray(dataPointsMilesDrivenUnauthorized), milesReportColor, CalloutMarker.CalloutType.MILES),
                new ReportTab("Drive Time", milesOverview.lineGraph_xVals, convertToFloatArray(dataPointsDriverTimeInHours), milesReportColor, CalloutMarker.CalloutType.TIME)
        };
        milesExpanded.expandedTabs = new ArrayList<>(Arrays.asList(milesDetailTabs));


        //=========================
        // Safety Data
        //=========================

        OverviewInfo safetyOverview = new OverviewInfo();
        // The grade and score come from the group summary, not the filtered drivers, so
        // totalSummary must not be null.
        safetyOverview.totalUnits = totalSummary.getGrade();
        safetyOverview.lineGraph_xVals = xValues.toArray(new String[0]);
        safetyOverview.lineGraph_yVals = convertToFloatArray(dataPointsAverageScore);

        ExpandedInfo safetyExpanded = new ExpandedInfo();
        safetyExpanded.firstDetailTextValue = totalSummary.getGrade();
        // Adds a percent sign to the group score as it stands.
        safetyExpanded.secondDetailTextValue = totalSummary.getScore() + "%";
        //CREATE Driver LIST TAB output
        totalByDriverFiltered = copiesOf(totalByDriverFiltered);
        for (AggregatedDriverActivitySummary tracker : totalByDriverFiltered) {
            // A driver has no safety data when the score is 0 or the grade is "-", so score 0 with
            // grade "B" is false. A null grade throws.
            tracker.hasData = !(tracker.getScore() == 0 || tracker.getGrade().equals("-"));
        }
        safetyExpanded.trackers = totalByDriverFiltered;



        ReportTab[] safetyDetailTabs = new ReportTab[]{
                new ReportTab("Score", safetyOverview.lineGraph_xVals, safetyOverview.lineGraph_yVals, safetyReportColor, CalloutMarker.CalloutType.GRADE_PERCENTAGE),
                new ReportTab("Speed", safetyOverview.lineGraph_xVals, convertToFloatArray(dataPointsSpeedingEventCount), safetyReportColor, CalloutMarker.CalloutType.INTEGER),
                new ReportTab("Accel",safetyOverview.lineGraph_xVals, convertToFloatArray(dataPointsHarshAccelerationEventCount), safetyReportColor, CalloutMarker.CalloutType.INTEGER),
                new ReportTab("Braking",safetyOverview.lineGraph_xVals, convertToFloatArray(dataPointsHarshBrakingEventCount), safetyReportColor, CalloutMarker.CalloutType.INTEGER),
        };

        safetyExpanded.expandedTabs = new ArrayList<>(Arrays.asList(safetyDetailTabs));

        //=========================
        // Stop Data
        //=========================

        OverviewInfo stopOverview = new OverviewInfo();
        // stopExpanded reuses this formatted count as its first detail.
        stopOverview.totalUnits = nf.format(stopCountTotal);
        stopOverview.lineGraph_xVals = xValues.toArray(new String[0]);
        stopOverview.lineGraph_yVals = convertToFloatArray(dataPointsStopCount);

        ExpandedInfo stopExpanded = new ExpandedInfo();
        stopExpanded.firstDetailTextValue = stopOverview.totalUnits;
        // The average stop duration comes from the group summary, while the total stop time is
        // summed over the filtered drivers.
        stopExpanded.secondDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(totalSummary.getAverageStopDuration(), true);
        stopExpanded.thirdDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(stopTimeTotal, true);

        //CREATE DRIVER LIST TAB
        totalByDriverFiltered = copiesOf(totalByDriverFiltered);
        for (AggregatedDriverActivitySummary tracker : totalByDriverFiltered) {
            // Both the average and the total stop time must be non-zero for a row to count as
            // having data.
            tracker.hasData = !(tracker.getAverageStopDuration() == 0 || tracker.getStopTime() == 0);
        }
        stopExpanded.trackers = totalByDriverFiltered;

        ReportTab[] stopDetailTabs = new ReportTab[]{
                new ReportTab("Stops", stopOverview.lineGraph_xVals, stopOverview.lineGraph_yVals, stopReportColor, CalloutMarker.CalloutType.INTEGER),
                new ReportTab("Avg Duration", stopOverview.lineGraph_xVals, convertToFloatArray(dataPointsAverageStopTimeInHours), stopReportColor, CalloutMarker.CalloutType.TIME),
                new ReportTab("Total Stop Time",stopOverview.lineGraph_xVals, convertToFloatArray(dataPointsStopTimeInHours), stopReportColor, CalloutMarker.CalloutType.TIME),
        };

        // The three tabs plot daily stop counts and the daily average and total stop time in
        // hours.
        stopExpanded.expandedTabs = new ArrayList<>(Arrays.asList(stopDetailTabs));

        //=========================
        // Idle Data
        //=========================
        OverviewInfo idleOverview = new OverviewInfo();
        // The idle headline is the count of idle alerts, not idle time.
        idleOverview.totalUnits = nf.format(idleAlertCountTotal);
        idleOverview.lineGraph_xVals = xValues.toArray(new String[0]);
        idleOverview.lineGraph_yVals = convertToFloatArray(dataPointsIdleAlertCount);

        ExpandedInfo idleExpanded = new ExpandedInfo();
        idleExpanded.firstDetailTextValue = idleOverview.totalUnits;
        // As with stops, the average comes from the group summary and the total from the filtered
        // drivers.
        idleExpanded.secondDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(totalSummary.getAverageIdleDuration(), true);
        idleExpanded.thirdDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(idleTimeTotal, true);

        //CREATE DRIVER LIST TAB
        totalByDriverFiltered = copiesOf(totalByDriverFiltered);
        for (AggregatedDriverActivitySummary tracker : totalByDriverFiltered) {
            // Any one non-zero idle figure is enough, so a driver with alerts but zero idle time
            // still has data.
            tracker.hasData = tracker.getIdleAlertCount() != 0 || tracker.getAverageIdleDuration() != 0 || tracker.getIdleTime() != 0;
        }
        idleExpanded.trackers = totalByDriverFiltered;

        ReportTab[] idleDetailTabs = new ReportTab[]{
                new ReportTab("Idle Alerts", idleOverview.lineGraph_xVals, idleOverview.lineGraph_yVals, idleReportColor, CalloutMarker.CalloutType.INTEGER),
                new ReportTab("Avg Duration", idleOverview.lineGraph_xVals, convertToFloatArray(dataPointsAverageIdleTimeInHours), idleReportColor, CalloutMarker.CalloutType.TIME),
                new ReportTab("Total Idle Time",idleOverview.lineGraph_xVals, convertToFloatArray(dataPointsIdleTimeInHours), idleReportColor, CalloutMarker.CalloutType.TIME),
        };

        // The tabs plot daily idle alerts and the daily average and total idle time in hours.
        idleExpanded.expandedTabs = new ArrayList<>(Arrays.asList(idleDetailTabs));

        //Add em up
        List<Report> reports = new ArrayList<>();
        // Each tracker list is a same-size copy of the filtered drivers, so the first three
        // reports all appear or none do. An empty filter result gives an empty list.
        if (!milesExpanded.trackers.isEmpty()) {
            reports.add(new Report(Report.ReportType.Miles, milesOverview, milesExpanded, milesReportColor));
        }
        if (!safetyExpanded.trackers.isEmpty()) {
            reports.add(new Report(Report.ReportType.Safety, safetyOverview, safetyExpanded, safetyReportColor));
        }
        if (!stopExpanded.trackers.isEmpty()) {
            reports.add(new Report(Report.ReportType.Stops, stopOverview, stopExpanded, stopReportColor));
        }

        // The tier defaults to an empty string when unset, so a missing preference still shows the
        // idling report.
        String serviceTier = PrefUtil.getServiceTierSharedPreferences(context).getString(PrefUtil.service_tier_value_key, "");
        // Idling also needs the stored service tier to differ from one particular tier value.
        if (!idleExpanded.trackers.isEmpty() && !serviceTier.equals("LINXUP_AWARE")) {
            reports.add(new Report(Report.ReportType.Idling, idleOverview, idleExpanded, idleReportColor));
        }

        return reports;
    }

    /** The same trackers as new objects, so that each report's rows carry that report's own hasData. */
    private static List<AggregatedDriverActivitySummary> copiesOf(List<AggregatedDriverActivitySummary> trackers) {
        // serializeSpecialFloatingPointValues lets NaN or infinite fields pass through toJson,
        // which Gson otherwise rejects. Only fields Gson serializes carry over to the copy.
        Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
        List<AggregatedDriverActivitySummary> copies = new ArrayList<>();
        for (AggregatedDriverActivitySummary tracker : trackers) {
            // The JSON round trip yields a new object per row, keeping list order and count.
            copies.add(gson.fromJson(gson.toJson(tracker), AggregatedDriverActivitySummary.class));
        }
        return copies;
    }

    /**
     * Copies the list into a primitive array of the same length. An empty list gives an empty
     * array, and null elements become NaN.
     */
    private static float[] convertToFloatArray(List<Float> list) {
        float[] floatArray = new float[list.size()];

        int i = 0;

        for (Float f : list) {
            // Lists built in this class hold only boxed primitives, so the NaN branch applies only
            // to other callers' lists.
            floatArray[i++] = (f != null ? f : Float.NaN);
        }

        return floatArray;
    }

    /**
     * Builds the single usage report for asset trackers from entry 0 of both sparse arrays. Both
     * entries must be present, and the method returns null rather than an empty report when no row
     * passes the filter.
     */
    public static Report build(Context context, SerializableSparseArray<AggregatedAssetTrackerGroupSummary> totalByGroupSparseArray,
                               SerializableSparseArray<List<AggregatedAssetTrackerDriverSummary>> totalByVehicleSparseArray,
                               List<Long> driverIdsFilteredInVehicleTabs) {

        int usageReportColor = context.getResources().getColor(R.color.usage_hours_report_purple_primary, null);
        List<AggregatedAssetTrackerDriverSummary> totalByDriver = totalByVehicleSparseArray.get(0);

        List<AggregatedAssetTrackerDriverSummary> totalByDriverFiltered = new ArrayList<>();
        for (AggregatedAssetTrackerDriverSummary driver : totalByDriver) {
            for (Long id : driverIdsFilteredInVehicleTabs) {
                // Compares IDs numerically, and a filter ID listed twice adds the row twice.
                if (driver.getDriverId() == id.longValue()) {
                    totalByDriverFiltered.add(driver);
                }
            }
        }

        // Callers must handle null here, unlike the first build, which returns a list.
        if(totalByDriverFiltered.isEmpty()) return null;

        //=========================
        // Asset Tracker Data
        //=========================

        List<String> xValues = new ArrayList<>();

        // There is no fallback to another group key here, unlike the first build.
        AggregatedAssetTrackerGroupSummary summary = totalByGroupSparseArray.get(0);

        List<Float> dataPointsUsageHours = new ArrayList<>();
        List<Float> dataPointsSegmentHours = new ArrayList<>();

        for (int i = 0; i < summary.getDailySummaries().size(); i++) {
            // Each element is cast, so a different element type throws ClassCastException.
            DailyAssetTrackerGroupSummary dailySummary = (DailyAssetTrackerGroupSummary) summary.getDailySummaries().get(i);
            dataPointsUsageHours.add((float) dailySummary.getDurationMinutes() / 60f);

            // A non-positive gap is plotted as 0 and a positive one in hours, so 150 minutes
            // becomes 2.5.
            if (dailySummary.getMinutesToNextSegment() > 0) {
                dataPointsSegmentHours.add((float) dailySummary.getMinutesToNextSegment() / 60f);
            } else if (dailySummary.getMinutesToNextSegment() == 0) {
                dataPointsSegmentHours.add(0f);
            } else {
                dataPointsSegmentHours.add(0f);
            }
            // One label per daily summary, in step with both series.
            xValues.add(ReportFactory.shortDateFormatter.format(dailySummary.getSummaryDate()));
        }

        long usageHoursTotal = 0;
        long timeAtLocationTotal = 0;

        for (AggregatedAssetTrackerDriverSummary vehicle : totalByDriverFiltered) {
            // Sums the time to next segment per filtered row.
            long timeAtLocation = vehicle.getMinutesToNextSegment();
            // Java division and remainder truncate toward zero, so a negative value stays negative
            // within -1439..0. For example, -1530 gives (-25 % 24) * 60 + (-30), which is -90, and
            // that still lowers the total.
            if(timeAtLocation < 0) { // reduce negative values to less than a day
                timeAtLocation = (timeAtLocation / 60 % 24) * 60 + (timeAtLocation % 60);
            }
            timeAtLocationTotal += timeAtLocation;
            // Usage is summed from getDurationMinutes over the filtered rows.
            usageHoursTotal += vehicle.getDurationMinutes();
        }

        OverviewInfo usageOverview = new OverviewInfo();
        // The overview and first detail both show the filtered usage total.
        usageOverview.totalUnits = DateUtil.formatTimeInHoursAndMinutes(usageHoursTotal, true);
        usageOverview.lineGraph_xVals = xValues.toArray(new String[0]);
        usageOverview.lineGraph_yVals = convertToFloatArray(dataPointsUsageHours);

        ExpandedInfo usageExpanded = new ExpandedInfo();
        usageExpanded.firstDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(usageHoursTotal, true);
        // The second detail shows the time-at-location total after each negative value is shrunk.
        usageExpanded.secondDetailTextValue = DateUtil.formatTimeInHoursAndMinutes(timeAtLocationTotal, true);

        //CREATE VEHICLE LIST TAB
        usageExpanded.assets = totalByDriverFiltered;

        // Usage Hours converts its series again, so its y-array is separate from the overview's,
        // but both tabs share the overview's labels.
        ReportTab[] usageDetailTabs = new ReportTab[]{
                new ReportTab("Usage Hours", usageOverview.lineGraph_xVals, convertToFloatArray(dataPointsUsageHours), usageReportColor, CalloutMarker.CalloutType.TIME),
                new ReportTab("Time At Location", usageOverview.lineGraph_xVals, convertToFloatArray(dataPointsSegmentHours), usageReportColor, CalloutMarker.CalloutType.TIME)
        };
        // Wrapped in an ArrayList, as in the first build, so the tab list can be changed later.
        usageExpanded.expandedTabs = new ArrayList<>(Arrays.asList(usageDetailTabs));

        //Add em up
        return new Report(Report.ReportType.Usage_Hours, usageOverview, usageExpanded, usageReportColor);
    }

}
