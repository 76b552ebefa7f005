/*
 * Gson model of one message in a thread, read-only after parsing: each field is filled by its JSON
 * name and has only a getter. Every field is boxed, so any the JSON leaves out reads as null.
 */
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
    @SerializedName("threadId")
    @Expose
    private Long threadId;
    @SerializedName("body")
    @Expose
    private String body;
    /**
     * The unit of this number is not fixed here, and it is null when absent, so unboxing it needs
     * a check.
     */
    @SerializedName("createdDate")
    @Expose
    private Long createdDate;
    @SerializedName("createdByPersonId")
    @Expose
    private Long createdByPersonId;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;

    public Long getMessageId() {
        return messageId;
    }

    public Long getThreadId() {
        return threadId;
    }

    public String getBody() {
        return body;
    }

    public Long getCreatedDate() {
        return createdDate;
    }

    public Long getCreatedByPersonId() {
        return createdByPersonId;
    }

    public String getCreatedByName() {
        return createdByName;
    }
}
