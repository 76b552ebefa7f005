/*
 * Gson wrapper of a thread's details: a statusCode string and the data list of Message objects.
 * data stays null rather than empty when the JSON has none, so callers must check it before
 * iterating.
 */
package jalsania.webservice._old_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response of message/getMessageDetails: {statusCode, data: [the thread's messages]}.
 */
public class MessageDetailModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("data")
    @Expose
    private ArrayList<Message> data = null;

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<Message> getData() {
        return data;
    }
}
