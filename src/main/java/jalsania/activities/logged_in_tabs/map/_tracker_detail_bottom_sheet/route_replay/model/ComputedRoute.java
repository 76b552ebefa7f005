/*
 * Turns a route replay response into one Trip per segment and computes totals across them:
 * mileage, duration in minutes, the span from the first trip's start to the last trip's end, and
 * the combined path points, positions and event markers. buildRoute fills an instance; addAlerts
 * can then merge alerts into each trip and rebuild the combined marker list. Marker lists are kept
 * free of duplicates and ordered by time. The getters return the internal lists themselves, so
 * changes made by callers show up here.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model;

import jalsania.database.entities.alerts.Alert;
import jalsania.webservice._old_services.models.routereplay.PathPoint;
import jalsania.webservice._old_services.models.routereplay.RouteReplay;
import jalsania.webservice._old_services.models.routereplay.Segment;

import android.content.Context;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ComputedRoute {

    public long earliestTripStartDate = 0;
    public long latestTripEndDate = 0;
    public long allTripMileage = 0;
    public long allTripTimeDuration = 0;
    private final ArrayList<Trip> trips = new ArrayList<>();
    private final ArrayList<EventMarker> allTripEventMarkers = new ArrayList<>();
    private final ArrayList<PathPoint> allPathPoints = new ArrayList<>();
    private final ArrayList<LatLng> allLatLngs = new ArrayList<>();

    public ArrayList<PathPoint> getAllPathPoints() {
        return allPathPoints;
    }

    public static ComputedRoute buildRoute(Context context, RouteReplay routeReplay) {
        List<Segment> segments = routeReplay.getData().getSegments();
        String devName = routeReplay.getData().getDriverName();

        ComputedRoute computedRoute = new ComputedRoute();
        for (Segment segment : segments) {
            computedRoute.trips.add(new Trip(context, devName, segment));
        }

        // Trips are visited in segment order, so path points and positions stay in travel order,
        // while markers are sorted by time below.
        for (Trip singleTrip : computedRoute.trips) {
            computedRoute.allTripEventMarkers.addAll(singleTrip.getEventMarkers());
            computedRoute.allTripMileage += singleTrip.getMilesDistanceTraveled();
            computedRoute.allTripTimeDuration += singleTrip.getTravelDurationMinutes();
            computedRoute.allPathPoints.addAll(singleTrip.getPathPoints());
        }

        // With no segments, both dates stay 0 and all lists stay empty.
        if (computedRoute.trips.size() > 0) {
            computedRoute.earliestTripStartDate = computedRoute.trips.get(0).getStartTime();

            Trip lastTrip = computedRoute.trips.get(computedRoute.trips.size() - 1);
            // An end time of 0 is taken as a trip still in progress, so the span runs up to the
            // current clock time.
            if (lastTrip.getEndTime() == 0) {
                computedRoute.latestTripEndDate = System.currentTimeMillis();
            } else {
                computedRoute.latestTripEndDate = lastTrip.getEndTime();
            }
        }

        // remove any duplicates that somehow exist in the AllTripEventMarkers list from above
        Set<EventMarker> uniqueEventMarkers = new LinkedHashSet<>(computedRoute.allTripEventMarkers);
        computedRoute.allTripEventMarkers.clear();
        computedRoute.allTripEventMarkers.addAll(uniqueEventMarkers);

        // The sort is stable, so markers with equal times keep their order after deduplication. A
        // marker whose time is null would stop the sort with a NullPointerException on unboxing.
        computedRoute.allTripEventMarkers.sort(Comparator.comparingLong(EventMarker::getTimeMilliseconds)); // sort event markers by their time property

        computedRoute.allPathPoints.forEach(pp -> {
            computedRoute.allLatLngs.add(pp.getPosition());
        });

        return computedRoute;
    }

    public ArrayList<LatLng> getAllLatLngs() {
        return allLatLngs;
    }

    public ArrayList<EventMarker> getAllTripEventMarkers() {
        return allTripEventMarkers;
    }

    public ArrayList<Trip> getTrips() {
        return trips;
    }

    /**
     * Mileage, duration and path points are left unchanged; only the trips' markers and the
     * combined marker list change.
     */
    public void addAlerts(List<Alert> alerts) {
        for (Trip trip : trips) {
            trip.addAlerts(alerts);
        }

        allTripEventMarkers.clear();
        for (Trip trip : trips) {
            // A trip with no marker list adds nothing.
            if (trip.getEventMarkers() != null) {
                allTripEventMarkers.addAll(trip.getEventMarkers());
            }
        }

        Set<EventMarker> seen = new LinkedHashSet<>(allTripEventMarkers);
        allTripEventMarkers.clear();
        allTripEventMarkers.addAll(seen);
        allTripEventMarkers.sort(Comparator.comparingLong(EventMarker::getTimeMilliseconds)); // sort event markers by their time property
    }
}
