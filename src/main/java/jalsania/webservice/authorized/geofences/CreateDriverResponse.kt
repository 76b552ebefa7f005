/*
 * The reply type of GeofenceAPI.createDriver, reduced to a single responseType string.
 */
package jalsania.webservice.authorized.geofences

data class CreateDriverResponse(
    val responseType: String
)
