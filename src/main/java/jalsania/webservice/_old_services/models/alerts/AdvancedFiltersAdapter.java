/*
 * An ArrayAdapter that lists alert summary rows as a name and a count, where mType picks the
 * vehicle driver name (0) or the app driver name (any other value). The constructor totals the
 * counts and sorts the caller's list in place by the chosen name, ignoring case. getView binds
 * rows from arrayList, and getCount and getItem read that same field. The Filter from getFilter
 * searches mDisplayedValues for names containing the typed text and swaps the result into
 * arrayList, so filtering changes what the list shows without losing the full set.
 */
package jalsania.webservice._old_services.models.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

public class AdvancedFiltersAdapter  extends ArrayAdapter<AlertListWithAlertCount> {

    /**
     * 0 selects getVehicledrivername; any other value selects getAppdrivername, in the sort, in
     * getView and in filtering.
     */
    private int mType;
    private Context mContext;
    /**
     * The list currently shown; publishResults replaces this reference with each filter result.
     */
    private ArrayList<AlertListWithAlertCount> arrayList = new ArrayList<AlertListWithAlertCount>();


    public ArrayList<AlertListWithAlertCount> getArrayList() {
        return arrayList;
    }

    public void setArrayList(ArrayList<AlertListWithAlertCount> arrayList) {
        this.arrayList = arrayList;
    }


    /**
     * The full set the filter searches; the constructor points it at the same list object as
     * arrayList, and publishResults never reassigns it.
     */
    private ArrayList<AlertListWithAlertCount> mDisplayedValues;


    /**
     * totalCount is already 0 here because field initializers run after super() and before this
     * body. Each count is unboxed as it is added, so every row needs a non-null count. The sort
     * runs after the sum and reorders the list that this adapter, its superclass and
     * mDisplayedValues all share.
     */
    public AdvancedFiltersAdapter(Context context, ArrayList<AlertListWithAlertCount> users, final int mType) {
        super(context, 0, users);
        this.arrayList = users;
        this.mContext = context;
        this.mType = mType;
        mDisplayedValues=users;

        for (int i=0; i<users.size(); i++){
            totalCount = totalCount + users.get(i).getCount();
        }

        Collections.sort(users, new Comparator<AlertListWithAlertCount>() {
            @Override
            public int compare(AlertListWithAlertCount u1, AlertListWithAlertCount u2) {
                // Compares lowercased toString() values, so "bob" and "Alice" sort as "alice"
                // before "bob".
                if(mType == 0)
                    return u1.getVehicledrivername().toString().toLowerCase().compareTo(u2.getVehicledrivername().toString().toLowerCase());
                else
                    return u1.getAppdrivername().toString().toLowerCase().compareTo(u2.getAppdrivername().toString().toLowerCase());
            }
        });

    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        if (convertView == null) {
            // Inflates without attaching, because the parent list view attaches the returned row
            // itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_alertadvancedfilter, parent, false);
        }
        TextView textview_Name = (TextView) convertView.findViewById(R.id.row_name);
        TextView textview_count = (TextView) convertView.findViewById(R.id.row_count);



        try {
            // Both branches bind the same name and count, so the row looks the same whatever the
            // position or the value of isFiltered.
            if (position ==  0 && !isFiltered) {
                if(mType == 0){
                    textview_Name.setText(arrayList.get(position).getVehicledrivername().toString());
                    textview_count.setText(String.valueOf(arrayList.get(position).getCount()));
                }else{
                    textview_Name.setText(arrayList.get(position).getAppdrivername().toString());
                    textview_count.setText(String.valueOf(arrayList.get(position).getCount()));
                }
            } else {
                if (mType == 0) {
                    textview_Name.setText(arrayList.get(position).getVehicledrivername().toString());
                    textview_count.setText(String.valueOf(arrayList.get(position).getCount()));
                } else {
                    textview_Name.setText(arrayList.get(position).getAppdrivername().toString());
                    textview_count.setText(String.valueOf(arrayList.get(position).getCount()));
                }
            }
        }catch (NullPointerException ignored){

        }

        // Return the completed view to render on screen
        return convertView;
    }



    /**
     * Uses arrayList instead of the superclass list, so the row count follows the latest filter
     * result.
     */
    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public AlertListWithAlertCount getItem(int position) {
        return arrayList.get(position);
    }

    /**
     * Sum of all counts taken once at construction; filtering does not change it.
     */
    private int totalCount = 0;


    private HashMap<String,Integer> mCountHash;
    /**
     * Written by performFiltering and read in getView.
     */
    private boolean isFiltered =false;

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {

                // Runs on the UI thread after performFiltering finishes; for an empty query the
                // values are mDisplayedValues, which restores the full list.
                AdvancedFiltersAdapter.this.arrayList = (ArrayList<AlertListWithAlertCount>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<AlertListWithAlertCount> FilteredArrList = new ArrayList<AlertListWithAlertCount>();

                // Only reached if the constructor was given a null list; otherwise
                // mDisplayedValues already holds the full set.
                if (mDisplayedValues == null) {
                    mDisplayedValues = new ArrayList<AlertListWithAlertCount>(arrayList); // saves the original data in mDisplayedValues
                }

                /********
                 *
                 *  If constraint(CharSequence that is received) is null returns the mDisplayedValues(Original) values
                 *  else does the Filtering and returns FilteredArrList(Filtered)
                 *
                 ********/
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    isFiltered = false;
                    results.count = mDisplayedValues.size();
                    results.values = mDisplayedValues;
                } else {
                    isFiltered = true;
                    // The match is a case-insensitive substring test, so "Ali" matches both "alice
                    // smith" and "Khalid".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mDisplayedValues.size(); i++) {
                        AlertListWithAlertCount variableItem = mDisplayedValues.get(i);
                        if (mType == 0) {
                            String data = variableItem.getVehicledrivername().toString().toLowerCase();
                            if (data.contains(constraint.toString())) {
                                FilteredArrList.add(mDisplayedValues.get(i));
                            }
                        } else {
                            String APPdata = variableItem.getAppdrivername().toString().toLowerCase();
                            if (APPdata.contains(constraint.toString())) {
                                FilteredArrList.add(mDisplayedValues.get(i));
                            }
                        }

                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }
        };
        return filter;
    }

}
