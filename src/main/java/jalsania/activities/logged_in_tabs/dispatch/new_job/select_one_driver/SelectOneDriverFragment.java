/*
 * Shows a full-screen list for picking a single driver. The listener and preselected driver passed
 * to the constructor go into the view model in onCreate. onActivityCreated then attaches the view
 * model's adapter and starts loading drivers. Save sends the adapter's current selection to the
 * listener and pops the back stack. Close pops the back stack without notifying the listener.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_driver;

import jalsania.webservice._old_services.models.DriverManagement.Drivers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;

public class SelectOneDriverFragment extends Fragment {

    private RecyclerView driverRecyclerView;
    private DriverViewModel vm;
    private Drivers selectedDriver;
    private SaveDriverListener listener;

    /**
     * Used when the system recreates the fragment; listener and selectedDriver then stay null, and
     * the values already held in the view model are used.
     */
    public SelectOneDriverFragment(){

    }

    /**
     * The arguments live only in fields, not in a Bundle, so they last only for this instance.
     */
    public SelectOneDriverFragment(SaveDriverListener listener, Drivers selectedDriver){
        this.selectedDriver = selectedDriver;
        this.listener = listener;
    }

    public static SelectOneDriverFragment newInstance(SaveDriverListener listener, Drivers selectedDriver){
        return new SelectOneDriverFragment(listener, selectedDriver);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.driver_selection_fragment_layout, container, false);

        MaterialToolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(view -> getActivity().getSupportFragmentManager().popBackStack());
        toolbar.inflateMenu(R.menu.menu_recipient_selection);
        toolbar.setOnMenuItemClickListener(item -> {
            switch (item.getItemId()){
                case R.id.save:
                    // The adapter's selection can be null if no driver was preset or tapped, and
                    // null is passed to the listener as is.
                    vm.listener.onSaveDriverListener(vm.driverAdapter.getSelectedDriver());

                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
            // Returning true consumes every menu item click, not just Save.
            return true;
        });
        setHasOptionsMenu(true);

        driverRecyclerView = v.findViewById(R.id.drivers_recyclerview);
        driverRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(requireContext().getResources().getDrawable(R.drawable.divider, null));
        driverRecyclerView.addItemDecoration(itemDecoration);

        return v;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(DriverViewModel.class);
        // The view model's listener is overwritten only when one was given, so a recreated
        // fragment keeps the listener it had before.
        if(listener != null)
            vm.listener = listener;

        if(selectedDriver != null) {
            vm.selectedDriver = selectedDriver;
            vm.driverAdapter.setSelectedDriver(vm.selectedDriver);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter comes from the view model, so its list and selection survive a recreated
        // view.
        driverRecyclerView.setAdapter(vm.driverAdapter);

        // Sets the selection again after attaching the adapter, so the rows are bound with it
        // already in place.
        if(vm.selectedDriver != null)
            vm.driverAdapter.setSelectedDriver(vm.selectedDriver);

        // Loads drivers every time the activity is created, and the new result replaces the list
        // shown.
        vm.fetchDrivers(getContext());
    }
}
