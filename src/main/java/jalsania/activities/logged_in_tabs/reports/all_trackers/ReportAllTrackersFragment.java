/*
 * Shows a single report type (Miles, Stops, Idling, Safety or Usage Hours) as a list with one row
 * per tracker or asset, topped by quick filters for group, date range, tracker and sort order.
 * newInstance packs the initial ExpandedInfo and ReportType into arguments. onCreateView reads
 * them, creates both ViewModels and the adapter, styles the header for the type and binds the
 * quick filter views. onActivityCreated then wires the click listeners and observes the reports
 * list and the selected preset; it runs later in the Fragment lifecycle and depends on the fields
 * set earlier. A preset change recolors the quick filters and calls fetchReports; a reports change
 * pushes the matching report into the adapter; a row tap opens a per-tracker trip report.
 */
package jalsania.activities.logged_in_tabs.reports.all_trackers;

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
import jalsania.activities.logged_in_tabs.reports.ReportTrackerAdapter;
import jalsania.activities.logged_in_tabs.reports.ReportsViewModel;
import jalsania.activities.logged_in_tabs.reports.model.ExpandedInfo;
import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.activities.logged_in_tabs.reports.trip_report.idling.TripIdlingReportFragment;
import jalsania.activities.logged_in_tabs.reports.trip_report.miles.TripMilesReportFragment;
import jalsania.activities.logged_in_tabs.reports.trip_report.safety.TripSafetyReportFragment;
import jalsania.activities.logged_in_tabs.reports.trip_report.stops.TripStopReportFragment;
import jalsania.activities.logged_in_tabs.reports.trip_report.usage_hours.TripUsageHoursReportFragment;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.util.TimeUtil;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the listener for the global filter list, for the preset, tracker status, tracker type
 * and alert type pickers, and for row taps from both adapter listener interfaces, so every pick
 * from those screens comes back here and is forwarded to GlobalFilterViewModel.
 */
public class ReportAllTrackersFragment extends Fragment implements ReportTrackerAdapter.ReportItemSelectedListener, GlobalFilterFragment.OnListFragmentInteractionListener,
        PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener,
        TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener,
        ReportAllTrackerAdapter.ReportItemSelectedListener
{
    /**
     * Scoped to this fragment through ViewModelProviders.of(this), so the selected preset outlives
     * view recreation but is not shared with other fragments; the picker callbacks below write
     * into it and the preset observer reads from it.
     */
    private GlobalFilterViewModel globalFilterViewModel;
    /**
     * Built in onCreateView from the argument ExpandedInfo and refreshed by the reports observer
     * whenever a report of this fragment's type arrives.
     */
    private ReportAllTrackerAdapter reportsAdapter;
    private FloatingActionButton globalFilterButton;
    /**
     * Set to the activity's support manager rather than the child manager, so filter screens added
     * to android.R.id.content cover the whole activity content and join the activity back stack.
     */
    private FragmentManager fragmentManager;
    private ExpandedInfo expandedInfo;
    /**
     * Created in onActivityCreated before the preset observer is registered, so the observer
     * always finds it set.
     */
    private JalsaniaGAEventLogger logger;

    /**
     * Decides the header text and color, which entries of the reports list reach the adapter, and
     * the type passed to the logger.
     */
    private Report.ReportType reportType;
    private RecyclerView allReportsListView;

    /**
     * Each quick filter has a title, a selected value, a background, a button and an icon;
     * colorQuickFilter receives one such group at a time.
     */
    private TextView groupFilterTitleTextView, groupFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView, dateRangeFilterSelectedValueTextView;
    private TextView trackerFilterTitleTextView, trackerFilterSelectedValueTextView;
    private TextView sortFilterTitleTextView, sortFilterSelectedValueTextView;

    private FrameLayout groupFilterBackgroundView, dateRangeFilterBackgroundView, trackerFilterBackgroundView, sortFilterBackgroundView;
    private FrameLayout groupFilterButton, dateRangeFilterButton, trackerFilterButton, sortFilterButton;

    private ImageView groupFilterIconImageView, dateRangeIconImageView, trackerFilterIconImageView, sortFilterIconImageView;

    /**
     * The keys "expandedInfo" and "reportType" must match the ones read in onCreateView. Creating
     * the fragment any other way leaves getArguments() null, and onCreateView would throw.
     */
    public static ReportAllTrackersFragment newInstance(ExpandedInfo expandedInfo, Report.ReportType reportType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("expandedInfo", expandedInfo);
        bundle.putSerializable("reportType", reportType);
        ReportAllTrackersFragment fragment = new ReportAllTrackersFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Also scoped to this fragment; it holds the reports list and the dispatcher sort state that
     * the observers below watch.
     */
    private ReportsViewModel reportsViewModel;
    private ConstraintLayout rootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments are read on every onCreateView, so a recreated view gets the same type and
        // initial data.
        expandedInfo = (ExpandedInfo)getArguments().getSerializable("expandedInfo");
        reportType = (Report.ReportType) getArguments().getSerializable("reportType");

        reportsViewModel = ViewModelProviders.of(this).get(ReportsViewModel.class);

        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);

        View view = inflater.inflate(R.layout.report_all_trackers_layout, container, false);
        rootView = (ConstraintLayout)view;
        fragmentManager = requireActivity().getSupportFragmentManager();
        // The fragment is passed as the adapter's selection listener, so row taps reach
        // onReportTrackerSelected or onReportAssetSelected.
        reportsAdapter = new ReportAllTrackerAdapter(getActivity().getApplication(), getContext(), this, expandedInfo, reportType);
        TextView toolbarTitleTextView = rootView.findViewById(R.id.toolbar_title);
        ConstraintLayout subHeaderLayout = rootView.findViewById(R.id.sub_header);
        TextView subHeaderTitleTextView = rootView.findViewById(R.id.sub_header_title);
        // There is no default branch; any type outside these five keeps the layout's own toolbar
        // text and header color.
        switch (reportType) {
            case Miles:
                toolbarTitleTextView.setText("Miles Report");
                subHeaderTitleTextView.setText("Miles");
                // Resources.getColor(id, theme) needs API level 23; a null theme means no theme
                // attributes are resolved for the color.
                subHeaderLayout.setBackgroundColor(getContext().getResources().getColor(R.color.miles_report, null));
                break;
            case Stops:
                toolbarTitleTextView.setText("Stops Report");
                subHeaderTitleTextView.setText("Stops");
                subHeaderLayout.setBackgroundColor(getContext().getResources().getColor(R.color.stop_report_red_primary, null));
                break;
            case Idling:
                toolbarTitleTextView.setText("Idling Report");
                subHeaderTitleTextView.setText("Idling");
                subHeaderLayout.setBackgroundColor(getContext().getResources().getColor(R.color.idling_report_blue_primary, null));
                break;
            case Safety:
                toolbarTitleTextView.setText("Safety Report");
                subHeaderTitleTextView.setText("Safety");
                subHeaderLayout.setBackgroundColor(getContext().getResources().getColor(R.color.safety_report_green_primary, null));
                break;
            case Usage_Hours:
                toolbarTitleTextView.setText("Usage Hours Report");
                subHeaderTitleTextView.setText("Usage Hours");
                subHeaderLayout.setBackgroundColor(getContext().getResources().getColor(R.color.usage_hours_report_purple_primary, null));
                break;
        }
        // Pops the most recent entry of the activity's back stack instead of removing this
        // fragment by reference.
        rootView
                .findViewById(R.id.back_button)
                .setOnClickListener((backButton) -> getActivity().getSupportFragmentManager().popBackStack());
        allReportsListView = view.findViewById(R.id.all_reports_recycler);
        allReportsListView.setAdapter(reportsAdapter);
        allReportsListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Vertical dividers match the vertical LinearLayoutManager set just above.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        allReportsListView.addItemDecoration(itemDecoration);

        globalFilterButton = (FloatingActionButton)view.findViewById(R.id.global_filter_button);
        groupFilterTitleTextView = view.findViewById(R.id.group_quick_filter_title);
        groupFilterBackgroundView  = view.findViewById(R.id.group_quick_filter_background_view);
        groupFilterSelectedValueTextView = view.findViewById(R.id.group_quick_filter_selected_number);
        groupFilterIconImageView = view.findViewById(R.id.group_quick_filter_icon);
        groupFilterButton = view.findViewById(R.id.group_quick_filter_button);

        dateRangeIconImageView = view.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = view.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = view.findViewById(R.id.date_range_quick_filter_title);
        dateRangeFilterBackgroundView = view.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = view.findViewById(R.id.date_range_quick_filter_button);

        trackerFilterIconImageView = view.findViewById(R.id.tracker_quick_filter_icon);
        trackerFilterSelectedValueTextView = view.findViewById(R.id.tracker_quick_filter_selected_value);
        trackerFilterTitleTextView = view.findViewById(R.id.tracker_quick_filter_title);
        trackerFilterBackgroundView = view.findViewById(R.id.tracker_quick_filter_background_view);
        trackerFilterButton = view.findViewById(R.id.tracker_quick_filter_button);

        sortFilterIconImageView = view.findViewById(R.id.sort_filter_icon);
        sortFilterSelectedValueTextView = view.findViewById(R.id.sort_filter_selected_value);
        sortFilterTitleTextView = view.findViewById(R.id.sort_filter_title);
        sortFilterBackgroundView = view.findViewById(R.id.sort_filter_background_view);
        sortFilterButton = view.findViewById(R.id.sort_filter_button);
        // The sort quick filter is shown only for accounts with dispatch enabled; GONE also
        // removes its space from the layout, and its click listener, though still set later,
        // cannot be reached while it is hidden.
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getActivity().getApplication());
        if (userCredentialRepo.isDispatchEnabled()) {
            sortFilterBackgroundView.setVisibility(View.VISIBLE);
        } else {
            sortFilterBackgroundView.setVisibility(View.GONE);
        }

        // This is the same view as sortFilterSelectedValueTextView, looked up again for capture in
        // the lambda.
        TextView sortTypeSelectedNumberTextView = view.findViewById(R.id.sort_filter_selected_value);
        // VEHICLE_NAME sorts by vehicle name and labels the filter "Vehicle"; every other state,
        // including null, sorts by driver name and shows "Driver". Tapping sort flips the state,
        // for example from VEHICLE_NAME to the other state, and this observer then re-sorts.
        Observer<ReportsViewModel.DispatcherSortState> sortTypeSelectedObserver = (currentSortState) -> {
            if (currentSortState == ReportsViewModel.DispatcherSortState.VEHICLE_NAME) {
                reportsViewModel.sortByVehicleName();
                sortTypeSelectedNumberTextView.setText("Vehicle");
            } else {
                reportsViewModel.sortByAppDriverName();
                sortTypeSelectedNumberTextView.setText("Driver");
            }
        };
        // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and re-added when a new view is created.
        reportsViewModel.getCurrentSortState().observe(getViewLifecycleOwner(), sortTypeSelectedObserver);

        return view;
    }

    /**
     * true means the filter is at its default value: the background is not selected and the text
     * and icon are purple. false selects the background and switches the foreground to white. For
     * example, a group title of "All" passes true and stays purple. The Boolean is unboxed, so
     * callers must not pass null.
     */
    private void colorQuickFilter(Boolean isDefaultSelectedState, FrameLayout quickFilterBackgroundView, ImageView quickFilterIconImageView, TextView quickFilterSelectedNumberTextView, TextView quickFilterTitleTextView) {
        int white = ContextCompat.getColor(getActivity(), R.color.white);
        int purple = ContextCompat.getColor(getActivity(), R.color.quick_filter_foreground_color);
        quickFilterBackgroundView.setSelected(!isDefaultSelectedState);
        if (isDefaultSelectedState) {
            quickFilterSelectedNumberTextView.setTextColor(purple);
            quickFilterTitleTextView.setTextColor(purple);
            quickFilterIconImageView.setColorFilter(purple);
        } else {
            quickFilterSelectedNumberTextView.setTextColor(white);
            quickFilterTitleTextView.setTextColor(white);
            quickFilterIconImageView.setColorFilter(white);
        }
    }

    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch(item.globalFilter.getFilterType()) {
            case PRESETS:
                transaction
                        .add(android.R.id.content, PresetListViewFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case DATE_RANGE:
                transaction
                        .add(android.R.id.content, DateListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKERS:
                transaction
                        .add(android.R.id.content, TrackerFilterListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case GROUPS:
                transaction
                        .add(android.R.id.content, GroupFilterListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_TYPES:
                transaction
                        .add(android.R.id.content, TrackerTypeFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_STATUS:
                transaction
                        .add(android.R.id.content, TrackerStatusFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case ALERT_TYPE:
                transaction
                        .add(android.R.id.content, AlertTypeListViewFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        logger = new JalsaniaGAEventLogger(getActivity().getApplication());
        // A null list is ignored. update is called once for each report whose type matches, in
        // list order, and reports of any other type are skipped.
        Observer<List<Report>> reportsObserver = (reports) -> {
            if (reports != null) {
                for (Report report : reports) {
                    if (report.type == reportType) {
                        reportsAdapter.update(report.expandedInfo, reportType);
                    }
                }
            }
        };
        reportsViewModel.getReports().observe(getViewLifecycleOwner(), reportsObserver);

        // The global filter screen gets this fragment as its listener, so its row taps return to
        // onListFragmentInteraction.
        globalFilterButton.setOnClickListener((button) -> {
            GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });

        // The group, date and tracker quick buttons open the same pickers as the matching global
        // filter rows, without going through the global filter list first.
        groupFilterButton.setOnClickListener((groupButton) -> {
            GroupFilterListViewFragment fragment = GroupFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });
        dateRangeFilterButton.setOnClickListener((dateButton) -> {
            DateListViewFragment fragment = DateListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });
        trackerFilterButton.setOnClickListener((trackerButton) -> {
            TrackerFilterListViewFragment fragment = TrackerFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, fragment)
                    .addToBackStack(null)
                    .commit();
        });

        // Only flips the state; the sort observer set up in onCreateView does the sorting and
        // updates the label.
        sortFilterButton.setOnClickListener((sortButton) -> {
            reportsViewModel.flipSortState();
        });

        // Starts from defaults of the last 30 days (TimeUtil.getStartDate(30) through today's end)
        // and empty id lists. A null preset therefore fetches with these defaults and leaves the
        // quick filter colors and labels unchanged. driverGroups is never filled here, so it is
        // always sent empty.
        Observer<GlobalFilterPreset> presetFilterObserver = (globalFilterPreset) -> {
            List<Long> groupIds = new ArrayList<>();
            List<Long> selectedTrackerDriverIds = new ArrayList<>();
            List<Long> driverGroups = new ArrayList<>();

            Long startDate = TimeUtil.getStartDate(30).getTime();
            Long endDate = TimeUtil.getTodayEndDate().getTime();

            if (globalFilterPreset != null) {
                // Dates and ids come from the preset and replace the defaults above.
                startDate = globalFilterPreset.dateFilter.getStartDateMillis();
                endDate = globalFilterPreset.dateFilter.getEndDateMillis();
                selectedTrackerDriverIds = globalFilterPreset.trackerFilter.getSelectedTrackersDriverIds();
                groupIds = globalFilterPreset.groupFilter.selectedGroupIds;
                String selectedGroupValue = globalFilterPreset.groupFilter.getQuickFilterTitle();

                // A quick filter counts as default when its title is exactly "All"; equals is
                // called on the title, so getQuickFilterTitle must return a non-null value.
                Boolean isDefaultSelected = selectedGroupValue.equals("All");
                groupFilterSelectedValueTextView.setText(selectedGroupValue);

                // The date filter counts as default only for the Last_30_Days option, which
                // matches the fallback range used when there is no preset.
                Boolean is30DayFilter = false;
                if (globalFilterPreset.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days) {
                    is30DayFilter = true;
                }

                dateRangeFilterSelectedValueTextView.setText(globalFilterPreset.dateFilter.getQuickFilterTitle());
                // Logs the date option every time a non-null preset is observed, including the
                // first delivery when the observer is attached, not only after a user change.
                logger.logReportFilterChange(reportType, globalFilterPreset.dateFilter.selectedOption);

                String selectedTrackerValue = globalFilterPreset.trackerFilter.getQuickFilterTitle();
                Boolean isDefaultSelectedTrackerValue = selectedTrackerValue.equals("All");
                trackerFilterSelectedValueTextView.setText(selectedTrackerValue);

                colorQuickFilter(isDefaultSelected, groupFilterBackgroundView, groupFilterIconImageView, groupFilterSelectedValueTextView, groupFilterTitleTextView);
                colorQuickFilter(isDefaultSelectedTrackerValue, trackerFilterBackgroundView, trackerFilterIconImageView, trackerFilterSelectedValueTextView, trackerFilterTitleTextView);
                colorQuickFilter(is30DayFilter, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);

                // The global filter button is highlighted when any of the three quick filters
                // differs from its default. Tracker status, device type and alert type choices do
                // not affect the highlight here.
                if (isDefaultSelected && isDefaultSelectedTrackerValue && is30DayFilter) {
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }
            }

            // The Long values are unboxed for the comparison. If either date is 0 the fetch is
            // skipped and the list keeps its previous contents, while the quick filter labels have
            // still been updated.
            if (startDate != 0 && endDate != 0) {
                reportsViewModel.fetchReports(getContext(), startDate, endDate, groupIds, selectedTrackerDriverIds, driverGroups);
            }
        };
        // Observed with the view lifecycle owner, like the reports observer, so a new view does
        // not stack up duplicate observers.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), presetFilterObserver);
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset presetFilter) {
        this.globalFilterViewModel.selectNewPreset(presetFilter);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selectedTrackStatusFilterOptions) {
        this.globalFilterViewModel.updateTrackerStatusSelectedOptions(selectedTrackStatusFilterOptions);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selectedDeviceTypes) {
        this.globalFilterViewModel.updateDeviceTypeSelectedOptions(selectedDeviceTypes);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> newlySelectedAlertTypes) {
        this.globalFilterViewModel.updateAlertsSelectedOptions(newlySelectedAlertTypes);
    }

    @Override
    public void onReportTrackerSelected(AggregatedDriverActivitySummary trackerInfo, Report.ReportType allReportType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        // The display name is worked out once and shared by every case; each detail fragment also
        // gets the driver id and the report type.
        String driverName = trackerInfo.getNameForDisplay(getActivity().getApplication());
        switch (allReportType) {
            case Miles:
                transaction.add(R.id.all_reports_root_view, TripMilesReportFragment.newInstance(driverName, trackerInfo.getDriverId(), allReportType))
                        .addToBackStack(null)
                        .commit();
                break;
            case Stops:
                transaction.add(R.id.all_reports_root_view, TripStopReportFragment.newInstance(driverName, trackerInfo.getDriverId(), allReportType))
                        .addToBackStack(null)
                        .commit();
                break;
            case Idling:
                transaction.add(R.id.all_reports_root_view, TripIdlingReportFragment.newInstance(driverName, trackerInfo.getDriverId(), allReportType))
                        .addToBackStack(null)
                        .commit();
                break;
            case Safety:
                transaction.add(R.id.all_reports_root_view, TripSafetyReportFragment.newInstance(driverName, trackerInfo.getDriverId(), allReportType))
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onReportAssetSelected(AggregatedAssetTrackerDriverSummary assetInfo, Report.ReportType allReportType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.all_reports_root_view, TripUsageHoursReportFragment.newInstance(assetInfo, allReportType))
                .addToBackStack(null)
                .commit();
    }
}
