/*
 * Holds one row of a report as read from JSON by Gson: segment times, start and end locations and
 * coordinates, distances and durations, event counts and a score with a grade. Most members are
 * plain accessors over boxed fields, so any key missing from the JSON stays null. The two location
 * getters cut stored text at the first "<br>". When the start coordinates are absent, the start
 * coordinate getters geocode an address the caller passes in, using the platform Geocoder through
 * getLocationFromAddress.
 */
package jalsania.webservice._old_services.models.reports;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

public class Safety implements Serializable {

    @Expose
    @SerializedName("authorized")
    private Boolean authorized;
    /**
     * Typed as Object, so Gson stores whatever JSON value arrives: a number becomes a Double, an
     * object a map, and null stays null, and callers must check the runtime type before using it.
     */
    @SerializedName("authorizedDistance")
    @Expose
    private Object authorizedDistance;
    @SerializedName("unauthorizedDistance")
    @Expose
    private Object unauthorizedDistance;
    @SerializedName("travelSegmentId")
    @Expose
    private Long travelSegmentId;
    @SerializedName("rowType")
    @Expose
    private String rowType;
    @SerializedName("rowLabel")
    @Expose
    private Object rowLabel;
    @SerializedName("eventDescription")
    @Expose
    private Object eventDescription;
    @SerializedName("driverName")
    @Expose
    private String driverName;
    @SerializedName("appDriverName")
    @Expose
    private String appDriverName;

    @SerializedName("startDateTime")
    @Expose
    private Long startDateTime;

    @SerializedName("startLocation")
    @Expose
    private String startLocation;

    @SerializedName("startLatitude")
    @Expose
    private Double startLatitude;

    @SerializedName("startLongitude")
    @Expose
    private Double startLongitude;

    @SerializedName("endDateTime")
    @Expose
    private Long endDateTime;

    @SerializedName("endLocation")
    @Expose
    private String endLocation;

    @SerializedName("endLatitude")
    @Expose
    private Double endLatitude;

    @SerializedName("endLongitude")
    @Expose
    private Double endLongitude;
    @SerializedName("distance")
    @Expose
    private String distance;

    @SerializedName("miles")
    @Expose
    private Long miles;

    @SerializedName("travelTime")
    @Expose
    private String travelTime;

    @SerializedName("idleTime")
    @Expose
    private String idleTime;

    @SerializedName("stopTime")
    @Expose
    private String stopTime;
    @SerializedName("driveTime")
    @Expose
    private Object driveTime;



    @SerializedName("hasIdleAlert")
    @Expose
    private Object hasIdleAlert;

    @SerializedName("harshBrakingCount")
    @Expose
    private Long harshBrakingCount;

    @SerializedName("rapidAccelerationCount")
    @Expose
    private Long rapidAccelerationCount;

    @SerializedName("speedingCount")
    @Expose
    private Long speedingCount;
    @SerializedName("score")
    @Expose
    private Long score;
    @SerializedName("grade")
    @Expose
    private String grade;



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

    public Object getRowLabel() {
        return rowLabel;
    }

    public void setRowLabel(Object rowLabel) {
        this.rowLabel = rowLabel;
    }

    public Object getEventDescription() {
        return eventDescription;
    }

    public void setEventDescription(Object eventDescription) {
        this.eventDescription = eventDescription;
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

    public Long getStartDateTime() {
        return startDateTime;
    }

    public void setStartDateTime(Long startDateTime) {
        this.startDateTime = startDateTime;
    }

    /**
     * Returns "" instead of null. It keeps only the text before the first "<br>", so "A<br>B"
     * becomes "A", and writes that trimmed value back into the field, so later calls and
     * serialization see the shortened string.
     */
    public String getStartLocation() {
        if (startLocation == null) return "";
        if(startLocation.contains("<br>")) {
            int index = startLocation.indexOf("<br>");
            startLocation = startLocation.substring(0,index);
        }
        return startLocation;
    }

    public void setStartLocation(String startLocation) {

        this.startLocation = startLocation;
    }

    /**
     * Returns the stored latitude when present. Otherwise it geocodes the given address and
     * returns the first match's latitude, or null when nothing matches or the lookup fails. The
     * geocoded value is not stored, so every call made while the field is null repeats the lookup.
     */
    public Double getStartLatitude(Context mContext, String address) {
        if (startLatitude == null) {
            LatLng p1 = getLocationFromAddress(mContext,address);
            if (p1 != null) {
                return p1.latitude;
            } else return null;
        }
        return startLatitude;
    }
    /**
     * Asks the Geocoder for up to five matches and converts only the first into a LatLng. A null
     * or empty result list returns null. An IOException, thrown when the service cannot be
     * reached, is printed and also yields null because p1 is never assigned. The lookup is
     * synchronous and blocks the calling thread until it finishes.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {

        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;

        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.size()==0) {
                return null;
            }

            Address location = address.get(0);
            location.getLatitude();
            location.getLongitude();

            p1 = new LatLng(location.getLatitude(), location.getLongitude() );

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }
    public void setStartLatitude(Double startLatitude) {
        this.startLatitude = startLatitude;
    }

    /**
     * Same fallback as getStartLatitude. Calling both for one row geocodes the address twice,
     * because neither getter keeps the LatLng.
     */
    public Double getStartLongitude(Context mContext, String address) {
        if (startLongitude == null) {
            LatLng p1 = getLocationFromAddress(mContext,address);
            if (p1 != null) {
                return p1.longitude;
            } else return null;
        }
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude) {
        this.startLongitude = startLongitude;
    }

    public Long getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Long endDateTime) {
        this.endDateTime = endDateTime;
    }

    /**
     * Same trimming as getStartLocation: null becomes "", anything from the first "<br>" onward is
     * dropped, and the field is overwritten with the result.
     */
    public String getEndLocation() {
        if (endLocation == null) return "";
        if(endLocation.contains("<br>")) {
            int index = endLocation.indexOf("<br>");
            endLocation = endLocation.substring(0,index);
        }
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    /**
     * Unlike the start coordinates, the end coordinates have no geocoding fallback and return null
     * when the JSON lacked them.
     */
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

    /**
     * distance is held as text and miles as a whole number; they are separate JSON keys and
     * nothing in this class converts one into the other.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Long getMiles() {
        return miles;
    }

    public void setMiles(Long miles) {
        this.miles = miles;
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

    /**
     * Returns the boxed value, so assigning a null result to a primitive boolean throws
     * NullPointerException.
     */
    public Boolean getAuthorized() {
        return authorized;
    }

    public void setAuthorized(Boolean authorized) {
        this.authorized = authorized;
    }

    public Object getAuthorizedDistance() {
        return authorizedDistance;
    }

    public void setAuthorizedDistance(Object authorizedDistance) {
        this.authorizedDistance = authorizedDistance;
    }

    public Object getUnauthorizedDistance() {
        return unauthorizedDistance;
    }

    public void setUnauthorizedDistance(Object unauthorizedDistance) {
        this.unauthorizedDistance = unauthorizedDistance;
    }

    public Object getDriveTime() {
        return driveTime;
    }

    public void setDriveTime(Object driveTime) {
        this.driveTime = driveTime;
    }

    /**
     * Object-typed like the distance fields, so a JSON true or false arrives as a Boolean and
     * anything else keeps its own JSON-derived type.
     */
    public Object getHasIdleAlert() {
        return hasIdleAlert;
    }

    public void setHasIdleAlert(Object hasIdleAlert) {
        this.hasIdleAlert = hasIdleAlert;
    }

    public Long getHarshBrakingCount() {
        return harshBrakingCount;
    }

    public void setHarshBrakingCount(Long harshBrakingCount) {
        this.harshBrakingCount = harshBrakingCount;
    }

    public Long getRapidAccelerationCount() {
        return rapidAccelerationCount;
    }

    public void setRapidAccelerationCount(Long rapidAccelerationCount) {
        this.rapidAccelerationCount = rapidAccelerationCount;
    }

    public Long getSpeedingCount() {
        return speedingCount;
    }

    public void setSpeedingCount(Long speedingCount) {
        this.speedingCount = speedingCount;
    }

    /**
     * Score and grade are stored as received; nothing here derives either one from the other or
     * from the event counts.
     */
    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }
}
