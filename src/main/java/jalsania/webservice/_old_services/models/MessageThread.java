/*
 * Gson model of one message thread's summary: subject, read status, a preview of the last message,
 * and the creator's and recipients' names. statusCode is the only field with a setter, so read
 * state is the one thing a caller can change after parsing.
 */
package jalsania.webservice._old_services.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One message thread (message/getMessages).
 */
public class MessageThread {

    @SerializedName("threadId")
    @Expose
    private Long threadId;
    @SerializedName("subject")
    @Expose
    private String subject;
    /** MessageStatuses: NEW (unread) or RED (read) */
    @SerializedName("statusCode")
    @Expose
    private String statusCode;
    @SerializedName("lastMessageBody")
    @Expose
    private String lastMessageBody;
    /**
     * A boxed Long, null when the JSON has no lastMessageDate, so sorting threads by it needs a
     * null check.
     */
    @SerializedName("lastMessageDate")
    @Expose
    private Long lastMessageDate;
    @SerializedName("lastMessageCreatorName")
    @Expose
    private String lastMessageCreatorName;
    /** the other participants' names, comma separated */
    @SerializedName("recipients")
    @Expose
    private String recipients;
    @SerializedName("createdByName")
    @Expose
    private String createdByName;

    public Long getThreadId() {
        return threadId;
    }

    public String getSubject() {
        return subject;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Changes only this object; nothing in this class sends the new status anywhere.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getLastMessageBody() {
        return lastMessageBody;
    }

    public Long getLastMessageDate() {
        return lastMessageDate;
    }

    public String getLastMessageCreatorName() {
        return lastMessageCreatorName;
    }

    public String getRecipients() {
        return recipients;
    }

    public String getCreatedByName() {
        return createdByName;
    }
}
