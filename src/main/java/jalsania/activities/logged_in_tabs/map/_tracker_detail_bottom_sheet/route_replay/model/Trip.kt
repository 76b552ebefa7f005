/*
 * Turns one route-replay Segment into a display model of a trip: the constructor copies addresses,
 * positions, alert counts and duration, formats the start and end times, collects path
 * coordinates, and builds markers for located POSITION and STOP events. addAlerts works on those
 * markers afterwards, so it only has something to match once construction is done.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model

import jalsania.database.entities.alerts.Alert
import jalsania.webservice._old_services.models.routereplay.PathPoint
import jalsania.webservice._old_services.models.routereplay.Segment
import jalsania.webservice._old_services.util.DateUtil
import android.content.Context
import com.google.android.gms.maps.model.LatLng
import java.text.SimpleDateFormat
import java.util.Calendar

class Trip(
        val context: Context,
        val trackerName: String?,
        val segment: Segment
) {
    var eventMarkers: ArrayList<EventMarker>? = ArrayList()
    var pathPoints: List<PathPoint>? = ArrayList<PathPoint>()
    var allLatLngs: ArrayList<LatLng>? = ArrayList()
    var startPosition: LatLng? = LatLng(0.0, 0.0)
    var endPosition: LatLng? = LatLng(0.0, 0.0)
    var startAddress: String? = null
    var endAddress: String? = null
    var travelDurationMinutesDisplay = ""
    var startDate: String? = null
    var startTimeOfDay: String? = null
    var endTimeOfDay: String? = null
    var startTime: Long? = null
    var endTime: Long? = null
    var topSpeed: Long? = null
    var milesDistanceTraveled: Long? = null
    var brakeAlerts: Long = 0
    var speedAlerts: Long = 0
    var quickAccelerationAlerts: Long = 0
    var travelDurationMinutes: Long? = null

    /**
     * Both formatters use the device's default locale and time zone. The first gives weekday,
     * short month, day and year; the second gives 12-hour time with an AM/PM marker.
     */
    private val dayMonthYearFormatter = SimpleDateFormat("EEE, MMM d, yyyy")
    private val timeOfDayFormatter = SimpleDateFormat("h:mm a")

    init {
        startAddress = segment.startAddress
        endAddress = segment.endAddress
        pathPoints = segment.pathPoints
        pathPoints?.forEach { pp ->
            allLatLngs?.add(pp.position)
        }
        val startDateTime = Calendar.getInstance()
        startDateTime.timeInMillis = segment.startDateTime
        startTime = segment.startDateTime
        startDate = dayMonthYearFormatter.format(startDateTime.time)
        startTimeOfDay = timeOfDayFormatter.format(startDateTime.time)
        val endDateTime = Calendar.getInstance()
        endDateTime.timeInMillis = segment.endDateTime
        endTimeOfDay = timeOfDayFormatter.format(endDateTime.time)
        endTime = segment.endDateTime
        startPosition = LatLng(segment.startLatitude, segment.startLongitude)
        endPosition = LatLng(segment.endLatitude, segment.endLongitude)
        // An empty start address becomes null only when both start coordinates are nonzero. If
        // either coordinate is 0.0, an empty string is kept as it is.
        if (startAddress.isNullOrEmpty() && !(startPosition!!.latitude == 0.0 || startPosition!!.longitude == 0.0)) {
            startAddress = null
        }
        if (endAddress.isNullOrEmpty() && !(endPosition!!.latitude == 0.0 || endPosition!!.longitude == 0.0)) {
            endAddress = null
        }
        topSpeed = segment.topSpeed
        milesDistanceTraveled = segment.distance
        brakeAlerts = segment.brakeCount
        speedAlerts = segment.speedingCount
        quickAccelerationAlerts = segment.accelerationCount
        travelDurationMinutes = segment.travelDuration
        travelDurationMinutesDisplay = DateUtil.formatDurationMins(segment.travelDuration)
        // Only POSITION and STOP events with both coordinates nonzero become markers. Both kinds
        // become a PositionHeadingMarker carrying the event's heading, and events of any other
        // type are dropped.
        segment.events.forEach { e ->
            if (e.eventType != null && e.eventType == "POSITION" && (e.latitude != 0.0 && e.longitude != 0.0)) {
                eventMarkers?.add(PositionHeadingMarker(trackerName, e, e.heading))
            } else if (e.eventType != null && e.eventType == "STOP" && (e.latitude != 0.0 && e.longitude != 0.0)) {
                eventMarkers?.add(PositionHeadingMarker(trackerName, e, e.heading))
            }
        }
    }

    /**
     * Replaces each event marker whose exact latitude, longitude and time in milliseconds equal an
     * alert's position and date with an AlertMarker for that alert. If one marker matches two
     * alerts, two AlertMarkers are added in its place.
     */
    fun addAlerts(alerts: List<Alert>) {
        val toRemove = ArrayList<EventMarker>()
        val toAdd = ArrayList<EventMarker>()
        alerts.forEach { a ->
            eventMarkers?.forEach { em ->
                if (a.latitude != null && a.longitude != null && a.longitude == em.position.longitude && a.latitude == em.position.latitude && a.date == em.timeMilliseconds) {
                    toRemove.add(em)
                    toAdd.add(AlertMarker(a))
                }
            }
        }
        // Removal and insertion happen after the loops, because changing eventMarkers while
        // iterating it would throw.
        eventMarkers?.removeAll(toRemove)
        eventMarkers?.addAll(toAdd)
        // Sorting puts the new alert markers back into time order. Every marker must have a
        // non-null time here.
        eventMarkers?.sortBy { it.timeMilliseconds!! }
    }
}
