/*
 * Gson model that keeps only the statusCode string of a thread delete response, null when the JSON
 * lacks it.
 */
package jalsania.webservice._old_services.models.Messaging;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The response of message/markMessageThreadDeleted.
 */
public class MarkThreadAsDeletedModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;

    public String getStatusCode() {
        return statusCode;
    }
}
