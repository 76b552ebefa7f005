/*
 * Shows drivers in a list where at most one row carries a checkmark. The caller supplies the list
 * and any starting selection, and reads the current choice back with getSelectedDriver. Tapping a
 * row makes its driver the selection and rebinds every row, so the old checkmark disappears. A row
 * counts as selected when its driver id matches the selected driver's id, or, failing that, when
 * the two person ids match.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_driver;

import jalsania.webservice._old_services.models.DriverManagement.Drivers;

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

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.ViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives.
     */
    private List<Drivers> allOptions = new ArrayList<>();
    private Drivers selectedOption;

    DriverAdapter() {

    }

    void setSelectedDriver(Drivers selectedOption){
        this.selectedOption = selectedOption;
        notifyDataSetChanged();
    }

    void setAllOptions(List<Drivers> allOptions){
        // Stores the caller's list reference rather than a copy, so clear() later empties that
        // same list object.
        this.allOptions = allOptions;
        notifyDataSetChanged();
    }

    void clear(){
        selectedOption = null;
        // Empties the list in place, which also empties the list the caller passed to
        // setAllOptions.
        allOptions.clear();
        notifyDataSetChanged();
    }

    Drivers getSelectedDriver(){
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
        Drivers driver = allOptions.get(position);

        holder.option = driver;
        holder.optionNameTextView.setText(holder.option.getName());

        // Driver id is tried first and person id second. For example, if the selected driver has a
        // null driver id but its person id equals this row's, the next branch shows the checkmark.
        if(selectedOption != null && selectedOption.getDriverId() != null && selectedOption.getDriverId().equals(driver.getDriverId())){
            holder.checkmarkView.setVisibility(View.VISIBLE);
        }else if(selectedOption != null && selectedOption.getPersonId() != null && selectedOption.getPersonId().equals(driver.getPersonId())){
            holder.checkmarkView.setVisibility(View.VISIBLE);
        }else{
            // Holders are recycled, so the checkmark must be hidden explicitly or a reused row
            // would keep an earlier row's mark.
            holder.checkmarkView.setVisibility(View.GONE);
        }

        // Reads holder.option instead of capturing position, so the click selects whatever driver
        // the holder is bound to at click time.
        holder.rootView.setOnClickListener(v -> {
            selectedOption = holder.option;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return allOptions.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are row positions, so they shift whenever the list changes.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout rootView;
        TextView optionNameTextView;
        ImageView checkmarkView;

        Drivers option;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Assumes the item layout's root view is a ConstraintLayout; any other root would
            // throw ClassCastException here.
            rootView = (ConstraintLayout)itemView;
            optionNameTextView = itemView.findViewById(R.id.option_title);
            checkmarkView = itemView.findViewById(R.id.checkmark);
        }
    }
}
