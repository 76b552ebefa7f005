/*
 * Holds one row of an advanced trip report, built from a JSON object by fromJson, the only way to
 * get an instance because the constructor is private. fromJson reads each field through the
 * lenient opt accessors of org.json, so absent keys never throw but leave defaults: empty strings,
 * 0 for the segment id, the epoch for both dates, NaN for coordinates and false for the idle
 * alert. The rest are plain accessors, except the two location getters, which cut the stored text
 * at the first "<br>" and write the shorter value back into the field. The class is Serializable
 * with a fixed serialVersionUID, so adding or removing fields changes what serialized copies
 * carry.
 */
package jalsania.webservice._old_services.models.reports;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class AdvancedTripReport implements Serializable {
    private static final long serialVersionUID = -5657195679851324966L;

    /**
     * JSON key names read by fromJson; these two are public so code outside the class can refer to
     * the same keys, the rest are used only here.
     */
    public static final String KEY_TRAVEL_SEGMENT_ID = "travelSegmentId";
    public static final String KEY_ROW_TYPE = "rowType";
    private static final String KEY_DRIVER_NAME = "driverName";
    private static final String KEY_APP_DRIVER_NAME = "appDriverName";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_START_DATE_TIME = "startDateTime";
    private static final String KEY_END_DATE_TIME = "endDateTime";
    private static final String KEY_DRIVE_TIME = "driveTime";
    private static final String KEY_TRAVEL_TIME = "travelTime";
    private static final String KEY_IDLE_TIME = "idleTime";
    private static final String KEY_STOP_TIME = "stopTime";
    private static final String KEY_EVENT_DESCRIPTION = "eventDescription";
    private static final String KEY_AUTHORIZED = "authorized";
    private static final String KEY_START_LOCATION = "startLocation";
    private static final String KEY_END_LOCATION = "endLocation";
    private static final String KEY_START_LATITUDE = "startLatitude";
    private static final String KEY_START_LONGITUDE = "startLongitude";
    private static final String KEY_END_LATITUDE = "endLatitude";
    private static final String KEY_END_LONGITUDE = "endLongitude";
    private static final String KEY_AUTHORIZED_DISTANCE = "authorizedDistance";
    private static final String KEY_UNAUTHORIZED_DISTANCE = "unauthorizedDistance";
    private static final String KEY_HAS_IDLE_ALERT = "hasIdleAlert";

    /**
     * Known row kinds; fromJson stores whatever rowType string arrives without checking it against
     * these values.
     */
    public static final String ROW_TYPE_INDIVIDUAL_FOR_MOBILE = "mobileIndividualSummary";
    public static final String ROW_TYPE_AGGREGATED_FOR_MOBILE = "mobileAggregatedSummary";
    public static final String ROW_TYPE_OVERALL_STOPS = "overallStops";
    public static final String ROW_TYPE_OVERALL_IDLES = "overallIdles";
    /**
     * Boxed, but fromJson always fills it from optLong, so a missing or non-numeric id becomes 0
     * rather than null.
     */
    private Long travelSegmentId;

    private String rowType;
    
    private String driverName;
    private String appDriverName;
    /**
     * Distance and the time fields below are kept as the strings received; fromJson does no
     * parsing or unit conversion on them.
     */
    private String distance;
    /**
     * Built from epoch milliseconds; a missing key gives optLong's default of 0, so the date
     * becomes the epoch instant, never null.
     */
    private Date startDateTime;
    private Date endDateTime;

    private String driveTime;
    private String travelTime;
    private String idleTime;
    private String stopTime;
    private String eventDescription;
    private String authorized;

    private String startLocation;
    /**
     * NaN when the key is missing or not numeric, since that is optDouble's default; null only if
     * a setter puts null here.
     */
    private Double startLatitude;
    private Double startLongitude;

    private String endLocation;
    /**
     * Filled from KEY_END_LATITUDE and exposed through getEndLatidude and setEndLatidude.
     */
    private Double endLatidude;
    private Double endLongitude;

    private String authorizedDistance;
    private String unauthorizedDistance;
    private Boolean hasIdleAlert;

    /**
     * Private so that instances come only from fromJson.
     */
    private AdvancedTripReport() {
    }

    /**
     * Reads each key on its own, so a partly filled object still gives a report, with opt defaults
     * standing in for absent or mistyped values; json itself must not be null.
     */
    public static AdvancedTripReport fromJson(JSONObject json) {
        AdvancedTripReport report = new AdvancedTripReport();
        report.travelSegmentId = json.optLong(KEY_TRAVEL_SEGMENT_ID);
        report.rowType = json.optString(KEY_ROW_TYPE);
        report.driverName = json.optString(KEY_DRIVER_NAME);
        report.appDriverName = json.optString(KEY_APP_DRIVER_NAME);
        report.distance = json.optString(KEY_DISTANCE);
        report.startDateTime = new Date(json.optLong(KEY_START_DATE_TIME));
        report.endDateTime = new Date(json.optLong(KEY_END_DATE_TIME));
        report.travelTime = json.optString(KEY_TRAVEL_TIME);
        report.driveTime = json.optString(KEY_DRIVE_TIME);
        report.idleTime = json.optString(KEY_IDLE_TIME);
        report.stopTime = json.optString(KEY_STOP_TIME);
        report.eventDescription = json.optString(KEY_EVENT_DESCRIPTION);
        report.authorized = json.optString(KEY_AUTHORIZED);

        report.startLocation = json.optString(KEY_START_LOCATION);
        report.startLatitude = json.optDouble(KEY_START_LATITUDE);
        report.startLongitude = json.optDouble(KEY_START_LONGITUDE);

        report.endLocation = json.optString(KEY_END_LOCATION);
        report.endLatidude = json.optDouble(KEY_END_LATITUDE);
        report.endLongitude = json.optDouble(KEY_END_LONGITUDE);

        report.authorizedDistance = json.optString(KEY_AUTHORIZED_DISTANCE);
        report.unauthorizedDistance = json.optString(KEY_UNAUTHORIZED_DISTANCE);
        // false when the key is absent, so a missing flag reads the same as no idle alert.
        report.hasIdleAlert = json.optBoolean(KEY_HAS_IDLE_ALERT);

        return report;
    }

    public Long getTravelSegmentId() {
        return travelSegmentId;
    }

    public void setTravelSegmentId(Long travelSegmentId) {
        this.travelSegmentId = travelSegmentId;
    }

    public String getRowType() {
        return rowType;
    }

    public void setRowType(String rowType) {
        this.rowType = rowType;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getAppDriverName() {
        return appDriverName;
    }

    public void setAppDriverName(String appDriverName) {
        this.appDriverName = appDriverName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public String getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(String driveTime) {
        this.driveTime = driveTime;
    }

    public String getTravelTime() {
        return travelTime;
    }

    public void setTravelTime(String travelTime) {
        this.travelTime = travelTime;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public String getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }

    public String getAuthorized() {
        return authorized;
    }

    public void setAuthorized(String authorized) {
        this.authorized = authorized;
    }

    /**
     * Cuts the text at the first "<br>" and stores the result back, so the tail is gone for every
     * later call and for serialization; for example "Depot<br>12.5, 7.1" becomes "Depot".
     * startLocation must be non-null here, which fromJson ensures through optString.
     */
    public String getStartLocation() {
        if(startLocation.contains("<br>")) {
            int posStartLatitude = startLocation.indexOf("<br>");
            startLocation = startLocation.substring(0, posStartLatitude);
        }

        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    /**
     * Same trimming as getStartLocation, applied to endLocation and likewise written back to the
     * field.
     */
    public String getEndLocation() {
        if(endLocation.contains("<br>")) {
            int posStartLatitude = endLocation.indexOf("<br>");
            endLocation = endLocation.substring(0, posStartLatitude);
        }

        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getAuthorizedDistance() {
        return authorizedDistance;
    }

    public void setAuthorizedDistance(String authorizedDistance) {
        this.authorizedDistance = authorizedDistance;
    }

    public String getUnauthorizedDistance() {
        return unauthorizedDistance;
    }

    public void setUnauthorizedDistance(String unauthorizedDistance) {
        this.unauthorizedDistance = unauthorizedDistance;
    }

    public Boolean getHasIdleAlert() {
        return hasIdleAlert;
    }

    public void setHasIdleAlert(Boolean hasIdleAlert) {
        this.hasIdleAlert = hasIdleAlert;
    }

    public Double getStartLatitude() {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    public Double getStartLongitude() {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    /**
     * Returns the value fromJson read from the endLatitude key.
     */
    public Double getEndLatidude() {
        return endLatidude;
    }

    public void setEndLatidude(Double endLatidude) {
        this.endLatidude = endLatidude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }
}
