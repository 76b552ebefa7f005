/*
 * Fetches fleet, asset tracker and per-driver reports (trips, stops, idles, safety, usage hours,
 * route replay and report cards) from the server. Each method sends a JSONObject body to one
 * endpoint through RestClient.postJson and turns the reply into model objects. Every method is
 * static, and the only shared state is the yyyyMMdd formatter. The aggregated methods gather
 * parsed rows into SerializableSparseArray maps keyed by fleet id and pass them to ReportFactory,
 * while the per-driver methods return lists sorted newest first or single objects. Model objects
 * are built only when the response reports success; otherwise the result is an empty list or null,
 * and failures end in a log entry or a UserMessageException with the message Error.
 */
package jalsania.webservice._old_services.reports;

import jalsania.activities.logged_in_tabs.reports.ReportFactory;
import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.activities.logged_in_tabs.reports.trip_report.idling.IdlingLeg;
import jalsania.activities.logged_in_tabs.reports.trip_report.stops.StopLeg;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.ReportCard;
import jalsania.webservice._old_services.models.reports.AdvancedTripReport;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerGroupSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;
import jalsania.webservice._old_services.models.reports.AggregatedGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.DailyGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.SafetyReportModel;
import jalsania.webservice._old_services.models.reports.SerializableSparseArray;
import jalsania.webservice._old_services.models.routereplay.RouteReplayRoute;
import jalsania.webservice._old_services.util.JsonUtil;
import jalsania.webservice._old_services.util.UserMessageException;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * All report work here is done in static methods that keep no per-instance state, so callers need
 * no instance.
 */
public class ReportService implements FleetReportInfo, EntityReportInfo {
    private static final String TAG = ReportService.class.getSimpleName();
	private static final String REPSONSE_KEY_TOTAL_BY_DRIVER = "totalByDriver";
    private static final String RESPONSE_KEY_TOTAL_BY_APP_DRIVER = "totalsByAppDriver";
    private static final String RESPONSE_KEY_TOTAL_BY_GROUP = "totalByGroup";
    
    private static final String RESPONSE_KEY_STOPS_REPORT_ARRAY = "stops";
    private static final String RESPONSE_KEY_IDLES_REPORT_ARRAY = "idles";
    private static final String RESPONSE_KEY_TRIPS_REPORT_ARRAY = "trips";
    private static final String RESPONSE_KEY_ROUTE = "route";
    private static final String RESPONSE_KEY_SUMMARY = "summary";


    private static final String REQUEST_KEY_TRAVEL_SEGMENT_ID = "travelSegmentId";

    private static final String REQUEST_KEY_START_DATE = "startDate";
    private static final String REQUEST_KEY_END_DATE = "endDate";
    private static final String REQUEST_KEY_FLEET_ID = "fleetIds";
    private static final String REQUEST_KEY_DRIVER_ID = "appDriverIds";
    private static final String REQUEST_KEY_VEHICLE_ID = "vehicleDriverIds";
    private static final String REQUEST_KEY_DISPATCH = "dispatch";
    private static final String REQUEST_KEY_DRIVERID = "driverId";

    private static final String RESPONSE_KEY_TOTALS_BY_GROUP = "totalsByGroup";
    private static final String RESPONSE_KEY_DAILY_BY_GROUP = "dailyByGroup";
    private static final String RESPONSE_KEY_TOTALS_BY_DRIVER = "totalsByDriver";
    private static final String KEY_REPORT_CARD = "reportCard";
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";

    /**
     * Shared formatter that turns an epoch-millisecond value into an eight-digit year, month and
     * day string in the device's default time zone, so fetchReports and
     * downloadAssetTrackerReports send calendar days rather than instants.
     */
    private static DateFormat dateRangeFormat = new SimpleDateFormat("yyyyMMdd");

    /**
     * Downloads a complete set of reports for the specified date range, fleet groups, vehicles and
     * drivers and builds the resulting reports.
     *
     * @param startDate the startDate of the reports
     * @param endDate   the endDate of the reports
     * @param groupIds  a list of fleet ids for which to download reports
     * @return the built reports, or an empty list if the download fails
     */
    public static List<Report> fetchReports(Context context, Long startDate, Long endDate, List<Long> groupIds, List<Long> vehicles, List<Long> driverids) {

        // Returned unchanged when the response is unsuccessful or any exception occurs, so callers
        // get an empty list rather than null.
        ArrayList<Report> reports = new ArrayList<>();
        try {
            JSONObject postData = new JSONObject();

            // Time of day is dropped here: two instants on the same local day format to the same
            // string, so the server sees whole days.
            Date startDt = new Date(startDate);
            String format = dateRangeFormat.format(startDt);
            postData.put(REQUEST_KEY_START_DATE, format);

            Date endDt = new Date(endDate);
            format = dateRangeFormat.format(endDt);
            postData.put(REQUEST_KEY_END_DATE, format);
            // The vehicles list is sent under the vehicleDriverIds key and the driver list under
            // appDriverIds.
            postData.put(REQUEST_KEY_FLEET_ID, new JSONArray(groupIds));
            postData.put(REQUEST_KEY_VEHICLE_ID, new JSONArray(vehicles));
            postData.put(REQUEST_KEY_DRIVER_ID, new JSONArray(driverids));

            RestResponse response = RestClient.postJson(context, "/ibis/rest/mobile/reports/getReports", postData);

            // The reports object is read before the success check, so a reply without it throws
            // JSONException, which the catch below logs before the empty list is returned.
            JSONObject data = response.getDataJsonValue().getJSONObject("reports");
            if (response.isSuccess()) {

                // Four maps keyed by fleet id: one summary per group, a list of daily rows per
                // group, and lists of driver summaries per fleet for vehicle drivers and for app
                // drivers.
                SerializableSparseArray<AggregatedGroupActivitySummary> totalsByGroup = new SerializableSparseArray<AggregatedGroupActivitySummary>();
                final SerializableSparseArray<List<DailyGroupActivitySummary>> dailyByGroup = new SerializableSparseArray<List<DailyGroupActivitySummary>>();
                SerializableSparseArray<List<AggregatedDriverActivitySummary>> totalByDrivers = new SerializableSparseArray<List<AggregatedDriverActivitySummary>>();
                SerializableSparseArray<List<AggregatedDriverActivitySummary>> totalByAppDrivers = new SerializableSparseArray<List<AggregatedDriverActivitySummary>>();

                // parseJSONArraySafe calls the callback once for each object in the array;
                // optJSONArray yields null when the key is absent, and that null is handed to the
                // helper as it is.
                JsonUtil.parseJSONArraySafe(data.optJSONArray(RESPONSE_KEY_TOTALS_BY_GROUP), new JsonUtil.JSONParseCallbacks() {
                    @Override
                    public void onParseJSONObject(JSONObject object) {
                        AggregatedGroupActivitySummary summaryObject = AggregatedGroupActivitySummary.fromJson(object);
                        // A later row with the same fleet id replaces the earlier one, so the map
                        // keeps at most one summary per fleet.
                        totalsByGroup.put(summaryObject.getFleetId(), summaryObject);
                    }
                });

                JsonUtil.parseJSONArraySafe(data.optJSONArray(RESPONSE_KEY_DAILY_BY_GROUP), new JsonUtil.JSONParseCallbacks() {
                    @Override
                    public void onParseJSONObject(JSONObject object) {
                        DailyGroupActivitySummary eachSummaryObject = DailyGroupActivitySummary.fromJson(object);
                        // For a fleet seen for the first time, get returns a fresh empty list as
                        // the default, and the put below stores it so that later rows for that
                        // fleet append to the same list.
                        List<DailyGroupActivitySummary> eachSummaryList = dailyByGroup.get(eachSummaryObject.getFleetId(), new ArrayList<DailyGroupActivitySummary>());
                        eachSummaryList.add(eachSummaryObject);
                        dailyByGroup.put(eachSummaryObject.getFleetId(), eachSummaryList);
                    }
                });

                // sort each list by the startDate
                for (int i = 0; i < dailyByGroup.size(); ++i) {
                    // The loop goes by index and keyAt because the sparse array is keyed by fleet
                    // id, not by position: with fleets 7 and 12 stored, i takes 0 and 1, and keyAt
                    // yields those two ids.
                    Collections.sort(dailyByGroup.get(dailyByGroup.keyAt(i)), DailyGroupActivitySummary.SORT_BY_STARTDATE);
                }

                JSONArray totalDriverArr = data.optJSONArray(RESPONSE_KEY_TOTALS_BY_DRIVER);
                // Flat list of every vehicle driver summary across all fleets, filled alongside
                // the per-fleet lists.
                final List<AggregatedDriverActivitySummary> driverReportList = new ArrayList<AggregatedDriverActivitySummary>();
                JsonUtil.parseJSONArraySafe(totalDriverArr, new JsonUtil.JSONParseCallbacks() {
                    @Override
                    public void onParseJSONObject(JSONObject object) {
                        AggregatedDriverActivitySummary eachSummaryObject = AggregatedDriverActivitySummary.fromJson(object);
                        List<AggregatedDriverActivitySummary> eachSummaryList = totalByDrivers.get(eachSummaryObject.getFleetId(), new ArrayList<AggregatedDriverActivitySummary>());
                        eachSummaryList.add(eachSummaryObject);
                        driverReportList.add(eachSummaryObject);
                        totalByDrivers.put(eachSummaryObject.getFleetId(), eachSummaryList);
                    }

                });

                // Key 0 is set to the combined list of all drivers, replacing any list the loop
                // stored for fleet id 0. For example, rows for fleets 3, 3 and 5 leave two entries
                // under key 3, one under key 5 and three under key 0.
                totalByDrivers.put(0, driverReportList);

                // The same pattern is repeated for app drivers and reuses the array variable; the
                // response key read here is totalsByAppDriver.
                totalDriverArr = data.optJSONArray(RESPONSE_KEY_TOTAL_BY_APP_DRIVER);
                final List<AggregatedDriverActivitySummary> appDriverReportList = new ArrayList<AggregatedDriverActivitySummary>();
                JsonUtil.parseJSONArraySafe(totalDriverArr, new JsonUtil.JSONParseCallbacks() {
                    @Override
                    public void onParseJSONObject(JSONObject object) {
                        AggregatedDriverActivitySummary eachSummaryObject = AggregatedDriverActivitySummary.fromJson(object);
                        List<AggregatedDriverActivitySummary> eachSummaryList = totalByAppDrivers.get(eachSummaryObject.getFleetId(), new ArrayList<AggregatedDriverActivitySummary>());
                        eachSummaryList.add(eachSummaryObject);
                        appDriverReportList.add(eachSummaryObject);
                        totalByAppDrivers.put(eachSummaryObject.getFleetId(), eachSummaryList);
                    }
                });
                totalByAppDrivers.put(0, appDriverReportList);

                // The four maps and the vehicle id list become the report list returned to the
                // caller.
                List<Report> filteredReports = ReportFactory.build(context, totalsByGroup, dailyByGroup, totalByDrivers, totalByAppDrivers, vehicles);

                return filteredReports;
            }
        } catch (Exception e) {
            // Only the exception message is logged, under the tag Fail and without a stack trace,
            // and execution falls through to return the empty list.
            Log.e("Fail", String.valueOf(e.getMessage()));
        }

        return reports;
    }

    /**
     * Builds one Report from asset tracker totals per group and per driver for a day range. It
     * returns null when the response is unsuccessful or any exception occurs, because every
     * exception is logged here and not rethrown.
     */
    public static Report downloadAssetTrackerReports(Context context, Long startDate, Long endDate, List<Long> groupIds, List<Long> vehicles) throws UserMessageException {
        Map<String, Object> assetTrackerReports = new HashMap<>();
        try {
            JSONObject postData = new JSONObject();
            // The fleet and vehicle id arrays are sent empty on every call; the vehicles parameter
            // reaches only ReportFactory.build.
            postData.put(REQUEST_KEY_FLEET_ID, new JSONArray());
            postData.put(REQUEST_KEY_VEHICLE_ID, new JSONArray());
            Date startDt = new Date(startDate);
            String format = dateRangeFormat.format(startDt);
            postData.put(REQUEST_KEY_START_DATE, format);

            Date endDt = new Date(endDate);
            format = dateRangeFormat.format(endDt);
            postData.put(REQUEST_KEY_END_DATE, format);

            RestResponse response = RestClient.postJson(context, "/ibis/rest/mobile/reports/getAssetTrackerReports", postData);

            JSONObject data = response.getDataJsonValue().getJSONObject("reports");
            if (response.isSuccess()) {

                SerializableSparseArray<AggregatedAssetTrackerGroupSummary> totalByGroup = new SerializableSparseArray<AggregatedAssetTrackerGroupSummary>();
                SerializableSparseArray<List<AggregatedAssetTrackerDriverSummary>> totalByDrivers = new SerializableSparseArray<List<AggregatedAssetTrackerDriverSummary>>();

                JSONArray totalByGroupArr = data.optJSONArray(RESPONSE_KEY_TOTAL_BY_GROUP);
                // These two response keys use the singular total: totalByGroup and totalByDriver.
                JSONArray totalByDriversArr = data.optJSONArray(REPSONSE_KEY_TOTAL_BY_DRIVER);

                JsonUtil.parseJSONArraySafe(totalByGroupArr, new JsonUtil.JSONParseCallbacks() {
                    @Override
                    public void onParseJSONObject(JSONObject object) {
                        AggregatedAssetTrackerGroupSummary eachSummaryObject = AggregatedAssetTrackerGroupSummary.fromJson(object);
                        // A later row for the same fleet id replaces the earlier one.
                        totalByGroup.put(eachSummaryObject.getFleetId(), eachSummaryObject);
                    }
                });

                final List<AggregatedAssetTrackerDriverSummary> driverReportList = new ArrayList<AggregatedAssetTrackerDriverSummary>();
                JsonUtil.parseJSONArraySafe(totalByDriversArr, new JsonUtil.JSONParseCallbacks() {
                    @Override
                    public void onParseJSONObject(JSONObject object) {
                        AggregatedAssetTrackerDriverSummary eachSummaryObject = AggregatedAssetTrackerDriverSummary.fromJson(object);
                        // This is the same get-or-create step as in fetchReports: the first row
                        // for a fleet starts a new list, and later rows for that fleet append to
                        // it.
                        List<AggregatedAssetTrackerDriverSummary> eachSummaryList = totalByDrivers.get(eachSummaryObject.getFleetId(), new ArrayList<AggregatedAssetTrackerDriverSummary>());
                        eachSummaryList.add(eachSummaryObject);
                        driverReportList.add(eachSummaryObject);
                        totalByDrivers.put(eachSummaryObject.getFleetId(), eachSummaryList);
                    }
                });
                // Key 0 holds every driver row across fleets and replaces any list stored for
                // fleet id 0.
                totalByDrivers.put(0, driverReportList);

                assetTrackerReports.put("AssetTrackerTotalByGroup", totalByGroup);
                assetTrackerReports.put("AssetTrackerTotalByDriver", totalByDrivers);

                // This overload of ReportFactory.build takes the two asset tracker maps and the
                // vehicle ids and returns a single Report.
                Report report = ReportFactory.build(context, totalByGroup, totalByDrivers, vehicles);

                return report;
            }
        } catch (Exception e) {
            // The stack trace is logged, then the method returns null.
            Log.e(TAG, "Unable to download asset tracker reports", e);
        }
        return null;
    }

    /**
     * Loads one driver's trips. Unlike fetchReports, the start and end values are sent as raw Long
     * numbers rather than formatted day strings.
     */
    public static ArrayList<AdvancedTripReport> downloadsMilesTripsReports(Context mContext, long driverId, Long startDate, Long endDate) throws UserMessageException {
        // Stays empty when the response is unsuccessful, so the caller gets an empty list.
        ArrayList<AdvancedTripReport> tripSummaries = new ArrayList<AdvancedTripReport>();
        try {
            JSONObject postData = new JSONObject();
            postData.put("driverId", driverId);
            postData.put("startDate", startDate);
            postData.put("endDate", endDate);

            RestResponse response = RestClient.postJson(mContext,
            "/ibis/rest/mobile/reports/getTripsReportForVehicle", postData);
            JSONObject data = response.getDataJsonValue();
            if (response.isSuccess()) {

                JsonUtil.parseJSONArraySafe(data.optJSONArray(RESPONSE_KEY_TRIPS_REPORT_ARRAY), new JsonUtil.JSONParseCallbacks() {
                    @Override
public void onParseJSONObject(JSONObject object) {
                        AdvancedTripReport rep = AdvancedTripReport.fromJson(object);
                        tripSummaries.add(rep);
                    }
                });
            }
        } catch (Exception ex) {
            // Any failure, including a JSON error, is replaced by a UserMessageException with the
            // generic message Error, and the original exception is not attached.
            throw new UserMessageException("Error");
        }
        // Sorting by ascending start time and then reversing gives newest first: starts 100, 300
        // and 200 become 100, 200, 300 and then 300, 200, 100. This runs outside the try, so a
        // trip with a null start date makes getTime throw a NullPointerException that is not
        // converted.
        Collections.sort(tripSummaries, (left, right) -> Long.compare(left.getStartDateTime().getTime(), right.getStartDateTime().getTime()));
        Collections.reverse(tripSummaries);
        return tripSummaries;

    }

    /**
     * Maps the response onto SafetyReportModel with Gson. It reads getJsonValue rather than the
     * getDataJsonValue used by the other methods, so the model's fields must match the names at
     * that level. It returns null when the response is unsuccessful.
     */
    public static SafetyReportModel downloadsSafetyReport(Context mContext, final long driverId, Long startDate, Long endDate) throws UserMessageException {
        try {
            JSONObject postData = new JSONObject();
            postData.put("driverId", driverId);
            postData.put("startDate", startDate);
            postData.put("endDate", endDate);

            RestResponse response = RestClient.postJson(mContext,
                    "/ibis/rest/mobile/reports/getSafetyReportForVehicle", postData);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), SafetyReportModel.class);
            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }

    /**
     * Stop rows arrive in one array. The row whose rowType is overallStops carries totals, and
     * every other row describes one stop and becomes a StopLeg.
     */
    public static List<StopLeg> downloadsStopReport(Context mContext, final long driverId, Long startDate, Long endDate) throws UserMessageException {
        final Map<String, Object> dataMap = new HashMap<>();
        final ArrayList<AdvancedTripReport> advancedTripsReport = new ArrayList<>();

        try {
            JSONObject postData = new JSONObject();
            postData.put("driverId", driverId);
            postData.put("startDate", startDate);
            postData.put("endDate", endDate);

            RestResponse response = RestClient.postJson(mContext,
                    "/ibis/rest/mobile/reports/getStopsReportForVehicle", postData);
            JSONObject data = response.getDataJsonValue();
            if (response.isSuccess()) {
                JsonUtil.parseJSONArraySafe(data.optJSONArray(RESPONSE_KEY_STOPS_REPORT_ARRAY), new JsonUtil.JSONParseCallbacks() {
                    @Override
public void onParseJSONObject(JSONObject object) {
                        // optString never returns null, so a row without rowType takes the else
                        // branch and is treated as a stop.
                        if (object.optString("rowType").equals("overallStops")) {
                            dataMap.put("stopsCnt", object.optString("stopsCnt"));
                            dataMap.put("avgDuration", object.optString("avgDuration"));
                            dataMap.put("totalDuration", object.optString("totalDuration"));
                        } else {
                            advancedTripsReport.add(AdvancedTripReport.fromJson(object));
                        }

                    }
                });
            }
            dataMap.put("advancedTripsReport", advancedTripsReport);
        } catch (Exception ex) {
            throw new UserMessageException("Error");
        }

        List<StopLeg> stopLegs = new ArrayList<>();
        for (AdvancedTripReport i : advancedTripsReport) {
            // Each stop row is wrapped as a StopLeg, which supplies the startDateTime field used
            // for sorting.
            stopLegs.add(new StopLeg(i));
        }

        // Ascending sort followed by reverse gives the most recent stop first; because the sort is
        // stable, stops with equal start times end up in the reverse of their response order.
        Collections.sort(stopLegs, (left, right) -> Long.compare(left.startDateTime, right.startDateTime));
        Collections.reverse(stopLegs);
        return stopLegs;
    }

    /**
     * Works like downloadsStopReport: the row with rowType overallIdles carries totals, and every
     * other row becomes an IdlingLeg, returned newest first.
     */
    public static List<IdlingLeg> downloadIdlesReport(Context mContext, final long driverId, Long startDate, Long endDate) throws UserMessageException {
        final Map<String, Object> dataMap = new HashMap<>();
        final ArrayList<AdvancedTripReport> advancedTripsReport = new ArrayList<>();

        try {
            JSONObject postData = new JSONObject();
            postData.put("driverId", driverId);
            postData.put("startDate", startDate);
            postData.put("endDate", endDate);

            RestResponse response = RestClient.postJson(mContext,
                    "/ibis/rest/mobile/reports/getIdlesReportForVehicle", postData);
            JSONObject data = response.getDataJsonValue();
            if (response.isSuccess()) {
                JsonUtil.parseJSONArraySafe(data.optJSONArray(RESPONSE_KEY_IDLES_REPORT_ARRAY), new JsonUtil.JSONParseCallbacks() {
                    @Override
public void onParseJSONObject(JSONObject object) {
                        // A row without rowType yields a non-null value from optString and is
                        // treated as an idle event.
                        if (object.optString("rowType").equals("overallIdles")) {
                            dataMap.put("idleTime", object.optString("idleTime"));
                            dataMap.put("avgIdleDuration", object.optString("avgIdleDuration"));
                            dataMap.put("idleAlertCnt", object.optString("idleAlertCnt"));
                        } else {
                            advancedTripsReport.add(AdvancedTripReport.fromJson(object));
                        }
                    }
                });
            }
            dataMap.put("advancedTripsReport", advancedTripsReport);
        } catch (Exception ex) {
            throw new UserMessageException("Error");
        }

        List<IdlingLeg> idleLegs = new ArrayList<>();
        for (AdvancedTripReport i : advancedTripsReport) {
            // Each idle row is wrapped as an IdlingLeg, which supplies the startDateTime field
            // used for sorting.
            idleLegs.add(new IdlingLeg(i));
        }

        // Newest idle first, following the same sort-then-reverse order as the stops report.
        Collections.sort(idleLegs, (left, right) -> Long.compare(left.startDateTime, right.startDateTime));
        Collections.reverse(idleLegs);
        return idleLegs;
    }

    /**
     * Returns the summary object of the usage hours response, or null when the response is
     * unsuccessful.
     */
    public static AggregatedAssetTrackerDriverSummary downloadUsageHoursReport(Context mContext, final  long driverId, Long startDate, Long endDate) throws UserMessageException {
        AggregatedAssetTrackerDriverSummary usageHoursReport = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put("driverId",  driverId);
            postData.put("startDate", startDate);
            postData.put("endDate", endDate);

            RestResponse response = RestClient.postJson(mContext,
                    "/ibis/rest/mobile/reports/getUsageHoursReport", postData);
            JSONObject data = response.getDataJsonValue();
            if (response.isSuccess()) {
                // optJSONObject yields null when summary is missing, and that null is passed to
                // fromJson as it is.
                usageHoursReport = AggregatedAssetTrackerDriverSummary.fromJson(data.optJSONObject(RESPONSE_KEY_SUMMARY));
            }
        } catch (Exception ex) {
            throw new UserMessageException("Error");
        }

        return usageHoursReport;
    }

    /**
     * Loads the route for one travel segment. It returns null when the response is unsuccessful
     * and throws UserMessageException with the message Error on any exception.
     */
    public static RouteReplayRoute fetchTripByTravelSegmentId(Context mContext, Long travelSegmentId) throws UserMessageException {
        RouteReplayRoute replayRoute = null;
        try {
            JSONObject postData = new JSONObject();
            postData.put(REQUEST_KEY_TRAVEL_SEGMENT_ID, travelSegmentId);

            RestResponse response = RestClient.postJson(mContext,
                    "/ibis/rest/mobile/reports/getRouteReplayForTravelSegment", postData);
            JSONObject data = response.getDataJsonValue();
            if (response.isSuccess()) {
                // As above, a missing route key gives fromJson a null argument.
                replayRoute = RouteReplayRoute.fromJson(data.optJSONObject(RESPONSE_KEY_ROUTE));
            }
        } catch (final Exception ex) {
            throw new UserMessageException("Error");
        }

        return replayRoute;
    }

    /**
     * Sends the driver id, month and year as plain values, with no range check on month or year
     * here.
     */
    public static ReportCard downloadReportCard(Context mContext, Long driverId, int month, int year, boolean dispatch) throws UserMessageException {
        try {
            JSONObject postData = new JSONObject();
            postData.put("driverId", driverId);
            postData.put("month", month);
            postData.put("year", year);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/reports/getReportCard", postData);
            if (response.isSuccess()) {
                JSONObject data = response.getDataJsonValue();

                // A successful reply with no data part is signalled with its own exception.
                if (data == null) {
                    throw new UserMessageException("No data returned from server");
                }

                ReportCard reportCard = ReportCard.fromJson(data.optJSONObject("reportCard"));
                return reportCard;
            } else {
                // An unsuccessful reply is signalled with the server's error message.
                throw new UserMessageException(response.getErrorMessage());
            }
        } catch (Exception ex) {
            // This catch also receives the UserMessageExceptions thrown inside the try, so callers
            // always see the message Error, and the messages above do not reach them.
            throw new UserMessageException("Error");
        }
    }
}
