/*
 * Lists a driver's safety trip reports in a drawer beside the map and draws the chosen trip leg on
 * the host activity's map. The driver id and tracker name come from navigation arguments. The
 * shared global filter preset sets the date range, and each value it emits starts a report fetch
 * through the fragment-scoped view model. The report list then either fills a snapping
 * RecyclerView and draws the first trip, or clears the list and the map when empty. Both back
 * paths reset the shared map state to trackers before navigating up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.reports;

import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.reports.trip_report.safety.TripSafetyReportAdapter;
import jalsania.activities.logged_in_tabs.reports.trip_report.safety.TripSafetyReportViewModel;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.util.MapUtil;
import jalsania.webservice._old_services.util.TimeUtil;
import jalsania.webservice._old_services.models.reports.Safety;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evneza.R;

import java.util.List;

/**
 * Acts as the adapter's trip-leg listener, so a tap on a row comes back to onTripLegSelected and
 * draws that leg.
 */
public class SafetyTripReportDrawerFragment extends Fragment implements
        TripSafetyReportAdapter.SafetySelectedTripLegListener {

    /**
     * Scoped to this fragment, unlike the two view models below, which are taken from the activity
     * and so are shared with its other fragments.
     */
    private TripSafetyReportViewModel tripSafetyReportViewModel;
    private MapStateViewModel mapStateViewModel;
    private GlobalFilterViewModel globalFilterViewModel;

    private NavController navController;

    private ImageButton backButton;
    private TextView trackerNameTextView;
    private ProgressBar progressBar;
    private TextView emptyListTextView;

    private FrameLayout dateRangeFilterBackgroundView;
    private FrameLayout dateRangeFilterButton;
    private ImageView dateRangeIconImageView;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;

    private RecyclerView tripRecyclerView;

    /**
     * Both fields are read from the navigation arguments in onViewCreated, before setObservers
     * runs, because the preset observer uses driverId as soon as it fires.
     */
    private String trackerName;
    private long driverId;

    public static SafetyTripReportDrawerFragment newInstance() {
        return new SafetyTripReportDrawerFragment();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //after a configuration change, readjust the map padding and redraw the selected trip
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity) requireActivity()).map, true);

        // The no-argument Handler posts to the current thread's looper, so the redraw runs 500 ms
        // later on that thread, after the padding update above.
        Handler handler = new Handler();
        // The activity's current map is handed to the view model before the redraw so the trip is
        // drawn on that map.
        tripSafetyReportViewModel.map = ((MapTabActivity) requireActivity()).map;
        handler.postDelayed(
                () -> tripSafetyReportViewModel.redrawCurrentlySelectedTrip(),
                500
        );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tripSafetyReportViewModel = ViewModelProviders.of(this).get(TripSafetyReportViewModel.class);

        // getActivity() is used as the owner here, so these two instances hold state shared across
        // the map tab.
        mapStateViewModel = ViewModelProviders.of(getActivity()).get(MapStateViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View fragmentView = inflater.inflate(
                R.layout.fragment_safety_trip_report_drawer,
                container,
                false
        );

        // Views are bound here, before onViewCreated, so every field that setObservers touches is
        // already set.
        setBindings(fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        driverId = SafetyTripReportDrawerFragmentArgs.fromBundle(getArguments()).getDriverId();
        trackerName = SafetyTripReportDrawerFragmentArgs.fromBundle(getArguments()).getTrackerName();

        setObservers();
    }

    private void setBindings(View fragmentView) {
        // Used by the back button and the back-press callback to leave this drawer.
        navController = NavHostFragment.findNavController(this);

        backButton = fragmentView.findViewById(R.id.back_button);
        trackerNameTextView = fragmentView.findViewById(R.id.tracker_name);

        progressBar = fragmentView.findViewById(R.id.loading_indicator);
        emptyListTextView = fragmentView.findViewById(R.id.empty_view_textview);

        dateRangeFilterBackgroundView = fragmentView.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = fragmentView.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = fragmentView.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = fragmentView.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = fragmentView.findViewById(R.id.date_range_quick_filter_title);

        tripRecyclerView = fragmentView.findViewById(R.id.trip_report_listview);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
        );
        // getDrawable can return null; in that case the decoration keeps its default divider.
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        tripRecyclerView.addItemDecoration(dividerItemDecoration);
        tripRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        //snaps the list to the nearest item when scrolling stops
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(tripRecyclerView);

        // Casts the host to MapTabActivity, so this fragment only works inside that activity; any
        // other host throws ClassCastException.
        tripSafetyReportViewModel.map = ((MapTabActivity) getActivity()).map;
    }

    private void setObservers() {
        backButton.setOnClickListener(
                v -> {
                    // The map mode is switched back before navigateUp, and the back-press callback
                    // below repeats the same two steps.
                    mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                    navController.navigateUp();
                }
        );

        //handle back press
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();

            }
        };
        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        // Because it is created enabled, it takes the system back press while the view exists.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        trackerNameTextView.setText(trackerName);

        dateRangeFilterButton.setOnClickListener(
                v -> {
                    //bring up the date filter fragment
                    DateListViewFragment dateListViewFragment = DateListViewFragment.newInstance();
                    // The date list is added over android.R.id.content, covering the whole
                    // activity, and put on the back stack so back removes it.
                    FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                    ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    ft.add(android.R.id.content, dateListViewFragment).addToBackStack(null).commit();
                }
        );

        final Observer<GlobalFilterPreset> selectedPresetObserver = currentlySelectedPresetFilter -> {

            // When no preset is selected, the defaults cover the last 30 days up to the end of
            // today, and the quick-filter label and colours are left unchanged.
            Long startDate = TimeUtil.getStartDate(30).getTime();
            Long endDate = TimeUtil.getTodayEndDate().getTime();

            if (currentlySelectedPresetFilter != null) {
                startDate = currentlySelectedPresetFilter.dateFilter.getStartDateMillis();
                endDate = currentlySelectedPresetFilter.dateFilter.getEndDateMillis();

                boolean isAllSelected;
                // Last_30_Days counts as the unfiltered default. Any other option makes
                // colorQuickFilter highlight the button.
                isAllSelected = currentlySelectedPresetFilter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;

                dateRangeFilterSelectedValueTextView.setText(currentlySelectedPresetFilter.dateFilter.getQuickFilterTitle());

                colorQuickFilter(
                        isAllSelected,
                        dateRangeFilterBackgroundView,
                        dateRangeIconImageView,
                        dateRangeFilterSelectedValueTextView,
                        dateRangeFilterTitleTextView
                );
            }

            // A new fetch starts on every preset emission, including the first one delivered when
            // observing begins.
            tripSafetyReportViewModel.fetchTripReport(
                    getContext(),
                    driverId,
                    startDate.longValue(),
                    endDate.longValue()
            );
            // The spinner is hidden only by the reports observer, and only when a non-null list
            // arrives.
            progressBar.setVisibility(View.VISIBLE);
        };
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(
                getViewLifecycleOwner(),
                selectedPresetObserver
        );

        final Observer<List<Safety>> reportsObserver = reports -> {
            // A null value is ignored entirely, so the list, map and spinner keep their current
            // state.
            if (reports != null) {

                if (reports.isEmpty()) {
                    // Removing the adapter drops the old rows, and clearing the map removes any
                    // previously drawn leg.
                    tripRecyclerView.setAdapter(null);
                    if (((MapTabActivity) requireActivity()).map != null) {
                        ((MapTabActivity) requireActivity()).map.clear();
                    }
                    emptyListTextView.setVisibility(View.VISIBLE);
                    Toast.makeText(
                            getContext(),
                            "This tracker has no report data with the current date range",
                            Toast.LENGTH_SHORT
                    ).show();
                } else {
                    emptyListTextView.setVisibility(View.GONE);
                    // A new adapter is built for each emitted list, with this fragment as its
                    // selection listener.
                    TripSafetyReportAdapter adapter = new TripSafetyReportAdapter(reports, this);
                    tripRecyclerView.setAdapter(adapter);
                    tripSafetyReportViewModel.map = ((MapTabActivity) requireActivity()).map;
                    // The first report is drawn automatically, so the map shows a trip without a
                    // tap.
                    tripSafetyReportViewModel.fetchAndDrawTripLeg(reports.get(0));
                }

                progressBar.setVisibility(View.GONE);

            }
        };
        tripSafetyReportViewModel.getTripReports().observe(getViewLifecycleOwner(), reportsObserver);

    }

    /**
     * Colours the quick-filter button from isAllSelected. For example, Last_30_Days gives true, so
     * the background is not selected and the text and icon use the foreground colour. Any other
     * option gives false, which selects the background and turns the text and icon white.
     */
    private void colorQuickFilter(
            Boolean isAllSelected,
            FrameLayout quickFilterBackground,
            ImageView quickFilterIcon,
            TextView quickFilterValue,
            TextView quickFilterTitle
    ) {
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int foreGroundColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        // The selected state is the inverse of isAllSelected, so a state-list background can show
        // the highlighted look for non-default ranges.
        quickFilterBackground.setSelected(!isAllSelected);

        if (isAllSelected) {
            quickFilterValue.setTextColor(foreGroundColor);
            quickFilterTitle.setTextColor(foreGroundColor);
            quickFilterIcon.setColorFilter(foreGroundColor);
        } else {
            quickFilterValue.setTextColor(white);
            quickFilterTitle.setTextColor(white);
            quickFilterIcon.setColorFilter(white);
        }
    }

    @Override
    public void onTripLegSelected(Safety selectedReport) {
        // The map reference is refreshed from the activity before each draw, as in the other
        // drawing paths.
        tripSafetyReportViewModel.map = ((MapTabActivity) requireActivity()).map;
        tripSafetyReportViewModel.fetchAndDrawTripLeg(selectedReport);
    }
}
