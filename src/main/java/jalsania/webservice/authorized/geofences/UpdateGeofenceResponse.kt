/*
 * Wraps a single Geofence entity as a response payload under the geofence field.
 */
package jalsania.webservice.authorized.geofences

import jalsania.database.entities.geofences.Geofence

data class UpdateGeofenceResponse(
    val geofence: Geofence
)
