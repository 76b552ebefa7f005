/*
 * List adapter for picking one US state. Its rows are the names of every UsaState constant. A tap
 * marks that row and clears the others. The owner presets the choice with setSelectedState and
 * reads it back with getSelectedState. The selection lives only in this adapter's field, and taps
 * notify no listener.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_state;

import jalsania.webservice._old_services.util.UsaState;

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
 * Single choice of a US state code (the postal codes of {@link UsaState}) for a dispatch job's address.
 */
public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> {
    /**
     * Filled once in the constructor with UsaState names in enum declaration order and never
     * changed afterwards, so a position always names the same state.
     */
    private List<String> allOptions = new ArrayList<>();
    private String selectedOption;

    StateAdapter() {
        for (UsaState state : UsaState.values()) {
            allOptions.add(state.name());
        }
    }

    /**
     * Redraws every row, so the checkmark moves to the new value; null leaves all rows unchecked.
     */
    void setSelectedState(String selectedOption){
        this.selectedOption = selectedOption;
        notifyDataSetChanged();
    }

    String getSelectedState(){
        return selectedOption;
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
        holder.optionNameTextView.setText(holder.option);

        // The match ignores case, so a preset value of "ca" still checks the "CA" row.
        if(selectedOption != null && selectedOption.equalsIgnoreCase(holder.option)){
            holder.checkmarkView.setVisibility(View.VISIBLE);
        }else{
            holder.checkmarkView.setVisibility(View.GONE);
        }

        // Replaces the selection and redraws the whole list, which hides the previous row's
        // checkmark; this keeps the choice single.
        holder.rootView.setOnClickListener(v -> {
            selectedOption = holder.option;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return allOptions.size();
    }

    /**
     * Ids equal positions, which is stable because the option list never changes order.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView optionNameTextView;
        ImageView checkmarkView;

        String option;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // The cast requires the root of multi_selection_list_item to be a ConstraintLayout.
            rootView = (ConstraintLayout)itemView;
            optionNameTextView = itemView.findViewById(R.id.option_title);
            checkmarkView = itemView.findViewById(R.id.checkmark);
        }
    }
}
