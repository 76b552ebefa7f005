/*
 * Loads a driver's safety trip reports for a date range in the background, publishes them through
 * LiveData, and draws a chosen trip on the map held in the public map field. fetchTripReport
 * starts FetchTripReportAsyncTask, which reverses the downloaded list, keeps only reports with a
 * travel segment id and posts the result. fetchAndDrawTripLeg starts FetchTripLegAsyncTask, which
 * downloads the route for one report; if no route comes back, it geocodes the report's start
 * location instead. Its onPostExecute draws either the whole route or a single point and stores
 * which one in currentlyDrawnRoute or drawnPointOnMap, so that redrawCurrentlySelectedTrip can
 * repeat the last drawing. Every drawing method does nothing while map is null.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.safety;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.EventMarker;
import jalsania.activities.logged_in_tabs.reports.model.TripLegPositon;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.models.reports.Safety;
import jalsania.webservice._old_services.models.routereplay.RouteReplayEvent;
import jalsania.webservice._old_services.models.routereplay.RouteReplayPosition;
import jalsania.webservice._old_services.models.routereplay.RouteReplayRoute;
import jalsania.webservice._old_services.models.routereplay.RouteReplayTravelSegment;
import jalsania.webservice._old_services.reports.ReportService;
import jalsania.webservice._old_services.util.UserMessageException;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.widget.Toast;

import androidx.annotation.NonNull;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TripSafetyReportViewModel extends AndroidViewModel {
    
    /**
     * Posted by FetchTripReportAsyncTask on the main thread; the value is null when the download
     * throws a UserMessageException.
     */
    private MutableLiveData<List<Safety>> tripReports;
    
    /**
     * Set only by callers through setSelectedTrip; the drawing code here never reads it.
     */
    private MutableLiveData<RouteReplayRoute> selectedTrip;
    
    /**
     * Assigned from outside; it must be set before any drawing, because each draw method checks it
     * for null and otherwise skips all work.
     */
    public GoogleMap map;
    
    /**
     * Route from the last successful trip download; it is never set at the same time as
     * drawnPointOnMap, because onPostExecute clears both first.
     */
    private RouteReplayRoute currentlyDrawnRoute;
    
    /**
     * Geocoded start point drawn when no route could be downloaded; it is set only when
     * currentlyDrawnRoute is null.
     */
    private LatLng drawnPointOnMap;
                            
    public TripSafetyReportViewModel(Application application) {
        super(application);
        tripReports = new MutableLiveData<>();
        selectedTrip = new MutableLiveData<>();
    }
    
    public LiveData<List<Safety>> getTripReports() {
        return this.tripReports;
    }
    
    private void setTripReports(List<Safety> data) {
        this.tripReports.setValue(data);
    }
    
    public LiveData<RouteReplayRoute> getSelectedTrip() {
        return this.selectedTrip;
    }
    
    public void setSelectedTrip(RouteReplayRoute route) {
        this.selectedTrip.setValue(route);
    }
    
    /**
     * Each call starts a new task, and the list it returns replaces whatever tripReports holds.
     */
    public void fetchTripReport(Context context, Long driverId, Long startDate, Long endDate) {
        FetchTripReportAsyncTask task = new FetchTripReportAsyncTask(context, driverId, startDate, endDate);
        task.execute();
    }
    
    @SuppressLint("ResourceAsColor")
    public void drawTripOnMap(RouteReplayRoute route) {
        // Clears the map first, so a route with no usable coordinates leaves an empty map.
        if (map != null) {
            map.clear();
            // Reads only the first segment and casts it, so the route must have at least one
            // segment and that segment must be a RouteReplayTravelSegment, or this line throws.
            List<RouteReplayEvent> events = ((RouteReplayTravelSegment) route.getSegments().get(0)).getEvents();
            List<RouteReplayPosition> positions = new ArrayList<>();
            
            for (RouteReplayEvent event : events) {
                String rawBatchedPositions = event.getBatchedPositions();
                if (StringUtil.isNotNullOrEmpty(rawBatchedPositions)) {
                    //Parse the batched positions of the event
                    String[] positionStrings = rawBatchedPositions.split(";");
                    // Batched positions are separated by ';' and each position's fields by ',';
                    // EventMarker.buildTripLegPosition turns the fields into a position, and a
                    // null result is skipped.
                    for (String positionString : positionStrings) {
                        String[] locationMetricStrings = positionString.split(",");
                        TripLegPositon tlp = EventMarker.buildTripLegPosition(event, locationMetricStrings);
                        if (tlp != null) {
                            RouteReplayPosition templatePoint = new RouteReplayPosition();
                            templatePoint.setDateTime(new Date(tlp.timeMilliseconds));
                            templatePoint.setLongitude(tlp.position.longitude);
                            templatePoint.setLatitude(tlp.position.latitude);
                            // A point is dropped when either coordinate is exactly zero, the same
                            // rule the events follow below.
                            if (tlp.position.longitude != 0 && tlp.position.latitude != 0) {
                                positions.add(templatePoint);
                            }
                        }
                    }
                }
            }
            
            // LinkedHashSet drops entries that are equal and keeps insertion order: events first,
            // then the parsed positions.
            Set<Object> allValidPoints = new LinkedHashSet<>();
    
            // Filter out any points with a 0 coordinate
            for (RouteReplayEvent event : events) {
                if (event.getLatitude() != 0 && event.getLongitude() != 0) {
                    allValidPoints.add(event);
                }
            }
            
            allValidPoints.addAll(positions);
    
            List<Object> allValidList = new ArrayList<>();
            
            allValidList.addAll(allValidPoints);
            
            // Sort the points by timestamp
            Collections.sort(allValidList, (o1, o2) -> {
                // Compares events and positions by their timestamps in every type pairing; because
                // Collections.sort is stable, a tie keeps the event ahead of the position. For
                // example, an event at 1000 whose batch holds points at 400 and 700 ends up
                // ordered 400, 700, 1000.
                if (o1 instanceof RouteReplayEvent && o2 instanceof RouteReplayEvent) {
                    return Long.compare(((RouteReplayEvent) o1).getTimeStamp(), ((RouteReplayEvent) o2).getTimeStamp());
                } else if (o1 instanceof RouteReplayPosition && o2 instanceof RouteReplayPosition) {
                    return Long.compare(((RouteReplayPosition) o1).getTimeStamp(), ((RouteReplayPosition) o2).getTimeStamp());
                } else if (o1 instanceof RouteReplayEvent && o2 instanceof RouteReplayPosition) {
                    return Long.compare(((RouteReplayEvent) o1).getTimeStamp(), ((RouteReplayPosition) o2).getTimeStamp());
                } else {
                    return Long.compare(((RouteReplayPosition) o1).getTimeStamp(), ((RouteReplayEvent) o2).getTimeStamp());
                }
            });
    
            List<LatLng> latLngList = new ArrayList<>();
    
            for (Object object : allValidList) {
                if (object instanceof RouteReplayEvent) {
                    RouteReplayEvent event = (RouteReplayEvent) object;
                    LatLng point = event.toLatLng();
                    latLngList.add(point);
                } else if (object instanceof RouteReplayPosition) {
                    RouteReplayPosition position = (RouteReplayPosition) object;
                    LatLng point = position.toLatLng();
                    latLngList.add(point);
                }
            }

            // Leaves the map cleared but empty when no point survived the filters.
            if (latLngList.isEmpty()) {
                return;
            }
    
            // Draw Point A
            LatLng firstPosition = latLngList.get(0);
            Bitmap bitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_point_a_safety);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            // The anchor (0, 1) puts the icon's bottom-left corner on the first point; the end
            // marker below uses (1, 1), its bottom-right corner.
            MarkerOptions markerOptions = new MarkerOptions().icon(icon).anchor(0, 1).position(firstPosition);
            Marker pointAMarker = map.addMarker(markerOptions);
            pointAMarker.setZIndex(5);
            
            // Draw the end point
            LatLng lastPosition = latLngList.get(latLngList.size() - 1);
            Bitmap bitmap2 = StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_ending_point);
            BitmapDescriptor icon2 = BitmapDescriptorFactory.fromBitmap(bitmap2);
            MarkerOptions markerOptions2 = new MarkerOptions().icon(icon2).anchor(1, 1).position(lastPosition);
            Marker pointZMarker = map.addMarker(markerOptions2);
            pointZMarker.setZIndex(5);
    
            // The polyline joins the points in timestamp order, so its shape depends on the sort
            // above.
            PolylineOptions polylineOptions = new PolylineOptions().addAll(latLngList);
            polylineOptions.color(Color.argb(255, 41, 125, 196));
            polylineOptions.width(12f);
            map.addPolyline(polylineOptions);
            
            if (latLngList.size() > 0) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng eventLatLng : latLngList) {
                    builder.include(eventLatLng);
                }
                LatLngBounds bounds = builder.build();
                // Fits every drawn point in view with 200 pixels of padding.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            }
        }
    }
    
    /**
     * Uses the application context, so the task holds no Activity.
     */
    public void fetchAndDrawTripLeg(Safety safetyReport) {
        FetchTripLegAsyncTask task = new FetchTripLegAsyncTask(getApplication().getApplicationContext(), safetyReport);
        task.execute();
    }
    
    /**
     * Repeats whichever drawing the last trip-leg task recorded; it does nothing if that task
     * found no data or has not run yet.
     */
    public void redrawCurrentlySelectedTrip() {
        if (currentlyDrawnRoute != null) {
            drawTripOnMap(currentlyDrawnRoute);
        } else if (drawnPointOnMap != null) {
            drawPointOnMap(drawnPointOnMap);
        }
    }
    
    /**
     * Shows only a start marker and zooms to level 15 on it, because a single point gives no
     * bounds to fit.
     */
    private void drawPointOnMap(@NonNull LatLng position) {
        if (map != null) {
            map.clear();
            
            // Draw Point A
            Bitmap bitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_point_a_safety);
            BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(bitmap);
            MarkerOptions markerOptions = new MarkerOptions().icon(icon).anchor(0, 1).position(position);
            map.addMarker(markerOptions);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 15));
        }
    }
    
    /**
     * Geocodes the text, asks for up to 5 matches and uses the first one; it returns null when
     * there is no match or when any exception is thrown. The lookup blocks, which is why
     * FetchTripLegAsyncTask calls it from doInBackground.
     */
    public LatLng getLocationFromAddress(Context context, String strAddress) {
        Geocoder coder = new Geocoder(context);
        List<Address> address;
        LatLng p1 = null;
    
        try {
            // May throw an IOException
            address = coder.getFromLocationName(strAddress, 5);
            if (address == null || address.size() == 0) {
                return null;
            }
    
            Address location = address.get(0);
            p1 = new LatLng(location.getLatitude(), location.getLongitude());
    
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        
        return p1;
    }

    /**
     * Downloads the safety reports off the main thread and hands the list to tripReports.
     */
    class FetchTripReportAsyncTask extends AsyncTask<Void, Void, List<Safety>> {
        
        private Context context;
        private Long driverId;
        private Long startDate;
        private Long endDate;
        
        private FetchTripReportAsyncTask(Context context, Long driverId, Long startDate, Long endDate) {
            this.context = context;
            this.driverId = driverId;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    
        @Override
        protected List<Safety> doInBackground(Void... voids) {
            try {
                List<Safety> safetyReports = ReportService.downloadsSafetyReport(this.context, this.driverId, this.startDate, this.endDate).getData().safety;
                // Reverses the downloaded list in place before filtering, so the kept reports come
                // out in the reverse of the service's order.
                Collections.reverse(safetyReports);
                List<Safety> validSafetyReports = new ArrayList<>();
                for (Safety safetyReport : safetyReports) {
                    // Only reports with a travel segment id can later be fetched as a route, so
                    // the others are dropped here.
                    if (safetyReport.getTravelSegmentId() != null) {
                        validSafetyReports.add(safetyReport);
                    }
                }
                
                return validSafetyReports;
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            // Reached only after a UserMessageException; onPostExecute then posts null to
            // observers.
            return null;
        }
        
        
        @Override
        protected void onPostExecute(List<Safety> safetyTripLegs) {
            // Runs on the main thread, which setValue requires.
            setTripReports(safetyTripLegs);
        }
    }
    
    /**
     * Downloads one report's route; if that fails, it falls back to geocoding the report's start
     * address, then draws whichever result it got.
     */
    class FetchTripLegAsyncTask extends AsyncTask<Void, Void, RouteReplayRoute> {
        
        private Context context;
        private Safety safetyReport;
        /**
         * Written in doInBackground and read in onPostExecute; AsyncTask makes the value written
         * in the background visible on the main thread.
         */
        private LatLng startPoint;
        
        private FetchTripLegAsyncTask(Context context, Safety safetyReport) {
            this.context = context;
            this.safetyReport = safetyReport;
        }
    
        @Override
        protected RouteReplayRoute doInBackground(Void... voids) {
            RouteReplayRoute route = null;
            try {
                // Any exception leaves route null, which triggers the geocoding fallback below.
                route = ReportService.fetchTripByTravelSegmentId(this.context, this.safetyReport.getTravelSegmentId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (route == null && StringUtil.isNotNullOrEmpty(this.safetyReport.getStartLocation())) {
                startPoint = getLocationFromAddress(this.context, this.safetyReport.getStartLocation());
            }
            return route;
        }
        
        
        @Override
        protected void onPostExecute(RouteReplayRoute route) {
            // Clears both records first, so a failed or empty result leaves nothing for
            // redrawCurrentlySelectedTrip to redraw.
            currentlyDrawnRoute = null;
            drawnPointOnMap = null;
            if (route != null) {
                // A route with one segment whose start and end addresses are both the string
                // "null" counts as having no trip data: the map is cleared, a toast is shown and
                // nothing is recorded.
                if (route.getSegments().size() == 1) {
                    RouteReplayTravelSegment segment = (RouteReplayTravelSegment) route.getSegments().get(0);
                    if (segment.getStartAddress().equals("null") && segment.getEndAddress().equals("null")) {
                        if (map != null) {
                            map.clear();
                        }
                        Toast.makeText(this.context, "No trip data found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The route is recorded only after it has been drawn; if map is null, nothing is
                // drawn but the route is still recorded for a later redraw.
                drawTripOnMap(route);
                currentlyDrawnRoute = route;
            } else {
                //Can't download the trip leg.  If we have a start address just place a point on the map.
                if (StringUtil.isNotNullOrEmpty(this.safetyReport.getStartLocation())) {
                    // startPoint was filled in the background only when the route was null and a
                    // start location existed, so here it can still be null if geocoding failed.
                    LatLng point = startPoint;
                    if (point != null) {
                        drawPointOnMap(point);
                        drawnPointOnMap = point;
                        return;
                    }
                }
                // Shown when there is neither a route nor a geocoded start point.
                Toast.makeText(this.context, "No trip data found", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
