/*
 * Holds the drawer's selected geofence visit and tracker name across view recreation, and loads
 * the full geofence through LinxupRepo. getGeofence starts a fetch by the visit's fence UUID and
 * returns LiveData that the fetch result is posted to through setGeofence. The last result is also
 * cached in a plain field, so refreshGeofence can re-emit it without fetching again.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SelectedGeofenceViewModel extends AndroidViewModel {

    private GeofenceActivity geofenceActivity;
    /**
     * Plain copy of the last value given to setGeofence, readable without observing and used by
     * refreshGeofence.
     */
    private Geofence _geofence;
    private String trackerName;
    private final MutableLiveData<Geofence> geofence = new MutableLiveData<>();

    private final LinxupRepo linxupRepo;

    public SelectedGeofenceViewModel(@NonNull Application application) {
        super(application);
        linxupRepo = LinxupRepo.getInstance(application);
    }

    public void setGeofenceActivity(GeofenceActivity geofenceActivity) {
        this.geofenceActivity = geofenceActivity;
    }

    public GeofenceActivity getGeofenceActivity() {
        return geofenceActivity;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    /**
     * Starts a new fetch on every call and returns the same LiveData each time;
     * setGeofenceActivity must have been called first, because the visit's fence UUID keys the
     * fetch.
     */
    public MutableLiveData<Geofence> getGeofence() {
        linxupRepo.fetchGeofence(geofenceActivity.getFenceUUID(), (fence) -> {
            setGeofence(fence);
            return null;
        });
        return geofence;
    }

    public void setGeofence(Geofence geofence) {
        this.geofence.setValue(geofence);
        this._geofence = geofence;
    }

    public Geofence getGeofenceNoLiveData() {
        return this._geofence;
    }

    /**
     * Does nothing until a fence has been set, so an early configuration change triggers no
     * redraw.
     */
    public void refreshGeofence() {
        if (_geofence != null) {
            geofence.setValue(_geofence);
        }
    }
}
