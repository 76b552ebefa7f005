/*
 * Shows a driver's mileage trips as a map with a list of trips below it, and links them to the
 * app's global filter screens. Arguments from newInstance are read in onActivityCreated. The
 * fragment then observes the currently selected filter preset in an activity-scoped
 * GlobalFilterViewModel. Each preset change works out a date range and asks
 * TripMilesReportViewModel to fetch trips, and each fetched list fills TripMilesReportAdapter and
 * draws the first trip. onMapReady hands the map to the view model so it can draw legs, and a
 * tapped row is drawn only once the map exists. The MapView gets its lifecycle calls forwarded
 * from the fragment.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.miles;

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
import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.webservice._old_services.util.TimeUtil;
import jalsania.webservice._old_services.models.reports.AdvancedTripReport;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces of several filter sub-fragments. It passes itself to them,
 * and their selections come back through the callbacks at the end of this class.
 */
public class TripMilesReportFragment extends Fragment
        implements OnMapReadyCallback,
                    GlobalFilterFragment.OnListFragmentInteractionListener,
                    PresetListViewFragment.OnPresetItemSelectedListener,
                    TrackerStatusFragment.OnTrackerStatusSelectedListener,
                    TrackerTypeFragment.OnTrackerTypeSelectedListener,
                    AlertTypeListViewFragment.OnAlertTypeSelectedListener,
                    TripMilesReportAdapter.MilesSelectedTripLegListener
{
    private FloatingActionButton globalFilterButton;
    private RecyclerView tripReportListview;
    /**
     * Read from the arguments but not used by the rest of this class.
     */
    private Report.ReportType reportType;
    private String driverName;

    private GlobalFilterViewModel globalFilterViewModel;
    private ProgressBar mapLoadingIndicator;
    private TripMilesReportViewModel tripReportViewModel;
    private ConstraintLayout backButton;
    private TextView navigationTitleTextView;
    private Long driverId;

    /**
     * Stays null until onMapReady, and several methods check that before touching the map.
     */
    private GoogleMap map;
    private MapView mapView;

    private FrameLayout dateRangeFilterBackgroundView;
    private FrameLayout dateRangeFilterButton;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;
    private ImageView dateRangeIconImageView;

    public TripMilesReportFragment() {

    }

    /**
     * The bundle keys must match the ones read in onActivityCreated. putLong takes a primitive, so
     * a null driverId throws when it is unboxed.
     */
    public static TripMilesReportFragment newInstance(String driverName, Long driverId, Report.ReportType reportType) {
        Bundle bundle = new Bundle();
        bundle.putString("driverName", driverName);
        bundle.putLong("driverId", driverId);
        bundle.putSerializable("reportType", reportType);

        TripMilesReportFragment fragment = new TripMilesReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is built here, and all data wiring waits for onActivityCreated, which can use
        // these view references.
        View rootView = inflater.inflate(R.layout.trip_report_fragment, container, false);

        mapView = (MapView) rootView.findViewById(R.id.googleMapView);
        // MapView needs onCreate with the saved state before getMapAsync. The map then arrives
        // later through onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        backButton = (ConstraintLayout) rootView.findViewById(R.id.back_button);
        navigationTitleTextView = (TextView) rootView.findViewById(R.id.toolbar_title);

        mapLoadingIndicator = (ProgressBar) rootView.findViewById(R.id.loading_map_indicator);
        dateRangeFilterBackgroundView = (FrameLayout) rootView.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = (FrameLayout) rootView.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = (ImageView) rootView.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = (TextView) rootView.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = (TextView) rootView.findViewById(R.id.date_range_quick_filter_title);
        globalFilterButton = (FloatingActionButton) rootView.findViewById(R.id.global_filter_button);
        tripReportListview = (RecyclerView) rootView.findViewById(R.id.trip_report_listview);


        ConstraintLayout bottomSheetView = (ConstraintLayout) rootView.findViewById(R.id.trips_drawer);

        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();
        // The drawer height is fixed at 260dp, converted to pixels. For example, at a density of
        // 2.0 that is 520 px.
        float heightOfDrawer = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 260 , getResources().getDisplayMetrics());
        layoutParams.height = (int) heightOfDrawer;

        bottomSheetView.setLayoutParams(layoutParams);

        return rootView;
    }

    /**
     * Top padding of 60dp is always set, and landscape adds 400dp on the left, so the map's centre
     * and controls avoid those regions. At a density of 3.0 that gives 180 px on top and 1200 px
     * on the left. Does nothing before the map is ready.
     */
    private void setMapViewPadding(){
        if (map != null) {
            float widthOfNarrowColumn = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 400 , getResources().getDisplayMetrics());
            float heightOfStatusBar = TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, 60 , getResources().getDisplayMetrics());

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                map.setPadding(0, (int) heightOfStatusBar, 0, 0);
            } else {
                map.setPadding((int) widthOfNarrowColumn, (int) heightOfStatusBar, 0, 0);
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() is null if the fragment was made without newInstance, and that fails
        // here. driverId is used by every fetch below.
        this.driverName = getArguments().getString("driverName");
        this.driverId = getArguments().getLong("driverId");
        this.reportType = (Report.ReportType) getArguments().getSerializable("reportType");
        navigationTitleTextView.setText(this.driverName);

        // The custom divider is applied only when the drawable resolves. Otherwise the default
        // divider is kept.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        if (divider != null) {
            itemDecoration.setDrawable(divider);
        }

        tripReportListview.addItemDecoration(itemDecoration);
        tripReportListview.setLayoutManager(new LinearLayoutManager(getContext()));
        // Snaps the scrolled list so that one row settles in place.
        new LinearSnapHelper().attachToRecyclerView(tripReportListview);

        // Both view models are scoped to the activity, so other fragments of the activity share
        // them and they outlive this fragment's view.
        globalFilterViewModel = ViewModelProviders.of(this.getActivity()).get(GlobalFilterViewModel.class);
        tripReportViewModel = ViewModelProviders.of(this.getActivity()).get(TripMilesReportViewModel.class);
        // Gives the view model the spinner so it can hide it when drawing ends. The empty-list
        // case below hides it here instead.
        tripReportViewModel.mapLoadingIndicator = mapLoadingIndicator;

        // Opens the date picker on top of the whole activity content with add rather than replace,
        // so this fragment stays underneath. The back stack entry lets Back close the picker.
        dateRangeFilterButton.setOnClickListener(view -> {
            DateListViewFragment fragment = DateListViewFragment.newInstance();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });

        globalFilterButton.setOnClickListener(view -> {
            // Passes this fragment as listener, so row taps in the global filter reach
            // onListFragmentInteraction.
            GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });

        // Starts from a default range of TimeUtil.getStartDate(30) to today's end, used when no
        // preset is selected. A preset replaces it with its own date filter. The filter button
        // shows as selected only when the range is not Last_30_Days. Every emission runs a new
        // fetch.
        Observer<GlobalFilterPreset> newGlobalFilterSelected = globalFilterPreset -> {
            Long startDate = TimeUtil.getStartDate(30).getTime();
            Long endDate = TimeUtil.getTodayEndDate().getTime();

            if (globalFilterPreset != null) {
                startDate = globalFilterPreset.dateFilter.getStartDateMillis();
                endDate = globalFilterPreset.dateFilter.getEndDateMillis();

                Boolean dateRangeIsLast30Days = globalFilterPreset.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
                dateRangeFilterSelectedValueTextView.setText(globalFilterPreset.dateFilter.getQuickFilterTitle());

                // Passes whether the range is Last_30_Days, which colorQuickFilter treats as the
                // unselected style.
                colorQuickFilter(dateRangeIsLast30Days, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);

                if (dateRangeIsLast30Days) {
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }
            } else {
                globalFilterButton.setSelected(false);
            }
            tripReportViewModel.fetchTripReport(getContext(), driverId, startDate, endDate);
        };

        // Bound to the view lifecycle, so the observer is removed when the view is destroyed and
        // is not added twice when it is recreated. LiveData also delivers any current preset at
        // once, which starts the first fetch.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), newGlobalFilterSelected);

        // A null list is ignored, which leaves the previous rows and map as they were. An empty
        // list hides the spinner, removes the adapter, clears the map and shows a toast. A
        // non-empty list gets a new adapter and draws the first trip.
        Observer<List<AdvancedTripReport>> tripsUpdated = trips -> {
            if (trips != null) {
                if (trips.isEmpty()) {
                    mapLoadingIndicator.setVisibility(View.GONE);
                    tripReportListview.setAdapter(null);
                    if (map != null) map.clear();
                    Toast.makeText(getContext(), "This tracker has no report data with the current date range", Toast.LENGTH_SHORT).show();
                } else {
                    // A new adapter is made for each emission, with this fragment as the row-tap
                    // listener.
                    tripReportListview.setAdapter(new TripMilesReportAdapter(getContext(), trips, this));
                    tripReportViewModel.fetchAndDrawTripLeg(trips.get(0));
                }
            }
        };

        // Also bound to the view lifecycle, for the same reason as the preset observer.
        tripReportViewModel.getTripReports().observe(getViewLifecycleOwner(), tripsUpdated);

        // Pops the top of the activity's back stack, which usually removes this fragment or an
        // open filter screen.
        backButton.setOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
    }

    /**
     * A true flag leaves the button background unselected and tints the text, title and icon with
     * the quick-filter foreground colour. A false flag selects the background and tints them
     * white.
     */
    private void colorQuickFilter(Boolean isAllSelected, FrameLayout buttonBackgroundView, ImageView filterIcon, TextView selectedValueTextView, TextView filterTitleView) {
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int quickFilterForeground = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        buttonBackgroundView.setSelected(!isAllSelected);

        if (isAllSelected) {
            selectedValueTextView.setTextColor(quickFilterForeground);
            filterTitleView.setTextColor(quickFilterForeground);
            filterIcon.setColorFilter(quickFilterForeground);
        } else {
            selectedValueTextView.setTextColor(white);
            filterTitleView.setTextColor(white);
            filterIcon.setColorFilter(white);
        }
    }

    private void styleMap() {
        if (map != null) {
            // Keeps only the night-mode bits of uiMode before comparing them with
            // UI_MODE_NIGHT_YES.
            int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

            if (currentNightMode == Configuration.UI_MODE_NIGHT_YES) {
                // The dark style comes from a JSON string resource. It is applied again on each
                // onMapReady, so it follows the current configuration.
                MapStyleOptions mapStyleOptions = new MapStyleOptions(getResources().getString(R.string.style_dark_map));
                map.setMapStyle(mapStyleOptions);
            } else {
                map.setMapStyle(null); // <- reset to normal google map app style
            }
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Removes any markers left on the map before the fragment starts using it.
        googleMap.clear();

        this.map = googleMap;
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);
        // Shares the same map object with the view model, which draws legs on it. Until this runs,
        // onTripLegSelected ignores taps.
        tripReportViewModel.map = this.map;

        // Called after this.map is set because both helpers do nothing while map is null.
        styleMap();
        setMapViewPadding();
    }

    @Override
    public void onResume() {
        // MapView has to receive the host's lifecycle calls. The forwarding here and in the
        // methods below keeps the map rendering and releasing resources in step with the fragment.
        mapView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (item.globalFilter.getFilterType()) {
            case DATE_RANGE:
                transaction.add(android.R.id.content, DateListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case PRESETS:
                transaction.add(android.R.id.content, PresetListViewFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKERS:
                transaction.add(android.R.id.content, TrackerFilterListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_STATUS:
                transaction.add(android.R.id.content, TrackerStatusFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_TYPES:
                transaction.add(android.R.id.content, TrackerTypeFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case ALERT_TYPE:
                transaction.add(android.R.id.content, AlertTypeListViewFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case GROUPS:
                transaction.add(android.R.id.content, GroupFilterListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            default:
                break;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Stores the preset in the shared GlobalFilterViewModel, whose
        // getCurrentlySelectedPresetFilter LiveData this fragment observes.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        // Hands the chosen tracker statuses to the shared GlobalFilterViewModel, so every screen
        // using it sees the same selection.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        // Hands the chosen tracker types to the shared GlobalFilterViewModel, where the other
        // filter selections are kept too.
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> newlySelectedAlertTypes) {
        // Passes the chosen alert types to the shared GlobalFilterViewModel.
        globalFilterViewModel.updateAlertsSelectedOptions(newlySelectedAlertTypes);
    }

    @Override
    public void onTripLegSelected(AdvancedTripReport leg) {
        // Taps made before onMapReady are dropped. The tapped trip is not drawn later, even after
        // the map becomes ready.
        if (map != null) {
            tripReportViewModel.fetchAndDrawTripLeg(leg);
        }
    }
}
