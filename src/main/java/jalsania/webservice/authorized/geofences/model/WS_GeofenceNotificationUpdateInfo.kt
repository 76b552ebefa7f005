/*
 * Geofence notification update with an optional name, targets and frequency; the email, app and
 * text alert lists are non-null but may be empty.
 */
package jalsania.webservice.authorized.geofences.model

data class WS_GeofenceNotificationUpdateInfo (
    val notificationName: String?,
    val trackers: List<String>?,
    val drivers: List<Long>?,
    val groups: List<Long>?,
    val monitorAll: Boolean?,
    val emailAlerts: List<String>,
    val appAlerts: List<Long>,
    val textAlerts: List<String>,
    val frequency: String?
)
