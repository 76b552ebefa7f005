package jalsania.webservice._old_services.models.routereplay;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of map/getRoutes: {statusCode, data: {driverName, ..., segments: [{..., events, pathPoints}]}}.
 */
public class RouteReplay {

    @SerializedName("data")
    @Expose
    private Data data;

    /**
     * Null when the response has no "data" object. The segments inside hold the events and path
     * points.
     */
    public Data getData() {
        return data;
    }
}
