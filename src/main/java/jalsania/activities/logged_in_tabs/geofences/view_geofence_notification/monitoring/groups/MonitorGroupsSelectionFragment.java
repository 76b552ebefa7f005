/*
 * Shows tracker groups as a checklist with a select-all switch and, on confirm, saves the chosen
 * group ids as the geofence notification's only targets. onCreateView seeds a new adapter with the
 * group ids already in the shared notification settings and stores it on the activity-scoped
 * groups view model. It then has that view model load groups off the main thread and fills the
 * adapter when they arrive. The adapter reports selection changes through userChangedSelection,
 * which moves the switch without letting the switch listener act on the adapter again.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.groups;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectDelegate;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectorAdapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.switchmaterial.SwitchMaterial;

import java.util.List;

public class MonitorGroupsSelectionFragment extends Fragment implements MultiSelectDelegate {
    GeofenceDefinitionViewModel geofenceDefinitionViewModel;
    MonitorGroupsViewModel monitorGroupsViewModel;
    GlobalFilterViewModel globalFilterViewModel;
    MaterialToolbar toolbar;
    RecyclerView recyclerView;
    SwitchMaterial selectAllSwitch;
    /**
     * True only while userChangedSelection sets the switch, so the switch listener ignores changes
     * the adapter caused. Without it, unchecking one row while all are selected would uncheck the
     * switch, and the listener would then clear every row.
     */
    private boolean settingAllSelectedProgramatically = false;

    public static MonitorGroupsSelectionFragment getInstance() {
        return new MonitorGroupsSelectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the returned root is attached only when the fragment
        // manager adds it.
        ConstraintLayout root = (ConstraintLayout)inflater.inflate(R.layout.fragment_multiselection_select_all, null);

        //Get the shared view model
        geofenceDefinitionViewModel = ViewModelProviders.of(requireActivity()).get(GeofenceDefinitionViewModel.class);

        //Get the view model specific to this screen
        monitorGroupsViewModel = ViewModelProviders.of(requireActivity()).get(MonitorGroupsViewModel.class);

        //Retrieve the global filter view model
        globalFilterViewModel = ViewModelProviders.of(requireActivity()).get(GlobalFilterViewModel.class);

        //Configure the toolbar
        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("Group Monitoring");
        // The back arrow only leaves the screen; nothing in the settings changes.
        toolbar.setNavigationOnClickListener(v -> {
            getParentFragmentManager().popBackStack();
        });
        // The first toolbar menu item commits the current selection.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(item -> {
            //user wants to commit these
            List<Long> groups = monitorGroupsViewModel.adapter.getSelectedIds();
            // Clearing trackers and drivers and turning monitor-all off leaves groups as the only
            // target. The settings object lives in the activity-scoped definition view model, so
            // the screen underneath sees the change after the pop.
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setTrackers(null);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setDrivers(null);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setMonitorAll(false);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setGroups(groups);
            // Persisted through the repository before the screen closes.
            monitorGroupsViewModel.updateGeofenceNotification(geofenceDefinitionViewModel.currentGeofenceNotificationSettings);
            // Uses the activity's fragment manager, while the back arrow uses
            // getParentFragmentManager.
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        });

        //Configure the recycler view
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable replaces the decoration's default line.
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));;
        recyclerView.addItemDecoration(dividerDecoration);
        // These ids are shown as checked. The value can be null, because the tracker commit path
        // sets groups to null.
        List<Long> selectedGroups = geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getGroups();
        // A fresh adapter is made each time the view is created and stored on the view model, so
        // the menu listener and the load callback both reach the current one.
        monitorGroupsViewModel.adapter = new MultiSelectorAdapter(this, selectedGroups);
        recyclerView.setAdapter(monitorGroupsViewModel.adapter);

        //Configure the switch -- be careful of infite loop
        selectAllSwitch = root.findViewById(R.id.select_all_switch);
        // Set before the listener is attached, so restoring monitor-all here does not call
        // selectAll on an adapter that has no options yet.
        selectAllSwitch.setChecked(geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getMonitorAll());
        selectAllSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Only user toggles reach the adapter; switch moves made in userChangedSelection fall
            // through both branches.
            if (isChecked && settingAllSelectedProgramatically == false)
                monitorGroupsViewModel.adapter.selectAll();
            else if (!isChecked && settingAllSelectedProgramatically == false)
                monitorGroupsViewModel.adapter.clearSelected();
        });

        //Load the groups in the background and fill the adapter with them
        monitorGroupsViewModel.getGroups(groups-> {
            // Runs on the main thread, because the view model posts this callback through a
            // main-looper handler.
            monitorGroupsViewModel.adapter.convertAndAddGroupsToAllOptions(groups);
            // With monitor-all on, the saved group list does not show which groups are covered, so
            // every loaded group is checked instead.
            if (geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getMonitorAll()) {
                monitorGroupsViewModel.adapter.selectAll();
            }
            // The lambda implements Function1 returning Unit; the view model ignores the result,
            // so null is enough.
            return null;
        });
        return root;
    }


    @Override
    public void userChangedSelection(boolean areAllSelected) {
        settingAllSelectedProgramatically = true;
        // setChecked calls the listener synchronously when the state changes, so the flag is
        // cleared only after that call returns.
        selectAllSwitch.setChecked(areAllSelected);
        settingAllSelectedProgramatically = false;
    }
}
