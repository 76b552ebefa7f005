/*
 * Shows the tracker filter list with an "all" checkbox and hands the final choice back. The
 * adapter reports each row change, which the fragment mirrors on the all checkbox; the toolbar's
 * navigation button passes the adapter's selection and all-selected flag to the listener and pops
 * the back stack. The listener and initial selection live only in fields set by the two-argument
 * constructor, so an instance made through the empty constructor has neither.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.vehicle_tracker_filter;

import jalsania.database.entities.trackers.Tracker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class VehicleTrackerFilterFragment extends Fragment implements VehicleTrackerFilterAdapterSelectionListener {

    private VehicleTrackerFilterViewModel vm;

    private Toolbar toolbar;
    private CheckBox allCheckbox;

    private VehicleTrackerFilterSelectionListener listener;

    private VehicleTrackerFilterAdapter trackerAdapter;
    private List<Tracker> initialSelectedTrackers;

    public VehicleTrackerFilterFragment() {
    }

    public VehicleTrackerFilterFragment(VehicleTrackerFilterSelectionListener listener, List<Tracker> initialSelectedTrackers) {
        this.listener = listener;
        this.initialSelectedTrackers = initialSelectedTrackers;
    }

    public static VehicleTrackerFilterFragment newInstance(VehicleTrackerFilterSelectionListener listener, List<Tracker> selectedTrackers) {
        return new VehicleTrackerFilterFragment(listener, selectedTrackers);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment rather than its activity.
        vm = ViewModelProviders.of(this).get(VehicleTrackerFilterViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tracker_filter_fragment_layout, container, false);

        // Toolbar
        toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle("Vehicle Trackers");

        // List
        RecyclerView recyclerView = view.findViewById(R.id.global_filter_row_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Adapter
        trackerAdapter = new VehicleTrackerFilterAdapter(this);

        DividerItemDecoration didDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        didDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        recyclerView.addItemDecoration(didDecoration);

        // Without an initial selection the adapter keeps its own empty list.
        if (this.initialSelectedTrackers != null) {
            trackerAdapter.setSelectedTrackers(this.initialSelectedTrackers);
        }

        recyclerView.setAdapter(trackerAdapter);

        // Checkbox
        allCheckbox = view.findViewById(R.id.all_checkbox);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Checking selects every tracker and disables the box so the user cannot uncheck it; only
        // setChecked(false) from a row change unchecks it, which also re-enables it.
        allCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                trackerAdapter.selectAll();
            }
            allCheckbox.setEnabled(!isChecked);
        });

        // Only syncs the all checkbox with the adapter's state; the received list itself is not
        // passed to the adapter.
        Observer<List> observer = trackers -> {
            if (trackers != null) {

                trackerAdapter.getAllTrackers().isEmpty();
                trackerAdapter.getSelectedTrackers().isEmpty();

                allCheckbox.setChecked(trackerAdapter.areAllItemsSelected());
                allCheckbox.setEnabled(!trackerAdapter.areAllItemsSelected());
            }
        };

        // For a signed-in driver each getVehicleTrackers call also starts a new download.
        vm.getVehicleTrackers().observe(getViewLifecycleOwner(), observer);

        // Reports the selection before popping, and only while a listener is attached.
        toolbar.setNavigationOnClickListener(view1 -> {
            if (listener != null) {
                listener.onVehicleTrackerFilterSelectedResult(trackerAdapter.getSelectedTrackers(), trackerAdapter.areAllItemsSelected());
            }
            getActivity().getSupportFragmentManager().popBackStack();
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment no longer calls back into the listener.
        listener = null;
    }

    @Override
    public void onTrackerSelectionChanged(Boolean areAllTrackersSelected) {
        // This setChecked fires the listener set in onActivityCreated: true selects all again,
        // false enables the box.
        allCheckbox.setChecked(areAllTrackersSelected);
    }
}
