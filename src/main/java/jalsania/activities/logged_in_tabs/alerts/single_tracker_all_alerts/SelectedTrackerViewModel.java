package jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts;

import jalsania.database.entities.trackers.Tracker;

import androidx.lifecycle.ViewModel;

/**
 * Holds the tracker a screen was opened for (route replay and its selected trip, a tracker's videos,
 * a tracker's alerts), so it outlives configuration changes and is shared with the screen's fragments.
 */
public class SelectedTrackerViewModel extends ViewModel
{
    /**
     * Null until setTracker is called. It survives rotation but not process death.
     */
    private Tracker tracker;

    public Tracker getTracker()
    {
        return tracker;
    }

    public void setTracker(Tracker tracker)
    {
        this.tracker = tracker;
    }
}
