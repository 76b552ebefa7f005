/*
 * Keeps the state for a route replay screen. It fetches a tracker's route for a date range on a
 * background task, then fetches alerts for the span of those trips, and publishes the trips,
 * summary figures, a loading/result state and a play/pause state through LiveData. The draw
 * methods put either the selected trip or all trips on a GoogleMap as start and end icons, event
 * markers and one polyline. They also record the event markers in time order so a timer can step
 * through them, enlarging each in turn. Two checkbox flags, saved in shared preferences and
 * mirrored in static fields, hide stop, position and alert markers. Trips, drawn markers and the
 * animation index are static, so every instance of this view model shares them.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.ComputedRoute;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayMode;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip;
import jalsania.database.entities.trackers.Tracker;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.AlertService;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.models.alerts.Alert;
import jalsania.webservice._old_services.models.alerts.AlertDataModel;
import jalsania.webservice._old_services.models.alerts.AlertModel;
import jalsania.webservice._old_services.models.routereplay.Data;
import jalsania.webservice._old_services.models.routereplay.RouteReplay;
import jalsania.util.SystemUtil;
import jalsania.webservice._old_services.util.UserMessageException;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class RouteReplayViewModel extends ViewModel {

    /**
     * Tells the UI which button to show. SHOW_PAUSE_BUTTON is set when playback starts.
     * SHOW_PLAY_BUTTON is set after a pause, after the last marker is reached, or when a step hits
     * an IndexOutOfBoundsException.
     */
    public enum PlayPauseState {
        SHOW_PLAY_BUTTON,
        SHOW_PAUSE_BUTTON
    }

    //Checkbox State
    public static boolean _areShowingArrows = true;
    /**
     * These static mirrors of the checkbox preferences are read by animateUpdateRoute when it
     * decides whether to hide a marker it has finished with. loadRouteReplaySettings and the flip
     * methods write them together with the LiveData and the preference.
     */
    public static boolean _areShowingAlerts = true;
    /**
     * Observed by the checkbox UI. The initial true matches the preference default used when
     * nothing has been saved yet.
     */
    private MutableLiveData<Boolean> arrowsShown = new MutableLiveData<>(true);
    private MutableLiveData<Boolean> alertsShown = new MutableLiveData<>(true);
    /**
     * Preference keys. A missing key reads as true, so both overlays start out shown.
     */
    private final String ARROWS_KEY = "route_replay_arrows_shown";
    private final String ALERTS_KEY = "route_replay_alerts_shown";


    //There is always a current state for the RouteReplayMode
    private MutableLiveData<RouteReplayMode.STATE> currentState = new MutableLiveData<>(RouteReplayMode.STATE.LOADING);
    /**
     * A plain copy that lets isEqualToCurrentState compare against the newest state without
     * reading the LiveData. setCurrentState writes both.
     */
    private RouteReplayMode.STATE _currentState = RouteReplayMode.STATE.LOADING; //Keep synced with livedata CurrentState.

    /**
     * LiveData.setValue must run on the main thread. The shown callers are AsyncTask onPreExecute
     * and onPostExecute, which run there.
     */
    public void setCurrentState(RouteReplayMode.STATE state) {
        _currentState = state;
        currentState.setValue(state);
    }

    public LiveData<RouteReplayMode.STATE> getCurrentState() {
        return currentState;
    }

    /**
     * Compares against the plain field, so the answer already reflects a state set moments
     * earlier, before any observer has run.
     */
    public Boolean isEqualToCurrentState(RouteReplayMode.STATE state) {
        return state.equals(_currentState);
    }



    /**
     * Reads both saved flags and pushes them into the LiveData and the static mirrors, so the
     * checkboxes and the animation's hide checks match the stored choice.
     */
    public void loadRouteReplaySettings(Activity activity) {
        boolean areShowingArrows = getArrowsShownPref(activity);
        arrowsShown.setValue(areShowingArrows);
        _areShowingArrows = areShowingArrows;

        boolean areShowingAlerts = getAlertsShownPref(activity);
        alertsShown.setValue(areShowingAlerts);
        _areShowingAlerts = areShowingAlerts;
    }



    /**
     * The current value is taken from the preference, not the LiveData, so the preference is what
     * gets toggled. apply() updates the in-memory preferences at once, so the redraw below already
     * reads the new value. The redraw is needed because the draw methods set marker visibility
     * only while adding markers.
     */
    public void flipArrowsState(Activity activity, GoogleMap map) {
        boolean areArrowsShown = getArrowsShownPref(activity);
        setArrowsShownPref(activity, !areArrowsShown);
        arrowsShown.setValue(!areArrowsShown);
        _areShowingArrows = !areArrowsShown;

        redrawWhateverIsCurrentlySelected(activity, map);
    }

    /**
     * Same toggle, applied to the alerts flag and its preference.
     */
    public void flipAlertsState(Activity activity, GoogleMap map) {
        boolean areAlertsShown = getAlertsShownPref(activity);
        setAlertsShownPref(activity, !areAlertsShown);
        alertsShown.setValue(!areAlertsShown);
        _areShowingAlerts = !areAlertsShown;

        redrawWhateverIsCurrentlySelected(activity, map);
    }

    public LiveData<Boolean> getArrowsShown() {
        return arrowsShown;
    }

    public LiveData<Boolean> getAlertsShown() {
        return alertsShown;
    }

    /**
     * apply() writes to disk in the background. The value is readable straight away through the
     * same preferences.
     */
    private void setArrowsShownPref(Context context, boolean isShown) {
        SharedPreferences prefs = SystemUtil.getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ARROWS_KEY, isShown);
        editor.apply();
    }

    /**
     * Defaults to true, so arrows count as shown until the user turns them off.
     */
    private Boolean getArrowsShownPref(Context context) {
        SharedPreferences prefs = SystemUtil.getSharedPreferences(context);
        return prefs.getBoolean(ARROWS_KEY, true);
    }

    private void setAlertsShownPref(Context context, boolean isShown) {
        SharedPreferences prefs = SystemUtil.getSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(ALERTS_KEY, isShown);
        editor.apply();
    }

    private Boolean getAlertsShownPref(Context context) {
        SharedPreferences prefs = SystemUtil.getSharedPreferences(context);
        return prefs.getBoolean(ALERTS_KEY, true);
    }


    //Based on the current state of the ViewModel, call the appropriate "draw" method on the Map.
    public void redrawWhateverIsCurrentlySelected(Context context, GoogleMap map) {
        // With no map nothing is drawn. In the LOADING and ROUTE_SUMMARY_NO_RESULTS states the map
        // is left as it is. Each draw clears the map and rebuilds the animated marker list, but
        // animationIndex is not reset here.
        if (map != null) {
            if (_currentState.equals(RouteReplayMode.STATE.SINGLE_TRIP)) {
                if (_selectedTrip != null) {
                    drawTrip(context, map, _selectedTrip);
                }
            } else if (_currentState.equals(RouteReplayMode.STATE.ROUTE_SUMMARY_WITH_RESULTS)) {
                if (_allTrips != null && !_allTrips.isEmpty()) {
                    drawAllTrips(context, map);
                }
            }
        }
    }





    /**
     * Copies the summary figures out of the API response. The constructor dereferences getData(),
     * and doInBackground builds it only after checking that the data is non-null.
     */
    private static class RouteReplayOverallSummary {
        Data replay;
        String grade;
        Integer topSpeed;
        Integer brakeCount;
        Integer speedCount;
        Integer accelerationCount;

        private RouteReplayOverallSummary(RouteReplay routeReplayApiResponse) {
            this.replay = routeReplayApiResponse.getData();
            this.grade = replay.getGrade();
            this.topSpeed = replay.getTopSpeed();
            this.brakeCount = replay.getBrakeCount();
            this.speedCount = replay.getSpeedingCount();
            this.accelerationCount = replay.getAccelerationCount();
        }
    }

    //Result of the FetchRouteReplayAsyncTask
    private static class RouteReplayResult {
        /**
         * Pairs the computed route with the summary so onPostExecute can publish both from one
         * object.
         */
        ComputedRoute route;
        RouteReplayOverallSummary summary;

        Boolean isAssetTracker;

        private RouteReplayResult(ComputedRoute route, RouteReplayOverallSummary summary) {
            this.route = route;
            this.summary = summary;

            // True when the response marks the tracker as either of the two tracker kinds checked
            // here.
            this.isAssetTracker = summary.replay.getIsAssetTracker() || summary.replay.getIsAtltTracker();
        }
    }



    /**
     * Markers in the order the last draw added them, which is time order with BATCHED_POSITION
     * events left out. This order is the playback order. The bitmap map keeps each marker's
     * unscaled icon, so the animation can enlarge it from the original and restore it afterwards.
     */
    private static ArrayList<Marker> animatedMarkers = new ArrayList<>();
    private static HashMap<Marker, Bitmap> animatedMarkerBitmaps = new HashMap<>();


    /**
     * The static list shared by all instances. setAllTrips replaces it, and drawAllTrips reads it.
     */
    private static ArrayList<Trip> _allTrips = new ArrayList<>();
    /**
     * drawAllTrips clears and refills this list with the merged, de-duplicated, time-sorted
     * markers of every trip.
     */
    private static ArrayList<EventMarker> allTripEventMarkers = new ArrayList<>();

    /**
     * Set to null when a fetch finds no route, so observers can tell "no results" apart from an
     * empty list.
     */
    private MutableLiveData<ArrayList<Trip>> allTrips = new MutableLiveData<>();

    public LiveData<ArrayList<Trip>> getAllTrips() {
        return allTrips;
    }

    /**
     * Returns the static list itself, not a copy.
     */
    public ArrayList<Trip> getAllTripsNoLiveData() {
        return _allTrips;
    }

    private void setAllTrips(ArrayList<Trip> trips,
                            ArrayList<LatLng> _allLatLngs,
                            ArrayList<EventMarker> _allTripEventMarkers) {

        // The points and markers are stored before the trips are published, so observers woken by
        // setValue find them already in place.
        setAllTripsLatLngs(_allLatLngs);
        setAllTripsEventMarkers(_allTripEventMarkers);

        _allTrips = trips;
        allTrips.setValue(trips);
    }

    /**
     * Re-emits the same list so that observers run again without a new fetch.
     */
    public void refreshAllTrips() {
        allTrips.setValue(_allTrips);
    }

    /**
     * Static point list for the all-trips polyline and camera. drawAllTrips clears and refills it
     * in place, and its info-window listener holds this same list.
     */
    private static ArrayList<LatLng> allLatLngs;
    private void setAllTripsLatLngs(ArrayList<LatLng> _allLatLngs) {
        allLatLngs = _allLatLngs;
    }

    private void setAllTripsEventMarkers(ArrayList<EventMarker> _allTripEventMarkers) {
        allTripEventMarkers = _allTripEventMarkers;
    }

    private MutableLiveData<Trip> selectedTripLiveData = new MutableLiveData<>();
    /**
     * Static, so the selection is shared across instances. The LiveData above carries the same
     * trip to observers.
     */
    private static Trip _selectedTrip;
    public LiveData<Trip> getSelectedTrip() {
        return selectedTripLiveData;
    }
    /**
     * Resets animationIndex so playback of the newly selected trip starts from its first marker.
     */
    public void setSelectedTrip(Trip trip) {
        animationIndex = 0;
        _selectedTrip = trip;
        selectedTripLiveData.setValue(trip);
    }
    public Trip currentlySelectedTrip() {return _selectedTrip;}

    /**
     * Re-emits the current selection to observers. Through setSelectedTrip it also rewinds the
     * animation to the first marker.
     */
    public void refreshSelectedTrip() {
        if (_selectedTrip != null) {
            setSelectedTrip(_selectedTrip);
        }
    }

    //******************************************************************************************************* DRIVER SUMMARY VALUES
    private MutableLiveData<String> overallGradeScore = new MutableLiveData<>();
    /**
     * Summary LiveData filled by FetchRouteReplayAsyncTask.onPostExecute. Mileage and total
     * duration come from the computed route, and the other values come from the API summary.
     */
    private MutableLiveData<Integer> overallTopSpeed = new MutableLiveData<>();
    private MutableLiveData<Integer> overallHarshBrakingCount = new MutableLiveData<>();
    private MutableLiveData<Integer> overallHighSpeedCount = new MutableLiveData<>();
    private MutableLiveData<Integer> overallAccelerationCount = new MutableLiveData<>();
    private MutableLiveData<Long> allTripMileage = new MutableLiveData<>();
    private MutableLiveData<Long> totalTimeDuration = new MutableLiveData<>();

    public LiveData<String> getOverallGradeScore() {
        return overallGradeScore;
    }

    /**
     * The setters are private, so only the fetch result writes these values.
     */
    private void setOverallGradeScore(String score) {
        overallGradeScore.setValue(score);
    }

    public LiveData<Integer> getOverallTopSpeed() {
        return overallTopSpeed;
    }

    private void setOverallTopSpeed(Integer speed) {
        overallTopSpeed.setValue(speed);
    }

    public LiveData<Integer> getOverallHarshBrakingCount() {
        return overallHarshBrakingCount;
    }

    private void setOverallHarshBrakingCount(Integer brakeCount) {
        overallHarshBrakingCount.setValue(brakeCount);
    }

    public LiveData<Integer> getOverallHighSpeedCount() {
        return overallHighSpeedCount;
    }

    private void setOverallHighSpeedCount(Integer highSpeedCount) {
        overallHighSpeedCount.setValue(highSpeedCount);
    }

    public LiveData<Integer> getOverallAccelerationCount() {
        return overallAccelerationCount;
    }

    private void setOverallAccelerationCount(Integer accelerationCount) {
        overallAccelerationCount.setValue(accelerationCount);
    }

    public LiveData<Long> getAllTripMileage() {
        return allTripMileage;
    }

    private void setAllTripMileage(Long mileage) {
        allTripMileage.setValue(mileage);
    }

    public LiveData<Long> getTotalTimeDuration() {
        return totalTimeDuration;
    }

    private void setTotalTimeDuration(Long totalTime) {
        totalTimeDuration.setValue(totalTime);
    }

    /**
     * Draws one trip. It clears the animation lists and the map first, so a trip without markers
     * leaves a blank map. It then de-duplicates and sorts the trip's own marker list in place,
     * adds the start and end icons, adds an event marker per non-batched event, and draws the
     * polyline before fitting the camera.
     */
    public void drawTrip(Context mContext, @NonNull GoogleMap map, @NonNull Trip trip) {
        //Clear old data
        animatedMarkers.clear();
        animatedMarkerBitmaps.clear();

        //Clear Old data from the map.
        map.clear();

        // This is the trip's own list. Because the steps below rewrite it in place, the Trip keeps
        // the de-duplicated, time-sorted order afterwards.
        List<EventMarker> markers = trip.getEventMarkers();

        //Nothing to draw without markers.
        if (markers.isEmpty()) {
            return;
        }

        boolean areArrowsShown = getArrowsShownPref(mContext);
        boolean areAlertsShown = getAlertsShownPref(mContext);

        //Filter out duplicate EventMarkers.
        LinkedHashSet<EventMarker> mySet = new LinkedHashSet<>(markers);
        // A LinkedHashSet keeps the first occurrence of each equal marker in its original
        // position, so [A, B, A, C] becomes [A, B, C]. What counts as equal is decided by
        // EventMarker's equals and hashCode.
        ArrayList<EventMarker> markersNoDuplicates = new ArrayList<>(mySet);
        markers.clear();
        markers.addAll(markersNoDuplicates);

        //Sort markers in ascending time order
        markers.sort((eventMarker1, eventMarker2) -> {
            // Long.compare avoids the overflow that subtracting two epoch-millisecond values and
            // casting to int could cause.
            long milli1 = eventMarker1.getTimeMilliseconds();
            long milli2 = eventMarker2.getTimeMilliseconds();
            return Long.compare(milli1, milli2);
        });

        // After sorting, the first entry is the earliest event. Anchor (0, 1) pins the icon's
        // bottom-left corner to the point, and z-index 5 keeps it above the event markers.
        EventMarker startingPoint = markers.get(0);
        BitmapDescriptor bitmapStart = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(mContext, R.drawable.ic_starting_point));
        MarkerOptions markerOptionsStart = new MarkerOptions()
                .icon(bitmapStart)
                .anchor(0.0f, 1.0f)
                .position(startingPoint.getPosition());
        // The tag carries the EventMarker, so marker listeners can get the event back from a
        // tapped marker.
        Marker startMarker = map.addMarker(markerOptionsStart);
        startMarker.setTag(startingPoint);
        startMarker.setZIndex((float) 5.0);

        // Anchor (1, 1) pins the end icon's bottom-right corner to the point. When the start and
        // end share a location, the two icons therefore sit side by side instead of on top of each
        // other.
        EventMarker endingPoint = markers.get(markers.size()-1);
        BitmapDescriptor bitmapEnd = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(mContext, R.drawable.ic_ending_point));
        MarkerOptions markerOptionsEnd= new MarkerOptions()
                .icon(bitmapEnd)
                .anchor(1.0f, 1.0f)
                .position(endingPoint.getPosition());
        Marker endMarker = map.addMarker(markerOptionsEnd);
        endMarker.setTag(endingPoint);
        endMarker.setZIndex((float) 5.0);

        //Add other markers
        for (EventMarker t : markers) {

            //Ignore BATCHED_POSITION starting/ending points. Rely on the Start Marker/End Marker doing that description instead.
            if (t.getEventType().equals(EventMarker.EventMarkerType.BATCHED_POSITION)) {
                continue;
            }

            // The first and last events are drawn here as well unless they are batched positions,
            // so they also get a centred event marker beneath the start or end icon.
            Bitmap markerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(mContext, t.getMarkerAsset());

            BitmapDescriptor bitmap = BitmapDescriptorFactory.fromBitmap(markerBitmap);

            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(bitmap)
                    .anchor(0.5f, 0.5f)
                    .position(t.getPosition());
            Marker m = map.addMarker(markerOptions);
            m.setTag(t);

            // Only markers added in this loop take part in playback, so the animation follows the
            // sorted time order without batched positions.
            animatedMarkers.add(m);
            animatedMarkerBitmaps.put(m, markerBitmap);

            // In the single-trip view only POSITION and ALERT markers follow the checkboxes. STOP
            // markers stay visible here, while drawAllTrips hides them with the arrows.
            if (t.getEventType().equals(EventMarker.EventMarkerType.POSITION)) {
                if (!areArrowsShown) {
                    m.setVisible(false);
                }
            }

            if (t.getEventType().equals(EventMarker.EventMarkerType.ALERT)) {
                if (!areAlertsShown) {
                    m.setVisible(false);
                }
            }
        }

        //Get a list of all Trip Points
        ArrayList<LatLng> _allLatLngs = new ArrayList<>();
        // Every event feeds the polyline and the camera bounds, including batched positions that
        // get no marker.
        for (EventMarker t : markers) {
            _allLatLngs.add(t.getPosition());
        }

        //Add path lines for the single trip
        PolylineOptions options = new PolylineOptions().addAll(_allLatLngs);
        // An opaque blue line, 12 pixels wide.
        options.color(Color.argb(255, 41, 125, 196));
        options.width(12);
        map.addPolyline(options);

        // Fits the camera to the route over 600 ms. The listener below repeats the fit in 300 ms
        // after an info window closes.
        showAllRoutes(map, _allLatLngs, 600, mContext);

        //Re-fit the camera to the route whenever an info window closes.
        map.setOnInfoWindowCloseListener(marker ->
                showAllRoutes(map, _allLatLngs, 300, mContext));
    }

    /**
     * Draws every trip as one timeline. It merges all trips' markers into the static list,
     * de-duplicates and sorts them by time, adds start and end icons for the whole span plus
     * z-ordered event markers, and draws one polyline through all points.
     */
    public void drawAllTrips(Context context, @NonNull GoogleMap map) {
        //Don't try to do anything unless trips actually exist.
        if (_allTrips.isEmpty()) { return; }

        //Clear Old data from the map.
        map.clear();

        // The shared lists are emptied first, so repeated redraws do not pile up markers from
        // earlier draws.
        allTripEventMarkers.clear();
        animatedMarkers.clear();
        animatedMarkerBitmaps.clear();

        // Cleared in place rather than replaced. The info-window listener registered below keeps
        // this same list, and the loop further down refills it.
        allLatLngs.clear();

        //Assemble ALL trip points
        for (Trip t : _allTrips) {
            // The trips' own lists are only read here. Unlike drawTrip, this method leaves each
            // Trip's marker order untouched.
            allTripEventMarkers.addAll(t.getEventMarkers());
        }

        //Filter out duplicate EventMarkers.
        LinkedHashSet<EventMarker> mySet = new LinkedHashSet<>(allTripEventMarkers);
        // A marker that shows up in two trips, for example where one trip ends and the next
        // begins, stays only once.
        allTripEventMarkers.clear();
        allTripEventMarkers.addAll(mySet);

        //Sort markers in ascending time order
        Collections.sort(allTripEventMarkers, (eventMarker1, eventMarker2) -> {
            // Collections.sort is stable, so markers with equal timestamps keep their
            // de-duplicated order.
            long milli1 = eventMarker1.getTimeMilliseconds();
            long milli2 = eventMarker2.getTimeMilliseconds();
            return Long.compare(milli1, milli2);
        });

        // When no trip had any markers, the map has already been cleared and stays blank.
        if (allTripEventMarkers.isEmpty()) {
            return;
        }

        List<EventMarker> tripsCopy = new ArrayList<>(allTripEventMarkers);

        boolean areArrowsShown = getArrowsShownPref(context);
        boolean areAlertsShown = getAlertsShownPref(context);

        // The earliest event across all trips becomes the start icon, and the latest becomes the
        // end icon. Both have z-index 5, like the icons in drawTrip.
        EventMarker startingPoint = tripsCopy.get(0);
        BitmapDescriptor bitmapStart = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(context, R.drawable.ic_starting_point));
        MarkerOptions markerOptionsStart = new MarkerOptions()
                .icon(bitmapStart)
                .anchor(0.0f, 1.0f)
                .position(startingPoint.getPosition());
        Marker startingMarker = map.addMarker(markerOptionsStart);
        startingMarker.setTag(startingPoint);
        startingMarker.setZIndex((float) 5.0);


        EventMarker endPoint = tripsCopy.get(tripsCopy.size()-1);
        BitmapDescriptor bitmapEnd = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(context, R.drawable.ic_ending_point));
        MarkerOptions markerOptionsEnd = new MarkerOptions()
                .icon(bitmapEnd)
                .anchor(1.0f, 1.0f)
                .position(endPoint.getPosition());
        Marker endingMarker = map.addMarker(markerOptionsEnd);
        endingMarker.setTag(endPoint);
        endingMarker.setZIndex((float) 5.0);

        //Add other markers
        for (EventMarker t : tripsCopy) {

            //Ignore BATCHED_POSITION starting/ending points. Rely on the Start Marker/End Marker doing that description instead.
            if (t.getEventType().equals(EventMarker.EventMarkerType.BATCHED_POSITION)) {
                continue;
            }

            Bitmap markerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(context, t.getMarkerAsset());
            BitmapDescriptor b = BitmapDescriptorFactory.fromBitmap(markerBitmap);

            MarkerOptions markerOptions = new MarkerOptions()
                    .icon(b)
                    .anchor(0.5f, 0.5f)
                    .position(t.getPosition());

            Marker m = map.addMarker(markerOptions);
            m.setTag(t);

            animatedMarkers.add(m);
            animatedMarkerBitmaps.put(m, markerBitmap);

            // Z-index 2 for stops and 3 for alerts puts alerts above stops, and both stay under
            // the start and end icons at 5. Stops are hidden together with the arrows.
            if (t.getEventType().equals(EventMarker.EventMarkerType.STOP)) {
                m.setZIndex((float) 2.0);
                if (!areArrowsShown) {
                    m.setVisible(false);
                }
            } else if (t.getEventType().equals(EventMarker.EventMarkerType.ALERT)) {
                m.setZIndex((float) 3.0);
                if (!areAlertsShown) {
                    m.setVisible(false);
                }
            } else if (t.getEventType().equals(EventMarker.EventMarkerType.POSITION)) {
                //No zindex needed.
                if (!areArrowsShown) {
                    m.setVisible(false);
                }
            }
        }

        //Get a list of all Trip Points
        for (EventMarker t : allTripEventMarkers) {
            // The points follow time order across trips, so the polyline joins the end of each
            // trip to the start of the next.
            allLatLngs.add(t.getPosition());
        }

        //Add path lines for all trips
        PolylineOptions options = new PolylineOptions().addAll(allLatLngs);
        options.color(Color.argb(255, 41, 125, 196));
        options.width(12);
        map.addPolyline(options);

        showAllRoutes(map, allLatLngs, 600, context);

        //Re-fit the camera to the route whenever an info window closes.
        map.setOnInfoWindowCloseListener(marker ->
                showAllRoutes(map, allLatLngs, 300, context));
    }

    /**
     * With one point, centres the camera on it at zoom 15. With several points, fits their
     * bounding box with 200 px padding. With no points, shows a toast and leaves the camera alone.
     * The bounds form of CameraUpdateFactory needs the map view to have been laid out already.
     */
    private void showAllRoutes(GoogleMap map, ArrayList<LatLng> _allLatLngs, int durationMs, Context context) {
        if (_allLatLngs.size() == 1) {
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(_allLatLngs.get(0), 15), durationMs, null);
        } else if (_allLatLngs.size() > 1) {
            //Build Map Shift Bounds
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
            for (LatLng t : _allLatLngs) {
                boundsBuilder.include(t);
            }
            LatLngBounds latLngBounds = boundsBuilder.build();
            // Padding in pixels kept between the route's bounding box and each edge of the map
            // view.
            int pad = 200;
            CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(latLngBounds, pad);

            map.animateCamera(cu, durationMs, null);
        } else {
            Toast.makeText(context, "No route history found", Toast.LENGTH_LONG).show();
        }
    }

    //Timer to iterate through Markers.
    private static Timer routeAnimationTimer;

    /**
     * The index in animatedMarkers of the marker to enlarge on the next tick. Pausing keeps it, so
     * a later play resumes from there. Selecting a trip, reaching the last marker, or hitting an
     * error sets it back to 0.
     */
    private static int animationIndex = 0;
    private static int STARTING_DELAY = 0;
    /**
     * With no start delay and a 600 ms period, ten animated markers take ten ticks, with the last
     * one landing about 5.4 s after play.
     */
    private static int INTERVAL = 600;

    /**
     * Starts playback only when the last draw left at least two animated markers. The no-argument
     * Handler binds to the calling thread's Looper, so each tick of the Timer's own thread is
     * posted back there. Marker and LiveData updates in animateUpdateRoute therefore run on the
     * thread that pressed play.
     */
    public void playAndResumeRouteAnimation() {

        if (animatedMarkers.size() > 1) {
            routeAnimationTimer = new Timer();
            final Handler handler = new Handler();
            TimerTask doAsynchronousTask = new TimerTask() {
                @Override
                public void run() {
                    handler.post(() -> {
                        animateUpdateRoute();
                    });
                }
            };

            // Fixed-delay scheduling: the first tick runs after STARTING_DELAY, and each later
            // tick runs INTERVAL ms after the previous one.
            routeAnimationTimer.schedule(doAsynchronousTask, STARTING_DELAY, INTERVAL);

            setPlayPauseButtonState(PlayPauseState.SHOW_PAUSE_BUTTON);
        }
    }

    /**
     * Cancelling stops future ticks but keeps animationIndex, which is how the next play resumes
     * where this one stopped.
     */
    public void pauseRouteAnimation() {
        if (routeAnimationTimer != null) {
            routeAnimationTimer.cancel();
            setPlayPauseButtonState(PlayPauseState.SHOW_PLAY_BUTTON);
        }
    }

    /**
     * One playback step. It shows and enlarges the current marker, then puts the previous marker
     * back to its original icon or hides it again if its checkbox is off. On the last marker it
     * restores that marker the same way, cancels the timer and shows the play button. For three
     * markers the steps go: enlarge 0; enlarge 1 and restore 0; restore 1, restore 2 and stop.
     */
    private void animateUpdateRoute() {
        try {

            // With an empty list, the get below throws IndexOutOfBoundsException, and the first
            // catch handles it the same way.
            if (animatedMarkers.isEmpty()) {
                routeAnimationTimer.cancel();
                animationIndex = 0;
                setPlayPauseButtonState(PlayPauseState.SHOW_PLAY_BUTTON);
            }

            Marker currentMarker = animatedMarkers.get(animationIndex);
            // A marker hidden by an unchecked box is shown while it is the active one.
            if (!currentMarker.isVisible()) {
                currentMarker.setVisible(true);
            }

            Bitmap markerBitmap = animatedMarkerBitmaps.get(currentMarker);

            if (markerBitmap != null) {
                // The last marker is not enlarged. The end-of-route branch below handles it.
                if (animatedMarkers.get(animatedMarkers.size() - 1) != currentMarker) {
                    //Current index not last element
                    //Change norm icon to bigger icon
                    FirebaseCrashlytics.getInstance().log("Route Replay - Animation Index: " + animationIndex);

                    Bitmap bigIcon = markerBitmap;
                    int currentWidth = markerBitmap.getWidth();
                    int currentHeight = markerBitmap.getHeight();

                    //New Width and Height values will always be 1.5 times larger than current state.
                    float newHeight = (float) (currentHeight * 1.5);
                    // The icon is scaled from the stored original, not the icon currently shown,
                    // so repeated plays do not keep growing it. For example, 48×48 becomes 72×72,
                    // and 33×33 becomes 49×49 because 49.5 is floored.
                    float newWidth = (float) (currentWidth * 1.5);

                    // A false filter flag means no bilinear smoothing while scaling.
                    bigIcon = Bitmap.createScaledBitmap(bigIcon, (int) Math.floor(newWidth), (int) Math.floor(newHeight), false);

                    currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bigIcon));
                }
            }

            // The previous marker goes back to its normal state. The hide rules read the static
            // flags: STOP and POSITION follow the arrows box, ALERT follows the alerts box, and
            // any other marker gets its original bitmap back.
            if (animationIndex != 0) {
                Marker marker = animatedMarkers.get(animationIndex - 1);

                if (marker.getTag() instanceof EventMarker) {
                    EventMarker eventMarker = (EventMarker) marker.getTag();

                    if (eventMarker != null) {
                        EventMarker.EventMarkerType type = eventMarker.getEventType();

                        if (type != null) {
                            if (!_areShowingArrows && EventMarker.EventMarkerType.POSITION.equals(type)) {
                                marker.setVisible(false);
                            } else if (!_areShowingArrows && EventMarker.EventMarkerType.STOP.equals(type)) {
                                marker.setVisible(false);
                            } else if (!_areShowingAlerts && EventMarker.EventMarkerType.ALERT.equals(type)) {
                                marker.setVisible(false);
                            } else {
                                marker.setIcon(BitmapDescriptorFactory.fromBitmap(animatedMarkerBitmaps.get(marker)));
                            }
                        }
                    }
                }
            }

            // Identity comparison with the last list entry detects the end of the route.
            if (animatedMarkers.get(animatedMarkers.size() - 1) == currentMarker) {
                if (currentMarker.getTag() instanceof EventMarker) {
                    EventMarker eventMarker = (EventMarker) currentMarker.getTag();

                    if (eventMarker != null) {
                        EventMarker.EventMarkerType type = eventMarker.getEventType();

                        if (type != null) {
                            if (!_areShowingArrows && EventMarker.EventMarkerType.POSITION.equals(type)) {
                                currentMarker.setVisible(false);
                            } else if (!_areShowingArrows && EventMarker.EventMarkerType.STOP.equals(type)) {
                                currentMarker.setVisible(false);
                            } else if (!_areShowingAlerts && EventMarker.EventMarkerType.ALERT.equals(type)) {
                                currentMarker.setVisible(false);
                            } else {
                                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                            }
                        }
                    }
                }

                //Finished going forward: reset to the beginning.
                routeAnimationTimer.cancel();
                animationIndex = 0;
                setPlayPauseButtonState(PlayPauseState.SHOW_PLAY_BUTTON);
            }

            animationIndex++;

        } catch (IndexOutOfBoundsException exception) {
            routeAnimationTimer.cancel();
            animationIndex = 0;
            setPlayPauseButtonState(PlayPauseState.SHOW_PLAY_BUTTON);
        } catch (IllegalArgumentException ex) {
            routeAnimationTimer.cancel();
            animationIndex = 0;
        }
    }

    /**
     * Starts as SHOW_PLAY_BUTTON, since nothing plays until playAndResumeRouteAnimation runs.
     */
    private MutableLiveData<PlayPauseState> playPauseButtonState = new MutableLiveData<>(PlayPauseState.SHOW_PLAY_BUTTON);
    public LiveData<PlayPauseState> getPlayPauseButtonState() {
        return playPauseButtonState;
    }

    private void setPlayPauseButtonState(PlayPauseState state) {
        playPauseButtonState.setValue(state);
    }

    //**********************************************************//
    //********************************************* ASYNC TASKS
    //**********************************************************//

    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("M/dd/yyyy z", Locale.US);
    /**
     * Starts the fetch and returns at once. The chosen dates are recorded as crash-report keys,
     * formatted as month/day/year plus time zone in the US locale.
     */
    public void fetchRouteReplay(Context mContext, Tracker tracker, Date startingDate, Date endingDate) {
        new FetchRouteReplayAsyncTask(mContext, tracker, startingDate, endingDate).execute();
        FirebaseCrashlytics.getInstance().setCustomKey("Route Replay - Selected Start Date", dateFormatter.format(startingDate));
        FirebaseCrashlytics.getInstance().setCustomKey("Route Replay - Selected End Date", dateFormatter.format(endingDate));
    }

    //AsyncTask to make the HTTP request to the API
    @SuppressLint("StaticFieldLeak")
    private class FetchRouteReplayAsyncTask extends AsyncTask<Void, Void, RouteReplayResult> {

        /**
         * FetchRouteReplayAsyncTask is an inner class, so it holds this view model and writes its
         * LiveData directly from onPostExecute.
         */
        private Tracker tracker;
        private Context mContext;
        private Date startDate;
        private Date endDate;

        FetchRouteReplayAsyncTask(Context context, Tracker trc, Date start, Date end) {
            tracker = trc;
            mContext = context;
            startDate = start;
            endDate = end;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Switches to LOADING only when the state is not already LOADING, which avoids a
            // redundant emission to observers.
            if (!isEqualToCurrentState(RouteReplayMode.STATE.LOADING)) {
                setCurrentState(RouteReplayMode.STATE.LOADING);
            }
        }

        @Override
        protected RouteReplayResult doInBackground(Void... voids) {

            // Runs off the main thread. The request is keyed by the tracker's driver id and the
            // two dates.
            RouteReplay routeReplay = MapService.getRouteReplay(mContext,
                                                            tracker.getDriverId(),
                                                            startDate,
                                                            endDate);

            // A missing response, missing data, or no segments all give null, which onPostExecute
            // turns into ROUTE_SUMMARY_NO_RESULTS.
            if (routeReplay == null
                    || routeReplay.getData() == null
                    || routeReplay.getData().getSegments() == null
                        || routeReplay.getData().getSegments().isEmpty()) {
                
                return null;
            } else {

                // The route is computed here on the background thread, so only publishing happens
                // on the main thread.
                ComputedRoute route = ComputedRoute.buildRoute(mContext, routeReplay);
                RouteReplayOverallSummary summary = new RouteReplayOverallSummary(routeReplay);

                return new RouteReplayResult(route, summary);
            }
        }

        @Override
        protected void onPostExecute(RouteReplayResult result) {
            // With no result, only the trips LiveData is cleared. The static _allTrips list is not
            // touched here.
            if (result == null) {
                setCurrentState(RouteReplayMode.STATE.ROUTE_SUMMARY_NO_RESULTS);
                allTrips.setValue(null);

            } else {
                // Trips and summary values are set before the state changes, so observers reacting
                // to ROUTE_SUMMARY_WITH_RESULTS find them ready.
                setAllTrips(result.route.getTrips(), result.route.getAllLatLngs(), result.route.getAllTripEventMarkers());
                setOverallGradeScore(result.summary.grade);
                setOverallTopSpeed(result.summary.topSpeed);
                setOverallHarshBrakingCount(result.summary.brakeCount);
                setOverallHighSpeedCount(result.summary.speedCount);
                setOverallAccelerationCount(result.summary.accelerationCount);
                setCurrentState(RouteReplayMode.STATE.ROUTE_SUMMARY_WITH_RESULTS);

                setAllTripMileage(result.route.allTripMileage);
                setTotalTimeDuration(result.route.allTripTimeDuration);

                //Once loaded, fetch the alerts for the time range of the trips.
                new FetchAlertsAsyncTask(mContext, result.route.earliestTripStartDate, result.route.latestTripEndDate, tracker, result.route).execute();
            }
        }
    }

    //AsyncTask to make the HTTP request to the API
    @SuppressLint("StaticFieldLeak")
    private class FetchAlertsAsyncTask extends AsyncTask<Void, Void, ComputedRoute> {

        /**
         * Takes the trips' earliest start and latest end as Long values and keeps the route the
         * alerts will be merged into.
         */
        private Context mContext;
        private Tracker tracker;
        private Long startDate;
        private Long endDate;

        private ComputedRoute route;

        FetchAlertsAsyncTask(Context context, Long start, Long end, Tracker trc, ComputedRoute cr) {
            mContext = context;
            startDate = start;
            endDate = end;
            tracker = trc;
            route = cr;
        }

        @Override
        protected ComputedRoute doInBackground(Void... voids) {

            try {
                List<Long> driverIds = new ArrayList<>();
                // Alerts are requested for this tracker's driver only.
                driverIds.add(tracker.getDriverId());

                // Requests at most 1000 alerts of the six listed types between the two times.
                AlertModel alerts = AlertService.downloadAlerts(mContext,
                        startDate,
                        endDate,
                        1000,
                        new ArrayList<>(Arrays.asList("HARSH_BRAKING", "IDLE", "SPEEDING", "HIGH_SPEED", "UNAUTHORIZED_USE", "RAPID_ACCELERATION")),
                        new ArrayList<>(),
                        driverIds,
                        new ArrayList<>(),
                        true);

                // Each missing level returns null, in which case onPostExecute does nothing and
                // the trips already drawn stay without alerts.
                if (alerts == null) {
                    return null;
                }

                AlertDataModel model = alerts.getData();

                if (model == null) {
                    return null;
                }

                ArrayList<Alert> alertArrayList = model.getAlerts();

                if (alertArrayList == null || alertArrayList.isEmpty()) {
                    return null;
                } else {

                    // Each API alert is converted to the database entity type that
                    // ComputedRoute.addAlerts accepts.
                    List<jalsania.database.entities.alerts.Alert> convertedAlerts = new ArrayList<>();
                    for (Alert a : alertArrayList) {
                        jalsania.database.entities.alerts.Alert convertedAlert = new jalsania.database.entities.alerts.Alert(a);
                        convertedAlerts.add(convertedAlert);
                    }

                    // This is the same ComputedRoute object that onPostExecute of the route fetch
                    // already published.
                    route.addAlerts(convertedAlerts);

                    return route;
                }

            } catch (UserMessageException umException) {
                // A failed download is printed and gives null, which leaves the current trips
                // unchanged.
                umException.printStackTrace();
                return null;
            }

        }

        @Override
        protected void onPostExecute(ComputedRoute computedRoute) {
            // Publishes the trips again so observers can redraw with the alert markers. The
            // current state is not changed here.
            if (computedRoute != null) {
                setAllTrips(computedRoute.getTrips(), computedRoute.getAllLatLngs(), computedRoute.getAllTripEventMarkers());
            }
        }
    }

    


}
