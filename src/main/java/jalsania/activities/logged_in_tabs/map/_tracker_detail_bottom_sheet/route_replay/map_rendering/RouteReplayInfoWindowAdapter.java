/*
 * Builds the map callout for route replay event markers: getInfoWindow inflates a layout and fills
 * it from the EventMarker stored in the marker's tag. The address comes from the event itself,
 * else from a per-marker-id cache, else from a background reverse geocode. That task writes its
 * result into the shared cache and re-shows the open callout, so the second getInfoWindow pass
 * finds the address.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.map_rendering;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.util.StringUtil;

import android.content.Context;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class RouteReplayInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {
    /**
     * Shared by every adapter instance, e.g. single-digit month, two-digit day and 12-hour time
     * with an AM/PM marker in US form.
     */
    private static SimpleDateFormat CALLOUT_DATE_FORMAT = new SimpleDateFormat("M/dd/yy h:mm a", Locale.US);

    private Context context;
    /**
     * Keyed by marker id and filled only by the reverse geocode task.
     */
    private Map<String, String> addresses = new HashMap<>();

    public RouteReplayInfoWindowAdapter(Context context) {
        this.context = context;
    }

    @Override
    public View getInfoContents(Marker marker) {

        // getInfoWindow always returns a view, so Google Maps never uses this method.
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

        // Markers with any other tag get the layout with its text views left unset.
        if (marker.getTag() instanceof EventMarker) {
            EventMarker eventMarker = (EventMarker) marker.getTag();
            devNameTV.setText(eventMarker.getTrackerName());
            String formattedTimestamp = CALLOUT_DATE_FORMAT.format(new Date(eventMarker.getTimeMilliseconds()));
            dateTimeTV.setText(formattedTimestamp);
            descTV.setText(eventMarker.getDescription());
            // The event's own address wins, then a cached lookup, then a new lookup.
            if (!StringUtil.isNullOrEmpty(eventMarker.getAddress())) {
                addressTV.setText(eventMarker.getAddress());
            } else if (addresses.containsKey(marker.getId())) {
                addressTV.setText(addresses.get(marker.getId()));
            } else {
                // A lookup starts on each showing until a result is cached for this marker.
                new ReverseGeocodeAsyncTask(marker, eventMarker.getPosition()).execute();
            }
        }

        return view;
    }

    // looks the address up off the main thread, then shows the callout again with it
    private class ReverseGeocodeAsyncTask extends AsyncTask<Void, Void, String> {
        private final Marker marker;
        private final LatLng position;

        ReverseGeocodeAsyncTask(Marker marker, LatLng position) {
            this.marker = marker;
            this.position = position;
        }

        @Override
        protected String doInBackground(Void... voids) {
            try {
                return MapService.reverseGeocode(context, position.latitude, position.longitude);
            } catch (IOException e) {
                // A failed lookup yields null rather than throwing.
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(String address) {
            // A null result is cached too, so that marker gets no further lookups and shows an
            // empty address.
            addresses.put(marker.getId(), address);
            // Re-showing calls getInfoWindow again, which now reads the cache; closed callouts are
            // left closed.
            if (marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
        }
    }
}
