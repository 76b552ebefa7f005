/*
 * Shows work orders as RecyclerView rows, one per order, each filled with the driver name, sent
 * time, subject, and status with its age. Tapping a row hands that row's order to the listener.
 * The whole list is replaced at once through update, which redraws every row.
 */
package jalsania.activities.logged_in_tabs.dispatch;

import jalsania.webservice._old_services.models.dispatch.GetWorkOrderData;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DispatchAdapter extends RecyclerView.Adapter<DispatchAdapter.ViewHolder> {

    /**
     * Gets the order of any tapped row. The activity passes itself here.
     */
    private WorkOrderSelectionListener listener;
    /**
     * Starts empty, so getItemCount is 0 until the first non-null update.
     */
    private List<GetWorkOrderData> workerOrders = new ArrayList<>();
    private Context context;
    /**
     * Pattern gives month/day, a two-digit year, a 12-hour clock and an AM/PM marker. Locale.US
     * keeps that marker in English whatever the device language.
     */
    private static SimpleDateFormat SHORT_DATE_FORMATTER = new SimpleDateFormat("M/d/yy h:mm a", Locale.US);

    /**
     * Caches each row's views so they are looked up once, plus the order the row is currently
     * bound to.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        ImageView newStatusDotIconImageView;
        TextView driverNameTextView;
        TextView timeOfLastMessageTextView;
        TextView workOrderNameTextView;
        TextView statusTextView;
        /**
         * Set on every bind and read by the click lambda at click time, so a recycled row always
         * reports its current order.
         */
        GetWorkOrderData workOrder;

        public ViewHolder(View v) {
            super(v);
            // The cast requires the item layout's root element to be a ConstraintLayout.
            this.rootView = (ConstraintLayout) v;
            this.newStatusDotIconImageView = (ImageView) v.findViewById(R.id.new_status_dot);
            this.driverNameTextView = (TextView) v.findViewById(R.id.driver_name);
            // Despite its id, this view shows the order's sent date, as set in onBindViewHolder.
            this.timeOfLastMessageTextView = (TextView) v.findViewById(R.id.date_assigned);
            this.workOrderNameTextView = (TextView) v.findViewById(R.id.work_order_name);
            this.statusTextView = (TextView) v.findViewById(R.id.status);
        }
    }

    public DispatchAdapter(Context context, WorkOrderSelectionListener listener) {
        this.listener = listener;
        this.context = context;
    }


    /**
     * A null list is ignored and the previous rows stay. The given list is stored by reference,
     * not copied.
     */
    public void update(List<GetWorkOrderData> workerOrders) {
        if ( workerOrders != null) {
            this.workerOrders = workerOrders;
            // No diff is computed, so every visible row is rebound.
            notifyDataSetChanged();
        }
    }


    @NonNull
    @Override
    public DispatchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed only to
        // resolve layout params.
        View view = layoutInflater.inflate(R.layout.dispatch_job_list_item_layout, parent, false);
        return new DispatchAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DispatchAdapter.ViewHolder holder, int position) {
        holder.workOrder = workerOrders.get(position);
        // A null received date marks the order as unseen: the dot shows and the name is bold. The
        // else branch resets both because a recycled holder may keep the previous row's state.
        if (holder.workOrder.getReceivedDate() == null) {
            holder.newStatusDotIconImageView.setVisibility(View.VISIBLE);
            holder.driverNameTextView.setTypeface(null, Typeface.BOLD);
        } else {
            holder.newStatusDotIconImageView.setVisibility(View.GONE);
            holder.driverNameTextView.setTypeface(null, Typeface.NORMAL);
        }

        String driverName = holder.workOrder.getDriverName();
        holder.driverNameTextView.setText(driverName);
        // The sent date is passed to Date(long), which reads it as milliseconds since the epoch.
        holder.timeOfLastMessageTextView.setText(SHORT_DATE_FORMATTER.format(new Date(holder.workOrder.getSentDate())));
        holder.workOrderNameTextView.setText(holder.workOrder.getSubject());
        String statusDescription = holder.workOrder.getStatusDescription();
        String timeAgo = TimeUtil.getTimeAgo(holder.workOrder.getStatusDate(), this.context);
        // If the status is "Assigned" and getTimeAgo returns "5 min ago", the row reads "Assigned
        // (5 min ago)".
        holder.statusTextView.setText(statusDescription + " (" + timeAgo + ")");

        // Each bind replaces the previous click listener on the recycled root view.
        holder.rootView.setOnClickListener((view) -> {
            listener.onWorkOrderSelected(holder.workOrder);
        });

    }

    @Override
    public int getItemCount() {
        return workerOrders.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the row index, so it moves with the row when the list changes.
        return position;
    }

}
