package jalsania.activities.logged_in_tabs.reports;

import jalsania.webservice._old_services.util.DateUtil;

import android.content.Context;
import android.widget.TextView;

import com.evneza.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.NumberFormat;

/**
 * Chart callout that formats the highlighted entry's value according to its CalloutType.
 */
public class CalloutMarker extends MarkerView {

    private TextView calloutTextView;
    private NumberFormat commaNumberFormatter = NumberFormat.getInstance();
    private CalloutType type;

    public CalloutMarker(Context context, int layoutResource, CalloutType type) {
        super(context, layoutResource);

        // this markerview only displays a textview
        calloutTextView = (TextView) findViewById(R.id.callout_text_view);
        this.type = type;
        // With grouping on, 12345 prints as "12,345". The separator depends on the default locale.
        commaNumberFormatter.setGroupingUsed(true);

    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        float value = e.getVal();
        // No default branch is present, so an unlisted type leaves the previous text showing.
        switch (type) {
            case INTEGER:
                calloutTextView.setText(String.valueOf(Math.round(value)));
                break;
            case TIME:
                // The value is treated as hours, so 1.5 becomes 90 before formatting.
                int rawTime = Math.round(value * 60);
                String time = DateUtil.formatTimeInHoursAndMinutes(rawTime, true);
                calloutTextView.setText(time);
                break;
            case MILES:
                int miles = Math.round(value);
                calloutTextView.setText(commaNumberFormatter.format(miles) + " miles");
                break;
            case GRADE_PERCENTAGE:
                // The cast truncates instead of rounding, so 89.9 shows "89%", while INTEGER would
                // show 90.
                calloutTextView.setText(String.valueOf((int) value) + "%");
                break;

        }
    }

    //this sets it to the middle of the data point
    @Override
    public int getXOffset(float xpos) {
        // this will center the marker-view horizontally
        return -(getWidth() / 2);
    }

    //this sets it above the data point
    @Override
    public int getYOffset(float ypos) {
        // this will cause the marker-view to be above the selected value
        return -(getHeight() + 10);
    }

    public enum CalloutType {
        MILES, TIME, GRADE_PERCENTAGE, INTEGER
    }
}
