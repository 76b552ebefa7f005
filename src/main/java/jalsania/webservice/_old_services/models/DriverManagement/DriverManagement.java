/*
 * Gson wrapper that keeps only a driver list response's data object. getData returns it, or null
 * when the JSON has no data.
 */
package jalsania.webservice._old_services.models.DriverManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of dispatch/getDrivers: {responseType, data: {appDrivers: [...]}}.
 */
public class DriverManagement {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }
}
