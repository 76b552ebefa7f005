/*
 * The reply type of GeofenceAPI.deleteGeofence, carrying only a responseType string.
 */
package jalsania.webservice.authorized.geofences

data class DeleteGeofenceResponse(
    val responseType: String
)
