/*
 * Shows maintenance reminders in a RecyclerView list, one row per reminder, and reports row taps
 * to a listener. The owning screen pushes a list through update, which replaces the whole data set
 * and redraws every row. onCreateViewHolder inflates a row and caches its child views in
 * ViewHolder, and onBindViewHolder fills them from the reminder at that position. The bound
 * reminder is kept on the holder so the click handler can hand it back.
 */
package jalsania.activities.logged_in_tabs.maintenance;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceAdapter extends RecyclerView.Adapter<MaintenanceAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until the first update.
     */
    private List<MaintenanceReminder> reminders = new ArrayList<>();
    /**
     * Receives the reminder of any tapped row.
     */
    private OnMaintenanceTaskSelectedListener maintenanceTaskSelectedListener;
    /**
     * Used only to resolve the due-time text colors.
     */
    private Context context;

    public interface OnMaintenanceTaskSelectedListener {
        void onMaintenanceTaskSelectedListener(MaintenanceReminder reminder);
    }

    public MaintenanceAdapter(Context context, OnMaintenanceTaskSelectedListener maintenanceTaskSelectedListener) {
        this.maintenanceTaskSelectedListener = maintenanceTaskSelectedListener;
        this.context = context;
    }

    /**
     * A null list is ignored and the current rows stay. Otherwise the given list reference is
     * stored, not a copy, and every row is rebound.
     */
    public void update(List<MaintenanceReminder> reminders) {
        if (reminders != null) {
            this.reminders = reminders;
            notifyDataSetChanged();
        }
    }

    @Override
    public MaintenanceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.maintenance_list_item_layout, parent, false);
        return new MaintenanceAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The reminder is stored on the holder so the click listener reads whichever reminder the
        // recycled row shows at tap time.
        holder.reminder = reminders.get(position);
        holder.intervalDurationTextView.setText(holder.reminder.getIntervalWithUnitsMessage());
        holder.trackerNameTextView.setText(holder.reminder.getDriverName());
        holder.serviceTypeTextView.setText(String.valueOf(holder.reminder.getServiceName()));
        holder.dueTimeTextView.setText(holder.reminder.getNextDueWithUnitsMessage());

        // The status dot marks reminders that have not been viewed yet.
        if (holder.reminder.getHasBeenViewed()) {
            holder.newStatusDotIconImageView.setVisibility(View.GONE);
        }
        else {
            holder.newStatusDotIconImageView.setVisibility(View.VISIBLE);
        }

        // A due value of zero or more keeps the normal foreground color. A negative or null value
        // turns the text alerts_red. For example, -5 is red and 0 is normal.
        if (holder.reminder.getNextServiceDue() != null && holder.reminder.getNextServiceDue() >= 0) {
            holder.dueTimeTextView.setTextColor(context.getResources().getColor(R.color.quick_filter_foreground_color, null));
        }
        else {
            holder.dueTimeTextView.setTextColor(context.getResources().getColor(R.color.alerts_red, null));
        }

        // Reads holder.reminder when tapped, not when bound, so a recycled row reports its current
        // reminder.
        holder.rootView.setOnClickListener(v -> {
            maintenanceTaskSelectedListener.onMaintenanceTaskSelectedListener(holder.reminder);
        });
    }

    @Override
    public int getItemCount() {
        return reminders.size();
    }

    /**
     * The id is the row position, so it moves with the item whenever the list changes.
     */
    @Override
    public long getItemId(int position) { return position; }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        ImageView newStatusDotIconImageView;
        TextView trackerNameTextView;
        TextView serviceTypeTextView;
        TextView intervalDurationTextView;
        TextView dueTimeTextView;
        MaintenanceReminder reminder;

        public ViewHolder(View view) {
            super(view);
            // The inflated layout's root must be a ConstraintLayout, or this cast throws.
            rootView = (ConstraintLayout) view;
            newStatusDotIconImageView = view.findViewById(R.id.new_status_dot);
            trackerNameTextView = view.findViewById(R.id.tracker_name);
            serviceTypeTextView = view.findViewById(R.id.service_type);
            intervalDurationTextView = view.findViewById(R.id.interval_value);
            dueTimeTextView = view.findViewById(R.id.due_time);
        }
    }
}
