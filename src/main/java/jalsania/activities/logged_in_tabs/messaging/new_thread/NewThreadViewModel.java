/*
 * Holds the recipients of the thread being written and creates the thread through MessagingService
 * in an AsyncTask. Recipients start as an empty SelectedRecipients and are replaced whole by
 * setSelectedRecipients; createThread takes the current value when it builds the task. On success
 * it first asks the thread list to refetch and then reports success to the caller; on failure or
 * an exception it reports failure.
 */
package jalsania.activities.logged_in_tabs.messaging.new_thread;

import jalsania.activities.logged_in_tabs.messaging.MessagingWebserviceActionListener;
import jalsania.activities.logged_in_tabs.messaging.RefetchMessageThreadsListener;
import jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients.SelectedRecipients;
import jalsania.webservice._old_services.MessagingService;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class NewThreadViewModel extends AndroidViewModel {

    /**
     * Set by NewThreadFragment and kept here so it outlives fragment recreation; when null, no
     * refetch is requested.
     */
    public RefetchMessageThreadsListener listener;
    private MutableLiveData<SelectedRecipients> selectedRecipients = new MutableLiveData<>(new SelectedRecipients());

    public NewThreadViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<SelectedRecipients> getSelectedRecipients() {
        return selectedRecipients;
    }

    public void setSelectedRecipients(SelectedRecipients recipients) {
        selectedRecipients.setValue(recipients);
    }

    public void createThread(Context context, String subject, String body, MessagingWebserviceActionListener actionListener) {
        new CreateThreadAsyncTask(context, selectedRecipients.getValue(), subject, body, actionListener).execute();
    }

    private class CreateThreadAsyncTask extends AsyncTask<Void, Void, Boolean> {
        Context context;
        SelectedRecipients recipients;
        String subject;
        String body;
        MessagingWebserviceActionListener actionListener;

        CreateThreadAsyncTask(Context context, SelectedRecipients recipients, String subject, String body, MessagingWebserviceActionListener actionListener) {
            this.context = context;
            this.recipients = recipients;
            this.subject = subject;
            this.body = body;
            this.actionListener = actionListener;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // Sends the all-recipients flag together with the group and person ids; the
                // service's boolean result becomes the task result.
                return MessagingService.createMessageThread(context, recipients.sendToAll, recipients.groupIds, recipients.personIds, subject, body);
            } catch (UserMessageException e) {
                e.printStackTrace();
                // An exception counts as a failed send, so the caller is told "Message not sent".
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                if (listener != null) {
                    // The list is refetched before the caller is told, so the thread list reloads
                    // even when the fragment closes right after.
                    listener.onRefetchMessageThreads();
                }
                actionListener.onMessagingWebserviceActionCompleted(true, "Message sent");
            } else {
                actionListener.onMessagingWebserviceActionCompleted(false, "Message not sent");
            }
        }
    }
}
