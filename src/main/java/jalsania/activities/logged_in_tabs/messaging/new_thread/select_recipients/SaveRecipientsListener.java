/*
 * Callback that receives the recipients chosen in the picker.
 */
package jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients;

public interface SaveRecipientsListener {
    void onSaveRecipientsListener(SelectedRecipients selectedRecipients);
}
