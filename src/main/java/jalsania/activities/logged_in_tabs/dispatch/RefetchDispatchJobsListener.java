/*
 * Callback asking the implementer to reload the dispatch job lists.
 */
package jalsania.activities.logged_in_tabs.dispatch;

public interface RefetchDispatchJobsListener {
    void onRefetchDispatchJobs();
}
