/*
 * Shows the alerts of one tracker in the map's bottom drawer and draws them as markers on the host
 * activity's map. The driver id, group id and tracker name come from the navigation arguments and
 * are stored on a fragment-scoped AlertsViewModel. The filters come from an activity-scoped
 * GlobalFilterViewModel. Each emitted filter preset starts a fetch for its range and, through a
 * switchMap, queries the matching alerts; that list goes to buildSections and setAlerts. Observers
 * of getAlerts, getDefaultMapCameraView and getAlertSections then place the markers, move the
 * camera and fill the list, and the section list ends the loading state that a fetch sets.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.alerts;

import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.alerts.AlertSectionsAdapter;
import jalsania.activities.logged_in_tabs.alerts.AlertsAdapter;
import jalsania.activities.logged_in_tabs.alerts.AlertsTabState;
import jalsania.activities.logged_in_tabs.alerts.AlertsViewModel;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.database.entities.alerts.Alert;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the listener for tapped alert rows, since the sections adapter is given this fragment.
 * It also listens for the alert type picker, which receives this fragment in newInstance.
 */
public class SingleTrackerAlertsDrawerFragment extends Fragment implements AlertsAdapter.OnAlertSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener {

    // UI Elements
    private TextView trackerNameTextView;
    private ImageButton backButton;

    /**
     * The quick filter views come in two matching sets of five, one for alert type and one for
     * date range, and colorQuickFilter recolors each set as a unit.
     */
    private FrameLayout alertTypeFilterBackgroundView;
    private FrameLayout alertTypeFilterButton;
    private ImageView alertTypeFilterIconImageView;
    private TextView alertTypeFilterSelectedValueTextView;
    private TextView alertTypeFilterTitleTextView;

    private FrameLayout dateRangeFilterBackgroundView;
    private FrameLayout dateRangeFilterButton;
    private ImageView dateRangeIconImageView;
    private TextView dateRangeFilterSelectedValueTextView;
    private TextView dateRangeFilterTitleTextView;

    private RecyclerView alertsRecyclerView;
    private TextView emptyTextView;
    private ProgressBar progressBar;

    // View Models
    private GlobalFilterViewModel globalFilterViewModel;
    /**
     * Activity scope means this is the same instance any other fragment of the host activity gets,
     * so the map mode set here is visible to them.
     */
    private MapStateViewModel mapStateViewModel;
    /**
     * Fragment scope: it holds the selected driver and group ids that the filter observers read,
     * plus this drawer's alerts, sections and state.
     */
    private AlertsViewModel alertsViewModel;

    // Adapters
    private AlertSectionsAdapter alertSectionsAdapter;

    // Utils
    private NavController navController;

    /**
     * Takes no arguments itself; the navigation bundle read in onViewCreated must still hold
     * driverId, trackerName and groupId, or fromBundle throws.
     */
    public static SingleTrackerAlertsDrawerFragment newInstance() {
        return new SingleTrackerAlertsDrawerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both are scoped to the activity, so state set elsewhere in the activity reaches this
        // screen.
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(requireActivity()).get(GlobalFilterViewModel.class);

        alertsViewModel = ViewModelProviders.of(this).get(AlertsViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each fromBundle call builds a fresh args object and throws IllegalArgumentException if
        // any of the three arguments is missing. The observers registered in onCreateView only get
        // values once the view lifecycle is started, which comes after this method, so these ids
        // are in place before the filter observers read them.
        long driverId = SingleTrackerAlertsDrawerFragmentArgs.fromBundle(getArguments()).getDriverId();
        long groupId  = SingleTrackerAlertsDrawerFragmentArgs.fromBundle(getArguments()).getGroupId();

        alertsViewModel.selectedDriveId = driverId;
        alertsViewModel.selectedDriverGroupId = groupId;

        String trackerName = SingleTrackerAlertsDrawerFragmentArgs.fromBundle(getArguments()).getTrackerName();

        // Sets the Tracker Name in the View Model
        alertsViewModel.setTrackerName(trackerName);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Assumes the host is MapTabActivity; with any other host this cast fails. The padding and
        // the default camera view are rebuilt because the space available to the map can change
        // with the configuration.
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity) getActivity()).map, true);
        alertsViewModel.rebuildDefaultViewMap(getActivity());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // setObservables runs here, before onViewCreated stores the navigation arguments; the
        // comment in onViewCreated explains why that order still works.
        View view = inflater.inflate(R.layout.fragment_alerts_drawer, container, false);

        setBindings(view);
        setObservables();

        return view;
    }

    private void setBindings(View view) {
        trackerNameTextView = view.findViewById(R.id.alerts_tracker_name);
        backButton = view.findViewById(R.id.alerts_bottom_sheet_close_button);

        alertTypeFilterBackgroundView = view.findViewById(R.id.alert_quick_filter_background_view);
        alertTypeFilterButton = view.findViewById(R.id.alert_quick_filter_button);
        alertTypeFilterIconImageView = view.findViewById(R.id.alert_quick_filter_icon);
        alertTypeFilterSelectedValueTextView = view.findViewById(R.id.alert_quick_filter_selected_value);
        alertTypeFilterTitleTextView = view.findViewById(R.id.alert_quick_filter_title);

        dateRangeFilterBackgroundView = view.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = view.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = view.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = view.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = view.findViewById(R.id.date_range_quick_filter_title);

        // Construct recycler view
        alertsRecyclerView = view.findViewById(R.id.alerts_recycler_view);
        // The adapter gets this fragment as its OnAlertSelectedListener, so a tapped row ends up
        // in onAlertSelectedListener and navigates away.
        alertSectionsAdapter = new AlertSectionsAdapter(getContext(), this);
        alertsRecyclerView.setAdapter(alertSectionsAdapter);
        alertsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable is taken from a color resource; requireNonNull fails at once if the
        // resource yields no drawable.
        decoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        alertsRecyclerView.addItemDecoration(decoration);

        emptyTextView = view.findViewById(R.id.alerts_empty_message_tv);
        progressBar = view.findViewById(R.id.alerts_loading_indicator);
    }

    private void setObservables() {
        // Requires the fragment to sit inside a NavHostFragment. The same controller is reused by
        // the back actions and by onAlertSelectedListener.
        navController = NavHostFragment.findNavController(this);

        // The posted value is ignored: any value set under the key SelectedAlertsDrawerFragment in
        // this destination's saved state only triggers redrawAlerts. The observer binds to
        // whichever back stack entry is current at this moment.
        Observer<Object> alertSelectedObserver = isSelectedAlertData -> {
            alertsViewModel.redrawAlerts();
        };
        navController.getCurrentBackStackEntry().getSavedStateHandle().
                getLiveData("SelectedAlertsDrawerFragment")
                .observe(getViewLifecycleOwner(), alertSelectedObserver);

        // The map state is reset to TRACKERS before navigating up, so the mode is already right
        // when the previous destination shows. The system back callback below repeats the same two
        // steps.
        backButton.setOnClickListener(v -> {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        // Handle back navigation with custom back button
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        };

        // The callback is tied to the view lifecycle, so it is removed when this view is destroyed
        // and stops intercepting back presses.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), onBackPressedCallback);

        // The picker is added over the activity's content view through the activity's fragment
        // manager, not the navigation graph, and addToBackStack lets back pop it. It reports its
        // choice through onAlertTypeSelectedListener.
        alertTypeFilterButton.setOnClickListener((View alertTypeButton) -> {
            AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, alertTypeListViewFragment).addToBackStack(null).commit();
        });

        // Uses the same overlay pattern as the alert type picker, but no listener is passed, so
        // the date choice is not routed through this fragment.
        dateRangeFilterButton.setOnClickListener((View dateRangeButton) -> {
            DateListViewFragment dateRangeListViewFragment = DateListViewFragment.newInstance();
            FragmentManager fragmentManager = requireActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            fragmentTransaction.add(android.R.id.content, dateRangeListViewFragment).addToBackStack(null).commit();
        });

        // Sets observer for incoming Alerts
        Observer<List<Alert>> alertsObserver = alerts -> {
                // All markers are rebuilt on every emission, and map.clear removes every marker on
                // the map, including any not added by this fragment.
                MapTabActivity mapTabActivity = (MapTabActivity) requireActivity();
                GoogleMap map = mapTabActivity.map;

                // If the map does not exist yet, nothing is drawn and no camera view is requested
                // for this emission.
                if (map != null) {
                    map.clear();
                    for (Alert alert: alerts) {
                        // An alert missing either coordinate stays in the list but gets no marker.
                        if (alert.getLatitude() != null && alert.getLongitude() != null) {
                            final MarkerOptions markerOptions = new MarkerOptions();
                            markerOptions.position(new LatLng(alert.getLatitude(), alert.getLongitude()));
                            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getResourceBitMapWithAlertCode(getContext(), alert.getAlertCode())));

                            Marker marker = map.addMarker(markerOptions);
                            // Stores the alert object on its marker so it can be read back from
                            // the marker later.
                            marker.setTag(alert);
                        }
                    }

                    alertsViewModel.buildDefaultMapCameraView(alerts, requireActivity());
                }
        };

        alertsViewModel.getAlerts().observe(getViewLifecycleOwner(), alertsObserver);

        // Skips a null update, and also any update that arrives before the map exists. Updates are
        // animated rather than applied instantly.
        Observer<CameraUpdate> cameraObserver = cameraUpdate -> {
            MapTabActivity mapTabActivity = (MapTabActivity) requireActivity();
            GoogleMap map = mapTabActivity.map;

            if (cameraUpdate != null && map != null) {
                map.animateCamera(cameraUpdate);
            }
        };

        alertsViewModel.getDefaultMapCameraView().observe(getViewLifecycleOwner(), cameraObserver);

        // Sets observer for Current State
        Observer<AlertsTabState.Mode> alertsStateObserver = currentState -> {
            // Any mode other than these three leaves both views as they were.
            switch (currentState) {
                case ALL_ALERTS_RESULTS:
                    emptyTextView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case ALL_ALERTS_NO_RESULTS:
                    emptyTextView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    break;
                case ALL_ALERTS_LOADING:
                    emptyTextView.setVisibility(View.GONE);
                    progressBar.setVisibility(View.VISIBLE);
                    break;
            }
        };

        alertsViewModel.getCurrentState().observe(getViewLifecycleOwner(), alertsStateObserver);

        // Sets observer for Tracker Name
        Observer<String> trackerNameObserver = trackerName -> {
            // A null name leaves the previous text in place.
            if (trackerName != null) {
                trackerNameTextView.setText(trackerName);
            }
        };

        alertsViewModel.getTrackerName().observe(getViewLifecycleOwner(), trackerNameObserver);

        // Sets Observable for preset filter
        Observer<GlobalFilterPreset> filterObserver = filter -> {
            // unassignedGroup is always passed empty. With no preset, the driver, group and alert
            // type lists stay empty as well.
            List<Long> selectedGroups = new ArrayList<>();
            List<String> selectedAlertTypes = new ArrayList<>();
            List<Long> selectedDrivers = new ArrayList<>();
            List<Long> unassignedGroup = new ArrayList<>();

            // These defaults are used only when no preset exists: the range runs from
            // getStartDate(30) to getTodayEndDate.
            Long startDate = TimeUtil.getStartDate(30).getTime();
            Long endDate = TimeUtil.getTodayEndDate().getTime();

            if (filter != null) {
                startDate = filter.dateFilter.getStartDateMillis();
                endDate = filter.dateFilter.getEndDateMillis();
                selectedDrivers.add(alertsViewModel.selectedDriveId);
                selectedAlertTypes = filter.alertTypeFilter.getSelectedAlertTypes();
                selectedGroups.add(alertsViewModel.selectedDriverGroupId);

                // The date quick filter is drawn in its default look when Last_30_Days is the
                // chosen option.
                Boolean is30DayFilterSelected = filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;

                dateRangeFilterSelectedValueTextView.setText(filter.dateFilter.getQuickFilterTitle());

                String alertTypeFilterValue = filter.alertTypeFilter.getQuickFilterTitle();
                // The alert type quick filter is drawn in its default look only when its title is
                // exactly "All"; any other title shows it as selected.
                Boolean isQuickFilterAll = alertTypeFilterValue.equals("All");

                alertTypeFilterSelectedValueTextView.setText(alertTypeFilterValue);
                colorQuickFilter(isQuickFilterAll, alertTypeFilterBackgroundView, alertTypeFilterIconImageView, alertTypeFilterSelectedValueTextView, alertTypeFilterTitleTextView);
                colorQuickFilter(is30DayFilterSelected, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);
            }

            // A zero start or end skips the fetch and leaves the state unchanged. Otherwise
            // LOADING shows the progress bar until the section observer switches to RESULTS or
            // NO_RESULTS.
            if (startDate != 0L && endDate != 0L) {
                alertsViewModel.setCurrentState(AlertsTabState.Mode.ALL_ALERTS_LOADING);
                alertsViewModel.fetchAndStoreAlerts(startDate, endDate, selectedAlertTypes, selectedGroups, selectedDrivers, unassignedGroup);
            }
        };

        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), filterObserver);

        // Re-queries whenever the preset changes. A null preset, or a Custom range whose start and
        // end are both 0, returns null, and switchMap then detaches the previous query so no list
        // is emitted. For example, Custom with start 0 and end 0 gives null, while Custom with
        // only a start set runs the query. Alert types are passed here as codes, whereas the fetch
        // above gets getSelectedAlertTypes.
        LiveData<List<Alert>> filteredAlerts = Transformations.switchMap(globalFilterViewModel.getCurrentlySelectedPresetFilter(), filter -> {
            if (filter != null && (filter.dateFilter.selectedOption != DateFilterOptions.DATE_RANGE_OPTION.Custom ||
                    filter.dateFilter.customStartDateMillis != 0 || filter.dateFilter.customEndDateMillis != 0)) {
                List <Long> driveIds = new ArrayList<>();
                driveIds.add(alertsViewModel.selectedDriveId);

                List<Long> groupIds = new ArrayList<>();
                groupIds.add(alertsViewModel.selectedDriverGroupId);

                return alertsViewModel.getAlertsFiltered(filter.dateFilter.getStartDateMillis(),
                        filter.dateFilter.getEndDateMillis(),
                        filter.alertTypeFilter.getSelectedAlertTypeCodes(),
                        groupIds,
                        driveIds);
            }
            return null;
        });

        Observer<List<Alert>> filteredAlertsObserver = alerts -> {
            // buildSections runs before setAlerts. A null list changes neither.
            if (alerts != null) {
                alertsViewModel.buildSections(alerts);
                alertsViewModel.setAlerts(alerts);
            }
        };

        filteredAlerts.observe(getViewLifecycleOwner(), filteredAlertsObserver);

        Observer<List> alertSectionsObserver = alertSections -> {
            // This is the step that ends the LOADING state: an empty section list shows the empty
            // message, and any other list shows the results.
            alertSectionsAdapter.setAlertSections(alertSections);

            if (!alertSections.isEmpty()) {
                alertsViewModel.setCurrentState(AlertsTabState.Mode.ALL_ALERTS_RESULTS);
            } else {
                alertsViewModel.setCurrentState(AlertsTabState.Mode.ALL_ALERTS_NO_RESULTS);
            }
        };

        alertsViewModel.getAlertSections().observe(getViewLifecycleOwner(), alertSectionsObserver);
    }

    /**
     * The flag means the filter is at its default value. The alert type filter passes its "All"
     * check here, while the date filter passes its Last_30_Days check. When the flag is true the
     * background is left unselected; otherwise it is drawn selected.
     */
    private void colorQuickFilter(Boolean isQuickFilterAll, FrameLayout quickFilterBackgroundView, ImageView quickFilterIconImageView, TextView quickFilterSelectedValueTextView, TextView quickFilterTitleTextView) {
        int selectedBackgroundColor = ContextCompat.getColor(requireActivity(), R.color.white);
        int selectedForegroundColor = ContextCompat.getColor(requireActivity(), R.color.quick_filter_foreground_color);

        // This sets the selected/pressed state for the shape drawable
        quickFilterBackgroundView.setSelected(!isQuickFilterAll);

        if (isQuickFilterAll) {
            // When quick filter value is 'All'
            // Use the quick filter foreground color for text value and icon
            quickFilterSelectedValueTextView.setTextColor(selectedForegroundColor);
            quickFilterTitleTextView.setTextColor(selectedForegroundColor);
            quickFilterIconImageView.setColorFilter(selectedForegroundColor);
        } else {
            // When quick filter value is not 'All' (any other option)
            // Make quick view text value and icon color white
            quickFilterSelectedValueTextView.setTextColor(selectedBackgroundColor);
            quickFilterTitleTextView.setTextColor(selectedBackgroundColor);
            quickFilterIconImageView.setColorFilter(selectedBackgroundColor);
        }
    }


    @Override
    public void onAlertSelectedListener(Alert alert) {
        // Passes the tapped alert as the argument of the selected alert destination, using the
        // same controller as the back actions.
        SingleTrackerAlertsDrawerFragmentDirections.ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment alertSelectedDirection =
                SingleTrackerAlertsDrawerFragmentDirections.actionAlertsDrawerFragmentToSelectedAlertDrawerFragment(alert);
        navController.navigate(alertSelectedDirection);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        // Writes only to the activity-scoped filter. This fragment sees the change only if
        // getCurrentlySelectedPresetFilter emits, through its observers.
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }
}
