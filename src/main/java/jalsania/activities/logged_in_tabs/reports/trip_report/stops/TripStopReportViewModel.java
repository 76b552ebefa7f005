/*
 * Holds a driver's stop report for the fragment and draws one stop marker on a map that the
 * fragment supplies. fetchTripReport downloads the report on an AsyncTask and posts the list to
 * the tripReports LiveData from the main thread; it posts null when ReportService throws
 * UserMessageException. drawStopOnMap works only after the public map field has been set, and it
 * remembers the last stop it drew so redrawCurrentlySelectedTrip can draw it again.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.stops;

import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.reports.ReportService;
import jalsania.webservice._old_services.util.UserMessageException;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

public class TripStopReportViewModel extends AndroidViewModel {

    private MutableLiveData<List<StopLeg>> tripReports;
    /**
     * Assigned by the fragment in onMapReady and null before that, so drawStopOnMap skips all
     * drawing until then.
     */
    public GoogleMap map;
    /**
     * Set only after a marker has actually been placed, so a stop without a usable position never
     * becomes the redraw target.
     */
    private StopLeg drawnPointOnMap;

    public TripStopReportViewModel(@NonNull Application application) {
        super(application);
        this.tripReports = new MutableLiveData<>();
    }

    public LiveData<List<StopLeg>> getTripReports() {
        return this.tripReports;
    }

    /**
     * setValue must run on the main thread; it is called only from onPostExecute.
     */
    private void setTripReports(List<StopLeg> tripReports) {
        this.tripReports.setValue(tripReports);
    }

    /**
     * Downloads the stop report of the driver for the given time range.
     */
    @SuppressLint("StaticFieldLeak")
    public void fetchTripReport(Context context, Long emsDriverId, Long startTimeUTC, Long endTimeUTC) {
        // A new task is started for each call. When fetches overlap, each one posts its own
        // result, so whichever finishes last decides the list.
        FetchTripReportAsyncTask downloadTripReport = new FetchTripReportAsyncTask(context, emsDriverId, startTimeUTC, endTimeUTC);
        downloadTripReport.execute();
    }

    @SuppressLint("StaticFieldLeak")
    class FetchTripReportAsyncTask extends AsyncTask<Void, Void, List<StopLeg>> {

        private Context context;
        private Long driverId;
        private Long startDate;
        private Long endDate;

        private FetchTripReportAsyncTask(Context context, Long emsDriverId, Long startTimeUTC, Long endTimeUTC) {
            this.context = context;
            this.driverId = emsDriverId;
            this.startDate = startTimeUTC;
            this.endDate = endTimeUTC;
        }

        @Override
        protected List<StopLeg> doInBackground(Void... voids) {
            List<StopLeg> reports = null;
            try {
                reports = ReportService.downloadsStopReport(context, this.driverId, this.startDate, this.endDate);
                return reports;
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            // Reached only after a UserMessageException, and then returns null, which the
            // fragment's observer ignores.
            return reports;
        }

        @Override
        protected void onPostExecute(List<StopLeg> reports) {
            // Runs on the main thread, which lets setTripReports use setValue.
            setTripReports(reports);
        }
    }

    /**
     * Draws a marker for the given stop and moves the camera to it.
     */
    public void drawStopOnMap(StopLeg report) {

        if (map != null){
            // The map is cleared before the position checks, so a stop without a valid position
            // leaves the map empty.
            map.clear();

            MarkerOptions markerOptions = new MarkerOptions();

            if (report.position != null) {
                // A zero in either coordinate counts as no position: a stop at latitude 0 and
                // longitude 12 is skipped.
                if (report.position.longitude != 0 && report.position.latitude != 0) {
                    markerOptions.position(report.position);
                    final Bitmap markerBitmap = StatusIconUtil.getResourceBitMap(getApplication().getApplicationContext(), "vehicle-stop");
                    markerOptions.icon(BitmapDescriptorFactory.fromBitmap(markerBitmap));
                    // Tags the marker with its stop so code that handles the marker can read the
                    // stop back.
                    map.addMarker(markerOptions).setTag(report);
                    // Animates the camera to the stop at zoom level 15.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(report.position, 15));
                    drawnPointOnMap = report;
                }
            }
        }
    }

    /**
     * Does nothing until some stop has been drawn successfully; after that it clears the map and
     * draws the same stop again.
     */
    public void redrawCurrentlySelectedTrip() {
        if (drawnPointOnMap != null) {
            drawStopOnMap(drawnPointOnMap);
        }
    }
}
