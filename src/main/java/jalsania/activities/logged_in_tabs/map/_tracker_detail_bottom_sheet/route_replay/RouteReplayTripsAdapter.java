/*
 * Binds a list of trips to RecyclerView rows, each showing the trip's start date and a line with
 * start time, end time and travel duration. The adapter tracks one selected trip. A row tap
 * reports the trip to the listener first, then records it as selected and rebinds every row, so
 * the highlight moves. setSelectedTrip moves the highlight without a tap, and reset empties the
 * list and clears the selection. Rows are drawn in blue for the selected trip only when
 * shouldColorSelectedTrip was passed as true; otherwise every row uses the foreground color.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class RouteReplayTripsAdapter extends RecyclerView.Adapter<RouteReplayTripsAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount is zero before setTrips. setTrips stores the caller's list
     * itself, so the clear in reset also empties that caller's list.
     */
    private List<Trip> trips = new ArrayList<>();
    private int blue = Color.parseColor("#36A1FC");
    private int foregroundTextColor;
    private Trip selectedTrip;
    private OnTripSelectedListener OnTripSelectedListener;
    private boolean shouldColorSelectedTrip;

    public RouteReplayTripsAdapter(OnTripSelectedListener onTripSelectedListener, int foregroundTextColor, boolean shouldColorSelectedTrip) {
        OnTripSelectedListener = onTripSelectedListener;
        this.foregroundTextColor = foregroundTextColor;
        this.shouldColorSelectedTrip = shouldColorSelectedTrip;
    }

    /**
     * Replaces the whole list and rebinds every row; the current selection is kept even if that
     * trip is not in the new list.
     */
    public void setTrips(List<Trip> trips) {
        this.trips = trips;
        this.notifyDataSetChanged();
    }

    public void reset() {
        trips.clear();
        selectedTrip = null;
        this.notifyDataSetChanged();
    }

    public void setSelectedTrip(Trip trip) {
        this.selectedTrip = trip;
        this.notifyDataSetChanged();
    }

    @Override
    public RouteReplayTripsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.route_replay_trip_item_cell, parent, false);
        return new RouteReplayTripsAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RouteReplayTripsAdapter.ViewHolder holder, int position) {
        Trip trip = trips.get(position);
        holder.tripTitleTextView.setText(trip.getStartDate());
        // Built as "<start> - <end> (<duration>)", with each part formatted by Trip.
        holder.tripDetailTextView.setText(trip.getStartTimeOfDay() + " - " + trip.getEndTimeOfDay() + " (" + trip.getTravelDurationMinutesDisplay() + ")");
        // The listener runs before the selection changes, so inside the callback selectedTrip
        // still holds the previous trip.
        holder.cellView.setOnClickListener(view -> {
            OnTripSelectedListener.onTripSelectedListener(trip);
            selectedTrip = trip;
            notifyDataSetChanged();
        });

        // Both branches set all three colors, so a recycled row never keeps the highlight of the
        // trip it showed before.
        if (shouldColorSelectedTrip && trip.equals(selectedTrip)) {
            setSelectedViewState(holder);
        } else {
            setNormalViewState(holder);
        }
    }

    private void setSelectedViewState(ViewHolder holder) {
        holder.tripTitleTextView.setTextColor(blue);
        holder.tripDetailTextView.setTextColor(blue);
        holder.caretView.setColorFilter(blue);
    }

    private void setNormalViewState(ViewHolder holder) {
        holder.tripTitleTextView.setTextColor(foregroundTextColor);
        holder.tripDetailTextView.setTextColor(foregroundTextColor);
        holder.caretView.setColorFilter(foregroundTextColor);
    }

    @Override
    public int getItemCount() {
        return trips.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tripTitleTextView;
        TextView tripDetailTextView;
        ImageView caretView;
        ConstraintLayout cellView;

        public ViewHolder(View view) {
            super(view);
            tripTitleTextView = view.findViewById(R.id.trip_date);
            tripDetailTextView = view.findViewById(R.id.trip_details);
            caretView = view.findViewById(R.id.caret);
            // The cell layout's root view must be a ConstraintLayout; any other root fails this
            // cast when the holder is created.
            cellView = (ConstraintLayout) view;
        }
    }

    public interface OnTripSelectedListener {
        void onTripSelectedListener(Trip trip);
    }
}
