package jalsania.webservice._old_services.models.DriverManagement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of dispatch/assignDriverToVehicle ("Success" when the assignment was saved).
 */
public class VehicleAssignment {

    @SerializedName("responseType")
    @Expose
    private String responseType;

    /**
     * Null when the key is absent, so compare as "Success".equals(...) rather than calling equals
     * on the result.
     */
    public String getResponseType() {
        return responseType;
    }
}
