/*
 * Maps the JSON key entityListWithAlertCount to a list field that stays null when the key is
 * missing, because Gson leaves a field it finds no key for at its initial value.
 */
package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

class Data {

    @SerializedName("entityListWithAlertCount")
    @Expose
    private ArrayList<AlertListWithAlertCount> alertListWithAlertCount = null;

    public ArrayList<AlertListWithAlertCount> getAlertListWithAlertCount() {
        return alertListWithAlertCount;
    }

    public void setAlertListWithAlertCount(ArrayList<AlertListWithAlertCount> alertListWithAlertCount) {
        this.alertListWithAlertCount = alertListWithAlertCount;
    }

}
