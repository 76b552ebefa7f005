/*
 * Holds the repository and the groups adapter for the group selection screen, and loads the groups
 * it lists. getGroups reads every tracker group on a new single-thread executor and sorts them
 * case-insensitively by title. It drops the group titled "All" and moves the one titled "No Group"
 * to the front, renamed "Default". It then posts the list to the main thread for the caller's
 * callback.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.monitoring.groups;

import jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter.MultiSelectorAdapter;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.database.entities.tracker_group.TrackerGroup;
import jalsania.repositories.LinxupRepo;

import android.app.Application;
import android.os.Handler;

import androidx.lifecycle.AndroidViewModel;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MonitorGroupsViewModel extends AndroidViewModel {
    private Application app;
    private LinxupRepo repo;
    /**
     * Set by the fragment in onCreateView and null before that.
     */
    public MultiSelectorAdapter adapter;


    public MonitorGroupsViewModel(Application application) {
        super(application);
        app = application;
        repo = LinxupRepo.getInstance(application);
    }

    public void updateGeofenceNotification(GeofenceNotification geofenceNotification) {
        repo.updateGeofenceNotification(geofenceNotification);
    }

    public  void getGroups(Function1<List<TrackerGroup>, Unit> setupAdapterCallback) {
        // Created on the calling thread, but bound to the main looper, so the posted callback can
        // touch views.
        Handler mainThreahHandler = new Handler(app.getMainLooper());
        Executors.newSingleThreadExecutor().execute(() -> {
            List<TrackerGroup> groups = repo.getAllTrackerGroupsNotLiveData();
            TrackerGroup allGroup = null;
            TrackerGroup ungroupedGroup = null;
            // If several groups share one of these titles, the last one wins, and only that one is
            // removed or moved.
            for (TrackerGroup r :groups) {
                if (r.title.equals("All")) {
                    allGroup = r;
                } else if (r.title.equals("No Group")) {
                    ungroupedGroup = r;
                }
            }

            //Sort by title and remove the all filter
            groups.sort(Comparator.comparing(r-> r.title.toLowerCase()));
            if (allGroup != null) {
                groups.remove(allGroup);
            }

            //Move ungrouped to the top, renamed to Default
            if (ungroupedGroup != null) {
                // Moved after sorting, so it stays first whatever its title sorts to.
                groups.remove(ungroupedGroup);
                // Renames the group object in the list itself.
                ungroupedGroup.title = "Default";
                groups.add(0, ungroupedGroup);
            }

            //Now the main thread
            mainThreahHandler.post(()-> {
                // The callback's return value is not used.
                Unit adapter = setupAdapterCallback.invoke(groups);
            });
        });
    }
}
