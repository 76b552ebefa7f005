/*
 * Gson model of an alert list's data object: the alerts array of Alert entries, null rather than
 * empty when the key is absent.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AlertDataModel {

    @SerializedName("alerts")
    @Expose
    private ArrayList<Alert> alerts = null;

    public ArrayList<Alert> getAlerts() {
        return alerts;
    }
}
