/*
 * Shows one driver's stop report as a list of stops beside a Google map, and fetches it again
 * whenever the shared date filter changes. Arguments from newInstance are read in
 * onActivityCreated, which also obtains both activity-scoped view models and registers the
 * observers. A change of the selected preset in GlobalFilterViewModel starts a download through
 * TripStopReportViewModel. Its LiveData result fills the RecyclerView and draws the first stop,
 * and the adapter's onTripLegSelected callback draws any other stop. The map reaches the view
 * model through onMapReady, and the MapView is kept alive by forwarding the fragment's lifecycle
 * calls to it. Filter buttons open sub-filter fragments over the activity content, and their
 * selection callbacks come back here to update the shared filter view model.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.stops;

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
 * Implements the selection listener of each filter sub-screen, so those fragments can be created
 * with this fragment as their callback target.
 */
public class TripStopReportFragment extends Fragment implements OnMapReadyCallback,
        GlobalFilterFragment.OnListFragmentInteractionListener, PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener, TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener, TripStopReportAdapter.StopSelectedTripLegListener {

    /**
     * Null until onMapReady runs, and every use of it is guarded by a null check.
     */
    private GoogleMap map;
    private MapView mapView;
    private ConstraintLayout rootView;
    private ConstraintLayout backButton;
    private TextView navigationTitleTextView;
    private ProgressBar mapLoadingIndicator;
    private RecyclerView tripReportListview;
    private FloatingActionButton globalFilterButton;

    private FrameLayout dateRangeFilterButton;
    private FrameLayout dateRangeFilterBackgroundView;

    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;
    private ImageView dateRangeIconImageView;

    private TripStopReportViewModel tripReportViewModel;
    private GlobalFilterViewModel globalFilterViewModel;

    private String driverName;
    private Long driverId;
    private Report.ReportType reportType;

    /**
     * Arguments go into a Bundle so they survive the framework recreating the fragment through the
     * empty constructor. The keys must match the reads in onActivityCreated.
     */
    public static TripStopReportFragment newInstance(String driverName, Long driverId, Report.ReportType reportType) {
        final Bundle args = new Bundle();
        args.putString("driverName", driverName);
        args.putLong("driverId", driverId);
        args.putSerializable("reportType", reportType);

        final TripStopReportFragment fragment = new TripStopReportFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework needs this public no-argument constructor to re-instantiate the fragment;
     * callers should use newInstance so the arguments are set.
     */
    public TripStopReportFragment(){}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.trip_report_fragment, container, false);
        rootView = (ConstraintLayout) view;

        mapView = (MapView) view.findViewById(R.id.googleMapView);
        // MapView needs the host's lifecycle forwarded to it, starting with onCreate here;
        // getMapAsync later calls back into onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        backButton = (ConstraintLayout) view.findViewById(R.id.back_button);
        navigationTitleTextView = (TextView) view.findViewById(R.id.toolbar_title);
        mapLoadingIndicator = (ProgressBar) view.findViewById(R.id.loading_map_indicator);
        mapLoadingIndicator.setVisibility(View.GONE);

        ConstraintLayout tripDrawer = (ConstraintLayout) view.findViewById(R.id.trips_drawer);
        ViewGroup.LayoutParams params = tripDrawer.getLayoutParams();
        // Converts 260dp to pixels for the current screen, for example 780 px at a display density
        // of 3.0.
        params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
        tripDrawer.setLayoutParams(params);

        dateRangeFilterBackgroundView = (FrameLayout) view.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = (FrameLayout) view.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = (ImageView) view.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = (TextView) view.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = (TextView) view.findViewById(R.id.date_range_quick_filter_title);
        globalFilterButton = (FloatingActionButton) view.findViewById(R.id.global_filter_button);

        tripReportListview = view.findViewById(R.id.trip_report_listview);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The title is set from driverName straight away, so the arguments must be read here
        // before any view is filled.
        driverName = getArguments().getString("driverName");
        driverId = getArguments().getLong("driverId");
        reportType = (Report.ReportType) getArguments().getSerializable("reportType");

        navigationTitleTextView.setText(driverName);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        // getDrawable can return null, in which case the decoration keeps its default divider.
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        tripReportListview.addItemDecoration(dividerItemDecoration);

        tripReportListview.setLayoutManager(new LinearLayoutManager(getContext()));

        // A LinearSnapHelper makes a scrolled list come to rest with the row nearest the centre
        // snapped into place.
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(tripReportListview);

        // Both view models are scoped to the activity, so they outlive this fragment's view and
        // are shared with any other fragment of the same activity that requests them.
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
        tripReportViewModel = ViewModelProviders.of(getActivity()).get(TripStopReportViewModel.class);

        // The date quick filter opens the date list directly. It is added over
        // android.R.id.content and pushed on the back stack, so Back closes it.
        dateRangeFilterButton.setOnClickListener(filterButton -> {
            final DateListViewFragment fragment = DateListViewFragment.newInstance();
            final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });
        globalFilterButton.setOnClickListener(filterButton -> {
            // Passes this fragment as the row listener, so taps on filter rows come back through
            // onListFragmentInteraction.
            final GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);
            final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });

        // Runs on every preset change, and once on registration if a preset is already held,
        // because LiveData hands its latest value to a newly active observer.
        Observer<GlobalFilterPreset> selectedPresetObserver = (filter) -> {
            // This default range is used when no preset is selected; it is replaced by the
            // preset's own range otherwise.
            Long fromSecond = TimeUtil.getStartDate(30).getTime();
            Long toSecond = TimeUtil.getTodayEndDate().getTime();
            if (filter != null) {
                fromSecond = filter.dateFilter.getStartDateMillis();
                toSecond = filter.dateFilter.getEndDateMillis();
                // Last_30_Days counts as the plain default: the quick filter is drawn
                // unhighlighted and the global filter button unselected. Any other option
                // highlights both.
                boolean isAllSelected = filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days ? true : false;

                dateRangeFilterSelectedValueTextView.setText(filter.dateFilter.getQuickFilterTitle());

                colorQuickFilter(isAllSelected, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);
                if (isAllSelected) {
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }
            } else {
                globalFilterButton.setSelected(false);
            }
            // Every delivery starts a new download, and the result arrives through getTripReports
            // and reportObserver.
            tripReportViewModel.fetchTripReport(getContext(), driverId, fromSecond, toSecond);
        };
        // Bound to the view's lifecycle, so observers from a destroyed view stop receiving updates
        // when onActivityCreated registers new ones for a recreated view.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), selectedPresetObserver);

        Observer<List<StopLeg>> reportObserver = tripReports -> {
            // The view model posts null when the download throws, so a failed fetch leaves the
            // list and map as they were.
            if (tripReports != null) {
                if (tripReports.isEmpty()) {
                    Toast.makeText(getContext(), "This tracker has no report data with the current date range", Toast.LENGTH_SHORT).show();
                    mapLoadingIndicator.setVisibility(View.GONE);
                    // Clearing the adapter empties the list, and clearing the map removes the
                    // marker left from the previous range.
                    tripReportListview.setAdapter(null);
                    if (map != null) {
                        map.clear();
                    }
                } else {
                    // A fresh adapter is built for each result with this fragment as its listener,
                    // so a chosen stop reaches onTripLegSelected.
                    TripStopReportAdapter adapter = new TripStopReportAdapter(tripReports, this);
                    tripReportListview.setAdapter(adapter);
                    // The first stop is drawn by default. drawStopOnMap does nothing while its map
                    // is still null, so a result that arrives before onMapReady shows no marker.
                    tripReportViewModel.drawStopOnMap(tripReports.get(0));
                }
            }
        };
        tripReportViewModel.getTripReports().observe(getViewLifecycleOwner(), reportObserver);

        // Pops the top entry of the activity's fragment back stack.
        backButton.setOnClickListener((backButton) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * When isAllSelected is true, the background is unselected and the text and icon use
     * quick_filter_foreground_color. Otherwise the background is selected and they turn white.
     */
    private void colorQuickFilter(Boolean isAllSelected, FrameLayout buttonBackgroundView, ImageView filterIcon, TextView selectedValueTextView, TextView filterTitleView) {

        int selectedColor = ContextCompat.getColor(getContext(), R.color.white);
        int notSelectecColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        if (isAllSelected) {
            buttonBackgroundView.setSelected(false);

            selectedValueTextView.setTextColor(notSelectecColor);
            filterTitleView.setTextColor(notSelectecColor);
            filterIcon.setColorFilter(notSelectecColor);
        } else {
            buttonBackgroundView.setSelected(true);
            selectedValueTextView.setTextColor(selectedColor);
            filterTitleView.setTextColor(selectedColor);
            filterIcon.setColorFilter(selectedColor);
        }
    }

    /**
     * Loads the Map style based on the theme currently set.
     */
    private void styleMap() {
        if (map != null) {
            // Masking uiMode keeps only the night-mode bits, so they can be compared with
            // UI_MODE_NIGHT_YES.
            int nightModeFlags =
                    getResources().getConfiguration().uiMode &
                            Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                MapStyleOptions mapStyleOptions = new MapStyleOptions(getResources().getString(R.string.style_dark_map));
                map.setMapStyle(mapStyleOptions);
            } else {
                // A null style restores the map's default look when the device is not in night
                // mode.
                map.setMapStyle(null);
            }
        }
    }

    /**
     * Set the mapview padding after the map is initialized.
     */
    private void setMapViewPadding() {
        if (map != null) {
            // The top padding is 60dp in both orientations, and landscape adds 400dp on the left.
            // At a density of 2.0 that gives 120 px top and 800 px left.
            float density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
            float appRowDensity = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                map.setPadding(0, (int) appRowDensity, 0, 0);
            } else {
                map.setPadding((int) density, (int) appRowDensity, 0, 0);
            }
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Clears anything already on the map before the fragment takes it over.
        googleMap.clear();

        map = googleMap;
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        // Hands the map to the view model; its drawStopOnMap can place markers only once this
        // field is set.
        tripReportViewModel.map = map;

        // Padding and style both check map for null, so they must run after the assignment above.
        setMapViewPadding();
        styleMap();
    }

    @Override
    public void onResume() {
        // MapView needs resume, pause, destroy and low-memory forwarded from the fragment to
        // manage the map's rendering and resources.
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
    public void onListFragmentInteraction(GlobalFilterRow row) {
        final FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // Each filter type opens its own sub-fragment over the activity content on the back stack.
        // For a type with no case, the transaction is never committed and nothing opens.
        switch (row.globalFilter.getFilterType()){
            case PRESETS:
                // Preset, tracker type, tracker status and alert type screens take this fragment
                // as their selection listener; date, tracker and group screens are created without
                // one.
                transaction.add(android.R.id.content, PresetListViewFragment.newInstance(this)).addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                transaction.add(android.R.id.content, DateListViewFragment.newInstance()).addToBackStack(null).commit();
                break;
            case TRACKERS:
                transaction.add(android.R.id.content, TrackerFilterListViewFragment.newInstance()).addToBackStack(null).commit();
                break;
            case GROUPS:
                transaction.add(android.R.id.content, GroupFilterListViewFragment.newInstance()).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                transaction.add(android.R.id.content, TrackerTypeFragment.newInstance(this)).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                transaction.add(android.R.id.content, TrackerStatusFragment.newInstance(this)).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                transaction.add(android.R.id.content, AlertTypeListViewFragment.newInstance(this)).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Only forwards to the shared view model. The report is fetched again only if
        // getCurrentlySelectedPresetFilter emits as a result.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }

    @Override
    public void onTripLegSelected(StopLeg trip) {
        // Replaces the marker on the map with the chosen stop and makes it the one that
        // redrawCurrentlySelectedTrip draws again.
        tripReportViewModel.drawStopOnMap(trip);
    }
}
