/*
 * Gson model that keeps the nested data object as Data and its safety array as a list; statusCode
 * is not mapped.
 */
package jalsania.webservice._old_services.models.reports;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The response of reports/getSafetyReportForVehicle: {statusCode, data: {safety: [...]}}.
 */
public class SafetyReportModel {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Static, so it can exist without an outer instance.
     */
    public static class Data {

        @SerializedName("safety")
        @Expose
        public List<Safety> safety = null;
    }
}
