/*
 * Represents one batched position point in a route replay as a PositionMarker. It holds its own
 * timestamp and LatLng, which are passed in at construction, and reports them together with the
 * BATCHED_POSITION type and a position-circle icon.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model;

import jalsania.webservice._old_services.models.routereplay.Event;

import com.evneza.R;
import com.google.android.gms.maps.model.LatLng;

@SuppressWarnings("WeakerAccess")
public class BatchedPositionMarker extends PositionMarker {
    private Long time;
    private LatLng position;

    BatchedPositionMarker(String trackerName, Event event, Long time, LatLng position) {
        super(trackerName,event);
        this.time = time;
        this.position = position;
    }

    @Override
    public String getDescription() {
        // A speed of 0 means stopped. When both heading and speed are present, with heading H and
        // speed 35 this returns "Traveled H at 35 mph". If either one is missing, it also reports
        // stopped.
        if (event.getSpeed()!=null && event.getSpeed().intValue()==0) {
            return "Vehicle was briefly stopped";
        } else if (event.getHeading()!=null && event.getSpeed()!=null) {
            return "Traveled " + event.getHeading() + " at " + event.getSpeed() + " mph";
        } else {
            return "Vehicle was briefly stopped";
        }
    }

    @Override
    public Long getTimeMilliseconds() {
        return time;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public EventMarker.EventMarkerType getEventType() {
        return EventMarker.EventMarkerType.BATCHED_POSITION;
    }

    @Override
    public int getMarkerAsset() { return R.drawable.ic_marker_position_circle; }

}
