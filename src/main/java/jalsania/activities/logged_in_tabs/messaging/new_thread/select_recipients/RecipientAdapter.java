/*
 * Lists recipient options as rows with a checkmark and toggles an option's id in or out of
 * selectedIds when its row is tapped. Options and selection are kept apart: setAllOptions gives
 * the rows, setSelectedIds gives the checked ids, and getSelectedIds and getSelectedNames read the
 * choice back. setEnabled greys out and disables every row, which RecipientSelectionFragment uses
 * while All is switched on.
 */
package jalsania.activities.logged_in_tabs.messaging.new_thread.select_recipients;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Multiple choice of recipients (people or groups), each an id with a name.
 */
public class RecipientAdapter extends RecyclerView.Adapter<RecipientAdapter.ViewHolder> {

    public static class RecipientOption {
        public final Long id;
        public final String name;

        public RecipientOption(Long id, String name) {
            this.id = id;
            this.name = name;
        }
    }

    private List<RecipientOption> allOptions = new ArrayList<>();
    /**
     * Holds ids rather than positions, so the selection still applies when the options are loaded
     * or reordered; ids with no matching option are kept but never shown.
     */
    private List<Long> selectedIds = new ArrayList<>();
    private boolean enabled = true;

    void setAllOptions(List<RecipientOption> allOptions) {
        this.allOptions = allOptions;
        notifyDataSetChanged();
    }

    void setSelectedIds(List<Long> selectedIds) {
        // Copied, so later taps don't change the caller's list, such as the id list of the
        // SelectedRecipients passed in.
        this.selectedIds = new ArrayList<>(selectedIds);
        notifyDataSetChanged();
    }

    ArrayList<Long> getSelectedIds() {
        // Returns a copy, so callers can't change the selection through it.
        return new ArrayList<>(selectedIds);
    }

    /**
     * Names follow the order of allOptions, not the order in which they were picked, and selected
     * ids with no option are skipped. Example: options [1 A, 2 B, 3 C] with selected ids [3, 1]
     * give [A, C].
     */
    List<String> getSelectedNames() {
        List<String> names = new ArrayList<>();
        for (RecipientOption option : allOptions) {
            if (selectedIds.contains(option.id)) {
                names.add(option.name);
            }
        }
        return names;
    }

    void setEnabled(boolean enabled) {
        this.enabled = enabled;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.multi_selection_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.option = allOptions.get(position);
        holder.optionNameTextView.setText(holder.option.name);
        // Visibility is set both ways because rows are recycled.
        holder.checkmarkView.setVisibility(selectedIds.contains(holder.option.id) ? View.VISIBLE : View.GONE);
        holder.rootView.setEnabled(enabled);
        // A disabled root view no longer calls its click listener, so the selection can't change;
        // half opacity shows the disabled state.
        holder.rootView.setAlpha(enabled ? 1f : 0.5f);

        holder.rootView.setOnClickListener(v -> {
            if (selectedIds.contains(holder.option.id)) {
                // The argument is a Long, so this calls remove(Object) and drops the id rather
                // than the element at that index.
                selectedIds.remove(holder.option.id);
            } else {
                selectedIds.add(holder.option.id);
            }
            // Only this row is redrawn; its position is read at tap time because the row may have
            // moved since binding.
            notifyItemChanged(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return allOptions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView optionNameTextView;
        ImageView checkmarkView;

        RecipientOption option;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            rootView = (ConstraintLayout) itemView;
            optionNameTextView = itemView.findViewById(R.id.option_title);
            checkmarkView = itemView.findViewById(R.id.checkmark);
        }
    }
}
