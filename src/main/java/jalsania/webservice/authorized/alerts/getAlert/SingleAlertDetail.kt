/*
 * Holds one alert's fields: vehicle and app driver names and ids, descriptions, coordinates, date,
 * address, heading, speed, media, geofence and fleet ids. Every field is nullable, so any of them
 * may be absent.
 */
package jalsania.webservice.authorized.alerts.getAlert

data class SingleAlertDetail(
    val vehicleDriverName: String?,
    val vehicleDriverId: Long?,
    val appDriverName: String?,
    val appDriverId: Long?,
    val shortDescription: String?,
    val description: String?,
    val latitude: Double?,
    val longitude: Double?,
    val alertId: Long?,
    val alertCode: String?,
    val alertDate: Long?,
    val address: String?,
    val heading: String?,
    val speed: Long?,
    val mediaId: String?,
    val geofenceId: Long?,
    val fleetId: Long?
)
