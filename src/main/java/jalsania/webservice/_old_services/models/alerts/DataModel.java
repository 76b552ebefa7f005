/*
 * Maps the JSON key alertListWithAlertCount to a list of AlertTypesAndCount entries; the list is
 * null when that key is absent, so callers must check it before reading its size.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class DataModel {

    @SerializedName("alertListWithAlertCount")
    @Expose
    private ArrayList<AlertTypesAndCount> alertTypesAndCounts = null;

    public ArrayList<AlertTypesAndCount> getAlertListWithAlertCount() {
        return alertTypesAndCounts;
    }

    public void setAlertListWithAlertCount(ArrayList<AlertTypesAndCount> alertTypesAndCounts) {
        this.alertTypesAndCounts = alertTypesAndCounts;
    }

}
