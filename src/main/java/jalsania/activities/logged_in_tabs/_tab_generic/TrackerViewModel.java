/*
 * Holds the tracker list, the selected tracker and the map camera state for the logged-in tabs,
 * and keeps the tracker list refreshed. The constructor chains two MediatorLiveData objects: the
 * repository's selected filter and allTrackers feed filteredTrackersMediator, which together with
 * the repository's fetching state feeds filteredTrackersWithFetchingStateMediator. A switchMap on
 * that same fetching state produces the loading-indicator state and records the error text to
 * show. fetchTrackers, throttled to one request per five seconds, pushes repository results into
 * allTrackers, and startUpdatingTrackersOnTimePeriod calls it every 30 seconds on a one-thread
 * scheduler.
 */
package jalsania.activities.logged_in_tabs._tab_generic;

import jalsania.activities.logged_in_tabs.map.MediatorFilteredTrackersWithFetchingState;
import jalsania.activities.logged_in_tabs.map.MediatorTrackersWithFilter;
import jalsania.activities.logged_in_tabs.map.tracker_fetching.TrackerFetchingLoadingIndicatorState;
import jalsania.activities.logged_in_tabs.map.tracker_fetching.TrackerFetchingState;
import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.LinxupRepo;
import jalsania.util.PrefUtil;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class TrackerViewModel extends AndroidViewModel {
    /**
     * Paired with _trackers: setTrackers writes both, so observers get the LiveData value and
     * synchronous callers read the plain field.
     */
    private MutableLiveData<List<Tracker>> trackers = new MutableLiveData<>();
    private List<Tracker> _trackers = new ArrayList<>();

    private MutableLiveData<Tracker> currentlySelectedTracker = new MutableLiveData<>();
    private Tracker _currentlySelectedTracker;

    /**
     * A single thread runs the periodic refresh, so scheduled fetchTrackers calls execute on it,
     * one at a time.
     */
    private ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);
    /**
     * Null until the first schedule; startUpdatingTrackersOnTimePeriod checks it so repeated calls
     * do not stack refresh tasks.
     */
    public Future trackerRefreshTask;

    private MutableLiveData<CameraUpdate> defaultMapCameraView = new MutableLiveData<>();
    private CameraUpdate _defaultMapCameraView;

    private final static long five_seconds = 1000 * 5;
    /**
     * -1 means no fetch yet, which fetchTrackers always treats as due.
     */
    private long lastTimeFetched = -1;

    public boolean isFirstTimeViewingMap = true;
    /**
     * Starts true and only setTrackers can turn it false; setToDefault does not reset it.
     */
    public boolean isSingleTrackerAccount = true;

    /**
     * Unfiltered list from the repository; only the fetch callback writes it.
     */
    private final MutableLiveData<List<Tracker>> allTrackers = new MutableLiveData<>();
    public MediatorLiveData<MediatorTrackersWithFilter> filteredTrackersMediator = new MediatorLiveData<>();
    public final MediatorLiveData<MediatorFilteredTrackersWithFetchingState> filteredTrackersWithFetchingStateMediator = new MediatorLiveData<>();

    /**
     * Overwritten by the indicator switchMap on each failure state, so it holds the text for the
     * most recent failure.
     */
    private String lastErrorMessageFetchingTrackers = TrackerFetchingState.FailedUnknown.errorMessage;

    /**
     * Static, so every instance in the process reads and writes the same last camera position; the
     * LiveData below starts at an equal but separate update.
     */
    private static CameraUpdate _lastCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(41.850033, -87.6500523), 3);
    private MutableLiveData<CameraUpdate> lastCameraUpdate = new MutableLiveData<>(CameraUpdateFactory.newLatLngZoom(new LatLng(41.850033, -87.6500523), 3));

    private final LinxupRepo linxupRepo;


    private LiveData<TrackerFetchingLoadingIndicatorState> currentTrackerFetchingLoadingIndicatorState;

    public LiveData<TrackerFetchingLoadingIndicatorState> getCurrentTrackerFetchingLoadingIndicatorState() {
        return currentTrackerFetchingLoadingIndicatorState;
    }

    public TrackerViewModel(Application application) {
        super(application);

        linxupRepo = LinxupRepo.getInstance(application);

        // filteredTrackersMediator is added as a source here before it gets its own value and
        // sources in the next call; the outer mediator still receives its later values once
        // observed.
        setupFilteredTrackersWithFetchingStateMediator();

        setupFilteredTrackersMediator();

        // switchMap runs only while the result is observed, and each new fetching state swaps in a
        // one-value LiveData: Fetching gives Loading, every failure records a message and then
        // gives Failed or Invisible, anything else gives Invisible.
        currentTrackerFetchingLoadingIndicatorState = Transformations.switchMap(linxupRepo.getCurrentTrackerFetchingState(), (trackerFetchingState) -> {
            switch (trackerFetchingState) {
                case Fetching:
                    return new MutableLiveData<>(TrackerFetchingLoadingIndicatorState.Loading);

                case FailedUnknown:
                    // FailedUnknown and FailedError500 append the phone number and support email
                    // resources; FailedError400 and FailedNoInternetConnection use the enum
                    // message alone.
                    lastErrorMessageFetchingTrackers = TrackerFetchingState.FailedUnknown.errorMessage + getApplication().getString(R.string.phone_number) + " or " + getApplication().getString(R.string.support_email_address);
                    return showIndicatorDependingIfItsBeenTwoMinutesSinceLastSuccessfulTrackerFetch();
                case FailedError400:
                    lastErrorMessageFetchingTrackers = TrackerFetchingState.FailedError400.errorMessage;
                    return showIndicatorDependingIfItsBeenTwoMinutesSinceLastSuccessfulTrackerFetch();

                case FailedError500:
                    lastErrorMessageFetchingTrackers = TrackerFetchingState.FailedError500.errorMessage + getApplication().getString(R.string.phone_number) + " or " + getApplication().getString(R.string.support_email_address);
                    return showIndicatorDependingIfItsBeenTwoMinutesSinceLastSuccessfulTrackerFetch();
                case FailedNoInternetConnection:
                    lastErrorMessageFetchingTrackers = TrackerFetchingState.FailedNoInternetConnection.errorMessage;
                    return showIndicatorDependingIfItsBeenTwoMinutesSinceLastSuccessfulTrackerFetch();
                default:
                    return new MutableLiveData<>(TrackerFetchingLoadingIndicatorState.Invisible);
            }
        });
    }

    /**
     * Returns Failed only when PrefUtil.hasItBeen2MinutesSinceLastSuccessfulFetch is true, so a
     * failure shortly after a successful fetch leaves the indicator Invisible.
     */
    private MutableLiveData<TrackerFetchingLoadingIndicatorState> showIndicatorDependingIfItsBeenTwoMinutesSinceLastSuccessfulTrackerFetch() {
        if (PrefUtil.hasItBeen2MinutesSinceLastSuccessfulFetch(getApplication())) {
            return new MutableLiveData<>(TrackerFetchingLoadingIndicatorState.Failed);
        } else {
            return new MutableLiveData<>(TrackerFetchingLoadingIndicatorState.Invisible);
        }
    }


    public String getLastErrorMessageFetchingTrackers() {
        return lastErrorMessageFetchingTrackers;
    }

    /**
     * Replaces the LiveData objects instead of clearing their values, so getters return the new
     * instances afterwards and observers must subscribe to them again; allTrackers, the filters
     * and the camera history are left as they were.
     */
    public void setToDefault() {
        _trackers = new ArrayList<>();
        trackers = new MutableLiveData<>();

        currentlySelectedTracker = new MutableLiveData<>();
        _currentlySelectedTracker = null;

        defaultMapCameraView = new MutableLiveData<>();
        _defaultMapCameraView = null;

        isFirstTimeViewingMap = true;

        lastTimeFetched = -1;

        if (trackerRefreshTask != null) {
            // cancel(true) may interrupt a fetch in progress; afterwards isCancelled is true, so
            // startUpdatingTrackersOnTimePeriod will schedule a fresh task.
            trackerRefreshTask.cancel(true);
        }

    }

    public void fetchTrackers() {
        // Skip the request if the last fetch was less than five seconds ago
        long currentTimeInMillis = System.currentTimeMillis();
        long millisDiffToCheck = currentTimeInMillis - lastTimeFetched;
        // Example: last fetch at 10,000 ms and now 13,000 ms gives a 3,000 ms gap, which is
        // skipped; at 15,000 ms the gap is 5,000 and a request goes out.
        if (lastTimeFetched == -1 || millisDiffToCheck >= five_seconds) {
            linxupRepo.fetchTrackers(new LinxupRepo.TrackerFetchCallback() {
                @Override
                public void onSuccess(List<Tracker> trackers) {
                    // Only success touches allTrackers; failures are reported through the
                    // repository's fetching state, which drives the indicator.
                    allTrackers.setValue(trackers);
                }

                @Override
                public void onFailed() {
                }
            });
            // Stamped once the repository call returns, whatever its outcome, so a failing request
            // also blocks retries for five seconds.
            lastTimeFetched = System.currentTimeMillis();
        }
    }


    public void setupFilteredTrackersMediator() {
        //set initial value
        filteredTrackersMediator.setValue(new MediatorTrackersWithFilter());
        //sources
        filteredTrackersMediator.addSource(linxupRepo.getSelectedFilter(), filter -> {
            // Each source rebuilds a new wrapper from the current value plus the part that
            // changed; a null filter or a missing current value is ignored and the previous
            // wrapper kept.
            MediatorTrackersWithFilter val = filteredTrackersMediator.getValue();
            if (val == null) return;
            if (filter == null) return;
            filteredTrackersMediator.setValue(new MediatorTrackersWithFilter(filter, val.getTrackers()));
        });

        // The lambda parameter is the emitted list, not the field of the same name; a null list
        // leaves the current filter and list unchanged.
        filteredTrackersMediator.addSource(allTrackers, allTrackers -> {
            MediatorTrackersWithFilter val = filteredTrackersMediator.getValue();
            if (val == null) return;
            if (allTrackers == null) return;
            filteredTrackersMediator.setValue(new MediatorTrackersWithFilter(val.getFilter(), allTrackers));
        });

    }

    public void setupFilteredTrackersWithFetchingStateMediator() {
        //set initial value
        filteredTrackersWithFetchingStateMediator.setValue(new MediatorFilteredTrackersWithFetchingState());
        //sources
        filteredTrackersWithFetchingStateMediator.addSource(filteredTrackersMediator, filteredTrackers -> {
            MediatorFilteredTrackersWithFetchingState val = filteredTrackersWithFetchingStateMediator.getValue();
            if (val == null) return;
            if (filteredTrackers == null) return;
            filteredTrackersWithFetchingStateMediator.setValue(new MediatorFilteredTrackersWithFetchingState(val.getFetchingState(), filteredTrackers));
        });
        // The same repository LiveData also feeds the indicator switchMap, so both see every state
        // change.
        filteredTrackersWithFetchingStateMediator.addSource(linxupRepo.getCurrentTrackerFetchingState(), fetchingState -> {
            MediatorFilteredTrackersWithFetchingState val = filteredTrackersWithFetchingStateMediator.getValue();
            if (val == null) return;
            if (fetchingState == null) return;
            filteredTrackersWithFetchingStateMediator.setValue(new MediatorFilteredTrackersWithFetchingState(fetchingState, val.getFilteredTrackersMediator()));
        });
    }


    public void startUpdatingTrackersOnTimePeriod() {
        // A new task is scheduled only when none exists or the previous one was cancelled or
        // finished.
        if (trackerRefreshTask == null || trackerRefreshTask.isCancelled() || trackerRefreshTask.isDone()) {
            // Initial delay 0 fetches immediately, then every 30 seconds; each run still passes
            // through the five-second throttle.
            trackerRefreshTask = scheduledExecutorService.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    fetchTrackers();
                }
            }, 0, 30, TimeUnit.SECONDS);

        }
    }

    public void cancelUpdatingTrackers() {
        if (trackerRefreshTask != null) {
            // cancel(false) lets a run already in progress finish, unlike setToDefault, which
            // interrupts.
            trackerRefreshTask.cancel(false);
        }
    }


    public void updateLastCameraUpdate(CameraUpdate cameraUpdate) {
        // Writes the static field and the LiveData together so synchronous and observed reads
        // agree.
        _lastCameraUpdate = cameraUpdate;
        lastCameraUpdate.setValue(cameraUpdate);
    }

    public CameraUpdate getLastCameraUpdate() {
        // Reads the static field, so the value may have been set through another instance.
        return _lastCameraUpdate;
    }

    public LiveData<CameraUpdate> lastCameraUpdate() {
        return lastCameraUpdate;
    }


    /**
     * An empty list leaves the default view unchanged; a tracker whose latitude or longitude is
     * null or 0 counts as having no position.
     */
    public void buildCameraView(List<Tracker> trackers) {
        if (!trackers.isEmpty()) {

            //Single Tracker
            if (trackers.size() == 1) {
                Tracker tracker = trackers.get(0);
                // With one tracker lacking a position the method returns without touching the
                // default view.
                if (tracker.getLongitude() == null || tracker.getLongitude() == 0 || tracker.getLatitude() == null || tracker.getLatitude() == 0)
                    return;
                // One tracker centers on its position at zoom 15 instead of fitting bounds.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(tracker.getLatitude(), tracker.getLongitude()), 15f);
                setDefaultMapCameraView(cameraUpdate);
                return;
            }


            //Multiple Trackers
            LatLngBounds.Builder boundsBuilder = LatLngBounds.builder();

            for (Tracker tracker : trackers) {
                if (tracker.getLongitude() == null || tracker.getLongitude() == 0 || tracker.getLatitude() == null || tracker.getLatitude() == 0)
                    continue;
                LatLng trackerLoc = new LatLng(tracker.getLatitude(), tracker.getLongitude());
                // Example: three trackers where one has latitude 0 give bounds covering only the
                // other two.
                boundsBuilder.include(trackerLoc);

            }
            try {
                // When no tracker had a position the builder has no points and build throws
                // IllegalStateException, which is caught below so the previous default view stays.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 100);
                setDefaultMapCameraView(cameraUpdate);
            } catch (IllegalStateException e) {
                Log.d("buildDefaultMapCameraView", Objects.requireNonNull(e.getMessage()));
            }


        }

    }


    /**
     * Keeps the LiveData and the plain field in step for getDefaultMapCameraView and
     * getDefaultMapCameraViewNoLiveData.
     */
    private void setDefaultMapCameraView(CameraUpdate cameraUpdate) {
        defaultMapCameraView.setValue(cameraUpdate);
        _defaultMapCameraView = cameraUpdate;
    }

    public LiveData<CameraUpdate> getDefaultMapCameraView() {
        return defaultMapCameraView;
    }

    public CameraUpdate getDefaultMapCameraViewNoLiveData() {
        return _defaultMapCameraView;
    }


    public void setTrackers(List<Tracker> trackers) {
        // A list with more than one tracker turns the flag off for good; lists of zero or one
        // leave it as it is.
        if (isSingleTrackerAccount && trackers.size() > 1)
            isSingleTrackerAccount = false;

        this.trackers.setValue(trackers);
        _trackers = trackers;
    }

    public void redrawCurrentlySelectedTracker() {
        // Re-emits the stored selection, even if unchanged, so observers redraw it.
        currentlySelectedTracker.setValue(_currentlySelectedTracker);
    }

    public LiveData<List<Tracker>> getTrackers() {
        return trackers;
    }

    public List<Tracker> getTrackersNoLiveData() {
        return _trackers;
    }

    public void setCurrentlySelectedTracker(Tracker tracker) {
        _currentlySelectedTracker = tracker;
        currentlySelectedTracker.setValue(tracker);
        // Also records the selection as Crashlytics custom keys.
        logTracker(tracker);
    }

    private void logTracker(Tracker tracker) {
        // A null tracker sets no keys, so keys from an earlier selection remain.
        if (tracker != null) {
            FirebaseCrashlytics.getInstance().setCustomKey("Selected Tracker Id", tracker.getDriverId().longValue());
            // Driver name precedence: first and last name, then first name alone, then the app
            // driver name; with none of these the driver key is left as it was.
            if (tracker.getDriverFirstName() != null && tracker.getDriverLastName() != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("Selected Tracker Driver", tracker.getDriverFirstName() + " " + tracker.getDriverLastName());
            } else if (tracker.getDriverFirstName() != null) {
                FirebaseCrashlytics.getInstance().setCustomKey("Selected Tracker Driver", tracker.getDriverFirstName());
            } else {
                if (tracker.getAppDriverName() != null) {
                    FirebaseCrashlytics.getInstance().setCustomKey("Selected Tracker Driver", tracker.getAppDriverName());
                }
            }
        }
    }

    public LiveData<Tracker> getCurrentlySelectedTracker() {
        return currentlySelectedTracker;
    }

    public Tracker getCurrentlySelectedTrackerNotLiveData() {
        return _currentlySelectedTracker;
    }
}
