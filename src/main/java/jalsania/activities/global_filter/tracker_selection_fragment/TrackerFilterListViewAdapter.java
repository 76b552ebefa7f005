package jalsania.activities.global_filter.tracker_selection_fragment;

import jalsania.database.entities.trackers.TrackerOption;

import android.annotation.SuppressLint;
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

// List of tracker names comes from LinxupRepo

public class TrackerFilterListViewAdapter extends RecyclerView.Adapter<TrackerFilterListViewAdapter.ViewHolder> {
    private final TrackerFilterListViewFragment.OnTrackerFilterItemSelectedListener mListener;
    /**
     * When selectedTrackers holds as many entries as allTrackers, it means "all trackers". In that
     * state every row is drawn unchecked and the fragment's all checkbox is checked. An empty
     * selection is never kept: removing the last tracker refills the list with all trackers.
     */
    private List<TrackerOption> selectedTrackers = new ArrayList<>();
    private List<TrackerOption> allTrackers = new ArrayList<>();

    TrackerFilterListViewAdapter(TrackerFilterListViewFragment.OnTrackerFilterItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * The list is kept by reference and edited in place by the row handler and selectAll, so the
     * caller's list changes too.
     */
    void setSelectedTrackers(List<TrackerOption> selectedTrackers) {
        this.selectedTrackers = selectedTrackers;
        notifyDataSetChanged();
    }

    /**
     * Returns the live list that this adapter keeps editing, not a snapshot.
     */
    public List<TrackerOption> getSelectedTrackerOptions() {
        return selectedTrackers;
    }

    void setAllTrackers(List<TrackerOption> allTrackers) {
        this.allTrackers = allTrackers;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder (view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int indexInAll) {
        final TrackerOption tracker = allTrackers.get(indexInAll);
        holder.tracker = tracker;
        holder.itemTextView.setText(tracker.getTrackerName());

        // Clear the OnCheckedChangeListener so we can set the checkbox without issues
        holder.checkboxView.setOnCheckedChangeListener(null);
        holder.checkboxView.setEnabled(true);

        // In the "all" state every row is unchecked, so checking any single row narrows the filter
        // to just that tracker.
        if (areAllItemsSelected()) {
            holder.checkboxView.setChecked(false);
        } else {
            boolean trackerChecked = selectedTrackers.contains(tracker);
            holder.checkboxView.setChecked(trackerChecked);
        }

        holder.checkboxView.setOnCheckedChangeListener((checkBox, isChecked) -> {
            TrackerOption currentTracker = holder.tracker;
            boolean needsFullRefresh = false;
            if (areAllItemsSelected()) {
                /* If all items were selected, and the user checks one, then the user is expecting
                * to select that individual event, so add the current tracker to our selected list,
                * and remove all others. This will then update all ques to their proper displayable
                * state: we'll mark this tracker as different, and we'll need a full refresh. */
                selectedTrackers.clear();
                selectedTrackers.add(currentTracker);
                needsFullRefresh = true;
            } else if (selectedTrackers.contains(currentTracker)) {
                /* This tracker was already selected. Invert that, and remove it from our list.
                * If our list is empty, we'll treat it as 'all tracker selected' and refresh */
                selectedTrackers.remove(currentTracker);
                if (selectedTrackers.isEmpty()) {
                    selectedTrackers.addAll(allTrackers);
                    needsFullRefresh = true;
                }
            } else {
                /* Finally, this tracker wasn't selected and we want it to be. Add it to the list of
                * selected trackers, and if we just completed our filter by adding every single
                * tracker we'll need to mark ourselves with unchecked, and do a full refresh. */
                selectedTrackers.add(currentTracker);
                // Checking the last unchecked tracker turns the filter into "all". Every row must
                // then redraw unchecked, so a single-item refresh isn't enough.
                if (areAllItemsSelected()) {
                    needsFullRefresh = true;
                }
            }
            /* After determining if this change effects the view of other trackers, we either do a full refresh*/
            if (needsFullRefresh) {
                // A full refresh is needed whenever the "all" state is entered or left, because
                // that flips the drawn state of every row.
                notifyDataSetChanged();
            } else {
                /* Or, only update the current tracker view displayed (if necessary) */
                notifyItemChanged(indexInAll);
            }
            // Runs after every change. The fragment checks and disables its all box exactly when
            // the filter covers every tracker.
            mListener.selectAllCheckBox(areAllItemsSelected());
        });
    }

    private boolean areAllItemsSelected() {
        // Compares sizes only. Example: 3 trackers with 3 selected entries counts as "all". Two
        // empty lists also count as "all".
        return selectedTrackers.size() == allTrackers.size();
    }

    @Override
    public int getItemCount() {
        return allTrackers.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void selectAll() {
        selectedTrackers.clear();
        selectedTrackers.addAll(allTrackers);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int i) {
        /* Ideally, this would grab the actual db-level id of the object in i*/
        return i;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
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
