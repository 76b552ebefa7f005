package jalsania.activities.logged_in_tabs.map.closest_trackers;

import jalsania.database.entities.trackers.Tracker;

import java.io.Serializable;

/**
 * A tracker and its distance (miles, one decimal) to the place the user searched for.
 */
public class TrackerDistanceItem implements Serializable {

    /**
     * Both fields are serialized, so Tracker must be Serializable for the sheet's arguments.
     */
    private Tracker tracker;
    private float distance;

    public TrackerDistanceItem(Tracker tracker, float distance) {
        this.tracker = tracker;
        this.distance = distance;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public float getDistance() {
        return distance;
    }
}
