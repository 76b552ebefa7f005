/*
 * Builds the pop-up shown when a route replay marker is tapped. Google Maps calls getInfoWindow
 * with the marker, and the adapter fills a freshly inflated callout layout from the EventMarker
 * stored in the marker's tag, showing tracker name, event time, description and address.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay;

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
    private Context context;
    /**
     * Formats a month, two-digit day and two-digit year, followed by a 12-hour time and AM/PM
     * marker.
     */
    private static SimpleDateFormat CALLOUT_DATE_FORMAT = new SimpleDateFormat(
            "M/dd/yy h:mm a", Locale.US);

    public RouteReplayInfoWindowAdapter(Context mContext) {
        this.context = mContext;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View customToast;

        // The layout is inflated again on every call, so no text carries over from one marker to
        // the next.
        customToast = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.route_replay_callout_layout, null);
        TextView driverNameTextView = customToast
                .findViewById(R.id.driverNameTextView);
        TextView dateTimeTextView = customToast.findViewById(R.id.dateTimeTextView);
        TextView descriptionTextView = customToast.findViewById(R.id.descriptionTextView);

        TextView addressTextView = (TextView) customToast
                .findViewById(R.id.addressTextView);

        // For a tag that is not an EventMarker, the layout is returned as inflated.
        if (marker.getTag() instanceof EventMarker) {
            EventMarker eventMarker = (EventMarker) marker.getTag();
            driverNameTextView.setText(eventMarker.getTrackerName());
            dateTimeTextView.setText(CALLOUT_DATE_FORMAT.format(new Date(eventMarker.getTimeMilliseconds())));
            descriptionTextView.setText(eventMarker.getDescription());

            if (!StringUtil.isNullOrEmpty(eventMarker.getAddress())) {
                addressTextView.setText(eventMarker.getAddress());
            } else {
                // When the event has no stored address, it is looked up from the marker position
                // at the moment the window is drawn.
                try {
                    addressTextView.setText(MapService.reverseGeocode(context,
                            eventMarker.getPosition().latitude,
                            eventMarker.getPosition().longitude));
                } catch (IOException e) {
                    // If the lookup throws IOException, the address view keeps the layout's
                    // default text.
                    e.printStackTrace();
                }
            }
        }

        return customToast;
    }

    /**
     * Google Maps calls this only when getInfoWindow returns null, so the whole window comes from
     * getInfoWindow.
     */
    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }
}
