/*
 * Gson model of one geofence visit that is read-only once parsed. Each field is filled by its JSON
 * name and read through a getter, and isColorNotNull lets callers test the color before using it.
 */
package jalsania.webservice._old_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One visit of a tracker to a geofence, with the geofence's shape: a circle ("radial"/"circle": lat, lon, radius in
 * miles) or a polygon (points as [latitude, longitude] pairs). exitDateTime is 0 while the tracker is still inside.
 */
public class Datum {

    @SerializedName("geofenceActivityId")
    @Expose
    private Long geofenceActivityId;
    @SerializedName("geofenceId")
    @Expose
    private Long geofenceId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("fenceType")
    @Expose
    private String fenceType;
    @SerializedName("color")
    @Expose
    private String color;
    /**
     * lat, lon and radius are boxed Doubles and stay null when the JSON leaves them out.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lon")
    @Expose
    private Double lon;
    @SerializedName("radius")
    @Expose
    private Double radius;
    /**
     * Stays null, not empty, when the JSON has no points. Each inner list is read as one
     * [latitude, longitude] pair.
     */
    @SerializedName("points")
    @Expose
    private ArrayList<ArrayList<Double>> points = null;
    /**
     * These are primitive longs, so a missing value reads as 0, the same as an explicit 0. A visit
     * whose exitDateTime is absent therefore looks like one still inside.
     */
    @SerializedName("enterDateTime")
    @Expose
    private long enterDateTime;
    @SerializedName("exitDateTime")
    @Expose
    private long exitDateTime;
    /**
     * Boxed Integers that read as null when the JSON omits them, so unboxing them needs a check.
     */
    @SerializedName("durationHours")
    @Expose
    private Integer durationHours;
    @SerializedName("durationMinutes")
    @Expose
    private Integer durationMinutes;

    public Long getGeofenceActivityId() {
        return geofenceActivityId;
    }

    public Long getGeofenceId() {
        return geofenceId;
    }

    public String getName() {
        return name;
    }

    public String getFenceType() {
        return fenceType;
    }

    public String getColor() {
        return color;
    }

    /**
     * Only tests for null, so an empty color string still counts as present.
     */
    public boolean isColorNotNull() {
        return color != null;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLon() {
        return lon;
    }

    public Double getRadius() {
        return radius;
    }

    public ArrayList<ArrayList<Double>> getPoints() {
        return points;
    }

    public long getEnterDateTime() {
        return enterDateTime;
    }

    public long getExitDateTime() {
        return exitDateTime;
    }

    public Integer getDurationHours() {
        return durationHours;
    }

    public Integer getDurationMinutes() {
        return durationMinutes;
    }
}
