/*
 * Shows a tracker's geofence activity list inside the map activity's bottom-sheet drawer and loads
 * more entries as the user scrolls. onCreate gets the view models, locks the drawer and stores the
 * tracker name and id from the navigation arguments. onCreateView wires the two exit paths and
 * builds the list. On the first view creation only, it also sets up the adapter and loads the
 * first page, which expands the drawer. Either exit path re-enables dragging, collapses the
 * drawer, switches the map to trackers mode and navigates up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.GeofenceActivitiesViewModel;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.util.EndlessScrollListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import kotlin.Unit;

public class GeofenceDrawerFragment extends Fragment {

    TextView trackerNameTextView;
    ImageButton backButton;
    MapStateViewModel mapStateViewModel;
    GeofenceActivitiesViewModel geofenceActivitiesViewModel;
    GeofenceDrawerViewModel geofenceDrawerViewModel;
    NavController navController;
    EndlessScrollListener endlessScrollListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The map state model is scoped to the activity so other map screens see the mode change.
        // The other two models are scoped to this fragment, so they outlive a rebuilt view but not
        // the fragment.
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        geofenceActivitiesViewModel = ViewModelProviders.of(this).get(GeofenceActivitiesViewModel.class);
        geofenceDrawerViewModel = ViewModelProviders.of(this).get(GeofenceDrawerViewModel.class);

        // The drawer stays locked while this list is shown; only the back button and the system
        // back handler unlock it.
        setDrawerDraggable(false);

        geofenceDrawerViewModel.setTrackerName(GeofenceDrawerFragmentArgs.fromBundle(getArguments()).getTrackerName());
        geofenceDrawerViewModel.setTrackerId(GeofenceDrawerFragmentArgs.fromBundle(getArguments()).getTrackerId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_geofence_drawer, container, false);

        trackerNameTextView = view.findViewById(R.id.tracker_name);
        trackerNameTextView.setText(geofenceDrawerViewModel.getTrackerName());

        setUpNavActions();
        backButton = view.findViewById(R.id.back_button);
        backButton.setOnClickListener(clickedView -> {
            setDrawerDraggable(true);
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        RecyclerView geofenceRecyclerView = view.findViewById(R.id.geofence_recycler_view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // When the listener needs more rows, this callback fetches the next page for the tracker
        // and passes canLoadMore back through doneFetching, which tells the listener whether to
        // ask again. A failed fetch only shows a toast.
        endlessScrollListener = new EndlessScrollListener(layoutManager, 0, doneFetching -> {
            geofenceActivitiesViewModel.fetchPageOfGeofenceActivitiesForTracker(geofenceDrawerViewModel.getTrackerId(), canLoadMore -> {
                doneFetching.invoke(canLoadMore);
                return null;
            }, this::failedFetch);
            return null;
        });
        geofenceRecyclerView.addOnScrollListener(endlessScrollListener);
        geofenceRecyclerView.setLayoutManager(layoutManager);
        geofenceRecyclerView.addItemDecoration(new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL));

        // runOnce lives in the view model. When the view is rebuilt, for example on returning from
        // the selected-activity drawer, the existing adapter and its loaded pages are reused
        // instead of fetched again.
        if (geofenceDrawerViewModel.runOnce) {
            // Tapping a row opens the selected-activity drawer with that activity and its driver
            // name. The retry action fetches a page and updates the scroll listener's canLoadMore.
            geofenceActivitiesViewModel.setAdapter(onSelectedGeofenceActivity -> {
                // Nav controller to new selected geofence drawer,
                navController.navigate(GeofenceDrawerFragmentDirections.actionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment(onSelectedGeofenceActivity, onSelectedGeofenceActivity.getDriverName()));
                return null;
            }, false, onRetrySelectedView -> {
                geofenceActivitiesViewModel.fetchPageOfGeofenceActivitiesForTracker(geofenceDrawerViewModel.getTrackerId(), canLoadMore -> {
                    endlessScrollListener.setCanLoadMore(canLoadMore);
                    return null;
                }, this::failedFetch);
            });

            // Loads the first page and expands the drawer once it arrives.
            geofenceActivitiesViewModel.fetchPageOfGeofenceActivitiesForTracker(geofenceDrawerViewModel.getTrackerId(), canLoadMore -> {
                endlessScrollListener.setCanLoadMore(canLoadMore);
                ((MapTabActivity) (requireActivity())).hostDrawerBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                return null;
            }, this::failedFetch);

            geofenceDrawerViewModel.runOnce = false;
        }
        // This runs on every view creation, so a rebuilt list gets the adapter kept in the view
        // model.
        geofenceRecyclerView.setAdapter(geofenceActivitiesViewModel.getAdapter());

        return view;
    }

    private void setUpNavActions() {
        navController = NavHostFragment.findNavController(this);

        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and cannot act after leaving this screen. It repeats the back button's steps.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                setDrawerDraggable(true);
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        });
    }

    /**
     * Passed as a method reference where a Kotlin function returning Unit is expected, so it
     * returns null.
     */
    Unit failedFetch() {
        Toast.makeText(getActivity(), "Failed fetch", Toast.LENGTH_SHORT).show();
        return null;
    }

    /**
     * Only enabling dragging also collapses the sheet; disabling leaves its current state
     * unchanged.
     */
    private void setDrawerDraggable(boolean isDraggable) {
        MapTabActivity mapTabActivity = ((MapTabActivity) (requireActivity()));
        mapTabActivity.hostDrawerBehavior.setDraggable(isDraggable);
        if (isDraggable) {
            mapTabActivity.hostDrawerBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
