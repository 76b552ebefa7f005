/*
 * Tells the activity that a swipe refresh failed by calling its failedFetch method.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import kotlin.Unit

internal class AlertsTabActivitySwipeRefreshFailed(private val activity : AlertsTabActivity)
  : Function0<Unit> {
  
  override fun invoke() {
    activity.failedFetch()
  }
}
