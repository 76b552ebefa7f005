/*
 * Records one point of a trip leg: a time in milliseconds, its map position and the route replay
 * event at that point, all given at construction.
 */
package jalsania.activities.logged_in_tabs.reports.model;

import jalsania.webservice._old_services.models.routereplay.RouteReplayEvent;

import com.google.android.gms.maps.model.LatLng;

public class TripLegPositon {
    public long timeMilliseconds;
    public LatLng position;
    public RouteReplayEvent event;

    public TripLegPositon(long timeMilliseconds,
                          LatLng position,
                          RouteReplayEvent event) {
        this.timeMilliseconds = timeMilliseconds;
        this.position = position;
        this.event = event;
    }
}
