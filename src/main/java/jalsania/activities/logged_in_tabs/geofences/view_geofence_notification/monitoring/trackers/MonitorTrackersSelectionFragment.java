/*
 * Shows the account's trackers as a checklist with a select-all switch and, on confirm, saves the
 * chosen tracker ids as the notification's only targets. The options come from the preset filter
 * currently selected in the global filter view model, observed for this view's lifetime, so the
 * adapter is fed again on each emission. Saved tracker ids seed a new adapter that is kept on the
 * activity-scoped trackers view model. The adapter reports selection changes through
 * userChangedSelection, which moves the switch without letting the switch listener act on the
 * adapter again.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.trackers;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.GeofenceDefinitionViewModel;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter_string_id.MultiSelectDelegateStringId;
import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter_string_id.MultiSelectorAdapterStringId;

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

public class MonitorTrackersSelectionFragment extends Fragment implements MultiSelectDelegateStringId {
    GeofenceDefinitionViewModel geofenceDefinitionViewModel;
    MonitorTrackersViewModel monitorTrackersViewModel;
    GlobalFilterViewModel globalFilterViewModel;
    MaterialToolbar toolbar;
    RecyclerView recyclerView;
    SwitchMaterial selectAllSwitch;
    /**
     * True only while userChangedSelection sets the switch, so the switch listener skips selectAll
     * and clearSelected for changes the adapter caused. Without it, deselecting one row would
     * uncheck the switch and then clear every row.
     */
    private boolean settingAllSelectedProgrammatically = false;

    public static MonitorTrackersSelectionFragment getInstance() {
        return new MonitorTrackersSelectionFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment manager attaches the returned root.
        ConstraintLayout root = (ConstraintLayout)inflater.inflate(R.layout.fragment_multiselection_select_all, null);

        //Retrieve the active geofence definition view model
        geofenceDefinitionViewModel = ViewModelProviders.of(requireActivity()).get(GeofenceDefinitionViewModel.class);

        //Retrieve the view model for this fragment
        monitorTrackersViewModel = ViewModelProviders.of(requireActivity()).get(MonitorTrackersViewModel.class);

        //Retrieve the global filter view model and wire that in here as well so we can monitor the global filter
        // which contains the trackers list for the account
        globalFilterViewModel = ViewModelProviders.of(requireActivity()).get(GlobalFilterViewModel.class);

        //Configure the toolbar
        toolbar = root.findViewById(R.id.toolbar);
        toolbar.setTitle("Tracker Monitoring");
        // Leaves without touching the settings.
        toolbar.setNavigationOnClickListener(v-> {
            getParentFragmentManager().popBackStack();
        });
        // The first toolbar menu item commits the current selection.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(item -> {
            //user wants to commit these
            List<String> trackers = monitorTrackersViewModel.adapterStringId.getSelectedIds();
            // Trackers become the only target: groups and drivers are cleared and monitor-all is
            // turned off. The shared settings object then carries this change back to the screen
            // below.
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setTrackers(trackers);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setGroups(null);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setDrivers(null);
            geofenceDefinitionViewModel.currentGeofenceNotificationSettings.setMonitorAll(false);
            // Saved through the repository before the screen closes.
            monitorTrackersViewModel.updateGeofenceNotification(geofenceDefinitionViewModel.currentGeofenceNotificationSettings);
            // Pops the activity's fragment manager, whereas the back arrow pops
            // getParentFragmentManager.
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        });

        //Configure the recycler view
        recyclerView = root.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));;
        recyclerView.addItemDecoration(dividerDecoration);
        // May be null, because the group commit path sets trackers to null.
        List<String> selectedTrackers = geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getTrackers();
        // Replaced on every onCreateView and stored on the view model, so the menu listener and
        // the filter observer use the current adapter.
        monitorTrackersViewModel.adapterStringId = new MultiSelectorAdapterStringId(this, selectedTrackers);
        recyclerView.setAdapter(monitorTrackersViewModel.adapterStringId);

        //Configure the switch -- be careful of infite loop
        selectAllSwitch = root.findViewById(R.id.select_all_switch);
        // Applied before the listener exists, so restoring monitor-all does not select all on an
        // adapter that is still empty.
        selectAllSwitch.setChecked(geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getMonitorAll());
        selectAllSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // User toggles select or clear every row; programmatic switch moves do nothing here.
            if (isChecked && settingAllSelectedProgrammatically == false) {
                monitorTrackersViewModel.adapterStringId.selectAll();
            } else if (!isChecked && settingAllSelectedProgrammatically == false) {
                monitorTrackersViewModel.adapterStringId.clearSelected();
            }
        });


        //Observe the current global filter so we have set to potential assign to
        globalFilterViewModel.getCurrentlySelectedPresetFilter().observe(getViewLifecycleOwner(), filter -> {
            //Update the adapter with the list of tracker names available
            if (filter != null) {
                // The options come from the filter's tracker list, not from the repository; a null
                // filter leaves the adapter as it was.
                monitorTrackersViewModel.adapterStringId.convertAndAddTrackersToAllOptions(filter.trackerFilter.getAllTrackerOptions());
                if (geofenceDefinitionViewModel.currentGeofenceNotificationSettings.getMonitorAll()) {
                    // Monitor-all has no tracker list behind it, so every option is checked after
                    // each fill.
                    monitorTrackersViewModel.adapterStringId.selectAll();
                }
            }
        });
        // The view-lifecycle owner stops the observer when this view is destroyed, even if the
        // fragment itself stays.
        return root;

    }

    @Override
    public void userChangedSelection(boolean areAllSelected) {
        settingAllSelectedProgrammatically = true;
        // setChecked calls the listener synchronously, so the flag must still be true at this
        // point.
        selectAllSwitch.setChecked(areAllSelected);
        settingAllSelectedProgrammatically = false;
    }
}
