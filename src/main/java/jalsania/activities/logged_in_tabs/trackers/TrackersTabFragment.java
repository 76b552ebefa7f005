/*
 * Dialog listing the trackers that pass the current global filter, and the entry point to the
 * filter screens. The list comes from an activity-scoped TrackerViewModel whose filtered LiveData
 * refreshes the adapter. Tapping a tracker informs the host activity, which must implement
 * OnMapTrackerSelectedListener, and then dismisses this dialog. The toolbar's filter action stacks
 * GlobalFilterFragment over the activity's content. Choices made in that screen open further
 * sub-screens here, and their results are forwarded to the activity-scoped GlobalFilterViewModel.
 */
package jalsania.activities.logged_in_tabs.trackers;

import jalsania.activities.global_filter.GlobalFilterFragment;
import jalsania.activities.global_filter.alert_type_fragment.AlertTypeListViewFragment;
import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment;
import jalsania.activities.global_filter.group_selection_fragment.GroupFilterListViewFragment;
import jalsania.activities.global_filter.preset_selection_fragment.PresetListViewFragment;
import jalsania.activities.global_filter.tracker_selection_fragment.TrackerFilterListViewFragment;
import jalsania.activities.global_filter.tracker_status_selection_fragment.TrackerStatusFragment;
import jalsania.activities.global_filter.tracker_type_fragment.TrackerTypeFragment;
import jalsania.activities.global_filter.view_model.GlobalFilterRow;
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel;
import jalsania.activities.logged_in_tabs._tab_generic.TabViewModel;
import jalsania.activities.logged_in_tabs._tab_generic.TrackerViewModel;
import jalsania.activities.logged_in_tabs.map.MediatorTrackersWithFilter;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.AlertType;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TrackersTabFragment extends DialogFragment implements
        TrackerListViewAdapter.OnFragmentTrackerSelectedListener,
        GlobalFilterFragment.OnListFragmentInteractionListener,
        PresetListViewFragment.OnPresetItemSelectedListener,
        TrackerStatusFragment.OnTrackerStatusSelectedListener,
        TrackerTypeFragment.OnTrackerTypeSelectedListener,
        AlertTypeListViewFragment.OnAlertTypeSelectedListener {

    /**
     * Taken from the host activity in onAttach and cleared in onDetach.
     */
    private TrackerListViewAdapter.OnMapTrackerSelectedListener mapTrackerSelectedListener;

    private TabViewModel tabViewModel;

    private GlobalFilterViewModel globalFilterViewModel;

    private TrackerViewModel trackerViewModel;

    /**
     * Always this fragment; passed to the adapter so a row tap dismisses the dialog.
     */
    private TrackerListViewAdapter.OnFragmentTrackerSelectedListener fragmentTrackerSelectedListener;

    private TrackerListViewAdapter trackerAdapter;

    // UI Elements
    private RecyclerView trackerListView;

    private Toolbar trackerToolbar;

    public static TrackersTabFragment newInstance() {
        return new TrackersTabFragment();
    }

    public TrackersTabFragment() {

    }

    /**
     * onAttach runs before this, so mapTrackerSelectedListener is already set when the adapter is
     * built with it.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentTrackerSelectedListener = this;

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.a_new_fragment_trackers_tab, container, false);

        trackerListView = view.findViewById(R.id.trackerListView);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // Uses a colour resource as the divider drawable; requireNonNull throws at once if it
        // cannot be loaded.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        trackerListView.addItemDecoration(dividerItemDecoration);

        trackerToolbar = view.findViewById(R.id.tracker_toolbar);

        trackerListView.setLayoutManager(new LinearLayoutManager(getContext()));
        trackerAdapter = new TrackerListViewAdapter(mapTrackerSelectedListener, fragmentTrackerSelectedListener);
        trackerListView.setAdapter(trackerAdapter);

        return view;
    }

    /**
     * The view models are obtained from the activity, so other fragments of the same activity
     * share their state. If there is no activity, the method returns before any observer or
     * toolbar listener is set.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        this.trackerViewModel = ViewModelProviders.of(activity).get(TrackerViewModel.class);
        this.globalFilterViewModel = ViewModelProviders.of(activity).get(GlobalFilterViewModel.class);
        this.tabViewModel = ViewModelProviders.of(activity).get(TabViewModel.class);

        // The navigation icon closes the dialog.
        trackerToolbar.setNavigationOnClickListener(view -> dismiss());

        // Bound to the view lifecycle, so updates stop when the view is destroyed. A null mediator
        // or tracker list is ignored and the adapter keeps its previous rows.
        trackerViewModel.filteredTrackersMediator.observe(this.getViewLifecycleOwner(), new Observer<MediatorTrackersWithFilter>() {
            @Override
            public void onChanged(MediatorTrackersWithFilter mediatorTrackersWithFilter) {
                if (mediatorTrackersWithFilter != null && mediatorTrackersWithFilter.getTrackers() != null) {
                    trackerAdapter.setTrackers(mediatorTrackersWithFilter.getTrackers());
                }
            }
        });

        // Returns false for every item, including after opening the filter.
        trackerToolbar.setOnMenuItemClickListener(menuItem -> {
            switch (menuItem.getItemId()) {
                case R.id.action_global_filter:
                    // Passes this fragment as the listener so a row picked in the filter screen
                    // comes back to onListFragmentInteraction.
                    GlobalFilterFragment globalFilterFragment = GlobalFilterFragment.newInstance(this);

                    FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                    // Added over the activity's content view rather than inside the dialog, and
                    // put on the back stack so Back removes it.
                    fragmentTransaction.add(android.R.id.content, globalFilterFragment)
                            .addToBackStack(null)
                            .commit();
                    break;
            }
            return false;
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws if the host activity does not implement the map callback, so misuse fails as soon
        // as the fragment attaches.
        if (context instanceof TrackerListViewAdapter.OnMapTrackerSelectedListener) {
            mapTrackerSelectedListener = (TrackerListViewAdapter.OnMapTrackerSelectedListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnTrackerItemSelectedListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment does not hold on to the activity.
        mapTrackerSelectedListener = null;
    }

    @Override
    public void onFragmentTrackerSelectedListener() {
        // Reached after the adapter has already passed the tapped tracker to the activity.
        dismiss();
    }

    // Global Filter
    @Override
    public void onListFragmentInteraction(GlobalFilterRow item) {
        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

        // Every case opens its sub-screen over the content view with a back-stack entry. A filter
        // type without a case leaves the transaction uncommitted, so nothing opens.
        switch (item.globalFilter.getFilterType()) {
            case PRESETS:
                // Presets, tracker types, tracker status and alert types report back through this
                // fragment's callbacks; the date, tracker and group screens get no listener from
                // here.
                fragmentTransaction.add(android.R.id.content, PresetListViewFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case DATE_RANGE:
                fragmentTransaction.add(android.R.id.content, DateListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKERS:
                fragmentTransaction.add(android.R.id.content, TrackerFilterListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case GROUPS:
                fragmentTransaction.add(android.R.id.content, GroupFilterListViewFragment.newInstance())
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_TYPES:
                fragmentTransaction.add(android.R.id.content, TrackerTypeFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case TRACKER_STATUS:
                fragmentTransaction.add(android.R.id.content, TrackerStatusFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
            case ALERT_TYPE:
                fragmentTransaction.add(android.R.id.content, AlertTypeListViewFragment.newInstance(this))
                        .addToBackStack(null)
                        .commit();
                break;
        }
    }

    @Override
    public void onPresetItemSelectedListener(GlobalFilterPreset newlySelectedPreset) {
        // Relies on globalFilterViewModel, which is set only in onActivityCreated, so these
        // callbacks must arrive after it.
        globalFilterViewModel.selectNewPreset(newlySelectedPreset);
    }

    @Override
    public void onTrackerStatusSelectedListener(ArrayList<String> selected) {
        // Passes the picked status values on unchanged.
        globalFilterViewModel.updateTrackerStatusSelectedOptions(selected);
    }

    @Override
    public void onTrackerTypeSelectedListener(ArrayList<String> selected) {
        // Tracker types selected here are stored in the view model as device type options.
        globalFilterViewModel.updateDeviceTypeSelectedOptions(selected);
    }

    @Override
    public void onAlertTypeSelectedListener(List<AlertType> selectedAlertTypes) {
        // Passes the chosen alert types on unchanged.
        globalFilterViewModel.updateAlertsSelectedOptions(selectedAlertTypes);
    }
}
