/*
 * Gson wrapper keeping only a geofence response's data object. getData is package-private, so only
 * classes in this alerts package can read it.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of geofence/{id}: {statusCode, data: {geofence}}.
 */
public class AlertGeoFenceModel {

    @SerializedName("data")
    @Expose
    private AlertGeoFenceData data;

    AlertGeoFenceData getData() {
        return data;
    }
}
