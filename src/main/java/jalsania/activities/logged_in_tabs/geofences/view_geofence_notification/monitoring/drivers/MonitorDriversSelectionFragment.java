/*
 * Screen for choosing which drivers a geofence notification monitors. It pairs a
 * MultiSelectorAdapter, kept in an activity-scoped MonitorDriversViewModel, with the notification
 * settings held by GeofenceDefinitionViewModel. Creating the view seeds the selection from the
 * settings' driver IDs, starts a driver fetch, and refills the list each time the driver LiveData
 * emits. The select-all switch and the adapter's delegate callback keep each other in step, and a
 * flag stops the switch change made by the callback from running selectAll or clearSelected. The
 * toolbar's first menu item saves the chosen driver IDs as the only monitoring target, sends the
 * update, and pops the back stack.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.drivers;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectDelegate;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectorAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link MonitorDriversSelectionFragment#getInstance} factory method to
 * create an instance of this fragment.
 */

public class MonitorDriversSelectionFragment extends Fragment implements MultiSelectDelegate {

    // UI Components
    RecyclerView recyclerView;
    /**
     * Reflects and drives whether every listed driver is selected.
     */
    SwitchMaterial selectAllSwitch;
    MaterialToolbar toolbar;

    // Data Components
    GeofenceDefinitionViewModel geofenceDefinitionViewModel;
    MonitorDriversViewModel monitorDriversViewModel;

    /**
     * True only while userChangedSelection sets the switch, so the switch listener ignores that
     * change.
     */
    private boolean settingAllSelectedProgramatically = false;

    public MonitorDriversSelectionFragment() {
        // Required empty public constructor
    }

    public static MonitorDriversSelectionFragment getInstance() {
        return new MonitorDriversSelectionFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ConstraintLayout layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_multiselection_select_all, null);
        // Data refs
        geofenceDefinitionViewModel = androidx.lifecycle.ViewModelProviders.of(requireActivity()).get(GeofenceDefinitionViewModel.class);
        // Obtained from the activity, so the ViewModel and the adapter it holds outlive this
        // fragment's view.
        monitorDriversViewModel = androidx.lifecycle.ViewModelProviders.of(requireActivity()).get(MonitorDriversViewModel.class);

        // UI Refs
        toolbar = layout.findViewById(R.id.toolbar);
        toolbar.setTitle("Driver Monitoring");
        toolbar.setNavigationOnClickListener(v-> getParentFragmentManager().popBackStack());
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(v -> {
            // save selected options as notification settings, then go back
            List<Long> ids = monitorDriversViewModel.adapter.getSelectedIds();
            // Choosing specific drivers turns off monitor-all and empties trackers and groups, so
            // only the driver IDs remain as targets.
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setMonitorAll(false);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setTrackers(new ArrayList<>());
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setGroups(new ArrayList<>());
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setDrivers(ids);

            monitorDriversViewModel.updateGeofenceNotification(geofenceDefinitionViewModel.currentGeofenceNotificationSettings);

            getActivity().getSupportFragmentManager().popBackStack();
            // Returning true marks the menu click as handled.
            return true;
        });;
        // main RecyclerView
        recyclerView = layout.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        recyclerView.addItemDecoration(decoration);
        // The settings' current driver IDs seed the selection; if they are null, the adapter keeps
        // its own empty list.
        List<Long> groupsSelectedInAlertOverview = geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getDrivers();
        // Each view creation builds a new adapter and replaces the one stored in the ViewModel.
        monitorDriversViewModel.adapter = new MultiSelectorAdapter(this, groupsSelectedInAlertOverview);
        recyclerView.setAdapter(monitorDriversViewModel.adapter);
        // Select all switch
        selectAllSwitch = layout.findViewById(R.id.select_all_switch);
        // The initial state is set before the listener is attached, so it does not trigger
        // selectAll or clearSelected.
        selectAllSwitch.setChecked(geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getMonitorAll());
        selectAllSwitch.setOnCheckedChangeListener((buttonView, isNowChecked) -> {
            // User toggles act on the list: on selects every option and off clears the selection.
            if(isNowChecked && !settingAllSelectedProgramatically){
                monitorDriversViewModel.adapter.selectAll();
            } else if(isNowChecked == false && !settingAllSelectedProgramatically){
                monitorDriversViewModel.adapter.clearSelected();
            }
        });
        // Starts a fetch through the repository, then observes the stored drivers so each update
        // refills the list.
        monitorDriversViewModel.fetchDrivers();
        monitorDriversViewModel.getDrivers().observe(getViewLifecycleOwner(), drivers -> {
            if(drivers != null) {
                monitorDriversViewModel.adapter.convertAndAddDriversToAllOptions(drivers);
                // When monitor-all is on, every freshly loaded driver is selected on each
                // emission, replacing the seeded IDs. selectAll does not call the delegate, so the
                // switch keeps the state set above.
                if(geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getMonitorAll()) monitorDriversViewModel.adapter.selectAll();
            }
        });
        return layout;
    }

    @Override
    public void userChangedSelection(boolean areAllSelected) {
        // The flag is raised only for the duration of setChecked, so the listener it fires does
        // nothing.
        settingAllSelectedProgramatically = true;
        selectAllSwitch.setChecked(areAllSelected);
        settingAllSelectedProgramatically = false;
    }

}
