/*
 * Holds a route summary that Gson fills from JSON. Each @SerializedName names the JSON key for its
 * field, and @Expose marks the field for Gson instances set to honour only exposed fields. Every
 * field is a boxed type, so a key absent from the JSON leaves that field null rather than 0 or
 * false, and callers reading counts, durations or flags must allow for null. The accessors are
 * plain reads and writes, except getGrade, which replaces a null grade.
 */
package jalsania.webservice._old_services.models.routereplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Data {

    @SerializedName("driverName")
    @Expose
    private String driverName;
    /**
     * Boolean rather than boolean, so this field and isAtltTracker each have three states: true,
     * false, or null when the key is missing.
     */
    @SerializedName("isAssetTracker")
    @Expose
    private Boolean isAssetTracker;
    @SerializedName("isAtltTracker")
    @Expose
    private Boolean isAtltTracker;
    /**
     * Start and end times stay as the raw Long numbers from the JSON, and nothing here turns them
     * into Date objects, unlike RouteReplayRoute.fromJson.
     */
    @SerializedName("startDateTime")
    @Expose
    private Long startDateTime;
    @SerializedName("endDateTime")
    @Expose
    private Long endDateTime;
    @SerializedName("distance")
    @Expose
    private Integer distance;
    @SerializedName("travelDuration")
    @Expose
    private Integer travelDuration;
    @SerializedName("idleDuration")
    @Expose
    private Integer idleDuration;
    @SerializedName("topSpeed")
    @Expose
    private Integer topSpeed;
    @SerializedName("speedingCount")
    @Expose
    private Integer speedingCount;
    @SerializedName("majorSpeedingCount")
    @Expose
    private Integer majorSpeedingCount;
    @SerializedName("minorSpeedingCount")
    @Expose
    private Integer minorSpeedingCount;
    @SerializedName("brakeCount")
    @Expose
    private Integer brakeCount;
    @SerializedName("accelerationCount")
    @Expose
    private Integer accelerationCount;
    @SerializedName("grade")
    @Expose
    private String grade;
    /**
     * Starts null and stays null unless the JSON carries a segments array or setSegments is
     * called, so iterate it only after a null check.
     */
    @SerializedName("segments")
    @Expose
    private ArrayList<Segment> segments = null;

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public Boolean getIsAssetTracker() {
        return isAssetTracker;
    }

    public void setIsAssetTracker(Boolean isAssetTracker) {
        this.isAssetTracker = isAssetTracker;
    }

    public Boolean getIsAtltTracker() {
        return isAtltTracker;
    }

    public void setIsAtltTracker(Boolean isAtltTracker) {
        this.isAtltTracker = isAtltTracker;
    }

    public Long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Long startDateTime) {
        this.startDateTime = startDateTime;
    }

    public Long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Long endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public Integer getTravelDuration() {
        return travelDuration;
    }

    public void setTravelDuration(Integer travelDuration) {
        this.travelDuration = travelDuration;
    }

    public Integer getIdleDuration() {
        return idleDuration;
    }

    public void setIdleDuration(Integer idleDuration) {
        this.idleDuration = idleDuration;
    }

    public Integer getTopSpeed() {
        return topSpeed;
    }

    public void setTopSpeed(Integer topSpeed) {
        this.topSpeed = topSpeed;
    }

    public Integer getMajorSpeedingCount() {
        return majorSpeedingCount;
    }

    public void setMajorSpeedingCount(Integer majorSpeedingCount) {
        this.majorSpeedingCount = majorSpeedingCount;
    }

    public Integer getMinorSpeedingCount() {
        return minorSpeedingCount;
    }

    public void setMinorSpeedingCount(Integer minorSpeedingCount) {
        this.minorSpeedingCount = minorSpeedingCount;
    }

    public Integer getBrakeCount() {
        return brakeCount;
    }

    public void setBrakeCount(Integer brakeCount) {
        this.brakeCount = brakeCount;
    }

    public Integer getAccelerationCount() {
        return accelerationCount;
    }

    public void setAccelerationCount(Integer accelerationCount) {
        this.accelerationCount = accelerationCount;
    }

    /**
     * A null grade, for instance from JSON with no grade key, comes back as "-", while any
     * non-null grade is returned unchanged.
     */
    public String getGrade() {
        return grade != null ? grade : "-";
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public ArrayList<Segment> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<Segment> segments) {
        this.segments = segments;
    }

    /**
     * Stored independently of majorSpeedingCount and minorSpeedingCount, and nothing here checks
     * or computes that it equals their sum.
     */
    public Integer getSpeedingCount() {
        return speedingCount;
    }

    public void setSpeedingCount(Integer speedingCount) {
        this.speedingCount = speedingCount;
    }
}
