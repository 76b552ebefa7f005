/*
 * Shows alerts as a vertical list of sections, each row holding a title and its own nested
 * RecyclerView of alerts. Sections are pushed in through setAlertSections, and each bind gives the
 * row a fresh AlertsAdapter over that section's alerts. Every nested adapter gets the same
 * selection listener, so a tap in any section reaches one handler.
 */
package jalsania.activities.logged_in_tabs.alerts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;

public class AlertSectionsAdapter extends RecyclerView.Adapter<AlertSectionsAdapter.ViewHolder>
{
    private List<AlertSection> alertSections = new ArrayList<>();
    private final AlertsAdapter.OnAlertSelectedListener onAlertSelectedListener;
    private Context context;

    public AlertSectionsAdapter(Context context, AlertsAdapter.OnAlertSelectedListener onAlertSelectedListener)
    {
        this.onAlertSelectedListener = onAlertSelectedListener;
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setAlertSections(List<AlertSection> alertSections)
    {
        this.alertSections = alertSections;
        notifyDataSetChanged();
    }

    /**
     * Empties the list last given to setAlertSections, so whoever still holds that list sees it
     * emptied too.
     */
    public void clear()
    {
        this.alertSections.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AlertSectionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.single_line_title_section_layout, parent, false);
        return new AlertSectionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlertSectionsAdapter.ViewHolder holder, int position)
    {
        AlertSection alertSection = alertSections.get(position);

        holder.sectionDateTextView.setText(alertSection.getSectionTitle());

        // A new layout manager and a new AlertsAdapter are set on every bind, so a recycled row
        // always shows the alerts of the section now at this position.
        holder.sectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.sectionRecyclerView.setAdapter(new AlertsAdapter(context, onAlertSelectedListener, alertSection.getAlerts()));
    }

    @Override
    public int getItemCount()
    {
        return alertSections.size();
    }

    @Override
    public long getItemId(int position)
    {
        // The id is just the position, so it follows the row's place in the list and not the
        // section shown there.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView sectionDateTextView;
        RecyclerView sectionRecyclerView;

        public ViewHolder(View view)
        {
            super(view);

            this.sectionDateTextView = (TextView) view.findViewById(R.id.alert_section_title_text_view);
            this.sectionRecyclerView = (RecyclerView) view.findViewById(R.id.alert_section_recycler_view);
        }
    }
}
