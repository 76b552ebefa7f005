package jalsania.webservice._old_services.reports;

/**
 * Constant variables for all entity reporting.
 */
public interface EntityReportInfo extends CommonReportInfo {
    // Key words for extras to bundles
    // Key word for extra containing if this entity trips detail is for a vehicle or driver
    public static final String EXTRA_TRIPS_REPORT_FOR =
            "jalsania.webservice._old_services.reports.FleetReportInfo.TripsReportFor";

    // Key word for extra containing id of vehicle or driver for trip details
    public static final String EXTRA_VEHICLE_OR_DRIVER_ID =
            "jalsania.webservice._old_services.reports.FleetReportInfo.VehicleOrDriverId";

    // Key word for extra containing name of vehicle for trip details
    public static final String EXTRA_TRIPS_REPORT_VEHICLE_NAME =
            "jalsania.webservice._old_services.reports.FleetReportInfo.TripsReportVehicleName";

    // Key word for extra containing name of driver for trip details
    public static final String EXTRA_TRIPS_REPORT_DRVIER_NAME =
            "jalsania.webservice._old_services.reports.FleetReportInfo.TripsReportDriverName";

    /**
     * Values for EXTRA_TRIPS_REPORT_FOR. They must stay distinct, because they decide how the
     * shared EXTRA_VEHICLE_OR_DRIVER_ID is read.
     */
    public static final int ENTITY_REPORT_FOR_VEHICLE = 0;
    public static final int ENTITY_REPORT_FOR_DRIVER = 1;

    // Key names of report fields
    public static final String KEY_IDLES_REPORT_AVG_IDLE_DURATION = "avgIdleDuration";
    /**
     * Field keys are matched exactly as written, including case. Changing a string breaks lookups
     * of data stored under the old name.
     */
    public static final String KEY_IDLES_IDLE_ALERT_CNT = "idleAlertCnt";
    public static final String KEY_IDLES_REPORT_IDLE_TIME = "idleTime";
    public static final String KEY_STOPS_REPORT_AVG_DURATION = "avgDuration";
    public static final String KEY_STOPS_REPORT_TOTAL_DURATION = "totalDuration";
    public static final String KEY_STOPS_REPORT_STOPS_CNT = "stopsCnt";

    // Key word for the advanced trips report
    public static final String KEY_ADVANCED_TRIPS_REPORT = "advancedTripsReport";
}
