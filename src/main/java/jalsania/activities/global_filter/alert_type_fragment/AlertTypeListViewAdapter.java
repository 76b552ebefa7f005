/*
 * Shows alert types as rows with an icon and a checkbox, and keeps the user's choice in
 * selectedAlertTypes, reporting the whole list to the listener after every tap. An option whose
 * display text is "All" acts as the select-everything row. The selection counts as all selected
 * when it is as large as the option list, or when it is just the "All" entry; in that state only
 * the "All" row shows as checked. The fragment fills both lists through setAllAlertTypes and
 * setSelectedOptions, and each call rebinds every row.
 */
package jalsania.activities.global_filter.alert_type_fragment;

import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.AlertTypeFilter;
import jalsania.util.StatusIconUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class AlertTypeListViewAdapter extends RecyclerView.Adapter<AlertTypeListViewAdapter.ViewHolder> {
    /**
     * After setSelectedOptions this is the caller's own list, and taps change it in place until a
     * reset swaps in a copy of allAlertTypes.
     */
    private List<AlertType> selectedAlertTypes = new ArrayList<>();
    private List<AlertType> allAlertTypes = new ArrayList<>();
    private AlertTypeListViewFragment.OnAlertTypeSelectedListener mListener;


    public AlertTypeListViewAdapter(AlertTypeListViewFragment.OnAlertTypeSelectedListener listener) {
        mListener = listener;
    }


    public void setSelectedOptions(List<AlertType> selectedOptions) {
        this.selectedAlertTypes = selectedOptions;
        notifyDataSetChanged();
    }

    public void setAllAlertTypes(List<AlertType> alertTypes) {
        this.allAlertTypes = alertTypes;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.alert_type_row_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        holder.alertType = allAlertTypes.get(i);

        holder.itemTextView.setText(holder.alertType.displayText);

        // The old listener is removed before setChecked, so setting the checkbox in code does not
        // run the previous bind's callback and change the selection.
        holder.checkboxView.setOnCheckedChangeListener(null);
        holder.checkboxView.setEnabled(true);
        holder.alertTypeIcon.setImageDrawable(StatusIconUtil.getDrawableWithAlertCode(holder.itemView.getContext(), holder.alertType.alertCode));

        // While everything is selected the "All" row is checked and disabled, so it cannot be
        // unchecked directly; that state is left only by tapping a single type.
        if (holder.alertType.displayText.equals("All")) {
            holder.checkboxView.setChecked(areAllItemsSelected());
            holder.checkboxView.setEnabled(!areAllItemsSelected());
        } else {
            if (areAllItemsSelected()) {
                holder.checkboxView.setChecked(false);
            } else {
                holder.checkboxView.setChecked(AlertTypeFilter.CollectionContains(selectedAlertTypes, holder.alertType));
            }
        }

        holder.checkboxView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AlertType alertType = holder.alertType;
            // A tap while everything is selected replaces the selection with just the tapped type;
            // for example, with options All, A and B all selected, tapping B leaves [B].
            if (areAllItemsSelected()) {
                selectedAlertTypes.clear();
                selectedAlertTypes.add(alertType);
            } else {
                // Otherwise the tap toggles the type's membership, matched through
                // AlertTypeFilter's helpers rather than List.contains.
                if (AlertTypeFilter.CollectionContains(selectedAlertTypes, alertType)) {
                    AlertTypeFilter.CollectionRemove(selectedAlertTypes, alertType);
                } else {
                    selectedAlertTypes.add(alertType);
                }
            }

            // Checking "All", or emptying the selection, resets it to every option; for example,
            // with the selection [B], unchecking B leaves it empty, so it becomes All, A and B.
            if ((alertType.displayText.equals("All") && isChecked) || selectedAlertTypes.size() == 0) {
                // Copy so that a later clear() does not empty the option list
                selectedAlertTypes = new ArrayList<>(allAlertTypes);
            }

            notifyDataSetChanged();
            mListener.onAlertTypeSelectedListener(selectedAlertTypes);
        });
    }

    /**
     * Only sizes are compared, so any selection with as many entries as there are options counts
     * as all selected.
     */
    private boolean areAllItemsSelected() {
        return (selectedAlertTypes.size() == allAlertTypes.size()) ||
                (selectedAlertTypes.size() == 1 && selectedAlertTypes.get(0).displayText.equals("All"));
    }

    @Override
    public int getItemCount() {
        return allAlertTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an id follows the position and not the alert type shown
        // there.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        AlertType alertType;
        TextView itemTextView;
        CheckBox checkboxView;
        ImageView alertTypeIcon;

        public ViewHolder(View view) {
            super(view);
            itemTextView = (TextView) view.findViewById(R.id.option_title_text_view);
            checkboxView = (CheckBox) view.findViewById(R.id.checkbox_row_detail_option);
            alertTypeIcon = (ImageView) view.findViewById(R.id.alert_type_icon);
        }
    }
}
