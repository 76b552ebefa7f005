package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model

import jalsania.util.StatusIconUtil
import jalsania.webservice._old_services.models.routereplay.PathPoint

import android.content.Context
import android.graphics.Color

import com.evneza.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolylineOptions

/**
 * Centralized class for all things route replay drawing activity.
 */

class RouteDrawingUtil {
    /**
     * All helpers here need a non-null context whenever they build an icon: each passes it through
     * "!!", so a null context throws instead of drawing.
     */
    companion object {

        /**
         * Draws a trip onto the map with its markers and polyline. Also will show the start and end
         * markers.
         */
        fun drawTrip(
            context: Context?,
            map: GoogleMap,
            trip: Trip,
            areArrowsShowing: Boolean,
            areAlertsShowing: Boolean,
            isPlayMode: Boolean = false
        ): List<Marker> {

            // Clear all
            map.clear()

            // If we have path points to draw against
            if (trip.pathPoints.isNullOrEmpty()) {
                // Nothing is drawn when there are no path points, not even event markers or the
                // polyline. The map was already cleared, so this empties it.
                return emptyList()
            }

            // If these exist its possible we have a route to draw
            val markers = trip.eventMarkers
            if (markers != null) {

                // If we have no markers, let's get outta here
                if (markers.isEmpty()) {
                    // An empty marker list returns before the polyline, while a null list skips
                    // only the markers and still draws the route line.
                    return emptyList()
                }

                // Markers
                val startMarker = markers[0]
                // With a single event marker the start and end are the same marker, so both icons
                // land on one position.
                val endMarker = markers[markers.size - 1]

                // Draw start and end markers
                addStartAndEndMarkersToMap(
                    context = context,
                    startMarker = startMarker,
                    endMarker = endMarker,
                    map = map
                )

                // Draw all markers
                addEventMarkersToMap(
                    context = context,
                    eventMarkers = markers,
                    map = map,
                    areArrowsShowing = areArrowsShowing,
                    areAlertsShowing = areAlertsShowing,
                    isPlayMode = isPlayMode
                )
            }

            // If these exist its possible we have a polyline to draw
            val coordinates = trip.allLatLngs
            if (coordinates != null) {

                // Draw trip polyline
                val polylineOptions = PolylineOptions().addAll(coordinates)
                // Opaque blue, 12 pixels wide; drawAllTrips uses the same style, so change both
                // together.
                polylineOptions.color(Color.argb(255, 41, 125, 196)).width(12f)
                map.addPolyline(polylineOptions)

                // Show coordinates on map
                showCoordinatesOnMap(map, coordinates)

                // Uses the previous coordinates if we close an info window
                map.setOnInfoWindowCloseListener {
                    showCoordinatesOnMap(map, coordinates)
                }
            }

            // Add initial arrows and return them
            return prepareMapForAnimation(context, map, trip.pathPoints)
        }

        /**
         * Shows all latlng's immediately on the map by adjusting the zoom level.
         */
        private fun showCoordinatesOnMap(map: GoogleMap, coordinates: List<LatLng>) {
            // An empty list leaves the camera where it was; one point cannot form useful bounds,
            // so it gets a fixed zoom of 15 instead.
            if (coordinates.size == 1) {
                map.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        coordinates[0],
                        15f
                    )
                )
            } else if (coordinates.size > 1) {
                val bounds = LatLngBounds.builder()
                for (coordinate in coordinates) {
                    bounds.include(coordinate)
                }
                // The 200 is padding in screen pixels around the bounds, so the map view must
                // already have its size when this runs.
                map.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        200
                    )
                )
            }
        }

        /**
         * Draws a route's trips onto the map with its markers and polyline. Also will show the start
         * and end markers.
         */
        fun drawAllTrips(
            context: Context?,
            map: GoogleMap,
            route: Route?,
            areArrowsShowing: Boolean,
            areAlertsShowing: Boolean,
            isPlayMode: Boolean = false
        ): List<Marker> {

            // Clear all
            map.clear()

            // If we have no route return an empty list
            if (route == null || route.trips == null || route.trips.isEmpty() || route.eventMarkers == null
                || route.eventMarkers.isEmpty() || route.coordinates == null || route.pathPoints == null) {
                // Empty coordinates or path points pass this check. An empty coordinates list only
                // leaves the camera unmoved.
                return emptyList()
            }

            // Draw start and end markers
            addStartAndEndMarkersToMap(
                context = context,
                startMarker = route.eventMarkers[0],
                endMarker = route.eventMarkers[route.eventMarkers.size - 1],
                map = map
            )

            // Draw all markers
            addEventMarkersToMap(
                context = context,
                eventMarkers = route.eventMarkers,
                map = map,
                areArrowsShowing = areArrowsShowing,
                areAlertsShowing = areAlertsShowing,
                isPlayMode = isPlayMode
            )

            // Draw polyline
            val polylineOptions = PolylineOptions().addAll(route.coordinates)
            polylineOptions.color(Color.argb(255, 41, 125, 196)).width(12f)
            map.addPolyline(polylineOptions)

            // Set initial place on map
            showCoordinatesOnMap(map, route.coordinates)

            // Use updated list of coordinates when closing info windows
            map.setOnInfoWindowCloseListener {
                // Captures this route's coordinate list, so reframing follows the last drawRoute
                // or drawTrip call.
                showCoordinatesOnMap(map, route.coordinates)
            }

            // Add initial arrows and return them
            return prepareMapForAnimation(context, map, route.pathPoints)
        }

        /**
         * Shows all LatLng's on the map and adjusts the zoom level so we can see them all!
         */
        private fun showAllRoutes(
            map: GoogleMap,
            coordinates: List<LatLng>,
            durationMs: Int
        ) {
            // Animated form of showCoordinatesOnMap; the null callback means nothing is told when
            // the animation ends or is cancelled.
            if (coordinates.size == 1) {
                map.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        coordinates[0],
                        15f
                    ), durationMs, null
                )
            } else if (coordinates.size > 1) {
                val bounds = LatLngBounds.builder()
                for (coordinate in coordinates) {
                    bounds.include(coordinate)
                }
                map.animateCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        bounds.build(),
                        200
                    ), durationMs, null
                )
            }
        }

        /**
         * Adds event markers to the map.
         */
        private fun addEventMarkersToMap(
            context: Context?,
            eventMarkers: List<EventMarker>,
            map: GoogleMap,
            areAlertsShowing: Boolean,
            areArrowsShowing: Boolean,
            isPlayMode: Boolean
        ) {

            // For each marker
            for (eventMarker in eventMarkers) {

                // Add all (but start/end points) markers to map
                val bitmap = StatusIconUtil.getBitmapFromVectorDrawable(context!!, eventMarker.markerAsset)
                val eventMarkerOption = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f)
                    .position(eventMarker.position)
                // addMarker can return null, hence the safe calls. The tag keeps the EventMarker
                // so later map handlers can recover it from the marker.
                val marker = map.addMarker(eventMarkerOption)
                marker?.tag = eventMarker

                // Brief stops start out hidden
                if (eventMarker.eventType == EventMarker.EventMarkerType.STOP) {
                    // Stacking order: stops 2, alerts 3, start/end 5, path point arrows 6;
                    // position markers keep the default.
                    marker?.zIndex = 2f
                    // Stops are hidden here whatever the flags say; showing them is left to later
                    // code.
                    marker?.isVisible = false
                }
                // Alerts are only shown when enabled
                else if (eventMarker.eventType == EventMarker.EventMarkerType.ALERT) {
                    marker?.zIndex = 3f
                    if (!areAlertsShowing) {
                        marker?.isVisible = false
                    }
                }
                // or arrow
                else if (eventMarker.eventType == EventMarker.EventMarkerType.POSITION) {
                    if (!areArrowsShowing) {
                        marker?.isVisible = false
                    }
                }

                // If we are in play mode we never want to show this marker
                if (isPlayMode) {
                    // Play mode overrides areArrowsShowing, so position markers stay hidden even
                    // when arrows are enabled.
                    if (eventMarker.eventType == EventMarker.EventMarkerType.POSITION) {
                        marker?.isVisible = false
                    }
                }
            }
        }

        /**
         * Adds the start point and the end point to the map given a start and end point.
         */
        private fun addStartAndEndMarkersToMap(
            context: Context?,
            startMarker: EventMarker,
            endMarker: EventMarker,
            map: GoogleMap
        ) {
            // Add start marker to map
            val bitmapStart = StatusIconUtil.getBitmapFromVectorDrawable(
                context!!,
                R.drawable.ic_starting_point
            )
            val startMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapStart))
                .anchor(0f, 1f)
                .position(startMarker.position)
            val startMarkerOnGoogleMap = map.addMarker(startMarkerOptions)
            startMarkerOnGoogleMap?.tag = startMarker
            // Above every event marker so start and end stay visible, but below the path point
            // arrows.
            startMarkerOnGoogleMap?.zIndex = 5f

            // Add end marker to map
            val bitmapEnd = StatusIconUtil.getBitmapFromVectorDrawable(
                context!!,
                R.drawable.ic_ending_point
            )
            val endMarkerOptions = MarkerOptions()
                .icon(BitmapDescriptorFactory.fromBitmap(bitmapEnd))
                .anchor(1f, 1f)
                .position(endMarker.position)
            val endMarkerOnGoogleMap = map.addMarker(endMarkerOptions)
            endMarkerOnGoogleMap?.tag = endMarker
            endMarkerOnGoogleMap?.zIndex = 5f
        }

        /**
         * Adds a hidden marker for each path point and returns them for animating along the route.
         */
        fun prepareMapForAnimation(
            context: Context?,
            map: GoogleMap,
            pathPoints: List<PathPoint>?
        ): List<Marker> {

            // Arrow markers we will return to the caller
            val arrowList: MutableList<Marker> = ArrayList()

            // Make our icon
            val arrowIcon = StatusIconUtil.getBitmapFromVectorDrawable(context!!, R.drawable.brief_stop)

            // Draw path points
            pathPoints?.forEach { point ->

                // Throw Arrow icon onto map
                val arrowMarkerOption = MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(arrowIcon))
                    .anchor(0.5f, 0.5f)
                    .position(point.position)
                // One bitmap is shared by every path point marker. Each marker starts hidden, and
                // the caller reveals them to animate playback.
                val arrowMarker = map.addMarker(arrowMarkerOption)

                // Configure style
                arrowMarker?.zIndex = 6f
                arrowMarker?.isVisible = false
                // The tag keeps the PathPoint so the caller can read it back from the returned
                // marker.
                arrowMarker?.tag = point

                // Collect the markers that were added for the caller
                if (arrowMarker != null) {
                    // Markers that failed to be added are skipped, so the list can be shorter than
                    // pathPoints and indexes may not line up.
                    arrowList.add(arrowMarker)
                }
            }

            // All done
            return arrowList
        }
    }
}
