/*
 * Lets the user choose which drivers the global filter includes, with an all checkbox above the
 * per-driver list. It loads the stored driver filter once from LinxupRepo into the adapter and
 * sets the all checkbox from it. The adapter's listener and the all checkbox's own listener keep
 * that checkbox checked and disabled exactly when every driver is selected. Leaving by toolbar
 * navigation or back press writes the adapter's selection to the activity-scoped
 * GlobalFilterViewModel and pops the back stack.
 */
package jalsania.activities.global_filter.driver_selection_fragment;

import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.repositories.LinxupRepo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

/**
 * A fragment representing a list of Items.
 */
public class DriverFilterListViewFragment extends DialogFragment {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private GlobalFilterViewModel globalFilterViewModel;
    private DriverFilterListViewAdapter driverAdapter;

    private CheckBox allCheckbox;

    public static DriverFilterListViewFragment newInstance() {
        return new DriverFilterListViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tracker_filter_fragment_layout, container, false);
        toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle("Drivers");

        recyclerView = view.findViewById(R.id.global_filter_row_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        allCheckbox = view.findViewById(R.id.all_checkbox);

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Checked and disabled together: once everything is selected, the all box cannot be
        // unticked and the state is left only by tapping a row.
        driverAdapter = new DriverFilterListViewAdapter(isAllSelected -> {
            allCheckbox.setChecked(isAllSelected);
            allCheckbox.setEnabled(!isAllSelected);
        });
        recyclerView.setAdapter(driverAdapter);

        globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);

        LinxupRepo filterRepo = new LinxupRepo(getActivity().getApplication());
        filterRepo.getSelectedFilterNoLiveData(filter -> {
            // Both setters redraw; the selection is set before the full list.
            driverAdapter.setSelectedOptions(filter.driverFilter.getSelectedDrivers());
            driverAdapter.setAllOptions(filter.driverFilter.getAllDrivers());
            // If this runs after the listener below is attached, ticking here also calls
            // selectAll, which leaves an already complete selection unchanged.
            allCheckbox.setChecked(filter.driverFilter.areAllDriversSelected());
            allCheckbox.setEnabled(!filter.driverFilter.areAllDriversSelected());
            return null;
        });

        // Ticking selects every driver. Unticking happens only through the adapter's listener and
        // just re-enables the box.
        allCheckbox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked){
                driverAdapter.selectAll();
            }
            allCheckbox.setEnabled(!isChecked);
        });

        toolbar.setNavigationOnClickListener(b -> {
            // Saves the adapter's current selection list as the driver filter.
            globalFilterViewModel.updateDriverSelectedOptions(driverAdapter.getSelectedOptions());
            getActivity().getSupportFragmentManager().popBackStack();
        });

        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                globalFilterViewModel.updateDriverSelectedOptions(driverAdapter.getSelectedOptions());
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        // Tied to the view lifecycle, so the callback is removed with the view.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }

    /**
     * Called after each row toggle with whether the selection now matches the full tracker list by
     * count.
     */
    public interface OnDriverFilterItemSelectedListener {
        void onDriverFilterItemSelectedListener(Boolean isAllSelected);
    }
}
