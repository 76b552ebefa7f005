/*
 * Fills a RecyclerView with one row per tracker or per asset from an ExpandedInfo, laying out
 * labelled values by the current report type. Usage_Hours reads the assets list and every other
 * type reads the trackers list, so getItemCount and onBindViewHolder must agree on that choice.
 * update swaps the data and the type together and then rebinds all rows. Row taps go to the
 * ReportItemSelectedListener with the report type, except for trackers without data, which only
 * show a short toast.
 */
package jalsania.activities.logged_in_tabs.reports.all_trackers;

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

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.NumberFormat;
import java.util.List;

public class ReportAllTrackerAdapter extends RecyclerView.Adapter<ReportAllTrackerAdapter.ViewHolder> {

    /**
     * Asset rows call onReportAssetSelected and tracker rows with data call
     * onReportTrackerSelected. The lambdas read the adapter's reportType field when the tap
     * happens, so the type passed is the one current at tap time, not at bind time.
     */
    public interface ReportItemSelectedListener {
        void onReportTrackerSelected(AggregatedDriverActivitySummary summary, Report.ReportType reportType);
        void onReportAssetSelected(AggregatedAssetTrackerDriverSummary summary, Report.ReportType reportType);
    }

    /**
     * Looks up the row's child views once per inflated row so that binding does no lookups. The
     * root is cast to ConstraintLayout, so the report_tracker_item layout must have one as its
     * root element.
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
        /**
         * These are set to the adapter's current list on each bind. They hold a reference only,
         * used for the item lookup and the size shown in the counter.
         */
        List<AggregatedDriverActivitySummary> trackers;
        List<AggregatedAssetTrackerDriverSummary> assets;

        public ViewHolder(View itemView) {
            super(itemView);
            this.rootView = (ConstraintLayout) itemView;
            this.trackerDriverTextView = itemView.findViewById(R.id.tracker_driver);
            this.positionTextView = itemView.findViewById(R.id.position);
            this.firstTitleTextView = itemView.findViewById(R.id.first_title);
            this.firstTitleValueTextView = itemView.findViewById(R.id.first_title_value);
            this.secondTitleTextView = itemView.findViewById(R.id.second_title);
            this.secondTitleValueTextView = itemView.findViewById(R.id.second_title_value);
            this.thirdTitleTextView = itemView.findViewById(R.id.third_title);
            this.thirdTitleValueTextView = itemView.findViewById(R.id.third_title_value);
            this.fourthTitleTextView = itemView.findViewById(R.id.fourth_title);
            this.fourthTitleValueTextView = itemView.findViewById(R.id.fourth_title_value);
            this.caretView = itemView.findViewById(R.id.caret);
        }
    }

    /**
     * Picks which list is shown and which labels, colors and getters each row uses. It changes
     * only through update.
     */
    private Report.ReportType reportType;
    private Context context;
    private int quickFilterForegroundColor;
    private int milesReportOrangeColor;
    private int safetyReportGreenColor;
    private int stopsReportRedColor;
    private int idlingReportBlueColor;
    private int usageHoursReportPurpleColor;

    private ReportItemSelectedListener reportTrackerSelectedListener;
    private ExpandedInfo expandedInfo;
    private Application app;
    private NumberFormat commaNumberFormatter;

    public ReportAllTrackerAdapter(Application app, Context context, ReportItemSelectedListener reportTrackerSelectedListener, ExpandedInfo expandedInfo, Report.ReportType reportType) {
        this.app = app;
        this.context = context;
        this.reportType = reportType;

        this.reportTrackerSelectedListener = reportTrackerSelectedListener;
        quickFilterForegroundColor = context.getResources().getColor(R.color.quick_filter_foreground_color, null);

        // Report colors are resolved once here with a null theme and reused on every bind to tint
        // the name text.
        milesReportOrangeColor = context.getResources().getColor(R.color.miles_report, null);
        safetyReportGreenColor = context.getResources().getColor(R.color.safety_report_green_secondary, null);
        stopsReportRedColor = context.getResources().getColor(R.color.stop_report_red_secondary, null);
        idlingReportBlueColor = context.getResources().getColor(R.color.idling_report_blue_secondary, null);
        usageHoursReportPurpleColor = context.getResources().getColor(R.color.usage_hours_report_purple_secondary, null);
        // Uses the default locale's number format with grouping, so 12345 becomes 12,345 in a
        // US-style locale. Fractional values keep at most three decimals, which is the
        // NumberFormat default.
        commaNumberFormatter = NumberFormat.getInstance();
        commaNumberFormatter.setGroupingUsed(true);

        this.expandedInfo = expandedInfo;
    }

    /**
     * Replaces the data and the report type together before notifying, so getItemCount and
     * onBindViewHolder see a matching list. Every row is rebound because no finer change is
     * reported.
     */
    public void update(ExpandedInfo trackers, Report.ReportType reportType) {
        expandedInfo = trackers;
        this.reportType = reportType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflated with the parent for its layout params but with attachToRoot false, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.report_tracker_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Asset rows show only two values, and their third and fourth label pairs are hidden
        // below.
        if (reportType == Report.ReportType.Usage_Hours) {
            viewHolder.assets = expandedInfo.assets;
            AggregatedAssetTrackerDriverSummary asset = viewHolder.assets.get(position);

            // This is a one-based counter over the list size; for example, position 0 of a 5-item
            // list shows 1 of 5.
            viewHolder.positionTextView.setText((position+1) + " of " + viewHolder.assets.size());
            final String assetDriver = asset.getDriverName();
            viewHolder.trackerDriverTextView.setText(assetDriver);
            viewHolder.trackerDriverTextView.setTextColor(usageHoursReportPurpleColor);

            viewHolder.firstTitleTextView.setText("Usage Hours");
            viewHolder.firstTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(asset.getDurationMinutes(), true));

            viewHolder.secondTitleTextView.setText("Time At Location");
            viewHolder.secondTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(asset.getMinutesToNextSegment(), true));

            // These stay hidden, so any later bind of this recycled holder as a tracker row must
            // make them visible again.
            viewHolder.thirdTitleTextView.setVisibility(View.GONE);
            viewHolder.thirdTitleValueTextView.setVisibility(View.GONE);
            viewHolder.fourthTitleTextView.setVisibility(View.GONE);
            viewHolder.fourthTitleValueTextView.setVisibility(View.GONE);

            // The listener is replaced on every bind, so a tap always reports the asset currently
            // shown in this holder.
            viewHolder.rootView.setOnClickListener((View) -> {
                reportTrackerSelectedListener.onReportAssetSelected(asset, reportType);
            });
        }
        else {
            viewHolder.trackers = expandedInfo.trackers;
            AggregatedDriverActivitySummary tracker = viewHolder.trackers.get(position);

            viewHolder.positionTextView.setText((position+1) + " of " + viewHolder.trackers.size());
            viewHolder.trackerDriverTextView.setText(tracker.getNameForDisplay(app));

            // These are reset to visible first, because a recycled holder may come from an asset
            // row or a Stops or Idling row that hid them. The switch then hides the fourth pair
            // again for Stops and Idling.
            viewHolder.thirdTitleTextView.setVisibility(View.VISIBLE);
            viewHolder.thirdTitleValueTextView.setVisibility(View.VISIBLE);
            viewHolder.fourthTitleTextView.setVisibility(View.VISIBLE);
            viewHolder.fourthTitleValueTextView.setVisibility(View.VISIBLE);

            switch (reportType) {
                case Miles:
                    viewHolder.trackerDriverTextView.setTextColor(milesReportOrangeColor);
                    viewHolder.firstTitleTextView.setText("Total Miles");
                    // Mileage and counts go through the grouping formatter, while durations go
                    // through DateUtil.formatTimeInHoursAndMinutes with its flag set to true.
                    viewHolder.firstTitleValueTextView.setText(commaNumberFormatter.format(tracker.getMilesDriven()));
                    viewHolder.secondTitleTextView.setText("Auth");
                    viewHolder.secondTitleValueTextView.setText(commaNumberFormatter.format(tracker.getAuthorizedMilesDriven()));
                    viewHolder.thirdTitleTextView.setText("Unauth");
                    viewHolder.thirdTitleValueTextView.setText(commaNumberFormatter.format(tracker.getUnauthorizedMilesDriven()));
                    viewHolder.fourthTitleTextView.setText("Drive Time");
                    viewHolder.fourthTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(tracker.getDriveTime(), true));
                    break;

                case Stops:
                    viewHolder.trackerDriverTextView.setTextColor(stopsReportRedColor);
                    viewHolder.firstTitleTextView.setText("Stops");
                    viewHolder.firstTitleValueTextView.setText(commaNumberFormatter.format(tracker.getStopCount()));
                    viewHolder.secondTitleTextView.setText("Avg Duration");
                    viewHolder.secondTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(tracker.getAverageStopDuration(), true));
                    viewHolder.thirdTitleTextView.setText("Total Stop Time");
                    viewHolder.thirdTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(tracker.getStopTime(), true));
                    viewHolder.fourthTitleTextView.setVisibility(View.GONE);
                    viewHolder.fourthTitleValueTextView.setVisibility(View.GONE);
                    break;

                case Idling:
                    viewHolder.trackerDriverTextView.setTextColor(idlingReportBlueColor);
                    viewHolder.firstTitleTextView.setText("Idle Alerts");
                    viewHolder.firstTitleValueTextView.setText(commaNumberFormatter.format(tracker.getIdleAlertCount()));
                    viewHolder.secondTitleTextView.setText("Avg Duration");
                    viewHolder.secondTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(tracker.getAverageIdleDuration(), true));
                    viewHolder.thirdTitleTextView.setText("Total Idle Time");
                    viewHolder.thirdTitleValueTextView.setText(DateUtil.formatTimeInHoursAndMinutes(tracker.getIdleTime(), true));
                    viewHolder.fourthTitleTextView.setVisibility(View.GONE);
                    viewHolder.fourthTitleValueTextView.setVisibility(View.GONE);
                    break;

                case Safety:
                    viewHolder.trackerDriverTextView.setTextColor(safetyReportGreenColor);
                    viewHolder.firstTitleTextView.setText("Score");
                    // Combines score and grade; for example, score 87 with grade B shows as 87%
                    // (B). The event counts below use String.valueOf, so they get no grouping.
                    viewHolder.firstTitleValueTextView.setText(tracker.getScore() + "% (" + tracker.getGrade() + ")");
                    viewHolder.secondTitleTextView.setText("Speed");
                    viewHolder.secondTitleValueTextView.setText(String.valueOf(tracker.getSpeedingEventCount()));
                    viewHolder.thirdTitleTextView.setText("Acceleration");
                    viewHolder.thirdTitleValueTextView.setText(String.valueOf(tracker.getHarshAccelerationEventCount()));
                    viewHolder.fourthTitleTextView.setText("Braking");
                    viewHolder.fourthTitleValueTextView.setText(String.valueOf(tracker.getHarshBrakingEventCount()));
                    break;
            }

            // Each branch sets the tap action, the background and the caret visibility, so a
            // recycled tracker holder never keeps the previous row's tap action or look.
            if (tracker.hasData == true) {
                viewHolder.rootView.setOnClickListener((View) -> {
                    reportTrackerSelectedListener.onReportTrackerSelected(tracker, reportType);
                });
                viewHolder.rootView.setBackground(context.getResources().getDrawable(R.drawable.tracker_report_item_ripple_background, null));
                viewHolder.caretView.setVisibility(View.VISIBLE);
            }
            else {
                // Rows without data stay tappable, but a tap only shows a toast and never reaches
                // the listener.
                viewHolder.rootView.setOnClickListener((View) -> {
                    Toast.makeText(context, "Tracker has no report information", Toast.LENGTH_SHORT).show();
                });
                viewHolder.rootView.setBackgroundColor(context.getResources().getColor(R.color.slightly_transparent, null));
                viewHolder.caretView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // This must choose the same list as onBindViewHolder, otherwise binding would index into
        // the other list with positions it may not have.
        if (reportType == Report.ReportType.Usage_Hours) {
            return expandedInfo.assets.size();
        }

        return expandedInfo.trackers.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so it follows list order rather than which tracker or
        // asset sits at that position.
        return position;
    }
}
