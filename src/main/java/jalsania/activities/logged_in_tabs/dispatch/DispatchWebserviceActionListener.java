/*
 * Callback for a finished dispatch action, with a close-fragment flag and a message.
 */
package jalsania.activities.logged_in_tabs.dispatch;

public interface DispatchWebserviceActionListener {
    void onDispatchWebserviceActionCompleted(Boolean shouldCloseFragment, String message);
}
