/*
 * Shows the group names as a single-choice checkbox list. The one name equal to selectedGroup is
 * checked and locked. Tapping another row's checkbox makes that row the selection, reports it to
 * the listener and redraws every row so the old one unchecks. New names can be inserted at the top
 * and selected at once.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class GeofenceGroupsAdapter extends RecyclerView.Adapter<GeofenceGroupsAdapter.ViewHolder> {

    private GroupSelectedListener listener;
    private String selectedGroup;
    private List<String> groups;

    public GeofenceGroupsAdapter(GroupSelectedListener listener, String initiallySelectedGroup, List<String> allOptions) {
        this.listener = listener;
        this.selectedGroup = initiallySelectedGroup;
        this.groups = allOptions;
    }

    /**
     * Inserts into the list given to the constructor, not a copy. With rows [A, B] and name C, the
     * rows become [C, A, B], C is checked and the listener hears C.
     */
    public void addAndSelectGroupName(String groupName){
        groups.add(0,groupName);
        selectedGroup = groupName;
        listener.groupSelected(groupName);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.geofence_single_selection_item_view, parent, false);
        return new ViewHolder(rowView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String s = groups.get(position);
        holder.title.setText(s);

        boolean selected = isSelected(s);

        // Clear the listener first: recycled holders keep the previous row's listener, and the
        // selected row must get none so tapping it cannot reselect or uncheck it.
        holder.checkbox.setOnClickListener(null);
        holder.checkbox.setChecked(selected);
        holder.checkbox.setClickable(!selected);

        if (!selected) {
            holder.checkbox.setOnClickListener(view -> {
                selectedGroup = s;
                listener.groupSelected(selectedGroup);
                notifyDataSetChanged();
            });
        }
    }


    /**
     * With no selection, every row is unchecked; duplicate equal names would all show as checked.
     */
    private boolean isSelected(String groupName) {
        if (selectedGroup == null)
            return false;

        return groupName.equals(selectedGroup);

    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        TextView title;
        CheckBox checkbox;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rootView = itemView;
            title = itemView.findViewById(R.id.option_title_text_view);
            checkbox = itemView.findViewById(R.id.checkbox_row_detail_option);
        }
    }
}
