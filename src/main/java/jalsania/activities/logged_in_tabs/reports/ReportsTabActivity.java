/*
 * Shows the reports tab: a list of report summaries fetched for whatever global filter preset is
 * currently selected. The preset observer reads the date range, group and tracker selections,
 * updates the quick filter labels and colors, shows the loading indicator and asks
 * ReportsViewModel to fetch. The reports observer then fills the adapter and hides the indicator.
 * Filter buttons stack list fragments over the whole screen, and their callbacks send the choices
 * back to GlobalFilterViewModel. Row taps, and intents from the tracker detail screen, add a trip
 * report fragment into report_content_view on the back stack.
 */
package jalsania.activities.logged_in_tabs.reports;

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
import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.reports.all_trackers.ReportAllTrackersFragment;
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
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The activity is the listener for the report adapter and for each filter fragment it opens, so
 * choices made in those fragments come back here and are passed to the view models.
 */
public class ReportsTabActivity extends TabActivity implements ReportTrackerAdapter.ReportItemSelectedListener, GlobalFilterFragment.OnListFragmentInteractionListener, PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener, TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener, SummaryExpandableReportAdapter.AllTrackerButtonSelectedListener {
    /**
     * Holds the report list and the dispatcher sort state. Its reports are fetched again each time
     * the selected preset changes.
     */
    private ReportsViewModel reportsViewModel;
    private FragmentManager fragmentManager;
    /**
     * Built with this activity as its listener arguments, so taps on rows and on the all-trackers
     * button come back to the selection callbacks at the end of this class.
     */
    private SummaryExpandableReportAdapter reportsAdapter;
    private ConstraintLayout rootView;
    private RecyclerView allReportsListView;
    /**
     * Source of the currently selected preset that drives every fetch, and the target of every
     * filter callback.
     */
    private GlobalFilterViewModel globalFilterViewModel;
    /**
     * Made visible just before each fetch and hidden by the reports observer, including when the
     * result is null.
     */
    private ProgressBar reportsLoadingIndicator;

    /**
     * Logs the selected date option on every preset emission, even when only another filter
     * changed.
     */
    private JalsaniaGAEventLogger logger;


    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_reports_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_reports;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        logger = new JalsaniaGAEventLogger(getApplication());

        // Both view models are scoped to this activity, so the same instances outlive
        // configuration changes such as rotation.
        reportsViewModel = ViewModelProviders.of(this).get(ReportsViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);

        rootView = findViewById(R.id.all_reports_root_view);

        fragmentManager = Objects.requireNonNull(this).getSupportFragmentManager();

        reportsAdapter = new SummaryExpandableReportAdapter(getApplication(), this, this, this);


        reportsLoadingIndicator = findViewById(R.id.reports_loading_indicator);


        allReportsListView = findViewById(R.id.all_reports_recycler);
        allReportsListView.setAdapter(reportsAdapter);
        allReportsListView.setLayoutManager(new LinearLayoutManager(this));

        FloatingActionButton globalFilterButton = findViewById(R.id.global_filter_button);
        // Adds the global filter list over the entire content area and puts it on the back stack,
        // so pressing back removes it. Passing this makes row picks arrive in
        // onListFragmentInteraction.
        globalFilterButton.setOnClickListener((view) -> {
            GlobalFilterFragment dialogFragment = GlobalFilterFragment.newInstance(this);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, dialogFragment)
                    .addToBackStack(null).commit();
        });

        //GROUP QUICK FILTER BUTTON
        FrameLayout groupFilterBackgroundView = findViewById(R.id.group_quick_filter_background_view);
        TextView groupFilterSelectedValue = findViewById(R.id.group_quick_filter_selected_number);
        ImageView groupFilterIconImageView = findViewById(R.id.group_quick_filter_icon);

        FrameLayout groupQuickFilterButton = findViewById(R.id.group_quick_filter_button);
        // Opens the group list directly. This is the same fragment the GROUPS row of the global
        // filter list opens.
        groupQuickFilterButton.setOnClickListener((view) -> {
            GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, groupFilterListViewFragment)
                    .addToBackStack(null).commit();
        });
        TextView groupFilterTitleTextView = findViewById(R.id.group_quick_filter_title);

        //DATE RANGE QUICK FILTER BUTTON
        FrameLayout dateRangeFilterBackgroundView = findViewById(R.id.date_range_quick_filter_background_view);

        FrameLayout dateRangeFilterButton = findViewById(R.id.date_range_quick_filter_button);
        // Opens the date list directly. This is the same fragment as the DATE_RANGE row of the
        // global filter list.
        dateRangeFilterButton.setOnClickListener((view) -> {
            DateListViewFragment dateListViewFragment = DateListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, dateListViewFragment)
                    .addToBackStack(null).commit();
        });

        ImageView dateRangeIconImageView = findViewById(R.id.date_range_quick_filter_icon);
        TextView dateRangeFilterSelectedValue = findViewById(R.id.date_quick_filter_selected_date);
        TextView dateRangeFilterTitleTextView = findViewById(R.id.date_range_quick_filter_title);

        //TRACKER QUICK FILTER BUTTON
        FrameLayout trackerFilterBackgroundView = findViewById(R.id.tracker_quick_filter_background_view);

        FrameLayout trackerFilterButton = findViewById(R.id.tracker_quick_filter_button);
        // Opens the tracker list directly. This is the same fragment as the TRACKERS row of the
        // global filter list.
        trackerFilterButton.setOnClickListener((view) -> {
            TrackerFilterListViewFragment trackerFilterListViewFragment = TrackerFilterListViewFragment.newInstance();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(android.R.id.content, trackerFilterListViewFragment)
                    .addToBackStack(null).commit();
        });

        ImageView trackerFilterIconImageView = findViewById(R.id.tracker_quick_filter_icon);
        TextView trackerFilterSelectedValue = findViewById(R.id.tracker_quick_filter_selected_value);
        TextView trackerFilterTitleTextView = findViewById(R.id.tracker_quick_filter_title);

        //SORT QUICK FILTER BUTTON
        FrameLayout sortFilterBackgroundView = findViewById(R.id.sort_filter_background_view);

        FrameLayout sortFilterButton = findViewById(R.id.sort_filter_button);
        // Only flips the state. Re-sorting and the label text happen in sortStateObserver once the
        // new state is emitted.
        sortFilterButton.setOnClickListener((view) -> {
            reportsViewModel.flipSortState();
        });

        ImageView sortFilterIconImageView = findViewById(R.id.sort_filter_icon);
        TextView sortFilterSelectedValueTextView = findViewById(R.id.sort_filter_selected_value);
        TextView sortFilterTitleTextView = findViewById(R.id.sort_filter_title);

        // The sort quick filter appears only for dispatch-enabled accounts. Its click listener is
        // attached either way, but a GONE view cannot be tapped.
        boolean isDispatchEnabled = UserCredentialRepo.getInstance(getApplication()).isDispatchEnabled();

        if (isDispatchEnabled) {
            sortFilterBackgroundView.setVisibility(View.VISIBLE);
        } else {
            sortFilterBackgroundView.setVisibility(View.GONE);
        }

        // Each preset emission refreshes the three quick filters, the global filter button state
        // and the report list. A null preset changes nothing and starts no fetch.
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(this, currentlySelectedPreset -> {

            // Never filled here, so fetchReports always receives an empty driver list from this
            // observer.
            ArrayList<Long> selectedDrivers = new ArrayList<>();

            if (currentlySelectedPreset != null) {

                Long selectedStartDate = currentlySelectedPreset.dateFilter.getStartDateMillis();
                Long selectedEndDate = currentlySelectedPreset.dateFilter.getEndDateMillis();

                // The tracker filter's driver ids are what get passed as the vehicle id argument
                // of fetchReports.
                List<Long> selectedVehicleIds = currentlySelectedPreset.trackerFilter.getSelectedTrackersDriverIds();

                List<Long> selectedGroupIds= currentlySelectedPreset.groupFilter.selectedGroupIds;


                // A quick filter title of exactly "All" counts as unfiltered. Any other title,
                // such as a count of selected groups, marks the group filter as active.
                String selectedGroupNum = currentlySelectedPreset.groupFilter.getQuickFilterTitle();

                boolean isGroupAll = false;
                if (selectedGroupNum.equals("All")) {
                    isGroupAll = true;
                }
                groupFilterSelectedValue.setText(selectedGroupNum);

                // Only the Last_30_Days option counts as the unfiltered date state. Every other
                // option colors the date button as active.
                boolean isLast30Days = false;
                if (currentlySelectedPreset.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days) {
                    isLast30Days = true;
                }
                dateRangeFilterSelectedValue.setText(currentlySelectedPreset.dateFilter.getQuickFilterTitle());
                logger.logReportFilterChange(null, currentlySelectedPreset.dateFilter.selectedOption);

                String selectedTrackerNum = currentlySelectedPreset.trackerFilter.getQuickFilterTitle();

                boolean isTrackerAll = false;
                if (selectedTrackerNum.equals("All")) {
                    isTrackerAll = true;
                }
                trackerFilterSelectedValue.setText(selectedTrackerNum);

                // A true flag keeps a button in its default look. For example, with groups "All"
                // but a custom date range, the group button stays plain and the date button turns
                // selected with white text.
                colorQuickFilter(isGroupAll, groupFilterBackgroundView, groupFilterIconImageView, groupFilterSelectedValue, groupFilterTitleTextView);
                colorQuickFilter(isTrackerAll, trackerFilterBackgroundView, trackerFilterIconImageView, trackerFilterSelectedValue, trackerFilterTitleTextView);
                colorQuickFilter(isLast30Days, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValue, dateRangeFilterTitleTextView);

                // The global filter button is selected whenever the group, tracker or date filter
                // differs from its default. Tracker type, status and alert choices do not affect
                // it.
                if (isGroupAll && isTrackerAll && isLast30Days) {
                    globalFilterButton.setSelected(false);
                } else {
                    globalFilterButton.setSelected(true);
                }

                // Shown before the request. The reports observer below is what hides it again.
                reportsLoadingIndicator.setVisibility(View.VISIBLE);
                reportsViewModel.fetchReports(this, selectedStartDate, selectedEndDate, selectedGroupIds, selectedVehicleIds, selectedDrivers);
            }
        });

        TextView emptyTextView = findViewById(R.id.empty_textview);
        // A null list leaves the adapter and empty label untouched but still hides the loading
        // indicator. An empty list shows the empty label.
        Observer<List> reportsObserver = reports -> {
            if (reports != null) {
                reportsAdapter.setReports(reports);
                if(reports.isEmpty()){
                    emptyTextView.setVisibility(View.VISIBLE);
                } else {
                    emptyTextView.setVisibility(View.GONE);
                }
            }
            reportsLoadingIndicator.setVisibility(View.GONE);
        };
        reportsViewModel.getReports().observe(this, reportsObserver);

        TextView sortSelectedValueTextView = findViewById(R.id.sort_filter_selected_value);
        // VEHICLE_NAME sorts by vehicle name and shows "Vehicle". Any other state, null included,
        // sorts by driver name and shows "Driver". Each tap on the sort button flips the state and
        // so alternates these two branches.
        Observer<ReportsViewModel.DispatcherSortState> sortStateObserver = sortState -> {

            if (sortState == ReportsViewModel.DispatcherSortState.VEHICLE_NAME) {
                reportsViewModel.sortByVehicleName();
                sortSelectedValueTextView.setText("Vehicle");

            } else {
                reportsViewModel.sortByAppDriverName();
                sortSelectedValueTextView.setText("Driver");
            }

        };
        reportsViewModel.getCurrentSortState().observe(this, sortStateObserver);

        // Handles the launching intent only on first creation. After recreation the fragment
        // manager restores any report fragment already added, so handling the intent again would
        // stack a duplicate.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            handleIncomingIntentFromTrackerDetail(intent);
        }
    }


    /**
     * Runs when an intent is delivered to the already running activity. getIntent() still returns
     * the old intent, because setIntent is not called here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIncomingIntentFromTrackerDetail(intent);
    }


    /**
     * This function handles deeplinking to a report detail in case the user was in the tracker detail screen.
     * It only acts if the intent comes from the tracker detail screen and carries a report type to land on.
     */
    private void handleIncomingIntentFromTrackerDetail(Intent intent) {
        Bundle b;
        // Intents without extras are only logged and change nothing on screen.
        if ((b = intent.getExtras()) != null) {
            String comingFrom = b.getString("COMING FROM");
            // Acts only when the "COMING FROM" extra equals "TRACKER DETAIL" exactly. Other
            // senders' intents are ignored.
            if (comingFrom != null && comingFrom.equals("TRACKER DETAIL")) {
                String driverName = b.getString("driverName");
                // Bundle.getLong returns 0 when the key is absent, so driverId is never null here.
                Long driverId = b.getLong("driverId");
                Report.ReportType reportType = (Report.ReportType) b.getSerializable("reportType");

                // Without a report type nothing is opened, even when the sender matched.
                if (reportType != null) {

                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    Fragment fragment;
                    // Default sits directly above Miles with no break, so any report type not
                    // listed here falls through and opens the miles report.
                    switch (reportType) {
                        default:
                        case Miles: {
                            fragment = TripMilesReportFragment.newInstance(driverName, driverId, reportType);
                            break;
                        }
                        case Idling: {
                            fragment = TripIdlingReportFragment.newInstance(driverName, driverId, reportType);
                            break;
                        }
                        case Stops: {
                            fragment = TripStopReportFragment.newInstance(driverName, driverId, reportType);
                            break;
                        }
                        case Safety: {
                            fragment = TripSafetyReportFragment.newInstance(driverName, driverId, reportType);
                            break;
                        }
                    }

                    // The report goes into report_content_view, not over the whole screen, and is
                    // on the back stack so back returns to the list.
                    transaction.add(R.id.report_content_view, fragment)
                            .addToBackStack(null).commit();
                }
            }
        } else {
            Log.d("MAP ACTIVITY onNewIntent", "An intent was passed but not handled");
        }
    }


    /**
     * With isAllSelected true, the background is unselected and the text and icon use the quick
     * filter foreground color. With false, the background is selected and they turn white.
     */
    private void colorQuickFilter(Boolean isAllSelected, FrameLayout buttonBackgroundView, ImageView filterIcon, TextView selectedValueTextView, TextView filterTitleView) {
        int white = ContextCompat.getColor(this, R.color.white);
        int quickFilterForeground = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);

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

    //Function called when one of the items "Presets", "Date Range", "Trackers" is selected in the largest list GlobalFilterFragment
    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {

        // Each row type opens its own list over the global filter list in the same container, so
        // back returns to that list. Presets, tracker types, status and alerts receive this
        // activity and report back through the callbacks below. Unknown types leave the
        // transaction uncommitted, so nothing opens.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        switch (item.globalFilter.getFilterType()) {
            case PRESETS: {
                transaction.add(android.R.id.content, PresetListViewFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            }
            case DATE_RANGE: {
                transaction.add(android.R.id.content, DateListViewFragment.newInstance())
                        .addToBackStack(null).commit();
                break;
            }
            case TRACKERS: {
                transaction.add(android.R.id.content, TrackerFilterListViewFragment.newInstance())
                        .addToBackStack(null).commit();
                break;
            }
            case GROUPS: {
                transaction.add(android.R.id.content, GroupFilterListViewFragment.newInstance())
                        .addToBackStack(null).commit();
                break;
            }
            case TRACKER_TYPES: {
                transaction.add(android.R.id.content, TrackerTypeFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            }
            case TRACKER_STATUS: {
                transaction.add(android.R.id.content, TrackerStatusFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            }
            case ALERT_TYPE: {
                transaction.add(android.R.id.content, AlertTypeListViewFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            }
            default:
                break;
        }
    }

    //Function called when any position in the PresetListViewFragment is selected
    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Hands the chosen preset to the shared view model. If this changes the observed preset,
        // the observer in onCreate refreshes the quick filters and fetches reports again.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    //Function called when any position in the TrackerStatusFragment is selected
    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        // Passes the chosen tracker status strings to the view model as the new selection.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    //Function called when any position in the TrackerTypeFragment is selected
    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        // The tracker type fragment's choices are stored as the preset's device type selection.
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    //Function called when any position in the AlertTypeListViewFragment is selected
    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        // Passes the chosen alert types straight to the view model.
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }

    /**
     * Opens the trip report for one driver's summary, using the display name and driver id from
     * that summary. Types other than these four open nothing, unlike the intent path, which falls
     * back to miles.
     */
    @Override
    public void onReportTrackerSelected(AggregatedDriverActivitySummary tracker, Report.ReportType reportType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        String dispatchEnabledDriverName = tracker.getNameForDisplay(getApplication());

        switch (reportType) {
            case Stops: {
                transaction.add(R.id.report_content_view, TripStopReportFragment.newInstance(dispatchEnabledDriverName, tracker.getDriverId(), reportType))
                        .addToBackStack(null).commit();
                break;
            }
            case Idling: {
                transaction.add(R.id.report_content_view, TripIdlingReportFragment.newInstance(dispatchEnabledDriverName, tracker.getDriverId(), reportType))
                        .addToBackStack(null).commit();
                break;
            }
            case Safety: {
                transaction.add(R.id.report_content_view, TripSafetyReportFragment.newInstance(dispatchEnabledDriverName, tracker.getDriverId(), reportType))
                        .addToBackStack(null).commit();
                break;
            }
            case Miles: {
                transaction.add(R.id.report_content_view, TripMilesReportFragment.newInstance(dispatchEnabledDriverName, tracker.getDriverId(), reportType))
                        .addToBackStack(null).commit();
                break;
            }
        }
    }

    /**
     * Asset rows always open the usage hours report, whatever reportType is. The type is passed
     * along to the fragment.
     */
    @Override
    public void onReportAssetSelected(AggregatedAssetTrackerDriverSummary asset, Report.ReportType reportType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.report_content_view, TripUsageHoursReportFragment.newInstance(asset, reportType))
                .addToBackStack(null).commit();
    }

    /**
     * Opens the full tracker list for an expanded summary section. The section's expandedInfo and
     * the report type are passed to that fragment.
     */
    @Override
    public void onAllTrackerButtonSelected(ExpandedInfo expandedInfo, Report.ReportType reportType) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.add(R.id.report_content_view, ReportAllTrackersFragment.newInstance(expandedInfo, reportType))
                .addToBackStack(null).commit();
    }
}
