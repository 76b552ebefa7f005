/*
 * Hosts the driver's self-assignment tab by wiring a tracker list to AssignMyTrackerViewModel and
 * driving it from the global filter's selected preset. Each preset change restyles the group quick
 * filter and calls fetchTrackers, whose callback enables and labels the tracker quick filter. The
 * tracker filter fragment then narrows the list, locally when trackers are cached and by a new
 * download otherwise. Tapping a tracker asks for confirmation and assigns the driver to it, the
 * unassign button clears the assignment, and the view model logs the user out when either
 * succeeds. The remaining callbacks open global filter sub-screens or hand their choices to
 * GlobalFilterViewModel.
 */
package jalsania.activities.logged_in_tabs.driver_management.self_driver_management;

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
import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.activities.logged_in_tabs.driver_management.TrackerAdapter;
import jalsania.activities.logged_in_tabs.driver_management.TrackerSelectionListener;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.models.DriverPosition;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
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

public class SelfDriverManagementTabActivity extends TabActivity implements TrackerSelectionListener, GlobalFilterFragment.OnListFragmentInteractionListener, PresetListViewFragment.OnPresetItemSelectedListener, TrackerStatusFragment.OnTrackerStatusSelectedListener, TrackerTypeFragment.OnTrackerTypeSelectedListener, AlertTypeListViewFragment.OnAlertTypeSelectedListener {

    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_tab_self_assign_driver_to_tracker_layout;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_self_driver_management;
    }

    /**
     * Obtained through ViewModelProviders for this activity, so it and its cached trackers outlive
     * configuration changes while the activity is re-created.
     */
    AssignMyTrackerViewModel vm;
    GlobalFilterViewModel globalFilterViewModel;
    /**
     * Supplies the current driver id and name. They are used to recognise the driver's own tracker
     * and to build the warning text.
     */
    UserCredentialRepo userRepo;

    MaterialToolbar toolbar;
    /**
     * Header views for the assigned driver and vehicle, filled by the selected-vehicle observer.
     */
    TextView selectedDriverNameTextView;
    TextView selectedTrackerNameTextView;
    ConstraintLayout unassignButton;
    RecyclerView trackerRecyclerView;
    FloatingActionButton globalFilterButton;

    /**
     * Group quick filter widgets, restyled together by colorQuickFilter.
     */
    FrameLayout groupFilterBackgroundView;
    TextView groupFilterSelectedValueTextView;
    ImageView groupFilterIconImageView;
    FrameLayout groupFilterButton;
    TextView groupFilterTitleTextView;

    /**
     * Tracker quick filter widgets, restyled the same way once trackers have loaded.
     */
    FrameLayout trackerFilterBackgroundView;
    FrameLayout trackerFilterButton;
    ImageView trackerFilterIconImageView;
    TextView trackerFilterSelectedValueTextView;
    TextView trackerFilterTitleTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(AssignMyTrackerViewModel.class);
        userRepo = UserCredentialRepo.getInstance(getApplication());
        // A fresh adapter bound to this activity is set before any observer is registered, because
        // the fetch callbacks call update on it.
        vm.trackerAdapter = new TrackerAdapter(this);

        toolbar = findViewById(R.id.toolbar);
        selectedDriverNameTextView = findViewById(R.id.selected_driver_name);
        selectedTrackerNameTextView = findViewById(R.id.selected_tracker_name);
        unassignButton = findViewById(R.id.unassign_button);
        trackerRecyclerView = findViewById(R.id.tracker_recyclerview);
        globalFilterButton = findViewById(R.id.global_filter_button);

        // Group Filter
        groupFilterBackgroundView = findViewById(R.id.group_quick_filter_background_view);
        groupFilterSelectedValueTextView = findViewById(R.id.group_quick_filter_selected_number);
        groupFilterIconImageView = findViewById(R.id.group_quick_filter_icon);
        groupFilterButton = findViewById(R.id.group_quick_filter_button);
        groupFilterTitleTextView = findViewById(R.id.group_quick_filter_title);

        // Tracker filter
        trackerFilterBackgroundView = findViewById(R.id.tracker_quick_filter_background_view);
        trackerFilterButton = findViewById(R.id.tracker_quick_filter_button);
        trackerFilterIconImageView = findViewById(R.id.tracker_quick_filter_icon);
        trackerFilterSelectedValueTextView = findViewById(R.id.tracker_quick_filter_selected_value);
        trackerFilterTitleTextView = findViewById(R.id.tracker_quick_filter_title);

        globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel.class);
        // Set the adapter
        trackerRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // Draws the custom divider between tracker rows.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        trackerRecyclerView.addItemDecoration(itemDecoration);
        trackerRecyclerView.setAdapter(vm.trackerAdapter);

        // A null preset is ignored. A group title of "All" is read as no group restriction, which
        // leaves the group chip and the global filter button unselected.
        Observer<GlobalFilterPreset> globalFilterObserver = filter -> {
            if (filter != null) {
                List<Long> groupIds = filter.groupFilter.selectedGroupIds;

                String groupName = filter.groupFilter.getQuickFilterTitle();
                Boolean areAllTrackersSelected = groupName.equals("All");
                groupFilterSelectedValueTextView.setText(groupName);
                colorQuickFilter(areAllTrackersSelected, groupFilterBackgroundView, groupFilterIconImageView, groupFilterSelectedValueTextView, groupFilterTitleTextView);
                globalFilterButton.setSelected(!areAllTrackersSelected);

                // The callback runs only once the tracker list is ready, which is why the tracker
                // filter button is enabled here. It returns null to satisfy Function0<Unit>.
                vm.fetchTrackers(this, groupIds, () -> {
                    trackerFilterButton.setEnabled(true);
                    if (vm.areAllTrackersSelected()) {
                        trackerFilterSelectedValueTextView.setText("All");
                    } else {
                        // Example: 3 of 5 group trackers selected shows "3", while 5 of 5 shows
                        // "All".
                        trackerFilterSelectedValueTextView.setText(String.valueOf(vm.getSelectedTrackerOptions().size()));
                    }
                    colorQuickFilter(vm.areAllTrackersSelected(), trackerFilterBackgroundView, trackerFilterIconImageView, trackerFilterSelectedValueTextView, trackerFilterTitleTextView);
                    return null;
                });
            }
        };
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(this, globalFilterObserver);
        // The vehicle name is hidden when it is null. The driver name is hidden when the app
        // driver id is null or 0, so 0 is treated as no driver.
        Observer<DriverPosition> selectedVehicleObserver = selectedVehicle -> {
          if (selectedVehicle != null) {
              if (selectedVehicle.getVehicleName() != null) {
                  selectedTrackerNameTextView.setText(selectedVehicle.getVehicleName());
                  selectedTrackerNameTextView.setVisibility(View.VISIBLE);
              } else {
                  selectedTrackerNameTextView.setVisibility(View.GONE);
              }
              if (selectedVehicle.getAppDriverId() == null || selectedVehicle.getAppDriverId() == 0) {
                  selectedDriverNameTextView.setVisibility(View.GONE);
              } else {
                  selectedDriverNameTextView.setText(selectedVehicle.getAppDriverName());
                  selectedDriverNameTextView.setVisibility(View.VISIBLE);
              }
          } else {
              selectedTrackerNameTextView.setText(userRepo.getFirstName() + " " + userRepo.getLastName());
              // With no assigned vehicle, the vehicle name view ends up hidden.
              selectedTrackerNameTextView.setVisibility(View.GONE);
          }
        };
        vm.getSelectedVehicleLiveData().observe(this, selectedVehicleObserver);

        // ---- Global Filters ----

        globalFilterButton.setOnClickListener(v -> {
            // The global filter opens as an overlay on the content root and goes on the back
            // stack, so Back closes it. Row taps return to onListFragmentInteraction.
            GlobalFilterFragment fragment = GlobalFilterFragment.newInstance(this);
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, fragment).addToBackStack(null).commit();
        });

        // ---- Group Filters -------

        groupFilterButton.setOnClickListener( groupButton -> {
            // Opens the group picker the same way. It is created without a listener from this
            // activity.
            GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, groupFilterListViewFragment).addToBackStack(null).commit();
        });

        // ----- Tracker Filters ------

        trackerFilterButton.setOnClickListener( v -> {
            // The fragment receives the current selection and the group-filtered options. The
            // result must be an ArrayList, because it is cast to one before being stored.
            FilterFragment vehicleFilterFragment = FilterFragment.newInstance("Vehicle Tracker Filter", vm.getSelectedTrackerOptions(), vm.getAllDriverOptionsFilteredFromGroups(), selectedFilters -> {
                vm.setSelectedTrackerOptions((ArrayList<DriverPosition>) selectedFilters);
                if (vm.areAllTrackersSelected()) {
                    trackerFilterSelectedValueTextView.setText("All");
                } else {
                    trackerFilterSelectedValueTextView.setText(String.valueOf(selectedFilters.size()));
                }
                colorQuickFilter(vm.areAllTrackersSelected(), trackerFilterBackgroundView, trackerFilterIconImageView, trackerFilterSelectedValueTextView, trackerFilterTitleTextView);

                // With a cached download, the list is refiltered in memory. Otherwise trackers are
                // downloaded again, which only happens if fetchTrackers has already stored group
                // ids.
                if (!vm.getAllTrackerOptions().isEmpty()) {
                    vm.filterAndUpdateTrackerAdapter();
                } else {
                    vm.refetchTrackers(this);
                }
                return null;
            });

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.add(android.R.id.content, vehicleFilterFragment).addToBackStack(null).commit();
        });

        unassignButton.setOnClickListener(v -> {
            // Unassigning asks for no confirmation. If it succeeds, the user is logged out.
            vm.unassignTracker(SelfDriverManagementTabActivity.this);
        });
    }

    /**
     * The selected state marks an active restriction. When all items are chosen, the chip is
     * unselected and its text and icon use the quick-filter foreground color; otherwise the chip
     * is selected and they turn white.
     */
    private void colorQuickFilter(Boolean areAllTrackersSelected, FrameLayout quickFilterBackgroundView, ImageView quickFilterIconImageView, TextView quickFilterSelectedValueTextView, TextView quickFilterTitleTextView) {
        int white = ContextCompat.getColor(this, R.color.white);
        int secondaryColor = ContextCompat.getColor(this, R.color.quick_filter_foreground_color);

        quickFilterBackgroundView.setSelected(!areAllTrackersSelected);
        if (areAllTrackersSelected) {
            quickFilterSelectedValueTextView.setTextColor(secondaryColor);
            quickFilterTitleTextView.setTextColor(secondaryColor);
            quickFilterIconImageView.setColorFilter(secondaryColor);
        } else {
            quickFilterSelectedValueTextView.setTextColor(white);
            quickFilterTitleTextView.setTextColor(white);
            quickFilterIconImageView.setColorFilter(white);
        }
    }

    @Override
    public void onTrackerSelected(DriverPosition tracker) {
        // Tapping any other tracker leads to a confirmation dialog before assignment.
        if (tracker.getAppDriverId() != null && tracker.getAppDriverId().equals(userRepo.getDriverId())) {
            // if user clicks on the tracker they are already associated with, don't do anything.
            return;
        }

        // Both names must be non-null because isEmpty is called on them. Empty parts are skipped
        // so no double space appears; with only a first name, the text reads "You are assigning
        // <first> to <vehicle>. ...".
        String firstName = userRepo.getFirstName();
        String lastName = userRepo.getLastName();
        String message = "You are assigning ";
        if (!firstName.isEmpty()) {
            message += firstName + " ";
        }
        if (!lastName.isEmpty()) {
            message += lastName + " ";
        }
        message += "to " + tracker.getVehicleName() + ". This will log you out and return you to the sign in screen.";
        // The tracker's vehicle driver id is what gets sent as the vehicle id when assigning.
        showWarningMessage(message, tracker.getVehicleDriverId());
    }

    // ----- Warning Message Dialogues -----

    private void showWarningMessage(String message, Long vehicleId) {
        // Only OK calls assignTracker. Cancel has an empty handler, so the dialog just closes.
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
        builder.setMessage(message)
                .setTitle("Are you sure?").setPositiveButton(R.string.ok, (dialog, id) -> {
            vm.assignTracker(this, vehicleId);
        })
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    // ----- Global Filter Methods -----

    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        // Opens the sub-screen for the tapped row over the content root with a back-stack entry.
        // Presets, tracker types, tracker status and alert types receive this activity as their
        // listener, while the others are created without one. A filter type not listed leaves the
        // transaction uncommitted, so nothing opens.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                PresetListViewFragment presetListViewFragment = PresetListViewFragment.newInstance(this);
                ft.add(android.R.id.content, presetListViewFragment).addToBackStack(null).commit();
                break;
            case DATE_RANGE:
                DateListViewFragment calendarListViewFragment = DateListViewFragment.newInstance();
                ft.add(android.R.id.content, calendarListViewFragment).addToBackStack(null).commit();
                break;
            case TRACKERS:
                TrackerFilterListViewFragment trackerFilterListViewFragment = TrackerFilterListViewFragment.newInstance();
                ft.add(android.R.id.content, trackerFilterListViewFragment).addToBackStack(null).commit();
                break;
            case GROUPS:
                GroupFilterListViewFragment groupFilterListViewFragment = GroupFilterListViewFragment.newInstance();
                ft.add(android.R.id.content, groupFilterListViewFragment).addToBackStack(null).commit();
                break;
            case TRACKER_TYPES:
                TrackerTypeFragment trackerTypeFragment = TrackerTypeFragment.newInstance(this);
                ft.add(android.R.id.content, trackerTypeFragment).addToBackStack(null).commit();
                break;
            case TRACKER_STATUS:
                TrackerStatusFragment trackerStatusFragment = TrackerStatusFragment.newInstance(this);
                ft.add(android.R.id.content, trackerStatusFragment).addToBackStack(null).commit();
                break;
            case ALERT_TYPE:
                AlertTypeListViewFragment alertTypeListViewFragment = AlertTypeListViewFragment.newInstance(this);
                ft.add(android.R.id.content, alertTypeListViewFragment).addToBackStack(null).commit();
                break;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Sub-screen choices are stored in GlobalFilterViewModel rather than applied here.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> newlySelectedOptions) {
        globalFilterViewModel.updateTrackerStatusSelectedOptions(newlySelectedOptions);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> newlySelectedOptions) {
        globalFilterViewModel.updateDeviceTypeSelectedOptions(newlySelectedOptions);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> newlySelectedOptions) {
        globalFilterViewModel.updateAlertsSelectedOptions(newlySelectedOptions);
    }
}
