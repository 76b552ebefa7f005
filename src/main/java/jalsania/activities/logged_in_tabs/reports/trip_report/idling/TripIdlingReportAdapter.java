/*
 * Binds a list of IdlingLeg items to RecyclerView rows, inflating one row layout per holder, and
 * passes row taps to an IdlingSelectedTripLegListener. Each bind fills the title with the leg's
 * 1-based position and the list size, then sets the duration, start and end labels, address and
 * alert state. It finishes by setting a click listener that hands the bound leg back. The list is
 * kept by reference, so getItemCount reflects whatever the caller's list holds.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.idling;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class TripIdlingReportAdapter
        extends RecyclerView.Adapter<TripIdlingReportAdapter.ViewHolder> {

    private List<IdlingLeg> reports;
    private IdlingSelectedTripLegListener listener;

    public TripIdlingReportAdapter(List<IdlingLeg> reports, IdlingSelectedTripLegListener listener) {
        this.reports = reports;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_idling_leg_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        IdlingLeg currentItem = reports.get(position);
        holder.report = currentItem;

        // The position is zero-based, so the third of five legs reads "Idling Event 3 of 5".
        String titleString = "Idling Event " + (position + 1) + " of " + reports.size();
        holder.titleTextView.setText(titleString);

        // Idling time
        if (currentItem.duration == null) {
            // A null duration is shown as a dash rather than left empty.
            holder.durationTextView.setText("-");
        } else {
            holder.durationTextView.setText(currentItem.duration);
        }

        // start date/time
        holder.startTimeTextView.setText(currentItem.getStartDateLabel());

        // end date/time
        holder.endTimeTextView.setText(String.valueOf(currentItem.getEndDateLabel()));

        // Address
        holder.addressTextView.setText(String.valueOf(currentItem.locationAddress));

        // has idling alert?
        if (currentItem.hasAlert) {
            // Both branches set the text and the icon visibility, because a recycled holder keeps
            // the state of the item it showed before.
            holder.isAlertTextView.setText("Yes");
            holder.idleIconImageView.setVisibility(View.VISIBLE);
        } else {
            holder.isAlertTextView.setText("No");
            holder.idleIconImageView.setVisibility(View.GONE);
        }

        // The lambda captures this row's leg, so each rebind replaces the listener with one for
        // the current item.
        holder.rootView.setOnClickListener(view -> listener.onTripLegSelected(currentItem));
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    /**
     * Implemented by the hosting screen, which receives the tapped leg.
     */
    public interface IdlingSelectedTripLegListener {
        void onTripLegSelected(IdlingLeg leg);
    }

    /**
     * Looks up the row's views once at creation so binding does not repeat findViewById; report
     * holds the leg most recently bound to it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        IdlingLeg report;
        ConstraintLayout rootView;
        TextView titleTextView;
        TextView durationTextView;
        TextView startTimeTextView;
        TextView endTimeTextView;
        TextView addressTextView;
        TextView isAlertTextView;
        ImageView idleIconImageView;

        public ViewHolder(View view) {
            super(view);
            // The row layout's root must be a ConstraintLayout, or this cast throws.
            rootView = (ConstraintLayout) view;
            titleTextView = view.findViewById(R.id.title_textview);
            durationTextView = view.findViewById(R.id.idle_time_value);
            startTimeTextView = view.findViewById(R.id.start_time_stamp);
            endTimeTextView = view.findViewById(R.id.end_time_stamp);
            addressTextView = view.findViewById(R.id.address);
            isAlertTextView = view.findViewById(R.id.idle_alert_label_value);
            idleIconImageView = view.findViewById(R.id.idle_alert_icon);
        }
    }
}
