/*
 * Models one leg of a replayed route: start and end time, place and address, its own distance,
 * duration, speed and driving-event totals, an authorized flag, and a list of events. fromJson
 * reads the scalar fields with org.json opt* readers. It then walks the events array through
 * JsonUtil.parseJSONArraySafe and dispatches on each object's eventType. RouteReplayRoute.fromJson
 * calls it once per segment object, and each POSITION object becomes a RouteReplayPosition, so
 * parsed data flows from route to segment to position.
 */
package jalsania.webservice._old_services.models.routereplay;

import jalsania.webservice._old_services.util.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class RouteReplayTravelSegment {

    private static final String KEY_ID = "id";
    private static final String KEY_AUTHORIZED = "authorized";
    private static final String KEY_START_DATE_TIME = "startDateTime";
    private static final String KEY_START_LATITUDE = "startLatitude";
    private static final String KEY_START_LONGITUDE = "startLongitude";
    private static final String KEY_START_ADDRESS = "startAddress";
    private static final String KEY_END_DATE_TIME = "endDateTime";
    private static final String KEY_END_LATITUDE = "endLatitude";
    private static final String KEY_END_LONGITUDE = "endLongitude";
    private static final String KEY_END_ADDRESS = "endAddress";
    private static final String KEY_DISTANCE = "distance";
    private static final String KEY_TRAVEL_DURATION = "travelDuration";
    private static final String KEY_IDLE_DURATION = "idleDuration";
    private static final String KEY_TOP_SPEED = "topSpeed";
    private static final String KEY_MAJOR_SPEEDING_COUNT = "majorSpeedingCount";
    private static final String KEY_MINOR_SPEEDING_COUNT = "minorSpeedingCount";
    private static final String KEY_BRAKE_COUNT = "brakeCount";
    private static final String KEY_ACCELERATION_COUNT = "accelerationCount";
    private static final String KEY_EVENTS = "events";

    /**
     * id is Long, but fromJson always stores a number, 0 when the key is absent.
     */
    private Long id;
    private Date startDateTime;
    /**
     * Start and end coordinates are Double and receive NaN from optDouble when missing or
     * non-numeric, so a null check does not catch an absent position.
     */
    private Double startLatitude;
    private Double startLongitude;
    private String startAddress;
    private Date endDateTime;
    private Double endLatitude;
    private Double endLongitude;
    private String endAddress;
    private int distance;
    private long travelDuration;
    private long idleDuration;
    /**
     * topSpeed is int here but Integer on RouteReplayRoute; both read 0 when absent.
     */
    private int topSpeed;
    private int majorSpeedingCount;
    private int minorSpeedingCount;
    private int brakeCount;
    private int accelerationCount;
    /**
     * false when the key is absent, since optBoolean defaults to false.
     */
    private boolean authorized;
    /**
     * Typed as RouteReplayEvent and created empty, so the events callback can append without a
     * null check. After fromJson it holds RouteReplayPosition instances in the order the helper
     * delivered them.
     */
    private List<RouteReplayEvent> events = new ArrayList<>();

    /**
     * Reads the scalar fields first, then the events array. A missing date becomes new Date(0), a
     * missing count 0 and a missing address an empty string.
     */
    public static RouteReplayTravelSegment fromJson(JSONObject json) {
        final RouteReplayTravelSegment segment = new RouteReplayTravelSegment();

        segment.id = json.optLong(KEY_ID);
        segment.startDateTime = new Date(json.optLong(KEY_START_DATE_TIME));
        segment.startLatitude = json.optDouble(KEY_START_LATITUDE);
        segment.startLongitude = json.optDouble(KEY_START_LONGITUDE);
        segment.startAddress = json.optString(KEY_START_ADDRESS);
        segment.endDateTime = new Date(json.optLong(KEY_END_DATE_TIME));
        segment.endLatitude = json.optDouble(KEY_END_LATITUDE);
        segment.endLongitude = json.optDouble(KEY_END_LONGITUDE);
        segment.endAddress = json.optString(KEY_END_ADDRESS);
        segment.distance = json.optInt(KEY_DISTANCE);
        segment.travelDuration = json.optLong(KEY_TRAVEL_DURATION);
        segment.idleDuration = json.optLong(KEY_IDLE_DURATION);
        segment.topSpeed = json.optInt(KEY_TOP_SPEED);
        segment.majorSpeedingCount = json.optInt(KEY_MAJOR_SPEEDING_COUNT);
        segment.minorSpeedingCount = json.optInt(KEY_MINOR_SPEEDING_COUNT);
        segment.brakeCount = json.optInt(KEY_BRAKE_COUNT);
        segment.accelerationCount = json.optInt(KEY_ACCELERATION_COUNT);
        segment.authorized = json.optBoolean(KEY_AUTHORIZED);

        // Inside the callback, the parameter json shadows the method's json, so it refers to one
        // event object. segment is final so the anonymous class can use it.
        JsonUtil.parseJSONArraySafe(json.optJSONArray(KEY_EVENTS), new JsonUtil.JSONParseCallbacks() {
            @Override
            public void onParseJSONObject(JSONObject json) {
                // optString returns an empty string for a missing key, so the equals calls below
                // never see null, and an untagged event matches no branch.
                String eventType = json.optString(RouteReplayEvent.KEY_EVENT_TYPE);

                // Matching is exact and case-sensitive. An eventType of POSITION is parsed into a
                // RouteReplayPosition, while "position" or any other value, including STOP, IDLE
                // and ALERT, adds nothing to events.
                if (eventType.equals(RouteReplayEvent.EVENT_TYPE_POSITION)) {
                    segment.events.add(RouteReplayPosition.fromJson(json));
                } else if (eventType.equals(RouteReplayEvent.EVENT_TYPE_STOP)) {

                } else if (eventType.equals(RouteReplayEvent.EVENT_TYPE_IDLE)) {

                } else if (eventType.equals(RouteReplayEvent.EVENT_TYPE_ALERT)) {

                }
            }
        });

        return segment;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Date getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime) {
        this.startDateTime = startDateTime;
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

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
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

    public int getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(int topSpeed) {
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

    public boolean isAuthorized() {
        return authorized;
    }

    public void setAuthorized(boolean authorized) {
        this.authorized = authorized;
    }

    /**
     * Returns the live list. Callers can tell entries apart through getEventType, which reports
     * POSITION for every entry fromJson added.
     */
    public List<RouteReplayEvent> getEvents() {
        return events;
    }

    /**
     * Replaces the list outright; null here makes getEvents return null.
     */
    public void setEvents(List<RouteReplayEvent> events) {
        this.events = events;
    }
}
