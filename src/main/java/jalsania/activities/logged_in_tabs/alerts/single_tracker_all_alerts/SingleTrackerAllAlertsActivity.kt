/*
 * Lists the alerts of one tracker, which arrives as a parcelable intent extra, in a paged
 * RecyclerView whose adapter is stored on AlertsPaginatedViewModel. Pages are requested by the
 * tracker's driverId from three places: the endless scroll listener, the adapter's second
 * callback, and a full refresh triggered by swipe-to-refresh or by a change in the observed preset
 * filter. Each fetch reports whether more pages can load, and that result is forwarded to the
 * scroll listener. Two quick-filter buttons open overlay fragments, and the observed preset filter
 * drives the button labels, their coloring and refreshes.
 */
package jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts

import jalsania.activities.global_filter._filter.FilterFragment
import jalsania.activities.global_filter._filter.FilterOption
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel
import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsPaginatedAdapter
import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsPaginatedViewModel
import jalsania.activities.logged_in_tabs.alerts.single_alert.SingleAlertMapActivity
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail.TrackerDetailFragment
import jalsania.database.entities.global_filter_preset.fields.AlertType
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions
import jalsania.database.entities.trackers.Tracker
import jalsania.repositories.LinxupRepo
import jalsania.util.EndlessScrollListener
import jalsania.util.QuickFilterUtil

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evneza.R
import com.evneza.databinding.SingleTrackerAllAlertsLayoutBinding

class SingleTrackerAllAlertsActivity : AppCompatActivity() {
    /**
     * Created lazily and scoped to this activity, so the same instance, including the adapter
     * assigned in onCreate, is returned after a configuration change.
     */
    private val alertsViewModel: AlertsPaginatedViewModel by lazy {
        ViewModelProviders.of(this).get(AlertsPaginatedViewModel::class.java)
    }
    /**
     * Nullable and assigned in onCreate, so later uses go through safe calls.
     */
    var globalFilterViewModel: GlobalFilterViewModel? = null
    private val selectedTrackerViewModel: SelectedTrackerViewModel by lazy {
        ViewModelProviders.of(this).get(SelectedTrackerViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val tracker: Tracker? = intent.getParcelableExtra(TrackerDetailFragment.SELECTED_TRACKER_KEY)
        // When the extra is missing, the tracker already held by the view model is kept. Every
        // fetch below reads its driverId.
        if(tracker != null) {
            selectedTrackerViewModel.tracker = tracker
        }
        val binding = SingleTrackerAllAlertsLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel::class.java)

        val activity = this

        binding.toolbar.setNavigationOnClickListener { finish() }

        val linearLayoutManager = LinearLayoutManager(activity)
        binding.alertsRecyclerView.layoutManager = linearLayoutManager
        val dividerItemDecoration = DividerItemDecoration(activity, linearLayoutManager.orientation)
        // The divider is drawn from a color resource rather than a shaped drawable.
        dividerItemDecoration.setDrawable(resources.getDrawable(R.color.divider, null))

        binding.alertsRecyclerView.addItemDecoration(dividerItemDecoration)

        // The listener is given the layout manager and 0. The lambda receives allowFetchingMore,
        // and the fetch hands its canLoadMore result to it. A failed fetch only shows the toast.
        val endlessScrollListener = EndlessScrollListener(linearLayoutManager, 0) { allowFetchingMore ->
            alertsViewModel.fetchPageOfAlertsForSingleTracker(
                selectedTrackerViewModel.tracker.driverId,
                { canLoadMore -> allowFetchingMore(canLoadMore) },
                { failedFetch() }
            )
        }
        binding.alertsRecyclerView.addOnScrollListener(endlessScrollListener)

        binding.swipeRefreshAlerts.setOnRefreshListener {
            // The spinner is cleared at once instead of when the refresh finishes, because the
            // refresh callbacks only update the scroll listener.
            binding.swipeRefreshAlerts.isRefreshing = false
            alertsViewModel.refreshForSingleTracker(selectedTrackerViewModel.tracker.driverId, { endlessScrollListener.setCanLoadMore(it) },  { failedFetch() })
        }

        // The first callback opens the map screen for the tapped alert. The second ignores its
        // view and requests another page, sending failures to
        // SingleTrackerAllAlertsActivityRetryPageFailed instead of the toast.
        alertsViewModel.adapter = AlertsPaginatedAdapter(
            { selectedAlert ->
                val intent = Intent(activity, SingleAlertMapActivity::class.java)
                // The alert is cast to Parcelable to pick that putExtra overload. The key is a
                // string literal, unlike the constant used for the tracker.
                intent.putExtra("SELECTED_ALERT_KEY", selectedAlert as Parcelable)
                startActivity(intent)
            },
            { view ->
                alertsViewModel.fetchPageOfAlertsForSingleTracker(
                    selectedTrackerViewModel.tracker.driverId,
                    { canLoadMore -> endlessScrollListener.setCanLoadMore(canLoadMore) },
                    SingleTrackerAllAlertsActivityRetryPageFailed(activity)
                )
            }
        )
        binding.alertsRecyclerView.adapter = alertsViewModel.adapter


        binding.dateRangeQuickFilterButton.setOnClickListener {
            val buyLoadFragment = DateListViewFragment.newInstance()
            // The fragment is added over android.R.id.content with a back-stack entry, so Back
            // removes it and shows the list again.
            supportFragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .add(android.R.id.content, buyLoadFragment)
                .addToBackStack(null).commit()
        }

        binding.alertQuickFilterButton.setOnClickListener {
            LinxupRepo.getInstance(application).getSelectedFilterNoLiveData { alertsPreset ->
                val selectedOptions = ArrayList<FilterOption>(alertsPreset.alertTypeFilter.getAlertTypeSelectedOptions())
                val allOptions = alertsPreset.alertTypeFilter.getAlertTypeOptions()

                // On confirm, the chosen options are cast to List<AlertType> before being handed
                // to the global filter view model.
                val alertsFilterFragment = FilterFragment("Alert Types", selectedOptions, allOptions) { selectedNewAlerts ->
                    globalFilterViewModel?.updateAlertsSelectedOptions(selectedNewAlerts as List<AlertType>)
                }

                supportFragmentManager.beginTransaction()
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, alertsFilterFragment)
                    .addToBackStack(null)
                    .commit()
            }
        }

        // LiveData hands an active observer its latest value, so this block also runs when the
        // screen first starts, not only on later changes.
        globalFilterViewModel?.currentlySelectedPresetFilter?.observe(activity, Observer { selectedPresetFilter ->
            if (selectedPresetFilter != null) {
                val startDate = selectedPresetFilter.dateFilter.startDateMillis
                val finishDate = selectedPresetFilter.dateFilter.endDateMillis

                val quickFilterSelectedDate: String = selectedPresetFilter.dateFilter.getQuickFilterTitle()

                // This flag and isAll only decide how colorQuickFilter styles each button. They
                // compare against Last_30_Days and the title "All".
                val lastThirtyDays = selectedPresetFilter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days
                binding.dateQuickFilterSelectedDate.text = quickFilterSelectedDate

                val alertTypeTitle = selectedPresetFilter.alertTypeFilter.getQuickFilterTitle()
                val isAll = alertTypeTitle == "All"

                binding.alertQuickFilterSelectedValue.text = alertTypeTitle

                QuickFilterUtil.colorQuickFilter(activity, lastThirtyDays, binding.dateRangeQuickFilterBackgroundView, binding.dateRangeQuickFilterIcon, binding.dateQuickFilterSelectedDate, binding.dateRangeQuickFilterTitle)
                QuickFilterUtil.colorQuickFilter(activity, isAll, binding.alertQuickFilterBackgroundView, binding.alertQuickFilterIcon, binding.alertQuickFilterSelectedValue, binding.alertQuickFilterTitle)

                // The refresh runs only when both bounds are non-zero. For example, with
                // startDateMillis 0 the labels and colors still update, but the list is not
                // reloaded.
                if(startDate != 0L && finishDate != 0L) {
                    //Force refresh
                    alertsViewModel.refreshForSingleTracker(selectedTrackerViewModel.tracker.driverId, { endlessScrollListener.setCanLoadMore(it) },  { failedFetch() })
                }
            }
        })
    }

    /**
     * Internal so the fetch failure callbacks above share one handler.
     */
    internal fun failedFetch() {
        Toast.makeText(this, "Failed fetch", Toast.LENGTH_SHORT).show()
    }
}
