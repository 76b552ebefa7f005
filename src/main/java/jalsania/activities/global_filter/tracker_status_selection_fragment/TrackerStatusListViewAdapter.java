package jalsania.activities.global_filter.tracker_status_selection_fragment;

import jalsania.database.entities.global_filter_preset.fields.TrackerStatusFilter;
import jalsania.google_analytics.JalsaniaGAEventLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;

// The tracker status list view adapter gets the logger in order to record when the user selects one of the options in the list.
// The caller should pass this variable into the constructor.
public class TrackerStatusListViewAdapter extends RecyclerView.Adapter<TrackerStatusListViewAdapter.ViewHolder> {
    private ArrayList<String> selectedOptions = new ArrayList<>();     // Listing of options that are selected by the user
    private ArrayList<String> allOptions = TrackerStatusFilter.getAllTrackerStatuses();          // Listing of all options that exist for the filter
    private TrackerStatusFragment.OnTrackerStatusSelectedListener mListener;          // Reference to the class that should handle it when the user clicks one of the options   
    JalsaniaGAEventLogger logger;
    
    // Constructor
    public TrackerStatusListViewAdapter(JalsaniaGAEventLogger logger, TrackerStatusFragment.OnTrackerStatusSelectedListener listener) {
        mListener = listener;
        this.logger = logger;
    }

    // Sets the list of selected options which will be used to reflect which checkboxes in the list should be selected.
    public void setSelectedOptions(ArrayList<String> selectedOptions) {
        // The list is kept by reference, not copied. Clicks change it in place, and the same list
        // object is passed to the listener.
        this.selectedOptions = selectedOptions;
        this.notifyDataSetChanged();
    }

    // We want to have a viewholder for each *option*, so that we can check its state
    public class ViewHolder extends RecyclerView.ViewHolder {
        String optionTitle;
        TextView itemTextView;
        CheckBox checkboxView;

        public ViewHolder(View view) {
            super(view);
            itemTextView = (TextView) view.findViewById(R.id.option_title_text_view);
            checkboxView = (CheckBox) view.findViewById(R.id.checkbox_row_detail_option);
        }
    }

    // Called when we need to construct a new view holder for a new entry in the list.
    // We need to inflate the layout file so that the textview and checkbox elements have valid ID's
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_row_item, parent, false);
        return new ViewHolder(view);
    }

    // Called after the view holder is created so that we have a viewholder element we need to modify.
    // Here we intialize all the checkboxes with the state of whether or not that option is selected in the filter.
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Get the current title based on the position
        final String selectedOption = allOptions.get(position);

        // Set the current viewholders entry information
        holder.optionTitle = selectedOption;
        holder.itemTextView.setText(selectedOption);

        // Remove any listeners that may exist if we are reusing a checkbox
        holder.checkboxView.setOnCheckedChangeListener(null);
        holder.checkboxView.setChecked(selectedOptions.contains(selectedOption));

        // Add a new listener to actually check to see if the box is checked
        holder.checkboxView.setOnCheckedChangeListener((checkBox, isChecked) -> {

            // If we have "All" statuses selected, and we want to now pick just one...then clear this, going to go back to only selecting this status
            if (selectedOptions.contains("All")) {
                selectedOptions.clear();
            }

            // Toggle this option in the selection
            if(selectedOptions.contains(selectedOption)){
                selectedOptions.remove(selectedOption);
            } else {
                selectedOptions.add(selectedOption);
            }           
           
            // Record what the user selects
            switch (selectedOption)
            {
                // These titles must match getAllTrackerStatuses exactly, or the click is not
                // logged. "All" is logged without the checked state; the other cases pass
                // isChecked.
                case "All":
                    logger.logMapFilterTrackerStatusAllSelected();
                    break;
                case "Moving":
                    logger.logMapFilterTrackerStatusMoving(isChecked);
                    break;
               case "Idling":
                    logger.logMapFilterTrackerStatusIdling(isChecked);
                    break;
                case "Stopped":
                    logger.logMapFilterTrackerStatusStopped(isChecked);
                    break;
                case "Offline/Not Active":
                    logger.logMapFilterTrackerStatusOffline(isChecked);
                    break;
            }

            // We always have to have one selected, so if "All" is selected or nothing is left, keep only this option
            if(selectedOptions.contains("All") || selectedOptions.size() == 0){
                selectedOptions.clear();
                selectedOptions.add(selectedOption);
            }

            // Finally notify the listener which filters were selected
            mListener.onTrackerStatusSelectedListener(selectedOptions);
            // Rebinds every row so the boxes show the normalized list, for example "All" unchecked
            // after another status is picked.
            this.notifyDataSetChanged();
        });
    }

    // Returns the size of all the options that exist.
    @Override
    public int getItemCount() {
        return allOptions.size();
    }

    // Gets the item id based on the position
    @Override
    public long getItemId(int position) {
        // Ids equal positions, and that holds because allOptions is assigned once.
        return position;
    }
}
