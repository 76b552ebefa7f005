/*
 * Presents a checkbox list of trackers keyed by String IDs and tracks which IDs are checked.
 * convertAndAddTrackersToAllOptions replaces the options with one option per tracker, leaving
 * selectedIds as it is. A selection list passed to the constructor is used directly, so edits here
 * change the caller's list too. Clicking a checkbox adds or removes its ID, tells the delegate
 * whether the counts now match, and rebinds all rows.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter_string_id;

import jalsania.database.entities.trackers.TrackerOption;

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

public class MultiSelectorAdapterStringId extends RecyclerView.Adapter<MultiSelectorAdapterStringId.ViewHolder> {
    /**
     * This empty list is kept when the constructor receives null initial IDs.
     */
    private List<String> selectedIds = new ArrayList<>() ;
    private List<MultiSelectionItemStringId> allOptions = new ArrayList<>();
    private MultiSelectDelegateStringId delegate;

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
    public MultiSelectorAdapterStringId(MultiSelectDelegateStringId delegate, List<String> initialSelectedIds) {
        this.delegate = delegate;
        if(initialSelectedIds != null) this.selectedIds = initialSelectedIds;
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public boolean areAllSelected() {
        // Only the sizes are compared; for example, 2 selected IDs and 2 options gives true even
        // if the IDs differ from the option IDs.
        if(selectedIds.size() == allOptions.size()) {
            return true;
        }
        return false;
    }


    public void convertAndAddTrackersToAllOptions(List<TrackerOption> trackers){
        allOptions.clear();
        // Each tracker becomes an option titled by its tracker name and keyed by its IMEI, with no
        // filtering of null values.
        for(TrackerOption driver: trackers){
            allOptions.add(new MultiSelectionItemStringId(driver.getTrackerName(), driver.getImei()));
        }
        notifyDataSetChanged();
    }

    public void selectAll() {
        // Rebuilds the selection from the current options, dropping any earlier IDs.
        selectedIds.clear();
        for(MultiSelectionItemStringId item : allOptions) selectedIds.add(item.getId());
        notifyDataSetChanged();
    }

    public void clearSelected() {
        selectedIds.clear();
        notifyDataSetChanged();
    }




    @NonNull
    @Override
    public MultiSelectorAdapterStringId.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.multi_selection_item_view, parent, false);
        return new MultiSelectorAdapterStringId.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MultiSelectorAdapterStringId.ViewHolder holder, int position) {
        MultiSelectionItemStringId currentOption = allOptions.get(position);
        holder.title.setText(currentOption.getTitle());
        // The listener uses this bind-time snapshot, and the rebind after each click refreshes it.
        boolean isIncluded = isSelected(currentOption);
        holder.checkbox.setChecked(isIncluded);
        holder.checkbox.setOnClickListener(v -> {
            if(isIncluded) {
                for(String id : selectedIds) {
                    if(currentOption.getId().equals(id)) {
                        // remove(Object) drops the first equal String. The immediate break avoids
                        // continuing to iterate the list that was just changed.
                        selectedIds.remove(id);
                        break;
                    }
                }
            } else {
                selectedIds.add(currentOption.getId());
            }
            delegate.userChangedSelection(areAllSelected());
            notifyDataSetChanged();
        });
    }

    private boolean isSelected(MultiSelectionItemStringId item) {
        try {
            // String.equals compares content. A null option ID throws here and is caught below as
            // not selected.
            for (String id : selectedIds) if (item.getId().equals(id)) return true;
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
        // Positions double as item IDs.
        return position;
    }
}
