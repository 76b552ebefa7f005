/*
 * Shows a serializable list of tracker/distance pairs in a RecyclerView inside a bottom sheet and
 * sends a tapped tracker to the host activity. The list travels in the fragment arguments, so it
 * is read back from them each time the view is created. The listener is taken from the context in
 * onAttach and dropped in onDetach. The adapter receives whatever listener is held at the moment
 * the view is made.
 */
package jalsania.activities.logged_in_tabs.map.closest_trackers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The trackers closest to a searched place (closest first). Tapping one hands it to the host activity,
 * which must implement {@link ClosestTrackerListViewAdapter.OnClosestTrackerSelectedListener}.
 */
public class ClosestTrackerBottomSheet extends BottomSheetDialogFragment {

    /**
     * Bundle key shared by newInstance, which writes the list, and onCreateView, which reads it
     * back.
     */
    private static final String TRACKER_DISTANCE_ITEMS_KEY = "TRACKER_DISTANCE_ITEMS_KEY";

    private ClosestTrackerListViewAdapter.OnClosestTrackerSelectedListener closestTrackerSelectedListener;

    /**
     * Kept because the framework recreates fragments through a no-argument constructor; data goes
     * through newInstance's arguments instead.
     */
    public ClosestTrackerBottomSheet() {
    }

    public static ClosestTrackerBottomSheet newInstance(List<TrackerDistanceItem> trackerDistanceItems) {
        ClosestTrackerBottomSheet fragment = new ClosestTrackerBottomSheet();
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable value, and an
        // arbitrary List need not be one.
        args.putSerializable(TRACKER_DISTANCE_ITEMS_KEY, new ArrayList<>(trackerDistanceItems));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Taken only when the host implements the interface; otherwise the field stays null.
        if (context instanceof ClosestTrackerListViewAdapter.OnClosestTrackerSelectedListener) {
            closestTrackerSelectedListener = (ClosestTrackerListViewAdapter.OnClosestTrackerSelectedListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.a_new_closest_tracker_bottom_sheet, container, false);

        MaterialToolbar toolbar = view.findViewById(R.id.closest_trackers_title_tv);
        toolbar.setTitle("Closest Trackers");

        ImageButton closeButton = view.findViewById(R.id.closest_trackers_close_button);
        closeButton.setOnClickListener(clickedView -> dismiss());

        // nothing in the app dispatches from this list
        Button dispatchButton = view.findViewById(R.id.dispatch_button);
        dispatchButton.setVisibility(View.GONE);

        List<TrackerDistanceItem> trackerDistanceItems = new ArrayList<>();
        // Missing arguments or a missing key leave the empty list, so the sheet shows no rows.
        if (getArguments() != null && getArguments().getSerializable(TRACKER_DISTANCE_ITEMS_KEY) != null) {
            trackerDistanceItems = (List<TrackerDistanceItem>) getArguments().getSerializable(TRACKER_DISTANCE_ITEMS_KEY);
        }

        RecyclerView recyclerView = view.findViewById(R.id.closest_trackers_recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        ClosestTrackerListViewAdapter adapter = new ClosestTrackerListViewAdapter(closestTrackerSelectedListener);
        adapter.setTrackerDistanceItems(trackerDistanceItems);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped so the sheet keeps no reference to the activity once detached.
        closestTrackerSelectedListener = null;
    }
}
