package jalsania.activities.logged_in_tabs.messaging;

/**
 * Reports a finished messaging request: the text to show and whether to close.
 */
public interface MessagingWebserviceActionListener {
    void onMessagingWebserviceActionCompleted(Boolean shouldCloseFragment, String message);
}
