/*
 * Shows one driver's trip safety report as a map with a drawer listing trips below it. newInstance
 * packs the driver name, id and report type into arguments, and onCreateView binds the views and
 * starts loading the map. onActivityCreated reads the arguments, fetches the activity-scoped view
 * models and observes the selected filter preset; each emission works out a date range and asks
 * TripSafetyReportViewModel to fetch trips. A second observer fills the list and draws the first
 * trip's leg through that view model, which receives the map in onMapReady. Filter screens open as
 * overlays, and their selections flow back through this fragment's listener methods into
 * GlobalFilterViewModel.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.safety;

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
import jalsania.webservice._old_services.models.reports.Safety;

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
import androidx.recyclerview.widget.SnapHelper;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the listener interfaces so that filter screens created with this fragment and the
 * trip list adapter can report selections back to it.
 */
public class TripSafetyReportFragment
        extends Fragment
        implements OnMapReadyCallback,
        GlobalFilterFragment.OnListFragmentInteractionListener,
        PresetListViewFragment.OnPresetItemSelectedListener,
        TrackerStatusFragment.OnTrackerStatusSelectedListener,
        TrackerTypeFragment.OnTrackerTypeSelectedListener,
        AlertTypeListViewFragment.OnAlertTypeSelectedListener,
        TripSafetyReportAdapter.SafetySelectedTripLegListener {

    /**
     * Activity-scoped and shared with other fragments in the activity; its currently selected
     * preset decides the date range of every fetch.
     */
    private GlobalFilterViewModel globalFilterViewModel;
    /**
     * Activity-scoped; it fetches trips and draws trip legs on the map assigned to it in
     * onMapReady.
     */
    private TripSafetyReportViewModel tripReportViewModel;

    private ConstraintLayout backButton;

    private MapView mapView;
    /**
     * Stays null until onMapReady runs, so styleMap, setMapViewPadding and onTripLegSelected check
     * for null before using it.
     */
    private GoogleMap map;

    private FloatingActionButton globalFilterButton;

    private FrameLayout dateRangeFilterBackgroundView;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;
    private ImageView dateRangeIconImageView;
    private FrameLayout dateRangeFilterButton;

    private RecyclerView tripReportListview;
    private TextView navigationTitleTextView;
    private ProgressBar mapLoadingIndicator;

    /**
     * Filled from the fragment arguments in onActivityCreated, not in onCreate.
     */
    private String driverName;
    /**
     * Read with Bundle.getLong, which gives 0 when the key is missing.
     */
    private Long driverId;

    private Report.ReportType reportType;


    /**
     * Arguments survive fragment re-creation, unlike fields. driverId must not be null because
     * putLong unboxes it.
     */
    public static TripSafetyReportFragment newInstance(String driverName, Long driverId, Report.ReportType reportType) {
        Bundle args = new Bundle();
        args.putString("driverName", driverName);
        args.putLong("driverId", driverId);
        args.putSerializable("reportType", reportType);

        TripSafetyReportFragment fragment = new TripSafetyReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the custom layout
        View layout = inflater.inflate(R.layout.trip_report_fragment, container, false);

        // Our Google MapView
        mapView = layout.findViewById(R.id.googleMapView);
        // MapView needs its host's lifecycle calls forwarded: onCreate here with the saved state,
        // then onResume, onPause, onDestroy and onLowMemory below.
        mapView.onCreate(savedInstanceState);
        // Map loading is asynchronous; onMapReady is called later, and until then map stays null.
        mapView.getMapAsync(this);

        // Navigation views
        backButton = layout.findViewById(R.id.back_button);
        navigationTitleTextView = layout.findViewById(R.id.toolbar_title);
        mapLoadingIndicator = layout.findViewById(R.id.loading_map_indicator);

        // Quick filters
        dateRangeFilterBackgroundView = layout.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = layout.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = layout.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = layout.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = layout.findViewById(R.id.date_range_quick_filter_title);

        globalFilterButton = layout.findViewById(R.id.global_filter_button);

        tripReportListview = layout.findViewById(R.id.trip_report_listview);

        // The trips drawer
        ConstraintLayout tripReportDrawer = layout.findViewById(R.id.trips_drawer);
        ViewGroup.LayoutParams layoutParams = tripReportDrawer.getLayoutParams();
        // Converts 260dp to pixels for the current density; for example, a density of 2.0 gives
        // 520 px, with the float result truncated by the cast.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
        layoutParams.height = height;

        // Sets the changed params back on the view so the new drawer height is applied.
        tripReportDrawer.setLayoutParams(layoutParams);

        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getArguments is non-null only when the fragment was built through newInstance.
        driverName = getArguments().getString("driverName");
        driverId = getArguments().getLong("driverId");
        reportType = (Report.ReportType) getArguments().getSerializable("reportType");

        // The toolbar shows the driver name passed in, not a value fetched later.
        navigationTitleTextView.setText(driverName);

        // Uses the app's divider drawable when the resource resolves, else the
        // DividerItemDecoration default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerLine = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        if (dividerLine != null) {
            dividerItemDecoration.setDrawable(dividerLine);
        }

        tripReportListview.addItemDecoration(dividerItemDecoration);
        tripReportListview.setLayoutManager(new LinearLayoutManager(getContext()));
        // LinearSnapHelper makes a fling settle with one trip row snapped into place.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(tripReportListview);

        // Get the view models
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
        tripReportViewModel = ViewModelProviders.of(getActivity()).get(TripSafetyReportViewModel.class);

        // Click listeners
        dateRangeFilterButton.setOnClickListener(dateButton -> {
            Fragment dateListFragment = DateListViewFragment.newInstance();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, dateListFragment).addToBackStack(null).commit();
        });

        globalFilterButton.setOnClickListener(globalFilterButton -> {
            // Passes this fragment as the listener, so row taps in the global filter come back to
            // onListFragmentInteraction.
            Fragment globalFilterFragment = GlobalFilterFragment.newInstance(TripSafetyReportFragment.this);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, globalFilterFragment).addToBackStack(null).commit();
        });

        // With no preset, the range runs from 30 days back (per TimeUtil.getStartDate(30)) to the
        // end of today. With a preset, its own range is used. The Last_30_Days option counts as
        // the default: the date chip is drawn unselected and the filter button is cleared; any
        // other option marks both as selected.
        Observer<GlobalFilterPreset> modelObserver = currentFilter -> {
            Long startDate = TimeUtil.getStartDate(30).getTime();
            Long endDate = TimeUtil.getTodayEndDate().getTime();

            if (currentFilter != null) {

                startDate = currentFilter.dateFilter.getStartDateMillis();
                endDate = currentFilter.dateFilter.getEndDateMillis();

                Boolean isDateUnselected = currentFilter.dateFilter.selectedOption
                        == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;

                dateRangeFilterSelectedValueTextView.setText(currentFilter.dateFilter.getQuickFilterTitle());

                colorQuickFilter(isDateUnselected, dateRangeFilterBackgroundView,
                        dateRangeIconImageView, dateRangeFilterSelectedValueTextView,
                        dateRangeFilterTitleTextView);

                if (isDateUnselected) {
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }
            } else {
                globalFilterButton.setSelected(false);
            }
            // Fetch the driver's trips for the selected date range
            tripReportViewModel.fetchTripReport(getContext(), driverId, startDate, endDate);
        };

        // Observing with the view lifecycle owner stops updates when this fragment's view is
        // destroyed, so observers are not stacked when the view is recreated.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), modelObserver);

        // The list is raw and its items are cast to Safety. A null value leaves the list and
        // loading indicator unchanged. An empty list clears the adapter and shows a toast.
        // Otherwise a new adapter replaces the old one, and the first trip's leg is drawn at once
        // if it has a travel segment id.
        Observer<List> tripReportsObserver = trips -> {
            if (trips != null) {

                if (trips.isEmpty()) {
                    tripReportListview.setAdapter(null);
                    Toast.makeText(getContext(), "This tracker has no report data with the current date range", Toast.LENGTH_SHORT).show();
                } else {
                    TripSafetyReportAdapter adapter = new TripSafetyReportAdapter(trips, TripSafetyReportFragment.this);
                    tripReportListview.setAdapter(adapter);


                    Safety firstTrip = (Safety) trips.get(0);
                    if (firstTrip.getTravelSegmentId() != null) {
                        tripReportViewModel.fetchAndDrawTripLeg(firstTrip);
                    } else {
                        Toast.makeText(getContext(), "No route data for " + (firstTrip).getDriverName(), Toast.LENGTH_SHORT).show();
                    }
                }

                // The loading indicator hides for any non-null result, empty or not.
                mapLoadingIndicator.setVisibility(View.GONE);
            }
        };

        tripReportViewModel.getTripReports().observe(getViewLifecycleOwner(), tripReportsObserver);

        // Pops the top entry of the activity's back stack, which may be an open filter overlay
        // rather than this report.
        backButton.setOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
    }

    /**
     * isAllSelected true means the filter is at its default: the background is unselected, and the
     * text and icon use the quick-filter foreground colour. When false, the background is selected
     * and the text and icon turn white.
     */
    private void colorQuickFilter(Boolean isAllSelected, FrameLayout buttonBackgroundView, ImageView filterIcon,
                                  TextView selectedValueTextView, TextView filterTitleView) {
        int themeColor = ContextCompat.getColor(getContext(), R.color.white);
        int foregroundColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        buttonBackgroundView.setSelected(!isAllSelected);

        if (isAllSelected) {
            selectedValueTextView.setTextColor(foregroundColor);
            filterTitleView.setTextColor(foregroundColor);
            filterIcon.setColorFilter(foregroundColor);
        } else {
            selectedValueTextView.setTextColor(themeColor);
            filterTitleView.setTextColor(themeColor);
            filterIcon.setColorFilter(themeColor);
        }
    }

    /**
     * Night mode is read from the uiMode night bits. Dark mode loads a JSON style from a string
     * resource; light mode passes null to restore the base style.
     */
    private void styleMap() {
        if (map != null) {
            // Check the current configuration to see if we're in Dark mode
            Boolean isDarkMode = (getResources().getConfiguration().uiMode
                    & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;

            if (isDarkMode) {
                // Set the custom style for dark mode
                map.setMapStyle(new MapStyleOptions(getResources()
                        .getString(R.string.style_dark_map)));
            } else {
                // null will clear all styles and default to the base Google map style
                map.setMapStyle(null);
            }
        }
    }

    /**
     * Converts dp to pixels for the current density. Portrait reserves only 60dp at the top;
     * landscape also reserves 400dp on the left, so the map's visible centre and controls sit in
     * the uncovered area.
     */
    private void setMapViewPadding() {
        if (map != null) {
            float trackerListWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400,
                    getResources().getDisplayMetrics());
            float navBarHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                    getResources().getDisplayMetrics());

            // Check the current configuration to see if we're in portrait
            Boolean isPortrait = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

            if (isPortrait) {
                map.setPadding(0, (int) navBarHeight, 0, 0);
            } else {
                map.setPadding((int) trackerListWidth, (int) navBarHeight, 0, 0);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears any markers or shapes before the map is handed to the view model.
        googleMap.clear();

        map = googleMap;

        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);

        // The view model draws fetched trip legs onto this instance.
        tripReportViewModel.map = map;

        // Both helpers return early while map is null, so they must run after the assignment
        // above.
        setMapViewPadding();
        styleMap();
    }

    @Override
    public void onResume() {
        // The MapView is resumed before the fragment's own onResume and paused after it, so the
        // map is active for the whole time the fragment is resumed.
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
        // Destroys the MapView after the fragment's onDestroy; this fragment keeps no other map
        // resources.
        mapView.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    /**
     * The transaction is begun before the switch; a filter type matching no case leaves it
     * uncommitted. Presets, tracker types, tracker status and alert types receive this fragment as
     * their listener; dates, trackers and groups are created without one.
     */
    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                Fragment presetsFragment = PresetListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, presetsFragment).addToBackStack(null).commit();
                return;

            case DATE_RANGE:
                Fragment dateListFragment = DateListViewFragment.newInstance();
                transaction.add(android.R.id.content, dateListFragment).addToBackStack(null).commit();
                return;

            case TRACKERS:
                Fragment trackersFragment = TrackerFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, trackersFragment).addToBackStack(null).commit();
                return;

            case GROUPS:
                Fragment groupsFragment = GroupFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, groupsFragment).addToBackStack(null).commit();
                return;

            case TRACKER_TYPES:
                Fragment trackerTypeFilterFragment = TrackerTypeFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerTypeFilterFragment).addToBackStack(null).commit();
                return;

            case TRACKER_STATUS:
                Fragment trackerStatusFragment = TrackerStatusFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerStatusFragment).addToBackStack(null).commit();
                return;
            case ALERT_TYPE:
                Fragment alertTypesFilterFragment = AlertTypeListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, alertTypesFilterFragment).addToBackStack(null).commit();
                return;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Forwards to the shared view model; the preset observer in onActivityCreated reacts to
        // whatever that view model then publishes.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selectedOptions) {
        // Passes the chosen tracker status options straight to the shared view model; this
        // fragment keeps no copy.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selectedOptions);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selectedOptions) {
        // Forwards the chosen tracker type options under the view model's device-type update.
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selectedOptions);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        // Forwards the chosen alert types to the shared view model unchanged.
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }

    /**
     * Called by the adapter when a trip row is tapped. Taps before the map is ready are ignored,
     * and a trip without a travel segment id gets a toast instead of a drawn leg.
     */
    @Override
    public void onTripLegSelected(Safety tripCellSelected) {
        if (map != null) {
            if (tripCellSelected.getTravelSegmentId() != null) {
                tripReportViewModel.fetchAndDrawTripLeg(tripCellSelected);
            } else {
                Toast.makeText(getContext(), "No route data for " + (tripCellSelected).getDriverName(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
