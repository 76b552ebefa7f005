/*
 * Holds the dispatcher report list and its sort mode for the reports tab, and exposes both as
 * LiveData. fetchReports runs two background requests in sequence. Vehicle reports are fetched,
 * sorted by the current mode and published. Then an asset tracker report is fetched, sorted the
 * same way, appended to that same list and published again. Sorting reorders the tracker or asset
 * lists inside each report in place, never the report list itself. The sort mode and the last
 * published list also sit in static fields, so every instance shares them and they outlive any one
 * view model.
 */
package jalsania.activities.logged_in_tabs.reports;

import jalsania.activities.logged_in_tabs.reports.model.Report;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice._old_services.reports.ReportService;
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

public class ReportsViewModel extends AndroidViewModel {
    private LinxupRepo repo;

    public enum DispatcherSortState {VEHICLE_NAME, APP_DRIVER_NAME}

    /**
     * LiveData mirror of _currentSortState for observers. It starts at VEHICLE_NAME in each new
     * instance, while the static field keeps whatever mode was last set.
     */
    private MutableLiveData<DispatcherSortState> currentSortState;
    private static DispatcherSortState _currentSortState = DispatcherSortState.VEHICLE_NAME;
    /**
     * Static copy of the last list passed to setReports. The sort methods reorder and republish
     * it, and do nothing while it is null.
     */
    private static List<Report> _reports;
    private MutableLiveData<List<Report>> reports;

    public ReportsViewModel(Application application) {
        super(application);
        currentSortState = new MutableLiveData<>(DispatcherSortState.VEHICLE_NAME);
        reports = new MutableLiveData<>();
        repo = LinxupRepo.getInstance(application);
    }


    public LiveData<DispatcherSortState> getCurrentSortState(){
        return currentSortState;
    }

    public DispatcherSortState getCurrentSortStateNoLiveData(){return _currentSortState;}

    /**
     * Updates the static field and the LiveData together. Because of setValue, this must run on
     * the main thread.
     */
    public void setCurrentSortState(DispatcherSortState state){
        _currentSortState = state;
        currentSortState.setValue(state);
    }

    /**
     * Toggles between the two modes; for example, VEHICLE_NAME becomes APP_DRIVER_NAME. Only the
     * state changes here; reports are resorted only through the sortBy methods or the next fetch.
     */
    public void flipSortState(){
        if(_currentSortState == DispatcherSortState.VEHICLE_NAME){
            setCurrentSortState(DispatcherSortState.APP_DRIVER_NAME);
        } else {
            setCurrentSortState(DispatcherSortState.VEHICLE_NAME);
        }
    }

    public LiveData<List<Report>> getReports(){
        return reports;
    }

    /**
     * Stores the list statically and posts it to observers. Every call in this class comes from a
     * public method or onPostExecute, so it runs on the main thread, as setValue requires.
     */
    public void setReports(List<Report> reports){
        _reports = reports;
        this.reports.setValue(reports);
    }

    public void sortByVehicleName(){
        if (_reports != null){
            setReports(sortByVehicleNameHelper(_reports));
        }
    }

    /**
     * For each report, sorts only the first non-empty list of trackers or assets, ordering by
     * getDriverName. It returns the same list object, so callers see the changes in place.
     */
    private List<Report> sortByVehicleNameHelper(List<Report> reports){
        for (Report report : reports) {
            if(report.expandedInfo.trackers != null && !report.expandedInfo.trackers.isEmpty()) {
                report.expandedInfo.trackers.sort((o1, o2) -> o1.getDriverName().compareTo(o2.getDriverName()));
            } else if (report.expandedInfo.assets != null && !report.expandedInfo.assets.isEmpty()){
                report.expandedInfo.assets.sort((o1, o2) -> o1.getDriverName().compareTo(o2.getDriverName()));
            }
        }
        return reports;
    }

    public void sortByAppDriverName(){
        if (_reports != null){
            setReports(sortByAppDriverNameHelper(_reports));
        }
    }

    /**
     * Same walk as sortByVehicleNameHelper, but trackers are ordered by getAppDriverName; assets
     * are still ordered by getDriverName.
     */
    private List<Report> sortByAppDriverNameHelper(List<Report> reports){
        for (Report report : reports) {
            if(report.expandedInfo.trackers != null && !report.expandedInfo.trackers.isEmpty()) {
                report.expandedInfo.trackers.sort((o1, o2) -> o1.getAppDriverName().compareTo(o2.getAppDriverName()));
            } else if (report.expandedInfo.assets != null && !report.expandedInfo.assets.isEmpty()){
                report.expandedInfo.assets.sort((o1, o2) -> o1.getDriverName().compareTo(o2.getDriverName()));
            }
        }
        return reports;
    }


    /**
     * Starts the fetch chain. Results arrive asynchronously through getReports: first the vehicle
     * reports alone, then the same list with the asset report appended.
     */
    public void fetchReports(Context ctx, Long startDate, Long endDate, List<Long> categoryIds,
                             List<Long> driverIds, List<Long> appDriverIds){
        new FetchReportsAsyncTask(ctx, startDate, endDate, categoryIds, driverIds, appDriverIds).execute();
    }

    private class FetchReportsAsyncTask extends AsyncTask<Void, Void, List<Report>> {

        private Context context;
        private Long startDate;
        private Long endDate;
        private List<Long> groupIds;
        private List<Long> driverIds;
        private List<Long> appDriverIds;

        FetchReportsAsyncTask(Context ctx, Long startDate, Long endDate, List<Long> categoryIds,
                              List<Long> driverIds, List<Long> appDriverIds){
            context = ctx;
            this.startDate = startDate;
            this.endDate = endDate;
            this.groupIds = categoryIds;
            this.driverIds = driverIds;
            this.appDriverIds = appDriverIds;
        }

        @Override
        protected List<Report> doInBackground(Void... v) {
            return ReportService.fetchReports(context, startDate, endDate, groupIds, driverIds, appDriverIds);
        }

        @Override
        protected void onPostExecute(List<Report> reports) {
            // The sort state is read here rather than when the task starts, so a mode set while
            // the request was running is applied.
            List<Report> sorted;
            if (_currentSortState == DispatcherSortState.VEHICLE_NAME){
                sorted = sortByVehicleNameHelper(reports);
            } else {
                sorted = sortByAppDriverNameHelper(reports);
            }
            setReports(sorted);
            // Passes the same list instance so the asset task can append to the list already
            // published.
            new FetchAssetReportsAsyncTask(context, startDate, endDate, groupIds, driverIds, appDriverIds, reports).execute();
        }
    }

    private class FetchAssetReportsAsyncTask extends AsyncTask<Void, Void, Report> {

        private Context context;
        private Long startDate;
        private Long endDate;
        private List<Long> groupIds;
        private List<Long> driverIds;
        private List<Long> appDriverIds;
        private List<Report> vehicleReports;

        FetchAssetReportsAsyncTask(Context ctx, Long startDate, Long endDate, List<Long> categoryIds,
                              List<Long> driverIds, List<Long> appDriverIds, List<Report> vehicleReports){
            context = ctx;
            this.startDate = startDate;
            this.endDate = endDate;
            this.groupIds = categoryIds;
            this.driverIds = driverIds;
            this.appDriverIds = appDriverIds;
            this.vehicleReports = vehicleReports;
        }

        @Override
        protected Report doInBackground(Void... v) {
            try {
               // Only group and driver ids go into the asset request; appDriverIds is not passed.
               return ReportService.downloadAssetTrackerReports(context, startDate, endDate, groupIds, driverIds);
            } catch (UserMessageException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Report assetReport) {

            List<Report> sorted;
            if (assetReport != null){
                if (_currentSortState == DispatcherSortState.VEHICLE_NAME){
                    // The single asset report is wrapped in a one-element list so the list-based
                    // helpers can sort its inner lists.
                    sorted = sortByVehicleNameHelper(new ArrayList<Report>(Collections.singletonList(assetReport)));
                } else {
                    sorted = sortByAppDriverNameHelper(new ArrayList<Report>(Collections.singletonList(assetReport)));
                }
                // Appends to the list already held in LiveData; the setReports call below is what
                // tells observers about the added item.
                vehicleReports.addAll(sorted);
            }
            // Runs even when assetReport is null, in which case observers receive the same vehicle
            // list again.
            setReports(vehicleReports);
        }

    }
}
