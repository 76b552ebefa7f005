/*
 * Pairs one Geofence with its list of GeofenceActivity records, as a plain holder of two public
 * fields.
 */
package jalsania.database.relationships;

import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceActivity;

import java.util.List;

public class GeofenceWithActivities {
    public Geofence geofence;
    public List<GeofenceActivity> activities;
}
