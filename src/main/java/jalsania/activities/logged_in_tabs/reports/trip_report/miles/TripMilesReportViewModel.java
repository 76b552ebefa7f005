/*
 * Loads a driver's mileage trips for a date range in the background and publishes them through
 * LiveData, then, when one trip is picked, fetches its route and draws it on the GoogleMap held in
 * map. The route is built from each event's own coordinates plus the positions unpacked from its
 * batched position string; zero coordinates are dropped and the points are sorted by time before
 * the start marker, end marker and polyline are drawn and the camera is fitted. If no route comes
 * back, the trip's start address is geocoded and shown as one marker instead. The last route or
 * point drawn is kept so redrawCurrentlySelectedTrip can repaint it on a new map. Callers set map
 * and mapLoadingIndicator from outside; the indicator is used without a null check.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.miles;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;
import jalsania.activities.logged_in_tabs.reports.model.TripLegPositon;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.models.reports.AdvancedTripReport;
import jalsania.webservice._old_services.models.routereplay.RouteReplayEvent;
import jalsania.webservice._old_services.models.routereplay.RouteReplayPosition;
import jalsania.webservice._old_services.models.routereplay.RouteReplayRoute;
import jalsania.webservice._old_services.models.routereplay.RouteReplayTravelSegment;
import jalsania.webservice._old_services.reports.ReportService;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TripMilesReportViewModel extends AndroidViewModel {

    /**
     * Holds only reports that have a travel segment id; it receives null when the download throws
     * UserMessageException, so observers must handle a null list.
     */
    private MutableLiveData<List<AdvancedTripReport>> tripReports = new MutableLiveData<>();
    public ProgressBar mapLoadingIndicator;

    public GoogleMap map;
    /**
     * After each trip-leg fetch, at most one of these two is non-null, because onPostExecute
     * clears both before setting the one it drew.
     */
    private RouteReplayRoute currentlyDrawnRoute;
    private LatLng drawnPointOnMap;

    public TripMilesReportViewModel(Application application) {
        super(application);
    }

    public LiveData<List<AdvancedTripReport>> getTripReports() {
        return tripReports;
    }

    private void setTripReports(List<AdvancedTripReport> tripReports) {
        this.tripReports.setValue(tripReports);
    }

    /**
     * Returns at once; the filtered list arrives later through getTripReports observers on the
     * main thread.
     */
    public void fetchTripReport(Context context, Long driverId, Long startDate, Long endDate) {
        FetchTripReportAsyncTask task = new FetchTripReportAsyncTask(context, driverId, startDate, endDate);
        task.execute();
    }

    /**
     * A drawn route takes priority over a geocoded point; if neither was stored, nothing is
     * repainted.
     */
    public void redrawCurrentlySelectedTrip() {
        if (currentlyDrawnRoute != null) {
            drawTripOnMap(currentlyDrawnRoute);
        } else if (drawnPointOnMap != null){
            drawPointOnMap(drawnPointOnMap);
        }
    }

    /**
     * Only the first segment is read, and it is cast to RouteReplayTravelSegment. Nothing is drawn
     * when map is null, but the caller may still store the route for a later redraw.
     */
    public void drawTripOnMap(RouteReplayRoute tripRoute) {
        if (map != null) {
            map.clear();

            List<RouteReplayEvent> routeReplayEvents = ((RouteReplayTravelSegment) tripRoute.getSegments().get(0)).getEvents();
            List<RouteReplayPosition> routeReplayPositions = new ArrayList();
            for (RouteReplayEvent event : routeReplayEvents) {
                String positionBatch = event.getBatchedPositions();
                if (StringUtil.isNotNullOrEmpty(positionBatch)) {
                    // Batched positions are separated by ";" and each one's fields by ",";
                    // EventMarker.buildTripLegPosition parses the fields and may return null, in
                    // which case that entry is skipped.
                    String[] positions = positionBatch.split(";");
                    for (String position : positions) {
                        String[] positionInProperties = position.split(",");
                        TripLegPositon tripLegPositon = EventMarker.buildTripLegPosition(event, positionInProperties);
                        if (tripLegPositon != null) {
                            RouteReplayPosition newPosition = new RouteReplayPosition();
                            newPosition.setDateTime(new Date(tripLegPositon.timeMilliseconds));
                            newPosition.setLongitude(tripLegPositon.position.longitude);
                            newPosition.setLatitude(tripLegPositon.position.latitude);
                            // Keeps a position only when both coordinates are non-zero, matching
                            // the filter applied to events below.
                            if (tripLegPositon.position.longitude != 0 && tripLegPositon.position.latitude != 0 ) {
                                routeReplayPositions.add(newPosition);
                            }
                        }
                    }
                }
            }


            Set<RouteReplayEvent> filteredSet = new LinkedHashSet<>();
            //skipping events whose latitude or longitude is zero; the set also drops duplicates.
            for(RouteReplayEvent event : routeReplayEvents){
                if(event.getLatitude() != 0 && event.getLongitude() != 0){
                    filteredSet.add(event);
                }
            }
            // Adding RouteReplayPosition objects to a set of RouteReplayEvent compiles only
            // because RouteReplayPosition is a RouteReplayEvent, so both kinds share one list and
            // one sort.
            filteredSet.addAll(routeReplayPositions);

            List<RouteReplayEvent> finalRoutePositions = new ArrayList<>();
            finalRoutePositions.addAll(filteredSet);


            //sorting points in ascending order based on timestamp.
            Collections.sort(finalRoutePositions, (o1, o2) -> Long.compare(o1.getTimeStamp(), o2.getTimeStamp()));

            List<LatLng> latLngPositions = new ArrayList<>();

            for (RouteReplayEvent position : finalRoutePositions) {
                latLngPositions.add(position.toLatLng());
            }

            // The map was already cleared, so an all-zero or empty route leaves a blank map with
            // the indicator hidden.
            if (latLngPositions.isEmpty()) {
                mapLoadingIndicator.setVisibility(View.GONE);
                return;
            }

            //Placing starting point
            LatLng startingLatLng = latLngPositions.get(0);
            BitmapDescriptor startingIcon = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_point_a_miles));
            MarkerOptions startingMarkerOptions = new MarkerOptions()
                    .icon(startingIcon)
                    .anchor(0, 1)
                    .position(startingLatLng);
            Marker m = map.addMarker(startingMarkerOptions);
            // A z-index of 5 draws the marker above overlays with a lower z-index, such as the
            // polyline at its default.
            m.setZIndex(5.0f);

            //Placing ending point
            LatLng endingLatLng = latLngPositions.get(latLngPositions.size()-1);
            BitmapDescriptor endingIcon = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_ending_point));
            MarkerOptions endingMarkerOptions = new MarkerOptions()
                    .icon(endingIcon)
                    .anchor(1, 1)
                    .position(endingLatLng);
            Marker endMarker = map.addMarker(endingMarkerOptions);
            endMarker.setZIndex(5.0f);

            PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngPositions);
            polylineOptions.color(Color.argb(255, 0x29, 0x7d, 0xc4));
            polylineOptions.width(12);
            map.addPolyline(polylineOptions);

            mapLoadingIndicator.setVisibility(View.GONE);

            if (latLngPositions.size() > 0) {
                LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();
                for (LatLng latLngPosition : latLngPositions) {
                    boundsBuilder.include(latLngPosition);
                }
                LatLngBounds bounds = boundsBuilder.build();
                // The 200 pixel padding keeps the markers clear of the map edges after the camera
                // fits every point.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            }
        }
    }

    /**
     * Shows the indicator before the fetch; each drawing or failure path in FetchTripLegAsyncTask
     * hides it again.
     */
    public void fetchAndDrawTripLeg(AdvancedTripReport selectedTripReport) {
        mapLoadingIndicator.setVisibility(View.VISIBLE);
        FetchTripLegAsyncTask task = new FetchTripLegAsyncTask(getApplication().getApplicationContext(), selectedTripReport);
        task.execute();
    }

    /**
     * Used when only a start address could be located: one marker at street-level zoom 15 instead
     * of a fitted route.
     */
    private void drawPointOnMap(LatLng location) {
        if (map != null) {
            map.clear();
            BitmapDescriptor startingIcon = BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_point_a_miles));
            MarkerOptions startingMarkerOptions = new MarkerOptions()
                    .icon(startingIcon)
                    .anchor(0, 1)
                    .position(location);
            map.addMarker(startingMarkerOptions);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f));
            mapLoadingIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class so onPostExecute can write the outer drawn-state fields and call the drawing
     * methods on the main thread.
     */
    class FetchTripLegAsyncTask extends AsyncTask<Void, Void, RouteReplayRoute> {
        private Context context;
        private AdvancedTripReport advancedTripReport;
        private Long travelSegmentId;
        /**
         * Filled in doInBackground only when no route came back, then read in onPostExecute; this
         * keeps the blocking geocoder call off the main thread.
         */
        private LatLng startPoint;

        private FetchTripLegAsyncTask(Context c, AdvancedTripReport selectedTripReport) {
            context = c;
            advancedTripReport = selectedTripReport;
        }

        @Override
        protected RouteReplayRoute doInBackground(Void... voids) {
            RouteReplayRoute tripRoute = null;
            try {
                // A UserMessageException is only printed, leaving tripRoute null so the address
                // fallback below runs.
                tripRoute = ReportService.fetchTripByTravelSegmentId(this.context, advancedTripReport.getTravelSegmentId());
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            if (tripRoute == null && StringUtil.isNotNullOrEmpty(advancedTripReport.getStartLocation())) {
                startPoint = getLocationFromAddress(context, advancedTripReport.getStartLocation());
            }
            return tripRoute;
        }

        @Override
        protected void onPostExecute(RouteReplayRoute tripRoute) {
            // Clearing both first means a failed or empty fetch forgets the previous selection, so
            // redraw will not bring back a stale trip.
            drawnPointOnMap = null;
            currentlyDrawnRoute = null;

            if (tripRoute != null) {
                if (tripRoute.getSegments().size() == 1) {
                    RouteReplayTravelSegment segment = (RouteReplayTravelSegment) tripRoute.getSegments().get(0);
                    // A lone segment whose start and end addresses are both the literal text
                    // "null" counts as having no trip: the map is cleared with no toast, and
                    // neither drawn field is set.
                    if (segment.getStartAddress().equals("null") && segment.getEndAddress().equals("null")) {
                        if (map != null) {
                            map.clear();
                        }
                        mapLoadingIndicator.setVisibility(View.GONE);
                        return;
                    }
                }
                drawTripOnMap(tripRoute);
                // Stored even if map was null during drawing, so redrawCurrentlySelectedTrip can
                // draw it once a map is attached.
                currentlyDrawnRoute = tripRoute;
            } else if (StringUtil.isNotNullOrEmpty(advancedTripReport.getStartLocation())) {
                LatLng location = startPoint;
                if (location != null) {
                    drawPointOnMap(location);
                    drawnPointOnMap = location;
                } else {
                    mapLoadingIndicator.setVisibility(View.GONE);
                    Toast.makeText(context, "No trip data found", Toast.LENGTH_SHORT).show();
                }
            } else {
                mapLoadingIndicator.setVisibility(View.GONE);
                Toast.makeText(context, "No trip data found", Toast.LENGTH_SHORT).show();
            }
        }
    }


    class FetchTripReportAsyncTask extends AsyncTask<Void, Void, List<AdvancedTripReport>> {
        private Context context;
        private Long driverId;
        private Long startDate;
        private Long endDate;

        private FetchTripReportAsyncTask(Context c, Long driverId, Long startDate, Long endDate) {
            context = c;
            this.driverId = driverId;
            this.startDate = startDate;
            this.endDate = endDate;
        }

        @Override
        protected List<AdvancedTripReport> doInBackground(Void... voids) {
            List<AdvancedTripReport> tripReports = null;
            try {
                List<AdvancedTripReport> allTripReports = ReportService.downloadsMilesTripsReports(context, driverId, startDate, endDate);
                //remove any miles trips which do not have a travel segment
                List<AdvancedTripReport> filteredMilesReport = new ArrayList<>();
                for (AdvancedTripReport tripReport : allTripReports) {
                    // The != 0 test unboxes the Long, so it compares values; only reports with a
                    // real id are kept because that id is what fetchAndDrawTripLeg fetches by.
                    if (tripReport.getTravelSegmentId() != null && tripReport.getTravelSegmentId() != 0) {
                        filteredMilesReport.add(tripReport);
                    }
                }
                tripReports = filteredMilesReport;
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return tripReports;
        }

        @Override
        protected void onPostExecute(List<AdvancedTripReport> tripReports) {
            // Runs on the main thread, which is why setValue can be used rather than postValue.
            setTripReports(tripReports);
        }
    }

    /**
     * Blocking network call; it is called here only from doInBackground. Up to five matches are
     * requested but only the first is used, and null is returned when there is none or an
     * IOException occurs.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);

        List<Address> addresses;
        LatLng p1 = null;

        try {
            addresses = coder.getFromLocationName(strAddress, 5); // maxResults = 5

            if (addresses == null || addresses.size() == 0) {
                return null;
            }
            Address location = addresses.get(0);
            p1 = new LatLng(location.getLatitude(), location.getLongitude() );

        } catch (IOException ex) {

            ex.printStackTrace();
        }

        return p1;
    }
}
