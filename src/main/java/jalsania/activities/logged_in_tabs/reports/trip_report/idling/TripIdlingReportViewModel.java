/*
 * Holds the state for an idling report screen: a LiveData list of idling legs, plus the map and
 * leg used to draw one idle event. fetchTripReport downloads the legs on a background AsyncTask
 * and posts them back on the main thread through setTripReports. Drawing needs the public map
 * field to be set first. While it is null, nothing is drawn and the selected leg stays as it was.
 * currentlySelectedLeg remembers the last leg that got a marker, so redrawCurrentlySelectedLeg can
 * put it back after the map has been cleared.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.idling;

import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.reports.ReportService;
import jalsania.webservice._old_services.util.UserMessageException;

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

public class TripIdlingReportViewModel extends AndroidViewModel {
    /**
     * Only set from onPostExecute, on the main thread. It holds null when the download threw
     * UserMessageException, so observers must handle a null list as well as an empty one.
     */
    private MutableLiveData<List<IdlingLeg>> tripReports = new MutableLiveData<>();
    /**
     * Assigned from outside this class. Until it is set, drawIdleEventOnMap returns without
     * drawing or changing the selection.
     */
    public GoogleMap map;
    /**
     * Updated only after a marker has been placed, so a leg with a missing or zero position never
     * becomes the selection.
     */
    private IdlingLeg currentlySelectedLeg;
    public TripIdlingReportViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<List<IdlingLeg>> getTripReports() {
        return tripReports;
    }

    private void setTripReports(List<IdlingLeg> newlyFetchedReports) {
        tripReports.setValue(newlyFetchedReports);
    }

    /**
     * Each call starts its own task. If calls overlap, every task still calls setTripReports, and
     * the list from whichever task finishes last stays in the LiveData.
     */
    public void fetchTripReport(Context context, Long driverId, Long startDate, Long endDate) {
        new FetchTripReportAsyncTask(context, driverId, startDate, endDate).execute();
    }

    class FetchTripReportAsyncTask extends AsyncTask<Void, Void, List<IdlingLeg>> {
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
        protected List<IdlingLeg> doInBackground(Void... voids) {
            try {
                return ReportService.downloadIdlesReport(context, driverId, startDate, endDate);
            } catch (UserMessageException exception) {
                exception.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<IdlingLeg> tripReports) {
            setTripReports(tripReports);
        }
    }

    /**
     * Draws again the last leg that got a marker, for example after the map has been cleared or
     * replaced. Does nothing if no leg has been drawn yet.
     */
    public void redrawCurrentlySelectedLeg() {
        if (currentlySelectedLeg != null) {
            drawIdleEventOnMap(currentlySelectedLeg);
        }
    }

    public void drawIdleEventOnMap(IdlingLeg idleEvent) {
        if (map != null) {
            // The map is cleared even when the position check below fails, so an unusable leg
            // leaves the map empty.
            map.clear();
            MarkerOptions options = new MarkerOptions();

            // A leg is skipped if its position is null or if either coordinate is exactly 0. For
            // example, latitude 40.1 with longitude 0 is not drawn.
            if (idleEvent.position != null && idleEvent.position.longitude != 0 && idleEvent.position.latitude != 0) {
                options.position(idleEvent.position);

                Bitmap vehicleIcon = StatusIconUtil.getResourceBitMap(getApplication().getApplicationContext(), "vehicle-idle");
                options.icon(BitmapDescriptorFactory.fromBitmap(vehicleIcon));

                // The leg is attached as the marker tag so marker callbacks can get the leg back.
                // The camera then zooms to level 15 on the leg.
                map.addMarker(options).setTag(idleEvent);
                map.animateCamera(CameraUpdateFactory.newLatLngZoom(idleEvent.position,15));
                this.currentlySelectedLeg = idleEvent;
            }
        }
    }

}
