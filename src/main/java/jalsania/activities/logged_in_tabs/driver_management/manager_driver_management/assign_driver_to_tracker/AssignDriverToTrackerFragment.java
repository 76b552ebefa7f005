/*
 * Lets a manager pick a tracker for one driver, or take the driver's tracker away, from a
 * filterable list. The driver and a refetch listener arrive through the constructor, and onCreate
 * moves them into a fragment-scoped AssignTrackerViewModel so they survive recreation. Views are
 * bound in onCreateView and wired in onActivityCreated. The activity-scoped GlobalFilterViewModel
 * supplies the current preset, whose group ids feed fetchTrackers, while the filter panels are
 * pushed as fragments on the back stack. Tracker taps come back through onTrackerSelected and may
 * pass through a confirmation dialog before the ViewModel assigns or unassigns.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.assign_driver_to_tracker;

import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter._filter.FilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.driver_management.TrackerAdapter;
import jalsania.activities.logged_in_tabs.driver_management.TrackerSelectionListener;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.RefetchDriversListener;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;
import jalsania.webservice._old_services.models.DriverPosition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class AssignDriverToTrackerFragment extends Fragment implements TrackerSelectionListener, GlobalFilterFragment.OnListFragmentInteractionListener, PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener, TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener {
    /**
     * Scoped to this fragment, so it outlives configuration changes and keeps the adapter, the
     * selected driver, the tracker options and the refetch listener.
     */
    AssignTrackerViewModel assignTrackerViewModel;
    FloatingActionButton globalFilterButton;
    /**
     * Taken from the activity in onActivityCreated, so every global filter fragment opened from
     * here shares the same preset state.
     */
    GlobalFilterViewModel globalFilterViewModel;
    FrameLayout groupFilterBackgroundView;
    FrameLayout groupFilterButton;
    ImageView groupFilterIconImageView;
    TextView groupFilterSelectedValueTextView;
    TextView groupFilterTitleTextView;
    /**
     * Only the two-argument constructor sets this; after the system recreates the fragment it is
     * null and the copy held by the ViewModel is used instead.
     */
    RefetchDriversListener listener;
    TextView selectedDriverNameTextView;
    /**
     * Null after recreation until onCreate reads it back from the ViewModel; its id is compared
     * with the ViewModel's getDriverId to choose the logout warning.
     */
    Drivers selectedDriver;
    TextView selectedTrackerNameTextView;
    MaterialToolbar toolbar;
    FrameLayout trackerFilterBackgroundView;
    FrameLayout trackerFilterButton;
    ImageView trackerFilterIconImageView;
    TextView trackerFilterSelectedValueTextView;
    TextView trackerFilterTitleTextView;
    RecyclerView trackerRecyclerView;
    ConstraintLayout unassignButton;
    /**
     * Kept so onPause can dismiss a confirmation dialog that is still open.
     */
    private AlertDialog warningDialog;

    /**
     * The system uses this constructor when it recreates the fragment; the driver and listener
     * then come from the ViewModel.
     */
    public AssignDriverToTrackerFragment() {
    }

    public AssignDriverToTrackerFragment(RefetchDriversListener listener2, Drivers selectedDriver2) {
        this.selectedDriver = selectedDriver2;
        this.listener = listener2;
    }

    public static AssignDriverToTrackerFragment newInstance(RefetchDriversListener listener2, Drivers selectedDriver2) {
        return new AssignDriverToTrackerFragment(listener2, selectedDriver2);
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.assignTrackerViewModel = ViewModelProviders.of(this).get(AssignTrackerViewModel.class);
        // A new adapter is built on every onCreate, even when the ViewModel is reused, so row taps
        // reach this instance and not a destroyed one.
        this.assignTrackerViewModel.trackerAdapter = new TrackerAdapter(this);
        // A non-null driver means a fresh instance from newInstance, so the driver and listener
        // are pushed into the ViewModel; otherwise the earlier driver is read back, which can
        // still be null if the ViewModel is new.
        if (this.selectedDriver != null) {
            this.assignTrackerViewModel.setSelectedDriver(this.selectedDriver);
            this.assignTrackerViewModel.listener = this.listener;
        } else {
            this.selectedDriver = this.assignTrackerViewModel.getSelectedDriverLiveData().getValue();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.user_management_assign_driver_to_tracker_fragment_layout, container, false);
        this.toolbar = (MaterialToolbar) view.findViewById(R.id.toolbar);
        this.toolbar.setNavigationIcon(R.drawable.ic_previous_arrow_light);
        this.selectedDriverNameTextView = (TextView) view.findViewById(R.id.selected_driver_name);
        this.selectedTrackerNameTextView = (TextView) view.findViewById(R.id.selected_tracker_name);
        this.unassignButton = (ConstraintLayout) view.findViewById(R.id.unassign_button);
        this.trackerRecyclerView = (RecyclerView) view.findViewById(R.id.tracker_recyclerview);
        this.globalFilterButton = (FloatingActionButton) view.findViewById(R.id.global_filter_button);
        this.groupFilterBackgroundView = (FrameLayout) view.findViewById(R.id.group_quick_filter_background_view);
        this.groupFilterSelectedValueTextView = (TextView) view.findViewById(R.id.group_quick_filter_selected_number);
        this.groupFilterIconImageView = (ImageView) view.findViewById(R.id.group_quick_filter_icon);
        this.groupFilterButton = (FrameLayout) view.findViewById(R.id.group_quick_filter_button);
        this.groupFilterTitleTextView = (TextView) view.findViewById(R.id.group_quick_filter_title);
        this.trackerFilterBackgroundView = (FrameLayout) view.findViewById(R.id.tracker_quick_filter_background_view);
        this.trackerFilterButton = (FrameLayout) view.findViewById(R.id.tracker_quick_filter_button);
        // Stays disabled until the fetchTrackers callback in onActivityCreated turns it on, so the
        // tracker filter cannot open before a fetch has completed.
        this.trackerFilterButton.setEnabled(false);
        this.trackerFilterIconImageView = (ImageView) view.findViewById(R.id.tracker_quick_filter_icon);
        this.trackerFilterSelectedValueTextView = (TextView) view.findViewById(R.id.tracker_quick_filter_selected_value);
        this.trackerFilterTitleTextView = (TextView) view.findViewById(R.id.tracker_quick_filter_title);
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);
        this.trackerRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The value 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), 1);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        this.trackerRecyclerView.addItemDecoration(dividerItemDecoration);
        this.trackerRecyclerView.setAdapter(this.assignTrackerViewModel.trackerAdapter);
        // LiveData also delivers the value already held, so the group chip is set up and trackers
        // are fetched once on start, and again on every preset change; a null preset is ignored.
        this.globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), (Observer<GlobalFilterPreset>) globalFilterPreset -> {
            if (globalFilterPreset != null) {
                List<Long> selectedGroupIds = globalFilterPreset.groupFilter.selectedGroupIds;
                String groupLabelText = globalFilterPreset.groupFilter.getQuickFilterTitle();
                // Only the exact title "All" counts as unfiltered; any other title colours the
                // chip as active and marks the global filter button selected.
                boolean allSelected = groupLabelText.equals("All");
                this.groupFilterSelectedValueTextView.setText(groupLabelText);
                colorQuickFilter(allSelected, this.groupFilterBackgroundView, this.groupFilterIconImageView, this.groupFilterSelectedValueTextView, this.groupFilterTitleTextView);
                this.globalFilterButton.setSelected(!allSelected);
                // The callback enables the tracker chip and labels it "All" or with the count of
                // selected options, e.g. 4 chosen shows "4". It returns null because the callback
                // type declares a return value.
                this.assignTrackerViewModel.fetchTrackers(getContext(), selectedGroupIds, () -> {
                    this.trackerFilterButton.setEnabled(true);
                    if (this.assignTrackerViewModel.areAllTrackersSelected()) {
                        this.trackerFilterSelectedValueTextView.setText("All");
                    } else {
                        this.trackerFilterSelectedValueTextView.setText(String.valueOf(this.assignTrackerViewModel.getSelectedTrackerOptions().size()));
                    }
                    colorQuickFilter(this.assignTrackerViewModel.areAllTrackersSelected(), this.trackerFilterBackgroundView, this.trackerFilterIconImageView, this.trackerFilterSelectedValueTextView, this.trackerFilterTitleTextView);
                    return null;
                });
            }
        });
        // A null driver leaves both labels as they were.
        this.assignTrackerViewModel.getSelectedDriverLiveData().observe(getViewLifecycleOwner(), (Observer<Drivers>) selectedDriver2 -> {
            if (selectedDriver2 != null) {
                this.selectedDriverNameTextView.setText(selectedDriver2.getName());
                // The current tracker name is shown only when both the vehicle driver id and the
                // vehicle name are present; otherwise the label is hidden.
                if (selectedDriver2.getVehicleDriverId() != null && selectedDriver2.getVehicleName() != null) {
                    this.selectedTrackerNameTextView.setText(selectedDriver2.getVehicleName());
                    this.selectedTrackerNameTextView.setVisibility(View.VISIBLE);
                    return;
                }
                this.selectedTrackerNameTextView.setVisibility(View.GONE);
            }
        });
        // This fragment is passed as the panel's listener, and onListFragmentInteraction below
        // opens whichever filter row is tapped.
        this.globalFilterButton.setOnClickListener(v -> {
            GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            // Using add rather than replace keeps this fragment and its views underneath, and the
            // back stack entry lets Back remove the panel again.
            transaction.add(R.id.container, fragment).addToBackStack(null).commit();
        });
        this.groupFilterButton.setOnClickListener(v -> {
            GroupFilterListViewFragment fragment = GroupFilterListViewFragment.newInstance();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(R.id.container, fragment).addToBackStack(null).commit();
        });
        this.trackerFilterButton.setOnClickListener(v -> {
            // The filter opens seeded with the current selection and with the options from
            // getAllDriverOptionsFilteredFromGroups; its callback receives the new selection.
            FilterFragment fragment = FilterFragment.newInstance("Vehicle Tracker Filter", this.assignTrackerViewModel.getSelectedTrackerOptions(), this.assignTrackerViewModel.getAllDriverOptionsFilteredFromGroups(), availableOptions -> {
                this.assignTrackerViewModel.setSelectedTrackerOptions((ArrayList) availableOptions);
                if (this.assignTrackerViewModel.areAllTrackersSelected()) {
                    this.trackerFilterSelectedValueTextView.setText("All");
                } else {
                    // The count is taken from the list the filter returned, e.g. 2 of 7 trackers
                    // chosen shows "2".
                    this.trackerFilterSelectedValueTextView.setText(String.valueOf(availableOptions.size()));
                }
                colorQuickFilter(this.assignTrackerViewModel.areAllTrackersSelected(), this.trackerFilterBackgroundView, this.trackerFilterIconImageView, this.trackerFilterSelectedValueTextView, this.trackerFilterTitleTextView);
                // If trackers are already loaded, the list is filtered locally; when none are
                // loaded, refetchTrackers is called instead.
                if (!this.assignTrackerViewModel.getAllTrackerOptions().isEmpty()) {
                    this.assignTrackerViewModel.filterAndUpdateTrackerAdapter();
                    return null;
                }
                this.assignTrackerViewModel.refetchTrackers(getContext());
                return null;
            });
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            transaction.add(R.id.container, fragment).addToBackStack(null).commit();
        });
        // The refetch request goes out before the pop. It uses the ViewModel's listener because
        // the field is null after recreation.
        this.toolbar.setNavigationOnClickListener(v -> {
            this.assignTrackerViewModel.listener.onRefetchDrivers();
            getActivity().getSupportFragmentManager().popBackStack();
        });
        this.unassignButton.setOnClickListener(v -> {
            // Unassigning the driver whose id equals the ViewModel's getDriverId first asks for
            // confirmation with a logout warning; any other driver is unassigned at once. The
            // driver id passed as vehicleId is not read on the unassign path.
            if (this.assignTrackerViewModel.getDriverId().equals(this.selectedDriver.getDriverId())) {
                showWarningMessage("You are unassigning " + this.assignTrackerViewModel.getSelectedDriverName() + ". This will log you out and return you to the sign in screen.", this.selectedDriver.getDriverId(), true);
            } else {
                this.assignTrackerViewModel.unassignTracker(getContext());
            }
        });
    }

    @Override // androidx.fragment.app.Fragment
    public void onPause() {
        super.onPause();
        // Dismissed here so the dialog is not left showing over a paused fragment.
        AlertDialog alertDialog = this.warningDialog;
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * When allSelected is true the background is unselected and the text and icon turn gray; when
     * it is false the background is selected and both turn white.
     */
    private void colorQuickFilter(Boolean allSelected, FrameLayout backgroundView, ImageView iconImageView, TextView textView, TextView textView2) {
        int white = ContextCompat.getColor(getContext(), R.color.white);
        int gray = ContextCompat.getColor(getContext(), R.color.quick_filter_foreground_color);
        backgroundView.setSelected(!allSelected);
        if (allSelected) {
            textView.setTextColor(gray);
            textView2.setTextColor(gray);
            iconImageView.setColorFilter(gray);
            return;
        }
        textView.setTextColor(white);
        textView2.setTextColor(white);
        iconImageView.setColorFilter(white);
    }

    @Override // jalsania.activities.logged_in_tabs.driver_management.TrackerSelectionListener
    public void onTrackerSelected(DriverPosition tracker) {
        // Three cases. If the selected driver matches the ViewModel's getDriverId, confirmation is
        // always asked with a logout warning. A tracker with no app driver (null or 0) is assigned
        // straight away. Otherwise the tracker already has a driver, so confirmation is asked
        // without the logout note.
        if (this.selectedDriver.getDriverId().equals(this.assignTrackerViewModel.getDriverId())) {
            showWarningMessage("You are assigning " + this.assignTrackerViewModel.getSelectedDriverName() + " to " + tracker.getVehicleName() + ". This will log you out and return you to the sign in screen.", tracker.getVehicleDriverId(), false);
        } else if (tracker.getAppDriverId() == null || tracker.getAppDriverId().longValue() == 0) {
            this.assignTrackerViewModel.assignTracker(getContext(), tracker.getVehicleDriverId());
        } else {
            showWarningMessage("You are assigning " + this.assignTrackerViewModel.getSelectedDriverName() + " to " + tracker.getVehicleName(), tracker.getVehicleDriverId(), false);
        }
    }

    /**
     * vehicleId is read only when isUnassignMessage is false; Cancel just closes the dialog and
     * does nothing.
     */
    private void showWarningMessage(String message, Long vehicleId, boolean isUnassignMessage) {
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(getContext(), R.style.JalsaniaModalTheme));
        builder.setMessage(message).setTitle("Are you sure?").setPositiveButton(R.string.ok, (dialog, id) -> {
            if (!isUnassignMessage) {
                // requireContext throws if the fragment has been detached by the time OK is
                // pressed.
                this.assignTrackerViewModel.assignTracker(requireContext(), vehicleId);
            } else {
                this.assignTrackerViewModel.unassignTracker(requireContext());
            }
        }).setNegativeButton(R.string.cancel, (dialog, id) -> {
        });
        // Stored before show so that onPause can dismiss this dialog later.
        this.warningDialog = builder.create();
        this.warningDialog.show();
    }

    @Override // jalsania.activities.global_filter.GlobalFilterFragment.OnListFragmentInteractionListener
    public void onListFragmentInteraction(GlobalFilterRow item) {
        // Every panel is added over android.R.id.content, the activity's root, unlike the quick
        // filters, which use R.id.container. A filter type without a case adds nothing and its
        // transaction is never committed.
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                // Presets, tracker types, tracker statuses and alert types get this fragment as
                // their listener, and their results return through the methods below. Dates,
                // trackers and groups open without one.
                PresetListViewFragment presetFragment = PresetListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, presetFragment).addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                DateListViewFragment dateFragment = DateListViewFragment.newInstance();
                transaction.add(android.R.id.content, dateFragment).addToBackStack(null).commit();
                break;
            case TRACKERS:
                TrackerFilterListViewFragment trackerFragment = TrackerFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, trackerFragment).addToBackStack(null).commit();
                break;
            case GROUPS:
                GroupFilterListViewFragment groupFragment = GroupFilterListViewFragment.newInstance();
                transaction.add(android.R.id.content, groupFragment).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                TrackerTypeFragment trackerTypefragment = TrackerTypeFragment.newInstance(this);
                transaction.add(android.R.id.content, trackerTypefragment).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                TrackerStatusFragment statusFragment = TrackerStatusFragment.newInstance(this);
                transaction.add(android.R.id.content, statusFragment).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);
                transaction.add(android.R.id.content, alertTypeListViewFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override // jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment.OnPresetItemSelectedListener
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Hands the preset to the activity-scoped model; the preset observer set up in
        // onActivityCreated reacts when that model's current preset changes.
        this.globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override // jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment.OnTrackerStatusSelectedListener
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        // Only forwarded to the shared model; nothing in this fragment reads the tracker statuses
        // back.
        this.globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    @Override // jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment.OnTrackerTypeSelectedListener
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        // Only forwarded to the shared model as device types; this fragment does not read them
        // back.
        this.globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    @Override // jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment.OnAlertTypeSelectedListener
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        // Only forwarded to the shared model; the alert types do not affect the tracker list shown
        // here.
        this.globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }
}
