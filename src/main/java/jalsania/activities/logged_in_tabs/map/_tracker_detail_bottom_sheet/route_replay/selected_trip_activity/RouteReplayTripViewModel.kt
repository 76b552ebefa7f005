/*
 * Holds the replay state for one selected trip on a Google map: the chosen trip, the markers drawn
 * for it, and two display settings for arrows and alerts. Settings live in shared preferences and
 * are mirrored into LiveData for observers; flipping either one saves it and then redraws the
 * trip. Drawing produces the marker list that play hands to the route animator, so drawTrip must
 * run after setSelectedTrip and before playAndResumeRouteAnimation for playback to have markers.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteDrawingUtil
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation.RouteAnimator
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation.RouteReplayAnimation
import jalsania.util.SystemUtil

import android.app.Activity
import android.app.Application
import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker

class RouteReplayTripViewModel : ViewModel()
{
    private var _selectedTrip: Trip? = null
    /**
     * The getter returns the animator's own LiveData, so observers see each timestamp it
     * publishes.
     */
    val currentAnimationTimeStamp: LiveData<String>
        get() = routeAnimator.currentTimeStamp

    /**
     * Starts empty and is replaced by every drawTrip that gets past its null check; play uses
     * whatever list was drawn last.
     */
    private var routeAnimationMarkers: List<Marker> = mutableListOf()
    private val routeAnimator = RouteAnimator()

    fun playAndResumeRouteAnimation(application: Application)
    {
        routeAnimator.play(application, routeAnimationMarkers)
    }

    fun pauseRouteAnimation()
    {
        routeAnimator.pause();
    }

    fun resetRouteAnimation()
    {
        routeAnimator.reset()
    }

    fun getAnimationState(): LiveData<RouteReplayAnimation.Companion.State>
    {
        return routeAnimator.state
    }


    /** SETTINGS */
    companion object
    {
        private const val ALERTS_KEY = "route_replay_alerts_shown"
        private const val ARROWS_KEY = "route_replay_arrows_shown"
    }

    private var mutableArrowsShown = MutableLiveData(true)
    private var _areShowingArrows = true

    private var mutableAlertsShown = MutableLiveData(true)
    private var _areShowingAlerts = true

    /**
     * Reads both preferences, true when never stored, and pushes them into the LiveData; setting
     * value this way must happen on the main thread.
     */
    fun loadRouteReplaySettings(activity: Activity)
    {
        val arrowStateFromPrefs = getArrowsShownPref(activity)
        mutableArrowsShown.value = arrowStateFromPrefs
        _areShowingArrows = arrowStateFromPrefs

        val alertStateFromPrefs = getAlertsShownPref(activity)
        mutableAlertsShown.value = alertStateFromPrefs
        _areShowingAlerts = alertStateFromPrefs
    }

    fun flipArrowsState(activity: Activity, map: GoogleMap?)
    {
        // Inverts the stored preference rather than the LiveData, so the flip is right even if
        // loadRouteReplaySettings never ran; e.g. an absent key reads true and becomes false.
        val newState = !getArrowsShownPref(activity)

        setArrowsShownPref(activity, newState)
        mutableArrowsShown.value = newState
        _areShowingArrows = newState

        // Redraws in non-play mode so the map shows the new setting at once; with a null map or
        // trip nothing is drawn, though the preference is already saved.
        drawTrip(activity, map, false)
    }

    fun flipAlertsState(activity: Activity, map: GoogleMap?)
    {
        val newState = !getAlertsShownPref(activity)

        setAlertsShownPref(activity, newState)
        mutableAlertsShown.value = newState
        _areShowingAlerts = newState

        drawTrip(activity, map, false)
    }

    val arrowsShown: LiveData<Boolean>
        get() = mutableArrowsShown
    private fun setArrowsShownPref(context: Context, isShown: Boolean)
    {
        val editor = SystemUtil.getSharedPreferences(context).edit()
        editor.putBoolean(ARROWS_KEY, isShown)
        // apply writes to disk in the background, but later reads through SharedPreferences see
        // the new value at once, so the redraw that follows picks it up.
        editor.apply()
    }
    private fun getArrowsShownPref(context: Context): Boolean
    {
        return SystemUtil.getSharedPreferences(context).getBoolean(ARROWS_KEY, true)
    }

    val alertsShown: LiveData<Boolean>
        get() = mutableAlertsShown
    private fun setAlertsShownPref(context: Context, isShown: Boolean)
    {
        val editor = SystemUtil.getSharedPreferences(context).edit()
        editor.putBoolean(ALERTS_KEY, isShown)
        editor.apply()
    }
    private fun getAlertsShownPref(context: Context): Boolean
    {
        return SystemUtil.getSharedPreferences(context).getBoolean(ALERTS_KEY, true)
    }

    /** REPLAY METHODS */
    private var mutableSelectedTrip: MutableLiveData<Trip?> = MutableLiveData(null)
    val selectedTrip: LiveData<Trip?>
        get() { return mutableSelectedTrip }

    fun setSelectedTrip(trip: Trip?) {
        _selectedTrip = trip
        mutableSelectedTrip.value = trip
    }

    fun drawTrip(
        context: Context,
        googleMap: GoogleMap?,
        isPlayMode: Boolean
    )
    {
        if (googleMap == null || _selectedTrip == null)
        {
            return // Nothing to draw without a map and a selected trip
        }

        // Reads the preferences directly instead of the LiveData and replaces the marker list, so
        // the next play animates this drawing.
        routeAnimationMarkers = RouteDrawingUtil.drawTrip(
            context,
            googleMap,
            _selectedTrip!!,
            areArrowsShowing = getArrowsShownPref(context),
            areAlertsShowing = getAlertsShownPref(context),
            isPlayMode = isPlayMode
        )
    }
}
