/*
 * Parses a whole replayed trip from org.json: driver, tracker flag, start and end time, totals for
 * distance, durations, speed and driving events, a grade, and the legs of the trip. fromJson reads
 * the scalar values first, then hands each object of the segments array to
 * RouteReplayTravelSegment.fromJson, which in turn parses that leg's position events. Unlike the
 * Gson-based Data model, most figures here are primitives and times are wrapped in Date. Absent
 * keys therefore read as 0, false or new Date(0) instead of null.
 */
package jalsania.webservice._old_services.models.routereplay;

import jalsania.webservice._old_services.util.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RouteReplayRoute {

    private final static String KEY_DRIVER_NAME = "driverName";
    private final static String KEY_IS_ASSET_TRACKER = "isAssetTracker";
    private final static String KEY_START_DATE_TIME = "startDateTime";
    private final static String KEY_END_DATE_TIME = "endDateTime";
    private final static String KEY_DISTANCE = "distance";
    private final static String KEY_TRAVEL_DURATION = "travelDuration";
    private final static String KEY_IDLE_DURATION = "idleDuration";
    private final static String KEY_TOP_SPEED = "topSpeed";
    private final static String KEY_MAJOR_SPEEDING_COUNT = "majorSpeedingCount";
    private final static String KEY_MINOR_SPEEDING_COUNT = "minorSpeedingCount";
    private final static String KEY_BRAKE_COUNT = "brakeCount";
    private final static String KEY_ACCELERATION_COUNT = "accelerationCount";
    private final static String KEY_GRADE = "grade";
    private final static String KEY_SEGMENTS = "segments";

    private String driverName;
    private boolean isAssetTracker;
    private Date startDateTime;
    private Date endDateTime;
    private int distance;
    /**
     * Travel and idle durations are primitive long read with optLong, so an absent key gives 0.
     */
    private long travelDuration;
    private long idleDuration;
    /**
     * Boxed, but fromJson always stores a number (0 when absent), so it is null only after
     * setTopSpeed(null).
     */
    private Integer topSpeed;
    private int majorSpeedingCount;
    private int minorSpeedingCount;
    private int brakeCount;
    private int accelerationCount;
    private String grade;
    /**
     * Starts as an empty list, so fromJson can append without a null check. getSegments returns an
     * empty list for a route with no segments, until setSegments replaces the list.
     */
    private List<RouteReplayTravelSegment> segments = new ArrayList<>();

    /**
     * Fills fields with opt* readers, so a missing key gives 0, false or an empty string, and
     * missing start or end times become new Date(0), not null. Segments are parsed last, after
     * every scalar field is set.
     */
    public static RouteReplayRoute fromJson(JSONObject json) {
        final RouteReplayRoute routeReplayRoute = new RouteReplayRoute();
        routeReplayRoute.driverName = json.optString(KEY_DRIVER_NAME);
        routeReplayRoute.isAssetTracker = json.optBoolean(KEY_IS_ASSET_TRACKER);
        routeReplayRoute.startDateTime = new Date(json.optLong(KEY_START_DATE_TIME));
        routeReplayRoute.endDateTime = new Date(json.optLong(KEY_END_DATE_TIME));
        routeReplayRoute.distance = json.optInt(KEY_DISTANCE);
        routeReplayRoute.travelDuration = json.optLong(KEY_TRAVEL_DURATION);
        routeReplayRoute.idleDuration = json.optLong(KEY_IDLE_DURATION);
        // The explicit default 0 matches optInt's own default, so an absent or non-numeric
        // topSpeed stores 0.
        routeReplayRoute.topSpeed = json.optInt(KEY_TOP_SPEED, 0);
        routeReplayRoute.majorSpeedingCount = json.optInt(KEY_MAJOR_SPEEDING_COUNT);
        routeReplayRoute.minorSpeedingCount = json.optInt(KEY_MINOR_SPEEDING_COUNT);
        routeReplayRoute.brakeCount = json.optInt(KEY_BRAKE_COUNT);
        routeReplayRoute.accelerationCount = json.optInt(KEY_ACCELERATION_COUNT);
        routeReplayRoute.grade = json.optString(KEY_GRADE);

        // optJSONArray gives null when segments is absent or not an array. For each object the
        // helper passes back, the callback parses one RouteReplayTravelSegment, with its events,
        // and appends it to the list. routeReplayRoute is final so the anonymous class can capture
        // it.
        JsonUtil.parseJSONArraySafe(json.optJSONArray(KEY_SEGMENTS), new JsonUtil.JSONParseCallbacks() {
            @Override
            public void onParseJSONObject(JSONObject json) {
                routeReplayRoute.segments.add(RouteReplayTravelSegment.fromJson(json));
            }
        });

        return routeReplayRoute;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public boolean isAssetTracker() {
        return isAssetTracker;
    }

    public void setAssetTracker(boolean assetTracker) {
        isAssetTracker = assetTracker;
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

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public long getTravelDuration() {
        return travelDuration;
    }

    public void setTravelDuration(long travelDuration) {
        this.travelDuration = travelDuration;
    }

    public long getIdleDuration() {
        return idleDuration;
    }

    public void setIdleDuration(long idleDuration) {
        this.idleDuration = idleDuration;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public int getMajorSpeedingCount() {
        return majorSpeedingCount;
    }

    public void setMajorSpeedingCount(int majorSpeedingCount) {
        this.majorSpeedingCount = majorSpeedingCount;
    }

    public int getMinorSpeedingCount() {
        return minorSpeedingCount;
    }

    public void setMinorSpeedingCount(int minorSpeedingCount) {
        this.minorSpeedingCount = minorSpeedingCount;
    }

    public int getBrakeCount() {
        return brakeCount;
    }

    public void setBrakeCount(int brakeCount) {
        this.brakeCount = brakeCount;
    }

    public int getAccelerationCount() {
        return accelerationCount;
    }

    public void setAccelerationCount(int accelerationCount) {
        this.accelerationCount = accelerationCount;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this route.
     */
    public List<RouteReplayTravelSegment> getSegments() {
        return segments;
    }

    /**
     * Replaces the list outright; passing null makes getSegments return null.
     */
    public void setSegments(List<RouteReplayTravelSegment> segments) {
        this.segments = segments;
    }
}
