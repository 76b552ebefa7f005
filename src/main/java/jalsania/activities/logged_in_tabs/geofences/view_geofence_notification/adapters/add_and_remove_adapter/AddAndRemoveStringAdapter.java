/*
 * Shows a list of strings in a RecyclerView, where each row has a delete button that removes its
 * string. New strings are added at the top. The adapter keeps the caller's list itself rather than
 * a copy, so additions and deletions change that list, and getAllOptions returns it with the
 * edits. Every change calls notifyDataSetChanged, which rebinds all rows.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.add_and_remove_adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class AddAndRemoveStringAdapter extends RecyclerView.Adapter<AddAndRemoveStringAdapter.ViewHolder> {
    private List<String> allOptions;

    public class ViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView title;
        ImageView deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            title = itemView.findViewById(R.id.option_title_text_view);
            deleteButton = itemView.findViewById(R.id.delete_button);
        }
    }
    public AddAndRemoveStringAdapter(List<String> allOptions) {
        this.allOptions = allOptions;
    }

    public List<String> getAllOptions() {
        return allOptions;
    }

    public void setAllOptions(List<String> allOptions) {
        this.allOptions = allOptions;
        notifyDataSetChanged();
    }

    public void addOption(String option){
        // Inserting at index 0 puts the newest option first; for example, [a, b] plus c becomes
        // [c, a, b].
        allOptions.add(0,option);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.deletable_item_view, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String currentOption = allOptions.get(position);
        holder.title.setText(currentOption);
        holder.deleteButton.setOnClickListener(v -> {
            // Removes by value rather than by position, so when strings repeat, the first equal
            // string in the list is the one removed.
            allOptions.remove(currentOption);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return allOptions.size();
    }

    @Override
    public long getItemId(int position) {
        // The item ID is just the row position, so after a removal the same ID refers to a
        // different string.
        return position;
    }
}
