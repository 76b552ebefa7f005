/*
 * Gson wrapper keeping only the data object of an alert list response, an AlertDataModel whose
 * alerts list holds the entries. It is null when data is absent.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of alert/getAlerts: {statusCode, data: {alerts: [...]}}.
 */
public class AlertModel {

    @SerializedName("data")
    @Expose
    private AlertDataModel data;

    public AlertDataModel getData() {
        return data;
    }
}
