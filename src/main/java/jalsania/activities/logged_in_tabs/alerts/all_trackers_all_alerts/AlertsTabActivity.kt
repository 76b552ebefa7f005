/*
 * Shows a paged, filterable list of alerts in a RecyclerView, with quick-filter buttons and a
 * global filter panel that open full-screen filter fragments over the activity's content. Choices
 * made in those fragments come back through the listener interfaces and are pushed into a shared
 * GlobalFilterViewModel. An observer on that view model's current preset redraws the quick-filter
 * bar and refreshes the list through AlertsPaginatedViewModel. Paging is driven by an endless
 * scroll listener and a retry action in the adapter, and swipe-to-refresh reloads the list. An
 * alert tapped in the list, or named by an id in the launching intent, opens in
 * SingleAlertMapActivity.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import jalsania.activities.GoogleMapTabActivity
import jalsania.activities.global_filter.GlobalFilterFragment
import jalsania.activities.global_filter.GlobalFilterUtil.GLOBAL_FILTERS
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment
import jalsania.activities.global_filter.view_model.GlobalFilterRow
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel
import jalsania.activities.logged_in_tabs.alerts.single_alert.SingleAlertMapActivity
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset
import jalsania.database.entities.global_filter_preset.fields.AlertType
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions
import jalsania.repositories.LinxupRepo
import jalsania.util.EndlessScrollListener
import jalsania.util.QuickFilterUtil
import jalsania.webservice.authorized.alerts.Alert

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evneza.R

import java.util.ArrayList

/**
 * Implements five fragment callback interfaces; fragments built with newInstance(this) get this
 * activity as their listener, while those built with newInstance() are given none here.
 */
class AlertsTabActivity : GoogleMapTabActivity(), GlobalFilterFragment.OnListFragmentInteractionListener,
    PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener,
    TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener {

    /**
     * Obtained lazily from the activity-scoped provider, so the same instance survives
     * configuration changes and is shared by the scroll, refresh and retry callbacks set up in
     * onCreate.
     */
    private val alertsViewModel: AlertsPaginatedViewModel by lazy {
        ViewModelProviders.of(this).get(AlertsPaginatedViewModel::class.java)
    }

    override fun contentViewLayoutResourceId(): Int = R.layout.activity_alerts_tab
    override fun navigationMenuItemId(): Int = R.id.tab_alerts

    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var endlessScrollListener: EndlessScrollListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The field comes from the parent class and must be assigned here, before the preset
        // observer near the end of onCreate registers on it.
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel::class.java)

        val linearLayoutManager = LinearLayoutManager(this)
        alertsTabBinding.alertsRecyclerView.layoutManager = linearLayoutManager

        //building the divider line that separates alerts list items
        val itemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // The color resource is loaded as a drawable so the divider takes that color; the null
        // theme argument means no theme attributes are resolved.
        itemDecoration.setDrawable(this.resources.getDrawable(R.color.divider, null))
        alertsTabBinding.alertsRecyclerView.addItemDecoration(itemDecoration)

        //Endless Scroll Listener for this Recycler View (if we wanted multiple RecyclerViews, we'd need individual Scroll Listeners because each would have its own "isScrolling" boolean)
        endlessScrollListener = EndlessScrollListener(linearLayoutManager, 0,
            fetchMore = { allowFetchingMore: (Boolean) -> Unit ->
                alertsViewModel.fetchPageOfAlertsWithSelectedFilter(
                    doneFetching = { allowFetchingMore(it) },
                    failedFetch = { failedFetch() }
                )
            })
        // The listener calls fetchMore with a callback, and the next page is requested with the
        // current filter. That callback gets the flag the view model passes to doneFetching, so
        // the view model decides whether more pages may be fetched. A failed page shows a toast
        // via failedFetch.
        alertsTabBinding.alertsRecyclerView.addOnScrollListener(endlessScrollListener)

        alertsTabBinding.swipeRefreshAlerts.setOnRefreshListener {
            // The spinner is cleared at once rather than when the reload ends, so hiding it does
            // not wait on the network. The done and failed callback objects each hold a reference
            // to this activity.
            alertsTabBinding.swipeRefreshAlerts.isRefreshing = false
            alertsViewModel.refresh(
                doneFetching = AlertsTabActivitySwipeRefreshDone(this@AlertsTabActivity),
                failedFetch = AlertsTabActivitySwipeRefreshFailed(this@AlertsTabActivity)
            )
        }

        // The first lambda opens the tapped alert in its own map screen, passing the Alert object
        // as an intent extra, so Alert has to be Parcelable or Serializable. The click listener is
        // the adapter's retry action and requests the next page with its own callback objects,
        // separate from the scroll listener's.
        val alertsPaginatedAdapter =
            AlertsPaginatedAdapter(
                    onItemSelectedListener = { selectedAlert: Alert ->
                        //Show alert details.
                        val intent = Intent(this@AlertsTabActivity, SingleAlertMapActivity::class.java)
                        intent.putExtra("SELECTED_ALERT_KEY", selectedAlert)
                        startActivity(intent)
                    },
                    View.OnClickListener {
                        alertsViewModel.fetchPageOfAlertsWithSelectedFilter(
                            AlertsTabActivityRetryPageDone(this@AlertsTabActivity),
                            AlertsTabActivityRetryPageFailed(this@AlertsTabActivity)
                        )
                    }
                )

        // The adapter is stored on the view model first and the RecyclerView then reads it back,
        // so both refer to one adapter instance.
        alertsViewModel.adapter = alertsPaginatedAdapter
        alertsTabBinding.alertsRecyclerView.adapter = alertsViewModel.adapter

        //global filter
        alertsTabBinding.globalFilterButton.setOnClickListener {
            val newTrackerFragment = GlobalFilterFragment.newInstance(this)
            val mTrackerSelectionFragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
            mTrackerSelectionFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Each filter button adds a full-screen fragment on top of android.R.id.content
            // instead of replacing it. The transaction goes on the back stack, so the back button
            // removes the fragment and shows the list again.
            mTrackerSelectionFragmentTransaction.add(android.R.id.content, newTrackerFragment).addToBackStack(null).commit()
        }

        //group quick filter
        alertsTabBinding.groupQuickFilterButton.setOnClickListener {
            val newGroupFragment = GroupFilterListViewFragment.newInstance()
            val mGroupFilterFragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
            mGroupFilterFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            mGroupFilterFragmentTransaction.add(android.R.id.content, newGroupFragment).addToBackStack(null).commit()
        }

        //date range quick filter
        alertsTabBinding.dateRangeQuickFilterButton.setOnClickListener {
            val newDateFilterFragment = DateListViewFragment.newInstance()
            val mDateFilterFragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
            mDateFilterFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            mDateFilterFragmentTransaction.add(android.R.id.content, newDateFilterFragment).addToBackStack(null).commit()
        }

        //Tracker quick filter
        alertsTabBinding.trackerQuickFilterButton.setOnClickListener {
            val newTrackerFragment = TrackerFilterListViewFragment.newInstance()
            val mTrackerSelectionFragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
            mTrackerSelectionFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            mTrackerSelectionFragmentTransaction.add(android.R.id.content, newTrackerFragment).addToBackStack(null).commit()
        }

        //driver quick filter
        alertsTabBinding.driverQuickFilterButton.setOnClickListener {
            // The driver and alert buttons first read the currently selected filter from the
            // repository singleton without LiveData and hand it to a callback object that holds
            // this activity.
            LinxupRepo.getInstance(application).getSelectedFilterNoLiveData(AlertsTabActivityOpenDriverFilter(this))
        }

        //alert quick filter
        alertsTabBinding.alertQuickFilterButton.setOnClickListener {
            LinxupRepo.getInstance(application).getSelectedFilterNoLiveData(AlertsTabActivityOpenAlertTypeFilter(this))
        }

        //update the Quick Filter bar Text Views whenever the selected Preset Filter changes in the ViewModel
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(this, androidx.lifecycle.Observer {preset ->
            preset?.let {

                // A null preset is ignored. A field counts as default when its title is the
                // literal "All", or, for dates, when the Last_30_Days option is chosen.
                val dateStartFilterDate = it.dateFilter.startDateMillis
                val dateEndFilterDate = it.dateFilter.endDateMillis
                val dateIsLast30DayOption = it.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days

                //activity_alerts_tab quick filter Texts
                alertsTabBinding.dateQuickFilterSelectedDate.text = it.dateFilter.quickFilterTitle
                val groupsQuickFilterTitle = it.groupFilter.quickFilterTitle
                val allGroupsSelected = (groupsQuickFilterTitle == "All")
                alertsTabBinding.groupQuickFilterSelectedNumber.text = groupsQuickFilterTitle
                val trackersQuickFilterTitle = it.trackerFilter.quickFilterTitle
                val allTrackersSelected = (trackersQuickFilterTitle == "All")
                alertsTabBinding.trackerQuickFilterSelectedValue.text = trackersQuickFilterTitle
                val alertsQuickFilterTitle = it.alertTypeFilter.quickFilterTitle
                val allAlertsSelected = (alertsQuickFilterTitle == "All")
                alertsTabBinding.alertQuickFilterSelectedValue.text = alertsQuickFilterTitle

                //activity_alerts_tab quick filter colors
                QuickFilterUtil.colorQuickFilter(context = this, isAllSelected = allGroupsSelected, buttonBackgroundView = alertsTabBinding.groupQuickFilterBackgroundView, filterIcon = alertsTabBinding.groupQuickFilterIcon, selectedValueTextView = alertsTabBinding.groupQuickFilterSelectedNumber, filterTitleView = alertsTabBinding.groupQuickFilterTitle)
                QuickFilterUtil.colorQuickFilter(context = this, isAllSelected = allTrackersSelected, buttonBackgroundView = alertsTabBinding.trackerQuickFilterBackgroundView, filterIcon = alertsTabBinding.trackerQuickFilterIcon, selectedValueTextView = alertsTabBinding.trackerQuickFilterSelectedValue, filterTitleView = alertsTabBinding.trackerQuickFilterTitle)
                QuickFilterUtil.colorQuickFilter(context = this, isAllSelected = dateIsLast30DayOption, buttonBackgroundView = alertsTabBinding.dateRangeQuickFilterBackgroundView, filterIcon = alertsTabBinding.dateRangeQuickFilterIcon, selectedValueTextView = alertsTabBinding.dateQuickFilterSelectedDate, filterTitleView = alertsTabBinding.dateRangeQuickFilterTitle)
                QuickFilterUtil.colorQuickFilter(context = this, isAllSelected = allAlertsSelected, buttonBackgroundView = alertsTabBinding.alertQuickFilterBackgroundView, filterIcon = alertsTabBinding.alertQuickFilterIcon, selectedValueTextView = alertsTabBinding.alertQuickFilterSelectedValue, filterTitleView = alertsTabBinding.alertQuickFilterTitle)

                //highlight Global Filter button (if its Preset value is no longer the default "All" for all fields)
                val filterButtonSelected = !(allGroupsSelected && allAlertsSelected && dateIsLast30DayOption && allTrackersSelected)
                // The global button is highlighted when any of the four fields is off its default.
                // For example, with groups "All", alerts "All" and Last 30 Days but trackers
                // titled "2", allTrackersSelected is false, so isSelected becomes true.
                alertsTabBinding.globalFilterButton.isSelected = filterButtonSelected

                // A null date counts as unset and still allows a refresh, but a value of exactly 0
                // on either end blocks it. With start null and end 5000 the list refreshes; with
                // start 0 and end 5000 it does not.
                if (((dateStartFilterDate == null) || (dateStartFilterDate != 0L)) && ((dateEndFilterDate == null) || (dateEndFilterDate != 0L))) { //only refresh if neither date has been reset to 0
                    alertsViewModel.refresh(AlertsTabActivityFilterRefreshDone(this), AlertsTabActivityFilterRefreshFailed(this))
                }
            }
        })

        // Runs only on a fresh launch. After recreation the saved state is non-null, so the same
        // launching intent does not open the alert screen a second time.
        if (savedInstanceState == null) handleNotification(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Handles intents delivered to an already running instance. The new intent is used
        // directly and is not stored with setIntent, so getIntent() still returns the original
        // one.
        handleNotification(intent)
    }

    private fun handleNotification(intent: Intent?) {
        if (intent == null) return
        val b = intent.getExtras() ?: return
        
        // -1 is the fallback when the "alertmap" extra is absent, so only a real id triggers a
        // fetch; if the fetch yields a null alert, nothing is opened.
        val alertId = b.getLong("alertmap", -1)

        if (alertId != -1L) {
            alertsViewModel.fetchAlert(alertId, callback = { alert ->
                if (alert != null) {
                    val intent = Intent(this@AlertsTabActivity, SingleAlertMapActivity::class.java)
                    intent.putExtra("SELECTED_ALERT_KEY", alert)
                    startActivity(intent)
                }
            })
        }
    }

    /**
     * Internal visibility lets code anywhere in the same module, not only this class, show the
     * toast.
     */
    internal fun failedFetch() {
        Toast.makeText(this, "Failed fetch", Toast.LENGTH_SHORT).show()
    }

    //open the filter screen for the tapped Global Filter row
    override fun onListFragmentInteraction(row: GlobalFilterRow) {

        // The transaction is begun before the filter type is known. Types with no branch fall into
        // else, and their transaction is never committed.
        val mFragmentTransaction : FragmentTransaction = supportFragmentManager.beginTransaction()
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)

        val globalFilter = row.globalFilter
        when(globalFilter.getFilterType()) {
            GLOBAL_FILTERS.PRESETS -> {
                // Presets, tracker status and tracker types are created with this activity as
                // their listener, while the date, group and tracker list fragments take no
                // listener here.
                val presetFilterFullScreenDialog = PresetListViewFragment.newInstance(this)
                mFragmentTransaction.add(android.R.id.content, presetFilterFullScreenDialog).addToBackStack(null).commit()
            }
            GLOBAL_FILTERS.DATE_RANGE -> {
                val dateFilterFullScreenDialog = DateListViewFragment.newInstance()
                mFragmentTransaction.add(android.R.id.content, dateFilterFullScreenDialog).addToBackStack(null).commit()
            }
            GLOBAL_FILTERS.GROUPS -> {
                val groupFilterFullScreenDialog = GroupFilterListViewFragment.newInstance()
                mFragmentTransaction.add(android.R.id.content, groupFilterFullScreenDialog).addToBackStack(null).commit()
            }
            GLOBAL_FILTERS.TRACKERS -> {
                val trackerSelectionFullScreenDialog = TrackerFilterListViewFragment.newInstance()
                mFragmentTransaction.add(android.R.id.content, trackerSelectionFullScreenDialog).addToBackStack(null).commit()
            }
            GLOBAL_FILTERS.TRACKER_STATUS -> {
                val trackerStatusFullScreenDialog = TrackerStatusFragment.newInstance(this)
                mFragmentTransaction.add(android.R.id.content, trackerStatusFullScreenDialog).addToBackStack(null).commit()
            }
            GLOBAL_FILTERS.TRACKER_TYPES -> {
                val trackerTypeFullScreenDialog = TrackerTypeFragment.newInstance(this)
                mFragmentTransaction.add(android.R.id.content, trackerTypeFullScreenDialog).addToBackStack(null).commit()
            }
            GLOBAL_FILTERS.ALERT_TYPE -> {
                // For alert types, the uncommitted transaction and this activity go to a callback
                // object, which receives the selected filter read from the repository without
                // LiveData.
                LinxupRepo.getInstance(application).getSelectedFilterNoLiveData(AlertsTabActivityOnListFragmentInteractionClosure(mFragmentTransaction, this))
            }
            else -> {}
        }
    }

    /**
     * Selections from the filter fragments are all forwarded to the shared GlobalFilterViewModel.
     * The quick-filter bar and the list react only through the preset observer set up in onCreate.
     */
    override fun onPresetItemSelectedListener(newlySelectedPreset: GlobalFilterPreset) {
        globalFilterViewModel.selectNewPreset(newlySelectedPreset) //share the newly selected preset through the activity's ViewModel
    }

    override fun onTrackerStatusSelectedListener(selected: ArrayList<String>) {
        // Tracker status choices arrive as an ArrayList<String> and are passed on unchanged.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected)
    }

    override fun onTrackerTypeSelectedListener(selected: ArrayList<String>) {
        // Tracker type choices arrive as an ArrayList<String> and go to the device-type update
        // unchanged.
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected)
    }


    override fun onAlertTypeSelectedListener(selectedAlertTypes: List<AlertType>) {
        // Alert types arrive as a List<AlertType> and go to the view model unchanged.
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes)
    }


}
