/*
 * The reply type of GeofenceAPI.createGeofence, carrying a geofenceUUID and a separate
 * jalsaniaGeofenceId, both strings.
 */
package jalsania.webservice.authorized.geofences

data class CreateGeofenceResponse(
    val geofenceUUID: String,
    val jalsaniaGeofenceId: String
)
