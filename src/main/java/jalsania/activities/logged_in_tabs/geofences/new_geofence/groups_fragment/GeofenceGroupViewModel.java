/*
 * Holds the state of the group picker: the listener to notify, the option names and the initially
 * selected name, plus the adapter built from them. The fragment can rebuild its list from these
 * values when its view is recreated.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.List;

public class GeofenceGroupViewModel extends AndroidViewModel {

    private GroupSelectedListener listener;

    public GroupSelectedListener getListener() {
        return listener;
    }

    public GeofenceGroupsAdapter adapter;

    public void setListener(GroupSelectedListener listener) {
        this.listener = listener;
    }


    public List<String> getGeofenceOptionNames() {
        return geofenceOptionNames;
    }

    public void setGeofenceOptionNames(List<String> geofenceOptionNames) {
        this.geofenceOptionNames = geofenceOptionNames;
    }
    /**
     * This is the same list object the adapter receives, so names the adapter inserts also appear
     * here.
     */
    private List<String> geofenceOptionNames;

    public String getInitiallySelectedGroup() {
        return initiallySelectedGroup;
    }

    public void setInitiallySelectedGroup(String initiallySelectedGroup) {
        this.initiallySelectedGroup = initiallySelectedGroup;
    }

    private String initiallySelectedGroup;

    public GeofenceGroupViewModel(@NonNull Application application) {
        super(application);
    }
}
