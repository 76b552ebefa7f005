/*
 * Shows one driver's idling events as a list under a map, with a date-range quick filter, a full
 * filter button and a back button. The driver name, id and report type come in through the
 * arguments, and the list and observers are set up in onActivityCreated. Both view models are
 * scoped to the activity. A change to the selected filter preset sets the quick filter state and
 * calls fetchTripReport for the chosen date range, and the idle legs that come back fill the
 * adapter and are drawn on the map. The map arrives later in onMapReady and is handed to the trips
 * view model, which draws whichever leg is chosen. Filter sub-screens report back through the
 * listener methods, which update the shared filter view model.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.idling;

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

import androidx.annotation.NonNull;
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

public class TripIdlingReportFragment extends Fragment implements
        OnMapReadyCallback,
        GlobalFilterFragment.OnListFragmentInteractionListener,
        PresetListViewFragment.OnPresetItemSelectedListener,
        TrackerStatusFragment.OnTrackerStatusSelectedListener,
        TrackerTypeFragment.OnTrackerTypeSelectedListener,
        AlertTypeListViewFragment.OnAlertTypeSelectedListener,
        TripIdlingReportAdapter.IdlingSelectedTripLegListener {

    /**
     * Null until onMapReady runs; the helpers that use it check for null first.
     */
    private GoogleMap map;
    /**
     * This fragment passes its onCreate, onResume, onPause, onDestroy and onLowMemory on to the
     * map view, as MapView requires.
     */
    private MapView mapView;
    private ProgressBar mapLoadingIndicator;
    private String driverName;
    /**
     * Filled with getLong, so it is 0 when the argument is missing.
     */
    private Long driverId;
    private Report.ReportType reportType;
    /**
     * Activity-scoped, so it outlives this fragment's view and keeps its fetched legs across view
     * recreation.
     */
    private TripIdlingReportViewModel tripReportViewModel;
    private RecyclerView tripReportListview;

    private ConstraintLayout rootView;

    // toolbar
    private ConstraintLayout backButton;
    private TextView navigationTitleTextView;

    // date range quick filter
    private FrameLayout dateRangeFilterButton;
    /**
     * The background, icon and both texts are recoloured together by colorQuickFilter.
     */
    private FrameLayout dateRangeFilterBackgroundView;
    private ImageView dateRangeIconImageView;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;

    // global filter
    private FloatingActionButton globalFilterButton;
    /**
     * Activity-scoped, so choices made in the separately added filter screens reach this fragment
     * through its preset LiveData.
     */
    private GlobalFilterViewModel globalFilterViewModel;


    /**
     * Puts the values in the arguments bundle so they are still there if the system recreates the
     * fragment. driverId must not be null because putLong unboxes it, and the enum goes in as a
     * Serializable.
     */
    public static TripIdlingReportFragment newInstance(String driverName, Long driverId, Report.ReportType reportType) {
        Bundle arguments = new Bundle();
        arguments.putString("driverName", driverName);
        arguments.putLong("driverId", driverId);
        arguments.putSerializable("reportType", reportType);


        TripIdlingReportFragment fragment = new TripIdlingReportFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Nothing extra happens at creation; the arguments are read in onActivityCreated.
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view itself.
        View view = inflater.inflate(R.layout.trip_report_fragment, container, false);
        // The layout's root must be a ConstraintLayout, or this cast throws.
        rootView = (ConstraintLayout) view;
        mapView = view.findViewById(R.id.googleMapView);
        // MapView needs onCreate with the saved state before getMapAsync, which later calls
        // onMapReady with the map.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        backButton = view.findViewById(R.id.back_button);
        navigationTitleTextView = view.findViewById(R.id.toolbar_title);


        mapLoadingIndicator = view.findViewById(R.id.loading_map_indicator);
        // Hidden from the start; the empty-result path also hides it.
        mapLoadingIndicator.setVisibility(View.GONE);


        // set constant values for drawer
        ConstraintLayout tripReportsDrawer = view.findViewById(R.id.trips_drawer);

        // Fixes the trip drawer height at 260 dp, turned into pixels for the screen density; for
        // example, 780 px at density 3.
        ViewGroup.LayoutParams drawerParams = tripReportsDrawer.getLayoutParams();
        drawerParams.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 260, getResources().getDisplayMetrics());
        tripReportsDrawer.setLayoutParams(drawerParams);


        // date range quick filter
        dateRangeFilterBackgroundView = view.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = view.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = view.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = view.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = view.findViewById(R.id.date_range_quick_filter_title);

        //master filter button
        globalFilterButton = view.findViewById(R.id.global_filter_button);


        // Kept for onActivityCreated, which sets its layout manager, divider and adapter.
        tripReportListview = view.findViewById(R.id.trip_report_listview);
        return view;
    }

    /**
     * Insets the map by 60 dp at the top in portrait, and by 400 dp on the left as well in any
     * other orientation; at density 2 that is 120 px and 800 px. It does nothing until the map is
     * ready.
     */
    private void setMapViewPadding() {
        if (map != null) {
            float leftPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
            float topPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());
            int orientation = getResources().getConfiguration().orientation;
            switch (orientation) {
                case Configuration.ORIENTATION_PORTRAIT:
                    map.setPadding(0, (int) topPadding, 0, 0);
                    break;
                // Landscape and an undefined orientation both get the left inset.
                case Configuration.ORIENTATION_LANDSCAPE:
                default:
                    map.setPadding((int) leftPadding, (int) topPadding, 0, 0);
                    break;
            }
        }
    }

    /**
     * Runs after onCreateView, so every view field is set. It reads the arguments, sets up the
     * list, wires the filter buttons and registers both observers with the view lifecycle so they
     * stop when the view is destroyed.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // get the bundle data that was passed in
        driverName = getArguments().getString("driverName");
        driverId = getArguments().getLong("driverId");
        // Cast back from the Serializable that newInstance stored.
        reportType = (Report.ReportType) getArguments().getSerializable("reportType");

        // set the nav title
        navigationTitleTextView.setText(driverName);

        // setup the list / recycler view
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(getContext(),
                        DividerItemDecoration.VERTICAL);
        Drawable dipDrawable =
                ContextCompat.getDrawable(getContext(), R.drawable.divider);

        // The custom divider is applied only if the drawable resolves; otherwise the decoration
        // keeps its default drawable.
        if (dipDrawable != null)
            dividerItemDecoration.setDrawable(dipDrawable);
        
        tripReportListview.addItemDecoration(dividerItemDecoration);

        tripReportListview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The snap helper makes a fling settle with a row centred rather than stopping between
        // rows.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(tripReportListview);


        // get the filter viewmodel & the trips viewmodel ; both are associated to the this activity
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
        tripReportViewModel = ViewModelProviders.of(getActivity()).get(TripIdlingReportViewModel.class);


        // set each of the quick filter button press actions, as well as what happens after an option is selected from them

        // Date range button
        dateRangeFilterButton.setOnClickListener(__ -> {
            // The date list is added over the whole activity content and pushed on the back stack,
            // so pressing back closes it and returns here.
            DateListViewFragment globalDateFilterFragment = DateListViewFragment.newInstance();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, globalDateFilterFragment)
                    .addToBackStack(null)
                    .commit();
        });


        // All filter button
        globalFilterButton.setOnClickListener(__ -> {
            // Passes this fragment as the listener, so taps on filter rows arrive in
            // onListFragmentInteraction.
            GlobalFilterFragment globalFilterFragment = GlobalFilterFragment.newInstance(this);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Uses the same overlay and back-stack handling as the date list.
            transaction.add(android.R.id.content, globalFilterFragment)
                    .addToBackStack(null)
                    .commit();
        });


        // create the observer for when a filter changes
        // that will trigger a query within the viewmodel
        Observer<GlobalFilterPreset> filterChangeObserver = filter -> {

            // Defaults used when the preset is null: from TimeUtil.getStartDate(30) to
            // TimeUtil.getTodayEndDate(), both in epoch milliseconds.
            Long queryStartTimeDate = TimeUtil.getStartDate(30).getTime();
            Long queryEndTimeDate = TimeUtil.getTodayEndDate().getTime();

            if (filter != null) {
                // With a preset, its date filter gives both ends of the query range in
                // milliseconds.
                queryStartTimeDate = filter.dateFilter.getStartDateMillis();
                queryEndTimeDate = filter.dateFilter.getEndDateMillis();

                // check if is selected
                boolean isLast30Days = filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
                dateRangeFilterSelectedValueTextView.setText(filter.dateFilter.getQuickFilterTitle());
                // The Last 30 Days option is drawn as the plain, unhighlighted quick filter; any
                // other range highlights it.
                colorQuickFilter(isLast30Days, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);


                // Only the date option is checked here, so the other filter fields do not change
                // the button's selected state.
                if (isLast30Days) {
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }


            } else {
                // With no preset, the button is unselected and the quick filter text and colours
                // stay as they were.
                globalFilterButton.setSelected(false);
            }

            // fetch the trip reports with the filter values
            tripReportViewModel.fetchTripReport(getContext(), driverId, queryStartTimeDate, queryEndTimeDate);
        };
        // attach the observer. attached to the current fragment view & lifecycle
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), filterChangeObserver);


        // Called with each new list from the trips view model; a null list is ignored, which
        // leaves the current list and map unchanged.
        Observer<List<IdlingLeg>> reportsChangeObserver = reports -> {
            if (reports == null) return;

            // An empty result clears the adapter, the map and the loading indicator and shows a
            // short toast, so legs from the previous range do not stay on screen.
            if (reports.isEmpty()) {
                Toast.makeText(getContext(), "This tracker has no report data with the current date range", Toast.LENGTH_SHORT).show();
                mapLoadingIndicator.setVisibility(View.GONE);
                tripReportListview.setAdapter(null);
                if (map != null) map.clear();

            } else {
                // A new adapter is made for each result, and this fragment receives its row taps.
                TripIdlingReportAdapter reportAdapter = new TripIdlingReportAdapter(reports, TripIdlingReportFragment.this);
                tripReportListview.setAdapter(reportAdapter);

                // The first leg is drawn on the map straight away, so the map matches the top of
                // the list.
                tripReportViewModel.drawIdleEventOnMap(reports.get(0));

            }
        };

        // Observed with the view lifecycle owner, so a recreated view does not pile up duplicate
        // observers.
        tripReportViewModel.getTripReports().observe(getViewLifecycleOwner(), reportsChangeObserver);

        // back button
        backButton.setOnClickListener(__ -> {
            // Leaves the screen by popping the activity's fragment back stack.
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }


    /**
     * When isAllSelected is true, the range is the default one: the background is unselected and
     * the text and icon use the quick filter colour. When it is false, the background is selected
     * and they turn white.
     */
    private void colorQuickFilter(Boolean isAllSelected, FrameLayout backgroundView, ImageView
            iconImageView, TextView valueTextView, TextView titleTextView) {
        int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        int quickFilterColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        backgroundView.setSelected(!isAllSelected);
        if (isAllSelected) {
            valueTextView.setTextColor(quickFilterColor);
            titleTextView.setTextColor(quickFilterColor);
            iconImageView.setColorFilter(quickFilterColor);
        } else {
            valueTextView.setTextColor(whiteColor);
            titleTextView.setTextColor(whiteColor);
            iconImageView.setColorFilter(whiteColor);
        }
    }

    /**
     * Applies the dark map style when the configuration is in night mode and resets to the default
     * style otherwise; it does nothing before the map is ready.
     */
    private void styleMap() {
        if (map != null) {
            // style
            Configuration configuration = getResources().getConfiguration();
            // Masks uiMode down to its night bits; an undefined night mode falls through to the
            // default style.
            int currentAppTheme =
                    configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;

            switch (currentAppTheme) {
                case Configuration.UI_MODE_NIGHT_YES:
                    MapStyleOptions darkStyleOptions = new MapStyleOptions(
                            getResources().getString(R.string.style_dark_map));
                    // The style JSON comes from a string resource.
                    map.setMapStyle(darkStyleOptions);
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                default:
                    // use default map style
                    map.setMapStyle(null);
                    break;
            }

        }
    }

    /**
     * Called once getMapAsync has the map ready. It stores the map here and in the trips view
     * model so drawIdleEventOnMap can use it, then applies the style and padding, which both need
     * the map.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Starts from an empty map before anything is drawn.
        googleMap.clear();
        map = googleMap;

        // Rotation gestures and the compass are off, so the map stays north-up.
        map.getUiSettings().setRotateGesturesEnabled(false);
        map.getUiSettings().setCompassEnabled(false);
        tripReportViewModel.map = map;

        styleMap();
        setMapViewPadding();

    }


    @Override
    public void onResume() {
        // Passes resume on to the map view, which needs the host's lifecycle calls to run the map.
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


    /**
     * ----------------------------------- Global Filter Fragment-----------------------------------
     **/
    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {

        // determine which item was tapped and launch the other fragment activity with no data
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // One transaction is built at the start and committed in exactly one branch; an unknown
        // filter type leaves it uncommitted, so nothing opens.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                // Presets, tracker types, tracker status and alert types get this fragment as
                // listener and report back through the methods below; date range, trackers and
                // groups are created without one.
                PresetListViewFragment presetFragment = PresetListViewFragment.newInstance(this);

                // Each screen is added over the activity content and pushed on the back stack, so
                // pressing back returns to the screen beneath it.
                transaction.add(android.R.id.content, presetFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case DATE_RANGE:
                DateListViewFragment dateFragment = DateListViewFragment.newInstance();
                transaction.add(android.R.id.content, dateFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKERS:
                TrackerFilterListViewFragment trackerFilterListViewFragment = TrackerFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, trackerFilterListViewFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case GROUPS:
                GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, groupFilterListViewFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_TYPES:
                TrackerTypeFragment trackerTypeFragment = TrackerTypeFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerTypeFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_STATUS:
                TrackerStatusFragment trackerStatusFragment = TrackerStatusFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerStatusFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            case ALERT_TYPE:
                AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, alertTypeListViewFragment)
                        .addToBackStack(null)
                        .commit();
                break;
            default:
                break;

        }
    }

    /**
     * ----------------------------------- Preset Selection Fragment-----------------------------------
     **/
    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Passes the preset to the shared filter view model; if this changes its selected preset
        // LiveData, the observer set up in onActivityCreated fetches again.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    /**
     * ----------------------------------- Tracker Status Selection Fragment-----------------------------------
     **/
    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        // Passes the chosen status strings to the shared filter view model.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    /**
     * ----------------------------------- Tracker Type Selection Fragment-----------------------------------
     **/
    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        // Tracker type choices are stored as the filter view model's device type options.
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    /**
     * ----------------------------------- Alert Type Selection Fragment-----------------------------------
     **/
    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selected) {
        // Passes the chosen alert types to the shared filter view model.
        globalFilterViewModel.updateAlertsSelectedOptions(selected);
    }

    // called by the adapter when a leg is tapped
    @Override
    public void onTripLegSelected(IdlingLeg report) {
        // Redraws the map for the tapped leg; the list itself is not rebuilt.
        tripReportViewModel.drawIdleEventOnMap(report);
    }
}
