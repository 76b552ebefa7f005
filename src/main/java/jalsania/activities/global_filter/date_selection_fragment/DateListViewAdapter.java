/*
 * Shows each date-range option as a checkbox row and tracks which one is selected. Callers feed it
 * the option list, the selected option and a custom-range title through the setters, and each
 * setter redraws every row. Checking a preset row records it as selected, reports it to the
 * selection listener, then asks the custom listener to clear any custom range. Touching the custom
 * row only asks the custom listener to open a picker.
 */
package jalsania.activities.global_filter.date_selection_fragment;

import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions.DATE_RANGE_OPTION;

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

import static jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions.DATE_RANGE_OPTION.Custom;

public class DateListViewAdapter extends RecyclerView.Adapter<DateListViewAdapter.ViewHolder> {

    /**
     * Must be non-null before any row binds, since binding calls equals on it for every row.
     */
    private DATE_RANGE_OPTION selectedOption;
    /**
     * Title shown under the custom row; an empty value hides that text view.
     */
    private String customDateOption = "";
    private List<DATE_RANGE_OPTION> allOptions = new ArrayList<>();
    private SelectedDateRangeListener selectedDateRangeListener;
    private CustomDateRangeListener customDateRangeListener;

    public DateListViewAdapter(SelectedDateRangeListener selectedDateRangeListener, CustomDateRangeListener customDateRangeListener){
        this.selectedDateRangeListener = selectedDateRangeListener;
        this.customDateRangeListener = customDateRangeListener;
    }

    public void setAllOptions(List<DATE_RANGE_OPTION> allOptions){
        this.allOptions = allOptions;
        this.notifyDataSetChanged();
    }

    public void setSelectedOption(DATE_RANGE_OPTION selectedOption){
        this.selectedOption = selectedOption;
        this.notifyDataSetChanged();
    }

    public void setCustomOption(String customOption){
        this.customDateOption = customOption;
        this.notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.a_new_custom_date_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        DATE_RANGE_OPTION option = allOptions.get(position);
        // Detached first so the setChecked call below cannot fire a listener left on a recycled
        // holder by an earlier row.
        holder.checkboxView.setOnCheckedChangeListener(null);
        holder.checkboxView.setChecked(selectedOption.equals(option));
        holder.titleTextView.setText(option.menuTitle);

        if (option == Custom){
            // Kept clickable even when checked, so the picker can be reopened to change the range.
            holder.checkboxView.setClickable(true);
            if (customDateOption.isEmpty()){
                holder.selectedValueTextView.setVisibility(View.GONE);
            } else {
                holder.selectedValueTextView.setVisibility(View.VISIBLE);
                holder.selectedValueTextView.setText(customDateOption);
            }
            holder.option = option;

            // The listener ignores isChecked, so both ticking and unticking the custom row open
            // the picker.
            holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                customDateRangeListener.customDateRangeSelected();
            });
        } else {
            // A checked preset row cannot be clicked, so the user cannot untick it and leave no
            // option selected.
            holder.checkboxView.setClickable(!holder.checkboxView.isChecked());
            holder.selectedValueTextView.setVisibility(View.GONE);
            holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked){
                    holder.checkboxView.setClickable(false);
                    // Stored locally as well as reported, so getSelectedDateOption returns the
                    // tapped option.
                    selectedOption = option;
                    selectedDateRangeListener.selectedDateRangeOption(option);
                    customDateRangeListener.clearCustomDateRange();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return allOptions.size();
    }

    public DATE_RANGE_OPTION getSelectedDateOption() {
        return selectedOption;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        DATE_RANGE_OPTION option;
        TextView selectedValueTextView;
        CheckBox checkboxView;
        TextView titleTextView;
        public ViewHolder(View view) {
            super(view);
            selectedValueTextView = view.findViewById(R.id.option_custom_date_text);
            checkboxView = view.findViewById(R.id.checkbox_row_detail_option);
            titleTextView = view.findViewById(R.id.custom_title);
        }
    }
}
