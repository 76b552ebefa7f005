/*
 * Position marker that also carries a compass heading code, used to pick a direction arrow icon.
 * The event's type decides the kind: "STOP" events become STOP markers with a stopped icon and a
 * stop-duration text, and all others are POSITION markers described by heading and speed.
 * Parceling writes the PositionMarker fields first and this heading last, matching the read order
 * of the constructors.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model;

import jalsania.webservice._old_services.models.routereplay.Event;
import jalsania.webservice._old_services.util.DateUtil;

import android.os.Parcel;
import android.os.Parcelable;

import com.evneza.R;

public class PositionHeadingMarker extends PositionMarker implements Parcelable {

    private String heading;

    public PositionHeadingMarker(String trackerName, Event event, String heading) {
        super(trackerName, event);
        this.heading = heading;
    }

    protected PositionHeadingMarker(Parcel in) {
        super(in);
        heading = in.readString();
    }

    public String getHeading() {
        return heading;
    }

    @Override
    public String getDescription() {
        if (event.getEventType().equals("STOP")) {
            return "Vehicle was stopped for " + DateUtil.formatDurationMins(event.getDuration());
        } else {
            // This text uses the event's own heading, while the icon below uses the heading passed
            // to the constructor.
            return "Traveled " + event.getHeading() + " at " + event.getSpeed() + " mph";
        }
    }

    @Override
    public int getMarkerAsset() {
        if (event.getEventType().equals("STOP")) {
            return R.drawable.ic_vehicle_stopped;
        } else if (event.getSpeed() != null && event.getSpeed() != 0) {
            if (heading == null) {
                return R.drawable.brief_stop;
            }
            switch (heading) {
                case "N": {
                    return R.drawable.ic_rr_arrow_north;
                }
                case "NE": {
                    return R.drawable.ic_rr_arrow_north_east;
                }
                case "E": {
                    return R.drawable.ic_rr_arrow_east;
                }
                case "SE": {
                    return R.drawable.ic_rr_arrow_south_east;
                }
                case "S": {
                    return R.drawable.ic_rr_arrow_south;
                }
                case "SW": {
                    return R.drawable.ic_rr_arrow_south_west;
                }
                case "W": {
                    return R.drawable.ic_rr_arrow_west;
                }
                case "NW": {
                    return R.drawable.ic_rr_arrow_north_west;
                }
                default: {
                    return R.drawable.brief_stop;
                }
            }
        } else {
            // With no speed or zero speed, a POSITION event shows the brief stop icon and any
            // other non-stop type shows the idling icon.
            if (event.getEventType().equals("POSITION")) {
                return R.drawable.brief_stop;
            }
            return R.drawable.ic_vehicle_idling;
        }
    }

    @Override
    public EventMarkerType getEventType() {
        return event.getEventType().equals("STOP") ? EventMarkerType.STOP : EventMarkerType.POSITION;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // same order as read by PositionMarker(Parcel) and this class's Parcel constructor
        dest.writeString(trackerName);
        dest.writeValue(event);
        dest.writeString(heading);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are needed.
        return 0;
    }

    /**
     * Android recreates parceled markers through this public static field; newArray serves typed
     * array unparceling.
     */
    public static final Parcelable.Creator<PositionHeadingMarker> CREATOR = new Parcelable.Creator<PositionHeadingMarker>() {
        @Override
        public PositionHeadingMarker createFromParcel(Parcel in) {
            return new PositionHeadingMarker(in);
        }

        @Override
        public PositionHeadingMarker[] newArray(int size) {
            return new PositionHeadingMarker[size];
        }
    };
}
