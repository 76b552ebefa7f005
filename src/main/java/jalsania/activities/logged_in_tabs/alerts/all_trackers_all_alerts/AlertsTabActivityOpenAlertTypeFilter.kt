/*
 * Shows the alert type filter screen for a preset, starting a new transaction from the activity's
 * fragment manager. The chosen alert types are sent back to the activity's global filter view
 * model.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import jalsania.activities.global_filter._filter.FilterFragment
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset
import jalsania.database.entities.global_filter_preset.fields.AlertType

import androidx.fragment.app.FragmentTransaction

import java.util.ArrayList

import kotlin.Unit

internal class AlertsTabActivityOpenAlertTypeFilter(private val activity : AlertsTabActivity)
  : Function1<GlobalFilterPreset, Unit> {
  
  override fun invoke(globalFilterPreset: GlobalFilterPreset) {
    val alertFilterFragment = FilterFragment("Alert Types",
        ArrayList(globalFilterPreset.alertTypeFilter.alertTypeSelectedOptions),
        globalFilterPreset.alertTypeFilter.alertTypeOptions,
        { alertFilterTypeSelectedOptions ->
          activity.globalFilterViewModel.updateAlertsSelectedOptions(alertFilterTypeSelectedOptions as List<AlertType>)
        }
    )
  
    // Each call begins its own transaction, so this can be invoked any number of times.
    activity.supportFragmentManager.beginTransaction().apply {
      setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
      // Adding to android.R.id.content, rather than replacing, lays the filter over the activity's
      // content and keeps the fragments beneath it.
      add(android.R.id.content, alertFilterFragment)
      addToBackStack(null)
    }.commit()
  }
}
