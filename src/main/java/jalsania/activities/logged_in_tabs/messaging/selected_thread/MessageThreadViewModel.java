/*
 * Holds the open thread and runs its network work on AsyncTasks: fetching its messages, marking it
 * read, replying and deleting. Fetched messages are published through the messages LiveData, which
 * the fragment observes. Reply and delete report back through a MessagingWebserviceActionListener,
 * giving whether to close the screen and an optional message. setMessageThread must be called
 * before any action method, since each one reads the thread's id or status. A successful reply
 * triggers a fresh fetch, so the new message appears in the list.
 */
package jalsania.activities.logged_in_tabs.messaging.selected_thread;

import jalsania.activities.logged_in_tabs.messaging.MessagingWebserviceActionListener;
import jalsania.activities.logged_in_tabs.messaging.RefetchMessageThreadsListener;
import jalsania.webservice._old_services.MessagingService;
import jalsania.webservice._old_services.models.Message;
import jalsania.webservice._old_services.models.MessageDetailModel;
import jalsania.webservice._old_services.models.MessageThread;
import jalsania.webservice._old_services.models.Messaging.MarkThreadAsDeletedModel;
import jalsania.webservice._old_services.models.Messaging.ReplyMessageModel;
import jalsania.webservice._old_services.util.MessageStatuses;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageThreadViewModel extends AndroidViewModel {

    /** how many of the thread's latest messages are shown */
    private static final int MESSAGE_LIMIT = 100;
    private static final String MESSAGE_FILTER = "";

    private MessageThread messageThread;
    /**
     * Stays unset until the first successful fetch; a failed fetch never clears it, so the last
     * good list stays on screen.
     */
    private MutableLiveData<List<Message>> messages = new MutableLiveData<>();
    /**
     * Kept here so a fragment rebuilt without arguments still reaches the listener set when it was
     * first created.
     */
    public RefetchMessageThreadsListener listener;

    public MessageThreadViewModel(@NonNull Application application) {
        super(application);
    }

    public MessageThread getMessageThread() {
        return messageThread;
    }

    public void setMessageThread(MessageThread messageThread) {
        this.messageThread = messageThread;
    }

    public LiveData<List<Message>> getMessages() {
        return messages;
    }

    /**
     * Reads the thread id at call time, so a thread must already be set.
     */
    public void fetchMessages(Context context) {
        new FetchMessagesAsyncTask(context, messageThread.getThreadId()).execute();
    }

    /**
     * Opening a thread marks it read.
     */
    public void markThreadRead(Context context) {
        // A thread already marked read sends no request; the read status is set only when the
        // request task finishes.
        if (MessageStatuses.MESSAGE_STATUS_READ.equals(messageThread.getStatusCode())) {
            return;
        }
        new MarkThreadReadAsyncTask(context, messageThread).execute();
    }

    public void replyToThread(Context context, String message, MessagingWebserviceActionListener actionListener) {
        // The text is sent as given; the fragment trims it and rejects empty text before calling.
        new ReplyAsyncTask(context, messageThread.getThreadId(), message, actionListener).execute();
    }

    public void deleteThread(Context context, MessagingWebserviceActionListener actionListener) {
        new DeleteThreadAsyncTask(context, messageThread.getThreadId(), actionListener).execute();
    }

    /**
     * An inner class, so onPostExecute can write the view model's messages.
     */
    private class FetchMessagesAsyncTask extends AsyncTask<Void, Void, List<Message>> {
        Context context;
        long threadId;

        FetchMessagesAsyncTask(Context context, long threadId) {
            this.context = context;
            this.threadId = threadId;
        }

        @Override
        protected List<Message> doInBackground(Void... voids) {
            try {
                // A UserMessageException, a null response or null data all end as a null result,
                // which onPostExecute ignores.
                MessageDetailModel detail = MessagingService.getMessageDetail(context, MESSAGE_LIMIT, MESSAGE_FILTER, threadId, System.currentTimeMillis(), true);
                if (detail != null && detail.getData() != null) {
                    // newest first from the server, shown oldest first
                    List<Message> threadMessages = new ArrayList<>(detail.getData());
                    Collections.reverse(threadMessages);
                    return threadMessages;
                }
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<Message> threadMessages) {
            if (threadMessages != null) {
                messages.setValue(threadMessages);
            }
        }
    }

    /**
     * onPostExecute sets the status on the same MessageThread object the view model holds, so a
     * later markThreadRead returns early.
     */
    private static class MarkThreadReadAsyncTask extends AsyncTask<Void, Void, Void> {
        Context context;
        MessageThread thread;

        MarkThreadReadAsyncTask(Context context, MessageThread thread) {
            this.context = context;
            this.thread = thread;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MessagingService.markMessageThreadRead(context, thread);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            thread.setStatusCode(MessageStatuses.MESSAGE_STATUS_READ);
        }
    }

    private class ReplyAsyncTask extends AsyncTask<Void, Void, Boolean> {
        Context context;
        long threadId;
        String message;
        MessagingWebserviceActionListener actionListener;

        ReplyAsyncTask(Context context, long threadId, String message, MessagingWebserviceActionListener actionListener) {
            this.context = context;
            this.threadId = threadId;
            this.message = message;
            this.actionListener = actionListener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                ReplyMessageModel reply = MessagingService.replyMessage(context, threadId, message);
                // Any non-null response counts as sent; an exception or a null response counts as
                // failure.
                return reply != null;
            } catch (UserMessageException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // On success the thread is refetched and (false, null) is reported, meaning stay open
            // and clear the field. On failure (false, "Message not sent") keeps both the screen
            // and the typed text.
            if (success) {
                fetchMessages(context);
                actionListener.onMessagingWebserviceActionCompleted(false, null);
            } else {
                actionListener.onMessagingWebserviceActionCompleted(false, "Message not sent");
            }
        }
    }

    private class DeleteThreadAsyncTask extends AsyncTask<Void, Void, Boolean> {
        Context context;
        long threadId;
        MessagingWebserviceActionListener actionListener;

        DeleteThreadAsyncTask(Context context, long threadId, MessagingWebserviceActionListener actionListener) {
            this.context = context;
            this.threadId = threadId;
            this.actionListener = actionListener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                MarkThreadAsDeletedModel deleted = MessagingService.markThreadAsDeleted(context, threadId);
                // Uses the same rule as replies: a non-null response is success.
                return deleted != null;
            } catch (UserMessageException e) {
                e.printStackTrace();
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                // The shared thread object is marked deleted before the callback closes the
                // fragment.
                messageThread.setStatusCode(MessageStatuses.MESSAGE_STATUS_DELETED);
                actionListener.onMessagingWebserviceActionCompleted(true, "Thread deleted");
            } else {
                actionListener.onMessagingWebserviceActionCompleted(false, "Thread not deleted");
            }
        }
    }
}
