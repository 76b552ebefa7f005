/*
 * Renders each tracker group as a row with a checkbox and keeps the list of selected group ids in
 * step with the user's taps. The fragment supplies the full group list and the current selection.
 * onBindViewHolder wires each checkbox to a listener that edits selectedGroupIds in place, logs
 * show or hide events, refreshes rows, and reports through the listener whether every group is now
 * selected. A row tap never leaves the selection empty, and the all-selected state is drawn with
 * every row unchecked.
 */
package jalsania.activities.global_filter.group_selection_fragment;

import jalsania.database.entities.tracker_group.TrackerGroup;
import jalsania.google_analytics.JalsaniaGAEventLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class GroupFilterListViewAdapter extends RecyclerView.Adapter<GroupFilterListViewAdapter.ViewHolder> {

	/**
	 * Held by reference: setSelectedOptions stores the caller's list, and the tap handler then
	 * clears, adds to and removes from that same list.
	 */
	private List<Long> selectedGroupIds = new ArrayList<>();
	private List<TrackerGroup> allGroups = new ArrayList<>();
	/**
	 * Ids of allGroups in the same order, rebuilt by saveAllGroupIds; used to refill the selection
	 * and for the all-selected size check.
	 */
	private List<Long> allGroupIds = new ArrayList<>();
	private GroupFilterListViewFragment.OnGroupItemSelectedListener mListener;
	private JalsaniaGAEventLogger logger;

	public GroupFilterListViewAdapter(
		JalsaniaGAEventLogger logger,
		GroupFilterListViewFragment.OnGroupItemSelectedListener listener
	) {
		mListener = listener;
		this.logger = logger;
	}

	public void setSelectedOptions(List<Long> selectedOptions) {
		selectedGroupIds = selectedOptions;
		notifyDataSetChanged();
	}

	public List<Long> getSelectedGroupIds() {
		return selectedGroupIds;
	}

	public void setAllGroups(List<TrackerGroup> trackerGroups) {
		allGroups = trackerGroups;
		saveAllGroupIds(trackerGroups);
		notifyDataSetChanged();
	}

	@Override
	public GroupFilterListViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
			.inflate(R.layout.fragment_row_item, parent, false);
		return new GroupFilterListViewAdapter.ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(GroupFilterListViewAdapter.ViewHolder holder, int position) {

		holder.trackerGroup = allGroups.get(position);
		holder.itemTextView.setText(
			holder.trackerGroup.title
		);

		// The holder may be recycled, so its old listener is removed first; otherwise setChecked
		// below would fire it and change the selection during binding.
		holder.checkboxView.setOnCheckedChangeListener(null);
		holder.checkboxView.setEnabled(true);

		// When every group is selected, no single row is shown as checked.
		if (areAllItemsSelected()) {
			holder.checkboxView.setChecked(false);
		} else {
			boolean isChecked = this.selectedGroupIds.contains(holder.trackerGroup.id);
			holder.checkboxView.setChecked(isChecked);
		}

		// Example with groups 1, 2, 3 all selected: tapping 2 leaves [2] and redraws every row.
		// From [2], tapping 2 empties the list, which is then refilled with all three ids. From
		// [1, 2], tapping 3 gives three of three and logs show-all.
		holder.checkboxView.setOnCheckedChangeListener((compoundButton, b) -> {
			Long selectedGroupId = holder.trackerGroup.id;
			// when the user wants to deselect a group when all options are selected, select only that group.
			boolean shouldNotifyAllItems = false;
			if (areAllItemsSelected()) {
				selectedGroupIds.clear();
				selectedGroupIds.add(selectedGroupId);
				shouldNotifyAllItems = true;
			}
			else {
				if (selectedGroupIds.contains(selectedGroupId)) {
					logger.logFilterHideGroup(selectedGroupId);
					// if the current item selected is the only one selected
					selectedGroupIds.remove(selectedGroupId);
					if (selectedGroupIds.isEmpty()) {
						selectedGroupIds.addAll(allGroupIds);
						shouldNotifyAllItems = true;
					}
				} else {
					logger.logFilterShowGroup(selectedGroupId);
					selectedGroupIds.add(selectedGroupId);
					if (areAllItemsSelected()) {
						logger.logFilterShowAllGroups();
						shouldNotifyAllItems = true;
					}
				}
			}

			if (shouldNotifyAllItems) {
				notifyDataSetChanged();
			}
			else {
				// Only this row's state changed, so redrawing the position it was bound at is
				// enough.
				notifyItemChanged(position);
			}

			mListener.selectAllCheckBox(areAllItemsSelected());
		});
	}

	/**
	 * Compares counts only, so the order of the ids does not matter.
	 */
	private boolean areAllItemsSelected() {
		return allGroupIds.size() == selectedGroupIds.size();
	}

	private void saveAllGroupIds(List<TrackerGroup> groups) {
		List<Long> trackerGroupIds = new ArrayList<>();
		groups.forEach(group -> {
			trackerGroupIds.add(group.id);
		});
		allGroupIds = trackerGroupIds;
	}

	@Override
	public int getItemCount() {
		return allGroups.size();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	/**
	 * Called when the All checkbox gets checked; refills the selection in place and redraws every
	 * row as unchecked.
	 */
	public void selectAll() {
		selectedGroupIds.clear();
		selectedGroupIds.addAll(allGroupIds);
		notifyDataSetChanged();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {

		TextView itemTextView;
		CheckBox checkboxView;
		TrackerGroup trackerGroup;

		public ViewHolder(View view) {
			super(view);
			itemTextView = view.findViewById(R.id.option_title_text_view);
			checkboxView = view.findViewById(R.id.checkbox_row_detail_option);
		}
	}
}
