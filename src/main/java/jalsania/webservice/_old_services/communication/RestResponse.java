/*
 * Interprets a server JSON reply as a success flag, an optional status code and message, and an
 * optional error message. The constructor runs three checks in order, and a later check can
 * override an earlier one. responseType "Success" sets success to true. statusCode "OK" sets it to
 * true, while "INVALID_LOGIN", "INSUFFICIENT_PERMISSION" or "ERROR" set it to false and record the
 * code and message. Finally error.message is captured without touching the flag. The data
 * accessors read the "data" member as an object or as an array.
 */
package jalsania.webservice._old_services.communication;

import jalsania.webservice._old_services.util.SimpleResultResponse;
import jalsania.webservice._old_services.util.UserMessageException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestResponse {

    private static final String RESPONSE_TYPE_OK = "OK";
    private static final String RESPONSE_TYPE_SUCCESS = "Success";
    private static final String RESPONSE_TYPE_INVALID_LOGIN = "INVALID_LOGIN";
    private static final String RESPONSE_TYPE_INSUFFICIENT_PERMISSION = "INSUFFICIENT_PERMISSION";
    private static final String RESPONSE_TYPE_ERROR = "ERROR";

    private static final String KEY_DATA = "data";
    private static final String KEY_RESPONSE_TYPE = "responseType";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_ERROR = "error";

    /**
     * Defaults to false, so a reply with neither key counts as a failure.
     */
    private boolean success = false;
    private JSONObject jsonValue = null;
    private String errorMessage = null;

    private String statusCode = null;
    private String statusCodeMessage = null;

    public RestResponse(JSONObject jsonValue) {
        this.jsonValue = jsonValue;
        if (jsonValue != null) {
            // isNull is true both for a missing key and for a JSON null value.
            if (!jsonValue.isNull(KEY_RESPONSE_TYPE)) {
                try {
                    // The match is case-sensitive. For example,
                    // {"responseType":"Success","statusCode":"ERROR","message":"x"} first sets
                    // true, and then the statusCode check sets false.
                    if (RESPONSE_TYPE_SUCCESS.equals(this.jsonValue.getString(KEY_RESPONSE_TYPE))) {
                        success = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A statusCode value not listed here leaves success as the responseType check set it.
            if (!jsonValue.isNull("statusCode")) {
                try {
                    String statusCodeValue = jsonValue.getString("statusCode");
                    if (RESPONSE_TYPE_OK.equals(statusCodeValue)) {
                        success = true;
                    } else if (RESPONSE_TYPE_INVALID_LOGIN.equals(statusCodeValue)) {
                        success = false;
                        statusCode = statusCodeValue;
                        // If "message" is missing, getString throws after statusCode is already
                        // set. The exception is caught, leaving success false, statusCode set and
                        // statusCodeMessage null.
                        statusCodeMessage = jsonValue.getString(KEY_MESSAGE);
                    } else if (RESPONSE_TYPE_INSUFFICIENT_PERMISSION.equals(statusCodeValue)) {
                        success = false;
                        statusCode = statusCodeValue;
                        statusCodeMessage = jsonValue.getString(KEY_MESSAGE);
                    } else if (RESPONSE_TYPE_ERROR.equals(statusCodeValue)) {
                        success = false;
                        statusCode = statusCodeValue;
                        statusCodeMessage = jsonValue.getString(KEY_MESSAGE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // If "error" is not an object, getJSONObject throws, and errorMessage stays null.
            if (!jsonValue.isNull(KEY_ERROR)) {
                JSONObject error;
                try {
                    error = jsonValue.getJSONObject(KEY_ERROR);
                    if (!error.isNull(KEY_MESSAGE)) {
                        errorMessage = error.getString(KEY_MESSAGE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a result locally. jsonValue stays null here, so getJsonValue returns null and the
     * data accessors must not be called on such an instance.
     */
    public RestResponse(boolean success, String errorMsg) {
        this.success = success;
        this.errorMessage = errorMsg;
    }

    public String getStatusCodeMessage() {
        return statusCodeMessage;
    }

    public void setStatusCodeMessage(String statusCodeMessage) {
        this.statusCodeMessage = statusCodeMessage;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public boolean isError() {
        return !success;
    }

    public JSONObject getJsonValue() {
        return jsonValue;
    }

    public JSONObject getDataJsonValue() {
        // optJSONObject returns null when "data" is missing or is not an object. For example, an
        // array "data" gives null here and must be read with getJsonArray.
        return jsonValue.optJSONObject(KEY_DATA);
    }

    /**
     * Returns the "data" field of the response as a JSON array, or null if it is not one.
     */
    public JSONArray getJsonArray() {
        return jsonValue.optJSONArray(KEY_DATA);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Reads "succeeded" (false if missing) and "message" (empty if missing) from the data object.
     * The "No data" exception is thrown inside the try and caught below, so callers always get the
     * "Unable to read" message with the original as its cause.
     */
    public SimpleResultResponse asSimpleResultResponse() throws UserMessageException {
        try {
            JSONObject simpleResponseJson = getDataJsonValue();
            if (simpleResponseJson == null) {
                throw new UserMessageException("No data returned from server.");
            }
            boolean success = simpleResponseJson.optBoolean("succeeded");
            String message = simpleResponseJson.optString("message");
            return new SimpleResultResponse(success, message);
        } catch (Exception e) {
            throw new UserMessageException("Unable to read data returned by the server.", e);
        }
    }
}
