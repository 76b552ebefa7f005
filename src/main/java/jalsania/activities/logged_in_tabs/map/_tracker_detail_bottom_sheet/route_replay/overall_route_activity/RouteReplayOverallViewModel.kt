/*
 * Holds the state for a screen that replays a tracker's driving route over a chosen date range.
 * fetchRouteReplay starts a background task that downloads the replay and builds a computed route
 * and a summary from it. On the main thread the task publishes both through LiveData, then starts
 * a second task that downloads alerts for the route's time span and republishes the route with
 * those alerts merged in. A generation counter, raised on each fetch, lets both tasks drop results
 * that belong to an earlier fetch. Arrow and alert visibility live in shared preferences and are
 * mirrored into LiveData, and toggling either one redraws the route.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.ComputedRoute
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Route
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteDrawingUtil
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayDateRangeSelected
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayMode
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation.RouteAnimator
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation.RouteReplayAnimation
import jalsania.database.entities.trackers.Tracker
import jalsania.webservice._old_services.AlertService
import jalsania.webservice._old_services.MapService
import jalsania.webservice._old_services.models.alerts.Alert
import jalsania.webservice._old_services.models.alerts.AlertDataModel
import jalsania.webservice._old_services.models.routereplay.Data
import jalsania.webservice._old_services.models.routereplay.RouteReplay
import jalsania.util.SystemUtil
import jalsania.webservice._old_services.util.UserMessageException

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.AsyncTask

import androidx.core.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * As an AndroidViewModel it keeps the Application, which playAndResumeRouteAnimation hands to the
 * animator instead of an Activity context.
 */
class RouteReplayOverallViewModel(application: Application) :
    AndroidViewModel(application) {

    // ----------------------------------------------------------------------------
    // Public Fields
    // ----------------------------------------------------------------------------

    var customDateRange: Pair<Long, Long>? = null
    var selectedTrip: Trip? = null

    // ----------------------------------------------------------------------------
    // Private Fields
    // ----------------------------------------------------------------------------
    private var _route: Route? = null

    /**
     * Plain copy of the state LiveData, kept so isEqualToCurrentState can compare right away; both
     * start at FETCHING.
     */
    private var _currentState = RouteReplayMode.STATE.FETCHING
    private val currentState = MutableLiveData(RouteReplayMode.STATE.FETCHING)
    /**
     * Observed copy of the route; the plain _route is what drawRoute passes to the drawing code,
     * and it stays null until the first setRoute.
     */
    private var route = MutableLiveData<Route>()
    private val routeAnimator = RouteAnimator()
    /**
     * Markers returned by the last drawRoute call; playAndResumeRouteAnimation animates over
     * whatever this holds, an empty list until a draw has run with a map.
     */
    private var routeAnimationMarkers: List<Marker> = ArrayList()

    // Checkboxes
    private var _areShowingArrows = true
    /**
     * Starts true, the same default the preference getters use when nothing is stored.
     */
    private val arrowsShown = MutableLiveData(true)
    private var _areShowingAlerts = true
    private val alertsShown = MutableLiveData(true)

    // KEYS
    private val ARROWS_KEY = "route_replay_arrows_shown"
    /**
     * Both keys live in the store returned by SystemUtil.getSharedPreferences, so the choice
     * persists beyond this ViewModel.
     */
    private val ALERTS_KEY = "route_replay_alerts_shown"

    // Route Summary Information
    private var overallGradeScore = MutableLiveData<String>()
    /**
     * The summary LiveData fields are written only by the fetch task's success path; the
     * no-results path resets mileage and duration but leaves these holding their earlier values.
     */
    private var overallTopSpeed = MutableLiveData<Int>()
    private var overallHarshBrakingCount = MutableLiveData<Int>()
    private var overallHighSpeedCount = MutableLiveData<Int>()
    private var overallAccelerationCount = MutableLiveData<Int>()
    private var allTripMileage = MutableLiveData<Long>()
    /**
     * Holds the value set through setTotalTimeDuration, whose parameter is named milli.
     */
    private var totalTimeDuration = MutableLiveData<Long>()

    /**
     * Posted at the start of every fetch so the UI can show the requested range before any result
     * arrives.
     */
    private val fetchingDateRange = MutableLiveData<RouteReplayDateRangeSelected>()
    /**
     * Raised on the main thread before each fetch task is built; each task copies it at
     * construction and ignores its own result if it has changed. Example: fetch A runs with 1,
     * fetch B raises it to 2, then A finishes and sees 1 != 2, so it publishes nothing.
     */
    private var fetchGeneration = 0

    // ----------------------------------------------------------------------------
    // State
    // ----------------------------------------------------------------------------

    fun setCurrentState(state: RouteReplayMode.STATE) {
        // The plain field is set first, so a check right after this call, or inside an observer
        // that LiveData calls synchronously, sees the new state.
        _currentState = state
        currentState.value = state
    }

    fun getCurrentState(): LiveData<RouteReplayMode.STATE> {
        return currentState
    }

    fun isEqualToCurrentState(state: RouteReplayMode.STATE): Boolean {
        // Compares with reference identity against the plain field, not the LiveData value.
        return state === _currentState
    }

    // ----------------------------------------------------------------------------
    // Route State
    // ----------------------------------------------------------------------------

    fun getRoute(): LiveData<Route> {
        return route
    }

    fun setRoute(route: Route) {
        // _route is updated before the LiveData emits, so an observer that calls drawRoute draws
        // the new route.
        _route = route
        this.route.value = route
    }

    // ----------------------------------------------------------------------------
    // Animation
    // ----------------------------------------------------------------------------

    fun getCurrentAnimationTimeStamp(): LiveData<String> {
        // The timestamp comes straight from the animator, so its values depend only on how the
        // animator advances.
        return routeAnimator.currentTimeStamp
    }

    fun playAndResumeRouteAnimation() {
        // Plays over the markers from the latest drawRoute, so a redraw after a checkbox flip
        // changes what the next play uses.
        routeAnimator.play(
            getApplication(),
            routeAnimationMarkers
        )
    }

    fun pauseRouteAnimation() {
        routeAnimator.pause()
    }

    fun resetRouteAnimation() {
        routeAnimator.reset()
    }

    fun getAnimationState(): LiveData<RouteReplayAnimation.Companion.State> {
        return routeAnimator.state
    }

    // ----------------------------------------------------------------------------
    // Checkbox Controls
    // ----------------------------------------------------------------------------

    fun loadRouteReplaySettings(activity: Activity) {
        // Reads both preferences, which default to true, and pushes each into its LiveData and
        // plain field so the checkboxes match what was stored.
        val isArrowsShown = getArrowsShownPref(activity)
        arrowsShown.value = isArrowsShown
        _areShowingArrows = isArrowsShown
        val isAlertsShown = getAlertsShownPref(activity)
        alertsShown.value = isAlertsShown
        _areShowingAlerts = isAlertsShown
    }

    fun flipArrowsState(activity: Activity, map: GoogleMap?) {
        // The new value is the negation of the stored preference, not of the LiveData, so the
        // toggle always follows what was persisted.
        val isShowingArrows = !getArrowsShownPref(activity)
        setArrowsShownPref(activity, isShowingArrows)
        arrowsShown.value = isShowingArrows
        _areShowingArrows = isShowingArrows
        // Redraws in non-play mode; drawRoute rereads the preferences, so it already sees the
        // value just written.
        this.drawRoute(activity, map, false)
    }

    fun flipAlertsState(activity: Activity, map: GoogleMap?) {
        val isShowingAlerts = !getAlertsShownPref(activity)
        setAlertsShownPref(activity, isShowingAlerts)
        alertsShown.value = isShowingAlerts
        _areShowingAlerts = isShowingAlerts
        this.drawRoute(activity, map, false)
    }

    fun getArrowsShown(): LiveData<Boolean> {
        return arrowsShown
    }

    fun getAlertsShown(): LiveData<Boolean> {
        return alertsShown
    }

    // Shared Prefs
    private fun setArrowsShownPref(context: Context, isShown: Boolean) {
        // apply() updates the in-memory preferences at once and writes to disk later, which is why
        // a read straight after returns the new value.
        val editor = SystemUtil.getSharedPreferences(context).edit()
        editor.putBoolean(ARROWS_KEY, isShown)
        editor.apply()
    }

    private fun getArrowsShownPref(context: Context): Boolean {
        return SystemUtil.getSharedPreferences(context).getBoolean(ARROWS_KEY, true)
    }

    private fun setAlertsShownPref(context: Context, isShown: Boolean) {
        val editor = SystemUtil.getSharedPreferences(context).edit()
        editor.putBoolean(ALERTS_KEY, isShown)
        editor.apply()
    }

    private fun getAlertsShownPref(context: Context): Boolean {
        return SystemUtil.getSharedPreferences(context).getBoolean(ALERTS_KEY, true)
    }

    // ----------------------------------------------------------------------------
    // Route Drawing
    // ----------------------------------------------------------------------------

    fun drawRoute(context: Context, map: GoogleMap?, isPlayMode: Boolean) {
        // With a null map nothing is drawn and the previous marker list is kept.
        if (map != null) {
            // _route may still be null before any fetch has finished; how that is handled is up to
            // RouteDrawingUtil.drawAllTrips.
            routeAnimationMarkers = RouteDrawingUtil.drawAllTrips(
                context,
                map,
                _route,
                getArrowsShownPref(context),
                getAlertsShownPref(context),
                isPlayMode
            )
        }
    }

    // ----------------------------------------------------------------------------
    // Route Score Info
    // ----------------------------------------------------------------------------

    fun getOverallGradeScore(): LiveData<String> {
        return overallGradeScore
    }

    /**
     * The score setters are private, so only the fetch results can change the summary values.
     */
    private fun setOverallGradeScore(score: String) {
        overallGradeScore.value = score
    }

    // Overall Top Speed
    fun getOverallTopSpeed(): LiveData<Int> {
        return overallTopSpeed
    }

    private fun setOverallTopSpeed(topSpeed: Int) {
        overallTopSpeed.value = topSpeed
    }

    // Harsh Braking Count
    fun getOverallHarshBrakingCount(): LiveData<Int> {
        return overallHarshBrakingCount
    }

    private fun setOverallHarshBrakingCount(brakingCount: Int) {
        overallHarshBrakingCount.value = brakingCount
    }

    // High Speed Count
    fun getOverallHighSpeedCount(): LiveData<Int> {
        return overallHighSpeedCount
    }

    private fun setOverallHighSpeedCount(speedCount: Int) {
        overallHighSpeedCount.value = speedCount
    }

    // Total Acceleration Count
    fun getOverallAccelerationCount(): LiveData<Int> {
        return overallAccelerationCount
    }

    private fun setOverallAccelerationCount(accelCount: Int) {
        overallAccelerationCount.value = accelCount
    }

    // Total Mileage
    fun getAllTripMileage(): LiveData<Long> {
        return allTripMileage
    }

    private fun setAllTripMileage(miles: Long) {
        allTripMileage.value = miles
    }

    // Total Time Duration
    fun getTotalTimeDuration(): LiveData<Long> {
        return totalTimeDuration
    }

    /**
     * The value is stored as given, with no unit conversion.
     */
    private fun setTotalTimeDuration(milli: Long) {
        totalTimeDuration.value = milli
    }


    // ----------------------------------------------------------------------------
    // Route Replay
    // ----------------------------------------------------------------------------

    fun getFetchingDateRange(): LiveData<RouteReplayDateRangeSelected> {
        return fetchingDateRange
    }

    fun fetchRouteReplay(
        context: Context,
        tracker: Tracker,
        startDate: Date?,
        endDate: Date?
    ) {

        fetchingDateRange.value = RouteReplayDateRangeSelected(startDate!!, endDate!!)
        // Calls multiple AsyncTask to update the map and constraints
        fetchGeneration++
        FetchRouteReplayAsyncTask(context, tracker, startDate, endDate).execute()

        FirebaseCrashlytics.getInstance().setCustomKey(
            "Route Replay - Selected Start Date",
            dateFormatter.format(startDate)
        )

        FirebaseCrashlytics.getInstance().setCustomKey(
            "Route Replay - Selected End Date",
            dateFormatter.format(endDate)
        )
    }

    private inner class FetchRouteReplayAsyncTask(
        private val context: Context,
        private val tracker: Tracker,
        private val startDate: Date,
        private val endDate: Date) : AsyncTask<Void, Void, RouteReplayResult>() {
        /**
         * Captured when the task object is built, which is after fetchGeneration++ in
         * fetchRouteReplay.
         */
        private val generation = fetchGeneration

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread; the check avoids emitting FETCHING again when that is
            // already the state.
            if (!isEqualToCurrentState(RouteReplayMode.STATE.FETCHING)) {
                setCurrentState(RouteReplayMode.STATE.FETCHING)
            }
        }

        override fun doInBackground(vararg params: Void?): RouteReplayResult? {
            // Runs off the main thread, so the download and the route building do not block the
            // UI.
            val routeReplay = MapService.getRouteReplay(context, tracker.driverId, startDate, endDate)
            // A null replay, null data, null segments or an empty segment list all yield null,
            // which onPostExecute treats as no results.
            if (routeReplay != null &&
                routeReplay.data != null &&
                routeReplay.data.segments != null &&
                !routeReplay.data.segments.isEmpty()
            ) {
                val route = ComputedRoute.buildRoute(context, routeReplay)
                val summary = RouteReplayOverallSummary(routeReplay)
                return RouteReplayResult(route, summary)
            }
            return null
        }

        override fun onPostExecute(result: RouteReplayResult?) {
            // A result from an older fetch is dropped here, so it cannot overwrite the route of a
            // newer one.
            if (generation != fetchGeneration) return
            if (result != null) {
                // The published Route is built from four of the computed route's values; mileage,
                // duration and date bounds are read separately below.
                setRoute(
                    Route(
                        result.route.trips,
                        result.route.allLatLngs,
                        result.route.allPathPoints,
                        result.route.allTripEventMarkers
                )
                )
                setOverallGradeScore(result.summary.grade)
                setOverallTopSpeed(result.summary.topSpeed)
                setOverallHarshBrakingCount(result.summary.brakeCount)
                setOverallHighSpeedCount(result.summary.speedCount)
                setOverallAccelerationCount(result.summary.accelerationCount)
                // The state changes before mileage and duration are set, so observers of those two
                // fields receive them after the state observer has run.
                setCurrentState(RouteReplayMode.STATE.ROUTE_SUMMARY_WITH_RESULTS)
                setAllTripMileage(result.route.allTripMileage)
                setTotalTimeDuration(result.route.allTripTimeDuration)

                // Alerts are requested from the earliest trip start to the latest trip end, and
                // the same ComputedRoute goes along so the alerts can be merged into it.
                FetchAlertsAsyncTask(
                    context,
                    result.route.earliestTripStartDate,
                    result.route.latestTripEndDate,
                    tracker,
                    result.route
                ).execute()
            } else {
                // The empty-result path publishes an empty Route and zero mileage and duration,
                // but leaves the score LiveData as they were.
                setCurrentState(RouteReplayMode.STATE.ROUTE_SUMMARY_NO_RESULTS)
                setRoute(Route())
                setAllTripMileage(0)
                setTotalTimeDuration(0)
            }
        }
    }

    // Used to pass result data from background thread to the main thread
    private class RouteReplayResult(var route: ComputedRoute, var summary: RouteReplayOverallSummary)

    // Used to pass result data from background thread to the main thread
    private class RouteReplayOverallSummary(routeReplay: RouteReplay) {

        /**
         * Every value is read once in the constructor, which runs on the background thread inside
         * doInBackground.
         */
        var replay: Data = routeReplay.getData()
        var grade: String = replay.getGrade()
        var topSpeed: Int = replay.getTopSpeed()
        var brakeCount: Int = replay.getBrakeCount()
        var speedCount: Int = replay.getSpeedingCount()
        var accelerationCount: Int = replay.getAccelerationCount()

    }

    /**
     * Its result is the route passed in, or null when there are no alerts to add; the alerts
     * travel separately in finalAlerts.
     */
    private inner class FetchAlertsAsyncTask(
        private val context: Context,
        private val startDate: Long,
        private val endDate: Long,
        private val tracker: Tracker,
        private val route: ComputedRoute
    ) : AsyncTask<Void, Void?, ComputedRoute?>() {
        // merged into the route on the main thread, where the map draws its markers
        private var finalAlerts = ArrayList<jalsania.database.entities.alerts.Alert>()
        /**
         * Copied when the task is built in the fetch task's onPostExecute, so it carries that
         * fetch's generation.
         */
        private val generation = fetchGeneration

        override fun doInBackground(vararg aVoid: Void): ComputedRoute? {
            try {
                // Alerts are asked for this tracker's driver only.
                val driverIds: MutableList<Long> = ArrayList()
                driverIds.add(tracker.driverId)

                // Only these alert type names are requested from the service.
                val types = arrayListOf(
                    "HARSH_BRAKING",
                    "OWL_HARSH_BRAKING",
                    "IDLE",
                    "SPEEDING",
                    "HIGH_SPEED",
                    "UNAUTHORIZED_USE",
                    "RAPID_ACCELERATION"
                )

                // The Elvis return gives null when the service yields no response, so the route
                // stays as drawn without alerts.
                val response = AlertService.downloadAlerts(
                    context,
                    startDate,
                    endDate,
                    1000,
                    types,
                    ArrayList(),
                    driverIds,
                    ArrayList(),
                    true
                ) ?: return null
                val data: AlertDataModel? = response.getData()
                if (data != null) {
                    val alerts: ArrayList<Alert>? = data.getAlerts()
                    // An empty or missing alert list returns null, so no second setRoute or redraw
                    // happens.
                    if (alerts != null && !alerts.isEmpty()) {
                        for (apiAlert in alerts) {
                            // Each API alert is turned into the database Alert entity that the
                            // route's addAlerts takes.
                            finalAlerts.add(jalsania.database.entities.alerts.Alert(apiAlert))
                        }
                    } else {
                        return null
                    }
                } else {
                    return null
                }
            } catch (e: UserMessageException) {
                // Only UserMessageException is caught here and turned into a null result; any
                // other exception is not.
                e.printStackTrace()
                return null
            }
            // The route is returned unchanged; the merge is left to onPostExecute on the main
            // thread.
            return route
        }

        override fun onPostExecute(modifiedRoute: ComputedRoute?) {
            // Same generation check as the fetch task, so alerts from an earlier fetch never reach
            // a newer route.
            if (generation != fetchGeneration) return
            if (modifiedRoute != null) {
                // addAlerts changes the computed route in place, then a new Route is published so
                // observers draw the markers again.
                modifiedRoute.addAlerts(finalAlerts)
                setRoute(
                    Route(
                        modifiedRoute.trips,
                        modifiedRoute.allLatLngs,
                        modifiedRoute.allPathPoints,
                        modifiedRoute.allTripEventMarkers
                    )
                )
            }
        }
    }


    companion object {
        /**
         * Shared by every instance and used only by fetchRouteReplay for the Crashlytics keys; the
         * US locale fixes the layout whatever the device language.
         */
        private val dateFormatter = SimpleDateFormat("M/dd/yyyy z", Locale.US)
    }
}
