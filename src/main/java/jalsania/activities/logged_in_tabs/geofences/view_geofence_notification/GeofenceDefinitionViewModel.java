/*
 * Holds the geofence screen's state across configuration changes and passes fetch, update and
 * delete requests to LinxupRepo. The geofence is kept twice: as LiveData for the map observer and
 * as a plain field for synchronous reads. setGeofence writes both, while fetchGeofence writes only
 * the LiveData and relies on its caller to call setGeofence. The public notification settings
 * object is shared: the activity's observer assigns it, and its switches change it before passing
 * it to updateCurrentGeofenceNotification.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification;

import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice.authorized.geofences.model.GeofenceSummary;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class GeofenceDefinitionViewModel extends AndroidViewModel {
    private final MutableLiveData<Geofence> geofence = new MutableLiveData<>();
    public GeofenceNotification currentGeofenceNotificationSettings;
    private Geofence geofenceNoLiveData = null;
    LinxupRepo linxupRepo;
    private GeofenceSummary geofenceSummary;
    /**
     * Starts false; the activity sets it from each edit result and reads it when finishing to
     * decide on should_refresh.
     */
    private Boolean wasGeofenceChanged = false;

    public GeofenceDefinitionViewModel(@NonNull Application application) {
        super(application);
        this.linxupRepo = LinxupRepo.getInstance(application);
    }

    public LiveData<Geofence> getGeofence() {
        return geofence;
    }

    public Geofence getGeofenceNoLiveData() {
        return geofenceNoLiveData;
    }

    public void setGeofence(Geofence geofence) {
        // LiveData.setValue must be called on the main thread, so callers must run this there.
        this.geofence.setValue(geofence);
        this.geofenceNoLiveData = geofence;
    }

    public void fetchNotification(String geofenceUUID) {
        linxupRepo.fetchAndStoreGeofenceNotifications(geofenceUUID);
    }

    public LiveData<GeofenceNotification> getGeofenceNotification(String geofenceUUID) {
        return linxupRepo.getGeofenceNotification(geofenceUUID);
    }

    public void updateCurrentGeofenceNotification(GeofenceNotification geofenceNotification) {
        linxupRepo.updateGeofenceNotification(geofenceNotification);
    }

    public void deleteGeofence(Function1<Boolean, Unit> geofenceDeleted) {
        // geofenceSummary must be set before this call, because the UUID comes from it.
        linxupRepo.deleteGeofence(geofenceSummary.getGeofenceUUID(), geofenceDeleted);
    }

    public void fetchGeofence(String geofenceUUID, Function1<Geofence, Unit> callback) {
        linxupRepo.fetchGeofence(geofenceUUID, geofence -> {

            // Only the LiveData is set here; the plain copy stays unchanged until the callback
            // calls setGeofence.
            this.geofence.setValue(geofence);
            callback.invoke(geofence);

            return null;
        });
    }

    public void fetchDrivers() {
        linxupRepo.fetchAndStoreGeofenceDrivers();
    }

    public LiveData<List<GeofenceDriver>> getDrivers() {
        return linxupRepo.getAllGeofenceDrivers();
    }

    public GeofenceSummary getGeofenceSummary() {
        return geofenceSummary;
    }

    public void setGeofenceSummary(GeofenceSummary geofenceSummary) {
        this.geofenceSummary = geofenceSummary;
    }

    public Boolean getWasGeofenceChanged() {
        return wasGeofenceChanged;
    }

    public void setWasGeofenceChanged(Boolean wasGeofenceChanged) {
        this.wasGeofenceChanged = wasGeofenceChanged;
    }
}
