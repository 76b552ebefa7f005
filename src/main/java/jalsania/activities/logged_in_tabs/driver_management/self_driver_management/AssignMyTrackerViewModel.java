/*
 * Backs the driver's own vehicle-assignment screen. It downloads driver positions once and caches
 * those of five device types, narrows them to fleet groups and then to a selected tracker subset,
 * and pushes the result into the shared trackerAdapter. fetchTrackers must run before
 * refetchTrackers can do anything, because it records the group ids, and trackerAdapter must be
 * assigned before any fetch completes. Assigning or unassigning calls MapService.assignVehicle off
 * the main thread: a "Success" response logs the user out, and anything else triggers a refetch.
 * The tracker whose app driver id matches the logged-in driver is published through
 * selectedVehicleLiveData.
 */
package jalsania.activities.logged_in_tabs.driver_management.self_driver_management;

import jalsania.activities.logged_in_tabs.driver_management.TrackerAdapter;
import jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.RefetchDriversListener;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.UserService;
import jalsania.webservice._old_services.models.DriverManagement.VehicleAssignment;
import jalsania.webservice._old_services.models.DriverPosition;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * As a driver, this view model is responsible for assigning the correct vehicle Driver.
 */
public class AssignMyTrackerViewModel extends AndroidViewModel {

    /**
     * Filter list handed to every download task. Nothing in this class writes to it, so while it
     * stays empty a download shows every group-filtered tracker.
     */
    public List<DriverPosition> selectedVehicleTrackerFilters = new ArrayList<>();
    private boolean areAllGroupsSelected;
    /**
     * Group ids from the last fetchTrackers call. They stay null until then, which makes
     * refetchTrackers do nothing.
     */
    private List<Long> groupIds;

    /**
     * Cached trackers narrowed to the chosen groups. This is the option set the tracker filter
     * offers and the size areAllTrackersSelected compares against.
     */
    private List<DriverPosition> allTrackerOptionsFilteredFromGroups = new ArrayList<>();
    /**
     * Every downloaded tracker of an allowed device type. While this is empty, fetchTrackers goes
     * to the network instead of filtering locally.
     */
    private List<DriverPosition> allTrackerOptions = new ArrayList<>();
    /**
     * Current tracker filter selection. After a local refilter in fetchTrackers, it is the same
     * list object as allTrackerOptionsFilteredFromGroups, not a copy.
     */
    private List<DriverPosition> selectedTrackerOptions = new ArrayList<>();

    private UserCredentialRepo userRepo;
    /**
     * Holds the tracker already assigned to this driver. It is written with setValue, so
     * setMyVehicle must be called on the main thread.
     */
    private MutableLiveData<DriverPosition> selectedVehicleLiveData = new MutableLiveData<>();

    public AssignMyTrackerViewModel(Application application) {
        super(application);
        userRepo = UserCredentialRepo.getInstance(getApplication());
    }

    public void setMyVehicle(DriverPosition vehicle) {
        selectedVehicleLiveData.setValue(vehicle);
    }

    public LiveData<DriverPosition> getSelectedVehicleLiveData() {
        return selectedVehicleLiveData;
    }

    /**
     * Downloads again with no completion callback, reusing the group ids kept by fetchTrackers.
     */
    public void refetchTrackers(Context context) {
        if (groupIds != null) {
            new FetchTrackersAsyncTask(context, groupIds, selectedVehicleTrackerFilters, null).execute();
        }
    }

    // ----- Tracker Methods ----

    public List<DriverPosition> getAllDriverOptionsFilteredFromGroups() {
        return allTrackerOptionsFilteredFromGroups;
    }

    public List<DriverPosition> getAllTrackerOptions() {
        return allTrackerOptions;
    }

    public List<DriverPosition> getSelectedTrackerOptions() {
        return selectedTrackerOptions;
    }

    public boolean areAllTrackersSelected() {
        // Only the sizes are compared. A selection of N trackers counts as all whenever the
        // group-filtered list also holds N, whatever the entries are.
        return selectedTrackerOptions.size() == allTrackerOptionsFilteredFromGroups.size();
    }

    public void setSelectedTrackerOptions(ArrayList<DriverPosition> selectedOptions) {
        selectedTrackerOptions = selectedOptions;
    }

    /**
     * The first call downloads. Later calls refilter the cache by the new group ids, reset the
     * selection to all of them and invoke the callback at once on the caller's thread.
     */
    public void fetchTrackers(Context context, List<Long> groupIds, Function0<Unit> finishedUpdatingFunc) {
        this.groupIds = groupIds;
        if (allTrackerOptions.isEmpty()) {
            new FetchTrackersAsyncTask(context, groupIds, selectedVehicleTrackerFilters, finishedUpdatingFunc).execute();
        } else {
            List<DriverPosition> trackers = filterTrackerByGroupIds(groupIds, allTrackerOptions);
            allTrackerOptionsFilteredFromGroups = trackers;
            selectedTrackerOptions = trackers;

            trackerAdapter.update(trackers);
            finishedUpdatingFunc.invoke();
        }
    }

    /**
     * Set by the activity before fetching. Both the local refilter and the download's completion
     * call update on it.
     */
    public TrackerAdapter trackerAdapter;
    public RefetchDriversListener listener;

    /**
     *
     * @return vehicle trackers filtered down on the previously selected fleet groups & vehicle tracker filters (if any)
     */
    public List<DriverPosition> filterWithSelectedGroupsAndVehicleFilters(List<DriverPosition> allTrackers, List<DriverPosition> trackerFilterOptions) {

        List<DriverPosition> vehicleTrackers = filterTrackerByGroupIds(groupIds, allTrackers);
        allTrackerOptionsFilteredFromGroups = vehicleTrackers;
        // An empty selection is seeded with every group tracker, so with no earlier choice the
        // whole group list counts as selected.
        if (selectedTrackerOptions.isEmpty()) {
            selectedTrackerOptions.addAll(vehicleTrackers);
        }

        return filterVehicleTrackersByTrackers(vehicleTrackers, trackerFilterOptions);
    }

    public void filterAndUpdateTrackerAdapter() {
        // The selection itself is passed as the filter list. If it was empty, it has just been
        // seeded with every group tracker, so all of them pass.
        List<DriverPosition> filteredOptions = filterWithSelectedGroupsAndVehicleFilters(allTrackerOptions, selectedTrackerOptions);
        trackerAdapter.update(filteredOptions);
    }

    /**
     * When the user has a fleet id, it replaces the groupIds argument entirely. Output is ordered
     * by group id and then by tracker order, and a group id listed twice adds its trackers twice.
     * Example: groups [7, 3] with trackers in fleets 3, 7, 3 gives the fleet-7 tracker first, then
     * both fleet-3 trackers.
     */
    private List<DriverPosition> filterTrackerByGroupIds(List<Long> groupIds, List<DriverPosition> allTrackers) {

        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());

        if (userCredentialRepo.getFleetId() != null) {
            groupIds = Collections.singletonList(userCredentialRepo.getFleetId());
        }

        List<DriverPosition> filteredTrackers = new ArrayList<>();
        for (Long fleetId : groupIds) {
            for (DriverPosition vehicleTracker : allTrackers) {
                if (fleetId.equals(vehicleTracker.getFleetId())) {
                    filteredTrackers.add(vehicleTracker);
                }
            }
        }
        return filteredTrackers;
    }

    /**
     * Keeps the trackers whose vehicle driver id matches a filter entry, ordered by the filter
     * list. Each filter entry needs a non-null vehicle driver id, because equals is called on it.
     */
    private List<DriverPosition> filterVehicleTrackersByTrackers(List<DriverPosition> allFilteredTrackers, List<DriverPosition> driversFilteredBy) {
        List<DriverPosition> trackers = new ArrayList<>();
        // An empty filter returns the input list itself rather than a copy.
        if (driversFilteredBy.isEmpty()) {
            return allFilteredTrackers;
        }
        for (DriverPosition driverOption : driversFilteredBy) {
            for (DriverPosition tracker : allFilteredTrackers) {
                if (driverOption.getVehicleDriverId().equals(tracker.getVehicleDriverId())) {
                    trackers.add(tracker);
                }
            }
        }
        return trackers;
    }

    public void unassignTracker(Context context) {
        new UnassignTrackerAsyncTask(context).execute();
    }

    public void assignTracker(Context context, Long vehicleId) {
        new AssignTrackerAsyncTask(context, vehicleId).execute();
    }

    /**
     * If vehicle driver is sucessfully un-mapped, then log out the user.
     */
    private class UnassignTrackerAsyncTask extends AsyncTask<Void, Void, Boolean> {

        Context context;

        UnassignTrackerAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {

            // Vehicle id 0 for the current driver is what turns the shared assign call into an
            // unassignment.
            VehicleAssignment vehicleAssignment = MapService.assignVehicle(context, userRepo.getDriverId(), 0L);

            if (vehicleAssignment != null && vehicleAssignment.getResponseType().equals("Success")) {
                return true;
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            // On success the user is logged out. On failure the tracker list is downloaded again
            // with the stored group ids.
            if (success) {
                UserService.logoutPerson(getApplication(), context);
            } else {
                refetchTrackers(context);
            }
        }
    }

    /**
     * If vehicle driver is sucessfully mapped, then log out the user.
     */
    private class AssignTrackerAsyncTask extends AsyncTask<Void, Void, Boolean> {

        Context context;
        Long vehicleId;

        AssignTrackerAsyncTask(Context context, Long vehicleId) {
            this.context = context;
            this.vehicleId = vehicleId;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            VehicleAssignment vehicleAssignment = MapService.assignVehicle(context, userRepo.getDriverId(), vehicleId);

            // A null response counts as failure, the same as any response type other than
            // "Success".
            if (vehicleAssignment != null) {
                return vehicleAssignment.getResponseType().equals("Success");
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean success) {
            if (success) {
                UserService.logoutPerson(getApplication(), context);
            } else {
                refetchTrackers(context);
            }
        }
    }

    /**
     * Captures the group ids and filter list when created. The filtering step, however, reads the
     * view model's own groupIds field, not this copy.
     */
    private class FetchTrackersAsyncTask extends AsyncTask<Void, Void, List<DriverPosition>> {
        Context context;
        List<Long> groupIds;
        List<DriverPosition> selectedVehicleTrackers;
        Function0<Unit> finishedUpdating;

        FetchTrackersAsyncTask(Context context, List<Long> groupIds, List<DriverPosition> selectedVehicleTrackers, Function0<Unit> finishedUpdatingFunc) {
            this.context = context;
            this.groupIds = groupIds;
            this.selectedVehicleTrackers = selectedVehicleTrackers;
            this.finishedUpdating = finishedUpdatingFunc;
        }

        @Override
        protected List<DriverPosition> doInBackground(Void... voids) {
            try {
                List<DriverPosition> allTrackers = MapService.downloadDriverPositions(context);
                // A null download returns null. onPostExecute then skips selecting the driver's
                // vehicle and never invokes the callback.
                if (allTrackers == null) {
                    return null;
                }

                // Only keep trackers of the supported device types.
                List<DriverPosition> allowableTrackerTypeSet = new ArrayList<>();
                for (DriverPosition trackerPosition : allTrackers) {
                    // Each position needs a non-null device type, because switching on a null
                    // String throws NullPointerException.
                    switch (trackerPosition.getDeviceType()) {
                        case "BOX":
                        case "XDM":
                        case "JAS":
                        case "CAM":
                        case "PHN":
                            allowableTrackerTypeSet.add(trackerPosition);
                    }
                }

                // The cache is refilled in place on the worker thread, so the list object returned
                // by getAllTrackerOptions stays the same.
                allTrackerOptions.clear();
                allTrackerOptions.addAll(allowableTrackerTypeSet);

                // This step also replaces the group-filtered list and may seed the selection, all
                // from the background thread.
                return filterWithSelectedGroupsAndVehicleFilters(allowableTrackerTypeSet, selectedVehicleTrackers);

            } catch (UserMessageException e) {
                e.printStackTrace();
                // A user-message failure yields an empty list, so the adapter is emptied and the
                // callback still runs.
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<DriverPosition> trackers) {
            trackerAdapter.update(trackers);

            if (trackers == null) {
                return;
            }
            // Only the first tracker assigned to the logged-in driver is published. If none
            // matches, the earlier value stays.
            for (DriverPosition tracker : trackers) {
                if (tracker.getAppDriverId() != null && tracker.getAppDriverId().equals(userRepo.getDriverId())) {
                    setMyVehicle(tracker);
                    break;
                }
            }
            if (finishedUpdating != null) {
                finishedUpdating.invoke();
            }
        }
    }
}
