/*
 * Keeps the alerts tab's UI state in a ViewModel and hands it to observers through LiveData. Most
 * values have a plain field beside their LiveData, so each setter writes both, and the NoLiveData
 * getters and redraw methods can read or re-emit the last value at any time. Alert lists come from
 * the repository; buildSections groups a list into newest-first day sections on a background task,
 * and buildDefaultMapCameraView turns a list into a map camera update. For one alert, fetchMedia
 * loads its video details and then chains thumbnail downloads, each result published on the main
 * thread from onPostExecute.
 */
package jalsania.activities.logged_in_tabs.alerts;

import jalsania.database.entities.alerts.Alert;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice._old_services.AlertService;
import jalsania.webservice._old_services.models.dashcam.AlertVideoDetail;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class AlertsViewModel extends AndroidViewModel
{
    public Long selectedDriveId;
    public Long selectedDriverGroupId;
    public int selectedSectionPosition;
    /**
     * Starts true and is set back to true by rebuildDefaultViewMap; nothing in this class sets it
     * to false.
     */
    public boolean shouldShowNewCameraViewOfAllAlerts = true;
    /**
     * Record which URL the current inside or outside bitmap came from: set by each thumbnail
     * download result, even a failed one, and set to null when the media has no thumbnail for that
     * camera.
     */
    public String insideCamThumbnailUrl;
    public String outsideCamThumbnailUrl;
    /**
     * Both filter titles are public and mutable so callers can set them directly; the getters
     * further down expose them only as LiveData.
     */
    public MutableLiveData<String> dateRangeFilterTitle = new MutableLiveData<>();
    public MutableLiveData<String> alertTypeFilterTitle = new MutableLiveData<>();

    private LinxupRepo repo;
    /**
     * alerts is what observers see; _alerts holds the same list so redrawAlerts and
     * rebuildDefaultViewMap can reuse it without reading the LiveData.
     */
    private MutableLiveData<List<Alert>> alerts = new MutableLiveData<>();
    private List<Alert> _alerts = new ArrayList<>();
    private MutableLiveData<CameraUpdate> defaultMapCameraView = new MutableLiveData<>();
    private CameraUpdate _defaultMapCameraView;
    private MutableLiveData<Alert> selectedAlert = new MutableLiveData<>();
    private Alert _selectedAlert;
    private MutableLiveData<String> trackerName = new MutableLiveData<>();
    /**
     * Seeds currentState, so the field and the LiveData both start at ALL_ALERTS_RESULTS and
     * isEqualToCurrentState can compare against the field.
     */
    private AlertsTabState.Mode _currentState = AlertsTabState.Mode.ALL_ALERTS_RESULTS;
    private MutableLiveData<AlertsTabState.Mode> currentState = new MutableLiveData<>(_currentState);
    /**
     * Starts with an empty list rather than null, so observers get zero sections until the first
     * buildSections result arrives.
     */
    private MutableLiveData<List<AlertSection>> alertSectionMutableLiveData = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<String> insideVideoUrl = new MutableLiveData<>();
    private String _insideVideoUrl;
    private MutableLiveData<String> outsideVideoUrl = new MutableLiveData<>();
    private String _outsideVideoUrl;
    private MutableLiveData<Bitmap> selectedVideoOutsideThumbnail = new MutableLiveData<>();
    private Bitmap _selectedVideoOutsideThumbnail;
    private MutableLiveData<Bitmap> selectedVideoInsideThumbnail = new MutableLiveData<>();
    private Bitmap _selectedVideoInsideThumbnail;

    /**
     * The last filter arguments passed to fetchAndStoreAlerts.
     */
    private Long startDate;
    private Long endDate;
    private List<Long> vehicleIds;
    private List<Long> driverIds;
    private List<Long> groupIds;
    private List<String> alertTypeCodes;

    public AlertsViewModel(@NonNull Application application)
    {
        super(application);

        // The repository is obtained with the Application context, not an Activity context.
        repo = LinxupRepo.getInstance(application);
    }

    // region Alert List Management
    public LiveData<List<Alert>> getAlerts()
    {
        return alerts;
    }

    /**
     * LiveData.setValue must be called on the main thread, so this and every other setter here
     * must be too; the list reference is stored, not copied.
     */
    public void setAlerts(List<Alert> alerts)
    {
        this._alerts = alerts;
        this.alerts.setValue(alerts);
    }

    /**
     * Re-emits the last list given to setAlerts so every observer runs again; before any setAlerts
     * call that is an empty ArrayList.
     */
    public void redrawAlerts()
    {
        this.alerts.setValue(this._alerts);
    }

    public void setSelectedAlert(Alert selectedAlert)
    {
        this._selectedAlert = selectedAlert;
        this.selectedAlert.setValue(selectedAlert);
    }

    public LiveData<Alert> getSelectedAlert()
    {
        return selectedAlert;
    }

    /**
     * Does nothing until an alert has been selected, so this never re-emits null;
     * setSelectedAlert(null) can still publish null.
     */
    public void redrawSelectedAlert()
    {
        if(_selectedAlert != null)
            this.selectedAlert.setValue(_selectedAlert);
    }

    public Alert getSelectedAlertNoLiveData()
    {
        return _selectedAlert;
    }

    public void setTrackerName(String trackerName)
    {
         this.trackerName.setValue(trackerName);
    }

    public LiveData<String> getTrackerName()
    {
        return trackerName;
    }

    public void setCurrentState(AlertsTabState.Mode state)
    {
        this._currentState = state;
        this.currentState.setValue(state);
    }

    public LiveData<AlertsTabState.Mode> getCurrentState()
    {
        return this.currentState;
    }

    /**
     * Compares against the field rather than the LiveData; state must be non-null or equals throws
     * NullPointerException.
     */
    public Boolean isEqualToCurrentState(AlertsTabState.Mode state)
    {
        return state.equals(_currentState);
    }

    /**
     * Records the filters in fields, then passes the same arguments unchanged to the repository.
     */
    public void fetchAndStoreAlerts(Long startDate, Long endDate, List<String> alertTypes, List<Long> groupIds, List<Long> vehicleIds, List<Long> driverIds)
    {
        this.startDate = startDate;
        this.endDate = endDate;
        this.alertTypeCodes = alertTypes;
        this.vehicleIds = vehicleIds;
        this.driverIds = driverIds;
        this.groupIds = groupIds;
        this.repo.fetchAndStoreAlerts(startDate, endDate, alertTypes, groupIds, vehicleIds, driverIds);
    }

    public void fetchAlertAndStoreFromNotification(SelectAlertFromNotificationListener successHandler, long alertId)
    {
        this.repo.fetchAlertAndStoreFromNotification(successHandler, alertId);
    }

    /**
     * This overload also filters by driver ids; the next one has no driver filter. Both return the
     * repository's LiveData directly.
     */
    public LiveData<List<Alert>> getAlertsFiltered(
            Long startDate, Long endDate, List<String> alertTypes, List<Long> groupIds, List<Long> vehicleIds, List<Long> driverIds)
    {
        return repo.getFilteredAlerts(startDate, endDate, alertTypes, groupIds, vehicleIds, driverIds);
    }

    public LiveData<List<Alert>> getAlertsFiltered(
            Long startDate, Long endDate, List<String> alertTypes, List<Long> groupIds, List<Long> vehicleIds)
    {
        return repo.getFilteredAlerts(startDate, endDate, alertTypes, groupIds, vehicleIds);
    }
    // endregion

    // region Map Camera View
    private void setDefaultMapCameraView(CameraUpdate cameraUpdate)
    {
        defaultMapCameraView.setValue(cameraUpdate);
        _defaultMapCameraView = cameraUpdate;
    }

    public LiveData<CameraUpdate> getDefaultMapCameraView()
    {
        return defaultMapCameraView;
    }

    public void buildDefaultMapCameraView(List<Alert> alerts, Activity activity)
    {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        // An empty list returns early and leaves the previous camera view in place.
        if (alerts.isEmpty())
            return;

        // Example: one alert at latitude 40.7, longitude -74.0 gives a zoom-15 view centred on
        // that point. A lone alert with a null or zero coordinate goes to the bounds branch
        // instead, where it is skipped.
        if (alerts.size() == 1 && alerts.get(0).getLongitude() != null && alerts.get(0).getLatitude() != null && alerts.get(0).getLatitude() != 0 && alerts.get(0).getLongitude() != 0)
            setDefaultMapCameraView(CameraUpdateFactory.newLatLngZoom(new LatLng(alerts.get(0).getLatitude(), alerts.get(0).getLongitude()), 15F));
        else
        {
            LatLngBounds.Builder builder = LatLngBounds.builder();
            for (Alert alert : alerts)
            {
                // A null or zero latitude or longitude skips the alert, so points exactly on the
                // equator or the prime meridian are left out as well.
                if (alert.getLongitude() != null && alert.getLatitude() != null && alert.getLongitude() != 0 && alert.getLatitude() != 0)
                    builder.include(new LatLng(alert.getLatitude(), alert.getLongitude()));
            }

            try
            {
                // Fits every included point into the full display width and height with 100 pixels
                // of padding. build() throws IllegalStateException when no point was included; the
                // catch only logs, so defaultMapCameraView keeps its old value.
                setDefaultMapCameraView(CameraUpdateFactory.newLatLngBounds(builder.build(), width, height, 100));
            }
            catch (IllegalStateException ex)
            {
                Log.d("buildDefaultMapCameraView", Objects.requireNonNull(ex.getMessage()));
            }
        }
    }

    public void rebuildDefaultViewMap(Activity activity)
    {
        shouldShowNewCameraViewOfAllAlerts = true;

        // Uses the list from the last setAlerts call, not the latest section or filter result.
        buildDefaultMapCameraView(_alerts, activity);
    }
    // endregion

    // region Multi Alert Sectioning
    public LiveData<List<AlertSection>> getAlertSections()
    {
        return this.alertSectionMutableLiveData;
    }

    /**
     * Each call starts its own task, and the sections LiveData takes whichever result is published
     * last.
     */
    public void buildSections(List<Alert> alerts)
    {
        BuildSectionsTask buildSectionsTask = new BuildSectionsTask(alerts);
        buildSectionsTask.execute();
    }

    public LiveData<String> getDateRangeFilterTitle()
    {
        return dateRangeFilterTitle;
    }

    public LiveData<String> getAlertTypeFilterTitle()
    {
        return alertTypeFilterTitle;
    }

    /**
     * Linear search by title; because titles are day strings, buildSections creates exactly one
     * section per distinct day.
     */
    private boolean doesExistsInSections(String compareDateStr, List<AlertSection> alertSections)
    {
        for(AlertSection section : alertSections)
        {
            if(compareDateStr.equals(section.getSectionTitle()))
                return true;
        }

        return false;
    }
    // endregion

    // region Single Alert (Media)
    public void fetchMedia(String mediaId)
    {
        // Uses the Application context, and the result updates the video URLs and starts the
        // thumbnail downloads.
        FetchMediaTask task = new FetchMediaTask(getApplication(), mediaId);
        task.execute();
    }

    /**
     * Each media value below follows the same pair pattern: the setter writes the field and the
     * LiveData, and the NoLiveData getter reads the field.
     */
    public String getInsideVideoUrlNoLiveData()
    {
        return _insideVideoUrl;
    }

    public LiveData<String> getInsideVideoUrl()
    {
        return insideVideoUrl;
    }

    public void setInsideVideoUrl(String insideVideoUrl)
    {
        this._insideVideoUrl = insideVideoUrl;
        this.insideVideoUrl.setValue(insideVideoUrl);
    }

    public String getOutsideVideoUrlNoLiveData()
    {
        return _outsideVideoUrl;
    }

    public LiveData<String> getOutsideVideoUrl()
    {
        return outsideVideoUrl;
    }

    public void setOutsideVideoUrl(String outsideVideoUrl)
    {
        this._outsideVideoUrl = outsideVideoUrl;
        this.outsideVideoUrl.setValue(outsideVideoUrl);
    }

    public Bitmap getSelectedVideoOutsideThumbnailNoLiveData()
    {
        return _selectedVideoOutsideThumbnail;
    }

    public LiveData<Bitmap> getSelectedVideoOutsideThumbnail()
    {
        return selectedVideoOutsideThumbnail;
    }

    public void setSelectedVideoOutsideThumbnail(Bitmap bitmap)
    {
        this._selectedVideoOutsideThumbnail = bitmap;
        this.selectedVideoOutsideThumbnail.setValue(bitmap);
    }

    public Bitmap getSelectedVideoInsideThumbnailNoLiveData()
    {
        return _selectedVideoInsideThumbnail;
    }

    public LiveData<Bitmap> getSelectedVideoInsideThumbnail()
    {
        return selectedVideoInsideThumbnail;
    }

    public void setSelectedVideoInsideThumbnail(Bitmap bitmap)
    {
        this._selectedVideoInsideThumbnail = bitmap;
        this.selectedVideoInsideThumbnail.setValue(bitmap);
    }
    // endregion

    // region Runners
    private class BuildSectionsTask extends AsyncTask<Void, Void, List<AlertSection>>
    {
        private List<Alert> alerts;
        /**
         * Each task has its own formatter, since SimpleDateFormat is not thread-safe and
         * doInBackground runs off the main thread; days are split in the device's default time
         * zone.
         */
        private SimpleDateFormat dayFormatter = new SimpleDateFormat("MM/dd/yyyy");

        BuildSectionsTask(List<Alert> alerts)
        {
            this.alerts = alerts;
        }

        @Override
        protected List<AlertSection> doInBackground(Void... voids)
        {
            List<AlertSection> alertSections = new ArrayList<>();

            // First pass: one section per distinct day, in order of first appearance, stamped with
            // the date of the first alert seen for that day. Each alert's date must be non-null,
            // or unboxing throws.
            for(Alert alert : alerts)
            {
                String dateStr = dayFormatter.format(new Date(alert.getDate()));

                if(!doesExistsInSections(dateStr, alertSections))
                    alertSections.add(new AlertSection(dateStr, alert.getDate()));
            }

            // Second pass: fill each section with every alert of its day, then sort by date
            // ascending and reverse, which leaves the newest first.
            for(AlertSection alertSection : alertSections)
            {
                for(Alert alert : alerts)
                {
                    String compareDateStr = dayFormatter.format(new Date(alert.getDate()));

                    if(compareDateStr.equals(alertSection.getSectionTitle()))
                        alertSection.addAlert(alert);
                }

                alertSection.getAlerts().sort((o1, o2) -> o1.getDate().compareTo(o2.getDate()));
                Collections.reverse(alertSection.getAlerts());
            }

            // Sorting by one alert's stamp orders whole days correctly because different days
            // never overlap; reversing puts the newest day first. Example: alerts at t=5 (day 1),
            // t=30 (day 2), t=8 (day 1) give day 2 [30] then day 1 [8, 5].
            alertSections.sort((o1, o2) -> o1.getSectionDateMilliseconds().compareTo(o2.getSectionDateMilliseconds()));
            Collections.reverse(alertSections);

            // Alternates isBackgroundDark across the flattened list, crossing section boundaries,
            // on the same Alert objects the caller passed in. The first alert keeps its current
            // value and each later one takes the opposite of the one before; e.g. false gives
            // true, false, true next.
            Alert lastAlert = null;
            for (AlertSection alertSection : alertSections)
            {
                for(Alert alert : alertSection.getAlerts())
                {
                    if(lastAlert != null)
                        alert.isBackgroundDark = !lastAlert.isBackgroundDark;

                    lastAlert = alert;
                }
            }

            return alertSections;
        }

        @Override
        protected void onPostExecute(List<AlertSection> alertSections)
        {
            // onPostExecute runs on the main thread, so setValue is allowed here.
            alertSectionMutableLiveData.setValue(alertSections);
        }
    }

    private class FetchMediaTask extends AsyncTask<Void, Void, AlertVideoDetail>
    {
        String mediaId;
        Context context;

        public FetchMediaTask(Context context, String mediaId)
        {
            this.context = context;
            this.mediaId = mediaId;
        }

        @Override
        protected AlertVideoDetail doInBackground(Void... v)
        {
            try
            {
                // Any exception from the call or from getData is caught and becomes a null result.
                return AlertService.getMediaDetails(context, mediaId).getData();
            }
            catch (Exception e)
            {
                Log.e("failed to load video", "videoDetailTask");
                return null;
            }
        }

        @Override
        protected void onPostExecute(AlertVideoDetail alertVideoDetail)
        {
            // A null detail leaves every video URL and thumbnail as it was.
            if(alertVideoDetail != null)
            {
                // For each camera, a non-empty thumbnail URL starts a separate download; a null or
                // empty one sets that camera's bitmap and URL to null at once.
                if(alertVideoDetail.getThumbnailInside() != null && !alertVideoDetail.getThumbnailInside().isEmpty())
                {
                    FetchThumbnailTask task = new FetchThumbnailTask(alertVideoDetail.getThumbnailInside(), true);
                    task.execute();
                }
                else
                {
                    setSelectedVideoInsideThumbnail(null);
                    insideCamThumbnailUrl = null;
                }

                if(alertVideoDetail.getThumbnailOutside() != null && !alertVideoDetail.getThumbnailOutside().isEmpty())
                {
                    FetchThumbnailTask task = new FetchThumbnailTask(alertVideoDetail.getThumbnailOutside(), false);
                    task.execute();
                }
                else
                {
                    setSelectedVideoOutsideThumbnail(null);
                    outsideCamThumbnailUrl = null;
                }

                // Video URLs are published right away, before the thumbnail downloads finish, and
                // may be null.
                setInsideVideoUrl(alertVideoDetail.getVideoInside());
                setOutsideVideoUrl(alertVideoDetail.getVideoOutside());
            }
        }
    }

    private class FetchThumbnailTask extends AsyncTask<Void, Void, Bitmap>
    {
        private String url;
        private Boolean isInsideVideo;

        FetchThumbnailTask(String url, Boolean isInsideVideo)
        {
            this.url = url;
            this.isInsideVideo = isInsideVideo;
        }

        @Override
        protected Bitmap doInBackground(Void... voids)
        {
            try
            {
                // Only IOException is caught here; decodeStream returns null for data it cannot
                // decode, so a failed download and an unreadable image both end as a null bitmap.
                URL url = new URL(this.url);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                return BitmapFactory.decodeStream(input);
            }
            catch (IOException ex)
            {
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap)
        {
            // The URL is recorded even when the bitmap is null, and the flag picks which camera's
            // field and LiveData get the result.
            if(isInsideVideo)
            {
                insideCamThumbnailUrl = url;
                setSelectedVideoInsideThumbnail(bitmap);
            }
            else
            {
                outsideCamThumbnailUrl = url;
                setSelectedVideoOutsideThumbnail(bitmap);
            }
        }
    }
    // endregion
}
