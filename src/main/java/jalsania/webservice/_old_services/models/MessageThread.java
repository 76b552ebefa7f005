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

    public Long getThreadId() {
        return threadId;
    }
}
