/*
 * Driver work-order calls, each posting a JSON body to a "workOder" endpoint through RestClient.
 * Fetching, saving and marking received map the whole reply with Gson and return null when the
 * reply is not a success. The complete, working, cancel and reassign calls return only the reply's
 * success flag. Every exception becomes UserMessageException("Error"), including the
 * NullPointerException raised when RestClient returns null instead of a response.
 */
package jalsania.webservice._old_services;

import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.dispatch.GetWorkOrderModel;
import jalsania.webservice._old_services.models.dispatch.ReceivedWorkOrder;
import jalsania.webservice._old_services.models.dispatch.SaveWorkOrders;
import jalsania.webservice._old_services.util.UserMessageException;

import android.content.Context;

import com.google.gson.GsonBuilder;

import org.json.JSONObject;

public class WorkOrderService {

    /**
     * KEY_DRIVER_ID and KEY_DRIVERID hold the same "driverId" key. The methods below use
     * KEY_DRIVERID.
     */
    public static final String KEY_DRIVER_ID = "driverId";
    public static final String KEY_SUBJECT = "subject";
    public static final String KEY_NOTES = "notes";
    public static final String KEY_STREET1 = "street1";
    public static final String KEY_STREET2 = "street2";
    public static final String KEY_CITY = "city";
    public static final String KEY_STATE_CODE = "stateCode";
    public static final String KEY_POSTAL_CODE = "postalCode";

    public static final String KEY_DRIVERID = "driverId";
    public static final String KEY_WORK_ORDER_ID = "workOrderId";


    public static GetWorkOrderModel getWorkOrder(Context mContext) throws UserMessageException {
        try {
            // An empty body still reaches the server with "authToken" added by
            // RestClient.buildBody.
            JSONObject jObject = new JSONObject();
            String url = "/ibis/rest/mobile/workOder/getAppDriverWorkOrdersAndStatuses";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            // isSuccess is true when the reply had responseType "Success" or statusCode "OK".
            if (restResponse.isSuccess()) {
                // Gson maps the whole top-level reply, not just its "data" member, so
                // GetWorkOrderModel is filled from the outer JSON object.
                return (new GsonBuilder().create().fromJson(restResponse.getJsonValue().toString(), GetWorkOrderModel.class));
            }
            return null;
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    /**
     * A null string argument is left out of the body, because JSONObject.put with a null value
     * removes the key rather than storing JSON null.
     */
    public static SaveWorkOrders saveWorkOrder(Context mContext, long driverID, String subject, String notes, String street1, String street2, String City, String StateCode, String postalCode) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(KEY_DRIVERID, driverID);
            jObject.put(KEY_SUBJECT, subject);
            jObject.put(KEY_NOTES, notes);
            jObject.put(KEY_STREET1, street1);
            jObject.put(KEY_STREET2, street2);
            jObject.put(KEY_CITY, City);
            jObject.put(KEY_STATE_CODE, StateCode);
            jObject.put(KEY_POSTAL_CODE, postalCode);
            String url = "/ibis/rest/mobile/workOder/saveAppDriverWorkOrder";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            if (restResponse.isSuccess()) {
                return (new GsonBuilder().create().fromJson(restResponse.getJsonValue().toString(), SaveWorkOrders.class));
            }
            return null;
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }


    /**
     * Sends only the work-order id. A successful reply is mapped as a whole into
     * ReceivedWorkOrder.
     */
    public static ReceivedWorkOrder markReceived(Context mContext, long workorderid) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(KEY_WORK_ORDER_ID, workorderid);
            String url = "/ibis/rest/mobile/workOder/receivedAppDriverWorkOrder";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            if (restResponse.isSuccess()) {
                return (new GsonBuilder().create().fromJson(restResponse.getJsonValue().toString(), ReceivedWorkOrder.class));
            }
            return null;
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    /**
     * The boxed result is never null here: the method returns true or false, or throws.
     */
    public static Boolean markAsComplete(Context mContext, long workorderid) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(KEY_WORK_ORDER_ID, workorderid);
            String url = "/ibis/rest/mobile/workOder/completeAppDriverWorkOrder";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            return restResponse.isSuccess();
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    public static Boolean markAsWorking(Context mContext, long workorderid) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(KEY_WORK_ORDER_ID, workorderid);
            String url = "/ibis/rest/mobile/workOder/workingAppDriverWorkOrder";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            return restResponse.isSuccess();
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    public static Boolean markAsCancelJob(Context mContext, long workorderid) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(KEY_WORK_ORDER_ID, workorderid);
            String url = "/ibis/rest/mobile/workOder/cancelAppDriverWorkOrder";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            return restResponse.isSuccess();
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }

    /**
     * Sends the work-order id and the new driver id under "workOrderId" and "driverId".
     */
    public static Boolean reassignJob(Context mContext, long workorderid, long driverid) throws UserMessageException {
        try {
            JSONObject jObject = new JSONObject();
            jObject.put(KEY_WORK_ORDER_ID, workorderid);
            jObject.put(KEY_DRIVERID, driverid);
            String url = "/ibis/rest/mobile/workOder/reassignAppDriverWorkOrder";
            RestResponse restResponse = RestClient.postJson(mContext, url, jObject);
            return restResponse.isSuccess();
        } catch (Exception exc) {
            throw new UserMessageException("Error");
        }
    }
}
