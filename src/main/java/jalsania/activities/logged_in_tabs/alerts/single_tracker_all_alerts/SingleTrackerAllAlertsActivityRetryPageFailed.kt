/*
 * Function object that calls failedFetch on the given SingleTrackerAllAlertsActivity when invoked.
 */
package jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts

internal class SingleTrackerAllAlertsActivityRetryPageFailed(private val activity: SingleTrackerAllAlertsActivity): () -> Unit  {
    override fun invoke() = activity.failedFetch()
}
