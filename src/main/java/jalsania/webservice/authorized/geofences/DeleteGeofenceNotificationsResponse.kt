/*
 * The reply type of GeofenceAPI.deleteGeofenceNotifications, carrying only a responseType string.
 */
package jalsania.webservice.authorized.geofences

data class DeleteGeofenceNotificationsResponse(
    val responseType: String
)
