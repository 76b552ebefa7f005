/*
 * Gson wrapper of the thread list: a statusCode string and the data list of MessageThread
 * summaries. data stays null rather than empty when the response has none, so callers need a null
 * check before iterating.
 */
package jalsania.webservice._old_services.models.Messaging;

import jalsania.webservice._old_services.models.MessageThread;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The response of message/getMessages: {statusCode, data: [message threads]}.
 */
public class GetMessageModel {

    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("data")
    @Expose
    private ArrayList<MessageThread> data = null;

    public String getStatusCode() {
        return statusCode;
    }

    public ArrayList<MessageThread> getData() {
        return data;
    }
}
