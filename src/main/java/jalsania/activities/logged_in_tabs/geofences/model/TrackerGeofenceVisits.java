/*
 * Pairs a tracker name and visit count with a driver id, and bases equality and hashing on that id
 * alone, so entries for the same driver compare equal whatever their names or counts.
 */
package jalsania.activities.logged_in_tabs.geofences.model;

import java.util.Objects;

public class TrackerGeofenceVisits {
    String trackerName;
    Long driverId;
    int visitsCount;

    public TrackerGeofenceVisits(String trackerName, Long driverId, int visitsCount) {
        this.trackerName = trackerName;
        this.driverId = driverId;
        this.visitsCount = visitsCount;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public int getVisitsCount() {
        return visitsCount;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    /**
     * Equal to another visits object or a Long that matches this driver id.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj instanceof TrackerGeofenceVisits) {
            return Objects.equals(driverId, ((TrackerGeofenceVisits) obj).driverId);
        } else if (obj instanceof Long) {
            // Long.equals returns false for a null driverId, so an entry without a driver id never
            // matches a Long.
            return obj.equals(driverId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes only driverId to stay consistent with equals; a null id hashes to 0.
        return Objects.hashCode(driverId);
    }
}
