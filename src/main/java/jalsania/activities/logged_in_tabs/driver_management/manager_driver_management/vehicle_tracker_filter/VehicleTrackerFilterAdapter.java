/*
 * Lists every tracker as a row with the driver's name and a checkbox, and keeps a selection list
 * beside it. Having every tracker selected is the "all" state: rows then show unchecked, and the
 * first row tapped starts a new selection holding only that tracker, while unchecking the last
 * selected row returns to all. After each tap every row is rebound and the listener learns whether
 * all are selected.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.vehicle_tracker_filter;

import jalsania.database.entities.trackers.Tracker;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class VehicleTrackerFilterAdapter extends RecyclerView.Adapter<VehicleTrackerFilterAdapter.ViewHolder> {

    /**
     * setSelectedTrackers stores the caller's list, and taps clear, add to and remove from it in
     * place, so the caller sees those changes.
     */
    private List<Tracker> selectedTrackers = new ArrayList<>();
    private List<Tracker> allTrackers = new ArrayList<>();

    private VehicleTrackerFilterAdapterSelectionListener listener;

    VehicleTrackerFilterAdapter(VehicleTrackerFilterAdapterSelectionListener listener) {
        this.listener = listener;
    }

    void setSelectedTrackers(List<Tracker> selectedTrackers) {
        this.selectedTrackers = selectedTrackers;
        notifyDataSetChanged();
    }

    void selectAll() {
        // A copy, so a later clear on the selection cannot empty allTrackers.
        this.selectedTrackers = new ArrayList<>(allTrackers);
        notifyDataSetChanged();
    }

    List<Tracker> getAllTrackers() {
        return allTrackers;
    }

    List<Tracker> getSelectedTrackers() {
        return selectedTrackers;
    }

    void setAllTrackers(List<Tracker> trackers) {
        this.allTrackers = trackers;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Tracker tracker = allTrackers.get(position);
        holder.tracker = tracker;
        holder.itemTextView.setText(tracker.getDriverFirstName() + " " + tracker.getDriverLastName());
        // Removes the listener a recycled holder still carries, so the setChecked calls below do
        // not fire it.
        holder.checkboxView.setOnCheckedChangeListener(null);

        if (areAllItemsSelected()) {
            holder.checkboxView.setChecked(false);
        } else {
            holder.checkboxView.setChecked(Tracker.CollectionContains(selectedTrackers, tracker));
        }

        holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // When everything was selected, start a new selection with this item
            if (areAllItemsSelected()) {
                // With 4 trackers all selected, tapping row B clears the selection and the code
                // below adds B, leaving [B].
                selectedTrackers.clear();
            }

            if (Tracker.CollectionContains(selectedTrackers, tracker)) {
                Tracker.CollectionRemove(selectedTrackers, tracker);
            } else {
                selectedTrackers.add(tracker);
            }

            // reset to all selected
            if (selectedTrackers.isEmpty()) {
                // A new copy, so the next clear cannot touch allTrackers.
                selectedTrackers = new ArrayList<>(allTrackers);
            }

            notifyDataSetChanged();

            listener.onTrackerSelectionChanged(areAllItemsSelected());
        });
    }

    /**
     * Counts only; two empty lists also count as all selected.
     */
    public boolean areAllItemsSelected() {
        return selectedTrackers.size() == allTrackers.size();
    }

    @Override
    public int getItemCount() {
        return allTrackers.size();
    }


    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change when the list changes.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        Tracker tracker;
        TextView itemTextView;
        CheckBox checkboxView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemTextView = itemView.findViewById(R.id.option_title_text_view);
            this.checkboxView = itemView.findViewById(R.id.checkbox_row_detail_option);
        }
    }
}
