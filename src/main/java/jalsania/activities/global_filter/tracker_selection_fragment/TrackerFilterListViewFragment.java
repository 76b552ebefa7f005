/*
 * Shows every tracker as a checkbox row with an "All" checkbox above them, and saves the chosen
 * trackers when the screen is closed. The saved selection and the full tracker list are loaded
 * once from LinxupRepo into the adapter. The adapter then reports through a local listener whether
 * every tracker is selected, which checks and disables "All". Checking "All" makes the adapter
 * select every tracker. The toolbar's back arrow and the system back button both write the
 * adapter's selection to the shared GlobalFilterViewModel and pop the back stack.
 * onActivityCreated relies on the views found in onCreateView.
 */
package jalsania.activities.global_filter.tracker_selection_fragment;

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

public class TrackerFilterListViewFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private CheckBox allCheckbox;
    private TrackerFilterListViewAdapter trackerAdapter;

    public interface OnTrackerFilterItemSelectedListener {
        void selectAllCheckBox(Boolean b);

    }
    public TrackerFilterListViewFragment() {
    }

    public static TrackerFilterListViewFragment newInstance() {
       return new TrackerFilterListViewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tracker_filter_fragment_layout, container, false);

        String title = "Trackers";
        toolbar = view.findViewById(R.id.global_filter_row_detail_toolbar_view);
        toolbar.setTitle(title);
        recyclerView = view.findViewById(R.id.global_filter_row_detail_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        allCheckbox = view.findViewById(R.id.all_checkbox);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // "All" is checked and disabled together, so the user cannot uncheck it directly. It only
        // turns off when the adapter reports a partial selection after a single tracker is
        // checked, which narrows the selection to that tracker.
        OnTrackerFilterItemSelectedListener mListener = new OnTrackerFilterItemSelectedListener() {
            @Override
            public void selectAllCheckBox(Boolean isTrackerSelected) {
                allCheckbox.setChecked(isTrackerSelected);
                allCheckbox.setEnabled(!isTrackerSelected);
            }
        };
        trackerAdapter = new TrackerFilterListViewAdapter(mListener);
        recyclerView.setAdapter(trackerAdapter);

        LinxupRepo repo = new LinxupRepo(getActivity().getApplication());
        // The selected trackers are set before the full list, and each setter refreshes the whole
        // list.
        repo.getSelectedFilterNoLiveData((selectedFilter) -> {
            trackerAdapter.setSelectedTrackers(selectedFilter.trackerFilter.getSelectedTrackerOptions());
            trackerAdapter.setAllTrackers(selectedFilter.trackerFilter.getAllTrackerOptions());
            // "All" follows the filter's own all-selected flag and is disabled while checked.
            allCheckbox.setChecked(selectedFilter.trackerFilter.areAllTrackerOptionsSelected());
            allCheckbox.setEnabled(!selectedFilter.trackerFilter.areAllTrackerOptionsSelected());
            return null;
        });
        // Only checking "All" changes the selection. An uncheck can only come from code, through
        // the listener above, and here it just re-enables the box.
        allCheckbox.setOnCheckedChangeListener((checkBox, isAllChecked) -> {
            if (isAllChecked) {
                trackerAdapter.selectAll();
            }
            allCheckbox.setEnabled(!isAllChecked);
        });

        GlobalFilterViewModel globalFilterViewModel = ViewModelProviders.of(getActivity()).get(GlobalFilterViewModel.class);

        // The selection reaches the view model only here and in the back callback below, and both
        // do the same save followed by a pop.
        toolbar.setNavigationOnClickListener(v -> {
            globalFilterViewModel.updateTrackerSelectedOptions(trackerAdapter.getSelectedTrackerOptions());
            getActivity().getSupportFragmentManager().popBackStack();
        });

        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                globalFilterViewModel.updateTrackerSelectedOptions(trackerAdapter.getSelectedTrackerOptions());
                getActivity().getSupportFragmentManager().popBackStack();
            }
        };
        // The callback is bound to the view's lifecycle, so it stops taking back presses once this
        // view is destroyed. Because it is created enabled, it replaces the default back behaviour
        // while the view exists.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), backPressedCallback);
    }
}
