/*
 * Binds tracker/distance pairs to rows that show the vehicle name, the distance in miles and a
 * status icon, and reports a tapped row's tracker to the listener given at construction. A single
 * click handler, the adapter itself, serves every row: binding stores the tracker in the row's
 * tag, and onClick reads it back.
 */
package jalsania.activities.logged_in_tabs.map.closest_trackers;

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

public class ClosestTrackerListViewAdapter extends RecyclerView.Adapter<ClosestTrackerListViewAdapter.ViewHolder> implements View.OnClickListener {

    private OnClosestTrackerSelectedListener closestTrackerSelectedListener;
    private List<TrackerDistanceItem> trackerDistanceItems = new ArrayList<>();

    public interface OnClosestTrackerSelectedListener {

        void onClosestTrackerSelectedListener(Tracker selected);
    }

    public ClosestTrackerListViewAdapter(OnClosestTrackerSelectedListener closestTrackerSelectedListener) {
        this.closestTrackerSelectedListener = closestTrackerSelectedListener;
    }

    public void setTrackerDistanceItems(List<TrackerDistanceItem> trackerDistanceItems) {
        // The given list itself is kept and every row is redrawn; later changes to that list
        // appear only after another notify.
        this.trackerDistanceItems = trackerDistanceItems;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_new_closest_tracker_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TrackerDistanceItem trackerDistanceItem = trackerDistanceItems.get(position);
        Tracker tracker = trackerDistanceItem.getTracker();

        holder.vehicleNameTextView.setText(tracker.getVehicleName());
        // The float is concatenated as is, so 2.5 becomes "2.5 mi".
        holder.trackerDistanceTextView.setText(trackerDistanceItem.getDistance() + " mi");

        // StatusIconUtil maps the tracker's status key to a drawable resource id.
        int statusIconKey = StatusIconUtil.getResourceVector(tracker.getStatusIconKey());
        holder.trackerStatusImageView.setImageResource(statusIconKey);

        // Rewritten on every bind, so a recycled row reports the tracker it now shows.
        holder.rootView.setTag(tracker);
        holder.rootView.setOnClickListener(this);
    }

    @Override
    public int getItemCount() {
        return trackerDistanceItems.size();
    }

    @Override
    public void onClick(View view) {
        Tracker tracker = (Tracker) view.getTag();
        closestTrackerSelectedListener.onClosestTrackerSelectedListener(tracker);
    }

    /**
     * Looks up the row's views once per inflated row, so binding does no view searches.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView vehicleNameTextView;
        TextView trackerDistanceTextView;
        ImageView trackerStatusImageView;
        ConstraintLayout rootView;

        public ViewHolder(View view) {
            super(view);

            rootView = view.findViewById(R.id.root_view);
            vehicleNameTextView = view.findViewById(R.id.vehicle_name_tv);
            trackerDistanceTextView = view.findViewById(R.id.tracker_distance_tv);
            trackerStatusImageView = view.findViewById(R.id.tracker_status_iv);
        }
    }
}
