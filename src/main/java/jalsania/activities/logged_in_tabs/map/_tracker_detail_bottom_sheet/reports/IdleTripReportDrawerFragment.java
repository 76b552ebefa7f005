/*
 * Shows one driver's idling legs in a drawer over the map tab and draws the chosen leg on the
 * activity's map. onCreate obtains a fragment-scoped report view model plus activity-scoped
 * map-state and global-filter view models. onCreateView binds the views and hands the activity's
 * map to the report view model. onViewCreated reads driverId and trackerName from the navigation
 * arguments and then installs observers. Each selected filter preset triggers a fetch for its date
 * range, and each emitted list of legs rebuilds the list and draws its first leg.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.reports;

import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.reports.trip_report.idling.IdlingLeg;
import jalsania.activities.logged_in_tabs.reports.trip_report.idling.TripIdlingReportAdapter;
import jalsania.activities.logged_in_tabs.reports.trip_report.idling.TripIdlingReportViewModel;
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
 * Passed to each new adapter as its selection listener, so a tapped row comes back to
 * onTripLegSelected.
 */
public class IdleTripReportDrawerFragment extends Fragment implements TripIdlingReportAdapter.IdlingSelectedTripLegListener
{
    /**
     * Read from the navigation arguments in onViewCreated and passed to fetchTripReport by the
     * date filter observer.
     */
    private long driverId;
    private String trackerName;

    //Nav
    private NavController navController;
    private ImageButton backButton;
    /**
     * Activity-scoped, so the TRACKERS state set on back navigation outlives this fragment.
     */
    private MapStateViewModel mapStateViewModel;

    //Tracker Name
    private TextView trackerNameTextView;

    //Progress bar
    private ProgressBar progressBar;
    private TextView emptyListTextView;

    //Date Filter
    private FrameLayout dateRangeFilterBackgroundView;
    private FrameLayout dateRangeFilterButton;
    private ImageView dateRangeIconImageView;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;
    private GlobalFilterViewModel globalFilterViewModel;

    //Trip Report
    private RecyclerView tripRecyclerView;
    /**
     * Fragment-scoped; this class reassigns its map field from MapTabActivity before each draw or
     * redraw, and it publishes fetched legs through getTripReports.
     */
    private TripIdlingReportViewModel tripIdlingReportViewModel;

    public static IdleTripReportDrawerFragment newInstance()
    {
        return new IdleTripReportDrawerFragment();
    }

    /**
     * On a handled configuration change such as rotation, the map padding is recomputed, the view
     * model's map reference is refreshed and the selected leg is redrawn.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //When the configuration changed , we have to resize the map
        MapUtil.updateMapPadding(getActivity() , ((MapTabActivity)requireActivity()).map, true);

        tripIdlingReportViewModel.map = ((MapTabActivity) requireActivity()).map;

        //TODO: Take care of it in a more elegant matter.
        new Handler().postDelayed(() -> {
            // Posted through a no-argument Handler on the main looper to run 500 ms later rather
            // than inline, so it runs after this callback and the padding update have finished.
            tripIdlingReportViewModel.redrawCurrentlySelectedLeg();
        } , 500);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must exist before onCreateView, because setBindings writes the map into this view model.
        tripIdlingReportViewModel = ViewModelProviders.of(this).get(TripIdlingReportViewModel.class);
        mapStateViewModel = ViewModelProviders.of(getActivity()).get(MapStateViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate( R.layout.fragment_idle_trip_report_drawer, container, false);
        // Binding here means the views and the map reference are ready before onViewCreated
        // installs observers that use them.
        setBindings(rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before setObservers because the date filter observer sends driverId with its fetch
        // and the header shows trackerName.
        this.driverId = IdleTripReportDrawerFragmentArgs.fromBundle(getArguments()).getDriverId();
        this.trackerName = IdleTripReportDrawerFragmentArgs.fromBundle(getArguments()).getTrackerName();
        setObservers();
    }

    private void setBindings(View rootView)
    {
        //Nav
        navController = NavHostFragment.findNavController(this);
        backButton = rootView.findViewById(R.id.back_button);

        //Tracker name
        trackerNameTextView = rootView.findViewById(R.id.tracker_name);

        //Loading indicator
        progressBar = rootView.findViewById(R.id.loading_indicator);
        emptyListTextView = rootView.findViewById(R.id.empty_view_textview);

        //Date Filter
        dateRangeFilterBackgroundView = rootView.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = rootView.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = rootView.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = rootView.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = rootView.findViewById(R.id.date_range_quick_filter_title);

        //Trip
        tripRecyclerView = rootView.findViewById(R.id.trip_report_listview);

        //Set up recyclerview divider
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext() , DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext() , R.drawable.divider);
        if(dividerDrawable != null)
        {
            dividerItemDecoration.setDrawable(dividerDrawable);
        }

        tripRecyclerView.addItemDecoration(dividerItemDecoration);
        tripRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()) );
        // After a fling, the nearest row settles at the centre of the list.
        new LinearSnapHelper().attachToRecyclerView(tripRecyclerView);


        //Set map
        tripIdlingReportViewModel.map = ((MapTabActivity)getActivity()).map;

    }

    /**
     * Needs setBindings and the argument fields done first, since these handlers and observers use
     * those views and fields.
     */
    private void setObservers() {
        //Set back button
        backButton.setOnClickListener(v -> {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        // System back does the same as the on-screen button; bound to the view lifecycle owner,
        // the callback is removed when this view is destroyed.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        };
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(),
                callback);

        //Bind tracker name
        trackerNameTextView.setText(trackerName);

        // Opens the date list over the whole activity content area and adds it to the back stack
        // so back pops it.
        dateRangeFilterButton.setOnClickListener((dateButton) -> {
            DateListViewFragment fragment = DateListViewFragment.newInstance();
            final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });

        // Runs on every preset emission. A null preset keeps the fallback range from
        // TimeUtil.getStartDate(30) to TimeUtil.getTodayEndDate() and leaves the chip's label and
        // colours unchanged; otherwise the preset's start and end millis are used.
        Observer<GlobalFilterPreset> dateFilterObserver = (currentPreset -> {
            Long startDate = TimeUtil.getStartDate(30).getTime();
            Long endDate = TimeUtil.getTodayEndDate().getTime();

            if(currentPreset != null){
                startDate = currentPreset.dateFilter.getStartDateMillis();
                endDate = currentPreset.dateFilter.getEndDateMillis();

                //Check if the filter selected is 30 days
                boolean isAllFilterSelected = currentPreset.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
                dateRangeFilterSelectedValueTextView.setText(currentPreset.dateFilter.getQuickFilterTitle());

                colorQuickFilter(isAllFilterSelected ,
                        dateRangeFilterBackgroundView,
                        dateRangeIconImageView,
                        dateRangeFilterSelectedValueTextView,
                        dateRangeFilterTitleTextView);
            }

            // Every filter change refetches for this driver; results arrive through getTripReports
            // and the observer below, not as a return value.
            tripIdlingReportViewModel.fetchTripReport(getContext(),driverId ,startDate , endDate);

        });
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner() , dateFilterObserver);

        // A null list is ignored, leaving list and progress bar as they were. A non-empty list
        // gets a fresh adapter, hides the progress bar and draws its first leg; an empty list
        // shows a toast, removes the adapter, clears the map and hides the progress bar.
        Observer<List<IdlingLeg>> tripLegsObserver = (tripReports -> {
            if(tripReports != null) {
                if(!tripReports.isEmpty()) {
                    tripRecyclerView.setAdapter(new TripIdlingReportAdapter(tripReports , this));
                    progressBar.setVisibility(View.GONE);
                    tripIdlingReportViewModel.map = ((MapTabActivity) requireActivity()).map;

                    //when we fetched the trips , then we show the first one
                    tripIdlingReportViewModel.drawIdleEventOnMap(tripReports.get(0));
                }else{
                    Toast.makeText(getContext(), "This tracker has no report data with the current date range", Toast.LENGTH_SHORT).show();
                    tripRecyclerView.setAdapter(null);
                    // The activity's map can be null, so it is only cleared when present.
                    if (((MapTabActivity) requireActivity()).map != null) {
                        ((MapTabActivity) requireActivity()).map.clear();
                    }
                    progressBar.setVisibility(View.GONE);
                }
            }
        });
        tripIdlingReportViewModel.getTripReports().observe(getViewLifecycleOwner(), tripLegsObserver);

    }


    /**
     * For true (Last_30_Days) the background is not selected and value, title and icon take
     * quick_filter_foreground_color; for false the background is marked selected and all three
     * turn white.
     */
    private void colorQuickFilter(Boolean isAllFilterSelected,  FrameLayout dateRangeFilterBackgroundView , ImageView dateRangeIconImageView ,
                                  TextView dateRangeFilterSelectedValueTextView , TextView dateRangeFilterTitleTextView)
    {
        int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        int quickFilterForegroundColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        dateRangeFilterBackgroundView.setSelected(!isAllFilterSelected);
        if(isAllFilterSelected)
        {
            dateRangeFilterSelectedValueTextView.setTextColor(quickFilterForegroundColor);
            dateRangeFilterTitleTextView.setTextColor(quickFilterForegroundColor);
            dateRangeIconImageView.setColorFilter(quickFilterForegroundColor);
        }else{
            dateRangeFilterSelectedValueTextView.setTextColor(whiteColor);
            dateRangeFilterTitleTextView.setTextColor(whiteColor);
            dateRangeIconImageView.setColorFilter(whiteColor);
        }
    }

    @Override
    public void onTripLegSelected(IdlingLeg report) {
        tripIdlingReportViewModel.map = ((MapTabActivity) requireActivity()).map;
        tripIdlingReportViewModel.drawIdleEventOnMap(report);
    }
}
