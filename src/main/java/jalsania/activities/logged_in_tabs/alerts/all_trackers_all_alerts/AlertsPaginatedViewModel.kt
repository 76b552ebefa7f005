/*
 * Loads alerts one page at a time for the saved filter, or for a single tracker, and turns each
 * page into adapter rows with a header before each new day. The refresh methods clear the adapter
 * and the endDate cursor. The fetch methods then read the filter preset, build the id lists and
 * call fetchPageOfAlerts. That method sets or appends the rows and moves endDate back past the
 * last alert received. The adapter must be assigned before fetching, because every adapter call is
 * null-safe and the rows are dropped when it is null.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import jalsania.database.UserRole
import jalsania.repositories.LinxupRepo
import jalsania.repositories.UserCredentialRepo
import jalsania.webservice.authorized.alerts.Alert
import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale

class AlertsPaginatedViewModel(app: Application): AndroidViewModel(app) {

    val repo = LinxupRepo(app)

    /**
     * Set true at the start of a fetch whenever endDate is null; it picks setRows over addRows and
     * makes createSections prepend the first day header.
     */
    var isFirstTimeFetch : Boolean = true
    /**
     * Paging cursor: null means start from the filter's end date; otherwise it holds one
     * millisecond before the last alert already loaded, e.g. a last alertdate of 5000 makes the
     * next page end at 4999.
     */
    var endDate : Long? = null

    private val sectionHeaderDayFormatter = SimpleDateFormat("EEEE, M/d/yy", Locale.US)
    /**
     * Day equality is decided by comparing these formatted strings in the default time zone.
     */
    private val dayChangeFormatter = SimpleDateFormat("M/d/yy", Locale.US)

    var adapter : AlertsPaginatedAdapter? = null

    /**
     * Clearing endDate makes the following fetch count as a first fetch, so its rows replace
     * rather than append.
     */
    fun refresh(doneFetching : (Boolean)-> Unit, failedFetch: ()-> Unit){
        adapter?.reset()
        endDate = null
        fetchPageOfAlertsWithSelectedFilter(doneFetching, failedFetch)
    }

    fun fetchPageOfAlertsWithSelectedFilter(doneFetching : (Boolean)-> Unit, failedFetch: ()-> Unit){

        repo.getSelectedFilterNoLiveData{ globalFilterPreset ->

            val userCredRepo = UserCredentialRepo.getInstance(getApplication())
            val trackerIds : List<Long>
            val groupIds : List<Long>
            val userIds : List<Long>

            // Drivers get only tracker ids, whatever the group selection.
            if (userCredRepo.loggedInUserRole == UserRole.Driver) {
                groupIds = ArrayList()
                userIds = ArrayList()
                trackerIds = globalFilterPreset.trackerFilter.selectedTrackersDriverIds
                //since driver can only see their own alerts, only set trackers selected
            }
            else if (globalFilterPreset.groupFilter.areAllSelected() && globalFilterPreset.trackerFilter.areAllTrackerOptionsSelected()) {
                // With everything selected, Manager sends three empty lists while Limited still
                // sends its explicit tracker and group ids.
                when (userCredRepo.loggedInUserRole) {
                    UserRole.Limited -> {
                        trackerIds = globalFilterPreset.trackerFilter.selectedTrackersDriverIds
                        groupIds = globalFilterPreset.groupFilter.selectedGroupIds
                        userIds = ArrayList()
                    }
                    UserRole.Manager -> {
                        trackerIds = ArrayList()
                        groupIds = ArrayList()
                        userIds = ArrayList()
                    }
                    else -> {
                        // Unknown roles are logged but still fetch with both selected lists.
                        trackerIds = globalFilterPreset.trackerFilter.selectedTrackersDriverIds
                        groupIds = globalFilterPreset.groupFilter.selectedGroupIds
                        userIds = ArrayList()
                        Log.e("User Role Error", "Not a driver, limited user, or manager. What are you?")
                    }
                }
            }
            else if (globalFilterPreset.groupFilter.areAllSelected() && !globalFilterPreset.trackerFilter.areAllTrackerOptionsSelected()) {
                // only trackers selected
                // do not fetch alerts for groups
                trackerIds = globalFilterPreset.trackerFilter.selectedTrackersDriverIds
                groupIds = ArrayList()
                userIds = ArrayList()
            }
            else if(!globalFilterPreset.groupFilter.areAllSelected() && globalFilterPreset.trackerFilter.areAllTrackerOptionsSelected()) {
                // only group(s)
                // do not fetch alerts for trackers
                trackerIds = ArrayList()
                groupIds = globalFilterPreset.groupFilter.selectedGroupIds
                userIds = ArrayList()
            }
            else {
                // some groups, some trackers selected
                trackerIds = globalFilterPreset.trackerFilter.selectedTrackersDriverIds
                groupIds = globalFilterPreset.groupFilter.selectedGroupIds
                userIds = ArrayList()
            }

            val alertTypeCodes : List<String>
            alertTypeCodes = globalFilterPreset.alertTypeFilter.selectedAlertTypeCodes

            // Must run before fetchPageOfAlerts, whose callback and createSections read this flag.
            isFirstTimeFetch = endDate == null

            // Despite its name this value is never null: the cursor wins, otherwise the preset's
            // end date is used.
            val nullableEndDate = endDate ?: globalFilterPreset.dateFilter.endDateMillis

            // Shows the loading row before the request; the failure path swaps it back to a retry
            // row.
            adapter?.hideRetryRowAndShowLoadingRow()

            fetchPageOfAlerts(globalFilterPreset.dateFilter.startDateMillis, nullableEndDate, trackerIds, userIds, groupIds, alertTypeCodes, doneFetching, failedFetch)
        }
    }

    fun refreshForSingleTracker(trackerId: Long, doneFetching : (Boolean)-> Unit, failedFetch: ()-> Unit){
        adapter?.reset()
        endDate = null
        fetchPageOfAlertsForSingleTracker(trackerId, doneFetching, failedFetch)
    }

    /**
     * Ignores the tracker and group selection but keeps the preset's alert types and date range.
     */
    fun fetchPageOfAlertsForSingleTracker(trackerId: Long, doneFetching : (Boolean)-> Unit, failedFetch: ()-> Unit){

        repo.getSelectedFilterNoLiveData{ globalFilterPreset ->

            val trackerIds : List<Long> = Collections.singletonList(trackerId)
            val groupIds : List<Long> = ArrayList()
            val alertTypeCodes : List<String>
            val userIds : List<Long> = ArrayList()

            alertTypeCodes = globalFilterPreset.alertTypeFilter.selectedAlertTypeCodes

            isFirstTimeFetch = endDate == null

            val nullableEndDate = endDate ?: globalFilterPreset.dateFilter.endDateMillis

            adapter?.hideRetryRowAndShowLoadingRow()

            fetchPageOfAlerts(globalFilterPreset.dateFilter.startDateMillis, nullableEndDate, trackerIds, userIds, groupIds, alertTypeCodes, doneFetching, failedFetch)
        }
    }



    private fun fetchPageOfAlerts(
        startDate : Long,
        endDate : Long,
        trackerIds : List<Long>,
        userIds : List<Long>,
        groupIds : List<Long>,
        alertTypeCodes : List<String>,
        doneLoading: (Boolean)->Unit,
        failedFetch : () -> Unit
    ){


        // A null list signals a failed request; an empty list is a successful page with no alerts.
        repo.fetchAlerts(startDate,endDate, trackerIds, userIds, groupIds, alertTypeCodes) { alerts ->

            if (alerts != null) {
                // Passing the adapter's last header lets a continuing page skip repeating the
                // header for a day already shown.
                val rows = createSections(alerts, adapter?.getLastSection())
                if(isFirstTimeFetch) adapter?.setRows(rows) else adapter?.addRows(rows)
                if(alerts.isNotEmpty()) {
                    // Only moved on a non-empty page, so an empty page leaves the cursor unchanged
                    // and reports no more data.
                    this.endDate = alerts.last().alertdate - 1
                }

                // a full page of 20 means more alerts may follow
                doneLoading(alerts.size == 20)
            }
            else{
                // On failure the caller is told paging stopped, then notified, then the retry row
                // replaces the loading row.
                doneLoading(false)
                failedFetch()
                adapter?.hideLoadingRowAndShowRetryRow()
            }
        }

    }

    /**
     * Given alerts whose days run A, A, B, a first fetch yields [header A, A1, A2, header B, B1].
     * A later page starting on day C after a last header of B yields [header C, ...], while one
     * still on B yields no leading header.
     */
    internal fun createSections(alerts : List<Alert>, lastSection : AlertsPaginatedAdapter.AlertHeader?) : List<Any> {
        val rows = ArrayList<Any>()

        if(alerts.isEmpty()) return rows

        // The header title is rebuilt from the first alert and compared as text with the last
        // header's title.
        if(lastSection != null && lastSection.title != sectionHeaderDayFormatter.format(alerts[0].alertdate)){
            val sectionHeader = AlertsPaginatedAdapter.AlertHeader(sectionHeaderDayFormatter.format(alerts[0].alertdate))
            rows.add(sectionHeader)
        }

        var previousAlert : Alert? = null

        for(alert in alerts){
            if(previousAlert != null && isDifferentDay(previousAlert.alertdate,alert.alertdate)){
                val sectionHeader = AlertsPaginatedAdapter.AlertHeader(sectionHeaderDayFormatter.format(alert.alertdate))
                rows.add(sectionHeader)
            }
            rows.add(alert)
            previousAlert = alert
        }
        //add section header to beginning if first fetch
        if(alerts.isNotEmpty() && isFirstTimeFetch){
            // Inserted at index 0 after the loop so it precedes any header added by the day-change
            // check.
            rows.add(0,AlertsPaginatedAdapter.AlertHeader(sectionHeaderDayFormatter.format(alerts[0].alertdate)))
        }

        return rows
    }

    /**
     * Two times on the same calendar day return false even hours apart, while 23:59 and 00:00
     * count as different days.
     */
    private fun isDifferentDay(date1: Long, date2: Long) : Boolean {
        val dt1 : Date = Date(date1)
        val dt2 : Date = Date(date2)
        return dayChangeFormatter.format(dt1) != dayChangeFormatter.format(dt2)
    }

    fun fetchAlert(alertId : Long, callback: (Alert) -> Unit){
        // Delegates straight to the repository; the callback receives whatever it returns.
        repo.fetchAlert(alertId, callback)
    }
}
