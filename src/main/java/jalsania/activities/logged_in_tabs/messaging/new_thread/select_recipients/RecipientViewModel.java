/*
 * Loads the people and groups a new thread can go to and turns the checked ones into a
 * SelectedRecipients. fetchRecipients fetches both lists from the messaging service on a
 * background task. The results become id and name options, with persons going to one adapter and
 * groups to the other. collectSelection later reads the checked ids and names back out of both
 * adapters. The adapters are created with the view model, so their options outlive a recreated
 * screen.
 */
package jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients;

import jalsania.webservice._old_services.MessagingService;
import jalsania.webservice._old_services.models.Messaging.MessageDataModel;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class RecipientViewModel extends AndroidViewModel {
    public RecipientAdapter personAdapter = new RecipientAdapter();
    public RecipientAdapter groupAdapter = new RecipientAdapter();
    public SaveRecipientsListener listener;
    public SelectedRecipients selectedRecipients;

    public RecipientViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each call starts a new task, and each task that finishes with data passes fresh option lists
     * to both adapters.
     */
    public void fetchRecipients(Context context) {
        new FetchRecipientsAsyncTask(context).execute();
    }

    /**
     * With sendToAll set, the id and name lists stay empty and only the flag marks the result as
     * non-empty. Names keep persons before groups, so persons [P] and groups [G] describe as "P,
     * G".
     */
    public SelectedRecipients collectSelection(boolean sendToAll) {
        SelectedRecipients recipients = new SelectedRecipients();
        recipients.sendToAll = sendToAll;
        if (!sendToAll) {
            recipients.personIds = personAdapter.getSelectedIds();
            recipients.groupIds = groupAdapter.getSelectedIds();
            recipients.names.addAll(personAdapter.getSelectedNames());
            recipients.names.addAll(groupAdapter.getSelectedNames());
        }
        return recipients;
    }

    private class FetchRecipientsAsyncTask extends AsyncTask<Void, Void, MessageDataModel.Data> {
        Context context;

        FetchRecipientsAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected MessageDataModel.Data doInBackground(Void... voids) {
            // Runs off the main thread; a null response becomes a null result, which onPostExecute
            // ignores, leaving the adapters' options as they were.
            MessageDataModel recipients = MessagingService.getRecipients(context);
            return recipients == null ? null : recipients.getData();
        }

        @Override
        protected void onPostExecute(MessageDataModel.Data data) {
            if (data == null) {
                return;
            }
            // A missing person or group list becomes an empty option list, so each adapter is
            // still handed a list.
            List<RecipientAdapter.RecipientOption> persons = new ArrayList<>();
            if (data.getPersons() != null) {
                for (MessageDataModel.Person person : data.getPersons()) {
                    persons.add(new RecipientAdapter.RecipientOption(person.getPersonId(), person.getName()));
                }
            }
            List<RecipientAdapter.RecipientOption> groups = new ArrayList<>();
            if (data.getGroups() != null) {
                for (MessageDataModel.Group group : data.getGroups()) {
                    groups.add(new RecipientAdapter.RecipientOption(group.getGroupId(), group.getGroupName()));
                }
            }
            personAdapter.setAllOptions(persons);
            groupAdapter.setAllOptions(groups);
        }
    }
}
