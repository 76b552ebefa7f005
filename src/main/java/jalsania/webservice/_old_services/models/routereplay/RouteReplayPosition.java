/*
 * Represents one recorded position of a replayed trip, and is the only event type
 * RouteReplayTravelSegment turns into list entries. fromJson builds an instance from an org.json
 * object using opt* readers, so missing or mistyped keys give defaults instead of exceptions. The
 * getters then expose those values, with location, address, time and batched positions going
 * through the RouteReplayEvent methods. The time, latitude and longitude are also public fields,
 * so they can change without going through the setters.
 */
package jalsania.webservice._old_services.models.routereplay;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

import org.json.JSONObject;

public class RouteReplayPosition implements RouteReplayEvent {

    private static final String KEY_ID = "id";
    private static final String KEY_DATE_TIME = "dateTime";
    private static final String KEY_EDIT_DATE_TIME = "editDateTime";
    private static final String KEY_LATITUDE = "latitude";
    private static final String KEY_LONGITUDE = "longitude";
    private static final String KEY_SPEED = "speed";
    private static final String KEY_ROAD_TYPE = "roadType";
    private static final String KEY_DIRECTION = "direction";
    private static final String KEY_HEADING = "heading";
    private static final String KEY_ADDRESS = "address";
    private static final String KEY_MAJOR_SPEEDING_COUNT = "majorSpeedingCount";
    private static final String KEY_MINOR_SPEEDING_COUNT = "minorSpeedingCount";
    private static final String KEY_BRAKE_COUNT = "brakeCount";
    private static final String KEY_ACCELERATION_COUNT = "accelerationCount";
    private static final String KEY_ALERT_ID = "alertId";
    private static final String KEY_BATCH_POSITIONS = "batchedPositions";

    private Long id;
    /**
     * dateTime, latitude and longitude are public, so code can overwrite them without the setters,
     * and getTimeStamp and toLatLng read whatever is there.
     */
    public Date dateTime;
    private Date editDateTime;
    public Double latitude;
    public Double longitude;
    private Integer speed;
    private Integer roadType;
    private Integer direction;
    private String heading;
    private String address;
    /**
     * The four counters are primitive int, so they read 0 when absent and their getters never
     * return null, unlike speed, roadType and direction.
     */
    private int majorSpeedingCount;
    private int minorSpeedingCount;
    private int brakeCount;
    private int accelerationCount;
    private Long alertId;

    private String batchedPositions;

    /**
     * Reads every key with an opt* method, so no key is required. Absent or unreadable numbers
     * become 0, absent strings become empty and absent coordinates become NaN, and a missing field
     * does not raise JSONException.
     */
    public static RouteReplayPosition fromJson(JSONObject json) {
        RouteReplayPosition position = new RouteReplayPosition();

        position.id = json.optLong(KEY_ID);
        // A missing dateTime becomes new Date(0), the epoch start, and never null, so getTimeStamp
        // gives 0 for such a position rather than null. editDateTime behaves the same way.
        position.dateTime = new Date(json.optLong(KEY_DATE_TIME));
        position.editDateTime = new Date(json.optLong(KEY_EDIT_DATE_TIME));
        // optDouble gives NaN when the key is missing or not numeric, and that NaN then reaches
        // toLatLng.
        position.latitude = json.optDouble(KEY_LATITUDE);
        position.longitude = json.optDouble(KEY_LONGITUDE);
        position.speed = json.optInt(KEY_SPEED);
        position.roadType = json.optInt(KEY_ROAD_TYPE);
        position.direction = json.optInt(KEY_DIRECTION);
        position.heading = json.optString(KEY_HEADING);
        position.address = json.optString(KEY_ADDRESS);
        position.majorSpeedingCount = json.optInt(KEY_MAJOR_SPEEDING_COUNT);
        position.minorSpeedingCount = json.optInt(KEY_MINOR_SPEEDING_COUNT);
        position.brakeCount = json.optInt(KEY_BRAKE_COUNT);
        position.accelerationCount = json.optInt(KEY_ACCELERATION_COUNT);
        // alertId is 0, not null, when the key is absent.
        position.alertId = json.optLong(KEY_ALERT_ID);
        position.batchedPositions = json.optString(KEY_BATCH_POSITIONS);

        return position;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String getAddress() {
        return address;
    }

    @Override
    public LatLng toLatLng() {
        // Unboxes both coordinates, so a null set through the setters or the public fields throws
        // NullPointerException. The Maps LatLng constructor clamps latitude to -90..90 and wraps
        // longitude, so a longitude of 200.0 becomes -160.0.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getBatchedPositions() {
        return batchedPositions;
    }

    @Override
    public Long getTimeStamp() {
        // Returns null only when dateTime was cleared after parsing. Otherwise it returns the
        // epoch milliseconds: new Date(1500) gives 1500L.
        return dateTime == null ? null : dateTime.getTime();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getDateTime() {
        return dateTime;
    }

    public void setDateTime(Date dateTime) {
        this.dateTime = dateTime;
    }

    public Date getEditDateTime() {
        return editDateTime;
    }

    public void setEditDateTime(Date editDateTime) {
        this.editDateTime = editDateTime;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Integer getRoadType() {
        return roadType;
    }

    public void setRoadType(Integer roadType) {
        this.roadType = roadType;
    }

    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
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

    public Long getAlertId() {
        return alertId;
    }

    public void setAlertId(Long alertId) {
        this.alertId = alertId;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Always POSITION, the same tag RouteReplayTravelSegment.fromJson matches before creating this
     * class.
     */
    @Override
    public String getEventType() {
        return EVENT_TYPE_POSITION;
    }
}
