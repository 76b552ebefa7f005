/*
 * RecyclerView adapter for the tracker list. Each row shows the vehicle name, status text and
 * status icon, and shows the driver name only when a driver is assigned. The adapter is the click
 * listener for every row. A click reads the row's Tracker from the view tag and notifies two
 * callbacks in order: the map-side one with the tracker, then the fragment-side one.
 */
package jalsania.activities.logged_in_tabs.trackers;

import jalsania.database.entities.trackers.Tracker;
import jalsania.util.StatusIconUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class TrackerListViewAdapter extends RecyclerView.Adapter<TrackerListViewAdapter.ViewHolder> implements View.OnClickListener {

    /**
     * Called on every row click with no null check, so it must be non-null whenever a row can be
     * tapped.
     */
    private OnMapTrackerSelectedListener mapTrackerSelectedListener;
    private OnFragmentTrackerSelectedListener fragmentTrackerSelectedListener;
    /**
     * Starts empty so getItemCount returns 0 before setTrackers is first called.
     */
    private List<Tracker> trackers = new ArrayList<>();

    public interface OnMapTrackerSelectedListener {

        void onMapTrackerSelectedListener(Tracker selected);
    }

    public interface OnFragmentTrackerSelectedListener {

        void onFragmentTrackerSelectedListener();
    }

    public TrackerListViewAdapter(OnMapTrackerSelectedListener mapTrackerSelectedListener, OnFragmentTrackerSelectedListener fragmentTrackerSelectedListener) {
        this.mapTrackerSelectedListener = mapTrackerSelectedListener;
        this.fragmentTrackerSelectedListener = fragmentTrackerSelectedListener;
    }

    /**
     * Keeps the given list itself rather than a copy and redraws every row; passing null would
     * make getItemCount throw.
     */
    public void setTrackers(List<Tracker> trackers) {
        this.trackers = trackers;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_new_tracker_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Tracker tracker = trackers.get(position);
        holder.tracker = tracker;

        holder.vehicleNameTextView.setText(tracker.getVehicleName());

        // Setting tracker status text and assigning icon to that tracker status
        holder.trackerStatusTextView.setText(holder.tracker.getStatusDescription());

        // Determining if we need to display driver name under the tracker status text view
        if (holder.tracker.getAppDriverId() != null && holder.tracker.getAppDriverId() != 0) {
            // An id of 0 counts as no driver, the same as null.
            holder.trackerDriverNameTextView.setText(holder.tracker.getAppDriverName());
            holder.trackerDriverNameTextView.setVisibility(View.VISIBLE);
        } else {
            // Rows are recycled, so the name must be hidden explicitly or a previous row's driver
            // would stay visible.
            holder.trackerDriverNameTextView.setVisibility(View.GONE);
        }
        // Turns the tracker's status key into a drawable resource id through StatusIconUtil.
        int statusIconKey = StatusIconUtil.getResourceVector(tracker.getStatusIconKey());
        holder.trackerStatusImageView.setImageResource(statusIconKey);

        // The tag is how onClick finds which tracker a row shows, because one listener serves all
        // rows.
        holder.rootView.setTag(tracker);
        holder.rootView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return trackers.size();
    }

    @Override
    public void onClick(View view) {
        Tracker tracker = (Tracker) view.getTag();
        // The map listener gets the tracker before the fragment listener runs; in
        // TrackersTabFragment the second call dismisses the dialog.
        mapTrackerSelectedListener.onMapTrackerSelectedListener(tracker);
        fragmentTrackerSelectedListener.onFragmentTrackerSelectedListener();
    }

    /**
     * Caches each row's views once, looked up by id from the inflated item layout.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleNameTextView;
        TextView trackerDriverNameTextView;
        TextView trackerStatusTextView;
        ImageView trackerStatusImageView;
        ConstraintLayout rootView;
        Tracker tracker;

        public ViewHolder(View view) {
            super(view);

            rootView = view.findViewById(R.id.rootView);
            vehicleNameTextView = view.findViewById(R.id.vehicle_name_tv);
            trackerDriverNameTextView = view.findViewById(R.id.driver_name_tv);
            trackerStatusImageView = view.findViewById(R.id.tracker_status_iv);
            trackerStatusTextView = view.findViewById(R.id.tracker_status_tv);
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same tracker can get a different id after setTrackers.
        return position;
    }
}
