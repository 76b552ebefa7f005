/*
 * Shows geofence visits as a vertical list of day sections, each row holding a date title and its
 * own nested RecyclerView of that day's visits. The host passes a flat list to
 * setGeofenceActivities, which groups it on a background pool and then swaps in the new sections
 * on the main looper before notifying the RecyclerView. The selection listener given to the
 * constructor goes to every nested visits adapter, so a tap on a visit reaches the host, not this
 * adapter.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity;

import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model.GeofencActivityDailyFactory;
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model.GeofenceActivityDailySection;
import jalsania.database.entities.geofences.GeofenceActivity;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Adapter for the recycler view that displays the geofence visits grouped by day
 */

public class TrackerGeofenceVisitDaySectionsAdapter extends RecyclerView.Adapter<TrackerGeofenceVisitDaySectionsAdapter.ViewHolder> {

    private List<GeofenceActivityDailySection> sections = new ArrayList<>();
    private Context context;
    private GeofenceActivitySelected geofenceActivitySelectedListener;
    /**
     * Grouping runs here so the main thread is not blocked. With two threads, two calls made close
     * together can run at the same time, and the list whose post runs last is the one shown.
     */
    private final ExecutorService backgroundThread = Executors.newFixedThreadPool( 2 );
    private Application application;

    public TrackerGeofenceVisitDaySectionsAdapter(Application application, Context context, GeofenceActivitySelected geofenceActivitySelectedListener) {

        this.geofenceActivitySelectedListener = geofenceActivitySelectedListener;
        this.context = context;
        this.application = application;
    }

    /**
     * Groups the geofence activities into daily sections on a background thread,
     * then shows them and hides the progress bar on the main thread
     */

    public void setGeofenceActivities(List<GeofenceActivity> geofenceActivities, ProgressBar progressBar) {

        // Bound to the main looper so the posted block runs on the UI thread, where RecyclerView
        // data must be changed.
        Handler handler = new Handler(application.getMainLooper());

        backgroundThread.execute(() -> {

            List<GeofenceActivityDailySection> generatedSections = GeofencActivityDailyFactory.generate(geofenceActivities);

            handler.post(()-> {

                // The field is replaced whole on the main thread, so onBindViewHolder never reads
                // a list that is still being built.
                this.sections = generatedSections;
                notifyDataSetChanged();
                progressBar.setVisibility(View.GONE);
            });
        });


    }

    /**
     * Clear the geofence sections
     */
    public void clear() {
        // This changes the current list in place and notifies at once, so it must be called on the
        // main thread.
        sections.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TrackerGeofenceVisitDaySectionsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.geofence_daily_section_layout, parent, false);
        return new TrackerGeofenceVisitDaySectionsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TrackerGeofenceVisitDaySectionsAdapter.ViewHolder holder, int position) {

        GeofenceActivityDailySection section = sections.get(position);

        holder.sectionDateTextView.setText(section.getTitle());

        // Each bind creates a new layout manager and a new visits adapter, so a recycled row never
        // keeps the previous day's visits.
        holder.sectionRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        holder.sectionRecyclerView.setAdapter(new TrackerGeofenceVisitsAdapter(context, geofenceActivitySelectedListener, section.getGeofenceActivities()));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }


    @Override
    public long getItemId(final int position) {
        // The id is the row position, so it marks a slot in the list, not a particular day.
        return position;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView sectionDateTextView;
        RecyclerView sectionRecyclerView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Both ids must exist in geofence_daily_section_layout, or these fields are null and
            // binding fails.
            sectionDateTextView = (TextView) itemView.findViewById(R.id.section_title_text_view);
            sectionRecyclerView = (RecyclerView) itemView.findViewById(R.id.section_recycler_view);
        }
    }
}
