/*
 * Holds one geofence activity summary request: a time range, optional id filters, a limit, a sort
 * flag and last-fetched tracker fields; only trackerIds can be reassigned.
 */
package jalsania.webservice.authorized.geofences.model

data class GeofenceActivitySummaryBody(
    val startDate: Long,
    val endDate: Long,
    val groupIds: List<Long>?,
    var trackerIds: List<Long>?,
    val userIds: List<Long>?,
    val limit: Long,
    val isAscending: Boolean?,
    val lastFetchedTrackerName: String?,
    val lastFetchedTrackerId: Long?
)
