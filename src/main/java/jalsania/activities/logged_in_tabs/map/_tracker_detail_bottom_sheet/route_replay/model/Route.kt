/*
 * Holds the parts of one replayed route. Every field is nullable and defaults to null, so callers
 * must check each part before use.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model

import jalsania.webservice._old_services.models.routereplay.PathPoint

import com.google.android.gms.maps.model.LatLng

data class Route(
    val trips: List<Trip>? = null,
    val coordinates: List<LatLng>? = null,
    val pathPoints: List<PathPoint>? = null,
    val eventMarkers: List<EventMarker>? = null,
)
