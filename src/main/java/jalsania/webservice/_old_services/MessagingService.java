/*
 * Static calls for message threads: listing recipients and messages, reading a thread's details,
 * replying, deleting, marking read and creating a thread. Most calls build a JSONObject and post
 * it with RestClient.postJson. On success, they either map the response's JSON value to a model
 * with a fresh Gson or report only whether the call succeeded. The getters and thread actions that
 * declare UserMessageException wrap any failure in one with the generic text Error. getRecipients
 * and markMessageThreadRead print or log their errors and return null or nothing, and
 * createMessageThread returns false after a JSON error.
 */
package jalsania.webservice._old_services;

import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.Message;
import jalsania.webservice._old_services.models.MessageDetailModel;
import jalsania.webservice._old_services.models.MessageThread;
import jalsania.webservice._old_services.models.Messaging.GetMessageModel;
import jalsania.webservice._old_services.models.Messaging.MarkThreadAsDeletedModel;
import jalsania.webservice._old_services.models.Messaging.MessageDataModel;
import jalsania.webservice._old_services.models.Messaging.ReplyMessageModel;
import jalsania.webservice._old_services.util.SendRequestException;
import jalsania.webservice._old_services.util.UserMessageException;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessagingService {

    private static final String KEY_FILTER = "filter";
    private static final String KEY_LIMIT = "limit";
    private static final String KEY_THREAD_ID = "threadId";
    private static final String KEY_BODY = "body";
    private static final String KEY_SEND_TO_ALL = "sendToAll";
    private static final String KEY_MESSAGE_PERSON_IDS = "messagePersonIds";
    private static final String KEY_MESSAGE_GROUP_IDS = "messageGroupIds";
    private static final String KEY_SUBJECT = "subject";

    /**
     * Posts with a null body. Only SendRequestException is caught and printed, giving null, while
     * an unchecked error from Gson reaches the caller. A response that is not a success also gives
     * null.
     */
    public static MessageDataModel getRecipients(Context mContext) {

        try {
            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/getMessageRecipients",null);

            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), MessageDataModel.class);
            }
        } catch (SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }



    public static ArrayList<Message> getPaginatedMessages(Context mContext, int limit, String filter, boolean persistResult) throws UserMessageException {
        try {
            JSONObject data = new JSONObject();

            data.put(KEY_LIMIT, limit);
            data.put(KEY_FILTER, filter);
            data.put("descending", true);
            data.put("cutoff", System.currentTimeMillis());

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/getMessages", data);

            if (response.isSuccess()) {
                JSONArray messages = response.getJsonArray();

                if(messages == null) {
                    throw new UserMessageException("No data returned from server");
                }
            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }


    /**
     * The caller supplies the cutoff time, which is sent alongside the paging limit, filter and
     * sort order. Any exception becomes UserMessageException with the fixed text Error, and a
     * response that is not a success gives null.
     */
    public static GetMessageModel getMessages(Context mContext, long deviceUtcNow, int limit, String filter, boolean descending) throws UserMessageException {
        try {
            JSONObject data = new JSONObject();

            data.put(KEY_LIMIT, limit);
            data.put(KEY_FILTER, filter);
            data.put("descending", descending);
            data.put("cutoff", deviceUtcNow);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/getMessages", data);

            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), GetMessageModel.class);
            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }


    public static MessageDetailModel getMessageDetail(Context mContext, int limt , String filter , long id , long now , boolean descending) throws UserMessageException {
        try {
            JSONObject data = new JSONObject();

            data.put(KEY_LIMIT, limt);
            data.put(KEY_FILTER , filter);
            data.put("descending",descending);
            data.put("cutoff",now);
            // The single thread id goes under the plural key threadIds as a plain number, not an
            // array.
            data.put("threadIds",id);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/getMessageDetails", data);

            if (response.isSuccess()) {

                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), MessageDetailModel.class);

            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }

    /**
     * Identifies the thread only by threadId and follows the same outcome rules as getMessages.
     */
    public static MarkThreadAsDeletedModel markThreadAsDeleted(Context mContext, long id) throws UserMessageException {


        try {
            JSONObject data = new JSONObject();

            data.put(KEY_THREAD_ID, id);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/markMessageThreadDeleted", data);

            if (response.isSuccess()) {

                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), MarkThreadAsDeletedModel.class);

            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;

    }

    public static ReplyMessageModel replyMessage(Context mContext, long id , String message) throws UserMessageException {

        try {
            JSONObject data = new JSONObject();

            data.put(KEY_THREAD_ID, id);
            // The reply text goes under messageBody, not under the body key that
            // createMessageThread uses.
            data.put("messageBody" , message);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/saveMessageReply", data);

            if (response.isSuccess()) {

                Gson gson = new GsonBuilder().create();

                return gson.fromJson(response.getJsonValue().toString(), ReplyMessageModel.class);

            }
        } catch (Exception e) {
            throw new UserMessageException("Error");
        }

        return null;
    }


    /**
     * The response is ignored, and JSON or send failures are only logged. A null messageThread
     * raises NullPointerException, which is not caught. This path sits under lxdispatch, unlike
     * the other message endpoints here.
     */
    public static void markMessageThreadRead(Context mContext, MessageThread messageThread) {
        try {
            JSONObject data = new JSONObject();

            data.put(KEY_THREAD_ID, messageThread.getThreadId());

            RestClient.postJson(mContext, "/ibis/rest/lxdispatch/messaging/markThreadRead", data);
        } catch (JSONException | SendRequestException e) {
            Log.e("MESSAGING_SERVICE", e.getMessage(), e);
        }
    }

    /**
     * toString becomes the subject and toastMsg the body. When sendToAll is true, no id lists are
     * sent even if given. Otherwise each list is added only when non-null, so two null lists send
     * sendToAll false with no recipients. Returns whether the response reports success.
     */
    public static boolean createMessageThread(Context mContext, boolean sendToAll, ArrayList<Long> pickedGroup, ArrayList<Long> mSelectedRadios, String toString, String toastMsg) throws UserMessageException {
        try {
            JSONObject data = new JSONObject();

            data.put(KEY_SUBJECT, toString);
            data.put(KEY_BODY, toastMsg);
            if(sendToAll) {
                data.put(KEY_SEND_TO_ALL, true);
            } else {
                data.put(KEY_SEND_TO_ALL, false);

                if(mSelectedRadios != null){
                    data.put(KEY_MESSAGE_PERSON_IDS, new JSONArray(mSelectedRadios));
                }

                if(pickedGroup != null) {
                    data.put(KEY_MESSAGE_GROUP_IDS, new JSONArray(pickedGroup));
                }
            }


            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/message/createMessage", data);

            return response.isSuccess();

        } catch (SendRequestException e) {
            throw new UserMessageException("Error", e);
        } catch (JSONException e) {
            Log.e("MESSAGING_SERVICE", e.getMessage(), e);
        }

        return false;
    }

}
