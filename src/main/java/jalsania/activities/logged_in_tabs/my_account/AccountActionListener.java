/*
 * Callback that reports whether an account task succeeded, with a message to show.
 */
package jalsania.activities.logged_in_tabs.my_account;

public interface AccountActionListener {
    void onAccountActionCompleted(boolean success, String message);
}
