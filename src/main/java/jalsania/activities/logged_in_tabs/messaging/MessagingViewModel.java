/*
 * Loads the user's message threads in an AsyncTask and pushes them into the adapter the activity
 * stored here, while isRefreshing shows whether a load is running. A load may also carry a
 * listener and a thread id; then the matching thread in the result is opened once the list has
 * been updated. Each call starts its own task.
 */
package jalsania.activities.logged_in_tabs.messaging;

import jalsania.webservice._old_services.MessagingService;
import jalsania.webservice._old_services.models.MessageThread;
import jalsania.webservice._old_services.models.Messaging.GetMessageModel;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

public class MessagingViewModel extends AndroidViewModel {

    /** how many of the latest threads the list shows */
    private static final int THREAD_LIMIT = 100;
    /** no filter: read and unread threads */
    private static final String THREAD_FILTER = "";

    /**
     * Set by the activity before it starts any fetch; onPostExecute calls update on it.
     */
    public MessageThreadAdapter threadAdapter;
    private MutableLiveData<Boolean> isRefreshing = new MutableLiveData<>(false);

    public MessagingViewModel(Application application) {
        super(application);
    }

    public LiveData<Boolean> getIsRefreshing() {
        return isRefreshing;
    }

    public void fetchMessageThreads(Context context) {
        new FetchMessageThreadsAsyncTask(context, null, null).execute();
    }

    /**
     * Refetches the threads and opens the one a push notification names.
     */
    public void fetchMessageThreadsFromNotification(Context context, MessageThreadSelectionListener listener, Long threadId) {
        new FetchMessageThreadsAsyncTask(context, listener, threadId).execute();
    }

    private class FetchMessageThreadsAsyncTask extends AsyncTask<Void, Void, List<MessageThread>> {
        Context context;
        MessageThreadSelectionListener listener;
        Long threadId;

        FetchMessageThreadsAsyncTask(Context context, MessageThreadSelectionListener listener, Long threadId) {
            this.context = context;
            this.listener = listener;
            this.threadId = threadId;
            // Set in the constructor because the task is created on the main thread, where
            // setValue is allowed; the spinner turns on before the request goes out.
            isRefreshing.setValue(true);
        }

        @Override
        protected List<MessageThread> doInBackground(Void... voids) {
            try {
                // Requests at most THREAD_LIMIT (100) threads as of the current time, with the
                // empty filter.
                GetMessageModel messages = MessagingService.getMessages(context, System.currentTimeMillis(), THREAD_LIMIT, THREAD_FILTER, true);
                if (messages != null) {
                    return messages.getData();
                }
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            // A null response and a UserMessageException both end here as null, which
            // onPostExecute treats as nothing to show.
            return null;
        }

        @Override
        protected void onPostExecute(List<MessageThread> messageThreads) {
            // Cleared before the null check, so the spinner stops even when the fetch failed.
            isRefreshing.setValue(false);
            if (messageThreads == null) {
                return;
            }
            threadAdapter.update(messageThreads);
            // For a plain fetch the listener is null and this search is skipped.
            if (listener != null) {
                for (MessageThread thread : messageThreads) {
                    // Compares with equals against the boxed threadId; only the first matching
                    // thread is opened, and none is opened if the thread is not among those
                    // fetched.
                    if (thread.getThreadId().equals(threadId)) {
                        listener.onMessageThreadSelected(thread);
                        break;
                    }
                }
            }
        }
    }
}
