/*
 * Adapter for the list of vehicle trackers shown when assigning a driver. Each row shows the
 * vehicle name and, when a driver is assigned, that driver's name. A tap passes the row's
 * DriverPosition to the TrackerSelectionListener given at construction. The list is replaced
 * wholesale through update.
 */
package jalsania.activities.logged_in_tabs.driver_management;

import jalsania.webservice._old_services.models.DriverPosition;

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

/**
 * The vehicle trackers a driver can be assigned to: the vehicle's name and the driver assigned to it (if any).
 */
public class TrackerAdapter extends RecyclerView.Adapter<TrackerAdapter.ViewHolder> {

    private TrackerSelectionListener listener;
    private List<DriverPosition> trackers = new ArrayList<>();

    public TrackerAdapter(TrackerSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * A null list becomes an empty one, so getItemCount never sees null; a non-null list is kept
     * by reference, so later changes to it by the caller show up on the next redraw.
     */
    public void update(List<DriverPosition> trackers) {
        if (trackers == null) {
            this.trackers = new ArrayList<>();
        } else {
            this.trackers = trackers;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.two_line_list_item_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.tracker = trackers.get(position);
        holder.titleTextView.setText(holder.tracker.getVehicleName());

        // A null or zero driver id counts as unassigned. In that case the subtitle is cleared as
        // well as hidden, so a recycled row can't keep the last driver's name. For example, an id
        // of 7 shows getAppDriverName instead.
        if (holder.tracker.getAppDriverId() == null || holder.tracker.getAppDriverId() == 0) {
            holder.subtitleTextView.setText("");
            holder.subtitleTextView.setVisibility(View.GONE);
        } else {
            holder.subtitleTextView.setText(holder.tracker.getAppDriverName());
            holder.subtitleTextView.setVisibility(View.VISIBLE);
        }

        // Reads holder.tracker when the click happens, and every bind reassigns it, so a recycled
        // row reports the tracker it currently shows.
        holder.rootView.setOnClickListener(v -> listener.onTrackerSelected(holder.tracker));
    }

    @Override
    public int getItemCount() {
        return trackers.size();
    }

    /**
     * Ids equal positions, so a row's id changes whenever update reorders the list.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView titleTextView;
        TextView subtitleTextView;
        ImageView caretImageView;

        DriverPosition tracker;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The cast requires the root of two_line_list_item_layout to be a ConstraintLayout.
            rootView = (ConstraintLayout) itemView;
            titleTextView = itemView.findViewById(R.id.title_text_view);
            subtitleTextView = itemView.findViewById(R.id.subtitle_text_view);
            caretImageView = itemView.findViewById(R.id.caret);
        }
    }
}
