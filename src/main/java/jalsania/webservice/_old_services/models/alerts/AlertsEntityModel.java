/*
 * Gson model pairing an alert code with its readable name, one entry of AlertTypesModel's data
 * list. Both strings are read-only and null when missing.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AlertsEntityModel {

    @SerializedName("alertCode")
    @Expose
    private String alertCode;
    @SerializedName("alertName")
    @Expose
    private String alertName;

    public String getAlertCode() {
        return alertCode;
    }

    public String getAlertName() {
        return alertName;
    }
}
