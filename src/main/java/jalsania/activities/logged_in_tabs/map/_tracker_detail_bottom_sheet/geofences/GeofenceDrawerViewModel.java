/*
 * Holds the geofence drawer's tracker name and id and a first-run flag, kept across recreation of
 * its fragment's view.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class GeofenceDrawerViewModel extends AndroidViewModel {
    private String trackerName;
    private long trackerId;

    /**
     * Stays true until the fragment's first view setup has built the adapter and requested page
     * one.
     */
    public boolean runOnce = true;

    public GeofenceDrawerViewModel(@NonNull Application application) {
        super(application);
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public void setTrackerId(long trackerId) {
        this.trackerId = trackerId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public long getTrackerId() {
        return trackerId;
    }

}
