/*
 * Forwards the canLoadMore flag from a finished filter refresh to the activity's endless scroll
 * listener.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import kotlin.Unit

internal class AlertsTabActivityFilterRefreshDone(private val activity : AlertsTabActivity)
  : Function1<Boolean, Unit> {
  
  override fun invoke(canLoadMore: Boolean) {
    activity.endlessScrollListener.setCanLoadMore(canLoadMore)
  }
}
