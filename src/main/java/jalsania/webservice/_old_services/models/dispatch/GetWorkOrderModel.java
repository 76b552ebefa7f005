/*
 * Gson model mapping only the response's data array; statusCode has no field and is ignored.
 */
package jalsania.webservice._old_services.models.dispatch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response of workOder/getAppDriverWorkOrdersAndStatuses: {statusCode, data: [work orders]}.
 */
public class GetWorkOrderModel {

    /**
     * Stays null, not empty, when the JSON has no data key.
     */
    @SerializedName("data")
    @Expose
    private ArrayList<GetWorkOrderData> data = null;

    public ArrayList<GetWorkOrderData> getData() {
        return data;
    }
}
