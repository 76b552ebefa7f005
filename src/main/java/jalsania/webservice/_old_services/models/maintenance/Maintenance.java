/*
 * Gson model mapping only the response's data array; statusCode has no field and is ignored.
 */
package jalsania.webservice._old_services.models.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The response of maintenance/getActiveReminders: {statusCode, data: [reminders]}.
 */
public class Maintenance {

    /**
     * Null, not empty, when data is absent.
     */
    @SerializedName("data")
    @Expose
    private List<DataModelMaintenance> data = null;

    public List<DataModelMaintenance> getData() {
        return data;
    }
}
