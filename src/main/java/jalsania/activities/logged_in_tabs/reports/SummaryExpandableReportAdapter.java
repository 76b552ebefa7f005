/*
 * Binds each Report into an expandable card in a RecyclerView. The collapsed state shows a small
 * overview line chart and a subtitle. The expanded state shows up to three detail values, an
 * interactive chart whose data switches with the selected tab, a nested tracker list and an
 * all-trackers button. Each bind rebuilds the nested adapter, tabs, listeners and both charts from
 * the Report, so a recycled holder keeps nothing from its previous item except the divider
 * decoration. The expand button flips the Report's own expanded flag and asks for a rebind, so the
 * state lives in the data, not the view. Tracker taps go to the caller's listener through
 * ReportTrackerAdapter, and all-trackers taps go to AllTrackerButtonSelectedListener.
 */
package jalsania.activities.logged_in_tabs.reports;

import jalsania.activities.logged_in_tabs.reports.model.ExpandedInfo;
import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.activities.logged_in_tabs.reports.model.ReportTab;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class SummaryExpandableReportAdapter extends RecyclerView.Adapter<SummaryExpandableReportAdapter.ViewHolder> implements
        OnChartValueSelectedListener {


    public interface AllTrackerButtonSelectedListener {
        void onAllTrackerButtonSelected(ExpandedInfo expandedInfo, Report.ReportType type);
    }
    /**
     * Starts empty so getItemCount returns 0 before setReports is called.
     */
    private List<Report> reports = new ArrayList<>();
    private Context context;
    private Application app;

    private ReportTrackerAdapter.ReportItemSelectedListener reportItemSelectedListener;

    /**
     * Resolved once in the constructor. Used for expanded chart axis text and borders, and as the
     * unselected tab text color.
     */
    private int quickFilterForegroundColor;

    private AllTrackerButtonSelectedListener allTrackerButtonSelectedListener;

    public SummaryExpandableReportAdapter(Application app, Context context, ReportTrackerAdapter.ReportItemSelectedListener reportTrackerSelectedListener, AllTrackerButtonSelectedListener allTrackerButtonSelectedListener){
        this.context = context;
        this.app = app;
        this.reportItemSelectedListener = reportTrackerSelectedListener;
        quickFilterForegroundColor = context.getResources().getColor(R.color.quick_filter_foreground_color, null);
        this.allTrackerButtonSelectedListener = allTrackerButtonSelectedListener;
    }

    /**
     * Keeps the caller's list reference without copying it and rebinds every row. The list must be
     * non-null because getItemCount calls size on it.
     */
    public void setReports(List<Report> reports){
        this.reports = reports;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SummaryExpandableReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.expandable_report_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Report report = reports.get(position);
        // Stored on the holder so the tab listener and the expand button read this binding's
        // report.
        holder.report = report;

        // The expanded flag picks which detail panel is shown and the button icon. The subtitle
        // appears only while collapsed.
        if(report.isExpanded){
            holder.expandedDetailView.setVisibility(View.VISIBLE);
            holder.collapsedDetailView.setVisibility(View.GONE);
            holder.collapseExpandedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_collapse, null));
            holder.subtitleTextView.setVisibility(View.GONE);
        } else {
            holder.expandedDetailView.setVisibility(View.GONE);
            holder.collapsedDetailView.setVisibility(View.VISIBLE);
            holder.collapseExpandedButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_expand, null));
            holder.subtitleTextView.setVisibility(View.VISIBLE);
        }

        holder.expandedFirstTitleValueTextView.setText(report.expandedInfo.firstDetailTextValue);
        holder.expandedSecondTitleValueTextView.setText(report.expandedInfo.secondDetailTextValue);

        // A null third value hides both the third label and its value. For example, Miles and
        // Safety cards set no third label text, so they rely on this value being null.
        if (report.expandedInfo.thirdDetailTextValue != null) {
            holder.expandedThirdTitleValueTextView.setText(report.expandedInfo.thirdDetailTextValue);
            holder.expandedThirdTitleValueTextView.setVisibility(View.VISIBLE);
            holder.expandedThirdTitleTextView.setVisibility(View.VISIBLE);
        } else {
            holder.expandedThirdTitleValueTextView.setVisibility(View.GONE);
            holder.expandedThirdTitleTextView.setVisibility(View.GONE);
        }

        holder.expandedSecondTitleTextView.setTextColor(report.themeColor);
        holder.expandedFirstTitleTextView.setTextColor(report.themeColor);
        holder.expandedThirdTitleTextView.setTextColor(report.themeColor);

        // A new layout manager and a new ReportTrackerAdapter are built on every bind, so the
        // nested list always reflects this report's expandedInfo and type.
        holder.expandedTrackerRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        holder.expandedTrackerRecyclerView.setAdapter(new ReportTrackerAdapter(app, context, reportItemSelectedListener, report.expandedInfo, report.type));
        // recycled holders already carry the divider
        if (holder.expandedTrackerRecyclerView.getItemDecorationCount() == 0) {
            holder.expandedTrackerRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }

        holder.tabs.setSelectedTabIndicatorColor(report.themeColor);
        // The first argument is the unselected text color and the second the selected one, so the
        // selected tab takes the report's theme color.
        holder.tabs.setTabTextColors(quickFilterForegroundColor, report.themeColor);

        // The collapsed chart always shows the overview series. The expanded chart starts with the
        // same series but uses the first tab's callout type, so expandedTabs must have at least
        // one entry or get(0) throws.
        setupChart(holder.collapsedLineChartView, createLineData(report.overview.lineGraph_xVals,
                report.overview.lineGraph_yVals, report.themeColor));

        setupExpandedChart(holder.expandedLineChartView, createLineData(report.overview.lineGraph_xVals,
                report.overview.lineGraph_yVals, report.themeColor), holder.report.expandedInfo.expandedTabs.get(0).calloutType);


        // Sets the titles, labels and backgrounds for each report type. A type without a case here
        // sets none of them.
        switch (report.type){

            case Miles: {
                holder.titleTextView.setText("Miles");
                holder.subtitleTextView.setText(report.overview.totalUnits + " Miles");
                holder.expandedFirstTitleTextView.setText("Total Miles");
                holder.expandedSecondTitleTextView.setText("Drive Time");
                holder.headerBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.reports_miles_expandable_list_top_shape, null));
                holder.expandedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_miles_expandable_list_bottom_shape, null));
                holder.collapsedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_miles_expandable_list_bottom_shape, null));
                holder.expandedListViewTitleTextView.setText("Driving Activity");
                break;
            }
            case Stops: {
                holder.titleTextView.setText("Stops");
                holder.subtitleTextView.setText(report.overview.totalUnits + " Stops");
                holder.expandedFirstTitleTextView.setText("Stops");
                holder.expandedSecondTitleTextView.setText("Avg Duration");
                holder.expandedThirdTitleTextView.setText("Total Stop Time");
                holder.headerBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.reports_stops_expandable_list_top_shape, null));
                holder.expandedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_stops_expandable_list_bottom_shape, null));
                holder.collapsedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_stops_expandable_list_bottom_shape, null));
                holder.expandedListViewTitleTextView.setText("Stop Details");
                break;
            }
            case Idling: {
                holder.titleTextView.setText("Idling");
                holder.subtitleTextView.setText(report.overview.totalUnits + " Alerts");
                holder.expandedFirstTitleTextView.setText("Idle Alerts");
                holder.expandedSecondTitleTextView.setText("Avg Duration");
                holder.expandedThirdTitleTextView.setText("Total Idle Time");
                holder.headerBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.reports_idling_expandable_list_top_shape, null));
                holder.expandedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_idling_expandable_list_bottom_shape, null));
                holder.collapsedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_idling_expandable_list_bottom_shape, null));
                holder.expandedListViewTitleTextView.setText("Idling Details");
                break;
            }
            case Safety: {
                holder.titleTextView.setText("Safety");
                // Safety shows totalUnits as a grade, for example "Grade " followed by the value,
                // instead of a count with a unit.
                holder.subtitleTextView.setText("Grade " + report.overview.totalUnits);
                holder.expandedFirstTitleTextView.setText("Safety Grade");
                holder.expandedSecondTitleTextView.setText("Safety Score");
                holder.headerBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.reports_safety_expandable_list_top_shape, null));
                holder.expandedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_safety_expandable_list_bottom_shape, null));
                holder.collapsedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_safety_expandable_list_bottom_shape, null));
                holder.expandedListViewTitleTextView.setText("Safety Grades");
                break;
            }
            case Usage_Hours: {
                holder.titleTextView.setText("Usage Hours");
                holder.subtitleTextView.setText(report.overview.totalUnits);
                holder.expandedFirstTitleTextView.setText("Usage Hours");
                holder.expandedSecondTitleTextView.setText("Time At Location");
                holder.headerBackgroundView.setBackground(context.getResources().getDrawable(R.drawable.reports_usage_hours_expandable_list_top_shape, null));
                holder.expandedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_usage_hours_expandable_list_bottom_shape, null));
                holder.collapsedDetailView.setBackground(context.getResources().getDrawable(R.drawable.reports_usage_hours_expandable_list_bottom_shape, null));
                holder.expandedListViewTitleTextView.setText("Usage Hours Details");
                break;
            }
        }

        // Tabs are removed before being rebuilt because a recycled holder still holds the previous
        // report's tabs. Each tab carries its ReportTab as a tag for the listener.
        holder.tabs.removeAllTabs();
        for (ReportTab tab: holder.report.expandedInfo.expandedTabs) {
            TabLayout.Tab tabItem = holder.tabs.newTab().setText(tab.title);
            tabItem.setTag(tab);
            holder.tabs.addTab(tabItem);
        }
        // Old listeners are removed first so a recycled holder does not keep reacting with an
        // earlier binding's listener.
        holder.tabs.clearOnTabSelectedListeners();
        holder.tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ReportTab reportTab = (ReportTab) tab.getTag();

                // Redraws the expanded chart with the selected tab's own series, line color and
                // callout type. The collapsed chart keeps the overview series.
                setupExpandedChart(holder.expandedLineChartView, createLineData(reportTab.lineGraph_xVals,
                        reportTab.lineGraph_yVals, reportTab.graphLineColor), reportTab.calloutType);

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Flips the flag on the Report itself and rebinds the row, so onBindViewHolder applies the
        // new visibility and icon.
        holder.collapseExpandedButton.setOnClickListener(view -> {
            holder.report.toggleExpanded();
            notifyItemChanged(position);
        });

        // Forwards the whole expandedInfo and report type so the listener can show the full list
        // for this card.
        holder.expandedAllTrackersButton.setOnClickListener(view ->
            allTrackerButtonSelectedListener.onAllTrackerButtonSelected(report.expandedInfo, report.type));

    }

    /**
     * Returns an empty LineData when either array is null or empty, or when their lengths differ.
     * Otherwise it adds one entry per index, with the y value as the value and the index as the x
     * position. For example, xVals {"Mon","Tue"} and yVals {3f,5f} give entries (3,0) and (5,1),
     * labelled Mon and Tue.
     */
    private LineData createLineData(String[] xVals, float[] yVals, int color) {
        if(xVals == null || yVals == null || xVals.length != yVals.length || xVals.length == 0 || yVals.length == 0){
            return new LineData();
        } else {
            List<Entry> entries = new ArrayList<>();

            for (int i = 0; i < xVals.length; i++) {
                entries.add(new Entry(yVals[i], i));
            }

            LineDataSet dataSet = new LineDataSet(entries, "");
            dataSet.setLineWidth(2.5f);
            dataSet.setCircleRadius(3f);
            dataSet.setColor(color);
            dataSet.setCircleColor(color);
            dataSet.setCircleColorHole(color);
            // Highlighting stays on so taps can select a point; the marker view set in
            // setupExpandedChart draws the callout for it.
            dataSet.setHighLightColor(Color.RED);
            dataSet.setHighlightEnabled(true);
            dataSet.setDrawHighlightIndicators(false);
            dataSet.setDrawValues(false);
            return new LineData(xVals, dataSet);
        }
    }

    /**
     * Sets up the collapsed chart as a bare line: no axes, legend, grid, drag or zoom, and a
     * transparent background.
     */
    private void setupChart(LineChart chart, LineData data) {

        chart.setDescription("");
        chart.setNoDataText("You need to provide data for the chart.");
        chart.setDrawGridBackground(false);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        chart.setBackgroundColor(context.getResources().getColor(R.color.real_transparent, null));

        // Leaves 10 pixels on the left and right so the end points and their circles are not
        // clipped, and no padding top or bottom.
        chart.setViewPortOffsets(10f, 0f, 10f, 0f);

        chart.setData(data);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setEnabled(false);
        // Although the axis is hidden, these 40 percent margins above and below the data keep the
        // line away from the chart's top and bottom edges.
        leftAxis.setSpaceTop(40f);
        leftAxis.setSpaceBottom(40f);
        chart.getAxisRight().setEnabled(false);

        chart.getXAxis().setEnabled(false);

        // A zero-length animation, so the collapsed line appears without the sweep used on the
        // expanded chart.
        chart.animateX(0);
    }

    /**
     * Called on every bind and on every tab selection. It resets axes, border, highlight behavior
     * and the callout marker, so each call fully defines the expanded chart.
     */
    private void setupExpandedChart(LineChart chart, LineData data, CalloutMarker.CalloutType calloutType) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);
        leftAxis.setDrawLabels(true);
        leftAxis.setTextColor(quickFilterForegroundColor);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(quickFilterForegroundColor);
        // Keeps the first and last x labels inside the chart bounds instead of centering them on
        // the edge points.
        xAxis.setAvoidFirstLastClipping(true);
        xAxis.setDrawGridLines(false);

        chart.setData(data);

        Legend l = chart.getLegend();
        l.setEnabled(false);

        chart.setDrawBorders(true);
        chart.setBorderColor(quickFilterForegroundColor);
        chart.setBorderWidth(1);

        chart.setBackgroundColor(context.getResources().getColor(R.color.real_transparent, null));
        chart.setDescription("");
        chart.setNoDataText("You need to provide data for the chart.");
        chart.setDrawGridBackground(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);
        // Tapping or dragging highlights a point, which makes the CalloutMarker below show that
        // point in the given callout style.
        chart.setHighlightPerTapEnabled(true);
        chart.setHighlightPerDragEnabled(true);


        chart.setOnChartValueSelectedListener(this);




        chart.setMarkerView(new CalloutMarker(context, R.layout.graph_item_callout_layout, calloutType));
        // A one-second sweep that replays on every bind and every tab change.
        chart.animateX(1000);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the adapter position.
        return i;
    }

    /**
     * Looks up every view once at creation; onBindViewHolder only fills them in.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;


        ConstraintLayout headerBackgroundView;
        TextView titleTextView;
        TextView subtitleTextView;
        ImageButton collapseExpandedButton;

        FrameLayout collapsedDetailView;
        LineChart collapsedLineChartView;

        ConstraintLayout expandedDetailView;
        TextView expandedFirstTitleTextView;
        TextView expandedFirstTitleValueTextView;
        TextView expandedSecondTitleTextView;
        TextView expandedSecondTitleValueTextView;
        TextView expandedThirdTitleTextView;
        TextView expandedThirdTitleValueTextView;
        TabLayout tabs;
        LineChart expandedLineChartView;
        TextView expandedListViewTitleTextView;
        RecyclerView expandedTrackerRecyclerView;
        View expandedAllTrackersButton;

        /**
         * The report most recently bound to this holder, replaced on each bind.
         */
        Report report;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout's root view must be a ConstraintLayout, or this cast throws.
            rootView = (ConstraintLayout)itemView;
            headerBackgroundView = itemView.findViewById(R.id.report_header_background_view);
            titleTextView = itemView.findViewById(R.id.title);
            subtitleTextView = itemView.findViewById(R.id.subtitle);
            collapseExpandedButton = itemView.findViewById(R.id.collapse_expand_button);
            collapsedDetailView = itemView.findViewById(R.id.collapsed_detail_view);
            collapsedLineChartView = itemView.findViewById(R.id.collapsed_line_chart);
            expandedDetailView = itemView.findViewById(R.id.expanded_detail_view);
            expandedFirstTitleTextView = itemView.findViewById(R.id.expanded_first_title);
            expandedFirstTitleValueTextView = itemView.findViewById(R.id.expanded_first_title_value);
            expandedSecondTitleTextView = itemView.findViewById(R.id.expanded_second_title);
            expandedSecondTitleValueTextView = itemView.findViewById(R.id.expanded_second_title_value);
            expandedThirdTitleTextView = itemView.findViewById(R.id.expanded_third_title);
            expandedThirdTitleValueTextView = itemView.findViewById(R.id.expanded_third_title_value);
            tabs = itemView.findViewById(R.id.tabs);
            expandedLineChartView = itemView.findViewById(R.id.expanded_line_chart);
            expandedListViewTitleTextView = itemView.findViewById(R.id.list_title_view);
            expandedTrackerRecyclerView = itemView.findViewById(R.id.report_tracker_list_view);
            expandedAllTrackersButton = itemView.findViewById(R.id.all_trackers_text_background);
        }
    }

    @Override
    public void onValueSelected(Entry entry, int i, Highlight highlight) {

    }

    @Override
    public void onNothingSelected() {

    }
}
