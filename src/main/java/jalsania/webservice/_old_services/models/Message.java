package jalsania.webservice._old_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message of a message thread (message/getMessageDetails).
 */
public class Message {

    @SerializedName("messageId")
    @Expose
    private Long messageId;

    public Long getMessageId() {
        return messageId;
    }
}
