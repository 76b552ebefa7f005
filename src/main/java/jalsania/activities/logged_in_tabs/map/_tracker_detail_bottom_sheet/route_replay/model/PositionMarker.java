/*
 * Base for markers backed by one Event and a tracker name, taking address and position straight
 * from the event. Subclasses in this package read both fields directly.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model;

import jalsania.webservice._old_services.models.routereplay.Event;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

public abstract class PositionMarker extends EventMarker implements Parcelable {

    String trackerName;
    Event event;

    PositionMarker(Parcel in) {
        trackerName = in.readString();
        // The read order must match the subclass writeToParcel: name first, then the event through
        // writeValue.
        event = (Event) in.readValue(Event.class.getClassLoader());
    }

    public PositionMarker(String trackerName, Event event) {
        this.trackerName = trackerName;
        this.event = event;
    }

    @Override
    public String getAddress() {
        return event.getAddress();
    }

    @Override
    public Event getEvent() {
        return event;
    }

    @Override
    public Long getTimeMilliseconds() {
        // Prefers the event's dateTime and falls back to startDateTime when it is null; the result
        // can still be null.
        if (event.getDateTime() != null) {
            return event.getDateTime();
        } else {
            return event.getStartDateTime();
        }
    }

    @Override
    public LatLng getPosition() {
        return new LatLng(event.getLatitude(), event.getLongitude());
    }

    @Override
    public String getTrackerName() {
        return trackerName;
    }

}
