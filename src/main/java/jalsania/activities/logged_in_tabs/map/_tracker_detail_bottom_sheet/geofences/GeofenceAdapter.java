/*
 * Lists geofence visits in a RecyclerView, one row per entry, showing the name, the entry time and
 * date, the exit time and date, and the duration. setGeofenceActivities replaces the whole list
 * and clear empties it; each call redraws every row. Tapping a row's background passes that row's
 * entry to the listener given at construction. Rows alternate between a light and a dark ripple
 * background according to their position.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class GeofenceAdapter extends RecyclerView.Adapter<GeofenceAdapter.ViewHolder> {

    /**
     * Callback the adapter uses to report a tapped row; it receives the entry bound to that row at
     * the time of the tap.
     */
    public interface OnGeofenceActivitySelectedListener {
        void onGeofenceActivitySelected(GeofenceActivity geofenceActivity);
    }

    /**
     * Starts as an empty list, so getItemCount returns 0 before any data is set. After
     * setGeofenceActivities this field refers to the caller's list object itself, so clear empties
     * that same list.
     */
    private List<GeofenceActivity> geofenceActivities = new ArrayList<>();
    private OnGeofenceActivitySelectedListener geofenceActivitySelectedListener;
    /**
     * Used only to load the row background drawables in onBindViewHolder.
     */
    private Context context;

    public GeofenceAdapter(Context context, OnGeofenceActivitySelectedListener listener) {
        geofenceActivitySelectedListener = listener;
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row, with no per-item change notifications.
     */
    public void setGeofenceActivities(List<GeofenceActivity> geofenceActivities) {
        this.geofenceActivities = geofenceActivities;
        this.notifyDataSetChanged();
    }

    public void clear() {
        this.geofenceActivities.clear();
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GeofenceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.geofence_item_cell, parent, false);

        return new GeofenceAdapter.ViewHolder(view);
    }

    /**
     * Looks up the views of one row cell once, when the holder is created, so binding does not
     * search the layout again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView nameTextView;
        TextView enteredTimeTextView;
        TextView enteredDateTextView;
        TextView exitedTimeTextView;
        TextView exitedDateTextView;
        TextView durationTextView;
        View backgroundView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            nameTextView = itemView.findViewById(R.id.geofence_location_name);
            enteredTimeTextView = itemView.findViewById(R.id.geofence_entered_time);
            enteredDateTextView = itemView.findViewById(R.id.geofence_entered_date);
            exitedTimeTextView = itemView.findViewById(R.id.geofence_exited_time);
            exitedDateTextView = itemView.findViewById(R.id.geofence_exited_date);
            durationTextView = itemView.findViewById(R.id.geofence_duration_text_view);
            backgroundView = itemView.findViewById(R.id.cell_background_view);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull GeofenceAdapter.ViewHolder holder, int position) {
        final GeofenceActivity geofenceActivity = geofenceActivities.get(position);

        holder.nameTextView.setText(geofenceActivity.name);
        holder.enteredTimeTextView.setText(geofenceActivity.enterTimeString);
        holder.enteredDateTextView.setText(geofenceActivity.enterDateString);
        // An exitDateTime of 0 marks an entry that has not exited yet. The exit date is set to
        // empty because a recycled row may still show an earlier entry's date.
        if (geofenceActivity.exitDateTime == 0) {
            holder.exitedTimeTextView.setText("Not Yet Exited");
            holder.exitedDateTextView.setText("");
        } else {
            holder.exitedTimeTextView.setText(geofenceActivity.exitTimeString);
            holder.exitedDateTextView.setText(geofenceActivity.exitDateString);
        }
        holder.durationTextView.setText(geofenceActivity.duration);

        // The listener is replaced on every bind, so a recycled row reports the entry it currently
        // shows, captured in the final local above.
        holder.backgroundView.setOnClickListener(v -> geofenceActivitySelectedListener.onGeofenceActivitySelected(geofenceActivity));

        // Even positions get the light ripple and odd positions the dark one, so positions 0 and 2
        // are light and 1 and 3 are dark. Both branches set a background, so a recycled row never
        // keeps the other shade.
        if (position % 2 == 0) {
            holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.geofence_list_item_light_ripple, null));
        } else {
            holder.backgroundView.setBackground(context.getResources().getDrawable(R.drawable.geofence_list_item_dark_ripple, null));
        }
    }

    @Override
    public int getItemCount() {
        return geofenceActivities.size();
    }

    /**
     * Uses the row position as the id, so an id follows where a row sits rather than which entry
     * it shows.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }
}
