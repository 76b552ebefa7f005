/*
 * Runs the map tab. It shows trackers on a Google map, a bottom-sheet drawer for the selected
 * tracker, quick filter buttons and floating map tools, all wired to activity-scoped view models.
 * onCreate builds the view models, pixel sizes, observers and buttons. onMapReady installs the
 * clustering manager and the observers that draw markers, follow the selected tracker and apply
 * map tool settings. Filtered tracker lists go through a background filter step and come back as
 * markers; taps on markers, clusters or list rows set the selected tracker, which moves the camera
 * and opens the drawer, while the map state view model switches controls between trackers and
 * maintenance modes.
 */
package jalsania.activities.logged_in_tabs.map;

import jalsania.activities.GoogleMapTabActivity;
import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs._tab_generic.TrackerViewModel;
import jalsania.activities.logged_in_tabs.map.MOTD.MOTDDialogFragment;
import jalsania.activities.logged_in_tabs.map.MOTD.MOTDViewModel;
import jalsania.activities.logged_in_tabs.map.MOTD.model.MOTD;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.SelectedTrackerBottomSheetViewModel;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceActivity;
import jalsania.activities.logged_in_tabs.map.closest_trackers.ClosestTrackerBottomSheet;
import jalsania.activities.logged_in_tabs.map.closest_trackers.ClosestTrackerListViewAdapter;
import jalsania.activities.logged_in_tabs.map.closest_trackers.TrackerDistanceItem;
import jalsania.activities.logged_in_tabs.map.clustering.LinxupClusterItem;
import jalsania.activities.logged_in_tabs.map.clustering.TrackerRenderer;
import jalsania.activities.logged_in_tabs.map.map_tools.MapToolsBottomSheet;
import jalsania.activities.logged_in_tabs.map.map_tools.MapToolsViewModel;
import jalsania.activities.logged_in_tabs.map.tracker_fetching.TrackerFetchingLoadingIndicatorState;
import jalsania.activities.logged_in_tabs.map.tracker_fetching.TrackerFetchingState;
import jalsania.activities.logged_in_tabs.trackers.TrackerListViewAdapter;
import jalsania.activities.logged_in_tabs.trackers.TrackersTabFragment;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.map_tool_settings.MapToolValues;
import jalsania.database.entities.trackers.Tracker;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.util.MapUtil;
import jalsania.util.PrefUtil;
import jalsania.util.StatusIconUtil;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.location.Location;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.evneza.R;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.collections.MarkerManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Implements many listener interfaces, so filter fragments, list adapters, the cluster manager,
 * the map and the map tools sheet all call back into this one activity, which mostly forwards each
 * choice to a view model or to the selection.
 */
public class MapTabActivity extends GoogleMapTabActivity
        implements GlobalFilterFragment.OnListFragmentInteractionListener,
        PresetListViewFragment.OnPresetItemSelectedListener,
        TrackerStatusFragment.OnTrackerStatusSelectedListener,
        TrackerTypeFragment.OnTrackerTypeSelectedListener,
        AlertTypeListViewFragment.OnAlertTypeSelectedListener,
        TrackerListViewAdapter.OnMapTrackerSelectedListener,
        OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<LinxupClusterItem>,
        ClusterManager.OnClusterItemClickListener<LinxupClusterItem>,
        ActivityCompat.OnRequestPermissionsResultCallback,
        ClosestTrackerListViewAdapter.OnClosestTrackerSelectedListener,
        GoogleMap.OnMarkerClickListener,
        MapToolsBottomSheet.OnZoomLevelSelected
{
    /**
     * Request code that ties the Places autocomplete launch from the search button to its result
     * branch in onActivityResult; it must differ from REQUEST_CODE_IMMEDIATE_UPDATE so the two
     * results are not confused.
     */
    private static final int SEARCH_FOR_LOCATION_CODE = 1001;

    /**
     * Drawer peek heights in pixels, set in setupMapPadding from 238 dp and 190 dp. The fetching
     * indicator observer switches between them so the indicator row fits above the collapsed
     * drawer while it is shown.
     */
    public static int drawerClosedHeightWithFetchingIndicator;
    public static int drawerClosedHeightNoFetchingIndicator;

    /**
     * Navigation host inside the drawer; marker, cluster item and list selections use its
     * controller to return to the tracker_detail destination.
     */
    NavHostFragment navHostFragment;
    private AppUpdateManager appUpdateManager;
    /**
     * Request code for the immediate in-app update flow; onActivityResult only logs when that flow
     * comes back with anything other than RESULT_OK.
     */
    private static final int REQUEST_CODE_IMMEDIATE_UPDATE = 1002;

    /**
     * Minimum time in milliseconds that a loading indicator stays up, enforced by
     * loadFor3SecondsMinimum.
     */
    private static final long THREE_SECONDS = 3000l; //milliseconds

    /**
     * Pixel sizes converted from dp in setupMapPadding. Being public and static, they are readable
     * without an instance, but they stay zero until setupMapPadding has run at least once.
     */
    public static int drawerClosedHeightPadding;
    public static int drawerWidth;
    public static int outterControlPadding;
    public static int noControlPadding;
    public static int topControlPadding;
    /**
     * Static, so it outlives a single activity instance; onMapReady replaces it each time a map
     * becomes ready, and the previous-state observer null-checks it before clearing items.
     */
    public static ClusterManager<LinxupClusterItem> clusterManager;
    ClosestTrackerBottomSheet closestTrackerBottomSheet;
    FragmentManager fragmentManager;

    /**
     * Static display choices shared by every instance: whether markers are clustered and which
     * label they carry. The map tool settings observer rewrites both, and the trackers observer
     * reads them on every redraw.
     */
    static boolean isShowingClusters = true;
    static MapToolSettings.TRACKER_OPTIONS currentTrackerLabelOptionSelected = MapToolSettings.TRACKER_OPTIONS.Name;
    /**
     * Renderer for clustered markers; the trackers observer sets its label option before each
     * clustered redraw.
     */
    private TrackerRenderer clusterRenderer;

    /**
     * View models fetched in setupViewModels; every other setup step and observer depends on them,
     * so they must be assigned first.
     */
    TrackerViewModel trackerViewModel;
    SelectedTrackerBottomSheetViewModel selectedTrackerBottomSheetViewModel;
    MOTDViewModel motdViewModel;
    MapStateViewModel mapStateViewModel;
    MapToolsViewModel mapToolsViewModel;
    JalsaniaGAEventLogger logger;

    /**
     * Despite its name, this holds the wall-clock time in milliseconds when the Loading indicator
     * state was last seen; loadFor3SecondsMinimum measures the elapsed time from it.
     */
    long roundTripTimeItTookToFetchTrackers = 0l;
    /**
     * Time in milliseconds when a fetch started while the list was still empty. It stays 0 if that
     * case never happens, which makes the 3 second wait pass at once.
     */
    long firstTrackerFetchTime = 0l;

    private LinearLayout hostDrawerBottomSheet;

    /**
     * The trackers button is hidden whenever a tracker is selected among several, or when a
     * single-tracker account has its one tracker selected automatically.
     */
    FloatingActionButton filterButton;
    ExtendedFloatingActionButton trackersButton;
    ProgressBar trackersButtonLoadingIndicator;

    /**
     * The fetching indicator exists twice, once over the map and once inside the drawer, and the
     * state observer keeps both copies in step.
     */
    TextView trackerFetchingMessage;
    FrameLayout trackerFetchingIndicator;
    ProgressBar trackerFetchingProgressBar;

    TextView drawerTrackerFetchingMessage;
    FrameLayout drawerTrackerFetchingIndicator;
    ProgressBar drawerTrackerFetchingProgressBar;

    FrameLayout groupQuickFilterButtonBackgroundView;
    TextView groupFilterTitleTextView;
    TextView groupFilterSelectedValueTextView;
    ImageView groupFilterImageView;

    FrameLayout trackerStatusQuickFilterButtonBackgroundView;
    TextView trackerStatusFilterTitleTextView;
    TextView trackerStatusFilterSelectedValueTextView;
    ImageView trackerStatusFilterImageView;

    FrameLayout trackerTypeQuickFilterButtonBackgroundView;
    TextView trackerTypeFilterTitleTextView;
    TextView trackerTypeFilterSelectedValueTextView;
    ImageView trackerTypeFilterImageView;

     /**
      * Each floating tool has a clickable button and a background wrapper. The click listeners sit
      * on the buttons, while the map state observers show or hide the backgrounds.
      */
     FrameLayout floating_menu_my_location_button;
     FrameLayout floating_menu_my_location_background;

     FrameLayout floating_menu_reset_map_button;
     FrameLayout floating_menu_reset_map_background;

     FrameLayout floating_menu_search_button;
     FrameLayout floating_menu_search_background;

     FrameLayout floating_menu_map_tools_button;
     FrameLayout floating_menu_map_tools_background;

    /**
     * Created in setupMapPadding and used by onMapReady and by the my-location button to read the
     * last known device location.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Last known device location from the fused client; a null result from the client leaves the
     * previous value in place.
     */
    private static Location currentLocation = null;


    /**
     * Widens the drawer to 400 dp in landscape and to full width in portrait, then asks for a new
     * layout so the width takes effect. In trackers mode with nothing selected, it also recomputes
     * the map padding for the unselected case and asks the view model to redraw the selection.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            hostDrawerBottomSheet.getLayoutParams().width = drawerWidth;
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            hostDrawerBottomSheet.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        hostDrawerBottomSheet.requestLayout();

        if(mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.TRACKERS))
        {
            if(trackerViewModel.getCurrentlySelectedTrackerNotLiveData() == null)
            {
                MapUtil.updateMapPadding(this,map,false);
                trackerViewModel.redrawCurrentlySelectedTracker();
            }
        }
    }

    /**
     * Makes the drawer container visible on each start. The bottom sheet behavior was set to
     * hidden in onCreate, so the sheet stays off screen until the visibility observer changes its
     * state.
     */
    @Override
    protected void onStart()
    {
        Log.i("MAP_PERF","onStart start");
        super.onStart();
        hostDrawerBottomSheet.setVisibility(View.VISIBLE);
        Log.i("MAP_PERF","onStart end");

    }

    /**
     * Shows a themed modal with a single CLOSE button that cancels it; the Failed branch of the
     * fetching indicator uses it to show the last fetch error.
     */
    private void showTrackerFetchingErrorPopup(String title, String message)
    {
        AlertDialog.Builder builder;
        builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton("CLOSE",
                (dialog, which) -> dialog.cancel());
        builder.create().show();
    }


    /**
     * The setup order matters. View models come first because every later step observes or calls
     * them, and setupMapPadding creates the location client and pixel sizes used later. Observers
     * registered here only receive values once the activity is started, so views looked up by
     * later setup calls, such as filterButton in setupFilters, are assigned before any observer
     * runs. The map itself arrives later, through onMapReady.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

// Obtain the SupportMapFragment and get notified when the map is ready to be used.
        fragmentManager  = getSupportFragmentManager();
        SupportMapFragment mapFragment =
                (SupportMapFragment) Objects.requireNonNull(fragmentManager
                        .findFragmentById(R.id.map));
        // Map loading is asynchronous, so the observers that touch the map are registered in
        // onMapReady rather than here.
        mapFragment.getMapAsync(this);

        setupViewModels();
        setupMapPadding();
        setupMOTD();
        setupTrackerFetchingIndicator();
        setupTrackerDetailsDrawer();

        setupObservers();
        setupMapToolButtons();
        setupFilters();
        setupMapStateObservers();
    }


    /**
     * Dispatches on the request code. A search result recenters the map and opens the closest
     * trackers sheet; an update result is only logged when it fails; other codes are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_FOR_LOCATION_CODE)
        {
            if (resultCode == Activity.RESULT_OK)
            {
                // A searched place replaces any selection, so the drawer is hidden and the
                // selected tracker cleared before the camera moves.
                selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(false);
                trackerViewModel.setCurrentlySelectedTracker(null);

                Place place = Autocomplete.getPlaceFromIntent(data);
                LatLng latLng = place.getLatLng();
                logger.logMapSearchSelectedAddress();

                // A missing position, or one with a zero latitude or longitude, ends the handling
                // here, so neither a camera move nor a closest tracker sheet follows.
                if (latLng == null || latLng.latitude == 0 || latLng.longitude == 0) return;

                // Zoom 12 shows the area around the place. The closest tracker list is computed
                // off the main thread from the unfiltered-by-distance tracker list and shown when
                // done.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12.0f));

                new ComputeDistances(this).execute(
                        new ComputeDistanceParams(latLng, trackerViewModel.getTrackersNoLiveData())
                );
            }
            else if (resultCode == AutocompleteActivity.RESULT_ERROR)
            {
                com.google.android.gms.common.api.Status status = Autocomplete.getStatusFromIntent(data);
                Log.i("onActivityResult", status.getStatusMessage() != null ? status.getStatusMessage() : "Couldn't handle error message");
            }
            else if (resultCode == Activity.RESULT_CANCELED)
            {
                Log.i("onActivityResult", "User canceled");
            }
        }
        else if (requestCode == REQUEST_CODE_IMMEDIATE_UPDATE)
        {
            if (resultCode != RESULT_OK)
            {
                Log.i("onActivityResult", "Update flow failed! Result code: " + resultCode);
            }
        }

    }

    /**
     * Restyles the map in case night mode changed while paused, checks for a MOTD, restarts the
     * periodic tracker updates that onPause cancels, and checks for a high priority app update.
     */
    @Override
    protected void onResume()
    {
        super.onResume();

        styleMap();

        motdViewModel.checkMOTD(this);

        trackerViewModel.startUpdatingTrackersOnTimePeriod();

        checkForInAppUpdates();
    }

    /**
     * Stops the periodic tracker updates started in onResume, so no timed fetching continues while
     * the tab is paused.
     */
    @Override
    protected void onPause()
    {
        super.onPause();

        trackerViewModel.cancelUpdatingTrackers();

    }

    /**
     * Receives the map, stores it, and installs everything that needs it: camera restore, the
     * location layer, the cluster manager and renderer, and the observers for the default camera,
     * filtered trackers, the tracker list, the selection and the map tool settings. Those
     * observers live here and not in onCreate because each of them dereferences the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap)
    {
        map = googleMap;
        mapStateViewModel.setGoogleMap(googleMap);
        mapStateViewModel.refreshState();

        UiSettings uiSettings = map.getUiSettings();
        // Rotation is turned off and the built-in location button is hidden; the floating
        // my-location button takes its place.
        uiSettings.setRotateGesturesEnabled(false);

        uiSettings.setMyLocationButtonEnabled(false);

        styleMap();

        // The location layer and the cached last location are only enabled when fine location
        // permission is already granted; nothing here asks for the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
        {
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(location ->
                    {
                        // Got last known location. In some rare situations this can be null.
                        if (location != null)
                        {
                            currentLocation = location;
                        }
                    });
            map.setMyLocationEnabled(true);
        }

        // When the map comes back in trackers mode, it restores the camera last saved by the move
        // listener below instead of jumping to the default view.
        if(mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.TRACKERS))
        {
            if(trackerViewModel.getLastCameraUpdate() != null)
            {
                map.moveCamera(trackerViewModel.getLastCameraUpdate());
            }
        }

        // Saves every camera move in the tracker view model, so a later onMapReady can restore the
        // same view.
        map.setOnCameraMoveListener(()->{
            trackerViewModel.updateLastCameraUpdate(CameraUpdateFactory.newCameraPosition(map.getCameraPosition()));
        });

        MarkerManager markerManager = new MarkerManager(map);

        // The cluster manager shares the marker manager with the map, and the renderer draws
        // tracker icons for its items and clusters.
        clusterManager = new ClusterManager<>(getApplicationContext(), map, markerManager);
        clusterManager.setAlgorithm(new NonHierarchicalDistanceBasedAlgorithm<LinxupClusterItem>());

        clusterRenderer = new TrackerRenderer(getApplicationContext(), map, clusterManager);

        clusterManager.setRenderer(clusterRenderer);

        // The cluster manager re-clusters when the camera becomes idle, so zooming regroups
        // markers.
        map.setOnCameraIdleListener(clusterManager);

        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);


        // Animates to the default view at most once. The first-view flag is cleared on the first
        // non-null update and the selection is cleared with it; the reset map button also clears
        // the flag.
        trackerViewModel.getDefaultMapCameraView().observe(this, cameraUpdate ->
        {
            // only runs when the app is initially opened unless we select individual trackers later on.
            if (trackerViewModel.isFirstTimeViewingMap && cameraUpdate != null)
            {
                trackerViewModel.isFirstTimeViewingMap = false;
                trackerViewModel.setCurrentlySelectedTracker(null);
                map.animateCamera(cameraUpdate);
            }
        });

        trackerViewModel.filteredTrackersMediator.observe(this,mediatorTrackersWithFilter ->{
            // Each emission pairs the current filter with the trackers, and nothing happens until
            // both are present.
            if(mediatorTrackersWithFilter.getFilter() == null || mediatorTrackersWithFilter.getTrackers() == null) return;


            // The filter runs on a new single-thread executor and the result is posted back
            // through a main-looper handler, so the view model updates and the observers they
            // trigger happen on the main thread.
            Handler handler = new Handler(getApplication().getMainLooper()); // this is needed so we can change UI from an executor service;
            Executor executor = Executors.newSingleThreadExecutor();
            executor.execute(()-> {
                // filter off the main thread, then apply the result on the main thread.
                List<Tracker> filteredTrackers = mediatorTrackersWithFilter.filterTrackers();

                handler.post(()->{
                    trackerViewModel.buildCameraView(filteredTrackers);
                    trackerViewModel.setTrackers(filteredTrackers);

                    // The filtered list holds fresh objects, so the selection is re-pointed at the
                    // tracker with the same driver id; with no match the old selection stays. With
                    // nothing selected, the drawer is hidden.
                    Tracker currentTracker  = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
                    if(currentTracker != null)
                    {
                        for (Tracker tracker: filteredTrackers) {
                            if(tracker.getDriverId().equals(currentTracker.getDriverId()))
                            {
                                trackerViewModel.setCurrentlySelectedTracker(tracker);
                                break;
                            }
                        }
                    }
                    else
                    {
                        selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(false);
                    }
                });

            });
        });

        // Redraws every marker from the full list on each change, but only in trackers or
        // maintenance mode. Clustered mode feeds items to the cluster manager. Plain mode adds one
        // marker per tracker and stores the tracker as the marker tag, which onMarkerClick reads
        // back.
        Observer<List<Tracker>> trackersObserver = (Observer<List<Tracker>>) trackers ->
        {
            if(mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.TRACKERS) || mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.MAINTENANCE))
            {
                if(isShowingClusters)
                {
                    // Labels are dropped when the option is None or when more than 100 trackers
                    // are drawn; for example, 101 trackers get plain icons even with Name chosen.
                    if(currentTrackerLabelOptionSelected == MapToolSettings.TRACKER_OPTIONS.None || trackers.size() > 100)
                    clusterRenderer.setTrackerLabelOptions(MapToolSettings.TRACKER_OPTIONS.None);
                    else clusterRenderer.setTrackerLabelOptions(currentTrackerLabelOptionSelected);


                    List<LinxupClusterItem> items = new ArrayList<>();
                    for (Tracker tracker : trackers)
                    {
                        // Trackers with a null or zero latitude or longitude are skipped, so a
                        // tracker at latitude 0.0 and longitude 12.5 is never drawn.
                        if(tracker.getLatitude() == null || tracker.getLatitude() == 0 || tracker.getLongitude() == null || tracker.getLongitude() == 0) continue;
                        items.add(new LinxupClusterItem(tracker));
                    }
                    // Clearing both the cluster items and the map before adding prevents duplicate
                    // markers from the previous list; map.clear also removes plain markers left
                    // from the non-clustered mode.
                    clusterManager.clearItems();
                    map.clear();
                    clusterManager.addItems(items);
                    clusterManager.cluster();
                }
                else
                {
                    clusterManager.clearItems();
                    map.clear();

                    for (Tracker tracker : trackers)
                    {
                        if(tracker.getLatitude() == null || tracker.getLatitude().doubleValue() == 0.0 || tracker.getLongitude() == null || tracker.getLongitude().doubleValue() == 0.0) continue;
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(tracker.getLatitude(), tracker.getLongitude()));

                        Bitmap bitmap;

                        // Uses the same 100 tracker cutoff as the clustered path. Otherwise, Name
                        // and Time build a labelled bitmap and any other option falls back to the
                        // status icon.
                        if(currentTrackerLabelOptionSelected == MapToolSettings.TRACKER_OPTIONS.None || trackers.size() > 100)
                        {
                            bitmap = StatusIconUtil.getResourceBitMap(getApplicationContext(), tracker.getStatusIconKey());
                        }
                        else
                        {
                            switch (currentTrackerLabelOptionSelected)
                            {
                                case Name:
                                    bitmap = StatusIconUtil.createMarkerWithNameLabelFromLayout(getApplicationContext(),tracker);
                                    break;
                                case Time:
                                    bitmap = StatusIconUtil.createMarkerWithTimerLabelFromLayout(getApplicationContext(),tracker);
                                    break;
                                default:
                                    bitmap = StatusIconUtil.getResourceBitMap(getApplicationContext(), tracker.getStatusIconKey());
                            }
                        }


                        // Keeps the renderer's label option in step with the plain markers on each
                        // tracker.
                        if(currentTrackerLabelOptionSelected == MapToolSettings.TRACKER_OPTIONS.None || trackers.size() > 100) clusterRenderer.setTrackerLabelOptions(MapToolSettings.TRACKER_OPTIONS.None);
                        else clusterRenderer.setTrackerLabelOptions(currentTrackerLabelOptionSelected);

                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

                        // The tag links the marker back to its tracker for onMarkerClick.
                        Marker marker = map.addMarker(markerOptions);
                        marker.setTag(tracker);
                    }
                }

                // A single-tracker account with exactly one tracker gets that tracker selected and
                // the drawer opened automatically, and the trackers list button is hidden because
                // there is nothing to choose from.
                if(trackers.size() == 1 && trackerViewModel.isSingleTrackerAccount)
                {
                    trackerViewModel.setCurrentlySelectedTracker(trackers.get(0));

                    if(!selectedTrackerBottomSheetViewModel.isCurrentlyShown())
                    {
                        selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(true);
                    }
                    trackersButton.setVisibility(View.GONE);
                }
                else
                {
                    trackersButton.setVisibility(View.VISIBLE);
                }
            }

        };
        trackerViewModel.getTrackers().observe(this,trackersObserver);

        // Reacts to every selection change. It recomputes the padding, and in trackers or
        // maintenance mode it loads the tracker's details and zooms to 15 on it when its
        // coordinates are non-null and non-zero. A null selection moves the camera straight to the
        // default view of all trackers, if one exists.
        Observer<Tracker> selectedTrackerObserver = (Observer<Tracker>) trackerFromLiveData ->
        {
            // padding should always be updated when the selected tracker changes.
            MapUtil.updateMapPadding(this,map,(trackerViewModel.getCurrentlySelectedTrackerNotLiveData() != null));

            if(trackerFromLiveData != null)
            {
                if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.TRACKERS || mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.MAINTENANCE))
                {
                    // show details
                    selectedTrackerBottomSheetViewModel.setSelectedTrackerDetails(this, trackerFromLiveData);

                    if(trackerFromLiveData.getLatitude() != null && trackerFromLiveData.getLongitude() != null && trackerFromLiveData.getLatitude().doubleValue() != 0.0 && trackerFromLiveData.getLongitude().doubleValue() != 0.0)
                    {
                        LatLng latLng = new LatLng(trackerFromLiveData.getLatitude(), trackerFromLiveData.getLongitude());
                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15.0f));
                    }

                }
            }
            else
            {
                // no tracker selected, need to zoom out to see all available trackers.
                CameraUpdate cameraView = trackerViewModel.getDefaultMapCameraViewNoLiveData();
                if(cameraView != null)
                {
                    map.moveCamera(cameraView);
                }
            }

            //only hide the tracker button if we're showing the filter panel on the bottom.
            if(trackerViewModel.getTrackersNoLiveData() != null &&  trackerViewModel.getTrackersNoLiveData().size() > 1)
            {
                // Toggled here only when more than one tracker exists; with one tracker, the
                // trackers observer decides its visibility.
                if (trackerFromLiveData != null)
                {
                    trackersButton.setVisibility(View.GONE);
                }
                else
                {
                    trackersButton.setVisibility(View.VISIBLE);
                }
            }
        };
        trackerViewModel.getCurrentlySelectedTracker().observe(this,selectedTrackerObserver);

        // Applies stored map tool settings: map type, traffic, clustering and label option.
        // mapType and trackerLabelOption must match an enum constant name exactly, or valueOf
        // throws IllegalArgumentException. Any MapType constant other than Hybrid, Terrain or
        // Satellite gives the normal map.
        Observer<MapToolSettings> mapToolSettingsObserver = (Observer<MapToolSettings>) mapToolSettings ->
        {
            if(mapToolSettings != null)
            {
                switch (MapToolValues.MapType.valueOf(mapToolSettings.mapType))
                {
                    case Hybrid:
                        map.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        break;
                    case Terrain:
                        map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        break;
                    case Satellite:
                        map.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                        break;
                    default:
                        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        break;
                }

                map.setTrafficEnabled(mapToolSettings.showTraffic);

                isShowingClusters = mapToolSettings.showClustering;
                // While clustering is on, marker taps go to the cluster manager, which routes them
                // to onClusterClick and onClusterItemClick; otherwise they come straight to
                // onMarkerClick here.
                if(mapToolSettings.showClustering)
                {
                    map.setOnMarkerClickListener(clusterManager);

                }
                else
                {
                    map.setOnMarkerClickListener(this);

                }

                currentTrackerLabelOptionSelected = MapToolSettings.TRACKER_OPTIONS.valueOf(mapToolSettings.trackerLabelOption);
                // Re-submits the current list so the trackers observer can redraw under the new
                // clustering and label choice.
                trackerViewModel.setTrackers(trackerViewModel.getTrackersNoLiveData());

            }
            else
            {
                Log.d("Map Tool Settings Error","No settings are not in the database");
            }
        };
        mapToolsViewModel.getMapToolSettings().observe(this, mapToolSettingsObserver);

    }

    /**
     * All view models are scoped to this activity, so repeated lookups within it, including after
     * a configuration change, return the same instances.
     */
    private void setupViewModels()
    {
        mapStateViewModel = ViewModelProviders.of(this).get(MapStateViewModel.class);
        trackerViewModel = ViewModelProviders.of(this).get(TrackerViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);
        mapToolsViewModel = ViewModelProviders.of(this).get(MapToolsViewModel.class);
        selectedTrackerBottomSheetViewModel = ViewModelProviders.of(this).get(SelectedTrackerBottomSheetViewModel.class);
        motdViewModel = ViewModelProviders.of(this).get(MOTDViewModel.class);
    }


    /**
     * Converts fixed dp sizes to pixels for the current display density. For example, 400 dp at
     * density 2.0 gives an 800 px landscape drawer width, and the int cast drops any fraction. It
     * also creates the fused location client.
     */
    private void setupMapPadding()
    {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        drawerWidth = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());

        drawerClosedHeightPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 230, getResources().getDisplayMetrics());

        outterControlPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        noControlPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());

        topControlPadding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        drawerClosedHeightNoFetchingIndicator = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 190, getResources().getDisplayMetrics());


        drawerClosedHeightWithFetchingIndicator = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 238, getResources().getDisplayMetrics());
    }

    /**
     * Shows a MOTD dialog for each non-null value, but only when no fragment tagged dialog is
     * already attached, so a repeated emission does not stack a second dialog.
     */
    private void setupMOTD()
    {
        Observer<MOTD> motdObserver =  ( Observer<MOTD>) motdFromLiveData ->
        {
            if(motdFromLiveData !=  null)
            {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
                if (prev == null)
                {
                    DialogFragment newFragment = new MOTDDialogFragment(motdFromLiveData,motdViewModel);
                    newFragment.show(ft, "dialog");
                }
            }

        };
        motdViewModel.getMOTD().observe(this,motdObserver);
    }

    private void setupTrackerFetchingIndicator()
    {
        // Binds both copies of the fetching indicator, their spinners, messages and tap areas.
        trackerFetchingIndicator = findViewById(R.id.tracker_fetching_loading_indicator);

        drawerTrackerFetchingIndicator = findViewById(R.id.drawer_tracker_fetching_loading_indicator);
        drawerTrackerFetchingProgressBar = findViewById(R.id.drawer_tracker_fetching_loading_indicator_icon);
        trackerFetchingProgressBar = findViewById(R.id.tracker_fetching_loading_indicator_icon);

        drawerTrackerFetchingMessage = findViewById(R.id.drawer_tracker_fetching_loading_indicator_message);
        trackerFetchingMessage = findViewById(R.id.tracker_fetching_loading_indicator_message);

        FrameLayout drawerLoadingIndicatorButton = findViewById(R.id.drawer_tracker_fetching_loading_indicator_button);
        FrameLayout trackerLoadingIndicatorButton = findViewById(R.id.tracker_fetching_loading_indicator_button);

        Observer<TrackerFetchingLoadingIndicatorState> stateObserver = (Observer<TrackerFetchingLoadingIndicatorState>) trackerFetchingLoadingIndicatorState ->
        {
            // Only trackers mode reacts; in other modes, state changes leave the indicators
            // untouched.
            if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.TRACKERS)
            {
                switch (trackerFetchingLoadingIndicatorState)
                {
                    // Loading shows both indicators at once, removes any error tap handler left
                    // from a failure, and records the start time for the 3 second minimum.
                    case Loading:
                        hostDrawerBehavior.setPeekHeight(drawerClosedHeightWithFetchingIndicator);
                        trackerFetchingIndicator.setVisibility(View.VISIBLE);
                        drawerTrackerFetchingIndicator.setVisibility(View.VISIBLE);
                        drawerTrackerFetchingProgressBar.setVisibility(View.VISIBLE);
                        trackerFetchingProgressBar.setVisibility(View.VISIBLE);
                        drawerTrackerFetchingMessage.setText("Loading");
                        trackerFetchingMessage.setText("Loading");
                        drawerLoadingIndicatorButton.setOnClickListener(null);
                        trackerLoadingIndicatorButton.setOnClickListener(null);
                        roundTripTimeItTookToFetchTrackers = System.currentTimeMillis();

                        break;
                    // Invisible hides the indicators and restores the shorter peek height, but not
                    // before 3 seconds have passed since Loading began.
                    case Invisible:
                    {
                        loadFor3SecondsMinimum(roundTripTimeItTookToFetchTrackers, () ->
                        {
                            trackerFetchingIndicator.setVisibility(View.GONE);
                            drawerTrackerFetchingIndicator.setVisibility(View.GONE);
                            hostDrawerBehavior.setPeekHeight(drawerClosedHeightNoFetchingIndicator);

                            return null;
                        });

                        break;
                    }
                    // Failed keeps the indicators visible without the spinner and shows when the
                    // last successful fetch happened. Tapping either indicator then opens a popup
                    // with the error message read when the callback runs.
                    case Failed:
                    {
                        loadFor3SecondsMinimum(roundTripTimeItTookToFetchTrackers, () ->
                                {
                                    hostDrawerBehavior.setPeekHeight(drawerClosedHeightWithFetchingIndicator);
                                    trackerFetchingIndicator.setVisibility(View.VISIBLE);
                                    drawerTrackerFetchingIndicator.setVisibility(View.VISIBLE);
                                    drawerTrackerFetchingProgressBar.setVisibility(View.GONE);
                                    trackerFetchingProgressBar.setVisibility(View.GONE);

                                    String timestamp = PrefUtil.getTimestampOfLastSuccessfulTrackerFetch(getApplication());
                                    drawerTrackerFetchingMessage.setText("Last Loaded: " + timestamp);
                                    trackerFetchingMessage.setText("Last Loaded: " + timestamp);

                                    String errorMessage =  trackerViewModel.getLastErrorMessageFetchingTrackers();

                                    drawerLoadingIndicatorButton.setOnClickListener(v -> showTrackerFetchingErrorPopup("Tracker Location Not Updated" ,errorMessage));
                                    trackerLoadingIndicatorButton.setOnClickListener(v -> showTrackerFetchingErrorPopup("Tracker Location Not Updated" ,errorMessage));


                                    // The drawer's last-updated text becomes N/A, whatever the
                                    // tracker status is.
                                    selectedTrackerBottomSheetViewModel.setLastTimeUpdatedNoMatterWhatStatus("N/A");
                                    return null;
                                }
                        );


                        break;
                    }
                }
            }

        };

        this.trackerViewModel.getCurrentTrackerFetchingLoadingIndicatorState().observe(this,stateObserver);

    }

    /**
     * Finds the drawer's navigation host, creates the event logger and logs a login, then starts
     * the drawer hidden. The callback makes the sheet non-hideable as soon as it is dragged,
     * expanded, collapsed or half expanded, so swiping cannot dismiss it; hiding goes through the
     * visibility observer instead.
     */
    private void setupTrackerDetailsDrawer()
    {
        navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_map_drawer_host);
        logger = new JalsaniaGAEventLogger(this.getApplication());
        logger.logLogin();

        hostDrawerBottomSheet = findViewById(R.id.host_drawer_bottom_sheet);
        hostDrawerBehavior = BottomSheetBehavior.from(hostDrawerBottomSheet);
        hostDrawerBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        hostDrawerBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback()
        {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState)
            {

                switch (newState)
                {
                    case BottomSheetBehavior.STATE_DRAGGING:
                    case BottomSheetBehavior.STATE_EXPANDED:
                    case BottomSheetBehavior.STATE_COLLAPSED:
                    case BottomSheetBehavior.STATE_HALF_EXPANDED:
                        // once the user interacts with the drawer it can no longer be hidden by swiping
                        hostDrawerBehavior.setHideable(false);
                        break;
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset)
            {

            }
        });
    }

    private void setupObservers()
    {

        // Links drawer visibility to the quick filters: an open drawer hides them, and a closed
        // one reports them visible again.
        selectedTrackerBottomSheetViewModel.getBottomSheetVisibility().observe(this,isShown ->
        {
            if(isShown)
            {
                hostDrawerBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
            else
            {
                // Hideable must be turned back on first, because the drawer callback clears it and
                // the behavior only accepts the hidden state when hideable.
                hostDrawerBehavior.setHideable(true);
                hostDrawerBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            mapStateViewModel.updateQuickFilterVisibility(getApplication(),!isShown);

        });

        mapStateViewModel.areQuickFilterButtonsShown().observe(this,isShown ->
        {
            if(isShown)
            {
                // Shown filters become visible only in trackers mode; in maintenance mode they
                // stay hidden.
                if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.TRACKERS)
                {
                    filterButton.setVisibility(View.VISIBLE);
                    groupQuickFilterButtonBackgroundView.setVisibility(View.VISIBLE);
                    trackerStatusQuickFilterButtonBackgroundView.setVisibility(View.VISIBLE);
                    trackerTypeQuickFilterButtonBackgroundView.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                filterButton.setVisibility(View.GONE);

                groupQuickFilterButtonBackgroundView.setVisibility(View.GONE);
                trackerStatusQuickFilterButtonBackgroundView.setVisibility(View.GONE);
                trackerTypeQuickFilterButtonBackgroundView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Wires the four floating map tools: place search, my location, view reset and the map tools
     * sheet.
     */
    private void setupMapToolButtons()
    {
        // search button
        floating_menu_search_button = findViewById(R.id.floating_menu_search_button);
        floating_menu_search_background = findViewById(R.id.floating_menu_search_background);

        floating_menu_search_button.setOnClickListener(v ->
        {
            // Only the id, name and position of a place are requested, and onActivityResult uses
            // only the position.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(this
                    );
            startActivityForResult(intent,SEARCH_FOR_LOCATION_CODE);
        });



        // user current location button
        floating_menu_my_location_button = findViewById(R.id.floating_menu_my_location_button);
        floating_menu_my_location_background= findViewById(R.id.floating_menu_my_location_background);

        floating_menu_my_location_button.setOnClickListener(view ->
        {
            // With permission and a client, the camera animates to the last known location at zoom
            // 15, and a null location does nothing. The return skips the dialog, which appears
            // when permission is missing or the client is null.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            {
                if(fusedLocationClient != null)
                {
                    fusedLocationClient.getLastLocation()
                            .addOnSuccessListener(location ->
                            {
                                // Got last known location. In some rare situations this can be null.
                                if (location != null)
                                {
                                    currentLocation = location;

                                    LatLng latLng = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());

                                    try
                                    {
                                        // Camera errors are caught and printed, so a failed move
                                        // cannot crash the tap.
                                        map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng,15.0f));
                                    }
                                    catch (Exception e)
                                    {
                                        e.printStackTrace();
                                    }

                                }
                            });
                    return;
                }

            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
            builder.setTitle("Location Permission Not Granted")
                    .setMessage("Go to app settings to enable the location of this device.").setPositiveButton("OK", null);
            builder.create().show();
        });


        // reset map button
        floating_menu_reset_map_button = findViewById(R.id.floating_menu_reset_map_button);
        floating_menu_reset_map_background = findViewById(R.id.floating_menu_reset_map_background);
        floating_menu_reset_map_button.setOnClickListener(view ->
        {
            // Refetches trackers and, when nothing is selected, animates back to the default view;
            // with a selection the camera stays put. Clearing the first-view flag stops the
            // default-view observer from animating again later.
            trackerViewModel.fetchTrackers(); // this updates all the available statuses

            if(trackerViewModel.getCurrentlySelectedTrackerNotLiveData() == null)
            {
                CameraUpdate cameraView = trackerViewModel.getDefaultMapCameraViewNoLiveData();
                if(cameraView != null)
                {
                    trackerViewModel.isFirstTimeViewingMap = false;
                    map.animateCamera(cameraView);
                }
            }

            logger.logMapResetView();

        });


        // launch map tools popup
        floating_menu_map_tools_button = findViewById(R.id.floating_menu_map_tools_button);
        floating_menu_map_tools_background = findViewById(R.id.floating_menu_map_tools_background);
        floating_menu_map_tools_button.setOnClickListener(view ->
        {
            Log.d("MAP_FLOATING_MENU","floating_menu_map_tools_button");

            // The sheet reports a chosen zoom through onZoomLevelSelected.
            MapToolsBottomSheet mapToolsBottomSheet = MapToolsBottomSheet.newInstance();
            mapToolsBottomSheet.show(fragmentManager, mapToolsBottomSheet.getTag());
        });


    }

    private void setupFilters()
    {
        trackersButton = findViewById(R.id.trackers_button);
        // Opens the trackers list as a fragment over the whole content area, added to the back
        // stack so Back closes it.
        trackersButton.setOnClickListener(view ->
        {
            Fragment fragment = TrackersTabFragment.newInstance();

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            transaction.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });
        trackersButtonLoadingIndicator = findViewById(R.id.trackers_button_loading_indicator);
        /* Observe the filteredTrackersWithFetchingState so we can remove the loading indicator
         after at least 3 seconds */

        trackerViewModel.filteredTrackersWithFetchingStateMediator.observe(this,trackersWithFetchingState ->
        {
            // While the list is still empty and a fetch runs, the button is disabled and shows a
            // spinner. Any later state other than Default restores it after at least 3 seconds
            // from that start and removes this observer, so this only runs for the first load. If
            // the empty-fetch case was never seen, firstTrackerFetchTime is 0, the delta is huge
            // and the button comes back at once.
            if(trackersWithFetchingState != null && trackersWithFetchingState.getFilteredTrackersMediator() != null)
            {
                List<Tracker> trackers = trackersWithFetchingState.getFilteredTrackersMediator().getTrackers();

                if((trackers == null || trackers.isEmpty()) && trackersWithFetchingState.getFetchingState() == TrackerFetchingState.Fetching)
                {
                    firstTrackerFetchTime = System.currentTimeMillis();
                    trackersButton.setEnabled(false);
                    trackersButton.setIconResource(android.R.color.transparent);
                    trackersButtonLoadingIndicator.setVisibility(View.VISIBLE);
                }
                else if(trackersWithFetchingState.getFetchingState() != TrackerFetchingState.Default)
                {
                    loadFor3SecondsMinimum(firstTrackerFetchTime, () ->
                    {
                        trackersButton.setEnabled(true);
                        trackersButton.setIconResource(R.drawable.ic_vector_trackers);
                        trackersButtonLoadingIndicator.setVisibility(View.GONE);
                        trackerViewModel.filteredTrackersWithFetchingStateMediator.removeObservers(this);
                        return null;
                    });

                }
            }

        });


        // global filter button
        filterButton = findViewById(R.id.global_filter_button);
        filterButton.setOnClickListener(view ->
        {
            // The global filter fragment gets this activity as its listener, so its row taps
            // return through onListFragmentInteraction.
            Fragment fragment = GlobalFilterFragment.newInstance(this);

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            transaction.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });



        // group quick filters
        groupFilterTitleTextView = findViewById(R.id.group_quick_filter_title);
        groupFilterImageView = findViewById(R.id.group_quick_filter_icon);
        groupQuickFilterButtonBackgroundView = findViewById(R.id.group_quick_filter_background_view);
        groupFilterSelectedValueTextView = findViewById(R.id.group_quick_filter_selected_number);
        FrameLayout groupFilterButton = findViewById(R.id.group_quick_filter_button);
        // The group fragment is created without a listener, unlike the status and type fragments
        // below.
        groupFilterButton.setOnClickListener(groupButton ->
        {
            Fragment fragment = GroupFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            transaction.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });

        // tracker status quick filters
        trackerStatusFilterImageView = findViewById(R.id.tracker_status_filter_icon);
        trackerStatusFilterTitleTextView = findViewById(R.id.tracker_status_filter_title);
        trackerStatusQuickFilterButtonBackgroundView = findViewById(R.id.tracker_status_filter_background_view);
        trackerStatusFilterSelectedValueTextView = findViewById(R.id.tracker_status_selected_count);
        FrameLayout trackerStatusFilterButton = findViewById(R.id.tracker_status_filter_btn);
        // Status and type fragments report their choices through onTrackerStatusSelectedListener
        // and onTrackerTypeSelectedListener.
        trackerStatusFilterButton.setOnClickListener( trackerStatusButton ->
        {
            Fragment fragment = TrackerStatusFragment.newInstance(this);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            transaction.add(android.R.id.content,fragment).addToBackStack(null).commit();
        });

        //tracker type quick filters
        trackerTypeFilterTitleTextView = findViewById(R.id.tracker_type_filter_title);
        trackerTypeQuickFilterButtonBackgroundView = findViewById(R.id.tracker_type_filter_background_view);
        trackerTypeFilterImageView = findViewById(R.id.tracker_type_filter_icon);
        trackerTypeFilterSelectedValueTextView = findViewById(R.id.tracker_type_selected_count);
        FrameLayout trackerTypeFilterButton = findViewById(R.id.tracker_type_filter_btn);
        trackerTypeFilterButton.setOnClickListener(view ->
        {
            Fragment fragment = TrackerTypeFragment.newInstance(this);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });
        // Refreshes the three quick filter labels and colors from the selected preset. A list
        // containing All shows All, otherwise its size, so two chosen statuses show 2; groups show
        // their own quick filter title. The main filter button is marked selected when any of the
        // three filters is narrowed.
        Observer<GlobalFilterPreset> presetFilterObserver =(Observer<GlobalFilterPreset>) presetFilter ->
        {
            if(presetFilter != null)
            {
                List<String> trackerTypesSelected = presetFilter.deviceTypeFilter.getSelectedOptions();
                boolean areAllTrackerTypesSelected = trackerTypesSelected.contains("All");

                if(areAllTrackerTypesSelected)
                {
                    trackerTypeFilterSelectedValueTextView.setText("All");

                }
                else
                {
                    trackerTypeFilterSelectedValueTextView.setText(String.valueOf(trackerTypesSelected.size()));
                }

                // tracker status filters
                List<String> trackerStatusesSelected = presetFilter.trackerStatusFilter.getSelectedOptions();
                boolean areAllTrackerStatusesSelected = trackerStatusesSelected.contains("All");

                if(areAllTrackerStatusesSelected)
                {
                    trackerStatusFilterSelectedValueTextView.setText("All");
                }
                else
                {
                    trackerStatusFilterSelectedValueTextView.setText(String.valueOf(trackerStatusesSelected.size()));
                }

                //group filters
                boolean areAllGroupsSelected = presetFilter.groupFilter.areAllSelected();

                groupFilterSelectedValueTextView.setText(presetFilter.groupFilter.getQuickFilterTitle());


                // update icon and text for the quick filters
                colorQuickFilter(areAllGroupsSelected,groupQuickFilterButtonBackgroundView, groupFilterImageView,groupFilterSelectedValueTextView,groupFilterTitleTextView);

                colorQuickFilter(areAllTrackerStatusesSelected,trackerStatusQuickFilterButtonBackgroundView, trackerStatusFilterImageView,trackerStatusFilterSelectedValueTextView,trackerStatusFilterTitleTextView);

                colorQuickFilter(areAllTrackerTypesSelected,trackerTypeQuickFilterButtonBackgroundView,trackerTypeFilterImageView,trackerTypeFilterSelectedValueTextView,trackerTypeFilterTitleTextView);

                filterButton.setSelected(!(areAllGroupsSelected && areAllTrackerStatusesSelected && areAllTrackerTypesSelected));

            }
        };
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(this,presetFilterObserver);
    }

    private void setupMapStateObservers()
    {
        // Entering trackers mode shows filters and tools, redraws trackers and the selection,
        // restores marker click routing and refetches. Entering maintenance redraws without
        // refetching and leaves the controls as they are.
        mapStateViewModel.getCurrentStateLiveData().observe(this,currentState ->
        {
            Tracker trackerFromLiveData = trackerViewModel.getCurrentlySelectedTrackerNotLiveData();
            switch (currentState)
            {
                case TRACKERS:
                    filterButton.setVisibility(View.VISIBLE);
                    groupQuickFilterButtonBackgroundView.setVisibility(View.VISIBLE);
                    trackerStatusQuickFilterButtonBackgroundView.setVisibility(View.VISIBLE);
                    trackerTypeQuickFilterButtonBackgroundView.setVisibility(View.VISIBLE);

                    floating_menu_map_tools_background.setVisibility(View.VISIBLE);
                    floating_menu_my_location_background.setVisibility(View.VISIBLE);
                    floating_menu_reset_map_background.setVisibility(View.VISIBLE);
                    floating_menu_search_background.setVisibility(View.VISIBLE);
                    MapUtil.updateMapPadding(this,map,(trackerFromLiveData != null));

                    List<Tracker> trackersFromLiveData = trackerViewModel.getTrackersNoLiveData();
                    trackerViewModel.setTrackers(trackersFromLiveData);
                    trackerViewModel.redrawCurrentlySelectedTracker();

                    if(map != null)
                    {
                        // Click routing follows the clustering choice, as in the map tool settings
                        // observer.
                        if(isShowingClusters)
                        {
                            map.setOnMarkerClickListener(clusterManager);
                        }
                        else
                        {
                            map.setOnMarkerClickListener(this);

                        }
                    }

                    // Each entry into trackers mode triggers a fresh fetch.
                    trackerViewModel.fetchTrackers();
                    break;
                case MAINTENANCE:
                    if(map != null)
                    {
                        MapUtil.updateMapPadding(this,map,(trackerFromLiveData != null));

                        List<Tracker> trackersFromLiveData1 = trackerViewModel.getTrackersNoLiveData();
                        trackerViewModel.setTrackers(trackersFromLiveData1);
                        trackerViewModel.redrawCurrentlySelectedTracker();

                        if(isShowingClusters)
                        {
                            map.setOnMarkerClickListener(clusterManager);
                        }
                        else
                        {
                            map.setOnMarkerClickListener(this);
                        }
                    }

                    break;
            }

        });

        // Leaving trackers mode, reported through the previous state, hides filters, tools and
        // both fetching indicators and removes every marker and cluster item; other previous
        // states change nothing.
        mapStateViewModel.getPreviousStateLiveData().observe(this,previousState ->
        {
            switch (previousState)
            {
                case TRACKERS:
                    filterButton.setVisibility(View.GONE);
                    groupQuickFilterButtonBackgroundView.setVisibility(View.GONE);
                    trackerStatusQuickFilterButtonBackgroundView.setVisibility(View.GONE);
                    trackerTypeQuickFilterButtonBackgroundView.setVisibility(View.GONE);

                    floating_menu_map_tools_background.setVisibility(View.GONE);
                    floating_menu_my_location_background.setVisibility(View.GONE);
                    floating_menu_reset_map_background.setVisibility(View.GONE);
                    floating_menu_search_background.setVisibility(View.GONE);

                    trackerFetchingIndicator.setVisibility(View.GONE);
                    drawerTrackerFetchingIndicator.setVisibility(View.GONE);


                    if(map != null)
                    {
                        map.clear();
                    }

                    if (clusterManager != null)
                    {
                        clusterManager.clearItems();
                    }

                break;
            }
        });


    }

    /**
     * Asks the Play update service for update info and starts an immediate update only for an
     * available update with priority 4 or 5; lower priorities are ignored. The outcome returns to
     * onActivityResult under REQUEST_CODE_IMMEDIATE_UPDATE. A SendIntentException from starting
     * the flow ends the attempt with no action.
     */
    private void checkForInAppUpdates()
    {
        // Creates instance of the manager.
        appUpdateManager = AppUpdateManagerFactory.create(this);

// Checks that the platform will allow the specified type of update.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo ->
        {
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            {
                // Only high priority updates are applied, as immediate updates.
                try
                {
                    int updatePriority = appUpdateInfo.updatePriority();

                    if (updatePriority == 4 || updatePriority == 5)
                    {
                        appUpdateManager.startUpdateFlowForResult(
                                // Pass the intent that is returned by 'getAppUpdateInfo()'.
                                appUpdateInfo,
                                AppUpdateType.IMMEDIATE,
                                // The current activity making the update request.
                                this,
                                // Include a request code to later monitor this update request.
                                REQUEST_CODE_IMMEDIATE_UPDATE);
                    }


                } catch (IntentSender.SendIntentException e)
                {}
            }
        });
    }

    /**
     * Masks the night bits of uiMode. Night yes loads the dark JSON style from a string resource,
     * and anything else, including undefined, resets to the default style with null. It returns
     * early while the map is null, and onMapReady calls it again.
     */
    private void styleMap()
    {
        if (map == null) return;

        switch (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
        {
            case Configuration.UI_MODE_NIGHT_YES:
                map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_dark_map)));
                break;
            case Configuration.UI_MODE_NIGHT_NO:
            default:
                // Night mode is not active, we're using the light theme
                map.setMapStyle(null);
                break;
        }
    }

    /**
     * Runs the callback once at least THREE_SECONDS have passed since timeToFetch. If 1200 ms have
     * passed, a CountDownTimer of 1800 ms fires it from onFinish; if 3500 ms have passed, it runs
     * at once. The timer calls back on the thread that created it, which is the main thread for
     * every caller here, and its 100 ms ticks do nothing.
     */
    private void loadFor3SecondsMinimum(long timeToFetch, Function0<Unit> waited3SecondsCallback)
    {
        long currentTime = System.currentTimeMillis();
        long deltaSinceStart = (currentTime -  timeToFetch);

        // if we fetched the trackers faster than 3 seconds, then
        // we want to keep it in the loading state for 3 seconds minimum
        // to reduce strobing.
        if (deltaSinceStart <= THREE_SECONDS)
        {

            new CountDownTimer(THREE_SECONDS - deltaSinceStart, 100)
            {
                @Override
                public void onTick(long millisUntilFinished)
                {
                }

                @Override
                public void onFinish()
                {
                    waited3SecondsCallback.invoke();
                }

            }.start();
        } else
        {
            waited3SecondsCallback.invoke();
        }
    }
    /**
     * Zooms to fit every item of the tapped cluster with 100 px of padding. newLatLngBounds fails
     * before the map has been laid out, so errors are caught and printed. Returning true consumes
     * the tap.
     */
    @Override
    public boolean onClusterClick(Cluster<LinxupClusterItem> cluster)
    {
        // Build the bounds of the cluster to zoom onto.
        final LatLngBounds.Builder builder = LatLngBounds.builder();
        for (ClusterItem item : cluster.getItems()) {
            builder.include(item.getPosition());
        }

        final LatLngBounds bounds = builder.build();

        try {
            map.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Handles a tap on a single clustered item. A tracker becomes the selection and the drawer
     * opens. In trackers mode the selection is logged; in maintenance mode the tap switches to
     * trackers mode and, when the drawer navigation sits elsewhere, pops back to tracker detail.
     * Geofence activity items are only logged, and returning true stops the map's default marker
     * handling.
     */
    @Override
    public boolean onClusterItemClick(LinxupClusterItem clusterItem)
    {
        if(clusterItem.getModel() instanceof Tracker)
        {
             Tracker tracker = (Tracker)clusterItem.getModel();

            trackerViewModel.setCurrentlySelectedTracker(tracker);
            selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(true);

            if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.TRACKERS)
            {

                if (tracker != null)
                {
                    JalsaniaGAEventLogger locationService = new JalsaniaGAEventLogger(this.getApplication());
                    locationService.logSelectedTrackerOnMap(tracker);
                }
            }
            else
            {
                if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.MAINTENANCE)
                {
                    mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);

                    NavController navController = navHostFragment.getNavController();
                    NavDestination currentDestination = navController.getCurrentDestination();

                    if (currentDestination != null && currentDestination.getId() != R.id.tracker_detail)
                    {
                        // With inclusive false, tracker_detail stays on top when it is on the back
                        // stack; if it is not there, nothing is popped.
                        navController.popBackStack(R.id.tracker_detail, false);
                    }
                }

            }
        }
        else if(clusterItem.getModel() instanceof GeofenceActivity)
        {
            Log.d("","");
        }
        return true;
    }

    /**
     * Same handling as onClusterItemClick, but for plain markers while clustering is off; the
     * tracker comes from the tag set by the trackers observer.
     */
    @Override
    public boolean onMarkerClick(Marker marker)
    {
        if(marker.getTag() instanceof Tracker)
        {
            Tracker tracker = (Tracker)marker.getTag();

            trackerViewModel.setCurrentlySelectedTracker(tracker);
            selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(true);

            if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.TRACKERS)
            {
                if (tracker != null)
                {
                    JalsaniaGAEventLogger locationService = new JalsaniaGAEventLogger(this.getApplication());
                    locationService.logSelectedTrackerOnMap(tracker);
                }
            }
            else
            {
                if(mapStateViewModel.getCurrentState() == MapMode.MAP_STATE.MAINTENANCE)
                {
                    mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);

                    NavController navController = navHostFragment.getNavController();
                    NavDestination currentDestination = navController.getCurrentDestination();

                    if (currentDestination != null && currentDestination.getId() != R.id.tracker_detail)
                    {
                        navController.popBackStack(R.id.tracker_detail, false);
                    }
                }

            }
        }
        else if(marker.getTag() instanceof GeofenceActivity)
        {
            Log.d("","");
        }
        return true;
    }

    /**
     * Marks a quick filter button selected when its filter is narrowed and recolors its text and
     * icon: white for a narrowed filter, the quick filter foreground color when everything is
     * selected.
     */
    private void colorQuickFilter(Boolean areAllSelected, FrameLayout quickFilterButton,
                                  ImageView quickFilterIcon, TextView quickFilterValue,
                                  TextView quickFilterTitle)
    {


        int white = ContextCompat.getColor(this, R.color.white);

        int filterBackground = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);


        quickFilterButton.setSelected(!areAllSelected);

        // update icon and text for the quick filter
        if (areAllSelected)
        {
            quickFilterValue.setTextColor(filterBackground);
            quickFilterTitle.setTextColor(filterBackground);
            quickFilterIcon.setColorFilter(filterBackground);
        }
        else
        {
            quickFilterValue.setTextColor(white);
            quickFilterTitle.setTextColor(white);
            quickFilterIcon.setColorFilter(white);
        }
    }

    /**
     * Opens the editor for the tapped global filter row over the content area, with the back
     * stack, so Back returns to the filter list. Preset, status, type and alert fragments get this
     * activity as listener; a filter type with no case here opens nothing.
     */
    @Override
    public void onListFragmentInteraction(GlobalFilterRow globalFilterListItem)
    {

        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (globalFilterListItem.globalFilter.getFilterType())// filter types persisting in the drawer
        {
            case PRESETS:
                Fragment presetFragment = PresetListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, presetFragment).addToBackStack(null).commit();

                break;

            case DATE_RANGE:
                Fragment dateRangeFragment = DateListViewFragment.newInstance();
                transaction.add(android.R.id.content, dateRangeFragment).addToBackStack(null).commit();
                break;
            case TRACKERS:
                Fragment trackerSelectionFragment = TrackerFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, trackerSelectionFragment).addToBackStack(null).commit();
                break;
            case GROUPS:
                Fragment groupSelectionFragment = GroupFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, groupSelectionFragment).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                Fragment trackerTypesFragment = TrackerTypeFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerTypesFragment).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                Fragment trackerStatusesFragment = TrackerStatusFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerStatusesFragment).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                Fragment alertTypeFragment = AlertTypeListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, alertTypeFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset)
    {
        // Forwards the chosen preset to the global filter view model.
        this.globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> trackerStatuses)
    {
        // Forwards the chosen statuses, which the view model stores as the preset's tracker status
        // options.
        this.globalFilterViewModel.updateTrackerStatusSelectedOptions(trackerStatuses);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> trackerTypes)
    {
        // Forwards the chosen tracker types as device type options.
        this.globalFilterViewModel.updateDeviceTypeSelectedOptions(trackerTypes);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> alertTypes)
    {
        // Forwards the chosen alert types to the view model.
        this.globalFilterViewModel.updateAlertsSelectedOptions(alertTypes);
    }

    /**
     * A tracker picked from the list forces trackers mode, selects the tracker, opens the drawer
     * and returns the drawer navigation to tracker detail; the pick is logged only when the
     * tracker is non-null.
     */
    @Override
    public void onMapTrackerSelectedListener(Tracker tracker)
    {
        mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
        trackerViewModel.setCurrentlySelectedTracker(tracker);

        selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(true);

        if (tracker != null)
        {
            JalsaniaGAEventLogger locationService = new JalsaniaGAEventLogger(this.getApplication());
            locationService.logSelectedTrackerFromTrackerList(tracker);
        }

        NavController navController = navHostFragment.getNavController();
        NavDestination currentDestination = navController.getCurrentDestination();
        if (currentDestination != null && currentDestination.getId() != R.id.tracker_detail)
        {
            navController.popBackStack(R.id.tracker_detail, false);
        }

    }

    /**
     * Closes the closest trackers sheet if one was shown, then selects the tracker and opens the
     * drawer.
     */
    @Override
    public void onClosestTrackerSelectedListener(Tracker tracker)
    {
        if(closestTrackerBottomSheet != null) closestTrackerBottomSheet.dismiss();
        trackerViewModel.setCurrentlySelectedTracker(tracker);

        selectedTrackerBottomSheetViewModel.setBottomSheetVisibility(true);
    }

    /**
     * Applies a zoom chosen in the map tools sheet; the call is ignored while the map is null.
     */
    @Override
    public void onZoomLevelSelected(float zoomLevel)
    {
        if(map != null)
        {
            map.animateCamera(CameraUpdateFactory.zoomTo(zoomLevel));
        }
    }


    /**
     * Computes distances from a searched place to every tracker on a background thread, then shows
     * the nearest ones in a bottom sheet on the main thread. The class is static with an explicit
     * activity field, so it reaches the activity's fragment manager and sheet field only through
     * that reference.
     */
    private static class ComputeDistances extends AsyncTask<ComputeDistanceParams, Void, List<TrackerDistanceItem>>
    {
        MapTabActivity activity;

        ComputeDistances(MapTabActivity activity)
        {
            this.activity = activity;
        }

        @Override
        protected List<TrackerDistanceItem> doInBackground(ComputeDistanceParams... params)
        {
            List<Tracker> trackers = params[0].trackers;
            List<TrackerDistanceItem> distancesToTracker = new ArrayList<>();

            for (Tracker tracker : trackers)
            {
                // Only null coordinates are skipped here, unlike in the marker code, so a tracker
                // at zero coordinates still gets a distance.
                if (tracker.getLatitude() == null || tracker.getLongitude() == null) continue;
                float[] results = new float[1];
                Location.distanceBetween(
                        params[0].selectedPlaceLatLng.latitude, params[0].selectedPlaceLatLng.longitude,
                        tracker.getLatitude(),
                        tracker.getLongitude(),
                        results);

                float distanceInMeters = results[0];
                // Converts meters to miles and cuts the result to one decimal toward zero: 1609 m
                // gives about 0.99978 miles, stored as 0.9.
                float distanceInMiles = distanceInMeters * .00062137f;
                BigDecimal distanceToOneDecimal = new BigDecimal(distanceInMiles).setScale(1, RoundingMode.DOWN);

                TrackerDistanceItem trackerDistanceItem = new TrackerDistanceItem(tracker, distanceToOneDecimal.floatValue());
                distancesToTracker.add(trackerDistanceItem);
            }

            // Ascending order makes the cut below keep the nearest 100; a list of exactly 100 is
            // returned in full.
            distancesToTracker.sort((lhs, rhs) -> Float.compare(lhs.getDistance(), rhs.getDistance()));

            // only the closest 100 trackers are shown
            return (distancesToTracker.size() >= 100) ? distancesToTracker.subList(0,100) : distancesToTracker;

        }

        @Override
        protected void onPostExecute(List<TrackerDistanceItem> trackerDistanceItems)
        {
            // Stores the sheet on the activity so onClosestTrackerSelectedListener can dismiss it
            // later.
            activity.closestTrackerBottomSheet = ClosestTrackerBottomSheet.newInstance(trackerDistanceItems);
            activity.closestTrackerBottomSheet.show(activity.fragmentManager,activity.closestTrackerBottomSheet.getTag());
        }
    }

    /**
     * Bundles the searched position with the tracker list for the background task, whose execute
     * takes varargs of one type; only the first element is read.
     */
    static class ComputeDistanceParams
    {
        ComputeDistanceParams(LatLng searchedLatLng, List<Tracker> trackers)
        {
            this.selectedPlaceLatLng = searchedLatLng;
            this.trackers = trackers;
        }

        LatLng selectedPlaceLatLng;
        List<Tracker> trackers;
    }


    /**
     * Layout resource for this tab's content view.
     */
    @Override
    public int contentViewLayoutResourceId()
    {
        return R.layout.activity_map_tab;
    }

    /**
     * Menu item id that identifies this tab in the navigation menu.
     */
    @Override
    public int navigationMenuItemId()
    {
        return R.id.tab_map;
    }

}
