package jalsania.webservice._old_services.models.alerts;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The alert types with their readable names: {data: [{alertCode, alertName}]}.
 */
public class AlertTypesModel {

    /**
     * Gson leaves this null, not empty, when "data" is absent. An empty JSON array gives an empty
     * list.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<AlertsEntityModel> data = null;

    public ArrayList<AlertsEntityModel> getData() {
        return data;
    }
}
