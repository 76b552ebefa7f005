package jalsania.webservice.authorized.geofences.model

// One tracker's row of geofences/activity/summary; the pages are keyed by the last tracker fetched
// (GeofenceActivitySummaryBody.lastFetchedTrackerName / lastFetchedTrackerId).
data class WS_GeofenceActivitySummary(
    val trackerId: Long?,
    val trackerName: String?
)
