/*
 * Holds geofence state for the tracker detail bottom sheet and pushes geofence markers onto the
 * shared map. Every piece of state is kept twice, as a plain field for synchronous reads and as
 * LiveData for observers, and each private setter updates both together. A fetch runs in an
 * AsyncTask that calls the map service and the geofence factory in the background, then publishes
 * the event list and the unique-geofence list on the main thread.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceActivityFactory;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceFactoryResult;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceMode;
import jalsania.activities.logged_in_tabs.map.clustering.LinxupClusterItem;
import jalsania.webservice._old_services.MapService;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class GeofenceViewModel extends ViewModel {

    /**
     * Starts in ALL_GEOFENCES so that isCurrentStateEqualTo has an answer before any state is set.
     */
    private GeofenceMode.STATE _currentState = GeofenceMode.STATE.ALL_GEOFENCES;
    private MutableLiveData<GeofenceMode.STATE> currentState = new MutableLiveData<>(GeofenceMode.STATE.ALL_GEOFENCES);

    private List<GeofenceActivity> _geofences = new ArrayList<>();
    private MutableLiveData<List<GeofenceActivity>> geofenceActivities = new MutableLiveData<>();

    private List<GeofenceActivity> _uniqueGeofences = new ArrayList<>();
    private MutableLiveData<List<GeofenceActivity>> uniqueGeofences = new MutableLiveData<>();

    private GeofenceActivity _selectedGeofenceAcitivty;
    private MutableLiveData<GeofenceActivity> selectedGeofenceActivity
            = new MutableLiveData<>();

    /**
     * Public so that callers can reach the task most recently started by fetchGeofences.
     */
    public FetchGeofencesAsyncTask fetchGeofencesAsyncTask;

    public LiveData<GeofenceMode.STATE> getCurrentState() {
        return currentState;
    }

    public boolean isCurrentStateEqualTo(GeofenceMode.STATE state) {
        return state.equals(_currentState);
    }

    public void setCurrentState(GeofenceMode.STATE geofenceState) {
        _currentState = geofenceState;
        currentState.setValue(geofenceState);
    }

    public List<GeofenceActivity> geofencesNoLiveData() {
        return _geofences;
    }

    public LiveData<List<GeofenceActivity>> getGeofenceActivities() {
        return geofenceActivities;
    }

    private void setGeofenceActivities(List<GeofenceActivity> geofenceActivities) {
        _geofences = geofenceActivities;
        this.geofenceActivities.setValue(geofenceActivities);
    }

    public List<GeofenceActivity> getUniqueGeofencesNoLiveData() {
        return _uniqueGeofences;
    }

    public LiveData<List<GeofenceActivity>> getUniqueGeofences() {
        return uniqueGeofences;
    }

    private void setUniqueGeofences(List<GeofenceActivity> uniqueGeofences) {
        _uniqueGeofences = uniqueGeofences;
        this.uniqueGeofences.setValue(uniqueGeofences);
    }

    /**
     * Redraws markers from the last unique geofences that were received, for example after the map
     * was cleared elsewhere.
     */
    public void refreshUniqueGeofenceMarkers(GoogleMap googleMap) {
        updateUniqueGeofenceMarkers(googleMap, _uniqueGeofences);
    }

    public void updateUniqueGeofenceMarkers(GoogleMap googleMap, List<GeofenceActivity> geofenceActivities) {

        // Returns without drawing when the static cluster manager or the map is not ready yet.
        if (MapTabActivity.clusterManager == null || googleMap == null) {
            return;
        }

        ArrayList<LinxupClusterItem> linxupClusterItems = new ArrayList<LinxupClusterItem>();
        for (GeofenceActivity geofenceActivity : geofenceActivities) {
            linxupClusterItems.add(new LinxupClusterItem(geofenceActivity));
        }

        // Removes everything drawn on the map and every cluster item before adding the new items,
        // so the map shows only this list.
        googleMap.clear();
        MapTabActivity.clusterManager.clearItems();
        MapTabActivity.clusterManager.addItems(linxupClusterItems);
        MapTabActivity.clusterManager.cluster();

        CameraUpdate cameraUpdate = null;

        // With a single geofence the camera centres on it at zoom 15, because bounds around one
        // point would have no extent.
        if (geofenceActivities.size() == 1) {
            GeofenceActivity geofenceActivity = geofenceActivities.get(0);
            cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(geofenceActivity.getLatitude(), geofenceActivity.getLongitude()), 15);
        } else {
            LatLngBounds.Builder latLngBoundsBuilder = LatLngBounds.builder();
            for (GeofenceActivity geofenceActivity : geofenceActivities) {
                // A latitude or longitude of exactly 0 is treated as having no location and is
                // left out of the bounds.
                if (geofenceActivity.getLongitude() == 0 || geofenceActivity.getLatitude() == 0) {
                    // no point on map
                } else {
                    latLngBoundsBuilder.include(new LatLng(geofenceActivity.getLatitude(), geofenceActivity.getLongitude()));
                }
            }

            // build() throws IllegalStateException when no point was included, as with an empty
            // list or all-zero coordinates; the camera then stays where it is.
            try {
                // The bounds are fitted with 100 pixels of padding on each side.
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(latLngBoundsBuilder.build(), 100);
            } catch (IllegalStateException e) {
                Log.d("buildDefaultMapCameraView", Objects.requireNonNull(e.getMessage()));
            }
        }

        if (cameraUpdate != null) {
            googleMap.animateCamera(cameraUpdate);
        }
    }

    public LiveData<GeofenceActivity> getSelectedGeofenceActivity() {
        return selectedGeofenceActivity;
    }

    public GeofenceActivity getSelectedGeofenceActivityNoLiveData() {
        return _selectedGeofenceAcitivty;
    }

    /**
     * Choosing a geofence also switches the state to SELECTED_GEOFENCE, so state observers are
     * notified after selection observers.
     */
    public void setSelectedGeofenceActivity(GeofenceActivity geofenceActivity) {
        _selectedGeofenceAcitivty = geofenceActivity;
        selectedGeofenceActivity.setValue(geofenceActivity);
        setCurrentState(GeofenceMode.STATE.SELECTED_GEOFENCE);
    }

    /**
     * Re-emits the current selection so that observers run again; with no selection nothing is
     * emitted.
     */
    public void refreshSelectedGeofenceActivity() {
        if (_selectedGeofenceAcitivty != null) {
            selectedGeofenceActivity.setValue(_selectedGeofenceAcitivty);
        }
    }

    public class FetchGeofencesAsyncTask extends AsyncTask<Void, Void, GeofenceFactoryResult> {
        private long driverId;
        private Context context;
        private long startDateMillis;
        private long endDateMillis;

        FetchGeofencesAsyncTask(Context context, long driverId, long startDateMillis, long endDateMillis) {
            this.driverId = driverId;
            this.context = context;
            this.startDateMillis = startDateMillis;
            this.endDateMillis = endDateMillis;
        }

        @Override
        protected GeofenceFactoryResult doInBackground(Void... voids) {
            // Runs off the main thread, so the network call and the factory build do not block the
            // UI.
            GeofenceFactoryResult result = GeofenceActivityFactory.build(
                    MapService.getGeoFence(context, driverId, startDateMillis, endDateMillis));
            return result;
        }

        @Override
        protected void onPostExecute(GeofenceFactoryResult result) {
            // Called on the main thread, where LiveData.setValue is allowed; a null result leaves
            // both lists unchanged.
            if (result != null) {
                setGeofenceActivities(result.getGeofenceEvents());
                setUniqueGeofences(result.getUniqueGeofences());
            }
        }
    }

    public void fetchGeofences(Context context, long driverId, long startDateMillis, long endDateMillis) {
        // Each call creates and starts a new task and replaces the reference kept in
        // fetchGeofencesAsyncTask.
        fetchGeofencesAsyncTask = new FetchGeofencesAsyncTask(context, driverId, startDateMillis, endDateMillis);
        fetchGeofencesAsyncTask.execute();
    }
}
