/*
 * Backs a list of alert types in which each row shows a readable name, or the alert code when no
 * name is known, beside its alert count. The constructor does all the preparation once. It copies
 * names from the alert-type model onto the count entries by matching codes, sums every count into
 * a total, and sorts the count list in place by name. getCount and getView then read that same
 * sorted list from the count model, so row positions follow the sort order.
 */
package jalsania.webservice._old_services.models.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evneza.R;

import java.util.Collections;
import java.util.Comparator;

public class AlertTypeAdapter extends ArrayAdapter<AlertsEntityModel> {
    AlertTypesModel mAlertTypes;
    AlertTypesAndCountModel mAlertTypesAndCount;
    Context mContext;

    /**
     * Cleared by the first getView call; only that call writes the "All" label and the summed
     * total before it sets the row's own values.
     */
    Boolean firstTime = true;
    String allAlertTypes = "All";
    int allAlertTypesCount = 0;

    public AlertTypeAdapter(Context context,AlertTypesAndCountModel alertTypesAndCountModel,AlertTypesModel alertTypesModel){
        super(context,0);
        mContext = context;
        mAlertTypesAndCount = alertTypesAndCountModel;
        mAlertTypes = alertTypesModel;

        // For each count entry, scans every alert type and copies the name when the codes are
        // equal. A later match overwrites an earlier one, and entries with no match are left
        // unchanged. Each entry's code must be non-null because equals is called on it.
        for(int m = 0 ; m<alertTypesAndCountModel.getData()
                .getAlertListWithAlertCount().size();m++){
            for(int n = 0; n<alertTypesModel.getData().size();n++){
                if (alertTypesAndCountModel.getData()
                        .getAlertListWithAlertCount().get(m).getAlertcode()
                        .equals(alertTypesModel.getData().get(n).getAlertCode())){

                    alertTypesAndCountModel.getData()
                            .getAlertListWithAlertCount()
                            .get(m).setAlertName(alertTypesModel.getData()
                                    .get(n).getAlertName());
                }
            }
        }

        for(int i = 0;i<alertTypesAndCountModel.getData()
                .getAlertListWithAlertCount().size();i++){
            // The count is unboxed here, so each entry needs a non-null count; counts 3, 5 and 2
            // give a total of 10.
            allAlertTypesCount =allAlertTypesCount+
                    alertTypesAndCountModel.getData().getAlertListWithAlertCount()
                            .get(i).getCount();
        }


        // Sorts the model's own list by name, ignoring case, with unnamed entries last; the names
        // "b", null and "A" end up in the order "A", "b", null.
        Collections.sort(alertTypesAndCountModel.getData()
                .getAlertListWithAlertCount(), new Comparator<AlertTypesAndCount>() {
            @Override
            public int compare(AlertTypesAndCount s1, AlertTypesAndCount s2) {

                if(s1.getAlertName()!=null & s2.getAlertName()!=  null){
                    return s1.getAlertName().toLowerCase().compareTo(s2.getAlertName().toLowerCase()); // To compare string values
                }
                else if(s1.getAlertName()==null && s2.getAlertName()==null){
                    return 0;
                }
                else{
                    // Exactly one name is null here, and returning 1 when the first argument is
                    // null moves that entry after the named one.
                    return s1.getAlertName()==null ? 1 : -1;
                }
            }
        });

    }

    @Override
    public int getCount() {
        return mAlertTypesAndCount.getData().getAlertListWithAlertCount().size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given and inflates the row layout only when none
        // exists.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.row_alerttype, parent, false);
        }

        TextView textView = (TextView) view.findViewById(R.id.tv_alertname);
        TextView row_count = (TextView) view.findViewById(R.id.row_count);

        if(firstTime) {
            firstTime=false;
            textView.setText(allAlertTypes);
            row_count.setText(String.valueOf(allAlertTypesCount));
        }

        // Fall back to the alert code when no readable name is known
        if("".equals(mAlertTypesAndCount.getData()
                .getAlertListWithAlertCount().get(position).getAlertName()) || mAlertTypesAndCount.getData()
                .getAlertListWithAlertCount().get(position).getAlertName() == null ) {

                textView.setText(mAlertTypesAndCount.getData()
                        .getAlertListWithAlertCount().get(position).getAlertcode());
         }
        else{
                textView.setText(mAlertTypesAndCount.getData()
                        .getAlertListWithAlertCount().get(position).getAlertName());

        }

        row_count.setText(String.valueOf(mAlertTypesAndCount.getData()
                .getAlertListWithAlertCount().get(position).getCount()));

        // Return the completed view to render on screen
        return view;
    }
}
