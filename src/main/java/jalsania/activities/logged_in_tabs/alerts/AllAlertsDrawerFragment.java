/*
 * Shows every alert matching the current global filter preset as a sectioned list and as map
 * markers, with quick filter chips that open the filter pickers. Each time the preset emits, the
 * chips are recoloured and a fetch is started, while a switchMap on the same preset queries
 * AlertsViewModel.getAlertsFiltered and hands the result back through buildSections and setAlerts.
 * Separate observers then turn the view model's sections, alerts, camera update, state and tracker
 * name into adapter rows, markers, camera moves and the empty or loading views. The three view
 * models are scoped to the activity, so filter pickers opened as overlays change the same
 * GlobalFilterViewModel that this fragment observes.
 */
package jalsania.activities.logged_in_tabs.alerts;

import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.driver_selection_fragment.DriverFilterListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts.AlertsTabActivity;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.alerts.SingleTrackerAlertsDrawerFragment;
import jalsania.database.entities.alerts.Alert;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the listener for alert row taps, global filter row taps and the preset, tracker status,
 * tracker type and alert type pickers, forwarding each picker's choice into GlobalFilterViewModel.
 */
public class AllAlertsDrawerFragment extends Fragment implements
        AlertsAdapter.OnAlertSelectedListener,
        GlobalFilterFragment.OnListFragmentInteractionListener,
        PresetListViewFragment.OnPresetItemSelectedListener,
        TrackerStatusFragment.OnTrackerStatusSelectedListener,
        TrackerTypeFragment.OnTrackerTypeSelectedListener,
        AlertTypeListViewFragment.OnAlertTypeSelectedListener {

    /**
     * Obtained from the activity in onCreate, so these instances are shared with any other
     * fragment of the same activity rather than owned by this fragment.
     */
    private MapStateViewModel mapStateViewModel;
    private GlobalFilterViewModel globalFilterViewModel;
    private AlertsViewModel alertsViewModel;

    private RecyclerView alertsRecyclerView;
    private TextView trackerNameTextView;
    private NavController navController;

    private FloatingActionButton globalFilterButton;
    private TextView emptyTextView;
    private ProgressBar progressBar;
    /**
     * Created with this fragment as its OnAlertSelectedListener, so a tapped row arrives in
     * onAlertSelectedListener.
     */
    private AlertSectionsAdapter alertSectionsAdapter;

    // Quick Filter
    private FrameLayout alertTypeFilterBackgroundView;
    /**
     * Each quick filter chip has a background view whose selected state marks a non-default
     * filter, a clickable button, a title, a selected-value label and an icon; colorQuickFilter
     * styles all of them together.
     */
    private FrameLayout alertTypeFilterButton;
    private TextView alertTypeFilterTitleTextView;
    private TextView alertTypeFilterSelectedValueTextView;
    private ImageView alertTypeFilterIconImageView;

    private ImageView driverFilterIconImageView;
    private TextView driverFilterTitleTextView;
    private TextView driverFilterSelectedValueTextView;
    private FrameLayout driverFilterBackgroundView;
    private FrameLayout driverFilterButton;

    private ImageView trackerFilterIconImageView;
    private TextView trackerFilterTitleTextView;
    private TextView trackerFilterSelectedValueTextView;
    private FrameLayout trackerFilterBackgroundView;
    private FrameLayout trackerFilterButton;

    private ImageView groupFilterIconImageView;
    private TextView groupFilterTitleTextView;
    private TextView groupFilterSelectedValueTextView;
    private FrameLayout groupFilterBackgroundView;
    private FrameLayout groupFilterButton;

    private TextView dateRangeFilterTitleTextView;
    private TextView dateRangeFilterSelectedValueTextView;
    private ImageView dateRangeIconImageView;
    private FrameLayout dateRangeFilterBackgroundView;
    private FrameLayout dateRangeFilterButton;

    public static SingleTrackerAlertsDrawerFragment newInstance() {
        return new SingleTrackerAlertsDrawerFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModelProviders.of(requireActivity()) returns the instance held by the activity, so
        // state survives this fragment's view being recreated and is shared with sibling
        // fragments.
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        globalFilterViewModel = ViewModelProviders.of(requireActivity()).get(GlobalFilterViewModel.class);
        alertsViewModel = ViewModelProviders.of(requireActivity()).get(AlertsViewModel.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The cast means this fragment must be hosted by AlertsTabActivity; any other host throws
        // ClassCastException here and wherever the map is read below.
        MapUtil.updateMapPadding(getActivity(), ((AlertsTabActivity)getActivity()).map, true);
        // Asks the view model to rebuild its default map view after the configuration change,
        // since camera bounds chosen for the old screen shape may no longer fit.
        alertsViewModel.rebuildDefaultViewMap(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.all_alerts_drawer_layout, container, false);
        // Bindings must run first: setObservables attaches click listeners to views found here and
        // observers that write into them.
        setBindings(view);
        setObservables();
        return view;
    }

    private void setBindings(View rootView) {
        trackerNameTextView = rootView.findViewById(R.id.alerts_tracker_name);

        alertTypeFilterBackgroundView = rootView.findViewById(R.id.alert_quick_filter_background_view);
        alertTypeFilterButton = rootView.findViewById(R.id.alert_quick_filter_button);
        alertTypeFilterIconImageView = rootView.findViewById(R.id.alert_quick_filter_icon);
        alertTypeFilterSelectedValueTextView = rootView.findViewById(R.id.alert_quick_filter_selected_value);
        alertTypeFilterTitleTextView = rootView.findViewById(R.id.alert_quick_filter_title);

        globalFilterButton = rootView.findViewById(R.id.global_filter_button);

        driverFilterIconImageView = rootView.findViewById(R.id.driver_quick_filter_icon);
        driverFilterSelectedValueTextView = rootView.findViewById(R.id.driver_quick_filter_selected_value);
        driverFilterTitleTextView = rootView.findViewById(R.id.driver_quick_filter_title);
        driverFilterBackgroundView = rootView.findViewById(R.id.driver_quick_filter_background_view);
        driverFilterButton = rootView.findViewById(R.id.driver_quick_filter_button);

        trackerFilterIconImageView = rootView.findViewById(R.id.tracker_quick_filter_icon);
        trackerFilterSelectedValueTextView = rootView.findViewById(R.id.tracker_quick_filter_selected_value);
        trackerFilterTitleTextView = rootView.findViewById(R.id.tracker_quick_filter_title);
        trackerFilterBackgroundView = rootView.findViewById(R.id.tracker_quick_filter_background_view);
        trackerFilterButton = rootView.findViewById(R.id.tracker_quick_filter_button);

        groupFilterTitleTextView = rootView.findViewById(R.id.group_quick_filter_title);
        groupFilterBackgroundView = rootView.findViewById(R.id.group_quick_filter_background_view);
        groupFilterSelectedValueTextView = rootView.findViewById(R.id.group_quick_filter_selected_number);
        groupFilterIconImageView = rootView.findViewById(R.id.group_quick_filter_icon);
        groupFilterButton = rootView.findViewById(R.id.group_quick_filter_button);

        dateRangeFilterBackgroundView = rootView.findViewById(R.id.date_range_quick_filter_background_view);
        dateRangeFilterButton = rootView.findViewById(R.id.date_range_quick_filter_button);
        dateRangeIconImageView = rootView.findViewById(R.id.date_range_quick_filter_icon);
        dateRangeFilterSelectedValueTextView = rootView.findViewById(R.id.date_quick_filter_selected_date);
        dateRangeFilterTitleTextView = rootView.findViewById(R.id.date_range_quick_filter_title);

        alertsRecyclerView = rootView.findViewById(R.id.alerts_recycler_view);
        // getContext is used because the adapter only needs a context while the fragment is
        // attached, which holds during onCreateView.
        alertSectionsAdapter = new AlertSectionsAdapter(getContext(), this);
        alertsRecyclerView.setAdapter(alertSectionsAdapter);
        alertsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecor = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // A colour resource loads as a ColorDrawable and serves as the divider; requireNonNull
        // throws at view creation if the resource cannot be loaded, rather than failing later
        // inside the decoration.
        itemDecor.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        alertsRecyclerView.addItemDecoration(itemDecor);

        emptyTextView = rootView.findViewById(R.id.alerts_empty_message_tv);
        progressBar = rootView.findViewById(R.id.alerts_loading_indicator);
    }

    private void setObservables() {
        // Kept in a field because onAlertSelectedListener navigates with it after the view is
        // built.
        navController = NavHostFragment.findNavController(this);

        // Redraw the alerts whenever a value is posted under this saved state key.
        Observer<Alert> selectedAlertObserver = selectedAlert -> {
               // The posted Alert value is ignored; only the fact that an entry arrived under the
               // key matters.
               alertsViewModel.redrawAlerts();
        };
        navController.getCurrentBackStackEntry().getSavedStateHandle()
                .<Alert>getLiveData("SelectedAlertsDrawerFragment").observe(getViewLifecycleOwner(), selectedAlertObserver);

        globalFilterButton.setOnClickListener(gfb -> {
            // The global filter screen receives this fragment as its listener, so tapping one of
            // its rows calls onListFragmentInteraction, which opens the matching picker.
            GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);

            FragmentTransaction transaction = requireActivity().getSupportFragmentManager()
                    .beginTransaction();
            // Pickers are added on top of android.R.id.content, the activity's root content view,
            // instead of replacing this fragment, and go on the back stack so Back removes the
            // overlay and shows the drawer again.
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, fragment)
                    .addToBackStack(null).commit();
        });

        alertTypeFilterButton.setOnClickListener(alertTypeButton -> {
            AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);

            // Show fragment
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, alertTypeListViewFragment)
                    .addToBackStack(null).commit();
        });

        dateRangeFilterButton.setOnClickListener(dateRangeButton -> {
            // Unlike the alert type picker, the date, driver, tracker and group pickers get no
            // listener from here; their choices reach this fragment only through the preset
            // LiveData observed below.
            DateListViewFragment dateListViewFragment = DateListViewFragment.newInstance();

            // Show fragment
            FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, dateListViewFragment)
                    .addToBackStack(null)
                    .commit();
        });

        // Captured by the lambdas below; isDispatchEnabled is read again on every preset emission,
        // while the chip visibility just below is decided once per view creation.
        UserCredentialRepo credentialRepo = UserCredentialRepo.getInstance(getActivity().getApplication());

        // Displays Driver Quick Filter only when dispatch is enabled
        if (credentialRepo.isDispatchEnabled()) {
            driverFilterBackgroundView.setVisibility(View.VISIBLE);
        } else {
            driverFilterBackgroundView.setVisibility(View.GONE);
        }

        driverFilterButton.setOnClickListener(driverButton -> {
            DriverFilterListViewFragment driverFilterListViewFragment = DriverFilterListViewFragment.newInstance();

            FragmentTransaction transaction = requireActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, driverFilterListViewFragment)
                    .addToBackStack(null).commit();
        });

        trackerFilterButton.setOnClickListener(trackerButton -> {
            TrackerFilterListViewFragment trackerFilterListViewFragment = TrackerFilterListViewFragment.newInstance();

            FragmentTransaction transaction = requireActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, trackerFilterListViewFragment)
                    .addToBackStack(null).commit();
        });

        groupFilterButton.setOnClickListener(groupButton -> {
            GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();

            FragmentTransaction transaction = requireActivity().getSupportFragmentManager()
                    .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                    .add(android.R.id.content, groupFilterListViewFragment)
                    .addToBackStack(null).commit();
        });

        alertsViewModel.getAlerts().observe(getViewLifecycleOwner(), alerts -> {
            GoogleMap map = ((AlertsTabActivity)requireActivity()).map;
            if (map != null) {
                // clear removes every marker already on the map, so each emission redraws the full
                // set rather than adding to the previous one.
                map.clear();
                for (Alert alert : alerts) {
                    // Alerts lacking either coordinate are left off the map but still appear in
                    // the list, since the list is built from sections, not from markers.
                    if (alert.getLatitude() != null && alert.getLongitude() != null) {
                        MarkerOptions markerOptions = new MarkerOptions();
                        markerOptions.position(new LatLng(alert.getLatitude(), alert.getLongitude()));
                        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(StatusIconUtil.getResourceBitMapWithAlertCode(getContext(), alert.getAlertCode())));
                        Marker marker = map.addMarker(markerOptions);
                        // The Alert is stored as the marker tag so code holding a Marker can
                        // recover the alert it was drawn for.
                        marker.setTag(alert);
                    }
                }

                // Only reached when the map exists, so no camera update is built from these alerts
                // while the map is null.
                alertsViewModel.buildDefaultMapCameraView(alerts, requireActivity());
            }
        });

        alertsViewModel.getDefaultMapCameraView().observe(getViewLifecycleOwner(), (CameraUpdate cu) -> {
            GoogleMap map = ((AlertsTabActivity)requireActivity()).map;
            // The camera update is skipped when either the update or the map is null, e.g. an
            // emission that arrives before the map is ready.
            if (cu != null && map != null) {
                map.animateCamera(cu);
            }
        });

        alertsViewModel.getCurrentState().observe(getViewLifecycleOwner(), currentState -> {
            // Each mode sets both the empty message and the spinner, so the two never show
            // together; RESULTS hides both and leaves only the list.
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
        });

        alertsViewModel.getTrackerName().observe(getViewLifecycleOwner(), trackerName -> {
            // A null name leaves the previous text in place instead of clearing it.
            if (trackerName != null) {
                trackerNameTextView.setText(trackerName);
            }
        });

        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), filter -> {
            // Defaults used when no preset is selected: empty id and type lists and the window
            // from TimeUtil.getStartDate(30) to TimeUtil.getTodayEndDate.
            List<String> selectedGroupIds = new ArrayList<>();
            List<String> selectedAlertTypes = new ArrayList<>();
            List<String> selectedTrackersDriverIds = new ArrayList<>();
            List<String> selectedDriverIds = new ArrayList<>();

            Long startDateMillis = TimeUtil.getStartDate(30).getTime();
            Long endDateMillis = TimeUtil.getTodayEndDate().getTime();
            boolean isDispatchEnabled = credentialRepo.isDispatchEnabled();

            // With a null preset the chips keep their previous text and colours, but the default
            // window above still triggers a fetch.
            if (filter != null) {
                startDateMillis = filter.dateFilter.getStartDateMillis();
                endDateMillis = filter.dateFilter.getEndDateMillis();
                selectedTrackersDriverIds = filter.trackerFilter.getSelectedTrackersDriverIds();
                selectedGroupIds = filter.groupFilter.selectedGroupIds;
                selectedAlertTypes = filter.alertTypeFilter.getSelectedAlertTypes();

                String groupQuickFilterTitle = filter.groupFilter.getQuickFilterTitle();
                // A chip counts as default only when its quick filter title is exactly "All"; the
                // comparison is case-sensitive, so any other title marks the filter as narrowed.
                boolean areAllGroupsSelected = groupQuickFilterTitle.equals("All");
                groupFilterSelectedValueTextView.setText(groupQuickFilterTitle);

                // The date chip is default only for the Last_30_Days option, compared by identity
                // on the enum value.
                boolean isDateFilterDefault = filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;
                dateRangeFilterSelectedValueTextView.setText(filter.dateFilter.getQuickFilterTitle());

                String trackerQuickFilterTitle = filter.trackerFilter.getQuickFilterTitle();
                boolean isTrackerFilterDefault = trackerQuickFilterTitle.equals("All");
                trackerFilterSelectedValueTextView.setText(trackerQuickFilterTitle);

                String alertQuickFilterTitle = filter.alertTypeFilter.getQuickFilterTitle();
                boolean areAllAlertsSelected = alertQuickFilterTitle.equals("All");
                alertTypeFilterSelectedValueTextView.setText(alertQuickFilterTitle);

                // A true first argument means default, which gives the unselected background and
                // blue text; false gives the selected background and white text.
                colorQuickFilter(areAllGroupsSelected, groupFilterBackgroundView, groupFilterIconImageView, groupFilterSelectedValueTextView, groupFilterTitleTextView);
                colorQuickFilter(isTrackerFilterDefault, trackerFilterBackgroundView, trackerFilterIconImageView, trackerFilterSelectedValueTextView, trackerFilterTitleTextView);
                colorQuickFilter(areAllAlertsSelected, alertTypeFilterBackgroundView, alertTypeFilterIconImageView, alertTypeFilterSelectedValueTextView, alertTypeFilterTitleTextView);
                colorQuickFilter(isDateFilterDefault, dateRangeFilterBackgroundView, dateRangeIconImageView, dateRangeFilterSelectedValueTextView, dateRangeFilterTitleTextView);

                if (isDispatchEnabled) {
                    String driverQuickFilterTitle = filter.driverFilter.getQuickFilterTitle();
                    // For drivers both "All" and "None" count as default, matching the query
                    // below, which applies no driver restriction in either case.
                    boolean isDriverFilterDefault = driverQuickFilterTitle.equals("All") || driverQuickFilterTitle.equals("None");
                    driverFilterSelectedValueTextView.setText(driverQuickFilterTitle);

                    colorQuickFilter(isDriverFilterDefault, driverFilterBackgroundView, driverFilterIconImageView, driverFilterSelectedValueTextView, driverFilterTitleTextView);

                    // If all of the filters are set to default, we want to set the global filter button to unselected state
                    globalFilterButton.setSelected((isDriverFilterDefault && areAllAlertsSelected && areAllGroupsSelected && isTrackerFilterDefault && isDateFilterDefault) ? false : true);
                } else {
                    // If all of the filters are set to default, we want to set the global filter button to unselected state
                    globalFilterButton.setSelected((areAllAlertsSelected && areAllGroupsSelected && isTrackerFilterDefault && isDateFilterDefault) ? false : true);
                }
            }
            // If either bound is zero no loading state is set and no fetch starts, so the current
            // list and state stay as they are.
            if(startDateMillis != 0L && endDateMillis != 0L) {
                alertsViewModel.setCurrentState(AlertsTabState.Mode.ALL_ALERTS_LOADING);
                // The driver id list passed here is the empty list created above; driver narrowing
                // happens in the local query built in the switchMap below.
                alertsViewModel.fetchAndStoreAlerts(startDateMillis, endDateMillis, selectedAlertTypes, selectedGroupIds, selectedTrackersDriverIds, selectedDriverIds);
            }
        });

        // switchMap swaps the observed query whenever the preset emits; returning null means the
        // result LiveData follows no source, so nothing reaches the observer until a usable preset
        // arrives.
        LiveData<List<Alert>> alertsLiveData = Transformations.switchMap(globalFilterViewModel.getCurrentlySelectedPresetFilter(), x -> {
            if (x == null) {
                return null;
            } else {
                // A Custom date option whose start and end are both still zero has no range picked
                // yet, so no query is made.
                if (x.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Custom
                        && x.dateFilter.customStartDateMillis == 0L && x.dateFilter.customEndDateMillis == 0L){
                    return null;
                } else {
                    // The driver-filtered overload is used only when dispatch is enabled, at least
                    // one driver is selected and not every driver is; otherwise the five-argument
                    // query without driver ids runs.
                    if (credentialRepo.isDispatchEnabled() && !x.driverFilter.getSelectedDrivers().isEmpty() && !x.driverFilter.areAllDriversSelected()) {
                        return alertsViewModel.getAlertsFiltered(x.dateFilter.getStartDateMillis(),
                                x.dateFilter.getEndDateMillis(),
                                x.alertTypeFilter.getSelectedAlertTypeCodes(),
                                x.groupFilter.selectedGroupIds,
                                x.trackerFilter.getSelectedTrackersDriverIds(),
                                x.driverFilter.getSelectedAppDriverIds());
                    } else {
                        return alertsViewModel.getAlertsFiltered(x.dateFilter.getStartDateMillis(),
                                x.dateFilter.getEndDateMillis(),
                                x.alertTypeFilter.getSelectedAlertTypeCodes(),
                                x.groupFilter.selectedGroupIds,
                                x.trackerFilter.getSelectedTrackersDriverIds());
                    }


                }
            }
        });

        alertsLiveData.observe(getViewLifecycleOwner(), (List<Alert> alerts) -> {
            // Sections are built before the alerts are set, and a null list leaves both unchanged.
            if (alerts != null) {
                alertsViewModel.buildSections(alerts);
                alertsViewModel.setAlerts(alerts);
            }
        });

        // Update the list when the data changes
        alertsViewModel.getAlertSections().observe(getViewLifecycleOwner(), (List<SectionHeaderViewModel> sections) -> {
            // The state follows the section count, not the raw alert count, so the empty message
            // shows exactly when there are no sections to display.
            alertSectionsAdapter.setAlertSections(sections);

            if (!sections.isEmpty()) {
                alertsViewModel.setCurrentState(AlertsTabState.Mode.ALL_ALERTS_RESULTS);
            } else {
                alertsViewModel.setCurrentState(AlertsTabState.Mode.ALL_ALERTS_NO_RESULTS);
            }
        });
    }

    /**
     * areAllSelected is boxed, but every caller here passes a primitive, so it is never null; true
     * means the filter is at its default value.
     */
    private void colorQuickFilter(Boolean areAllSelected, FrameLayout quickFilterButtonBackgroundView, ImageView quickFilterIcon, TextView quickFilterSelectedValueTextView, TextView quickFilterTitleTextView) {
        int colorWhite = ContextCompat.getColor(requireActivity(), R.color.white);
        int colorBlue = ContextCompat.getColor(requireActivity(), R.color.quick_filter_foreground_color);

        // The background's selected state is the inverse of the default flag, so a state-list
        // background can highlight chips that narrow the results.
        quickFilterButtonBackgroundView.setSelected(areAllSelected ? false : true);
        if (areAllSelected) {
            quickFilterSelectedValueTextView.setTextColor(colorBlue);
            quickFilterTitleTextView.setTextColor(colorBlue);
            quickFilterIcon.setColorFilter(colorBlue);
        } else {
            quickFilterSelectedValueTextView.setTextColor(colorWhite);
            quickFilterTitleTextView.setTextColor(colorWhite);
            quickFilterIcon.setColorFilter(colorWhite);
        }
    }

    @Override
    public void onAlertSelectedListener(Alert alert) {
        // Opens the selected alert screen through the Navigation component, passing the tapped
        // alert as its argument.
        navController.navigate(AllAlertsDrawerFragmentDirections.actionAllAlertsDrawerFragmentToSelectedAlertDrawerFragment(alert));
    }

    @Override
    public void onListFragmentInteraction(GlobalFilterRow globalFilterRow) {
        // The transaction is begun before the switch, so each case only has to add its fragment,
        // push it on the back stack and commit.
        FragmentTransaction transaction = requireActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (globalFilterRow.globalFilter.getFilterType()) {
            case PRESETS:
                // The preset, tracker type, tracker status and alert type pickers receive this
                // fragment as their listener and report back through the callbacks below.
                transaction.add(android.R.id.content, PresetListViewFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                transaction.add(android.R.id.content, DateListViewFragment.newInstance())
                        .addToBackStack(null).commit();
                break;
            case TRACKERS:
                transaction.add(android.R.id.content, TrackerFilterListViewFragment.newInstance())
                        .addToBackStack(null).commit();
                break;
            case GROUPS:
                transaction.add(android.R.id.content, GroupFilterListViewFragment.newInstance())
                        .addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                transaction.add(android.R.id.content, TrackerTypeFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                transaction.add(android.R.id.content, TrackerStatusFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                transaction.add(android.R.id.content, AlertTypeListViewFragment.newInstance(this))
                        .addToBackStack(null).commit();
                break;
            default:
                // For any other filter type the transaction is dropped without a commit, so no
                // fragment is shown.
                return;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Replacing the preset makes getCurrentlySelectedPresetFilter emit, which re-runs both the
        // chip observer and the switchMap query above.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> options) {
        // Only updates the view model's tracker status options; no view is touched here.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(options);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> options) {
        globalFilterViewModel.updateDeviceTypeSelectedOptions(options);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedOptions) {
        // The new alert types reach the alert type chip and the query through the preset LiveData
        // observed in setObservables.
        globalFilterViewModel.updateAlertsSelectedOptions(selectedOptions);
    }
}
