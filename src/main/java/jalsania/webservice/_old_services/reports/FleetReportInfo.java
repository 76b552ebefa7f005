/*
 * Collects the keys, ids and in-memory caches used by fleet reports, adding them to the common
 * report constants it extends. KEY_ values are short names for report data, while EXTRA_ values
 * are longer strings qualified by package and interface name for use as Intent or Bundle keys. The
 * trailing fields hold downloaded summaries, one cache per summary type, and because interface
 * fields are static, any class can read what another class stored there.
 */
package jalsania.webservice._old_services.reports;

import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerGroupSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;
import jalsania.webservice._old_services.models.reports.AggregatedGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.DailyGroupActivitySummary;
import jalsania.webservice._old_services.models.reports.SerializableSparseArray;

import java.util.List;

public interface FleetReportInfo extends CommonReportInfo {
    int OVERALL_FLEET_ID = 0;
    String KEY_FLEET_MILES = "Fleet Miles";
    String KEY_FLEET_STOPS = "Fleet Stops";
    String KEY_FLEET_IDLING = "Fleet Idling";
    String KEY_FLEET_SAFETY = "Fleet Safety";
    String KEY_DAILY_BY_GROUP = "dailyByGroup";
    String KEY_TOTALS_BY_GROUP = "totalsByGroup";
    String KEY_TOTAL_BY_APP_DRIVER = "totalsByAppDriver";
    String KEY_DRIVER_TOTALS_BY_GROUP = "driverTotalsByGroup";
    /**
     * Unlike the other KEY_ values these two start with a capital letter; string keys are matched
     * exactly, so the case must be kept.
     */
    String KEY_AST_DRIVER_TOTALS_BY_GROUP = "AssetTrackerTotalByDriver";
    String KEY_AST_TOTAL_BY_GROUP = "AssetTrackerTotalByGroup";

    // Intent extra/Bundle keys
    String EXTRA_TOTALS_BY_GROUP =
            "jalsania.webservice._old_services.reports.FleetReportInfo.TotalsByGroup";
    String EXTRA_DRIVER_TOTALS_BY_GROUP =
            "jalsania.webservice._old_services.reports.FleetReportInfo.DriverTotalsByGroup";
    String EXTRA_TOTAL_BY_APP_DRIVER =
            "jalsania.webservice._old_services.reports.FleetReportInfo.TotalByAppDriver";
    String EXTRA_DAILY_BY_GROUP =
            "jalsania.webservice._old_services.reports.FleetReportInfo.DailyByGroup";
    String EXTRA_AST_TOTAL_BY_GROUP =
            "jalsania.webservice._old_services.reports.FleetReportInfo.AssetTrackerTotalByGroup";
    String EXTRA_AST_DRIVER_TOTAL_BY_GROUP =
            "jalsania.webservice._old_services.reports.FleetReportInfo.AssetTrackerDriverTotalByGroup";

    // Request code for syncing downloaded summaries
    public static final int SYNC_DOWNLOADED_SUMMARIES_REQUEST = 233;


    // Used for caching summaries
    SerializableSparseArray<List<DailyGroupActivitySummary>> mDailyByGroupCache = new SerializableSparseArray<>();
    /**
     * Like the daily cache just above and those below, this field is implicitly public, static and
     * final, so it is one instance per process shared by every user; final fixes only the
     * reference, so entries can still be added and removed.
     */
    SerializableSparseArray<AggregatedGroupActivitySummary> mTotalsByGroupCache = new SerializableSparseArray<>();
    SerializableSparseArray<List<AggregatedDriverActivitySummary>> mDriverTotalsByGroupCache = new SerializableSparseArray<>();
    SerializableSparseArray<AggregatedAssetTrackerGroupSummary> mAstTotalByGroupCache = new SerializableSparseArray<>();
    SerializableSparseArray<List<AggregatedAssetTrackerDriverSummary>> mAstDriverTotalByDriverCache = new SerializableSparseArray<>();
    SerializableSparseArray<List<AggregatedDriverActivitySummary>> mTotalByAppDriver = new SerializableSparseArray<>();
}
