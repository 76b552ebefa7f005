/*
 * Keeps the state of the screen that assigns a vehicle tracker to a chosen driver: the driver,
 * every downloaded tracker, the trackers in the chosen fleet groups and the current selection.
 * fetchTrackers has to run first, because it stores the group ids that refetchTrackers and the
 * filters read. The caller must also set trackerAdapter, since every fetch and filter pushes its
 * result into it directly. Downloads and assignment calls run in AsyncTasks whose onPostExecute
 * writes the shared lists on the main thread. After an assignment change the driver list is
 * reloaded to refresh the selected driver, unless that driver is the signed-in user, who is logged
 * out instead.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.assign_driver_to_tracker;

import jalsania.activities.logged_in_tabs.driver_management.TrackerAdapter;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.RefetchDriversListener;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.UserService;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;
import jalsania.webservice._old_services.models.DriverPosition;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AssignTrackerViewModel extends AndroidViewModel {

    /**
     * Set through setSelectedDriver; the name getter and both assignment calls dereference it, so
     * it must be set before they run.
     */
    private Drivers selectedDriver;

    /**
     * Passed as the vehicle filter to every FetchTrackersAsyncTask: trackers are kept when their
     * vehicle driver id matches an entry here, and an empty list keeps them all.
     */
    public List<DriverPosition> selectedVehicleTrackerFilters = new ArrayList<>();
    private List<Long> groupIds;
    /**
     * Subset of allTrackerOptions whose fleet id is one of groupIds, replaced on every group
     * filter pass.
     */
    private List<DriverPosition> allTrackerOptionsFilteredFromGroups = new ArrayList<>();
    /**
     * Cache of every downloaded tracker with an accepted device type; while it is non-empty,
     * fetchTrackers filters it locally instead of downloading again.
     */
    private List<DriverPosition> allTrackerOptions = new ArrayList<>();
    private List<DriverPosition> selectedTrackerOptions = new ArrayList<>();

    public TrackerAdapter trackerAdapter;
    public RefetchDriversListener listener;

    /**
     * Field initializers run after the super(application) call, so getApplication() already
     * returns the application here.
     */
    private final UserCredentialRepo userRepo = UserCredentialRepo.getInstance(getApplication());

    private MutableLiveData<Drivers> selectedDriverLiveData = new MutableLiveData<>();

    public AssignTrackerViewModel(Application application) {
        super(application);
    }

    /**
     * MutableLiveData.setValue must run on the main thread; the async refresh calls this from
     * onPostExecute, which runs there.
     */
    public void setSelectedDriver(Drivers driver) {
        this.selectedDriver = driver;
        selectedDriverLiveData.setValue(driver);
    }

    public String getSelectedDriverName() {
        return selectedDriver.getName();
    }

    public LiveData<Drivers> getSelectedDriverLiveData() { return selectedDriverLiveData; }

    public Long getDriverId() {
        return userRepo.getDriverId();
    }

    /**
     * Does nothing until fetchTrackers has stored group ids, and passes no completion callback.
     */
    public void refetchTrackers(Context context) {
        if (groupIds != null) {
            new FetchTrackersAsyncTask(context, groupIds, selectedVehicleTrackerFilters, null).execute();
        }
    }

    public List<DriverPosition> getAllDriverOptionsFilteredFromGroups() {
        return allTrackerOptionsFilteredFromGroups;
    }

    public List<DriverPosition> getAllTrackerOptions() {
        return allTrackerOptions;
    }

    public List<DriverPosition> getSelectedTrackerOptions() {
        return selectedTrackerOptions;
    }

    /**
     * Compares counts only: with 3 trackers in the chosen groups and 3 selected this returns true,
     * whichever trackers they are.
     */
    public boolean areAllTrackersSelected() {
        return selectedTrackerOptions.size() == allTrackerOptionsFilteredFromGroups.size();
    }

    /**
     * Keeps the caller's list itself, so later changes to it by either side are shared.
     */
    public void setSelectedTrackerOptions(ArrayList<DriverPosition> setSelectedParams) {
        selectedTrackerOptions = setSelectedParams;
    }

    // ---- Filters ---- //

    public void filterAndUpdateTrackerAdapter(){
        // The current selection is used as the vehicle filter, so the adapter shows only the
        // selected trackers from the chosen groups, or all of them while the selection is empty.
        List<DriverPosition> filteredTrackerOptions = filterWithSelectedGroupsAndVehicleFilters(allTrackerOptions, selectedTrackerOptions);
        trackerAdapter.update(filteredTrackerOptions);
    }

    public void fetchTrackers(Context context, List<Long> groupIds, Function0<Unit> finishedUpdating) {
        this.groupIds = groupIds;
        // Downloads only while the cache is empty; a download that yields no accepted trackers
        // leaves it empty, so the next call downloads again.
        if (allTrackerOptions.isEmpty()) {
            new AssignTrackerViewModel.FetchTrackersAsyncTask(context, groupIds,selectedVehicleTrackerFilters, finishedUpdating).execute();
        } else {
            List<DriverPosition> filteredTrackerOptions = filterTrackerByGroupIds(groupIds,allTrackerOptions);
            allTrackerOptionsFilteredFromGroups = filteredTrackerOptions;
            // Resets the selection to every tracker in the groups; both fields now point to the
            // same list, so areAllTrackersSelected returns true.
            selectedTrackerOptions = filteredTrackerOptions;
            trackerAdapter.update(filteredTrackerOptions);
            // Here the callback runs before fetchTrackers returns; on the download path it runs
            // later from onPostExecute.
            finishedUpdating.invoke();
        }
    }

    /**
     * The second parameter hides the field of the same name: the emptiness check below reads the
     * field, while the final vehicle filter uses the parameter.
     */
    public List<DriverPosition> filterWithSelectedGroupsAndVehicleFilters(List<DriverPosition> trackerOptions, List<DriverPosition> selectedTrackerOptions) {
        List<DriverPosition> groupFilteredTrackerOptions = filterTrackerByGroupIds(groupIds, trackerOptions);

        allTrackerOptionsFilteredFromGroups = groupFilteredTrackerOptions;

        // An empty selection is seeded with every tracker in the chosen groups, so the screen
        // starts with all selected.
        if (this.selectedTrackerOptions.isEmpty()){
            this.selectedTrackerOptions.addAll(allTrackerOptionsFilteredFromGroups);
        }
        return filterVehicleTrackersByTrackers(groupFilteredTrackerOptions, selectedTrackerOptions);
    }

    /**
     * Output order follows groupIds, then trackerOptions: with groupIds [5, 7] and trackers of
     * fleets [7, 5, 9] the result is the fleet 5 tracker, then the fleet 7 tracker. A repeated
     * group id adds its trackers twice.
     */
    private List<DriverPosition> filterTrackerByGroupIds(List<Long> groupIds, List<DriverPosition> trackerOptions) {
        List<DriverPosition> filteredTrackerOptions = new ArrayList<>();
        for (Long groupId : groupIds) {
            for (DriverPosition option : trackerOptions) {
                if (groupId.equals(option.getFleetId())) {
                    filteredTrackerOptions.add(option);
                }
            }
        }
        return filteredTrackerOptions;
    }

    private List<DriverPosition> filterVehicleTrackersByTrackers(List<DriverPosition> vehicleTrackerOptions, List<DriverPosition> trackers) {
        List<DriverPosition> filteredTrackerOptions = new ArrayList<>();
        if (trackers.isEmpty()) {
            // No filter means no narrowing; the input list itself is returned, not a copy.
            return vehicleTrackerOptions;
        } else {
            // Order follows the filter list, and a tracker is added once for each filter entry
            // with the same vehicle driver id.
            for (DriverPosition filter : trackers) {
                for (DriverPosition tracker : vehicleTrackerOptions) {
                    if (filter.getVehicleDriverId().equals(tracker.getVehicleDriverId())) {
                        filteredTrackerOptions.add(tracker);
                    }
                }
            }
        }
        return filteredTrackerOptions;
    }

    public void unassignTracker(Context context) {
        new AssignTrackerViewModel.UnassignTrackerAsyncTask(context, selectedDriver.getDriverId()).execute();
    }

    public void assignTracker(Context context, Long vehicleId) {
        new AssignTrackerViewModel.AssignTrackerAsyncTask(context, selectedDriver.getDriverId(), vehicleId).execute();
    }

    /**
     * Assigns a vehicle to a driver through MapService, then refreshes the driver and the tracker
     * list.
     */
    private class AssignTrackerAsyncTask extends AsyncTask<Void, Void, Boolean> {

        Context context;
        Long appDriverId;
        Long vehicleId;
        boolean isSelf;

        AssignTrackerAsyncTask(Context context, Long appDriverId, Long vehicleId) {
            this.context = context;
            this.appDriverId = appDriverId;
            this.vehicleId = vehicleId;
            // Decided on the calling thread before the request starts, by comparing the signed-in
            // driver id with the selected driver's id.
            isSelf = userRepo.getDriverId().equals(selectedDriver.getDriverId());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // True only when the response type equals "Success".
            return MapService.assignVehicle(context, appDriverId, vehicleId).getResponseType().equals("Success");
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            // When the signed-in user changed their own assignment they are logged out, and the
            // return skips both refreshes.
            if (isSelf) {
                UserService.logoutPerson(getApplication(), context);
                return;
            }
            // Reloads the selected driver so LiveData observers see the new assignment, then
            // downloads the trackers again.
            new UpdateSelectedDriverAsyncTask(context, selectedDriver.getDriverId()).execute();
            refetchTrackers(context);
        }
    }

    private class UnassignTrackerAsyncTask extends AsyncTask<Void, Void, Boolean> {

        Context context;
        Long appDriverId;
        boolean isSelf;

        UnassignTrackerAsyncTask(Context context, Long appDriverId) {
            this.context = context;
            this.appDriverId = appDriverId;
            this.isSelf = userRepo.getDriverId().equals(selectedDriver.getDriverId());
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // A vehicle id of 0 removes the assignment
            return MapService.assignVehicle(context, appDriverId, 0L).getResponseType().equals("Success");
        }

        @Override
        protected void onPostExecute(Boolean aBoolean) {
            if (isSelf) {
                UserService.logoutPerson(getApplication(), context);
                return;
            }
            // Unlike assignment, only the driver is reloaded here; the tracker list is not fetched
            // again.
            new UpdateSelectedDriverAsyncTask(context, selectedDriver.getDriverId()).execute();
        }
    }

    private class UpdateSelectedDriverAsyncTask extends AsyncTask<Void, Void, Drivers> {

        Context context;
        Long appDriverId;

        UpdateSelectedDriverAsyncTask(Context context, Long appDriverId) {
            this.context = context;
            this.appDriverId = appDriverId;
        }

        @Override
        protected Drivers doInBackground(Void... voids) {
            // Downloads the whole driver list and scans it for the matching id; returns null when
            // no driver matches.
            for (Drivers driver : MapService.getDrivers(context).getData().getAppDrivers()) {
                if (driver.getDriverId().equals(appDriverId)) {
                    return driver;
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Drivers updatedDriver) {
            // A driver missing from the reloaded list leaves the current selection unchanged.
            if (updatedDriver != null) {
                setSelectedDriver(updatedDriver);
            }
        }
    }

    private class FetchTrackersAsyncTask extends AsyncTask<Void, Void, List<DriverPosition>> {

        Context context;
        List<Long> groupIds;
        List<DriverPosition> selectedVehicleTrackers;
        Function0<Unit> finishedUpdating;
        /**
         * Set only after a download that returned a list, so a null result or a
         * UserMessageException leaves it null.
         */
        List<DriverPosition> fetchedTrackers;

        FetchTrackersAsyncTask(Context context, List<Long> groupIds, List<DriverPosition> selectedVehicleTrackers, Function0<Unit> finishedUpdating) {
            this.context = context;
            this.groupIds = groupIds;
            this.selectedVehicleTrackers = selectedVehicleTrackers;
            this.finishedUpdating = finishedUpdating;
        }

        @Override
        protected List<DriverPosition> doInBackground(Void... voids) {
            try {

                List<DriverPosition> trackers = MapService.downloadDriverPositions(context);

                if (trackers == null) return null;

                List<DriverPosition> filteredTrackers = new ArrayList<>();

                for (DriverPosition tracker : trackers) {
                    // Only these five device type codes are kept; every other tracker is dropped.
                    switch (tracker.getDeviceType()) {
                        case "BOX":
                        case "XDM":
                        case "JAS":
                        case "CAM":
                        case "PHN":
                            //valid devices
                            filteredTrackers.add(tracker);
                            break;
                        default:
                            //invalid devices
                    }
                }

                fetchedTrackers = filteredTrackers;

                return filteredTrackers;

            } catch (UserMessageException e) {
                // A service error yields an empty list but leaves fetchedTrackers null.
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<DriverPosition> trackers) {
            // Without fetched trackers the cache and group lists stay as they were, and the
            // adapter gets the raw result: null, or an empty list after an error.
            if (fetchedTrackers != null) {
                allTrackerOptions.clear();
                allTrackerOptions.addAll(fetchedTrackers);
                // Rebuilds the group-filtered list and applies the vehicle filter; this reads the
                // view model's groupIds, not the task's own groupIds field.
                trackers = filterWithSelectedGroupsAndVehicleFilters(fetchedTrackers, selectedVehicleTrackers);
            }
            trackerAdapter.update(trackers);

            // Refetches pass null here, so only fetchTrackers callers are notified.
            if (finishedUpdating != null) finishedUpdating.invoke();
        }
    }
}
