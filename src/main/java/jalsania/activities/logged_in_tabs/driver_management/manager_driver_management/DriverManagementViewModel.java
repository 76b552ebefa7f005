/*
 * Keeps the full driver list fetched through MapService, narrows it to drivers whose fleet id is
 * one of the chosen group ids and then to the driver quick filter, and turns the result into
 * two-line rows for driverAdapter. fetchDrivers must run first, because it stores the group ids
 * that every later filter and refetchDrivers read. The network is used only while the cached list
 * is empty, or on refetchDrivers; otherwise filtering is done synchronously on the cache.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management;

import jalsania.components.TwoLineListItem;
import jalsania.components.TwoLineListItemAdapter;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.models.DriverManagement.DriverManagement;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * As a manager, this view model lists the fleet's drivers (filtered by the selected groups and the driver quick filter)
 * so that one can be picked and assigned to a vehicle.
 */
public class DriverManagementViewModel extends AndroidViewModel {

    /**
     * Null until fetchDrivers stores them; refetchDrivers does nothing while null.
     */
    private List<Long> groupIds;
    private List<Drivers> allDriverOptionsFilteredFromGroups = new ArrayList<>();
    /**
     * Cache of every driver from the last usable response; its emptiness decides whether
     * fetchDrivers goes to the network.
     */
    private List<Drivers> allDriverOptions = new ArrayList<>();
    /**
     * An empty selection means no driver filter; the group-filtering step fills it with every
     * group driver when empty.
     */
    private List<Drivers> selectedDriverOptions = new ArrayList<>();

    public TwoLineListItemAdapter driverAdapter = new TwoLineListItemAdapter();
    public Function1<Drivers, Unit> onDriverSelected;

    public DriverManagementViewModel(Application application) {
        super(application);
    }

    // ----- Driver Methods ----

    public List<Drivers> getAllDriverOptionsFilteredFromGroups() {
        return allDriverOptionsFilteredFromGroups;
    }

    public List<Drivers> getAllDriverOptions() {
        return allDriverOptions;
    }

    public List<Drivers> getSelectedDriverOptions() {
        return selectedDriverOptions;
    }

    /**
     * Compares sizes only, so 5 selected out of 5 group drivers gives true whichever drivers they
     * are.
     */
    public boolean areAllDriversSelected() {
        return selectedDriverOptions.size() == allDriverOptionsFilteredFromGroups.size();
    }

    public void setSelectedDriverOptions(ArrayList<Drivers> selectedOptions) {
        selectedDriverOptions = selectedOptions;
    }

    public void fetchDrivers(Context context, List<Long> groupIds, Function0<Unit> finishedUpdatingFunc) {
        this.groupIds = groupIds;
        if (allDriverOptions.isEmpty()) {
            new FetchDriversAsyncTask(context, finishedUpdatingFunc).execute();
        } else {
            List<Drivers> drivers = filterDriversByGroupIds(groupIds, allDriverOptions);
            allDriverOptionsFilteredFromGroups = drivers;
            // Both fields now refer to the same list, so areAllDriversSelected stays true until
            // the selection is replaced.
            selectedDriverOptions = drivers;

            updateDriverAdapter(drivers);
            // Runs before fetchDrivers returns here; on the fetch path it runs later on the main
            // thread, and only if the fetch produced data.
            finishedUpdatingFunc.invoke();
        }
    }

    public void refetchDrivers(Context context) {
        if (groupIds != null) {
            // No completion callback is passed, so a refetch only refreshes the adapter.
            new FetchDriversAsyncTask(context, null).execute();
        }
    }

    public void filterAndUpdateDriverAdapter() {
        updateDriverAdapter(filterWithSelectedGroupsAndDriverFilters(allDriverOptions, selectedDriverOptions));
    }

    /**
     * @return drivers filtered down on the selected fleet groups & driver filters (if any)
     */
    private List<Drivers> filterWithSelectedGroupsAndDriverFilters(List<Drivers> allDrivers, List<Drivers> driverFilterOptions) {
        List<Drivers> drivers = filterDriversByGroupIds(groupIds, allDrivers);
        allDriverOptionsFilteredFromGroups = drivers;
        // The list passed in is this same selection, so filling it here makes the next step keep
        // every group driver: group drivers [A, B] with an empty selection give [A, B].
        if (selectedDriverOptions.isEmpty()) {
            selectedDriverOptions.addAll(drivers);
        }
        return filterDriversByDrivers(drivers, driverFilterOptions);
    }

    private List<Drivers> filterDriversByGroupIds(List<Long> groupIds, List<Drivers> allDrivers) {
        List<Drivers> filteredDrivers = new ArrayList<>();
        // The outer loop runs over group ids, so ids [7, 3] with drivers A(3), B(7), C(3) give [B,
        // A, C]; a repeated id repeats its drivers.
        for (Long fleetId : groupIds) {
            for (Drivers driver : allDrivers) {
                if (fleetId.equals(driver.getFleetId())) {
                    filteredDrivers.add(driver);
                }
            }
        }
        return filteredDrivers;
    }

    private List<Drivers> filterDriversByDrivers(List<Drivers> allFilteredDrivers, List<Drivers> driversFilteredBy) {
        if (driversFilteredBy.isEmpty()) {
            return allFilteredDrivers;
        }
        List<Drivers> drivers = new ArrayList<>();
        for (Drivers driver : allFilteredDrivers) {
            // Matching relies on contains, so on Drivers.equals; the group-filtered order is kept.
            if (driversFilteredBy.contains(driver)) {
                drivers.add(driver);
            }
        }
        return drivers;
    }

    private void updateDriverAdapter(List<Drivers> drivers) {
        List<TwoLineListItem> listItems = new ArrayList<>();
        for (Drivers driver : drivers) {
            // The vehicle name shows only when both the vehicle-driver id and the name are set.
            String vehicleName = driver.getVehicleDriverId() != null && driver.getVehicleName() != null ? driver.getVehicleName() : "No vehicle assigned";
            listItems.add(new TwoLineListItem(driver.getName(), vehicleName, true, clicked -> {
                // Read at tap time, so the callback may be assigned after the rows are built.
                if (onDriverSelected != null) {
                    onDriverSelected.invoke(driver);
                }
                return Unit.INSTANCE;
            }));
        }
        driverAdapter.setListItems(listItems);
    }

    private class FetchDriversAsyncTask extends AsyncTask<Void, Void, List<Drivers>> {
        Context context;
        Function0<Unit> finishedUpdating;

        FetchDriversAsyncTask(Context context, Function0<Unit> finishedUpdatingFunc) {
            this.context = context;
            this.finishedUpdating = finishedUpdatingFunc;
        }

        @Override
        protected List<Drivers> doInBackground(Void... voids) {
            DriverManagement driverManagement = MapService.getDrivers(context);
            // A missing response, data or driver list returns null, so onPostExecute skips both
            // the adapter update and the callback.
            if (driverManagement == null || driverManagement.getData() == null || driverManagement.getData().getAppDrivers() == null) {
                return null;
            }

            allDriverOptions.clear();
            allDriverOptions.addAll(driverManagement.getData().getAppDrivers());

            return filterWithSelectedGroupsAndDriverFilters(allDriverOptions, selectedDriverOptions);
        }

        @Override
        protected void onPostExecute(List<Drivers> drivers) {
            if (drivers == null) {
                return;
            }
            updateDriverAdapter(drivers);
            if (finishedUpdating != null) {
                finishedUpdating.invoke();
            }
        }
    }
}
