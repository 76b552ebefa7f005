package jalsania.webservice._old_services.models;

import jalsania.webservice.authorized.alerts.getAlert.SingleAlertDetail;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of alert/getAlert: {statusCode, data: {alert: {...}}}. The alert has the same JSON as the Retrofit
 * model of the same path (authorized/alerts/getAlert/SingleAlertDetail).
 */
public class AlertDetailModel {

    /**
     * Gson leaves this null when the response has no data object; check it before calling
     * getAlert.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @SerializedName("alert")
        @Expose
        private SingleAlertDetail alert;

        /**
         * Null when data has no alert key.
         */
        public SingleAlertDetail getAlert() {
            return alert;
        }
    }
}
