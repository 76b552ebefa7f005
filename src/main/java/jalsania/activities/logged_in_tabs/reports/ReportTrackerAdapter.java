/*
 * Shows up to three summary rows for a single report type as a RecyclerView list, reading from a
 * shared ExpandedInfo. Usage_Hours rows bind per-asset summaries from expandedInfo.assets. Every
 * other type binds per-driver activity summaries from expandedInfo.trackers and fills up to four
 * label/value pairs whose text, colour and visibility depend on the report type. Row taps go back
 * to the caller through ReportItemSelectedListener, except that tracker rows without data show a
 * toast instead. Both the item count and each bind read expandedInfo's lists when they run, so the
 * two must see the same list.
 */
package jalsania.activities.logged_in_tabs.reports;

import jalsania.activities.logged_in_tabs.reports.model.ExpandedInfo;
import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.webservice._old_services.models.reports.AggregatedAssetTrackerDriverSummary;
import jalsania.webservice._old_services.models.reports.AggregatedDriverActivitySummary;
import jalsania.webservice._old_services.util.DateUtil;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.NumberFormat;
import java.util.List;

public class ReportTrackerAdapter extends RecyclerView.Adapter<ReportTrackerAdapter.ViewHolder> {

    /**
     * Application supplies colours, drawables and tracker display names; activityContext is used
     * only to show the no-data toast.
     */
    private Application application;
    private Context activityContext;

    /**
     * Fixed for the adapter's life; it decides whether getItemCount and onBindViewHolder use the
     * assets list or the trackers list, and it is passed back to the listener on every tap.
     */
    private Report.ReportType reportType;
    private ReportTrackerAdapter.ReportItemSelectedListener reportTrackerSelectedListener;

    private int quickFilterForegroundColor;
    /**
     * Colours are resolved once here rather than per bind; each one tints the driver/tracker name
     * for one report type.
     */
    private int milesReportOrangeColor;
    private int safetyReportGreenColor;
    private int stopsReportRedColor;
    private int idlingReportBlueColor;
    private int usageHoursReportPurpleColor;

    /**
     * Default-locale formatter with grouping on, so in an English locale 12345 becomes "12,345"
     * and 1234.5678 becomes "1,234.568" (three fraction digits at most).
     */
    private NumberFormat commaNumberFormatter;

    /**
     * Held by reference, not copied; the list that matches reportType must be non-null before the
     * RecyclerView asks for a count or a bind.
     */
    private ExpandedInfo expandedInfo;

    /**
     * Asset rows call onReportAssetSelected and tracker rows that have data call
     * onReportTrackerSelected; both pass the adapter's reportType along.
     */
    public interface ReportItemSelectedListener {
        void onReportAssetSelected(AggregatedAssetTrackerDriverSummary assetSummary, Report.ReportType reportType);
        void onReportTrackerSelected(AggregatedDriverActivitySummary driverActivitySummary, Report.ReportType reportType);
    }

    public ReportTrackerAdapter(Application application, Context activityContext, ReportItemSelectedListener reportTrackerSelectedListener, ExpandedInfo expandedInfo, Report.ReportType reportType ) {
        this.application = application;
        this.activityContext = activityContext;
        this.reportType = reportType;
        this.reportTrackerSelectedListener = reportTrackerSelectedListener;
        // getColor(int, Theme) is the API 23+ overload; a null theme resolves the plain colour
        // resource.
        this.quickFilterForegroundColor = application.getResources().getColor(R.color.quick_filter_foreground_color, null);
        this.milesReportOrangeColor = application.getResources().getColor(R.color.miles_report, null);
        this.safetyReportGreenColor = application.getResources().getColor(R.color.safety_report_green_primary, null);
        this.stopsReportRedColor = application.getResources().getColor(R.color.stop_report_red_primary, null);
        this.idlingReportBlueColor = application.getResources().getColor(R.color.idling_report_blue_primary, null);
        this.usageHoursReportPurpleColor =application.getResources().getColor(R.color.usage_hours_report_purple_secondary, null);

        this.commaNumberFormatter = NumberFormat.getInstance();
        commaNumberFormatter.setGroupingUsed(true);
        this.expandedInfo = expandedInfo;
    }

    /**
     * Caches the row's views so binds skip findViewById. The trackers and assets fields are set to
     * the whole backing list on each bind, not to this row's item.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView trackerDriverTextView;
        TextView positionTextView;

        TextView firstTitleTextView;
        TextView firstTitleValueTextView;
        TextView secondTitleTextView;
        TextView secondTitleValueTextView;
        TextView thirdTitleTextView;
        TextView thirdTitleValueTextView;
        TextView fourthTitleTextView;
        TextView fourthTitleValueTextView;
        ImageView caretView;
        //tracker objects
        List<AggregatedDriverActivitySummary> trackers;
        //asset objects
        List<AggregatedAssetTrackerDriverSummary> assets;

        public ViewHolder(View view) {
            super(view);
            // The cast requires report_tracker_item's root element to be a ConstraintLayout.
            rootView = (ConstraintLayout) view;
            trackerDriverTextView = view.findViewById(R.id.tracker_driver);
            positionTextView = view.findViewById(R.id.position);
            firstTitleTextView = view.findViewById(R.id.first_title);
            firstTitleValueTextView = view.findViewById(R.id.first_title_value);
            secondTitleTextView = view.findViewById(R.id.second_title);
            secondTitleValueTextView = view.findViewById(R.id.second_title_value);
            thirdTitleTextView = view.findViewById(R.id.third_title);
            thirdTitleValueTextView = view.findViewById(R.id.third_title_value);
            fourthTitleTextView = view.findViewById(R.id.fourth_title);
            fourthTitleValueTextView = view.findViewById(R.id.fourth_title_value);
            caretView = view.findViewById(R.id.caret);
        }
    }
    @NonNull
    @Override
    public ReportTrackerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params from the XML are applied.
        v = layoutInflater.inflate(R.layout.report_tracker_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ReportTrackerAdapter.ViewHolder holder, int position) {
        if (reportType == Report.ReportType.Usage_Hours) {
            holder.assets = expandedInfo.assets;
            AggregatedAssetTrackerDriverSummary assetSummary = holder.assets.get(position);
            // Counts against the full list rather than the capped item count, so position 0 of a
            // 5-asset list reads "1 of 5" even though only three rows exist.
            holder.positionTextView.setText((position + 1) +" of " + holder.assets.size());
            String driverName = assetSummary.getDriverName();
            holder.trackerDriverTextView.setText(driverName);
            holder.trackerDriverTextView.setTextColor(usageHoursReportPurpleColor);
            holder.firstTitleTextView.setText("Usage Hours");
            holder.firstTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(assetSummary.getDurationMinutes(), true));
            holder.secondTitleTextView.setText("Time At Location");
            // The minute values go straight to DateUtil for hours-and-minutes text, the same way
            // every duration field in this adapter is formatted.
            holder.secondTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(assetSummary.getMinutesToNextSegment(), true));
            //just make sure these fields arent visible if they previously were set to Visible
            holder.thirdTitleTextView.setVisibility(View.GONE);
            holder.thirdTitleValueTextView.setVisibility(View.GONE);
            holder.fourthTitleTextView.setVisibility(View.GONE);
            holder.fourthTitleValueTextView.setVisibility(View.GONE);
            // The lambda captures this bind's assetSummary, replacing any listener a recycled view
            // held for an earlier item.
            holder.rootView.setOnClickListener(i -> {
                reportTrackerSelectedListener.onReportAssetSelected(assetSummary, reportType);
            });
        }
        else {
            holder.trackers = expandedInfo.trackers;
            AggregatedDriverActivitySummary driverActivitySummary = holder.trackers.get(position);
            holder.positionTextView.setText((position + 1) +" of " + holder.trackers.size());
            String trackerName = driverActivitySummary.getNameForDisplay(application);
            holder.trackerDriverTextView.setText(trackerName);

            // A recycled holder may come from a Usage_Hours, Stops or Idling bind that hid these
            // views, so they are shown again before the switch decides which to hide.
            holder.thirdTitleTextView.setVisibility(View.VISIBLE);
            holder.thirdTitleValueTextView.setVisibility(View.VISIBLE);
            holder.fourthTitleTextView.setVisibility(View.VISIBLE);
            holder.fourthTitleValueTextView.setVisibility(View.VISIBLE);
            // Each case sets the name colour, the labels and the values for its report type;
            // Usage_Hours never reaches this switch because it took the branch above.
            switch (reportType) {
                case Miles: {
                    holder.trackerDriverTextView.setTextColor(milesReportOrangeColor);
                    holder.firstTitleTextView.setText("Total Miles");
                    // Mileage values go through the grouping formatter, so 1500 total miles reads
                    // "1,500".
                    holder.firstTitleValueTextView.setText(commaNumberFormatter.format(driverActivitySummary.getMilesDriven()));
                    holder.secondTitleTextView.setText("Auth");
                    holder.secondTitleValueTextView.setText(commaNumberFormatter.format(driverActivitySummary.getAuthorizedMilesDriven()));
                    holder.thirdTitleTextView.setText("Unauth");
                    holder.thirdTitleValueTextView.setText(commaNumberFormatter.format(driverActivitySummary.getUnauthorizedMilesDriven()));
                    holder.fourthTitleTextView.setText("Drive Time");
                    holder.fourthTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(driverActivitySummary.getDriveTime(), true));
                    break;
                }
                case Safety:
                    holder.trackerDriverTextView.setTextColor(safetyReportGreenColor);
                    holder.firstTitleTextView.setText("Score");
                    // Combines two fields, so a score of 87 with grade B reads "87% (B)".
                    holder.firstTitleValueTextView.setText(driverActivitySummary.getScore() + "% (" + driverActivitySummary.getGrade() + ")");
                    holder.secondTitleTextView.setText("Speed");
                    // Event counts use String.valueOf, so unlike the Miles figures they get no
                    // digit grouping.
                    holder.secondTitleValueTextView.setText(String.valueOf(driverActivitySummary.getSpeedingEventCount()));
                    holder.thirdTitleTextView.setText("Acceleration");
                    holder.thirdTitleValueTextView.setText(String.valueOf(driverActivitySummary.getHarshAccelerationEventCount()));
                    holder.fourthTitleTextView.setText("Braking");
                    holder.fourthTitleValueTextView.setText(String.valueOf(driverActivitySummary.getHarshBrakingEventCount()));
                    break;
                case Stops:
                    holder.trackerDriverTextView.setTextColor(stopsReportRedColor);
                    holder.firstTitleTextView.setText("Stops");
                    holder.firstTitleValueTextView.setText(commaNumberFormatter.format(driverActivitySummary.getStopCount()));
                    holder.secondTitleTextView.setText("Avg Duration");
                    holder.secondTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(driverActivitySummary.getAverageStopDuration(), true));
                    holder.thirdTitleTextView.setText("Total Stop Time");
                    holder.thirdTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(driverActivitySummary.getStopTime(), true));
                    // Stops has only three metrics, so the fourth pair is hidden until the next
                    // non-Stops, non-Idling bind shows it again.
                    holder.fourthTitleTextView.setVisibility(View.GONE);
                    holder.fourthTitleValueTextView.setVisibility(View.GONE);
                    break;
                case Idling:
                    holder.trackerDriverTextView.setTextColor(idlingReportBlueColor);
                    holder.firstTitleTextView.setText("Idle Alerts");
                    holder.firstTitleValueTextView.setText(commaNumberFormatter.format(driverActivitySummary.getIdleAlertCount()));
                    holder.secondTitleTextView.setText("Avg Duration");
                    holder.secondTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(driverActivitySummary.getAverageIdleDuration(), true));
                    holder.thirdTitleTextView.setText("Total Idle Time");
                    holder.thirdTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(driverActivitySummary.getIdleTime(), true));
                    //just make sure these fields arent visible if they previously were set to Visible
                    holder.fourthTitleTextView.setVisibility(View.GONE);
                    holder.fourthTitleValueTextView.setVisibility(View.GONE);
                    break;
            }
            // hasData decides whether the row opens a detail view. Because holders are recycled,
            // both branches set the click listener, background and caret so that nothing from a
            // previous row carries over.
            if (driverActivitySummary.hasData) {
                //we have data
                holder.rootView.setOnClickListener(i -> {
                    reportTrackerSelectedListener.onReportTrackerSelected(driverActivitySummary, reportType);
                });
                // The ripple drawable gives tap feedback on rows that lead somewhere, while rows
                // without data get a flat translucent colour.
                holder.rootView.setBackground(application.getResources().getDrawable(R.drawable.tracker_report_item_ripple_background, null));
                holder.caretView.setVisibility(View.VISIBLE);
            }
            else {
                //we don't have data for this
                holder.rootView.setOnClickListener(i -> {
                    // The toast needs a Context, and the activity context passed in at
                    // construction is used here.
                    Toast.makeText(activityContext, "Tracker has no report information", Toast.LENGTH_SHORT).show();
                });
                holder.rootView.setBackgroundColor(application.getResources().getColor(R.color.slightly_transparent, null));
                holder.caretView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        // Caps the list at three rows: 7 trackers give 3 rows, and 2 trackers give 2. Position
        // labels still use the full size, so the first row reads "1 of 7".
        if (reportType == Report.ReportType.Usage_Hours) {
            return expandedInfo.assets.size() >= 3 ? 3 : expandedInfo.assets.size();
        }
        return expandedInfo.trackers.size() >= 3 ? 3 : expandedInfo.trackers.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the adapter position, so it follows row order rather than the summary
        // bound to that row.
        return position;
    }
}
