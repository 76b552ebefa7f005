/*
 * Common type for the events drawn on a route replay map; each one gives its position, time, icon,
 * text and kind, and each is parcelable. The package-private constructor keeps subclasses inside
 * this package.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model;

import jalsania.activities.logged_in_tabs.reports.model.TripLegPositon;
import jalsania.webservice._old_services.models.routereplay.Event;
import jalsania.webservice._old_services.models.routereplay.RouteReplayEvent;

import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class EventMarker implements Parcelable {

    public abstract Event getEvent();

    public abstract String getAddress();

    public abstract String getDescription();

    public abstract Long getTimeMilliseconds();

    public abstract LatLng getPosition();

    public abstract int getMarkerAsset();

    public abstract String getTrackerName();

    public abstract EventMarkerType getEventType();

    EventMarker() {
    }

    /**
     * Reads a coordinate array of time in milliseconds, latitude and longitude; for example,
     * {"1000", "12.5", "-3.25"} gives time 1000 at (12.5, -3.25), and extra entries are ignored. A
     * short or null array gives null, while an unparsable number throws NumberFormatException.
     */
    public static TripLegPositon buildTripLegPosition(RouteReplayEvent routeReplayEvent, String[] coordinate) {
        try {
            if (coordinate.length < 3) { // expects time, latitude and longitude
                return null;
            } else {
                long timeMillis = Long.parseLong(coordinate[0]);
                double latitude = Double.parseDouble(coordinate[1]);
                double longitude = Double.parseDouble(coordinate[2]);
                LatLng coord = new LatLng(latitude, longitude);
                return new TripLegPositon(timeMillis, coord, routeReplayEvent);
            }
        } catch (NullPointerException e) {
            return null;
        }
    }

    public enum EventMarkerType {
        POSITION,
        ALERT,
        STOP
    }
}
