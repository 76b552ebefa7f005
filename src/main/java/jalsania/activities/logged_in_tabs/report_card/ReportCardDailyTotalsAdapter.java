/*
 * RecyclerView adapter listing a report card's daily totals, one row per day with the date, the
 * grade coloured by ReportCardHelper, the miles and the safety event count, also coloured by
 * ReportCardHelper. update replaces the whole list and redraws every row; a null list shows no
 * rows.
 */
package jalsania.activities.logged_in_tabs.report_card;

import jalsania.webservice._old_services.models.ReportCardDailyTotals;
import jalsania.webservice._old_services.util.ReportCardHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The days of a report card: date, grade (coloured), miles and safety events.
 */
public class ReportCardDailyTotalsAdapter extends RecyclerView.Adapter<ReportCardDailyTotalsAdapter.ViewHolder> {

    /**
     * Locale.US keeps English day and month names, e.g. "Tue, Jan 9"; SimpleDateFormat is not
     * thread-safe, and this shared instance is used only from onBindViewHolder.
     */
    private static SimpleDateFormat DAY_FORMATTER = new SimpleDateFormat("EEE, MMM d", Locale.US);

    private List<ReportCardDailyTotals> dailyTotals = new ArrayList<>();

    public void update(List<ReportCardDailyTotals> dailyTotals) {
        // The given list is kept as is, and null becomes an empty list so getItemCount and binding
        // never see null.
        this.dailyTotals = dailyTotals == null ? new ArrayList<>() : dailyTotals;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.report_card_daily_totals_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReportCardDailyTotals day = dailyTotals.get(position);
        // The date value goes to Date(long), which reads it as milliseconds since the epoch.
        holder.dayTextView.setText(DAY_FORMATTER.format(new Date(day.getDate())));
        holder.gradeTextView.setText(day.getGrade());
        // The grade's text colour comes from ReportCardHelper for that grade.
        holder.gradeTextView.setTextColor(ReportCardHelper.getGradeColor(holder.itemView.getContext(), day.getGrade()));
        holder.milesTextView.setText(day.getMilesDriven() + " mi");
        holder.safetyEventsTextView.setText(day.getSafetyEventCount() + " events");
        // Colour picked by ReportCardHelper from the day's event count.
        holder.safetyEventsTextView.setTextColor(ReportCardHelper.getColorWherePositiveCountDenotesBadValue(holder.itemView.getContext(), day.getSafetyEventCount()));
    }

    @Override
    public int getItemCount() {
        return dailyTotals.size();
    }

    /**
     * Looks up the four text views once per inflated row, so binding does not search the row
     * again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView dayTextView;
        TextView gradeTextView;
        TextView milesTextView;
        TextView safetyEventsTextView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            dayTextView = itemView.findViewById(R.id.day_text_view);
            gradeTextView = itemView.findViewById(R.id.day_grade_text_view);
            milesTextView = itemView.findViewById(R.id.day_miles_text_view);
            safetyEventsTextView = itemView.findViewById(R.id.day_safety_events_text_view);
        }
    }
}
