/*
 * Supplies the tracker options for the filter screen. A signed-in driver gets trackers downloaded
 * from MapService and turned into TrackerOption objects, delivered through a LiveData this class
 * owns; any other user gets the repository's LiveData.
 */
package jalsania.activities.logged_in_tabs.driver_management.manager_driver_management.vehicle_tracker_filter;

import jalsania.database.entities.trackers.TrackerOption;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.MapService;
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

public class VehicleTrackerFilterViewModel extends AndroidViewModel{

    /**
     * Filled only by FetchTrackersAsyncTask; each finished download replaces its value.
     */
    private MutableLiveData<List<TrackerOption>> driverTrackers = new MutableLiveData<>();
    LinxupRepo repo;

    public VehicleTrackerFilterViewModel(Application application) {
        super(application);


        // Looked up once when the view model is built and used for every non-driver call.
        this.repo = LinxupRepo.getInstance(application);
    }

    public LiveData<List<TrackerOption>> getDriverVehicleTrackers(){
        return driverTrackers;
    }
    /**
     * The driver check runs on every call; for a driver each call starts another download and
     * returns the same LiveData, which gets the result when the task completes.
     */
    public LiveData<List<TrackerOption>> getVehicleTrackers() {

        // Drivers load their trackers from the web service
        if (UserCredentialRepo.getInstance(getApplication()).isDriver()){
        new FetchTrackersAsyncTask(getApplication().getApplicationContext()).execute(); //only on Driver

        return getDriverVehicleTrackers();

        }
        //for manager permissions
        return repo.getAllVehicleTrackers();
    }

    private class FetchTrackersAsyncTask extends AsyncTask<Void, Void, List<TrackerOption>> {

        Context context;

        FetchTrackersAsyncTask(Context context) {
            this.context = context;
        }

        @Override
        protected List<TrackerOption> doInBackground(Void... voids) {
            try {

                List<DriverPosition> trackers = MapService.downloadDriverPositions(context);

                List<TrackerOption> options = new ArrayList<>();

                for (DriverPosition vehicle : trackers) {
                    // Only trackers with these five device type codes become options; each option
                    // copies the vehicle driver id and name, the app driver id and name, the fleet
                    // id and the device number, with the fixed type "Vehicle".
                    switch (vehicle.getDeviceType()) {
                        case "BOX":
                        case "XDM":
                        case "JAS":
                        case "CAM":
                        case "PHN":
                            //valid devices
                            options.add(new TrackerOption(vehicle.getVehicleDriverId().longValue(), vehicle.getVehicleDriverName(), vehicle.getAppDriverId(), vehicle.getAppDriverName(), vehicle.getFleetId().longValue(), "Vehicle", vehicle.getDeviceNumber()));
                            break;
                        default:
                            //invalid devices
                    }
                }

                return options;

            } catch (UserMessageException e) {
                // A service error yields an empty list, so observers still get a value.
                e.printStackTrace();
                return new ArrayList<>();
            }
        }

        @Override
        protected void onPostExecute(List<TrackerOption> trackers) {
            // Runs on the main thread, where setValue is allowed.
            driverTrackers.setValue(trackers);
        }
    }

}
