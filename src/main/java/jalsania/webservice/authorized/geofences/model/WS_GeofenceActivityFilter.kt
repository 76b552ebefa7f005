/*
 * Geofence activity filter with a required start–end range, optional tracker, user and fleet id
 * lists, a fence UUID, and offset/limit paging.
 */
package jalsania.webservice.authorized.geofences.model

data class WS_GeofenceActivityFilter(
    val start: Long,
    val end: Long,

    val trackerIds: List<Long>?,
    val userIds: List<Long>?,
    val fleetIds: List<Long>?,

    val fenceUUID: String?,

    val offset: Long?,
    val limit: Long?
)
