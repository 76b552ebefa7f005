/*
 * Shows tracker groups as checkbox rows and keeps at most one group id selected, starting from -1
 * before any choice is made. setAllGroups takes the list, drops the group titled "All", and
 * redraws. A tick on a row, or a call to setSelectedOption, changes the selected id and redraws
 * every row so that only the matching row stays ticked. getSelectedGroupId returns the current id.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail;

import jalsania.database.entities.tracker_group.TrackerGroup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class GroupListAdapter extends RecyclerView.Adapter<GroupListAdapter.ViewHolder> {
    private Long selectedGroupId = -1L;
    private List<TrackerGroup> allGroups = new ArrayList<>();
    private ArrayList<Long> allGroupIds = new ArrayList<>();

    public void setSelectedOption(Long selectedGroupId) {
        this.selectedGroupId = selectedGroupId;
        // notify the adapter of the change so that it can update the UI
        notifyDataSetChanged();
    }

    public void setAllGroups(List<TrackerGroup> allGroups) {
        // Removes only the first group titled "All", and removes it from the caller's own list.
        // The break right after remove stops the for-each loop from advancing over a modified
        // list, which would throw ConcurrentModificationException.
        for (TrackerGroup g : allGroups) {
            if (g.title.equals("All")) {
                allGroups.remove(g);
                break;
            }
        }
        this.allGroups = allGroups;
        this.allGroupIds.clear();
        allGroups.forEach(g -> this.allGroupIds.add(g.id));
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.trackerGroup = allGroups.get(position);
        holder.itemTextView.setText(holder.trackerGroup.title);

        // Set up the checkbox
        holder.checkboxView.setOnCheckedChangeListener(null);
        // Long.equals compares by value, so ids match by number. The ticked row is made
        // unclickable so the user cannot untick it and leave no group selected, which is why the
        // listener below only reacts when isChecked is true.
        if (selectedGroupId.equals(holder.trackerGroup.id)) {
            holder.checkboxView.setChecked(true);
            holder.checkboxView.setClickable(false);
        } else {
            holder.checkboxView.setChecked(false);
            holder.checkboxView.setClickable(true);
        }
        holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // a new option is selected
                setSelectedOption(holder.trackerGroup.id);
            }
        });
    }

    @Override
    public int getItemCount() {
        return allGroups.size();
    }

    public Long getSelectedGroupId() {
        return selectedGroupId;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TrackerGroup trackerGroup;
        TextView itemTextView;
        CheckBox checkboxView;
        public ViewHolder(View view) {
            super(view);
            itemTextView = view.findViewById(R.id.option_title_text_view);
            checkboxView = view.findViewById(R.id.checkbox_row_detail_option);
        }
    }
}
