/*
 * Shows a full-screen list for picking a single state and mirrors the driver picker's layout and
 * toolbar. The listener and preselected state go into StateViewModel in onCreate.
 * onActivityCreated attaches the view model's adapter and applies the saved selection. Save passes
 * the adapter's selected state to the listener and pops the back stack. Close pops without
 * notifying.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_state;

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

public class SelectOneStateFragment extends Fragment {

    private RecyclerView driverRecyclerView;
    private StateViewModel vm;
    private String selectedState;
    private SaveStateListener listener;

    /**
     * Used on system recreation, leaving listener and selectedState null, so the view model's
     * earlier values apply.
     */
    public SelectOneStateFragment() {

    }

    public SelectOneStateFragment(SaveStateListener listener, String selectedState) {
        this.selectedState = selectedState;
        this.listener = listener;
    }

    public static SelectOneStateFragment newInstance(SaveStateListener listener, String selectedState) {
        return new SelectOneStateFragment(listener, selectedState);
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
            switch (item.getItemId()) {
                case R.id.save:
                    // Whatever the adapter reports as selected, null included, goes straight to
                    // the listener.
                    vm.listener.onSaveStateListener(vm.stateAdapter.getSelectedState());

                    getActivity().getSupportFragmentManager().popBackStack();
                    break;
            }
            // Every menu click is consumed, not only Save.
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

        vm = ViewModelProviders.of(this).get(StateViewModel.class);
        // The preselected state is copied only together with a non-null listener, so a null
        // listener also leaves vm.selectedState unchanged.
        if (listener != null) {
            vm.selectedState = selectedState;
            vm.listener = listener;
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The adapter comes from the view model, so it survives recreation of the view.
        driverRecyclerView.setAdapter(vm.stateAdapter);

        // Selection and listener are applied here only when a selected state exists. Nothing
        // fetches data here, unlike the driver screen.
        if (vm.selectedState != null){
            vm.stateAdapter.setSelectedState(vm.selectedState);
            if (listener != null) vm.listener = listener;
        }
    }
}
