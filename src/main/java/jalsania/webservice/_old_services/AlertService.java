/*
 * Static calls for the alert endpoints. The list and single-alert lookups post a JSON body through
 * RestClient.postJson, while the geofence and media lookups issue a GET through
 * RestClient.internalGetJson with the id appended to the path. On success, each response's JSON
 * value is mapped to a model with a fresh Gson, and a response that is not a success yields null.
 * How exceptions surface differs by method: two wrap them, one returns null and one lets the
 * request's own errors pass through.
 */
package jalsania.webservice._old_services;

import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.AlertDetailModel;
import jalsania.webservice._old_services.models.alerts.AlertGeoFenceModel;
import jalsania.webservice._old_services.models.alerts.AlertModel;
import jalsania.webservice._old_services.models.dashcam.AlertVideoModel;
import jalsania.webservice._old_services.util.Constants;
import jalsania.webservice._old_services.util.UserMessageException;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AlertService {

    private static final String KEY_START_DATE = "startDate";
    private static final String KEY_END_DATE = "endDate";
    private static final String KEY_ALERT_TYPE_CODES = "alertTypeCodes";
    private static final String KEY_DESCENDING = "descending";

    /**
     * Builds one request object from all filters, turning each list into a JSON array in its given
     * order. Any exception, including a Gson parse failure, becomes a UserMessageException with
     * the fixed text Error and no cause attached. A response that is not a success returns null
     * instead.
     */
    public static AlertModel downloadAlerts(Context mContext, Long startDate, Long endDate, int limit, List<String> alertTypeCodes, List<Long> mFleetIds, List<Long> mVehicleIds, List<Long> mDriverids, boolean descending) throws UserMessageException {
        try {
            JSONObject data = new JSONObject();

            data.put(KEY_START_DATE, startDate);
            data.put(KEY_END_DATE, endDate);
            data.put("limit", limit);
            data.put(KEY_ALERT_TYPE_CODES, new JSONArray(alertTypeCodes));
            data.put("fleetIds", new JSONArray(mFleetIds));
            data.put(Constants.KEY_VEHICLEIDs, new JSONArray(mVehicleIds));
            data.put(Constants.KEY_DRIVERIDs, new JSONArray(mDriverids));
            data.put(KEY_DESCENDING, descending);


            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/alert/getAlerts", data);

            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), AlertModel.class);
            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }

    /**
     * Posts only alertId and follows the same outcome rules as downloadAlerts.
     */
    public static AlertDetailModel downloadAlert(Context mContext, Long alertId) throws UserMessageException {

        try {
            JSONObject data = new JSONObject();
            data.put("alertId", alertId);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/alert/getAlert", data);

            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), AlertDetailModel.class);
            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }

    /**
     * Here any exception returns null, so this body never raises the declared
     * UserMessageException. The id is concatenated into the path, so a null geoFenceId becomes the
     * text null in the URL.
     */
    public static AlertGeoFenceModel getAlertGeoFence(Context mContext, Integer geoFenceId) throws UserMessageException {

        try {
            RestResponse response = RestClient.internalGetJson("/ibis/rest/mobile/geofence/" + geoFenceId);

            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), AlertGeoFenceModel.class);
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }

    public static AlertVideoModel getMediaDetails(Context context, String mediaId) {

        // The GET runs outside the try, so an unchecked exception from internalGetJson reaches the
        // caller. Only failures while reading or parsing the response become null.
        RestResponse response = RestClient.internalGetJson("/ibis/rest/mobile/media/" + mediaId);

        try {
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), AlertVideoModel.class);
            }
        } catch (Exception e) {
            return null;
        }

        return null;
    }
}
