/*
 * Lists tracker options by driver name, each with a checkbox, and keeps the checked ones in a
 * selection list. When every tracker is selected, the rows are drawn unchecked, since that state
 * is shown by a separate all checkbox. The first tap from that state empties the selection, so
 * only the tapped row ends up selected. Each toggle redraws all rows and tells the listener
 * whether the selection now covers every tracker.
 */
package jalsania.activities.global_filter.driver_selection_fragment;

import jalsania.database.entities.trackers.TrackerOption;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class DriverFilterListViewAdapter extends RecyclerView.Adapter<DriverFilterListViewAdapter.ViewHolder> {

    /**
     * setSelectedOptions takes the list passed in, and that same list is then edited in place by
     * toggles and selectAll.
     */
    private List<TrackerOption> selectedTrackers = new ArrayList<>();
    private List<TrackerOption> allTrackers = new ArrayList<>();
    private DriverFilterListViewFragment.OnDriverFilterItemSelectedListener mListener;

    DriverFilterListViewAdapter(DriverFilterListViewFragment.OnDriverFilterItemSelectedListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final TrackerOption option = allTrackers.get(position);
        holder.tracker = option;
        holder.itemTextView.setText(holder.tracker.getDriverName());

        holder.checkboxView.setOnCheckedChangeListener(null);

        // The all-selected state is drawn as every row unchecked.
        if (areAllItemsSelected()){
            holder.checkboxView.setChecked(false);
        } else {
            holder.checkboxView.setChecked(selectedTrackers.contains(option));
        }

        holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // With three trackers all selected, tapping one clears the list and then adds it,
            // leaving one selected and the all state off. contains and remove rely on
            // TrackerOption's equals.
            if (areAllItemsSelected()){
                selectedTrackers.clear();
            }

            if (selectedTrackers.contains(option)){
                selectedTrackers.remove(option);
            } else {
                selectedTrackers.add(option);
            }
            // Full redraw, because entering or leaving the all state changes every row's checkbox.
            notifyDataSetChanged();
            mListener.onDriverFilterItemSelectedListener(areAllItemsSelected());
        });
    }

    private boolean areAllItemsSelected(){
        // Compares counts only, so zero trackers with an empty selection counts as all selected.
        return (selectedTrackers.size() == allTrackers.size());
    }

    @Override
    public int getItemCount() {
        return allTrackers.size();
    }

    public void setSelectedOptions(List<TrackerOption> selectedDrivers){
        this.selectedTrackers = selectedDrivers;
        notifyDataSetChanged();
    }

    public void setAllOptions(List<TrackerOption> allDrivers){
        this.allTrackers = allDrivers;
        notifyDataSetChanged();
    }

    /**
     * Does not redraw the rows or call the listener; the caller updates the all checkbox itself.
     */
    public void selectAll(){
        selectedTrackers.clear();
        selectedTrackers.addAll(allTrackers);
    }

    /**
     * Returns the adapter's own list, which later toggles keep editing.
     */
    public List<TrackerOption> getSelectedOptions() {
        return selectedTrackers;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TrackerOption tracker;
        TextView itemTextView;
        CheckBox checkboxView;
        public ViewHolder(View view) {
            super(view);
            itemTextView = (TextView) view.findViewById(R.id.option_title_text_view);
            checkboxView = (CheckBox) view.findViewById(R.id.checkbox_row_detail_option);
        }
    }
}
