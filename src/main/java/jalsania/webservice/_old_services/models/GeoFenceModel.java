/*
 * Gson wrapper that keeps only the data array of geofence visits, each a Datum. getData returns
 * null rather than an empty list when the response has no data.
 */
package jalsania.webservice._old_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response of geofence/getEntityGeofenceActivityForDateRange: {statusCode, data: [geofence visits]}.
 */
public class GeoFenceModel {

    @SerializedName("data")
    @Expose
    private ArrayList<Datum> data = null;

    public ArrayList<Datum> getData() {
        return data;
    }
}
