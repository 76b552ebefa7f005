package jalsania.webservice._old_services.models.maintenance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of maintenance/completeReminder ("OK" when the service was recorded).
 */
public class CompleteMaintenance {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    /**
     * Compare with "OK" using equals. Null when the response has no statusCode.
     */
    public String getStatusCode() {
        return statusCode;
    }
}
