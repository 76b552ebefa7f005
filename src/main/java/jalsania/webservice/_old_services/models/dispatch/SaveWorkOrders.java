/*
 * Gson model for the save reply that reads only its statusCode string; other keys are ignored, and
 * a missing statusCode leaves null.
 */
package jalsania.webservice._old_services.models.dispatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of workOder/saveAppDriverWorkOrder.
 */
public class SaveWorkOrders {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
