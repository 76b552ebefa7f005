/*
 * Shows saved filter presets as checkbox rows that act like radio buttons, so one preset is
 * selected at a time. Checking a row clears isSelected on every preset in the list given to the
 * constructor, marks the chosen preset, passes it to the listener and rebinds all rows. The list
 * is changed in place, so the caller's presets see the new flags.
 */
package jalsania.activities.global_filter.preset_selection_fragment;

import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.List;

public class PresetListViewAdapter extends RecyclerView.Adapter<PresetListViewAdapter.ViewHolder> {

    private List<GlobalFilterPreset> presets;
    private PresetListViewFragment.OnPresetItemSelectedListener mListener;

    PresetListViewAdapter(List<GlobalFilterPreset> presets, PresetListViewFragment.OnPresetItemSelectedListener listener) {
        mListener = listener;
        this.presets = presets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final GlobalFilterPreset preset = presets.get(position);
        String optionTitle = preset.title;
        holder.optionTitle = optionTitle;
        holder.titleTextView.setText(optionTitle);
        // The old listener is removed before setChecked so that restoring a recycled row's state
        // does not fire the listener from an earlier binding, which holds a different preset.
        holder.checkboxView.setOnCheckedChangeListener(null);
        holder.checkboxView.setChecked(preset.isSelected);
        // A selected row cannot be clicked, so the user cannot uncheck the only selection.
        // Checking another row is the only way to change it.
        holder.checkboxView.setClickable(!preset.isSelected);

        holder.checkboxView.setOnCheckedChangeListener((checkbox, isSelected) -> {
            // Only a change to checked acts. An uncheck event is ignored.
            if (isSelected) {
                holder.checkboxView.setClickable(false);

                for (GlobalFilterPreset otherPreset : presets) {
                    otherPreset.isSelected = false;
                }
                preset.isSelected = true;
                mListener.onPresetItemSelectedListener(preset);
                // A full refresh is needed because the row that was selected before must be
                // redrawn unchecked and clickable again.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return presets.size();
    }

    @Override
    public long getItemId(int i) {
        /* Ideally, this would grab the actual db-level id of the object in i*/
        return i;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView titleTextView;
        CheckBox checkboxView;
        String optionTitle;

        public ViewHolder(View view) {
            super(view);
            titleTextView = (TextView) view.findViewById(R.id.option_title_text_view);
            checkboxView = (CheckBox) view.findViewById(R.id.checkbox_row_detail_option);
        }
    }
}
