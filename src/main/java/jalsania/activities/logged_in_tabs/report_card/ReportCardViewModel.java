/*
 * Holds the state of a monthly report card screen: the month being viewed and its neighbouring
 * months, the downloaded report card, and a list of vehicle and driver pairs built from live
 * driver positions. Each value is kept in a MutableLiveData for observers, and the month and
 * tracker values are also mirrored in plain fields that callers can read synchronously. The fetch
 * methods start AsyncTasks that download on a background thread and publish through the setters in
 * onPostExecute on the UI thread. A successful report card fetch moves the current month to the
 * card's month, which recomputes the previous month, the next month and the next-month button
 * flag.
 */
package jalsania.activities.logged_in_tabs.report_card;

import jalsania.database.entities.trackers.Tracker;
import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.models.DriverPosition;
import jalsania.webservice._old_services.models.ReportCard;
import jalsania.webservice._old_services.models.ReportCardDailyTotals;
import jalsania.webservice._old_services.reports.ReportService;
import jalsania.webservice._old_services.util.UserMessageException;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ReportCardViewModel extends AndroidViewModel {

    private MutableLiveData<ReportCard> reportCard = new MutableLiveData<>();
    private MutableLiveData<Calendar> currentMonth = new MutableLiveData<>();
    /**
     * The underscore fields mirror the LiveData values, and the fetch methods read these plain
     * fields rather than the LiveData.
     */
    private Calendar _currentMonth;
    private MutableLiveData<Calendar> previousMonth = new MutableLiveData<>();
    private Calendar _previousMonth;
    private MutableLiveData<Calendar> nextMonth = new MutableLiveData<>();
    private Calendar _nextMonth;
    /**
     * Starts false, so the button stays hidden until setCurrentMonth runs, which the constructor
     * does at once.
     */
    private MutableLiveData<Boolean> showNextMonthButton = new MutableLiveData<>(false);
    private MutableLiveData<List<ReportCardTrackerItem>> _reportCardTrackerItems = new MutableLiveData<>();

    private UserCredentialRepo userCredentialRepo;
    public Long currentlySelectedDriverId;

    public ReportCardViewModel(Application application) {
        super(application);
        // fetchDriversTracker reads the logged-in driver id from this repository.
        userCredentialRepo = UserCredentialRepo.getInstance(application);
        // Starting at the present month means the next-month button is hidden on first display.
        setCurrentMonth(Calendar.getInstance());
    }



    public LiveData<ReportCard> getReportCard() {
        return reportCard;
    }

    public void setReportCard(ReportCard m) {
        reportCard.setValue(m);
    }



    public LiveData<Calendar> getCurrentMonth() {
        return currentMonth;
    }

    public void setCurrentMonth(Calendar m) {
        _currentMonth = m;
        currentMonth.setValue(m);
        // Cloning keeps the add calls from shifting the caller's Calendar, which is also stored as
        // the current month. Calendar.add pins the day to the new month's length, so March 31
        // minus one month gives February 28 or 29; only the month and year are read later.
        Calendar previousMonth = (Calendar) m.clone();
        previousMonth.add(Calendar.MONTH, -1);
        setPreviousMonth(previousMonth);
        Calendar nextMonth = (Calendar) m.clone();
        nextMonth.add(Calendar.MONTH, 1);
        setNextMonth(nextMonth);
        //we want to hide the next month button if the user is at the current month
        Calendar thisMonth = Calendar.getInstance();

        //only the month and year need to be compared
        Log.d("thisMonth", String.valueOf(thisMonth.get(Calendar.MONTH)));
        Log.d("currentMonth", String.valueOf(_currentMonth.get(Calendar.MONTH)));
        // Only the present month hides the button; any other month, earlier or later, shows it.
        if (thisMonth.get(Calendar.MONTH) == _currentMonth.get(Calendar.MONTH)
                && thisMonth.get(Calendar.YEAR) == _currentMonth.get(Calendar.YEAR)) {
            //the month and year are the same
            setShowNextMonthButton(false);
        } else {
            setShowNextMonthButton(true);
        }
    }

    public LiveData<Calendar> getPreviousMonth() {
        return previousMonth;
    }

    /**
     * Gives synchronous access to the same Calendar held in previousMonth, for callers that can't
     * wait on an observer.
     */
    public Calendar getPreviousMonthNoLiveData() {
        return _previousMonth;
    }

    public void setPreviousMonth(Calendar m) {
        _previousMonth = m;
        previousMonth.setValue(m);
    }

    public LiveData<Calendar> getNextMonth() {
        return nextMonth;
    }

    public Calendar getNextMonthNoLiveData() {
        return _nextMonth;
    }

    public void setNextMonth(Calendar m) {
        _nextMonth = m;
        nextMonth.setValue(m);
    }

    public LiveData<Boolean> getShowNextMonthButton() {
        return showNextMonthButton;
    }

    /**
     * Private because the flag is only derived inside setCurrentMonth.
     */
    private void setShowNextMonthButton(Boolean b) {
        showNextMonthButton.setValue(b);
    }

    public void fetchCurrentMonthReportCard(Context context, Long vehicleDriverId) {
        // For example, December is stored as 11 and sent to the service as 12.
        int month = _currentMonth.get(Calendar.MONTH) + 1; //calendars in java return the month they're using 0 through 11
        int year = _currentMonth.get(Calendar.YEAR);
        // Each call creates a new task and nothing cancels an earlier one, so the report card
        // shown is whichever result is published last.
        new FetchReportCardAsyncTask(context, vehicleDriverId, month, year).execute();
    }

    public void fetchPreviousMonthReportCard(Context context, Long vehicleDriverId) {
        int month = _previousMonth.get(Calendar.MONTH) + 1; //calendars in java return the month they're using 0 through 11
        int year = _previousMonth.get(Calendar.YEAR);
        new FetchReportCardAsyncTask(context, vehicleDriverId, month, year).execute();
    }

    public void fetchNextMonthReportCard(Context context, Long vehicleDriverId) {
        int month = _nextMonth.get(Calendar.MONTH) + 1; //calendars in java return the month they're using 0 through 11
        int year = _nextMonth.get(Calendar.YEAR);
        new FetchReportCardAsyncTask(context, vehicleDriverId, month, year).execute();
    }

    public void fetchDriversTracker(Context context) {
        // The id passed is the logged-in driver's id, which the task compares against each
        // tracker's app driver id.
        new FetchDriverTracker(context, userCredentialRepo.getDriverId()).execute();
    }

    public LiveData<List<ReportCardTrackerItem>> getReportCardTrackerItems() {
        return _reportCardTrackerItems;
    }

    private void setReportCardTrackerItems(List<ReportCardTrackerItem> reportCardTrackerItems) {
        // The plain field and the LiveData are set together, so
        // getReportCardTrackerItemsNoLiveData matches what observers last received.
        this.reportCardTrackerItems = reportCardTrackerItems;
        _reportCardTrackerItems.setValue(reportCardTrackerItems);
    }
    private List<ReportCardTrackerItem> reportCardTrackerItems;

    public List<ReportCardTrackerItem> getReportCardTrackerItemsNoLiveData() { return reportCardTrackerItems; }

    public void fetchTrackers(Context context) {
        new FetchTrackers(context).execute();
    }

    /**
     * Downloads one month's report card for a vehicle driver and removes every daily total whose
     * fleet id is not 0 before returning it.
     */
    private class FetchReportCardAsyncTask extends AsyncTask<Void, Void, ReportCard> {

        private Context context;
        private Long vehicleDriverId;
        private int month;
        private int year;

        FetchReportCardAsyncTask(Context context, Long vehicleDriverId, int month, int year) {
            this.context = context;
            this.vehicleDriverId = vehicleDriverId;
            this.month = month;
            this.year = year;
        }

        @Override
        protected ReportCard doInBackground(Void... voids) {
            try {
                // month is 1-based here, as computed by the three fetch methods.
                ReportCard reportCard = ReportService.downloadReportCard(context, vehicleDriverId, month, year, false);
                //keep only the daily totals that have a fleet id of 0
                ArrayList<ReportCardDailyTotals> newTotals = new ArrayList<>();
                for (ReportCardDailyTotals dailyTotals: reportCard.getDailyTotals()) {
                    if (dailyTotals.getFleetId() == 0) {
                        newTotals.add(dailyTotals);
                    }
                }
                reportCard.setDailyTotals(newTotals);
                return reportCard;
            } catch (UserMessageException e) {
                e.printStackTrace();
            }
            // Reached after a UserMessageException; the null result is still passed to
            // onPostExecute.
            return null;
        }

        @Override
        protected void onPostExecute(ReportCard m) {
            // Runs on the UI thread, which LiveData.setValue requires. A null card is published as
            // well, which clears any card shown before.
            setReportCard(m);
            if (m != null) {
                //the report card month is 1-based, so day 0 of that month index
                //lands on the last day of the report card's month
                Calendar currentMonth = Calendar.getInstance();
                // With the lenient Calendar, a card for month 3 sets month index 3 (April) with
                // day 0, which rolls back to March 31, so the current month becomes the card's
                // month.
                currentMonth.set(m.getYear(), m.getMonth(), 0);
                // Because setCurrentMonth recomputes the neighbouring months, later previous and
                // next fetches step from the loaded card's month.
                setCurrentMonth(currentMonth);
            }
        }
    }

    //an async task to fetch the trackers that belong to the given app-driver
    private class FetchDriverTracker extends AsyncTask<Void, Void, List<ReportCardTrackerItem>> {

        private Context context;
        private Long vehicleDriverId;

        public FetchDriverTracker(Context context, Long vehicleDriverId) {
            this.context = context;
            this.vehicleDriverId = vehicleDriverId;
        }

        @Override
        protected List<ReportCardTrackerItem> doInBackground(Void... voids) {
            try {
                // Downloads all driver positions and wraps each one in a Tracker, which supplies
                // the vehicle name and both ids.
                List<DriverPosition> driverPositions = MapService.downloadDriverPositions(context);
                if (driverPositions != null) {
                    List<Tracker> trackers = new ArrayList<>();
                    for (DriverPosition driverPosition : driverPositions) {
                        trackers.add(new Tracker(driverPosition));
                    }
                    List<ReportCardTrackerItem> reportCardTracker = new ArrayList<>();
                    for (Tracker tracker : trackers) {
                        // Keeps only trackers that have a vehicle name and an app driver id equal
                        // to the given id. The item stores the tracker's driver id, not its app
                        // driver id.
                        if (tracker.getVehicleName() == null || tracker.getAppDriverId() == null || !tracker.getAppDriverId().equals(vehicleDriverId)) {
                            continue;
                        }
                        reportCardTracker.add(new ReportCardTrackerItem(tracker.getVehicleName(), tracker.getDriverId()));
                    }
                    return reportCardTracker;
                }
            } catch (UserMessageException e) {
                Log.d("UserMessageException", e.getMessage());
            }
            // Both a null position list and a UserMessageException end here, and onPostExecute
            // then sets the items to null.
            return null;
        }

        @Override
        protected void onPostExecute(List<ReportCardTrackerItem> reportCardTracker) {
            setReportCardTrackerItems(reportCardTracker);
        }
    }

    /**
     * Builds an item for every tracker that has both a vehicle name and a driver id, without
     * filtering by driver as FetchDriverTracker does.
     */
    private class FetchTrackers extends AsyncTask<Void, Void, List<ReportCardTrackerItem>> {

        private Context context;

        public FetchTrackers(Context context) {
            this.context = context;
        }

        @Override
        protected List<ReportCardTrackerItem> doInBackground(Void... voids) {
            try {
                List<DriverPosition> driverPositions = MapService.downloadDriverPositions(context);
                if (driverPositions != null) {
                    List<Tracker> trackers = new ArrayList<>();
                    for (DriverPosition driverPosition : driverPositions) {
                        trackers.add(new Tracker(driverPosition));
                    }
                    List<ReportCardTrackerItem> reportCardTracker = new ArrayList<>();
                    for (Tracker tracker : trackers) {
                        if (tracker.getVehicleName() == null || tracker.getDriverId() == null) {
                            continue;
                        }
                        reportCardTracker.add(new ReportCardTrackerItem(tracker.getVehicleName(), tracker.getDriverId()));
                    }
                    return reportCardTracker;
                }
            } catch (UserMessageException e) {
                Log.d("UserMessageException", e.getMessage());
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<ReportCardTrackerItem> reportCardTracker) {
            setReportCardTrackerItems(reportCardTracker);
        }

    }

    /**
     * Pairs a vehicle name with a tracker's driver id, as built by the two tracker tasks; both
     * fields are public and can be reassigned.
     */
    public static class ReportCardTrackerItem {
        public String vehicleName;
        public Long vehicleDriverId;

        public ReportCardTrackerItem(String vehicleName, Long vehicleDriverId) {
            this.vehicleName = vehicleName;
            this.vehicleDriverId = vehicleDriverId;
        }
    }
}
