/*
 * Holds the geofence activity record handed in by the screen and the geofence last drawn for it,
 * and looks up the full geofence through the shared repository. setGeofenceActivity must be called
 * before getGeofence, since the lookup key is the record's fence UUID. Results arrive through the
 * callback and are pushed into one LiveData that the screen observes.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.view_single_geofence_activity;

import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class SingleGeofenceActivityViewModel extends AndroidViewModel {

    LinxupRepo repo;
    private GeofenceActivity geofenceActivity;
    MutableLiveData<Geofence> geofence = new MutableLiveData<>();
    private Geofence currentGeofence;

    public SingleGeofenceActivityViewModel(Application application) {
        super(application);
        this.repo = LinxupRepo.getInstance(application);
    }

    public void setGeofenceActivity(GeofenceActivity geofenceActivity) {
        this.geofenceActivity = geofenceActivity;
    }

    public GeofenceActivity getGeofenceActivity() {
        return geofenceActivity;
    }

    public Geofence getCurrentGeofence() {
        return currentGeofence;
    }

    public void setCurrentGeofence(Geofence currentGeofence) {
        this.currentGeofence = currentGeofence;
    }

    public MutableLiveData<Geofence> getGeofence() {
        // Each call starts a new fetch but always returns the same LiveData instance, so observers
        // see every fetched result; the callback's return value is null.
        repo.fetchGeofence(geofenceActivity.getFenceUUID(), geofence -> {
            this.geofence.setValue(geofence);
            return null;
        });
        return geofence;
    }
}
