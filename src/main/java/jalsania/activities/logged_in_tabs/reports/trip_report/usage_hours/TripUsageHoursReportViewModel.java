/*
 * Holds the state of the usage-hours trip report screen. It downloads a driver's usage summary off
 * the main thread, wraps it as a UsageHoursAdvancedReport and publishes it through tripReports. It
 * also draws one UsageReportTripLeg on a Google map as start and end markers. The map, map view
 * and loading indicator are public fields that the owning screen assigns. The map may stay null,
 * but the indicator must be set before drawUsageEventOnMap or fetchAndDrawTripLeg runs.
 * selectedTrip is a separate holder that this class only stores and exposes.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.usage_hours;

import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.routereplay.RouteReplayRoute;
import jalsania.webservice._old_services.reports.ReportService;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class TripUsageHoursReportViewModel extends AndroidViewModel {

    /**
     * Receives the wrapped report, or null when the download threw, so observers must handle a
     * null value.
     */
    private MutableLiveData<UsageHoursAdvancedReport> tripReports = new MutableLiveData<>();

    private MutableLiveData<RouteReplayRoute> selectedTrip = new MutableLiveData<>();

    /**
     * Dereferenced without a null check by both drawing methods, so it must be assigned first.
     */
    public ProgressBar mapLoadingIndicator;

    public MapView mapView;

    /**
     * Left null until the screen supplies it; while null, drawUsageEventOnMap draws nothing but
     * still hides the indicator.
     */
    public GoogleMap map;

    public TripUsageHoursReportViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<UsageHoursAdvancedReport> getTripReports() {
        return tripReports;
    }

    /**
     * setValue must run on the main thread, which holds here because the only caller is
     * onPostExecute.
     */
    private void setTripReports(UsageHoursAdvancedReport reports) {
        this.tripReports.setValue(reports);
    }

    public LiveData<RouteReplayRoute> getSelectedTrip() {
        return selectedTrip;
    }

    public void setSelectedTrip(RouteReplayRoute selectedTrip) {
        this.selectedTrip.setValue(selectedTrip);
    }

    /**
     * Starts a new task on every call and does not cancel earlier ones, so each finished task
     * overwrites tripReports in turn.
     */
    public void fetchTripReport(Context context, Long driverId, Long start, Long end) {
        FetchTripReportAsyncTask asyncTask = new FetchTripReportAsyncTask(context, driverId, start, end);
        asyncTask.execute();
    }

    /**
     * Inner, non-static class, so it keeps a reference to the view model and can publish its
     * result through it.
     */
    class FetchTripReportAsyncTask extends AsyncTask<Void, Void, UsageHoursAdvancedReport> {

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
        protected UsageHoursAdvancedReport doInBackground(Void... voids) {
            try {
                // A UserMessageException is only logged, and the method falls through to return
                // null.
                AggregatedAssetTrackerDriverSummary advancedReport = ReportService.downloadUsageHoursReport(context, driverId, startDate, endDate);
                return new UsageHoursAdvancedReport(advancedReport);
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(UsageHoursAdvancedReport reports) {
            // Runs on the main thread after doInBackground, passing a null result through
            // unchanged.
            TripUsageHoursReportViewModel.this.setTripReports(reports);
        }
    }

    /**
     * Replaces whatever is on the map with up to two markers for the given leg and moves the
     * camera to frame them.
     */
    public void drawUsageEventOnMap(UsageReportTripLeg usageReportTripLeg) {
        if (map != null) {
            // Removes the previous leg's markers so only one leg is ever shown.
            map.clear();
            List<LatLng> markers = new ArrayList<>();
            // One MarkerOptions is reused, so the end marker overwrites the position and icon set
            // for the start marker.
            MarkerOptions markerOptions = new MarkerOptions();

            // Map out the usage trip leg markers (start and end)
            if (usageReportTripLeg.startPosition != null &&
                    !Double.isNaN(usageReportTripLeg.startPosition.longitude) &&
                    !Double.isNaN(usageReportTripLeg.startPosition.latitude) &&
                    usageReportTripLeg.startPosition.longitude != 0.0 && usageReportTripLeg.startPosition.latitude != 0.0
            ) {
                // Reached only when the start has no NaN part and neither coordinate is exactly
                // 0.0, so a start of (0.0, 12.5) gets no marker.
                markerOptions.position(usageReportTripLeg.startPosition);

                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_starting_point_a_usage_hours)));

                Marker marker = map.addMarker(markerOptions);
                // Both markers carry the same leg object as their tag.
                marker.setTag(usageReportTripLeg);
                markers.add(usageReportTripLeg.startPosition);
            }

            // Same filter as for the start point, applied to the end point.
            if (usageReportTripLeg.endPosition != null &&
                    !Double.isNaN(usageReportTripLeg.endPosition.longitude) &&
                    !Double.isNaN(usageReportTripLeg.endPosition.latitude) &&
                    usageReportTripLeg.endPosition.longitude != 0.0 && usageReportTripLeg.endPosition.latitude != 0.0
            ) {
                markerOptions.position(usageReportTripLeg.endPosition);

                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getBitmapFromVectorDrawable(getApplication().getApplicationContext(), R.drawable.ic_ending_point)));

                Marker marker = map.addMarker(markerOptions);
                marker.setTag(usageReportTripLeg);

                markers.add(usageReportTripLeg.endPosition);
            }

            // With both points filtered out, the camera is left where it was; otherwise the bounds
            // cover one or two points with 200 px of padding.
            if (!markers.isEmpty()) {
                LatLngBounds.Builder builder = LatLngBounds.builder();
                for (LatLng markerLatLng : markers) {
                    builder.include(markerLatLng);
                }

                LatLngBounds bounds = builder.build();
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200));
            }
        }
        // Hides the indicator that fetchAndDrawTripLeg shows, and also runs when the map is null.
        mapLoadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Only makes the loading indicator visible; within this class, drawUsageEventOnMap is where it
     * is hidden again.
     */
    public void fetchAndDrawTripLeg(long travelSegmentId) {
        mapLoadingIndicator.setVisibility(View.VISIBLE);
    }
}
