/*
 * Shows each leg of a usage-hours trip report as a card in a RecyclerView and reports taps on a
 * card to a listener. The adapter keeps a reference to the report's own list of legs rather than a
 * copy, so clear() empties the report's list as well. Each bind fills in the "Trip n of N" title,
 * the start and end addresses and times, and the usage hours and time at location. It hides the
 * unused detail slots and attaches a click handler that hands that leg to the listener.
 */
package jalsania.activities.logged_in_tabs.reports.trip_report.usage_hours;

import jalsania.webservice._old_services.util.DateUtil;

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

public class TripUsageHoursReportAdapter extends RecyclerView.Adapter<TripUsageHoursReportAdapter.ViewHolder> {

    /**
     * Callback that receives the leg behind the card the user tapped; the hosting screen
     * implements it to act on the selection.
     */
    public interface UsageHoursSelectedTripLegListener {
        void onTripLegSelected(UsageReportTripLeg report);
    }

    private int themeColor;
    private Context context;
    private List<UsageReportTripLeg> usageReports;
    private UsageHoursSelectedTripLegListener listener;
    /**
     * The pattern gives the month and day without leading zeros, a two-digit year and a 12-hour
     * clock with an AM/PM marker. It uses the device's default locale and time zone.
     */
    private SimpleDateFormat DateTimeFormatter = new SimpleDateFormat("M/d/yy h:mm aa");


    /**
     * Because usageReports is the same list object the report holds, this also empties the
     * report's usageReportLegs. The full refresh then redraws the list as empty.
     */
    public void clear() {
        usageReports.clear();
        notifyDataSetChanged();
    }

    /**
     * The theme color is resolved once here and applied to every card header in onBindViewHolder.
     */
    public TripUsageHoursReportAdapter(Context context, UsageHoursAdvancedReport advancedUsageReport, UsageHoursSelectedTripLegListener listener) {
        this.usageReports = advancedUsageReport.usageReportLegs;
        this.themeColor = context.getResources().getColor(R.color.usage_hours_report_purple_primary, null);
        this.listener = listener;
        this.context = context;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.trip_miles_leg_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The holder keeps the leg, but the click handler below captures the local variable, so
        // taps report this exact leg.
        UsageReportTripLeg report = usageReports.get(position);
        holder.report = report;

        // Set the title text
        String titleText = "Trip " + (position + 1) + " of " + this.usageReports.size();
        holder.titleTextView.setText(titleText);

        holder.startAddressTextView.setText(report.startAddress);
        // Only the literal text "null" is replaced by "--"; any other end address, including an
        // empty one, is shown as it is.
        if (report.endAddress.equals("null")) {
            holder.endAddressTextView.setText("--");
        } else {
            holder.endAddressTextView.setText(report.endAddress);
        }

        holder.startDateTimeTextView.setText(DateTimeFormatter.format(report.startDateTime));
        holder.endDateTimeTextView.setText(DateTimeFormatter.format(report.endDateTime));

        // Set Colors for cell background
        holder.headerBackgroundView.setBackgroundColor(themeColor);

        // First details
        String firstDetailTitleText = "Usage Hours";
        holder.firstTitleTextView.setText(firstDetailTitleText);
        // Usage hours and time at location both pass through the same DateUtil formatter with the
        // same flag, so the two values share one display format.
        String firstDetailTitleValueText = DateUtil.formatTimeInHoursAndMinutes(report.usageHours, true);
        holder.firstTitleTextViewValue.setText(firstDetailTitleValueText);

        // Second details
        String secondDetailTitleText = "Time at Location";
        holder.secondTitleTextView.setText(secondDetailTitleText);
        String secondDetailTitleValueText = DateUtil.formatTimeInHoursAndMinutes(report.timeAtLocation, true);
        holder.secondTitleTextViewValue.setText(secondDetailTitleValueText);

        // The item layout has five detail slots and this report fills only two, so the third to
        // fifth are hidden on every bind.
        holder.thirdTitleTextView.setVisibility(View.GONE);
        holder.thirdTitleTextViewValue.setVisibility(View.GONE);
        holder.fourthTitleTextView.setVisibility(View.GONE);
        holder.fourthTitleTextViewValue.setVisibility(View.GONE);
        holder.fifthTitleTextView.setVisibility(View.GONE);
        holder.fifthImageView.setVisibility(View.GONE);
        // Replaces the layout's default starting dot with the usage-hours variant.
        holder.startingDotImageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_usage_hours_starting_address_dot));

        // Clicking on a single trip leg
        holder.rootView.setOnClickListener((view) -> {
            this.listener.onTripLegSelected(report);
        });
    }

    @Override
    public int getItemCount() {
        return usageReports.size();
    }

    /**
     * The id is the position itself, so ids move whenever legs are added or removed before an
     * item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up every sub-view once, when the holder is created, so binding only sets values.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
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

        UsageReportTripLeg report;

        public ViewHolder(View view) {
            super(view);
            // The root of the inflated layout must be a ConstraintLayout, otherwise this cast
            // throws a ClassCastException.
            this.rootView = (ConstraintLayout) view;
            this.headerBackgroundView = view.findViewById(R.id.title_section);
            this.titleTextView = view.findViewById(R.id.title_textview);
            this.startAddressTextView = view.findViewById(R.id.start_address);
            this.endAddressTextView = view.findViewById(R.id.end_address);
            this.startDateTimeTextView = view.findViewById(R.id.start_time_stamp);
            this.endDateTimeTextView = view.findViewById(R.id.end_time_stamp);
            this.startingDotImageView = view.findViewById(R.id.starting_dot);

            this.firstTitleTextView = view.findViewById(R.id.first_detail_title);
            this.firstTitleTextViewValue = view.findViewById(R.id.first_detail_title_value);
            this.secondTitleTextView = view.findViewById(R.id.second_detail_title);
            this.secondTitleTextViewValue = view.findViewById(R.id.second_detail_title_value);
            this.thirdTitleTextView = view.findViewById(R.id.third_detail_title);
            this.thirdTitleTextViewValue = view.findViewById(R.id.third_detail_title_value);
            this.fourthTitleTextView = view.findViewById(R.id.fourth_detail_title);
            this.fourthTitleTextViewValue = view.findViewById(R.id.fourth_detail_title_value);
            this.fifthTitleTextView = view.findViewById(R.id.fifth_detail_title);
            // The fifth slot's value is an ImageView, not a TextView; this adapter only ever hides
            // it.
            this.fifthImageView = view.findViewById(R.id.fifth_detail_title_value);
        }
    }
}
