/*
 * Shows a driver's stop report in a drawer beside the map: it fetches stop legs for the date range
 * of the current global filter preset, lists them, and draws the first stop, or the one the user
 * taps, on the activity's map. onCreate gets the view models, onCreateView binds the views, and
 * onViewCreated reads the navigation arguments before it registers observers, so driverId is set
 * before any fetch. The view model's map reference is reset from the activity before each draw.
 * Both the on-screen back button and system back reset the map state to TRACKERS before navigating
 * up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.reports;

import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.reports.trip_report.stops.StopLeg;
import jalsania.activities.logged_in_tabs.reports.trip_report.stops.TripStopReportAdapter;
import jalsania.activities.logged_in_tabs.reports.trip_report.stops.TripStopReportViewModel;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.util.MapUtil;
import jalsania.webservice._old_services.util.TimeUtil;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

/**
 * Passes itself to each TripStopReportAdapter it creates, so that selecting a row in the list
 * comes back through onTripLegSelected.
 */
public class StopTripReportDrawerFragment extends Fragment implements TripStopReportAdapter.StopSelectedTripLegListener {
    private TripStopReportViewModel tripStopReportViewModel;
    private MapStateViewModel mapStateViewModel;
    private GlobalFilterViewModel globalFilterViewModel;
    private NavController navController;

    /**
     * Read from the navigation arguments in onViewCreated; driverId goes into every
     * fetchTripReport call and trackerName is shown in the header.
     */
    private long driverId;
    private String trackerName;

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

    public static StopTripReportDrawerFragment newInstance() {
        return new StopTripReportDrawerFragment();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        // Map padding is updated first, then the selected trip is redrawn 500 ms later on the main
        // thread's queue, after the map reference is given to the view model again.
        super.onConfigurationChanged(newConfig);
        /*
           Update the map padding, then redraw the currently selected trip
           after a short delay
        */
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity) getActivity()).map, true);
        Handler h = new Handler();
        tripStopReportViewModel.map = ((MapTabActivity) requireActivity()).map;
        h.postDelayed(() -> {
            tripStopReportViewModel.redrawCurrentlySelectedTrip();
        }, 500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report view model is scoped to this fragment, so each instance keeps its own list;
        // the map-state and filter view models are scoped to the activity and shared with its
        // other screens.
        tripStopReportViewModel = ViewModelProviders.of(this).get(TripStopReportViewModel.class);
        mapStateViewModel = ViewModelProviders.of(getActivity()).get(MapStateViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
    }

    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound here, inside onCreateView, so they already exist when onViewCreated sets
        // the observers that use them.
        View rootView = inflater.inflate(R.layout.fragment_stop_trip_report_drawer, container, false);
        setBindings(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        driverId = StopTripReportDrawerFragmentArgs.fromBundle(getArguments()).getDriverId();
        trackerName = StopTripReportDrawerFragmentArgs.fromBundle(getArguments()).getTrackerName();
        setObservers();
    }

    private void setBindings(View rootView) {
        navController = NavHostFragment.findNavController(this);
        backButton = rootView.findViewById(R.id.back_button);
        trackerNameTextView = rootView.findViewById(R.id.tracker_name);
        progressBar = rootView.findViewById(R.id.loading_indicator);
        emptyListTextView = rootView.findViewById(R.id.empty_view_textview);
        dateRangeFilterBackgroundView = rootView.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = rootView.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = rootView.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = rootView.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = rootView.findViewById(R.id.date_range_quick_filter_title);
        tripRecyclerView = rootView.findViewById(R.id.trip_report_listview);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // If the divider drawable can't be loaded, the decoration keeps its default divider.
        Drawable divider = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        if(divider != null) {
            itemDecoration.setDrawable(divider);
        }
        tripRecyclerView.addItemDecoration(itemDecoration);
        tripRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Snaps scrolling so that one stop row settles in place instead of stopping between rows.
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(tripRecyclerView);
        tripStopReportViewModel.map = ((MapTabActivity) getActivity()).map;
    }

    private void setObservers() {
        backButton.setOnClickListener(v -> {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and is not added twice if the view is rebuilt.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        trackerNameTextView.setText(trackerName);

        dateRangeFilterButton.setOnClickListener(v -> {
            // The date picker is added over the activity's content view and put on the back stack,
            // so pressing back removes it.
            Fragment dialog = DateListViewFragment.newInstance();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, dialog).addToBackStack(null).commit();
        });

        Observer<GlobalFilterPreset> filterObserver =
                globalFilterPreset -> {
                    // Defaults cover the last 30 days up to the end of today; they are used only
                    // when no preset is selected, and then the quick filter label and colours are
                    // left as they are.
                    Long startDate = TimeUtil.getStartDate(30).getTime();
                    Long endDate = TimeUtil.getTodayEndDate().getTime();

                    if(globalFilterPreset != null) {
                        startDate = globalFilterPreset.dateFilter.getStartDateMillis();
                        endDate = globalFilterPreset.dateFilter.getEndDateMillis();
                        // Last_30_Days counts as the unhighlighted default; any other option gives
                        // the quick filter its highlighted look through colorQuickFilter.
                        boolean isLast30Days = globalFilterPreset.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
                        dateRangeFilterSelectedValueTextView.setText(globalFilterPreset.dateFilter.getQuickFilterTitle());
                        colorQuickFilter(isLast30Days, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);
                    }

                    // Each preset that is emitted, including the first one delivered when
                    // observation starts, starts a new fetch for this driver.
                    tripStopReportViewModel.fetchTripReport(getContext(), driverId, startDate, endDate);
                };
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), filterObserver);

        Observer<List<StopLeg>> tripReportsObserver =
                tripReports -> {
                    // A null list is ignored, so the progress bar stays as it was.
                    if(tripReports != null) {
                        // An empty result removes the adapter, clears every drawing from the map
                        // if it exists, and tells the user that the date range has no data.
                        if(tripReports.isEmpty()) {
                            progressBar.setVisibility(View.GONE);
                            tripRecyclerView.setAdapter(null);
                            if (((MapTabActivity) requireActivity()).map != null) {
                                ((MapTabActivity) requireActivity()).map.clear();
                            }
                            Toast.makeText(getContext(), "This tracker has no report data with the current date range", Toast.LENGTH_SHORT).show();
                        } else {
                            // A new adapter is created for each result list instead of updating
                            // the old one.
                            RecyclerView.Adapter tripListAdapter = new TripStopReportAdapter(tripReports, this);
                            tripRecyclerView.setAdapter(tripListAdapter);
                            progressBar.setVisibility(View.GONE);
                            tripStopReportViewModel.map = ((MapTabActivity) requireActivity()).map;
                            // The first leg is drawn straight away, so the map shows a stop before
                            // the user picks one.
                            tripStopReportViewModel.drawStopOnMap((StopLeg) tripReports.get(0));
                        }
                    }
                };

        tripStopReportViewModel.getTripReports().observe(getViewLifecycleOwner(), tripReportsObserver);
    }

    /**
     * The background's selected state is the reverse of the flag. For example, Last_30_Days gives
     * setSelected(false) with grey text and icon, and any other option gives setSelected(true)
     * with white text and icon.
     */
    private void colorQuickFilter(Boolean isLastButtonSelected, FrameLayout backgroundView, ImageView dateIcon, TextView dateTextView, TextView titleTextView) {
        int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        int greyColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);
        backgroundView.setSelected(!isLastButtonSelected);
        if(isLastButtonSelected) {
            dateTextView.setTextColor(greyColor);
            titleTextView.setTextColor(greyColor);
            dateIcon.setColorFilter(greyColor);
        } else {
            dateTextView.setTextColor(whiteColor);
            titleTextView.setTextColor(whiteColor);
            dateIcon.setColorFilter(whiteColor);
        }
    }

    /**
     * Called by the adapter when a row is chosen; the map reference is reset first because the
     * activity may have replaced its map since the last draw.
     */
    @Override
    public void onTripLegSelected(StopLeg tripLeg) {
        tripStopReportViewModel.map = ((MapTabActivity) requireActivity()).map;
        tripStopReportViewModel.drawStopOnMap(tripLeg);
    }
}
