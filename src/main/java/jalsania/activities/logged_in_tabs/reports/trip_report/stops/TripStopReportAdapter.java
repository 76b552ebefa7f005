/*
 * Binds a list of StopLeg objects to RecyclerView rows and forwards a tap on a row to the
 * StopSelectedTripLegListener given to the constructor. Each row shows the stop's position and the
 * list size, its duration, start and end times and address. The adapter keeps the caller's list,
 * and getItemCount reads its current size.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.stops;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class TripStopReportAdapter extends RecyclerView.Adapter<TripStopReportAdapter.ViewHolder> {
    
    private List<StopLeg> reports;
    private StopSelectedTripLegListener listener;
    
    public TripStopReportAdapter(List<StopLeg> reports, StopSelectedTripLegListener listener) {
        super();
        this.reports = reports;
        this.listener = listener;
    }
    
    @Override
    public TripStopReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_stop_leg_list_item, parent, false);
        return new TripStopReportAdapter.ViewHolder(v);
    }
    
    @Override
    public void onBindViewHolder(TripStopReportAdapter.ViewHolder holder, final int position) {
        
        StopLeg safety = this.reports.get(position);
        holder.report = safety;
        // The title counts from 1: the first of three stops reads "Stop Event 1 of 3".
        holder.titleTextView.setText("Stop Event " + (position + 1) + " of " + this.reports.size());

        // A missing duration is shown as a dash.
        if (safety.duration == null) {
            holder.durationTextView.setText("-");
        } else {
            holder.durationTextView.setText(safety.duration);
        }

        holder.startTimeTextView.setText(safety.getStartDateLabel());
        holder.endTimeTextView.setText(String.valueOf(safety.getEndDateLabel()));
        // String.valueOf shows a null address as the text "null" instead of throwing.
        holder.addressTextView.setText(String.valueOf(safety.locationAddress));
        // The lambda captures the leg bound here, and rebinding a recycled holder replaces it, so
        // a tap always reports the row's current leg.
        holder.rootView.setOnClickListener(v -> listener.onTripLegSelected(safety));
    }
    
    @Override
    public int getItemCount() {
        return this.reports.size();
    }
    
    @Override
    public long getItemId(int position) {
        // Returns the position itself, so an item's id changes whenever items are inserted or
        // removed before it.
        return position;
    }
    
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView titleTextView;
        TextView durationTextView;
        TextView startTimeTextView;
        TextView endTimeTextView;
        TextView addressTextView;
        
        StopLeg report;
        
        public ViewHolder(View v) {
            super(v);
            // The root view of the item layout must be a ConstraintLayout, or this cast throws.
            this.rootView = (ConstraintLayout) v;
            this.titleTextView = (TextView) v.findViewById(R.id.title_textview);
            this.durationTextView = (TextView) v.findViewById(R.id.stop_duration);
            this.startTimeTextView = (TextView) v.findViewById(R.id.start_time_stamp);
            this.endTimeTextView = (TextView) v.findViewById(R.id.end_time_stamp);
            this.addressTextView = (TextView) v.findViewById(R.id.address);
        }
    }
    
    /**
     * Implemented by the screen that owns the list; it receives the StopLeg of the tapped row.
     */
    public interface StopSelectedTripLegListener {
        void onTripLegSelected(StopLeg tripLeg);
    }
}
