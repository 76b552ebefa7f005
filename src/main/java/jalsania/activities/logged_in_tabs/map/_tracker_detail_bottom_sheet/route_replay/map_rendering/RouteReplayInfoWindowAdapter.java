/*
 * Builds the custom callout shown for a route replay map marker. getInfoWindow inflates a fresh
 * callout on each call. When the marker's tag is an EventMarker, it fills in the tracker name, the
 * formatted time, the description and the address; any other tag leaves the layout's own text. The
 * address comes from the marker when present, otherwise from a reverse-geocode lookup made during
 * the call.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.map_rendering;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.util.StringUtil;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RouteReplayInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * The pattern gives the month without padding, a two-digit day and year, then 12-hour time
     * with AM/PM, using US symbols whatever the device locale.
     */
    private static SimpleDateFormat CALLOUT_DATE_FORMAT = new SimpleDateFormat("M/dd/yy h:mm a", Locale.US);

    private Context context;

    public RouteReplayInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // Returning null here adds nothing; the whole window comes from getInfoWindow, which
        // always returns a view.
        return null;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.route_replay_callout_layout, null);
        TextView devNameTV = view.findViewById(R.id.driverNameTextView);
        TextView dateTimeTV = view.findViewById(R.id.dateTimeTextView);
        TextView descTV = view.findViewById(R.id.descriptionTextView);
        TextView addressTV = view.findViewById(R.id.addressTextView);

        if (marker.getTag() instanceof EventMarker) {
            EventMarker eventMarker = (EventMarker) marker.getTag();
            devNameTV.setText(eventMarker.getTrackerName());
            String formattedTimestamp = CALLOUT_DATE_FORMAT.format(new Date(eventMarker.getTimeMilliseconds()));
            dateTimeTV.setText(formattedTimestamp);
            descTV.setText(eventMarker.getDescription());
            if (!StringUtil.isNullOrEmpty(eventMarker.getAddress())) {
                addressTV.setText(eventMarker.getAddress());
            } else {
                try {
                    addressTV.setText(MapService.reverseGeocode(context, eventMarker.getPosition().latitude, eventMarker.getPosition().longitude));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return view;
    }

}
