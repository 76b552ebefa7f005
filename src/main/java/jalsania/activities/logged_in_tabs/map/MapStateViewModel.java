/*
 * Holds shared state for the map screen: the GoogleMap instance, the current map mode with the one
 * before it, and whether the quick filter buttons are shown. setCurrentState stores the old mode
 * as previous before publishing the new one, so observers can see what changed.
 */
package jalsania.activities.logged_in_tabs.map;

import jalsania.repositories.UserCredentialRepo;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.android.gms.maps.GoogleMap;

public class MapStateViewModel extends ViewModel
{
    /* -------------------- MAP STATE --------------------*/
    private MutableLiveData<GoogleMap> googleMap = new MutableLiveData<>();
    /**
     * A plain copy of currentStateLiveData's value, for synchronous reads and for filling in the
     * previous state.
     */
    private MapMode.MAP_STATE currentState = MapMode.MAP_STATE.TRACKERS;
    private MutableLiveData<MapMode.MAP_STATE> currentStateLiveData = new MutableLiveData<>(MapMode.MAP_STATE.TRACKERS);
    private MutableLiveData<MapMode.MAP_STATE> previousStateLiveData = new MutableLiveData<>(MapMode.MAP_STATE.TRACKERS);

    public void setGoogleMap(GoogleMap googleMap)
    {
        this.googleMap.setValue(googleMap);
    }

    public LiveData<GoogleMap> getGoogleMap()
    {
        return googleMap;
    }

    public void setCurrentState(MapMode.MAP_STATE state)
    {
        // The previous mode is saved before currentState is overwritten; for example, going from
        // TRACKERS to GEOFENCE leaves previous TRACKERS and current GEOFENCE.
        this.previousStateLiveData.setValue(MapStateViewModel.this.currentState);
        this.currentState = state;
        this.currentStateLiveData.setValue(state);
    }

    public MapMode.MAP_STATE getCurrentState()
    {
        return this.currentState;
    }

    public LiveData<MapMode.MAP_STATE> getCurrentStateLiveData()
    {
        return this.currentStateLiveData;
    }

    public LiveData<MapMode.MAP_STATE> getPreviousStateLiveData() { return this.previousStateLiveData; }

    public boolean isEqualToCurrentState(MapMode.MAP_STATE otherState)
    {
        // A null otherState throws NullPointerException.
        return otherState.equals(currentState);
    }

    /**
     * Publishes the same mode again so observers run once more; afterwards the previous state
     * equals the current one.
     */
    void refreshState()
    {
        setCurrentState(currentState);
    }
    /*-----------------------------------------------------*/

    /*---------------- QUICK FILTER VISIBILITY -----------------*/

    private MutableLiveData<Boolean> _areQuickFilterButtonsShown = new MutableLiveData<>(true);

    /**
     * For drivers the buttons are always hidden, whatever showButtons says; otherwise showButtons
     * is published as given.
     */
    public void updateQuickFilterVisibility(Application application, Boolean showButtons) {
        boolean isDriver = UserCredentialRepo.getInstance(application).isDriver();
        if (isDriver){
            _areQuickFilterButtonsShown.setValue(false);
        } else {
            _areQuickFilterButtonsShown.setValue(showButtons);
        }

    }

    public LiveData<Boolean> areQuickFilterButtonsShown(){
        return _areQuickFilterButtonsShown;
    }
}
