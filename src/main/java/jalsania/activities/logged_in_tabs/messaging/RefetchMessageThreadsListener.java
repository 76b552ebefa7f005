package jalsania.activities.logged_in_tabs.messaging;

/**
 * Asks the owner of the thread list to load the threads again.
 */
public interface RefetchMessageThreadsListener {
    void onRefetchMessageThreads();
}
