/*
 * Adapter for a RecyclerView that shows one card per Safety trip record. Each card shows its
 * position in the list, start and end locations, counts of rapid acceleration, harsh braking and
 * speeding, a score with grade, and formatted start and end times. Tapping a card hands its record
 * to the SafetySelectedTripLegListener supplied at construction.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.safety;

import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.models.reports.Safety;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class TripSafetyReportAdapter extends RecyclerView.Adapter<TripSafetyReportAdapter.ViewHolder> {

    /**
     * Kept by reference and not copied, so changes to the caller's list show only after the
     * adapter is notified.
     */
    private List<Safety> reports;
    private SafetySelectedTripLegListener listener;
    /**
     * Formats with the default locale as month/day/two-digit year then 12-hour time with an AM/PM
     * marker.
     */
    private SimpleDateFormat DateTimeFormatter = new SimpleDateFormat("M/d/yy h:mm aa");

    public TripSafetyReportAdapter(List<Safety> advancedTripReports, TripSafetyReportAdapter.SafetySelectedTripLegListener listener) {
        this.reports = advancedTripReports;
        this.listener = listener;
    }

    @Override
    public TripSafetyReportAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.trip_safety_leg_list_item,
                parent, false);

        TripSafetyReportAdapter.ViewHolder holder = new TripSafetyReportAdapter.ViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(TripSafetyReportAdapter.ViewHolder holder, int i) {
        Safety currentReport = reports.get(i);
        holder.report = currentReport;
        // The position is zero-based, so the first of four records reads "Trip 1 of 4".
        holder.titleTextView.setText("Trip " + (i + 1) + " of " + this.reports.size());

        //setting content for header fields
        holder.startAddressTextView.setText(currentReport.getStartLocation());
        // A missing end location is treated as a trip still running.
        if (StringUtil.isNotNullOrEmpty(currentReport.getEndLocation())) {
            holder.endAddressTextView.setText(currentReport.getEndLocation());
        } else {
            holder.endAddressTextView.setText("In Progress");
        }


        //setting content for the detail values
        holder.firstTitleTextViewValue.setText(String.valueOf(currentReport.getRapidAccelerationCount()));
        holder.secondTitleTextViewValue.setText(String.valueOf(currentReport.getHarshBrakingCount()));
        holder.thirdTitleTextViewValue.setText(String.valueOf(currentReport.getSpeedingCount()));
        // A score of 87 with grade B shows as "87% (B)".
        holder.fourthTitleTextViewValue.setText(currentReport.getScore()+"%"+" ("+currentReport.getGrade()+")");

        // Null times are set to empty text explicitly because holders are reused, and the previous
        // row's time would otherwise remain.
        if (currentReport.getStartDateTime() != null) {
            holder.startDateTimeTextView.setText(DateTimeFormatter.format(currentReport.getStartDateTime()));
        } else {
            holder.startDateTimeTextView.setText("");
        }
        if (currentReport.getEndDateTime() != null) {
            holder.endDateTimeTextView.setText(DateTimeFormatter.format(currentReport.getEndDateTime()));
        } else {
            holder.endDateTimeTextView.setText("");
        }


        // The lambda captures the record bound at this position, and the listener is set again on
        // every bind so a reused holder never reports an old record.
        holder.rootView.setOnClickListener(view -> {
            listener.onTripLegSelected(currentReport);
        });

    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    /**
     * Ids equal positions, so an item's id changes whenever items before it are added or removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public interface SafetySelectedTripLegListener {
        void onTripLegSelected(Safety selectedReport);
    }

    /**
     * The cast of itemView requires the trip_safety_leg_list_item root to be a ConstraintLayout,
     * or construction throws ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView titleTextView, firstTitleTextView, firstTitleTextViewValue, secondTitleTextView, secondTitleTextViewValue, thirdTitleTextView, thirdTitleTextViewValue, fourthTitleTextView, fourthTitleTextViewValue, startAddressTextView, endAddressTextView, startDateTimeTextView, endDateTimeTextView;
        ImageView startingDotImageView;
        FrameLayout headerBackgroundView;
        Safety report;

        public ViewHolder(View itemView) {
            super(itemView);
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
        }
    }
}
