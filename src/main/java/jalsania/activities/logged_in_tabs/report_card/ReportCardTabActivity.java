/*
 * Shows one driver's monthly report card and lets the user step between months and switch
 * trackers. Month labels, the report card and the tracker list all arrive as LiveData from
 * ReportCardViewModel, and the view model's currentlySelectedDriverId holds whose card is shown,
 * so it outlives recreation of the activity. On a fresh view model the driver's own tracker is
 * fetched; if none comes back, all trackers are fetched and the first is selected. Tapping the
 * tracker label fetches the list again to pick from a dialog, and two flags tell onTrackerItems
 * which request produced the list it receives.
 */
package jalsania.activities.logged_in_tabs.report_card;

import jalsania.activities.logged_in_tabs._tab_generic.TabActivity;
import jalsania.webservice._old_services.models.ReportCard;
import jalsania.webservice._old_services.util.ReportCardHelper;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * A driver's report card: the month's grade and totals and its days, for one tracker (the driver's own by default).
 * Previous/next month; the next month button is hidden at the current month.
 */
public class ReportCardTabActivity extends TabActivity {

    /**
     * The first formatter gives the full month name and year for the title, the second the
     * three-letter month for the buttons.
     */
    private static SimpleDateFormat MONTH_FORMATTER = new SimpleDateFormat("MMMM yyyy", Locale.US);
    private static SimpleDateFormat SHORT_MONTH_FORMATTER = new SimpleDateFormat("MMM", Locale.US);

    ReportCardViewModel vm;
    ReportCardDailyTotalsAdapter dailyTotalsAdapter;

    TextView trackerSelectionTextView;
    Button previousMonthButton;
    Button nextMonthButton;
    TextView currentMonthTextView;
    TextView gradeTextView;
    TextView scoreTextView;
    TextView milesTextView;
    TextView driveTimeTextView;
    TextView stopsTextView;
    TextView idleTimeTextView;
    TextView harshBrakingTextView;
    TextView harshAccelerationTextView;
    TextView speedingTextView;

    /** the trackers were asked for to choose from (not to pick the default one) */
    private boolean choosingTracker = false;
    /** all trackers were fetched because the driver has none of his own */
    private boolean fetchedAllTrackers = false;

    @Override
    public int contentViewLayoutResourceId() {
        return R.layout.activity_report_card_tab;
    }

    @Override
    public int navigationMenuItemId() {
        return R.id.tab_report_card;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        vm = ViewModelProviders.of(this).get(ReportCardViewModel.class);

        trackerSelectionTextView = findViewById(R.id.tracker_selection_text_view);
        previousMonthButton = findViewById(R.id.previous_month_button);
        nextMonthButton = findViewById(R.id.next_month_button);
        currentMonthTextView = findViewById(R.id.current_month_text_view);
        gradeTextView = findViewById(R.id.grade_text_view);
        scoreTextView = findViewById(R.id.score_text_view);
        milesTextView = findViewById(R.id.miles_text_view);
        driveTimeTextView = findViewById(R.id.drive_time_text_view);
        stopsTextView = findViewById(R.id.stops_text_view);
        idleTimeTextView = findViewById(R.id.idle_time_text_view);
        harshBrakingTextView = findViewById(R.id.harsh_braking_text_view);
        harshAccelerationTextView = findViewById(R.id.harsh_acceleration_text_view);
        speedingTextView = findViewById(R.id.speeding_text_view);

        dailyTotalsAdapter = new ReportCardDailyTotalsAdapter();
        RecyclerView dailyTotalsRecyclerView = findViewById(R.id.daily_totals_recyclerview);
        dailyTotalsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        // A null theme resolves the divider drawable without a theme.
        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider, null));
        dailyTotalsRecyclerView.addItemDecoration(itemDecoration);
        dailyTotalsRecyclerView.setAdapter(dailyTotalsAdapter);

        // ---- Months ----

        vm.getCurrentMonth().observe(this, month -> currentMonthTextView.setText(MONTH_FORMATTER.format(month.getTime())));
        vm.getPreviousMonth().observe(this, month -> previousMonthButton.setText("< " + SHORT_MONTH_FORMATTER.format(month.getTime())));
        vm.getNextMonth().observe(this, month -> nextMonthButton.setText(SHORT_MONTH_FORMATTER.format(month.getTime()) + " >"));
        // INVISIBLE rather than GONE, so the hidden button keeps its space and the layout does not
        // shift.
        vm.getShowNextMonthButton().observe(this, show -> nextMonthButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE));

        previousMonthButton.setOnClickListener(v -> {
            // Ignored until a tracker is selected, since every fetch needs a driver id.
            if (vm.currentlySelectedDriverId != null) {
                vm.fetchPreviousMonthReportCard(this, vm.currentlySelectedDriverId);
            }
        });
        nextMonthButton.setOnClickListener(v -> {
            if (vm.currentlySelectedDriverId != null) {
                vm.fetchNextMonthReportCard(this, vm.currentlySelectedDriverId);
            }
        });

        // ---- Report card ----

        vm.getReportCard().observe(this, this::showReportCard);

        // ---- Trackers ----

        vm.getReportCardTrackerItems().observe(this, this::onTrackerItems);
        trackerSelectionTextView.setOnClickListener(v -> {
            // Set before fetching, so the next tracker list opens the chooser instead of being
            // taken as the default lookup.
            choosingTracker = true;
            vm.fetchTrackers(this);
        });

        // Only on a fresh view model; after recreation it still holds the driver, and its LiveData
        // redelivers the last values.
        if (vm.currentlySelectedDriverId == null) {
            vm.fetchDriversTracker(this);
        }
    }

    /**
     * Handles a delivered list in this order: a requested chooser list opens the dialog; with a
     * driver already selected only the label is refreshed; otherwise it is the default lookup and
     * its first item is selected.
     */
    private void onTrackerItems(List<ReportCardViewModel.ReportCardTrackerItem> items) {
        if (choosingTracker) {
            // Cleared at once, so a later delivery of the list is not shown as a chooser again.
            choosingTracker = false;
            if (items != null && !items.isEmpty()) {
                showTrackerChooser(items);
            }
            return;
        }
        if (vm.currentlySelectedDriverId != null) {
            showSelectedTrackerName(items);
            return;
        }
        // E.g. the driver has no tracker: the empty list sets fetchedAllTrackers and calls
        // fetchTrackers, whose list then reaches the selection below; only a second empty list
        // shows "No trackers".
        if (items == null || items.isEmpty()) {
            // no tracker of his own: any tracker can be chosen
            if (!fetchedAllTrackers) {
                fetchedAllTrackers = true;
                vm.fetchTrackers(this);
            } else {
                trackerSelectionTextView.setText("No trackers");
            }
            return;
        }
        selectTracker(items.get(0));
    }

    private void showTrackerChooser(List<ReportCardViewModel.ReportCardTrackerItem> items) {
        String[] names = new String[items.size()];
        // -1 leaves no item checked when the current driver is not in the list.
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i).vehicleName;
            if (items.get(i).vehicleDriverId.equals(vm.currentlySelectedDriverId)) {
                checked = i;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
        builder.setTitle("Tracker")
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    // Picking an item selects it and closes the dialog; Cancel keeps the current
                    // tracker.
                    selectTracker(items.get(which));
                    dialog.dismiss();
                })
                .setNegativeButton(R.string.cancel, (dialog, id) -> {
                });
        builder.create().show();
    }

    private void selectTracker(ReportCardViewModel.ReportCardTrackerItem item) {
        // Stored on the view model, so the month buttons and later recreations use this driver.
        vm.currentlySelectedDriverId = item.vehicleDriverId;
        trackerSelectionTextView.setText(item.vehicleName + " \u25BE");
        // The report card is requested for the new driver id at once; the result arrives through
        // getReportCard.
        vm.fetchCurrentMonthReportCard(this, item.vehicleDriverId);
    }

    private void showSelectedTrackerName(List<ReportCardViewModel.ReportCardTrackerItem> items) {
        if (items == null) {
            return;
        }
        // Every matching item sets the label, so with repeated ids the last match wins.
        for (ReportCardViewModel.ReportCardTrackerItem item : items) {
            if (item.vehicleDriverId.equals(vm.currentlySelectedDriverId)) {
                trackerSelectionTextView.setText(item.vehicleName + " \u25BE");
            }
        }
    }

    private void showReportCard(ReportCard reportCard) {
        // With no card the grade is replaced by a dash and every other figure and the day list are
        // emptied, so no earlier month's values remain.
        if (reportCard == null) {
            gradeTextView.setText("-");
            gradeTextView.setTextColor(getResources().getColor(R.color.report_card_gray, null));
            scoreTextView.setText("No report card for this month");
            milesTextView.setText("");
            driveTimeTextView.setText("");
            stopsTextView.setText("");
            idleTimeTextView.setText("");
            harshBrakingTextView.setText("");
            harshAccelerationTextView.setText("");
            speedingTextView.setText("");
            dailyTotalsAdapter.update(null);
            return;
        }

        gradeTextView.setText(reportCard.getGrade());
        gradeTextView.setTextColor(ReportCardHelper.getGradeColor(this, reportCard.getGrade()));
        scoreTextView.setText("Score " + reportCard.getScore());
        milesTextView.setText("Miles driven: " + reportCard.getMilesDriven());
        // Drive and idle times are formatted as minutes by hoursAndMinutes.
        driveTimeTextView.setText("Drive time: " + hoursAndMinutes(reportCard.getDriveTime()));
        stopsTextView.setText("Stops: " + reportCard.getStopCount());
        idleTimeTextView.setText("Idle time: " + hoursAndMinutes(reportCard.getIdleTime()));

        harshBrakingTextView.setText("Harsh braking: " + reportCard.getHarshBrakingEventCount());
        // Each event count is coloured by ReportCardHelper from its own count.
        harshBrakingTextView.setTextColor(ReportCardHelper.getColorWherePositiveCountDenotesBadValue(this, reportCard.getHarshBrakingEventCount()));
        harshAccelerationTextView.setText("Harsh acceleration: " + reportCard.getHarshAccelerationEventCount());
        harshAccelerationTextView.setTextColor(ReportCardHelper.getColorWherePositiveCountDenotesBadValue(this, reportCard.getHarshAccelerationEventCount()));
        speedingTextView.setText("Speeding: " + reportCard.getSpeedingEventCount());
        speedingTextView.setTextColor(ReportCardHelper.getColorWherePositiveCountDenotesBadValue(this, reportCard.getSpeedingEventCount()));

        dailyTotalsAdapter.update(reportCard.getDailyTotals());
    }

    /**
     * Takes a count of minutes: 135 gives "2h 15m", since 135 / 60 = 2 and 135 % 60 = 15.
     */
    private static String hoursAndMinutes(long minutes) {
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }
}
