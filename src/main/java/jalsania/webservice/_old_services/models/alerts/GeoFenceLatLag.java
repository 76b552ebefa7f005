/*
 * Gson model of a single latitude and longitude point. It is Serializable with getters only, and
 * being package-private it can be used only within this alerts package. Both values stay null when
 * the JSON omits them.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One corner of a polygon geofence (AlertGeoFenceData.points).
 */
class GeoFenceLatLag implements Serializable {

    @SerializedName("latitude")
    @Expose
    private Double latitude;
    @SerializedName("longitude")
    @Expose
    private Double longitude;

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
