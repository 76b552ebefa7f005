/*
 * Presents a checkbox list of titled options keyed by Long IDs and tracks which IDs are checked.
 * One of the convert methods builds the options from tracker groups, geofence drivers or app-alert
 * recipients, and each call replaces the whole option list. selectedIds is kept separately and
 * none of the convert methods change it. The constructor can adopt the caller's list as the
 * selection store, so edits here also change that list. A checkbox click toggles its ID in
 * selectedIds, reports areAllSelected to the delegate, then rebinds every row.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter;

import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.tracker_group.TrackerGroup;

import android.util.Log;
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

public class MultiSelectorAdapter extends RecyclerView.Adapter<MultiSelectorAdapter.ViewHolder> {
    /**
     * This empty list stays in use when the constructor receives null initial IDs.
     */
    private List<Long> selectedIds = new ArrayList<>() ;
    private List<MultiSelectionItem> allOptions = new ArrayList<>();
    private MultiSelectDelegate delegate;

    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView title;
        CheckBox checkbox;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            title = itemView.findViewById(R.id.option_title_text_view);
            checkbox = itemView.findViewById(R.id.checkbox_row_detail_option);
        }
    }
    public MultiSelectorAdapter(MultiSelectDelegate delegate, List<Long> initialSelectedIds) {
        this.delegate = delegate;
        if(initialSelectedIds != null) this.selectedIds = initialSelectedIds;
    }

    public List<Long> getSelectedIds() {
        return selectedIds;
    }

    public boolean areAllSelected() {
        // Compares counts only, not contents; for example, with 0 options and 0 selected IDs it
        // returns true.
        if(selectedIds.size() == allOptions.size()) {
            return true;
        }
        return false;
    }


    // operating on allOptions mostly, so convert things to it
    public void convertAndAddGroupsToAllOptions(List<TrackerGroup> groups) {
        // Clearing first makes repeated calls, such as one per LiveData emission, replace the
        // options rather than append to them.
        allOptions.clear();
        for(TrackerGroup group : groups) allOptions.add(new MultiSelectionItem(group.title, group.id));
        notifyDataSetChanged();
    }

    public void convertAndAddDriversToAllOptions(List<GeofenceDriver> drivers){
        allOptions.clear();
        for(GeofenceDriver driver: drivers){
            // Drivers without a driver ID are skipped, so the option list can be shorter than the
            // input list.
            if(driver.getDriverId() != null)
            allOptions.add(new MultiSelectionItem(driver.getUserName(), driver.getDriverId()));
        }
        notifyDataSetChanged();
    }

    public void convertAndAddAppAlertsToAllOptions(Long currentUserId,  List<GeofenceDriver> drivers){
        allOptions.clear();
        for(GeofenceDriver driver: drivers){
            // Keeps users other than the current user whose type is not "Driver", and keys them by
            // user ID rather than driver ID.
            if(!driver.getUserId().equals(currentUserId) && !driver.getUserType().equals("Driver"))
            allOptions.add(new MultiSelectionItem(driver.getUserName(), driver.getUserId()));
        }

        notifyDataSetChanged();
    }

    public void selectAll() {
        // Rebuilds the selection from the current options, so IDs left over from earlier options
        // are dropped.
        selectedIds.clear();
        for(MultiSelectionItem item : allOptions) selectedIds.add(item.getId());
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selectedIds.clear();
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.multi_selection_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MultiSelectionItem currentOption = allOptions.get(position);
        holder.title.setText(currentOption.getTitle());
        // The listener below captures this bind-time result, and it stays accurate because every
        // click ends in notifyDataSetChanged, which rebinds the row.
        boolean isIncluded = isSelected(currentOption);
        holder.checkbox.setChecked(isIncluded);
        holder.checkbox.setOnClickListener(v -> {
            if(isIncluded) {
                // Because id is a Long, remove(id) removes that element rather than an index.
                // Breaking right after the removal stops the loop from iterating the list it just
                // modified.
                for(Long id : selectedIds) {
                    if(currentOption.getId().equals(id)) {
                        selectedIds.remove(id);
                        break;
                    }
                }
            } else {
                selectedIds.add(currentOption.getId());
            }
            // The delegate hears the count-based all-selected state before the rows are rebound.
            delegate.userChangedSelection(areAllSelected());
            notifyDataSetChanged();
        });
    }

    private boolean isSelected(MultiSelectionItem item) {
        try {
            // Long.equals compares values, which matters because boxed Longs with the same value
            // can be distinct objects. A null option ID throws here and is treated as not
            // selected.
            for (Long id : selectedIds) if (item.getId().equals(id)) return true;
            return false;
        } catch (NullPointerException e){
            Log.d("","");
            return false;
        }
    }

    @Override
    public int getItemCount() {
        return  allOptions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
