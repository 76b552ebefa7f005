/*
 * Loads and holds the dashcam video list for one tracker, plus the state of whichever video is
 * open, as LiveData for the tracker detail screen. fetchVideos runs two background tasks in a
 * chain. The first downloads the tracker's alerts. The second fetches the tracker's media list and
 * gives each video the coordinates of the alert that shares its mediaId. It then groups the videos
 * into day sections, newest first, and publishes the sections and a VideosMode state. Separate
 * tasks load a selected video's inside and outside URLs and its thumbnails, and report progress
 * through FETCHING_STATE.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos.model;

import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.database.entities.alerts.Alert;
import jalsania.database.entities.global_filter_preset.fields.AlertTypeFilter;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.util.TimeUtil;
import jalsania.webservice._old_services.AlertService;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.dashcam.AlertVideoDetail;
import jalsania.webservice._old_services.models.dashcam.AlertVideoModel;
import jalsania.webservice._old_services.models.dashcam.DashCamVideo;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.maps.GoogleMap;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Most values are kept twice: a MutableLiveData for observers and an underscore-prefixed plain
 * field that can be read synchronously. Each setter writes both, so the two stay equal as long as
 * writes go through the setters.
 */
public class VideosViewModel extends AndroidViewModel {

    /**
     * Progress flag shared by VideoDetailTask and FetchThumbnailTask; it starts as FETCHING before
     * any task has run.
     */
    public enum FETCHING_STATE {
        FETCHING, FINISHED
    }

    /**
     * Supplies the server base URL and bearer token that FetchThumbnailTask puts on its requests.
     */
    private UserCredentialRepo userRepo;

    public VideosViewModel(Application application) {
        super(application);
        userRepo = UserCredentialRepo.getInstance(application);
    }

    // region VideoViewMode State
    private MutableLiveData<VideosMode.STATE> currentState = new MutableLiveData<>(VideosMode.STATE.LOADING);
    /**
     * Mirror of currentState, read by isEqualToCurrentState without touching the LiveData.
     */
    private VideosMode.STATE _currentState = VideosMode.STATE.LOADING;

    /**
     * setValue must run on the main thread; the tasks in this class call it only from onPreExecute
     * and onPostExecute, which run there.
     */
    public void setCurrentState(VideosMode.STATE state) {
        _currentState = state;
        currentState.setValue(state);
    }

    public LiveData<VideosMode.STATE> getCurrentState() {
        return currentState;
    }

    /**
     * Calls equals on the argument, so state must be non-null.
     */
    public Boolean isEqualToCurrentState(VideosMode.STATE state) {
        return state.equals(_currentState);
    }
    // endregion

    public void clearVideos() {
        // Publishes an empty list rather than null, so observers can iterate the result without a
        // null check.
        setVideoSections(new ArrayList<>());
    }

    //region LIST of Video Sections (Dates) MODEL
    private MutableLiveData<List<VideoSection>> videoSections = new MutableLiveData<>();
    private List<VideoSection> _videoSections = new ArrayList<>();

    /**
     * Re-emits the stored list so observers redraw without a new fetch; skipped while the stored
     * list is null.
     */
    public void refreshVideoSections() {
        if (_videoSections != null) {
            videoSections.setValue(_videoSections);
        }
    }

    public void setVideoSections(List<VideoSection> videoSections) {
        this._videoSections = videoSections;
        this.videoSections.setValue(videoSections);
    }

    public LiveData<List<VideoSection>> getVideoSections() {
        return videoSections;
    }
    //endregion


    //region Selected Video MODEL
    private MutableLiveData<Video> selectedVideo = new MutableLiveData<>();
    private Video _selectedVideo;
    public LiveData<Video> getSelectedVideo() {
        return selectedVideo;
    }

    /**
     * Synchronous read of the stored selection, for code that cannot wait for an observer.
     */
    public Video getSelectedVideoNoLiveData() {
        return _selectedVideo;
    }

    public void setSelectedVideo(Video selectedVideo) {
        _selectedVideo = selectedVideo;
        this.selectedVideo.setValue(selectedVideo);
    }

    /**
     * Re-delivers the current selection to observers; does nothing while nothing is selected.
     */
    public void refreshSelectedVideo() {
        if (_selectedVideo != null) {
            selectedVideo.setValue(_selectedVideo);
        }
    }
    //endregion

    //region Video Thumbnails
    private MutableLiveData<Bitmap> selectedVideoOutsideThumbnail = new MutableLiveData<>();
    private Bitmap _selectedVideoOutsideThumbnail;
    public LiveData<Bitmap> getSelectedVideoOutsideThumbnail() {
        return selectedVideoOutsideThumbnail;
    }
    /**
     * Null is accepted and is how resetViews clears the image.
     */
    public void setSelectedVideoOutsideThumbnail(Bitmap selectedVideoOutsideThumbnail) {
        this._selectedVideoOutsideThumbnail = selectedVideoOutsideThumbnail;
        this.selectedVideoOutsideThumbnail.setValue(selectedVideoOutsideThumbnail);
    }


    private MutableLiveData<Bitmap> selectedVideoInsideThumbnail = new MutableLiveData<>();
    private Bitmap _selectedVideoInsideThumbnail;
    public LiveData<Bitmap> getSelectedVideoInsideThumbnail() {
        return selectedVideoInsideThumbnail;
    }
    public void setSelectedVideoInsideThumbnail(Bitmap selectedVideoInsideThumbnail) {
        this._selectedVideoInsideThumbnail = selectedVideoInsideThumbnail;
        this.selectedVideoInsideThumbnail.setValue(selectedVideoInsideThumbnail);
    }
    //endregion

    //region Video Urls

    private String _insideVideoUrl;
    private MutableLiveData<String> insideVideoUrl = new MutableLiveData<>();
    /**
     * Returns the last URL set, or null after resetViews or before any detail has loaded.
     */
    public String getInsideVideoUrlNoLiveData() {
        return _insideVideoUrl;
    }
    public LiveData<String> getInsideVideoUrl() {
        return insideVideoUrl;
    }

    public void setInsideVideoUrl(String insideVideo) {
        this._insideVideoUrl = insideVideo;
        this.insideVideoUrl.setValue(insideVideo);
    }

    private String _outsideVideoUrl;
    private MutableLiveData<String> outsideVideoUrl = new MutableLiveData<>();
    public String getOutsideVideoUrlNoLiveData() {
        return _outsideVideoUrl;
    }
    public LiveData<String> getOutsideVideoUrl() {
        return outsideVideoUrl;
    }

    public void setOutsideVideoUrl(String outsideVideo) {
        this._outsideVideoUrl = outsideVideo;
        this.outsideVideoUrl.setValue(outsideVideo);
    }

    //endregion

    public void resetViews(MapStateViewModel mapStateViewModel, GoogleMap map) {

        // Removes every marker and shape from the map when one is passed; a null map is skipped.
        if (map != null) {
            map.clear();
        }

        // Steps back one level: from a single video to the results overview, or otherwise out of
        // the videos view by switching the map to TRACKERS. Both paths then clear the URLs and
        // thumbnails, so a video opened later never shows stale media.
        if (isEqualToCurrentState(VideosMode.STATE.SINGLE_VIDEO)) {
            setCurrentState(VideosMode.STATE.VIDEO_RESULTS_OVERVIEW);
        } else {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
        }
        setInsideVideoUrl(null);
        setOutsideVideoUrl(null);
        setSelectedVideoInsideThumbnail(null);
        setSelectedVideoOutsideThumbnail(null);
    }

    /**
     * A null tracker publishes NO_VIDEO_RESULTS at once and makes no network call.
     */
    public void fetchVideos(Context context, Tracker tracker) {
        if (tracker != null) {
            new FetchAlertsAsyncTask(context, tracker).execute();
        } else {
            setCurrentState(VideosMode.STATE.NO_VIDEO_RESULTS);
        }
    }

    /**
     * First stage of the fetch; its onPostExecute starts FetchVideosAsyncTask with the alerts it
     * found.
     */
    private class FetchAlertsAsyncTask extends AsyncTask<Void, Void, List<Alert>> {

        private Tracker tracker;
        private Context context;

        FetchAlertsAsyncTask(Context context, Tracker tracker) {
            this.tracker = tracker;
            this.context = context;
        }

        @Override
        protected List<Alert> doInBackground(Void... voids) {
            // A freshly built filter is used only for getAllAlertTypeCodes, so the query is not
            // narrowed by alert type.
            AlertTypeFilter localFilter = new AlertTypeFilter();
            ArrayList<jalsania.webservice._old_services.models.alerts.Alert> originalAlerts = null;
            List<Long> trackerGroupIds = new ArrayList<>();
            // A null or zero id counts as absent and leaves its list empty. For example, groupId 0
            // and driverId 17 send an empty group list and the driver list [17].
            Long trackerGroupId = this.tracker.getGroupId();
            if (trackerGroupId != null && trackerGroupId != 0L) {
                trackerGroupIds.add(trackerGroupId);
            }
            List<Long> trackerDriverIds = new ArrayList<>();
            Long trackerDriverId = this.tracker.getDriverId();
            if (trackerDriverId != null && trackerDriverId != 0L) {
                trackerDriverIds.add(trackerDriverId);
            }
            List<Long> appDriverIds = new ArrayList<>();
            Long appDriverId = this.tracker.getAppDriverId();
            if (appDriverId != null && appDriverId != 0L) {
                appDriverIds.add(appDriverId);
            }
            try {
                // If downloadAlerts throws UserMessageException, the trace is printed and
                // originalAlerts stays null, so the task returns an empty list instead of failing.
                originalAlerts = AlertService.downloadAlerts(context, TimeUtil.getStartDate(60).getTime(), TimeUtil.getTodayEndDate().getTime(), 2000, localFilter.getAllAlertTypeCodes(), trackerGroupIds, trackerDriverIds, appDriverIds, true).getData().getAlerts();
            } catch (UserMessageException e) {
                e.printStackTrace();
            }

            // Wraps each web-service alert in the database Alert entity, which is the type
            // FetchVideosAsyncTask reads mediaId and position from.
            List<Alert> convertedAlerts = new ArrayList<>();
            if (originalAlerts != null) {
                for (jalsania.webservice._old_services.models.alerts.Alert a: originalAlerts) {
                    convertedAlerts.add(new Alert(a));
                }
            }

            return convertedAlerts;
        }

        @Override
        protected void onPostExecute(List<Alert> alerts) {
            // Runs on the main thread, where AsyncTask.execute must be called. The alerts list
            // here is never null, even when the download failed.
            new FetchVideosAsyncTask(context, tracker, alerts).execute();

        }
    }

    /**
     * The constructor takes longitude first and latitude second, the reverse of the field order;
     * both callers below pass arguments in that order.
     */
    private class Coordinate {
        Double latitude;
        Double longitude;

        Coordinate(Double longitude, Double latitude)
        {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    private class FetchVideosAsyncTask extends AsyncTask<Void, Void, List<VideoSection>> {

        private Tracker tracker;
        private Long startDate;
        private Long endDate;

        private List<Alert> alerts;

        /**
         * SimpleDateFormat uses the device's default time zone, so videos are grouped by local
         * calendar day. The pattern output also serves as the section title that grouping compares
         * against.
         */
        private SimpleDateFormat dayFormatter = new SimpleDateFormat("MM/dd/yyyy");

        Context context;

        FetchVideosAsyncTask(Context context, Tracker tracker, List<Alert> alerts) {
            this.tracker = tracker;
            // Uses the same TimeUtil calls as the alert query, so both requests cover the same
            // time window.
            this.startDate = TimeUtil.getStartDate(60).getTime();
            this.endDate = TimeUtil.getTodayEndDate().getTime();
            this.alerts = alerts;
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Emits LOADING only when the state differs, which avoids a redundant notification to
            // observers.
            if (!isEqualToCurrentState(VideosMode.STATE.LOADING)) {
                setCurrentState(VideosMode.STATE.LOADING);
            }
        }

        @Override
        protected List<VideoSection> doInBackground(Void... voids) {

            List<Video> videos = new ArrayList<>();
            List<VideoSection> _videoSections = new ArrayList<>();
            // Both bounds go into the query string as epoch milliseconds. The path uses the
            // tracker's driver id, and RestClient receives it as a relative URL.
            String timeQuery = "?startDate=" + startDate + "&endDate=" + endDate;
            String getVideosUrl = "/ibis/rest/mobile/tracker/" + tracker.getDriverId() + "/media" + timeQuery;
            RestResponse restResponse = null;

            restResponse = RestClient.internalGetJson(getVideosUrl);

            // A failed response skips all processing, so the empty section list leads to
            // NO_VIDEO_RESULTS.
            if (restResponse.isSuccess()) {
                JSONObject resultWrapper = restResponse.getJsonValue();

                // Deserialize the Json to a list of DashCamVideos
                Gson gson = new GsonBuilder().create();
                Type t = new TypeToken<ArrayList<DashCamVideo>>() {
                }.getType();
                // The response's "data" field is read as a JSON string and parsed into
                // DashCamVideo objects.
                List<DashCamVideo> jsonVideos = gson.fromJson(resultWrapper.optString("data"), t);

                for (DashCamVideo dcm : jsonVideos) {
                    // The display name is the driver's first and last name joined by a single
                    // space.
                    videos.add(new Video(dcm, tracker.getDriverFirstName() + " " + tracker.getDriverLastName()));
                }

                // When two alerts share a mediaId, the later one in the list overwrites the
                // earlier coordinate.
                HashMap<String, Coordinate> mediaIdCoordinateHashMap = new HashMap<>();

                for (Alert alert: alerts) {
                    if (alert.getMediaId() != null) {
                        mediaIdCoordinateHashMap.put(alert.getMediaId(), new Coordinate(alert.getLongitude(), alert.getLatitude()));
                    }
                }

                for (Video video: videos) {
                    // A video with no matching alert gets latitude and longitude 0.0 rather than
                    // null.
                    Coordinate coordinate = mediaIdCoordinateHashMap.getOrDefault(video.mediaId, new Coordinate(0.0,0.0));
                    video.longitude = coordinate.longitude;
                    video.latitude = coordinate.latitude;
                }

                // Collects the distinct day strings in the order they are first seen; the order is
                // fixed by the sort below.
                for (Video video : videos) {
                    String day = dayFormatter.format(video.dateCaptured);
                    if (!doesExistsInSections(day, _videoSections)) {
                        VideoSection vs = new VideoSection(day);
                        _videoSections.add(vs);
                    }
                }

                // Each section takes every video whose formatted day matches its title, so a
                // section cannot end up empty.
                for (VideoSection vs : _videoSections) {
                    for (Video video: videos) {
                        if (dayFormatter.format(video.dateCaptured).equals(vs.sectionTitle)) {
                            vs.videos.add(video);
                        }
                    }

                    // Sorting ascending and then reversing puts the newest video first. For
                    // example, 08:00, 14:30 and 11:15 become 14:30, 11:15, 08:00.
                    vs.videos.sort((o1, o2) -> Long.compare(o1.dateCaptured.getTime(), o2.dateCaptured.getTime()));
                    Collections.reverse(vs.videos);
                }

                // Every section holds at least one video, so order sections by their capture date
                _videoSections.sort((o1, o2) -> Long.compare(o1.videos.get(0).dateCaptured.getTime(), o2.videos.get(0).dateCaptured.getTime()));
                // After the reverse the newest day comes first. Since each section's first video
                // is now its latest, a day whose latest video is at 09:00 on the 5th sorts above
                // one whose latest is 23:00 on the 4th.
                Collections.reverse(_videoSections);

                // Assign IsDarkBackground for alternating row backgrounds
                Video prev = null;
                // prev carries over between sections, so the alternation continues across day
                // boundaries. The very first video keeps the isDarkBackground value Video gave it,
                // and each later video flips that value: false, true, false, and so on.
                for (VideoSection vs : _videoSections) {
                    for (Video video: vs.videos) {
                        if (prev != null) {
                            video.isDarkBackground = !prev.isDarkBackground;
                        }
                        prev = video;
                    }
                }

            }
            // Empty when the request failed or returned no videos.
            return _videoSections;
        }

        @Override
        protected void onPostExecute(List<VideoSection> videoSections) {
            // The sections are published before the state, so a state observer that reads the list
            // already sees the new data.
            setVideoSections(videoSections);
            if (videoSections.isEmpty()) {
                setCurrentState(VideosMode.STATE.NO_VIDEO_RESULTS);
            } else {
                setCurrentState(VideosMode.STATE.VIDEO_RESULTS_OVERVIEW);
            }
        }
    }

    /**
     * Exact, case-sensitive string match against each section title; linear in the number of
     * sections.
     */
    private boolean doesExistsInSections(String day, List<VideoSection> videoSections) {
        for (VideoSection vs : videoSections) {
            if(day.equals(vs.sectionTitle)) {
                return true;
            }
        }
        return false;
    }

    //region thumbnail tasks
    private MutableLiveData<FETCHING_STATE> _fetching_state = new MutableLiveData<>(FETCHING_STATE.FETCHING);

    public LiveData<FETCHING_STATE> getFetchingState() {
        return _fetching_state;
    }

    private void setFetchingState(FETCHING_STATE state) {
        _fetching_state.setValue(state);
    }

    /**
     * Only url and isInsideVideo reach the task. The flag decides which thumbnail LiveData
     * receives the bitmap.
     */
    public void fetchThumbnail(String url, String mediaId, Boolean isInsideVideo, Boolean hasVideo) {
        new FetchThumbnailTask(url, isInsideVideo).execute();
    }

    /**
     * Loads the inside and outside video URLs for one mediaId and brackets the work with FETCHING
     * and FINISHED.
     */
    public class VideoDetailTask extends AsyncTask<Void, Void, AlertVideoDetail> {
        Context context;
        String mediaId;

        public VideoDetailTask(Context context, String mediaId) {
            this.context = context;
            this.mediaId = mediaId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setFetchingState(FETCHING_STATE.FETCHING);
        }

        @Override
        protected AlertVideoDetail doInBackground(Void... voids) {
            AlertVideoDetail data = null;

            // Any exception is logged and gives a null result. The URLs then stay unchanged, but
            // the state still moves to FINISHED.
            try {
                AlertVideoModel mediaDetails = AlertService.getMediaDetails(context, mediaId);

                if (mediaDetails != null) {
                    data = mediaDetails.getData();
                }
            }  catch (Exception error) {
                Log.e("failed to load video", "videoDetailTask");
            }

            return data;
        }

        @Override
        protected void onPostExecute(AlertVideoDetail alertVideoDetail) {

            // Each URL is set only when details arrived; either URL may itself be null if the
            // detail object lacks it.
            if (alertVideoDetail != null) {
                setInsideVideoUrl(alertVideoDetail.getVideoInside());
                setOutsideVideoUrl(alertVideoDetail.getVideoOutside());
            }

            setFetchingState(FETCHING_STATE.FINISHED);
        }
    }

    public class FetchThumbnailTask extends AsyncTask<Void, Void, Bitmap> {

        private String url;
        private Boolean isInsideVideo;

        FetchThumbnailTask(String thumbnailUri, Boolean isInside) {
            this.url = thumbnailUri;
            this.isInsideVideo = isInside;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            setFetchingState(FETCHING_STATE.FETCHING);
        }

        @Override
        protected Bitmap doInBackground(Void...voids) {
            try {
                // url is appended to the repository's server URL, so it must be a path. The
                // request carries the stored token as a Bearer Authorization header.
                HttpURLConnection urlConnection = (HttpURLConnection) new URL(userRepo.getServerUrl() + url).openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("GET");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                urlConnection.setRequestProperty("Authorization", "Bearer " + userRepo.getAuthToken());
                urlConnection.connect();
                InputStream in = urlConnection.getInputStream();
                // BitmapFactory.decodeStream returns null for data it cannot decode, and any
                // exception also leads to null.
                return BitmapFactory.decodeStream(in);
            } catch(Exception e) { e.printStackTrace(); }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap b) {
            // On success only the matching thumbnail is published; the fetching state is set to
            // FINISHED only when no bitmap was obtained.
            if (b != null) {
                if (isInsideVideo) {
                    setSelectedVideoInsideThumbnail(b);
                } else {
                    setSelectedVideoOutsideThumbnail(b);
                }
            } else {
                setFetchingState(FETCHING_STATE.FINISHED);
            }
        }
    }

    /**
     * Starts VideoDetailTask, whose result arrives through getInsideVideoUrl and
     * getOutsideVideoUrl.
     */
    public void fetchInsideAndOutsideVideos(Context context, String showMediaId) {
        new VideoDetailTask(context, showMediaId).execute();
    }
    //endregion
}
