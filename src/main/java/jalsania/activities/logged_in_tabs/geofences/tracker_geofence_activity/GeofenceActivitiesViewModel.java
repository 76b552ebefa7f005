package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity;

import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model.GeofenceActivityDailyHeader;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.repositories.LinxupRepo;
import jalsania.webservice._old_services.util.TimeUtil;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Loads geofence activities one page at a time, moving back in time, and mixes day header rows in
 * among them for the adapter.
 */
public class GeofenceActivitiesViewModel extends AndroidViewModel {

    private final LinxupRepo repo;
    private final MutableLiveData<String> trackerName = new MutableLiveData<>();

    private Long trackerId;

    private GeofenceActivityInfiniteScrollAdapter adapter;

    // goes back in time with each fetch in order to paginate for infinite scrolling. Null means the first page is fetched next.
    private Long endDate = null;

    private boolean isFirstTimeFetch = true;
    /**
     * Locale.US fixes the day names; these titles are compared as strings to decide whether a new
     * page continues the last header's day.
     */
    private final SimpleDateFormat sectionHeaderDayFormatter = new SimpleDateFormat("EEEE, M/d/yy", Locale.US);
    private final SimpleDateFormat dayChangeFormatter = new SimpleDateFormat("M/d/yy", Locale.US);

    public GeofenceActivitiesViewModel(@NonNull @NotNull Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
    }

    public void setAdapter(Function1<GeofenceActivity, Unit> onItemSelectedListener, boolean showTrackerName, View.OnClickListener retryBtnListener) {
        adapter = new GeofenceActivityInfiniteScrollAdapter(onItemSelectedListener, showTrackerName, retryBtnListener);
    }

    @NotNull
    public GeofenceActivityInfiniteScrollAdapter getAdapter() {
        return adapter;
    }

    /**
     * Clearing endDate makes the next fetch count as the first page, so its rows replace the
     * adapter's rows instead of being appended.
     */
    public void refresh(Function1<Boolean, Unit> doneLoading, Function0<Unit> failedFetch) {
        adapter.reset();
        endDate = null;
        fetchPageOfGeofenceActivitiesWithSelectedFilter(doneLoading, failedFetch);
    }

    public void setTrackerId(Long trackerId) {
        this.trackerId = trackerId;
    }

    public Long getTrackerId() {
        return trackerId;
    }

    public LiveData<String> getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName.setValue(trackerName);
    }

    /*
    Note: This is the main method for fetching new pages as you scroll.
     */
    public void fetchPageOfGeofenceActivitiesWithSelectedFilter(Function1<Boolean, Unit> doneLoading, Function0<Unit> failedFetch) {
        // get the currently selected filter to query the page
        repo.getSelectedFilterNoLiveData(filter -> {
            // A null list means that dimension is not filtered.
            List<Long> trackerIds;
            List<Long> groupIds;

            // if all selected, we don't send up a filter
            if (filter.groupFilter.areAllSelected() && filter.trackerFilter.areAllTrackerOptionsSelected()) {
                trackerIds = null;
                groupIds = null;
            }

            // if not all groups are selected and all trackers, then send up a fetch with only selected group ids
            else if (!filter.groupFilter.areAllSelected() && filter.trackerFilter.areAllTrackerOptionsSelected()) {
                groupIds = filter.groupFilter.selectedGroupIds;
                trackerIds = null;

            }
            // if all groups are selected in the filter but not all trackers selected, then only send up selected tracker ids
            else if (filter.groupFilter.areAllSelected() && !filter.trackerFilter.areAllTrackerOptionsSelected()) {
                trackerIds = filter.trackerFilter.getSelectedTrackersDriverIds();
                groupIds = null;

            }
            // if neither groups nor trackers are all selected, send up both the selected trackers and groups.
            else {
                trackerIds = filter.trackerFilter.getSelectedTrackersDriverIds();
                groupIds = filter.groupFilter.selectedGroupIds;
            }

            // if this isn't the first time, we query up to the last fetched activity.
            Long endDate = this.endDate;
            // if this is the first time, the end date comes from the date filter
            if (endDate == null) {
                endDate = filter.dateFilter.getEndDateMillis();
                // createSections and the fetch callback both read this flag, so it must be set
                // before the fetch starts.
                isFirstTimeFetch = true;

            } else {
                isFirstTimeFetch = false;
            }

            adapter.hideRetryRowAndShowLoadingRow();
            // The start date always comes from the date filter; only the end date moves back with
            // each page.
            fetchPageOfGeofenceActivities(filter.dateFilter.getStartDateMillis(), endDate, trackerIds, null, groupIds, doneLoading, failedFetch);
            return null;
        });

    }

    public void fetchPageOfGeofenceActivitiesForTracker(long trackerId, Function1<Boolean, Unit> doneLoading, Function0<Unit> failedFetch) {
        // get the currently selected filter to query the page
        repo.getSelectedFilterNoLiveData(filter -> {


            Long endDate = this.endDate;
            // if this is the first time, we query up to the end of today.
            if (endDate == null) {
                // This path ignores the filter's end date and uses only its start date.
                endDate = TimeUtil.getTodayEndDate().getTime();
                isFirstTimeFetch = true;
            } else {
                isFirstTimeFetch = false;
            }

            adapter.hideRetryRowAndShowLoadingRow();
            fetchPageOfGeofenceActivities(filter.dateFilter.getStartDateMillis(),
                    endDate, Collections.singletonList(trackerId), null, null, doneLoading, failedFetch);
            return null;
        });

    }

    private void fetchPageOfGeofenceActivities(long startDate, long endDate,
                                               List<Long> trackerIds, List<Long> geofenceIds
            , List<Long> groupIds, Function1<Boolean, Unit> doneLoading, Function0<Unit> failedFetch) {

        repo.fetchGeofenceActivities(startDate, endDate, trackerIds,
                null,
                groupIds,
                null,
                geofenceActivities -> {
                    // Null means the request failed, which is different from an empty list: it
                    // shows the retry row and reports that no more is loading.
                    if (geofenceActivities == null) {
                        doneLoading.invoke(false);
                        failedFetch.invoke();
                        adapter.hideLoadingRowAndShowRetryRow();
                        return null;
                    }


                    // build the rows with day headers, continuing from the last section already shown
                    List<Object> rows = createSections(geofenceActivities, adapter.getLastSection());
                    // if this is the first page of geofences, clear old data and replace with new stuff
                    if (isFirstTimeFetch) {
                        adapter.setRows(rows);

                        // otherwise add and paginate
                    } else {
                        adapter.addRows(rows);
                    }

                    // if any geofence activities were returned, the next page ends at the last activity's enter time
                    if (!geofenceActivities.isEmpty())
                        this.endDate = geofenceActivities.get(geofenceActivities.size() - 1).getEnterDateTime();

                    // a full page of 20 means there may be more to load
                    doneLoading.invoke(geofenceActivities.size() == 20);
                    return null;

                });
    }

    /**
     * Builds rows in which every day change gets a header. Example: on the first page, with times
     * on days A, A, B, the rows are [header A, a1, a2, header B, b1]. On a later page with last
     * header A and times on days A, B, the rows are [a3, header B, b1]. An empty page gives no
     * rows at all.
     */
    private List<Object> createSections(List<GeofenceActivity> geofenceActivities, @Nullable GeofenceActivityDailyHeader lastSection) {

        List<Object> rows = new ArrayList<>();
        if (geofenceActivities.isEmpty())
            return rows;

        // if the last section is not the same title as the first activity new incoming page, create this new header
        if (lastSection != null) {
            GeofenceActivity firstGeofenceActivityOfNewPage = geofenceActivities.get(0);

            // Both sides come from sectionHeaderDayFormatter, so matching titles mean the same
            // day.
            if (!lastSection.getTitle().equals(sectionHeaderDayFormatter.format(firstGeofenceActivityOfNewPage.getEnterDateTime())))
                rows.add(new GeofenceActivityDailyHeader(sectionHeaderDayFormatter.format(firstGeofenceActivityOfNewPage.getEnterDateTime())));
        }

        // create headers for each day change
        GeofenceActivity prevGeofenceActivity = null;
        for (GeofenceActivity geofenceActivity : geofenceActivities) {

            // if the days are different, add a new section header
            if (prevGeofenceActivity != null) {
                if (isDifferentDay(prevGeofenceActivity.getEnterDateTime(), geofenceActivity.getEnterDateTime()))
                    rows.add(new GeofenceActivityDailyHeader(sectionHeaderDayFormatter.format(geofenceActivity.getEnterDateTime())));
            }
            rows.add(geofenceActivity);
            prevGeofenceActivity = geofenceActivity;
        }

        // if this is the first page, add a header for the day of the first activity to the top of the list
        if (!geofenceActivities.isEmpty() && isFirstTimeFetch) {
            GeofenceActivity firstActivityToday = geofenceActivities.get(0);
            rows.add(0, new GeofenceActivityDailyHeader(sectionHeaderDayFormatter.format(firstActivityToday.getEnterDateTime())));
        }

        return rows;
    }

    /**
     * Compares calendar days in the formatter's default time zone; the year is part of the string,
     * so the same date in different years counts as different.
     */
    private boolean isDifferentDay(long timeStampMillis1, long timeStampMillis2) {
        Date date1 = new Date(timeStampMillis1);
        Date date2 = new Date(timeStampMillis2);

        String day1 = dayChangeFormatter.format(date1);
        String day2 = dayChangeFormatter.format(date2);
        return !day1.equals(day2);
    }


}
