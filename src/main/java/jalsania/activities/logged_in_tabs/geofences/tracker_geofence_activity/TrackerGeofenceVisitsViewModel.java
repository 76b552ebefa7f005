package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity;

import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.repositories.LinxupRepo;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

/**
 * ViewModel for the info needed to view the geofence activities
 */
public class TrackerGeofenceVisitsViewModel extends AndroidViewModel {

    private LinxupRepo repo;
    /**
     * Both are assigned by the activity in onCreate and are null until then.
     */
    public TrackerGeofenceVisitDaySectionsAdapter geofenceAdapter;
    public LiveData<List<GeofenceActivity>> geofenceActivities;
    /**
     * Null until setDriverId is called; the activity wraps it as the only id in the query list.
     */
    private Long driverId;
    private MutableLiveData<String> trackerName = new MutableLiveData<>();

    public TrackerGeofenceVisitsViewModel(Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
    }


    /**
     * Setter / getter for driver id to use in getting the trackers geofence visits
     */
    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getDriverId() {
        return this.driverId;
    }

    /**
     * Getter / Setter for live data tracker name
     */
    public LiveData<String> getTrackerName() {
        return this.trackerName;
    }
    public void setTrackerName(String trackerName) {
        // setValue must be called on the main thread, as onCreate does.
        this.trackerName.setValue(trackerName);
    }

    /**
     * Get the geofence activities within the date range for the given drivers
     */
    public LiveData<List<GeofenceActivity>> getFilteredGeofenceActivities(Long startDateMillis, Long endDateMillis, List<Long> vehicleDriverIds) {
        // Returns the repository's LiveData unchanged; both bounds are epoch milliseconds.
        return repo.getFilteredGeofenceActivities( startDateMillis, endDateMillis, vehicleDriverIds);
    }
    public LiveData<List<Geofence>> getGeofences () {
        return repo.getGeofencesFromDatabase();
    }

}
