/*
 * Keeps the driver adapter and the chosen driver in a view model, so they outlive a recreated
 * fragment. It loads drivers on a background thread and then fills the adapter on the main thread.
 * Users whose role is not Limited see every driver. Limited users see only drivers whose fleet id
 * equals their own.
 */
package jalsania.activities.logged_in_tabs.dispatch.new_job.select_one_driver;

import jalsania.database.UserRole;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.models.DriverManagement.Drivers;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import java.util.ArrayList;
import java.util.List;

public class DriverViewModel extends AndroidViewModel {
    public DriverAdapter driverAdapter;
    public SaveDriverListener listener;
    public Drivers selectedDriver;

    public DriverViewModel(@NonNull Application application) {
        super(application);

        driverAdapter = new DriverAdapter();
    }

    /**
     * Each call starts a new fetch, and its result replaces the adapter's whole list.
     */
    public void fetchDrivers(Context context){
        new DriverViewModel.FetchDriversAsyncTask(context).execute();
    }

    private class FetchDriversAsyncTask extends AsyncTask<Void, Void, List<Drivers>> {
        Context context;
        FetchDriversAsyncTask(Context context){
            this.context = context;
        }

        @Override
        protected List<Drivers> doInBackground(Void... voids) {
            // Runs off the main thread, and its return value is handed to onPostExecute on the
            // main thread.
            return MapService.getDrivers(context).getData().getAppDrivers();
        }

        @Override
        protected void onPostExecute(List<Drivers> drivers) {
            // A null result leaves the adapter's current list untouched.
            if(drivers != null) {
                UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(getApplication());
                if(!userCredentialRepo.getLoggedInUserRole().equals(UserRole.Limited)){
                    driverAdapter.setAllOptions(drivers);
                }else{
                    List<Drivers> driversList = new ArrayList<>();
                    for(Drivers driver : drivers){
                        // A missing fleet id on either side skips the driver. If the user has no
                        // fleet id, the Limited list comes out empty.
                        if(userCredentialRepo.getFleetId() == null || driver.getFleetId() == null)continue;
                        if(userCredentialRepo.getFleetId().equals(driver.getFleetId())){
                            driversList.add(driver);
                        }
                    }
                    // If user Role is Limited means there has drivers user only should have there fleets driver.
                    // So configure and add according to driver Fleet Id.
                    driverAdapter.setAllOptions(driversList);
                }

            }
        }
    }
}
