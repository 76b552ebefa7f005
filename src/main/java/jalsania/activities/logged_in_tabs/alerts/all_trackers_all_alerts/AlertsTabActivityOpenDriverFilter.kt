/*
 * Shows the driver filter list over the activity's content with an open transition. A back stack
 * entry lets Back dismiss it.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import jalsania.activities.global_filter.driver_selection_fragment.DriverFilterListViewFragment
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset

import androidx.fragment.app.FragmentTransaction

import kotlin.Unit

internal class AlertsTabActivityOpenDriverFilter(private val activity : AlertsTabActivity)
  : Function1<GlobalFilterPreset?, Unit> {
  
  /**
   * The preset is never read, so any preset, including null, produces the same new driver
   * fragment.
   */
  override fun invoke(globalFilterPreset: GlobalFilterPreset?) {
    val alertDriverFilterFragment = DriverFilterListViewFragment.newInstance()
  
    activity.supportFragmentManager.beginTransaction().apply {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
      add(android.R.id.content, alertDriverFilterFragment)
      addToBackStack(null)
    }.commit()
  }
}
