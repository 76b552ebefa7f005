package jalsania.activities.logged_in_tabs.messaging;

import jalsania.webservice._old_services.models.MessageThread;

/**
 * Callback through which the thread list reports the thread the user tapped.
 */
public interface MessageThreadSelectionListener {
    void onMessageThreadSelected(MessageThread messageThread);
}
