/*
 * Shows a driver's usage-hours trip report: a Google map above a list of trip legs that snaps to
 * the center. The report is fetched again whenever the globally selected filter preset changes.
 * newInstance packs the tracker summary and report type into arguments, onCreateView finds the
 * views and starts the asynchronous map load, and onActivityCreated wires the list, the two
 * activity-scoped view models, the filter buttons and the LiveData observers. The preset observer
 * works out a date range and asks the report view model to fetch. The report observer installs a
 * new adapter and draws the first leg, and tapping a leg draws that leg. The MapView, the loading
 * indicator and, once ready, the GoogleMap are stored in the report view model, which does the
 * drawing.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.usage_hours;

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
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.routereplay.RouteReplayRoute;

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
import androidx.recyclerview.widget.SnapHelper;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class TripUsageHoursReportFragment extends Fragment implements OnMapReadyCallback,
                                                                      GlobalFilterFragment.OnListFragmentInteractionListener,
                                                                      PresetListViewFragment.OnPresetItemSelectedListener,
                                                                      TrackerStatusFragment.OnTrackerStatusSelectedListener,
                                                                      TrackerTypeFragment.OnTrackerTypeSelectedListener,
                                                                      AlertTypeListViewFragment.OnAlertTypeSelectedListener,
                                                                      TripUsageHoursReportAdapter.UsageHoursSelectedTripLegListener
{

    // UI Elements
    private ConstraintLayout rootView;
    private ConstraintLayout backButton;
    private TextView navigationTitleTextView;
    private ProgressBar mapLoadingIndicator;

    // Quick Filter UI Elements
    private FrameLayout dateRangeFilterBackgroundView;
    private FrameLayout dateRangeFilterButton;
    private ImageView dateRangeIconImageView;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;

    // Global Date Filter Elements
    private FloatingActionButton globalFilterButton;

    private RecyclerView tripReportListview;
    private GoogleMap map;
    private MapView mapView;
    private AggregatedAssetTrackerDriverSummary trackerSummary;
    private Report.ReportType reportType;

    private GlobalFilterViewModel globalFilterViewModel;
    private TripUsageHoursReportViewModel tripReportViewModel;

    /**
     * Both values go in as Serializable under the keys "tracker" and "reportType", which
     * onActivityCreated reads back. The keys must stay identical in both places.
     */
    public static TripUsageHoursReportFragment newInstance(AggregatedAssetTrackerDriverSummary trackerSummary,
                                                           Report.ReportType reportType) {
        Bundle args = new Bundle();
        args.putSerializable("tracker", trackerSummary);
        args.putSerializable("reportType", reportType);

        TripUsageHoursReportFragment fragment = new TripUsageHoursReportFragment();
        fragment.setArguments(args);

        return fragment;
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The map, the quick filter and the trip list all come from the shared trip report layout.
        View view = inflater.inflate(R.layout.trip_report_fragment, container, false);

        this.rootView = (ConstraintLayout) view;

        // Initilaize the Map View
        this.mapView = (MapView) view.findViewById(R.id.googleMapView);
        // MapView needs its owner's lifecycle forwarded to it, starting with onCreate before
        // getMapAsync. getMapAsync later calls onMapReady on this fragment.
        this.mapView.onCreate(savedInstanceState);
        this.mapView.getMapAsync(this);

        // Initialize UI Elements
        this.backButton = view.findViewById(R.id.back_button);
        this.navigationTitleTextView = view.findViewById(R.id.toolbar_title);
        this.mapLoadingIndicator = view.findViewById(R.id.loading_map_indicator);

        // Quick Filter Elements
        this.dateRangeFilterBackgroundView = view.findViewById(R.id.date_range_quick_filter_background_view);
        this.dateRangeFilterButton = view.findViewById(R.id.date_range_quick_filter_button);
        this.dateRangeIconImageView = view.findViewById(R.id.date_range_quick_filter_icon);
        this.dateRangeFilterSelectedValueTextView = view.findViewById(R.id.date_quick_filter_selected_date);
        this.dateRangeFilterTitleTextView = view.findViewById(R.id.date_range_quick_filter_title);

        // Global Date Filter Elements
        this.globalFilterButton = view.findViewById(R.id.global_filter_button);

        // Trip Report
        this.tripReportListview = view.findViewById(R.id.trip_report_listview);

        return view;
    }



    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must have been set through newInstance; without them getArguments() returns
        // null and this line throws.
        this.trackerSummary = (AggregatedAssetTrackerDriverSummary)getArguments().getSerializable("tracker");
        this.reportType = (Report.ReportType)getArguments().getSerializable("reportType");

        // Setup Title
        this.navigationTitleTextView.setText(trackerSummary.getDriverName());

        // Setup Divider in ListView
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        Drawable dividerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.divider);
        // The custom divider drawable is used only when it resolves; otherwise the decoration
        // keeps its default divider.
        if(dividerDrawable != null){
            dividerItemDecoration.setDrawable(dividerDrawable);
        }
        this.tripReportListview.addItemDecoration(dividerItemDecoration);
        this.tripReportListview.setLayoutManager(new LinearLayoutManager(getContext()));

        // This is to center the items in the Listveiw
        SnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(tripReportListview);

        // Both view models are scoped to the activity, so they outlive this fragment's view. Any
        // other fragment of the same activity that asks for them gets the same instances.
        this.globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
        this.tripReportViewModel = ViewModelProviders.of(getActivity()).get(TripUsageHoursReportViewModel.class);

        // The view model needs these views before the observers below are attached, because the
        // preset observer starts a fetch as soon as LiveData delivers a value.
        this.tripReportViewModel.mapView = mapView;
        this.tripReportViewModel.mapLoadingIndicator = mapLoadingIndicator;

        // Setup Button Listeners
        this.dateRangeFilterButton.setOnClickListener((view) -> {
            DateListViewFragment dateSelectionFragment = DateListViewFragment.newInstance();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, dateSelectionFragment)
                    .addToBackStack(null)
                    .commit();
        });

        // Global Filter Listener
        this.globalFilterButton.setOnClickListener((view) -> {
            // Passing this fragment makes the global filter call onListFragmentInteraction when a
            // filter row is tapped.
            GlobalFilterFragment globalFilterFragment = GlobalFilterFragment.newInstance(this);

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, globalFilterFragment)
                    .addToBackStack(null)
                    .commit();
        });

        /// Obsevers
        Observer<GlobalFilterPreset> currentlySelctedFilterPresetObserver = (filter) -> {
            // This fallback range, from TimeUtil.getStartDate(30) to the end of today, is used
            // only when no preset is selected.
            Long startDateInMillis = TimeUtil.getStartDate(30).getTime();
            Long endDateInMillis = TimeUtil.getTodayEndDate().getTime();

            if (filter != null) {
                startDateInMillis = filter.dateFilter.getStartDateMillis();
                endDateInMillis = filter.dateFilter.getEndDateMillis();

                // Despite its name, the flag is true only for the Last_30_Days option, which this
                // screen treats as the default state. With it, the quick filter and the global
                // filter button are drawn unselected, and every other option highlights both.
                Boolean isTodaySelected = false;
                if (filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days) {
                    isTodaySelected = true;
                }

                // Setup Date Quick Filter
                this.dateRangeFilterSelectedValueTextView.setText(filter.dateFilter.getQuickFilterTitle());
                // Passing true paints the quick filter in its idle colors; passing false selects
                // its background and paints it white.
                this.colorQuickFilter(isTodaySelected, this.dateRangeFilterBackgroundView, this.dateRangeIconImageView, this.dateRangeFilterSelectedValueTextView, this.dateRangeFilterTitleTextView);

                // Color Global FIlter Button
                if (isTodaySelected) {
                    this.globalFilterButton.setSelected(false);
                } else {
                    this.globalFilterButton.setSelected(true);
                }

            } else {
                // With no preset, only the global filter button is reset; the quick filter text
                // and colors keep whatever was set before.
                this.globalFilterButton.setSelected(false);
            }

            // A fetch runs on every preset emission, including null, and uses either the preset's
            // dates or the fallback range. The driver id is widened to long for the call.
            tripReportViewModel.fetchTripReport(getContext(), (long) this.trackerSummary.getDriverId(), startDateInMillis, endDateInMillis);
        };
        // Observing with the view's lifecycle owner removes the observer when the view is
        // destroyed, so a recreated view does not stack duplicate observers.
        this.globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), currentlySelctedFilterPresetObserver);

        Observer<UsageHoursAdvancedReport> tripReportObserver = (advancedUsageReport) -> {
            // Every non-empty report gets a fresh adapter and the map shows the first leg at once.
            // A null or empty report detaches the adapter, which leaves the list blank.
            if (advancedUsageReport != null && !advancedUsageReport.usageReportLegs.isEmpty()) {
                TripUsageHoursReportAdapter usageHoursReportListviewAdapter = new TripUsageHoursReportAdapter(getContext(), advancedUsageReport, this);
                this.tripReportListview.setAdapter(usageHoursReportListviewAdapter);

                tripReportViewModel.drawUsageEventOnMap(advancedUsageReport.usageReportLegs.get(0));
            } else {
                this.tripReportListview.setAdapter(null);
            }
        };
        tripReportViewModel.getTripReports().observe(getViewLifecycleOwner(), tripReportObserver);

        Observer<RouteReplayRoute> selectedTripObserver = (selectedRoute) -> {

        };
        tripReportViewModel.getSelectedTrip().observe(getViewLifecycleOwner(), selectedTripObserver);

        // Back pops the activity's back stack, removing whatever transaction was added last.
        this.backButton.setOnClickListener((view) -> {
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }




    /**
     * isAllSelected true means the default state: the background is unselected and the text and
     * icon use the quick-filter foreground color. False selects the background and turns the text
     * and icon white.
     */
    private void colorQuickFilter(Boolean isAllSelected, FrameLayout buttonBackgroundView, ImageView filterIcon, TextView selectedValueTextView, TextView filterTitleView) {
        int whiteColor = ContextCompat.getColor(getContext(), R.color.white);
        int foregroundColor = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);

        buttonBackgroundView.setSelected(!isAllSelected);

        if (isAllSelected) {
            selectedValueTextView.setTextColor(foregroundColor);
            filterTitleView.setTextColor(foregroundColor);
            filterIcon.setColorFilter(foregroundColor);
        } else {
            selectedValueTextView.setTextColor(whiteColor);
            filterTitleView.setTextColor(whiteColor);
            filterIcon.setColorFilter(whiteColor);
        }
    }



    /**
     * Does nothing until onMapReady has stored the map.
     */
    private void styleMap() {
        if (this.map == null) {
            return;
        }

        // Toggle between dark map mode and normal map mode
        int nightModeFlags = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
            this.map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_dark_map)));
        } else {
            this.map.setMapStyle(null);
        }
    }



    /**
     * Padding moves the map's visible center and controls away from views that overlap it; it does
     * nothing before the map is ready.
     */
    private void setMapViewPadding() {
        if (this.map == null) {
            return;
        }

        // dp values become pixels through the display density, and the int casts below truncate
        // any fraction. At a density of 2.0, 400dp becomes 800px and 60dp becomes 120px.
        float sidePaddingInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, getResources().getDisplayMetrics());
        float topPaddingInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics());

        // Pad the top side by 60dp
        // If the device is not in portrait mode, also pad the left side by 400dp
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            this.map.setPadding(0, (int) topPaddingInPx, 0, 0);
        } else {
            this.map.setPadding((int) sidePaddingInPx, (int) topPaddingInPx, 0, 0);
        }
    }



    /**
     * The map is kept both here and in the view model so the view model can draw legs. Rotation
     * and the compass are turned off, and style and padding are applied once, now that the map
     * exists.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        this.map.getUiSettings().setRotateGesturesEnabled(false);
        this.map.getUiSettings().setCompassEnabled(false);
        this.tripReportViewModel.map = this.map;

        // Dark/Light Mode
        this.styleMap();

        this.setMapViewPadding();
    }


    @Override
    public void onResume() {
        // Each lifecycle callback below forwards to the MapView, as the Maps SDK requires for a
        // MapView that is not inside a MapFragment.
        this.mapView.onResume();
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
        this.mapView.onPause();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mapView.onDestroy();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
        this.mapView.onLowMemory();
    }



    /**
     * Global Filter List Item Selection
     */
    @Override
    public void onListFragmentInteraction(GlobalFilterRow filter) {
        // Every case adds its fragment over the content area with a back-stack entry. Only the
        // pickers built with this fragment call back into the listener methods below.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (filter.globalFilter.getFilterType()) {
            case PRESETS:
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
            default:
                break;
        }
    }

    /**
    * Filter View Methods
    * */
    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset globalFilterPreset) {
        // Each filter callback only updates the shared GlobalFilterViewModel. A new report is
        // fetched only when that view model publishes a preset to the observer set up in
        // onActivityCreated.
        this.globalFilterViewModel.selectNewPreset(globalFilterPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> strings) {
        this.globalFilterViewModel.updateTrackerStatusSelectedOptions(strings);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> strings) {
        this.globalFilterViewModel.updateDeviceTypeSelectedOptions(strings);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> updatedSelectedAlertTypes) {
        this.globalFilterViewModel.updateAlertsSelectedOptions(updatedSelectedAlertTypes);
    }

    @Override
    public void onTripLegSelected(UsageReportTripLeg report) {
        // Draw on google map
        if (this.map != null) {
            this.tripReportViewModel.drawUsageEventOnMap(report);
        }
    }
}
