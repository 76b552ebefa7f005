package jalsania.activities.global_filter.tracker_type_fragment;

import jalsania.database.entities.global_filter_preset.fields.TrackerTypeFilter;
import jalsania.google_analytics.JalsaniaGAEventLogger;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;

// The tracker type list view adapter gets the logger in order to record when the user selects one of the options in the list.
// The caller should pass this variable into the constructor.
public class TrackerTypeListViewAdapter extends RecyclerView.Adapter<TrackerTypeListViewAdapter.ViewHolder> {
    private ArrayList<String> selectedOptions = new ArrayList<>();     // Listing of options that are selected by the user
    private ArrayList<String> allOptions = TrackerTypeFilter.getTrackerTypeAllOptions();          // Listing of all options that exist for the filter
    private TrackerTypeFragment.OnTrackerTypeSelectedListener mListener;          // Reference to the class that should handle it when the user clicks one of the options   
    private JalsaniaGAEventLogger logger;
    
    // Constructor
    public TrackerTypeListViewAdapter(JalsaniaGAEventLogger logger, TrackerTypeFragment.OnTrackerTypeSelectedListener listener) {
        mListener = listener;
        this.logger = logger;
    }

    // Sets the list of selected options which will be used to reflect which checkboxes in the list should be selected.
    public void setSelectedOptions(ArrayList<String> selectedOptions) {
        // Stored by reference, so clicks change the caller's list in place and that same object
        // goes to the listener.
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
        holder.checkboxView.setOnCheckedChangeListener((compoundButton, isChecked) -> {

            // Toggle this option in the selection
            if(selectedOptions.contains(selectedOption)){
                selectedOptions.remove(selectedOption);
            } else {
                selectedOptions.add(selectedOption);
            }
            
            // Record what the user selects
            switch (selectedOption)
            {
                // Only selections are logged; unchecking logs nothing. Titles that differ from
                // these cases are not logged.
                case "All":
                    if (isChecked)
                        logger.logMapFilterAllTrackerTypesSelected();
                    break;
                case "Vehicle":
                    if (isChecked)
                        logger.logMapFilterVehicleTrackerTypesSelected();
                    break;
               case "Asset":
                    if (isChecked)
                        logger.logMapFilterAssetTrackerTypesSelected();
                    break;
                case "Mini":
                    if(isChecked)
                        logger.logMapFilterMiniTrackerTypesSelected();
                    break;
            }

            // If "All" is in the selection, keep only the option just clicked
            if(selectedOptions.contains("All")){
                selectedOptions.clear();
                selectedOptions.add(selectedOption);
            }

            // We always have to have one selected, so if we have 0 selections, set default as 'All'
            if(selectedOptions.size() == 0){
                selectedOptions.add("All");
            }

            // Finally notify the listener which filters were selected
            mListener.onTrackerTypeSelectedListener(selectedOptions);
            // Rebinds every row so the checkboxes show the normalized selection.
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
