/*
 * Binds AdvancedTripReport entries to trip_miles_leg_list_item rows in a RecyclerView. Each row
 * shows the trip's index out of the total, its start and end addresses and times, four labelled
 * detail values and an authorised or alert icon. A row for an unfinished trip shows "In Progress"
 * with no end time. A row tap passes that row's report to the MilesSelectedTripLegListener given
 * to the constructor, and the fragment uses it to draw the leg on the map.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.miles;

import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.models.reports.AdvancedTripReport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class TripMilesReportAdapter extends RecyclerView.Adapter<TripMilesReportAdapter.ViewHolder> {
    private List<AdvancedTripReport> reports;
    private Context context;
    /**
     * Formats as month/day/two-digit year, then hour on a 12-hour clock, minutes and an AM/PM
     * marker, in the device's default locale.
     */
    private SimpleDateFormat DateTimeFormatter = new SimpleDateFormat("M/d/yy h:mm aa");
    /**
     * Resolved once in the constructor and used for every row header.
     */
    private int milesOrangeColor;
    private MilesSelectedTripLegListener listener;
    /**
     * The list reference is kept as given, so clear() and getItemCount() act on the caller's own
     * list object.
     */
    public TripMilesReportAdapter(Context context, List<AdvancedTripReport> reports, MilesSelectedTripLegListener listener) {
        super();
        this.context = context;
        this.reports = reports;

        milesOrangeColor = context.getResources().getColor(R.color.miles_report, null);
        this.listener = listener;
    }

    /**
     * Empties the list passed to the constructor, not a copy, and then redraws every row as gone.
     */
    public void clear() {
        this.reports.clear();
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Set again on each bind, so a recycled holder always refers to the report it is showing
         * now.
         */
        AdvancedTripReport report;
        ConstraintLayout rootView;
        FrameLayout headerBackgroundView;
        TextView titleTextView;
        TextView startAddressTextView;
        TextView endAddressTextView;
        TextView startDateTimeTextView;
        TextView endDateTimeTextView;
        ImageView startingDotImageView;
        TextView firstTitleTextView;
        TextView firstTitleTextViewValue;
        TextView secondTitleTextView;
        TextView secondTitleTextViewValue;
        TextView thirdTitleTextView;
        TextView thirdTitleTextViewValue;
        TextView fourthTitleTextView;
        TextView fourthTitleTextViewValue;
        TextView fifthTitleTextView;
        ImageView fifthImageView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated row root must be a ConstraintLayout, and each id below must exist in
            // trip_miles_leg_list_item, or the cast or a later setText fails.
            rootView = (ConstraintLayout) itemView;
            headerBackgroundView = (FrameLayout) itemView.findViewById(R.id.title_section);

            titleTextView = (TextView) itemView.findViewById(R.id.title_textview);
            startAddressTextView = (TextView) itemView.findViewById(R.id.start_address);
            endAddressTextView = (TextView) itemView.findViewById(R.id.end_address);
            startDateTimeTextView = (TextView) itemView.findViewById(R.id.start_time_stamp);
            endDateTimeTextView = (TextView) itemView.findViewById(R.id.end_time_stamp);
            startingDotImageView = (ImageView) itemView.findViewById(R.id.starting_dot);

            firstTitleTextView = (TextView) itemView.findViewById(R.id.first_detail_title);
            firstTitleTextViewValue = (TextView) itemView.findViewById(R.id.first_detail_title_value);

            secondTitleTextView = (TextView) itemView.findViewById(R.id.second_detail_title);
            secondTitleTextViewValue = (TextView) itemView.findViewById(R.id.second_detail_title_value);

            thirdTitleTextView = (TextView) itemView.findViewById(R.id.third_detail_title);
            thirdTitleTextViewValue = (TextView) itemView.findViewById(R.id.third_detail_title_value);

            fourthTitleTextView = (TextView) itemView.findViewById(R.id.fourth_detail_title);
            fourthTitleTextViewValue = (TextView) itemView.findViewById(R.id.fourth_detail_title_value);

            fifthTitleTextView = (TextView) itemView.findViewById(R.id.fifth_detail_title);
            fifthImageView = (ImageView) itemView.findViewById(R.id.fifth_detail_title_value);
        }
    }
    @NonNull
    @Override
    public TripMilesReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_miles_leg_list_item, parent, false);
        return new TripMilesReportAdapter.ViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull TripMilesReportAdapter.ViewHolder holder, int position) {
        AdvancedTripReport currentReport = reports.get(position);
        holder.report = currentReport;

        // The position is zero-based, so the first of three reports reads "Trip 1 of 3".
        holder.titleTextView.setText("Trip " + (position + 1) + " of " + reports.size());
        holder.startAddressTextView.setText(currentReport.getStartLocation());

        // A null or empty end location marks a trip still under way. It shows "In Progress", and
        // the end time is blanked so a recycled row keeps no old time.
        if (StringUtil.isNotNullOrEmpty(currentReport.getEndLocation())) {
            holder.endAddressTextView.setText(currentReport.getEndLocation());
            holder.endDateTimeTextView.setText(this.DateTimeFormatter.format(currentReport.getEndDateTime()));

        } else {
            holder.endAddressTextView.setText("In Progress");
            holder.endDateTimeTextView.setText("");
        }

            // The start time is formatted on every row, whether or not the trip has ended.
            holder.startDateTimeTextView.setText(this.DateTimeFormatter.format(currentReport.getStartDateTime()));


        holder.headerBackgroundView.setBackgroundColor(this.milesOrangeColor);

        holder.firstTitleTextView.setText("Distance");
        holder.firstTitleTextViewValue.setText(currentReport.getDistance());

        holder.secondTitleTextView.setText("Travel Time");
        holder.secondTitleTextViewValue.setText(currentReport.getTravelTime());

        holder.thirdTitleTextView.setText("Idle Time");

        // An empty idle-time string is shown as "-" instead of a blank value.
        if (currentReport.getIdleTime().isEmpty()) {
            holder.thirdTitleTextViewValue.setText("-");
        } else {
            holder.thirdTitleTextViewValue.setText(currentReport.getIdleTime());
        }

        holder.fourthTitleTextView.setText("Stop Time");
        holder.fourthTitleTextViewValue.setText(currentReport.getStopTime());

        holder.fifthTitleTextView.setText("Authorized");

        // Only the exact string "true" shows the ok icon. Any other text, including "TRUE", shows
        // the alert icon.
        if (currentReport.getAuthorized().equals("true")) {
            holder.fifthImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.ok,null));
        } else {
            holder.fifthImageView.setImageDrawable(this.context.getResources().getDrawable(R.drawable.alert,null));
        }

        // The lambda captures currentReport, so a tap reports the item bound here. Rebinding
        // replaces the listener.
        holder.rootView.setOnClickListener(view -> {
            this.listener.onTripLegSelected(currentReport);
        });
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so ids move with the items when the list changes.
        return i;
    }

    /**
     * Implemented by the hosting fragment to react when a row is tapped.
     */
    public interface MilesSelectedTripLegListener {
        void onTripLegSelected(AdvancedTripReport leg);
    }
}
