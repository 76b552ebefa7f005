/*
 * Connects the app's screens to a local database, reached through DAOs, and to remote web APIs
 * called with Retrofit. Remote calls run asynchronously. A successful reply is either passed
 * straight to a callback or written to the database, and the database's LiveData queries then push
 * the change to observers. Many filter edits read the selected preset row, change one part of it
 * and write it back, either on the shared four-thread executor or in an AsyncTask. Callbacks that
 * touch LiveData or the UI are posted to the main looper through a Handler, and getInstance hands
 * out one shared instance per process.
 */
package jalsania.repositories;

import jalsania.activities.logged_in_tabs.alerts.SelectAlertFromNotificationListener;
import jalsania.activities.logged_in_tabs.geofences.new_geofence.PostNewGeofenceCallback;
import jalsania.activities.logged_in_tabs.maintenance.MaintenanceReminderFactory;
import jalsania.activities.logged_in_tabs.map.tracker_fetching.TrackerFetchingState;
import jalsania.database.LinxupDatabase;
import jalsania.database.UserRole;
import jalsania.database.entities.alerts.AlertDao;
import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.database.entities.geofences.GeofenceDriver;
import jalsania.database.entities.geofences.GeofenceDriverDao;
import jalsania.database.entities.geofences.GeofenceNotification;
import jalsania.database.entities.geofences.GeofenceNotificationDao;
import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.GlobalFilterPresetDAO;
import jalsania.database.entities.global_filter_preset.fields.AlertType;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.database.entities.industry.options.IndustryDao;
import jalsania.database.entities.industry.options.PrimaryAndSecondaryIndustryOption;
import jalsania.database.entities.industry.options.PrimaryIndustry;
import jalsania.database.entities.industry.options.SecondaryIndustry;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryDao;
import jalsania.database.entities.industry.selected_industry_option.SelectedIndustryOption;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.database.entities.maintenance_reminders.MaintenanceReminderDao;
import jalsania.database.entities.map_tool_settings.MapToolSettings;
import jalsania.database.entities.map_tool_settings.MapToolSettingsDao;
import jalsania.database.entities.map_tool_settings.MapToolValues;
import jalsania.database.entities.tracker_group.TrackerGroup;
import jalsania.database.entities.tracker_group.TrackerGroupDao;
import jalsania.database.entities.trackers.Tracker;
import jalsania.database.entities.trackers.TrackerOption;
import jalsania.google_analytics.JalsaniaGAEventLogger;
import jalsania.util.PrefUtil;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.AlertService;
import jalsania.webservice._old_services.MapService;
import jalsania.webservice._old_services.models.AlertDetailModel;
import jalsania.webservice._old_services.models.alerts.AlertDataModel;
import jalsania.webservice._old_services.models.alerts.AlertModel;
import jalsania.webservice._old_services.models.maintenance.Maintenance;
import jalsania.webservice._old_services.util.UserMessageException;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.alerts.Alert;
import jalsania.webservice.authorized.alerts.AlertsAPI;
import jalsania.webservice.authorized.alerts.getAlert.GetAlertPostBody;
import jalsania.webservice.authorized.alerts.getAlert.GetAlertResponseBody;
import jalsania.webservice.authorized.alerts.getAlerts.GetAlertsPostBody;
import jalsania.webservice.authorized.alerts.getAlerts.GetAlertsResponseBody;
import jalsania.webservice.authorized.geofences.CreateGeofenceResponse;
import jalsania.webservice.authorized.geofences.DeleteGeofenceResponse;
import jalsania.webservice.authorized.geofences.GeofenceAPI;
import jalsania.webservice.authorized.geofences.model.GeofenceSummary;
import jalsania.webservice.authorized.geofences.model.WS_GeofenceActivityFilter;
import jalsania.webservice.authorized.geofences.model.WS_GeofenceNotificationUpdateInfo;
import jalsania.webservice.authorized.industry_selection.IndustrySelectionAPI;
import jalsania.webservice.authorized.trackers.TrackerAPI;
import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailNoOdometerBody;
import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailResponse;
import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailWithOdometerBody;
import jalsania.webservice.authorized.trackers.model.tracker_position.WS_TrackerPosition;
import jalsania.webservice.authorized.trackers.model.tracker_position.WS_TrackerPositionsResponse;
import jalsania.webservice.authorized.user.UserAPI;
import jalsania.webservice.authorized.user.WS_Group;
import jalsania.webservice.interceptors.NoConnectivityException;
import jalsania.webservice.util.EmptyBody;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LinxupRepo {

    /**
     * Page size for geofence summaries. fetchPageOfGeofenceSummaries also multiplies it by the
     * page number to get the offset, so page 2 starts at item 100.
     */
    public final static long GEOFENCE_PAGE_LIMIT = 50;
    /**
     * Passed as the last argument of the activity filter that fetchGeofenceActivities builds.
     */
    public final static long GEOFENCE_ACTIVITY_PAGE_LIMIT = 20;
    /**
     * Limit placed in the body of fetchAlerts requests. The older FetchAndStoreAlertsAsyncTask
     * passes its own value of 500 instead.
     */
    public final static long ALERTS_PAGE_LIMIT = 20;
    private final static long SIX_HOURS = 21600000;

    /**
     * Shared pool of four worker threads for blocking database work and follow-up steps. Several
     * tasks can run at once, so two submissions made back to back are not guaranteed to finish in
     * the order they were queued.
     */
    final ExecutorService databaseWriteExecutor;

    /**
     * The database handle and every DAO are taken once in the constructor and reused for the
     * repository's lifetime. clearDataBase empties the tables through this same handle.
     */
    private LinxupDatabase db;
    private Application app;
    GlobalFilterPresetDAO globalFilterPresetDao;
    TrackerGroupDao trackerGroupDao;
    private MapToolSettingsDao mapToolSettingsDao;
    private AlertDao alertDao;
    private MaintenanceReminderDao maintenanceReminderDao;
    private IndustryDao industryDao;
    private SelectedIndustryDao selectedIndustryDao;
    private GeofenceDriverDao geofenceDriverDao;
    private GeofenceNotificationDao geofenceNotificationDao;

    /**
     * Process-wide instance. It is volatile so that the double-checked lock in getInstance
     * publishes a fully built repository to other threads.
     */
    private static volatile LinxupRepo INSTANCE;

    /**
     * Starts at Default. fetchTrackers moves it to Fetching and then to Success or one of the
     * Failed states, and every change is made with setValue inside a post to the main thread.
     */
    private MutableLiveData<TrackerFetchingState> currentFetchingStateLiveData = new MutableLiveData<>(TrackerFetchingState.Default);

    /**
     * Public, so a caller can build a separate repository with its own thread pool. getInstance
     * returns the shared one instead.
     */
    public LinxupRepo(Application application) {
        databaseWriteExecutor = Executors.newFixedThreadPool(4);
        this.app = application;
        this.db = LinxupDatabase.getInstance(application);
        this.globalFilterPresetDao = db.filterDao();
        this.trackerGroupDao = db.trackerGroupDao();
        this.mapToolSettingsDao = db.mapToolSettingsDao();
        this.alertDao = db.alertDao();
        this.maintenanceReminderDao = db.maintenanceReminderDao();
        this.industryDao = db.industryDao();
        this.selectedIndustryDao = db.selectedIndustryOption();
        this.geofenceDriverDao = db.geofenceDriverDao();
        this.geofenceNotificationDao = db.geofenceNotificationDao();
    }

    public static LinxupRepo getInstance(Application application) {
        // Double-checked locking. The outer check skips the lock once the instance exists. The
        // inner check stops two threads that both saw null from each creating an instance. Only
        // the first caller's Application is ever used.
        if (INSTANCE == null) {
            synchronized (LinxupRepo.class) {
                if (INSTANCE == null) {
                    INSTANCE = new LinxupRepo(application);
                }
            }
        }
        return INSTANCE;
    }


    /**
     * Seeds the database on the worker pool with a default filter preset and default map tool
     * settings when either is missing. It returns at once and reports nothing back, so callers
     * cannot tell when the seeding has finished.
     */
    public void initializeDefaultFilterPreset() {

        databaseWriteExecutor.execute(() -> {

            GlobalFilterPreset filterPreset = globalFilterPresetDao.getSelectedPresetNoLiveData();
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();

            // Only a missing selected preset triggers an insert. A selected preset that already
            // exists is left untouched.
            if (filterPreset == null) {

                globalFilterPresetDao.insert(new GlobalFilterPreset());
            }

            // The default settings object is written through the same update call that the map
            // tool tasks below use.
            if (mapToolSettings == null) {
                mapToolSettingsDao.updateMapToolSettings(new MapToolSettings());
            }
        });
    }

    /**
     * Does the same seeding as initializeDefaultFilterPreset, then checks that tracker groups are
     * stored. The delegate hears one outcome on the main thread: already created, created, or
     * failed.
     */
    public void checkAndSetupDefaultFilterPreset(DatabaseSetupDelegate delegate) {
        // The Handler is bound to the main looper, so every delegate call below runs on the UI
        // thread no matter which worker or network thread finishes the work.
        Handler mainHandler = new Handler(app.getMainLooper());
        databaseWriteExecutor.execute(() -> {
            GlobalFilterPreset filterPreset = globalFilterPresetDao.getSelectedPresetNoLiveData();
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();

            if (filterPreset == null) {
                globalFilterPresetDao.insert(new GlobalFilterPreset());
            }

            if (mapToolSettings == null) {
                mapToolSettingsDao.updateMapToolSettings(new MapToolSettings());
            }

            List<TrackerGroup> trackerGroups = trackerGroupDao.getAllTrackerGroupsNotLiveData();
            // A missing or empty group table means this is the first setup. The groups are
            // downloaded, and every preset is then made to select all of them.
            if (trackerGroups == null || trackerGroups.size() == 0) {

                UserAPI userAPI = AuthorizedServiceGenerator.createService(UserAPI.class, app);
                userAPI.getGroups().enqueue(new Callback<List<WS_Group>>() {
                    @Override
                    public void onResponse(Call<List<WS_Group>> call, Response<List<WS_Group>> response) {
                        if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                            // The conversion runs on the network callback thread, and the database
                            // writes are then moved back onto the worker pool.
                            List<TrackerGroup> trackerGroups = toTrackerGroups(response.body());

                            databaseWriteExecutor.execute(() -> {
                                // Groups are stored before the presets are updated.
                                // updateFiltersToSelectAll uses the list passed in rather than
                                // rereading the table, so it does not depend on this insert having
                                // been observed.
                                trackerGroupDao.addGroups(trackerGroups);
                                updateFiltersToSelectAll(trackerGroups);
                                // Success is posted after updateFiltersToSelectAll returns. That
                                // method only queues the preset writes on the pool, so those
                                // writes may still be pending when the delegate runs.
                                mainHandler.post(delegate::onSucceededCreatingInitialFilter);
                            });
                        } else {

                            // A non-200 status or an empty body counts as a failure, and so does a
                            // transport error in onFailure below.
                            mainHandler.post(delegate::onFailedCreatingInitialFilter);
                        }
                    }

                    @Override
                    public void onFailure(Call<List<WS_Group>> call, Throwable t) {

                        mainHandler.post(delegate::onFailedCreatingInitialFilter);
                    }
                });

            } else {

                mainHandler.post(delegate::onDatabaseFilterAlreadyCreated);
            }
        });
    }

    /**
     * Maps each server group to a TrackerGroup that keeps its id and name, in the server's order.
     * An empty input gives an empty list.
     */
    private static List<TrackerGroup> toTrackerGroups(List<WS_Group> groups) {
        List<TrackerGroup> trackerGroups = new ArrayList<>();
        for (WS_Group group : groups) {
            trackerGroups.add(new TrackerGroup(group.groupId, group.groupName));
        }
        return trackerGroups;
    }

    /**
     * Resets the group, tracker and driver filters of every stored preset that has no groups
     * selected, or whose saved group list differs in size from allGroups. The reads run on the
     * calling thread, and every caller invokes it from a worker thread or doInBackground. Each
     * preset update is queued separately on the pool.
     */
    final void updateFiltersToSelectAll(List<TrackerGroup> allGroups) {
        List<GlobalFilterPreset> filterPresets = globalFilterPresetDao.getAllNotLiveData();

        for (GlobalFilterPreset filterPreset : filterPresets) {

            // Only the count is compared. A preset that stored 3 groups when the server now
            // returns 4 is reset. With 4 against 4 it keeps its selection, unless its selection is
            // empty.
            if (filterPreset.groupFilter.selectedGroupIds.isEmpty() || filterPreset.groupFilter.allGroups.size() != allGroups.size()) {

                List<Long> groupIds = new ArrayList<>();
                for (TrackerGroup group : allGroups) {
                    groupIds.add(group.id);
                }

                filterPreset.groupFilter.selectedGroupIds = groupIds;
                filterPreset.groupFilter.allGroups = allGroups;
                // Every tracker is selected first, because the driver filter is then rebuilt from
                // the drivers of the selected trackers. As a result, the all-drivers list and the
                // selected-drivers list end up equal.
                filterPreset.trackerFilter.selectAllOptions();
                filterPreset.driverFilter.setSelectedDrivers(filterPreset.trackerFilter.getSelectedAppDrivers());
                filterPreset.driverFilter.setAllDrivers(filterPreset.trackerFilter.getSelectedAppDrivers());

                // Each preset object is captured by its own task. With four pool threads, these
                // writes can land in any order.
                databaseWriteExecutor.execute(() -> globalFilterPresetDao.update(filterPreset));
            }
        }
    }



    // ----------------- Selected Industry Options -----------------

    // Sync
    public void syncIndustrySelectionData() {
        // Fires two independent requests. Their replies can arrive in either order, and each reply
        // writes its own table.
        IndustrySelectionAPI api = AuthorizedServiceGenerator.createService(IndustrySelectionAPI.class, app);


        api.getIndustryOptions().enqueue(new Callback<List<PrimaryIndustry>>() {
            @Override
            public void onResponse(Call<List<PrimaryIndustry>> call, Response<List<PrimaryIndustry>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    List<PrimaryIndustry> primaryIndustryOptions = response.body();
                    // The list is handed to the DAO on the pool, and observers of
                    // getIndustryOptions see it once the insert completes.
                    databaseWriteExecutor.execute(() -> industryDao.insert(primaryIndustryOptions));
                    Log.d("", "");
                } else {

                    Log.d("getIndustryOptions Error", String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<List<PrimaryIndustry>> call, Throwable t) {

            }
        });

        api.getSelectedOptionNames().enqueue(new Callback<SelectedIndustryOption>() {
            @Override
            public void onResponse(Call<SelectedIndustryOption> call, Response<SelectedIndustryOption> response) {

                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    SelectedIndustryOption option = response.body();
                    // The write is queued on the pool so this network callback thread does not
                    // touch the database itself.
                    _updateSelectedIndustryOption(option);
                } else {

                    Log.d("getSelectedOptionNames Error", String.valueOf(response.code()));
                }
            }

            @Override
            public void onFailure(Call<SelectedIndustryOption> call, Throwable t) {

            }
        });
    }

    // From Database
    public LiveData<List<PrimaryIndustry>> getIndustryOptions() {
        // On each emission of the relation query, each primary option's secondaries are attached
        // to the primary object, and the flattened list is emitted as a fresh LiveData. The
        // entities from the query are modified in place.
        return Transformations.switchMap(industryDao.getIndustryOptions(), wrappedOptions -> {
            List<PrimaryIndustry> primaryIndustries = new ArrayList<>();
            for (PrimaryAndSecondaryIndustryOption primaryOption : wrappedOptions) {
                primaryOption.primaryIndustry.setSecondaryIndustries(primaryOption.secondaryIndustries);
                primaryIndustries.add(primaryOption.primaryIndustry);
            }

            return new MutableLiveData<>(primaryIndustries);
        });
    }

    public LiveData<SelectedIndustryOption> getSelectedIndustryOption() {
        return selectedIndustryDao.getSelectedIndustryOption();
    }

    private void _updateSelectedIndustryOption(SelectedIndustryOption selectedIndustryOption) {
        databaseWriteExecutor.execute(() -> selectedIndustryDao.updateSelectedOption(selectedIndustryOption));
    }

    /**
     * Reads, edits and saves the stored selection on the pool, then posts it to the server. If no
     * selection row has been stored yet, it returns before doing either.
     */
    public void updateFleetSizeOption(String fleetOptionName) {
        databaseWriteExecutor.execute(() -> {
            SelectedIndustryOption selectedIndustryOption = selectedIndustryDao.sync_getSelectedIndustryOption();
            if (selectedIndustryOption == null) return;
            selectedIndustryOption.setFleetSizeOptionName(fleetOptionName);
            selectedIndustryDao.updateSelectedOption(selectedIndustryOption);

            // The local row is saved first and the post's result is not inspected, so the local
            // value stays whatever the server replies.
            AuthorizedServiceGenerator.createService(IndustrySelectionAPI.class, app).postSelectedOption(selectedIndustryOption.getPost()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        });
    }

    /**
     * selectedPrimaryIndustry is dereferenced, so it must be non-null. A null secondary clears the
     * stored secondary name instead of keeping the old one.
     */
    public void updateSelectedIndustryOption(PrimaryIndustry selectedPrimaryIndustry, SecondaryIndustry selectedSecondaryIndustry) {
        databaseWriteExecutor.execute(() -> {
            SelectedIndustryOption selectedIndustryOption = selectedIndustryDao.sync_getSelectedIndustryOption();

            if (selectedIndustryOption == null) return;

            selectedIndustryOption.setPrimaryOptionName(selectedPrimaryIndustry.getOptionName());
            if (selectedSecondaryIndustry == null) {
                selectedIndustryOption.setSecondaryOptionName(null);
            } else {
                selectedIndustryOption.setSecondaryOptionName(selectedSecondaryIndustry.getOptionName());
            }

            selectedIndustryDao.updateSelectedOption(selectedIndustryOption);


            AuthorizedServiceGenerator.createService(IndustrySelectionAPI.class, app).postSelectedOption(selectedIndustryOption.getPost()).enqueue(new Callback<Void>() {
                @Override
                public void onResponse(Call<Void> call, Response<Void> response) {

                }

                @Override
                public void onFailure(Call<Void> call, Throwable t) {

                }
            });
        });
    }



    // -------------- Geofences ---------------

    public void fetchGeofence(String geofenceUUID, Function1<Geofence, Unit> callback) {
        // The geofence is reported only on a 200 with a body. Other statuses and transport
        // failures do not call the callback, so it may never run.
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        geofenceAPI.getGeofence(geofenceUUID).enqueue(new Callback<Geofence>() {
            @Override
            public void onResponse(Call<Geofence> call, Response<Geofence> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    Geofence geofence = response.body();
                    callback.invoke(geofence);
                }
            }

            @Override
            public void onFailure(Call<Geofence> call, Throwable t) {

            }
        });
    }

    public void fetchPageOfGeofenceSummaries(int pageNumber, Function1<List<GeofenceSummary>, Unit> callback) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        // The offset is pageNumber times the limit: page 0 asks for items 0 to 49, and page 3 asks
        // for items 150 to 199. The callback gets null on any error, so an empty list means a
        // valid page that has no items.
        geofenceAPI.getGeofenceSummaries(pageNumber * GEOFENCE_PAGE_LIMIT, GEOFENCE_PAGE_LIMIT).enqueue(new Callback<List<GeofenceSummary>>() {
            @Override
            public void onResponse(Call<List<GeofenceSummary>> call, Response<List<GeofenceSummary>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    List<GeofenceSummary> geofences = response.body();
                    callback.invoke(geofences);
                    return;
                }

                callback.invoke(null);
            }

            @Override
            public void onFailure(Call<List<GeofenceSummary>> call, Throwable t) {
                callback.invoke(null);
            }
        });
    }

    public void deleteGeofence(String geofenceUUID, Function1<Boolean, Unit> callback) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        geofenceAPI.deleteGeofence(geofenceUUID).enqueue(new Callback<DeleteGeofenceResponse>() {
            @Override
            public void onResponse(Call<DeleteGeofenceResponse> call, Response<DeleteGeofenceResponse> response) {
                // Both 200 and 204 count as deleted, because a delete can reply with no content.
                if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                    callback.invoke(true);
                    return;
                }

                callback.invoke(false);
            }

            @Override
            public void onFailure(Call<DeleteGeofenceResponse> call, Throwable t) {
                callback.invoke(false);
            }
        });
    }

    public void createGeofence(PostNewGeofenceCallback callback, Geofence geofence) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        geofenceAPI.createGeofence(geofence).enqueue(new Callback<CreateGeofenceResponse>() {
            @Override
            public void onResponse(Call<CreateGeofenceResponse> call, Response<CreateGeofenceResponse> response) {
                // The raw response is passed on whatever its status, and the callback interprets
                // it. A transport failure is signalled with null.
                callback.receivedResponse(response);
            }

            @Override
            public void onFailure(Call<CreateGeofenceResponse> call, Throwable t) {
                callback.receivedResponse(null);
            }
        });
    }

    public void updateGeofence(Geofence geofenceToUpdate, Function1<Boolean, Unit> callback) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        geofenceAPI.updateGeofence(geofenceToUpdate.getId(), geofenceToUpdate).enqueue(new Callback<Geofence>() {
            @Override
            public void onResponse(Call<Geofence> call, Response<Geofence> response) {
                // Success is a 200, or a 204 that still carries a body. A bare 204 is reported as
                // false.
                if (response.code() == HttpURLConnection.HTTP_OK || (response.code() == HttpURLConnection.HTTP_NO_CONTENT && response.body() != null)) {
                    callback.invoke(true);
                    return;
                }

                callback.invoke(false);
            }

            @Override
            public void onFailure(Call<Geofence> call, Throwable t) {
                callback.invoke(false);
            }
        });
    }

    public void fetchGeofenceActivities(Long startDateMillis, Long endDateMillis, List<Long> trackerIds, List<Long> appDriverIds,
                                        List<Long> groupIds, String geofenceUUID, Function1<List<GeofenceActivity>, Unit> callback) {

        // Built with createV1Service, while most geofence calls in this repository use
        // createV2Service.
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV1Service(GeofenceAPI.class, app);

        // The two nulls fill filter fields that this method does not take as parameters. The
        // activity page limit is always sent.
        WS_GeofenceActivityFilter filter = new WS_GeofenceActivityFilter(startDateMillis, endDateMillis, trackerIds, appDriverIds, groupIds, null, null, GEOFENCE_ACTIVITY_PAGE_LIMIT);

        geofenceAPI.getFilteredGeofenceActivityAll(filter).enqueue(new Callback<List<GeofenceActivity>>() {
            @Override
            public void onResponse(Call<List<GeofenceActivity>> call, Response<List<GeofenceActivity>> response) {
                List<GeofenceActivity> activities;
                try {
                    // Any exception while reading the body is reported to the callback as null
                    // instead of being passed on.
                    activities = response.body();
                } catch (Exception e) {
                    callback.invoke(null);
                    return;
                }

                // Result contract for callers: a list on success, an empty list when the server
                // finds nothing, and null for every other error.
                if (response.code() == HttpURLConnection.HTTP_OK && activities != null) {

                    callback.invoke(activities);

                } else if(response.code() == 422) {
                    // Returns 422 when there are no activities to show for selected params
                    callback.invoke(new ArrayList<>());
                } else {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFailure(Call<List<GeofenceActivity>> call, Throwable t) {

                callback.invoke(null);
            }
        });
    }

    public void fetchGeofenceGroups(Function1<List<String>, Unit> callback) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createService(GeofenceAPI.class, app);

        geofenceAPI.getGeofenceGroups().enqueue(new Callback<List<String>>() {
            @Override
            public void onResponse(Call<List<String>> call, Response<List<String>> response) {
                // Only a 200 reaches the callback, and even then body() may be null. Every other
                // outcome leaves the callback uncalled.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    List<String> groups = response.body();
                    callback.invoke(groups);
                }
            }

            @Override
            public void onFailure(Call<List<String>> call, Throwable t) {

            }
        });
    }

    /**
     * Downloads the drivers and stores them on the pool. Observers of getAllGeofenceDrivers
     * receive them from the database, not from this call.
     */
    public void fetchAndStoreGeofenceDrivers() {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        geofenceAPI.getDrivers().enqueue(new Callback<List<GeofenceDriver>>() {
            @Override
            public void onResponse(Call<List<GeofenceDriver>> call, Response<List<GeofenceDriver>> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    List<GeofenceDriver> drivers = response.body();
                    databaseWriteExecutor.execute(() -> geofenceDriverDao.insert(drivers));
                }
            }

            @Override
            public void onFailure(Call<List<GeofenceDriver>> call, Throwable t) {

            }
        });
    }

    public LiveData<List<GeofenceDriver>> getAllGeofenceDrivers() {
        return geofenceDriverDao.getAllDrivers();
    }

    /**
     * Loads one geofence's notification settings into the database. Each stored reply has
     * geofenceUUID set on it, which is the same id that getGeofenceNotification is queried with.
     */
    public void fetchAndStoreGeofenceNotifications(String geofenceUUID) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        geofenceAPI.getGeofenceNotifications(geofenceUUID).enqueue(new Callback<GeofenceNotification>() {
            @Override
            public void onResponse(Call<GeofenceNotification> call, Response<GeofenceNotification> response) {
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    GeofenceNotification notification = response.body();
                    // The UUID is set before the insert is queued, because the reply object itself
                    // is what gets stored.
                    notification.setGeofenceUUID(geofenceUUID);
                    databaseWriteExecutor.execute(() -> geofenceNotificationDao.insert(notification));
                } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {

                    // On 404, create default notification settings with empty lists and store the result

                    geofenceAPI.updateGeofenceNotifications(geofenceUUID, new WS_GeofenceNotificationUpdateInfo(
                            geofenceUUID, new ArrayList<>(),
                            new ArrayList<>(),
                            new ArrayList<>(),
                            true,
                            new ArrayList<>(),
                            new ArrayList<>(),
                            new ArrayList<>(),
                            "Immediate"
                    )).enqueue(new Callback<GeofenceNotification>() {
                        @Override
                        public void onResponse(Call<GeofenceNotification> call, Response<GeofenceNotification> response) {
                            // Settings created through this follow-up request are stored the same
                            // way as a normal fetch, so later reads find a row for this geofence.
                            if (response.code() == HttpURLConnection.HTTP_OK) {
                                GeofenceNotification notification = response.body();
                                notification.setGeofenceUUID(geofenceUUID);
                                databaseWriteExecutor.execute(() -> geofenceNotificationDao.insert(notification));
                            }
                        }

                        @Override
                        public void onFailure(Call<GeofenceNotification> call, Throwable t) {

                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<GeofenceNotification> call, Throwable t) {

            }
        });
    }

    public LiveData<GeofenceNotification> getGeofenceNotification(String geofenceUUID) {
        return geofenceNotificationDao.getNotification(geofenceUUID);
    }

    /**
     * Sends the edited settings and stores the server's reply rather than the local object, so the
     * database holds what the server returned. The last field is always the string Immediate.
     */
    public void updateGeofenceNotification(GeofenceNotification geofenceNotification) {
        GeofenceAPI geofenceAPI = AuthorizedServiceGenerator.createV2Service(GeofenceAPI.class, app);

        WS_GeofenceNotificationUpdateInfo updateInfo = new WS_GeofenceNotificationUpdateInfo(
                geofenceNotification.getNotificationName(),
                geofenceNotification.getTrackers(),
                geofenceNotification.getDrivers(),
                geofenceNotification.getGroups(),
                geofenceNotification.getMonitorAll(),
                geofenceNotification.getEmailAlerts(),
                geofenceNotification.getAppAlerts(),
                geofenceNotification.getTextAlerts(),
                "Immediate"
        );

        geofenceAPI.updateGeofenceNotifications(geofenceNotification.getGeofenceUUID(), updateInfo).enqueue(new Callback<GeofenceNotification>() {
            @Override
            public void onResponse(Call<GeofenceNotification> call, Response<GeofenceNotification> response) {
                if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                    GeofenceNotification notification = response.body();
                    // The UUID from the edited object is set on the reply before it is stored.
                    notification.setGeofenceUUID(geofenceNotification.getGeofenceUUID());
                    databaseWriteExecutor.execute(() -> geofenceNotificationDao.insert(notification));
                }
            }

            @Override
            public void onFailure(Call<GeofenceNotification> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }



    // ----------- Map Settings / Tool Bar ---------------

    public LiveData<MapToolSettings> getMapToolSettings() {
        return mapToolSettingsDao.getMapToolSettings();
    }

    /**
     * Reads the settings row on a new single-thread executor created for this call, then delivers
     * it, possibly null, on the main thread.
     */
    public void getMapToolSettingsNoneLiveData(Function1<MapToolSettings, Unit> callback) {
        Handler mainThreadHandler = new Handler(app.getMainLooper());
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(() -> {
            MapToolSettings mapToolSettings = LinxupRepo.this.mapToolSettingsDao.getMapToolSettingsNoLiveData();
            mainThreadHandler.post(() -> callback.invoke(mapToolSettings));
        });
    }

    // ----------- End Map Settings / Tool Bar ---------------

    public void updateMapType(MapToolValues.MapType mapType) {
        // Each map tool setter runs a small AsyncTask that reads the settings row, changes one
        // field and writes it back. AsyncTask.execute runs such tasks one at a time, so successive
        // setters apply in the order they were called.
        new UpdateMapTypeSettingsAsyncTask(mapToolSettingsDao, mapType).execute();
    }


    public void updateZoomLevel(MapToolValues.ZoomLevel zoomLevel) {
        new UpdateDefaultZoomLevelAsyncTask(mapToolSettingsDao, zoomLevel).execute();
    }

    public void updateShowTraffic(boolean showTraffic) {
        new UpdateMapShowTrafficSettingAsyncTask(mapToolSettingsDao, showTraffic).execute();
    }

    public void updateShowClustering(boolean showClustering) {
        new UpdateMapShowClusteringSettingAsyncTask(mapToolSettingsDao, showClustering).execute();
    }

    public void updateTrackerLabelsOption(String trackerLabelOption) {
        new UpdateMapShowTrackerLabelsSettingAsyncTask(mapToolSettingsDao, trackerLabelOption).execute();
    }



    // ----------- Tracker Fetching ---------------
    public LiveData<TrackerFetchingState> getCurrentTrackerFetchingState() {
        return currentFetchingStateLiveData;
    }

    /**
     * Downloads all tracker positions, turns them into Tracker objects, and hands them to the
     * callback on the main thread while moving currentFetchingStateLiveData through its states.
     * The trackers are not written to the database here; only the PrefUtil success timestamp call
     * runs on the pool.
     */
    public void fetchTrackers(TrackerFetchCallback callback) {

        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(app);
        UserRole loggedInUserRole = userCredentialRepo.getLoggedInUserRole();
        // A user whose role is Driver gets only their own tracker. Every other role, and a missing
        // stored role, gets all positions.
        boolean shouldFetchFromPreviousFetchTime = loggedInUserRole != null && loggedInUserRole.equals(UserRole.Driver);

        Handler mainThreadHandler = new Handler(app.getMainLooper());
        // Posted rather than set directly, because LiveData.setValue must run on the main thread
        // and this method can be called from any thread.
        mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.Fetching));

       AuthorizedServiceGenerator.createService(TrackerAPI.class, app).getTrackerPositions(EmptyBody.empty).enqueue(new Callback<WS_TrackerPositionsResponse>() {
           @Override
           public void onResponse(Call<WS_TrackerPositionsResponse> call, Response<WS_TrackerPositionsResponse> response) {
               try {
                   // A missing body or data section throws here, and the outer catch handles it as
                   // an unknown failure.
                   if (response.isSuccessful() && response.body().getStatusCode().equals("OK")) {
                       Log.e("TrackerFetch", "Success");

                       List<WS_TrackerPosition> positionsServerReturned = response.body().getData().getPositions();
                       List<Tracker> trackerList = new ArrayList<>();

                       if (shouldFetchFromPreviousFetchTime) {

                           // Only the first position belonging to the logged-in driver is kept
                           for(WS_TrackerPosition position : positionsServerReturned) {
                               // A position is kept only if it has both coordinates and an app
                               // driver id equal to the logged-in driver's. The break stops after
                               // the first match, so the list holds zero or one tracker.
                               if (position.getLatitude() != null && position.getLongitude() != null && position.getAppDriverId() != null && position.getAppDriverId().equals(userCredentialRepo.getDriverId())) {
                                   trackerList.add(new Tracker(position));
                                   break;
                               }
                           }

                       } else {

                           for(WS_TrackerPosition position : positionsServerReturned) {
                               // Positions missing either coordinate are dropped. For example, 10
                               // positions with 2 lacking a latitude give 8 trackers.
                               if (position.getLatitude() != null && position.getLongitude() != null) {
                                   trackerList.add(new Tracker(position));
                               }
                           }
                       }


                       // The timestamp is written on the pool, and only after that are the success
                       // callback and state posted. Observers therefore see Success after the
                       // timestamp has been saved.
                       databaseWriteExecutor.execute(() -> {

                           PrefUtil.logTimestampForSuccessfulTrackerFetch(app);

                           mainThreadHandler.post(() -> {
                               callback.onSuccess(trackerList);
                               currentFetchingStateLiveData.setValue(TrackerFetchingState.Success);
                           });
                       });

                   } else {
                       Log.e("TrackerFetch", "Error Code: " + response.code());

                       // Maps the status to a state: 503 gives FailedError500 and 404 gives
                       // FailedError400. A 2xx reply whose status field is not OK matches neither
                       // range and leaves the state unchanged here.
                       if (response.code() >= 500 && response.code() < 600) {
                           mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.FailedError500));
                       } else if (response.code() >= 400 && response.code() < 500) {
                           mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.FailedError400));
                       }

                       JalsaniaGAEventLogger logger = new JalsaniaGAEventLogger(app);
                       // The failure is logged with the raw response text. If logging throws,
                       // FailedUnknown is posted after any range-based state above, so it is the
                       // value observers end with.
                       try {
                           logger.logFailedResponse("Failed Fetching Trackers", response.raw().toString(), response.code());
                       } catch(Exception e) {

                           mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.FailedUnknown));
                       }

                       // onFailed is posted for every error reply, whatever its status range.
                       mainThreadHandler.post(callback::onFailed);
                   }
               } catch(Exception e) {

                   // Catches anything thrown while handling the reply, including a null body. It
                   // logs the stack trace with the status code, then marks the state FailedUnknown
                   // and notifies the caller.
                   JalsaniaGAEventLogger logger = new JalsaniaGAEventLogger(app);
                   logger.logFailedResponse("Failed Handling Trackers", Log.getStackTraceString(e), response.code());
                   mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.FailedUnknown));
                   mainThreadHandler.post(callback::onFailed);
               }
           }

           @Override
           public void onFailure(Call<WS_TrackerPositionsResponse> call, Throwable t) {
               // Transport failures update only the state. Callers learn of them through
               // getCurrentTrackerFetchingState, because the callback is not invoked here.
               if (t instanceof NoConnectivityException) {
                   mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.FailedNoInternetConnection));
               } else {
                   mainThreadHandler.post(() -> currentFetchingStateLiveData.setValue(TrackerFetchingState.FailedUnknown));
               }
           }
       });
    }


    /**
     * Repeats the position download and filtering of fetchTrackers without touching the fetch
     * state. It then merges the trackers into the selected filter preset before calling back.
     */
    public void fetchAndUpdateTrackerAndDriverFilterOptions(TrackerFetchCallback callback) {

        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(app);
        UserRole loggedInUserRole = userCredentialRepo.getLoggedInUserRole();
        boolean shouldFetchFromPreviousFetchTime = loggedInUserRole != null && loggedInUserRole.equals(UserRole.Driver);

        Handler mainThreadHandler = new Handler(this.app.getMainLooper());

        AuthorizedServiceGenerator.createService(TrackerAPI.class, app).getTrackerPositions(EmptyBody.empty).enqueue(new Callback<WS_TrackerPositionsResponse>() {
            @Override
            public void onResponse(Call<WS_TrackerPositionsResponse> call, Response<WS_TrackerPositionsResponse> response) {
                try {
                    if (response.isSuccessful() && response.body().getStatusCode().equals("OK")) {
                        Log.e("TrackerFetch", "Success");

                        List<WS_TrackerPosition> positionsServerReturned = response.body().getData().getPositions();
                        List<Tracker> trackerList = new ArrayList<>();

                        if (shouldFetchFromPreviousFetchTime) {

                            // Only the first position belonging to the logged-in driver is kept
                            for(WS_TrackerPosition position : positionsServerReturned) {
                                if (position.getLatitude() != null && position.getLongitude() != null && position.getAppDriverId() != null && position.getAppDriverId().equals(userCredentialRepo.getDriverId())) {
                                    trackerList.add(new Tracker(position));
                                    break;
                                }
                            }

                        } else {

                            for(WS_TrackerPosition position : positionsServerReturned) {
                                if (position.getLatitude() != null && position.getLongitude() != null) {
                                    trackerList.add(new Tracker(position));
                                }
                            }
                        }

                        // A new single-thread executor runs the blocking preset read and update.
                        // The callback is posted only after the preset has been saved.
                        ExecutorService executor = Executors.newSingleThreadExecutor();
                        executor.execute(() -> {
                            GlobalFilterPreset filter = globalFilterPresetDao.getSelectedPresetNoLiveData();
                            updateTrackerAndDriverFilterOptions(trackerList, filter);

                            mainThreadHandler.post(() -> callback.onSuccess(trackerList));
                        });

                    } else {
                        Log.e("TrackerFetch", "Error Code: " + response.code());
                        mainThreadHandler.post(callback::onFailed);
                    }
                } catch(Exception e) {
                    JalsaniaGAEventLogger logger = new JalsaniaGAEventLogger(app);
                    logger.logFailedResponse("Failed Handling Trackers", Log.getStackTraceString(e), response.code());
                    mainThreadHandler.post(callback::onFailed);
                }
            }

            @Override
            public void onFailure(Call<WS_TrackerPositionsResponse> call, Throwable t) {
                // Unlike in fetchTrackers, transport failures here do reach onFailed.
                mainThreadHandler.post(callback::onFailed);
            }
        });
    }

    /**
     * Replaces the preset's full tracker list with the fresh one. Only when nothing is selected
     * does it also select every tracker and rebuild both driver lists from them; an existing
     * selection is kept as it is. It runs synchronously, and its only caller runs it on a worker
     * executor.
     */
    private void updateTrackerAndDriverFilterOptions(List<Tracker> trackers, GlobalFilterPreset filter) {
        List<TrackerOption> allTrackerOptions = TrackerOption.convertTrackersToOptions(trackers);
        filter.trackerFilter.setAllTrackerOptions(allTrackerOptions);

        if (filter.trackerFilter.getSelectedTrackerOptions().isEmpty()) {

            filter.trackerFilter.setSelectedTrackerOptions(allTrackerOptions);
            filter.driverFilter.setAllDrivers(filter.trackerFilter.getSelectedAppDrivers());
            filter.driverFilter.setSelectedDrivers(filter.trackerFilter.getSelectedAppDrivers());
        }

        globalFilterPresetDao.update(filter);
    }



    // ----------- Alerts ---------------
    public void checkForGroupFilterUpdate() {
        // Compares the selected preset's group count with the server's and reselects all groups
        // across presets when they differ. Nothing happens if there is no selected preset.
        Handler mainThreadHandler = new Handler(app.getMainLooper());
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            GlobalFilterPreset preset = globalFilterPresetDao.getSelectedPresetNoLiveData();

            if (preset != null) {

                // The request is enqueued from the main thread. enqueue returns immediately, so
                // this only changes the thread the call starts from.
                mainThreadHandler.post(() -> {
                    UserAPI userAPI = AuthorizedServiceGenerator.createService(UserAPI.class, app);
                    userAPI.getGroups().enqueue(new Callback<List<WS_Group>>() {
                        @Override
                        public void onResponse(Call<List<WS_Group>> call, Response<List<WS_Group>> response) {
                            if (response.code() == HttpURLConnection.HTTP_OK && response.body() != null) {
                                List<TrackerGroup> allGroups = toTrackerGroups(response.body());

                                // The same single-thread executor is reused for the comparison.
                                // preset is the object read before the request, not a fresh read.
                                executor.execute(() -> {
                                    // Only sizes are compared, and only for the selected preset.
                                    // updateFiltersToSelectAll then applies its own checks to
                                    // every preset.
                                    if (preset.groupFilter.allGroups.size() != allGroups.size()) {
                                        updateFiltersToSelectAll(allGroups);
                                    }
                                });

                            }
                        }

                        @Override
                        public void onFailure(Call<List<WS_Group>> call, Throwable t) {

                        }
                    });
                });
            }

        });
    }

    /**
     * Uses the older AlertService download. The listener is always called on the main thread with
     * the stored alert, or with null when the download or conversion failed.
     */
    public void fetchAlertAndStoreFromNotification(SelectAlertFromNotificationListener listener, long alertId) {
        new FetchAndStoreAlertFromNotificationAsyncTask(app, listener, alertDao, alertId).execute();
    }

    /**
     * Returns nothing to the caller. The stored alerts reach the UI through getFilteredAlerts once
     * the insert completes.
     */
    public void fetchAndStoreAlerts(Long startDateMillis, Long endDateMillis, List<String> alertTypeCodes, List<Long> groupIds, List<Long> vehicleIds, List<Long> appDriverIds) {
        new FetchAndStoreAlertsAsyncTask(app, alertDao, startDateMillis, endDateMillis, alertTypeCodes, groupIds, vehicleIds, appDriverIds).execute();
    }

    /**
     * Asks AlertsAPI for one page of at most ALERTS_PAGE_LIMIT alerts and passes them to the
     * callback without storing them. The arguments are placed in the body in the order start, end,
     * limit, types, groups, trackers, drivers.
     */
    public void fetchAlerts(
            Long startDateMillis,
            Long endDateMillis,
            List<Long> trackerIds,
            List<Long> appDriverIds,
            List<Long> groupIds,
            List<String> alertTypeCodes,
            Function1<List<Alert>, Unit> callback) {

        AlertsAPI alertsAPI = AuthorizedServiceGenerator.createService(AlertsAPI.class, app);
        alertsAPI.getAlerts(new GetAlertsPostBody(
                startDateMillis,
                endDateMillis,
                LinxupRepo.ALERTS_PAGE_LIMIT,
                alertTypeCodes,
                groupIds,
                trackerIds,
                appDriverIds,
                true
        )).enqueue(new Callback<GetAlertsResponseBody>() {
            @Override
            public void onResponse(Call<GetAlertsResponseBody> call, Response<GetAlertsResponseBody> response) {
                List<Alert> alerts;
                try {

                    // Any failure reading the nested data, including a missing body, ends here
                    // with null.
                    alerts = response.body().getData().getAlerts();
                } catch (Exception e) {
                    callback.invoke(null);
                    return;
                }

                // A list, possibly empty, is passed only with a 200.
                if (response.code() == HttpURLConnection.HTTP_OK) {

                    callback.invoke(alerts);
                } else if(response.code() == 422) {
                    // Returns 422 when there are no alerts to show for selected params
                    callback.invoke(new ArrayList<>());
                } else {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFailure(Call<GetAlertsResponseBody> call, Throwable t) {

                callback.invoke(null);
            }
        });
    }

    /**
     * Wraps the single alert from the response in a new Alert. A non-2xx status, a missing body or
     * a conversion error all give null.
     */
    public void fetchAlert(Long alertId, Function1<Alert, Unit> callback) {
        AlertsAPI alertsAPI = AuthorizedServiceGenerator.createService(AlertsAPI.class, app);
        alertsAPI.getAlert(new GetAlertPostBody(alertId)).enqueue(new Callback<GetAlertResponseBody>() {
            @Override
            public void onResponse(Call<GetAlertResponseBody> call, Response<GetAlertResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        Alert alert = new Alert(response.body().getData().getAlert());
                        callback.invoke(alert);
                    } else {
                        callback.invoke(null);
                    }
                } catch(Exception e) {
                    callback.invoke(null);
                }
            }

            @Override
            public void onFailure(Call<GetAlertResponseBody> call, Throwable t) {
                callback.invoke(null);
            }
        });
    }

    /**
     * Both overloads read the stored alerts table through the DAO method named
     * getFilteredTrackers. This overload also filters by app driver ids.
     */
    public LiveData<List<jalsania.database.entities.alerts.Alert>> getFilteredAlerts(Long startDateMillis,
                                                                                   Long endDateMillis,
                                                                                   List<String> alertTypeCodes,
                                                                                   List<Long> groupIds,
                                                                                   List<Long> vehicleDriverIds,
                                                                                   List<Long> appDriverIds) {
        return alertDao.getFilteredTrackers(
                startDateMillis,
                endDateMillis,
                alertTypeCodes,
                groupIds,
                vehicleDriverIds,
                appDriverIds);
    }

    /**
     * The same query without the app driver filter.
     */
    public LiveData<List<jalsania.database.entities.alerts.Alert>> getFilteredAlerts(Long startDateMillis,
                                                                                   Long endDateMillis,
                                                                                   List<String> alertTypeCodes,
                                                                                   List<Long> groupIds,
                                                                                   List<Long> vehicleDriverIds) {
        return alertDao.getFilteredTrackers(
                startDateMillis,
                endDateMillis,
                alertTypeCodes,
                groupIds,
                vehicleDriverIds);
    }


    // ----------- End Alerts --------------------


    // ----------- Maintenance --------------------

    public LiveData<List<MaintenanceReminder>> getFilteredMaintenanceReminders(List<Long> groupIds, List<Long> trackerIds, List<Long> reminderTypeIds) {
        // LiveData over the stored reminders. Rows arrive there through
        // fetchAndStoreMaintenanceReminders.
        return maintenanceReminderDao.getFilteredMaintenanceReminders(groupIds, trackerIds, reminderTypeIds);
    }

    /**
     * Calls the DAO query that takes no group ids, for callers with no group selection to pass.
     */
    public LiveData<List<MaintenanceReminder>> getFilteredMaintenanceRemindersNoGroups(List<Long> trackerIds, List<Long> reminderTypeIds) {
        return maintenanceReminderDao.getFilteredMaintenanceRemindersWithNoGroups(trackerIds, reminderTypeIds);
    }

    /**
     * The callback receives the stored reminders, or null when the download returned nothing or
     * the insert reported failure.
     */
    public void fetchAndStoreMaintenanceReminders(MaintenanceFetchCallback callback) {
        new FetchMaintenanceAsyncTask(app, callback, maintenanceReminderDao).execute();
    }

    public void updateMaintenanceReminder(MaintenanceReminder reminder) {
        new UpdateMaintenanceReminderAsyncTask(reminder, maintenanceReminderDao).execute();
    }

    /**
     * Reads the selected preset in an AsyncTask and returns it to the callback on the main thread.
     */
    public void getCurrentFilterNoLiveData(GetCurrentFilterNoLiveDataAsyncTask.CurrentFilterCallback callback) {
        new GetCurrentFilterNoLiveDataAsyncTask(app, callback, globalFilterPresetDao).execute();
    }


    // ----------- End Maintenance --------------------

    public LiveData<List<TrackerOption>> getAllVehicleTrackers() {
        // Reads the preset synchronously on the calling thread and wraps the vehicle options in a
        // LiveData that nothing here updates later. For example, three options of which two have
        // type Vehicle give two entries.
        GlobalFilterPreset filter = globalFilterPresetDao.getSelectedPresetNoLiveData();

        List<TrackerOption> trackerOptions = filter.trackerFilter.getAllTrackerOptions();
        List<TrackerOption> vehicleTrackers = new ArrayList<>();

        for (TrackerOption option : trackerOptions) {
            // An exact, case-sensitive match on the type string Vehicle.
            if (option.getType().equals("Vehicle")) {
                vehicleTrackers.add(option);
            }
        }

        return new MutableLiveData<>(vehicleTrackers);
    }

    public List<TrackerGroup> getAllTrackerGroupsNotLiveData() {
        return trackerGroupDao.getAllTrackerGroupsNotLiveData();
    }

    /**
     * Sends edited tracker details to the server, choosing the body with or without an odometer.
     * The reply is checked only for success, and nothing is stored locally.
     */
    public void updateTrackerDetails(Tracker tracker) {
        // If null or empty will be nullified for PUT request
        String firstName = tracker.getDriverFirstName();
        String lastName = tracker.getDriverLastName();
        Long trackerGroupId = tracker.getGroupId() != null ? tracker.getGroupId() : null;
        String deviceIdentifier = StringUtil.isNullOrEmpty(tracker.getVIN()) ? null : tracker.getVIN();
        Long estimatedOdometer = null;
        String notes = StringUtil.isNullOrEmpty(tracker.getNotes()) ? null : tracker.getNotes();

        // The odometer text is parsed as a whole number first, then as a decimal truncated toward
        // zero: 12345 stays 12345, and 12345.7 becomes 12345. Text that parses as neither leaves
        // the value null.
        if (StringUtil.isNotNullOrEmpty(tracker.getEstimatedOdometer())) {

            try {

                estimatedOdometer = Long.parseLong(tracker.getEstimatedOdometer());
            } catch(NumberFormatException e) {
                try {

                    estimatedOdometer = Double.valueOf(Double.parseDouble(tracker.getEstimatedOdometer())).longValue();
                } catch(Exception ee) {

                }
            }
        }

        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(app);
        Long companyId = userCredentialRepo.getCompanyId();

        TrackerAPI trackerAPI = AuthorizedServiceGenerator.createService(TrackerAPI.class, app);

        // The branch depends on the text being non-empty, not on parsing, so unparseable text
        // still takes the odometer path with a null value.
        if (StringUtil.isNotNullOrEmpty(tracker.getEstimatedOdometer())) {

            // tracker.getDriverId() is used both as the path id and inside the body.
            trackerAPI.updateTrackerDetailWithOdometer(companyId, tracker.getDriverId(), new WS_TrackerDetailWithOdometerBody(
                    firstName, lastName, deviceIdentifier, notes, trackerGroupId, estimatedOdometer, tracker.getDriverId())).enqueue(new Callback<WS_TrackerDetailResponse>() {
                @Override
                public void onResponse(Call<WS_TrackerDetailResponse> call, Response<WS_TrackerDetailResponse> response) {
                    try {
                        if (response.isSuccessful()) {

                            Log.d("", "");
                        }
                    } catch(Exception e) { }
                }

                @Override
                public void onFailure(Call<WS_TrackerDetailResponse> call, Throwable t) { }
            });
        } else {

            trackerAPI.updateTrackerDetailNoOdometer(companyId, tracker.getDriverId(), new WS_TrackerDetailNoOdometerBody(
                    firstName, lastName, deviceIdentifier, notes, trackerGroupId, tracker.getDriverId())).enqueue(new Callback<WS_TrackerDetailResponse>() {
                @Override
                public void onResponse(Call<WS_TrackerDetailResponse> call, Response<WS_TrackerDetailResponse> response) {
                    try {
                        if (response.isSuccessful()) {

                            Log.d("", "");
                        }
                    } catch(Exception e) { }
                }

                @Override
                public void onFailure(Call<WS_TrackerDetailResponse> call, Throwable t) { }
            });
        }
    }



    // Returns LiveData so will get name update in real time
    public LiveData<TrackerGroup> getTrackerGroupName(Long id) {
        return trackerGroupDao.getTrackerGroup(id);
    }





    /**
     * LiveData of the selected preset. The filter setters below change it through background
     * tasks, and observers then see the new row.
     */
    public LiveData<GlobalFilterPreset> getSelectedFilter() {
        return globalFilterPresetDao.getSelectedPreset();
    }

    // Reads the selected preset in the background and hands it to the callback on the main thread
    public void getSelectedFilterNoLiveData(Function1<GlobalFilterPreset, Unit> callback) {
        // Uses the shared pool, so this read can overlap a write that was queued just before it.
        Handler mainThreadHandler = new Handler(app.getMainLooper());
        databaseWriteExecutor.execute(() -> {
            GlobalFilterPreset selectedPreset = globalFilterPresetDao.getSelectedPresetNoLiveData();
            mainThreadHandler.post(() -> callback.invoke(selectedPreset));
        });
    }

    public LiveData<List<GlobalFilterPreset>> getAllFilters() {
        return globalFilterPresetDao.getAll();
    }

    /**
     * Sets the selected trackers and rebuilds both driver lists from them, which replaces any
     * earlier driver selection.
     */
    public void updateTrackerSelectedOptions(List<TrackerOption> trackers) {
        new UpdateTrackerSelectedOptionsAsyncTask(globalFilterPresetDao, trackers).execute();
    }

    /**
     * Replaces only the selected drivers. The list of all drivers is left as it is.
     */
    public void updateDriverSelectedOptions(List<TrackerOption> trackers) {
        new UpdateDriverSelectedOptionsAsyncTask(globalFilterPresetDao, trackers).execute();
    }

    /**
     * Selects the drivers of the currently selected trackers.
     */
    public void selectAllDriversInDriverFilter() {
        new UpdateDriverFilterSelectAllAsyncTask(globalFilterPresetDao).execute();
    }



    /**
     * The selected-option setters pass the new value as the AsyncTask parameter. Each task reads
     * the selected preset, edits one filter and writes it back.
     */
    public void updateAlertsSelectedOptions(List<AlertType> alertTypeOptions) {
        new UpdateAlertsSelectedOptionsAsyncTask(globalFilterPresetDao).execute(alertTypeOptions);
    }

    public void updateDeviceTypeSelectedOptions(ArrayList<String> deviceTypeOptions) {
        new UpdateDeviceTypeSelectedOptionsAsyncTask(globalFilterPresetDao).execute(deviceTypeOptions);
    }

    /**
     * This task hands its write to an extra executor, so the write can finish after the task
     * itself completes.
     */
    public void updateGroupSelectedOptions(List<Long> groupIds) {
        new UpdateGroupSelectedOptionsAsyncTask(globalFilterPresetDao).execute(groupIds);
    }

    public void updateTrackerStatusSelectedOptions(ArrayList<String> statusOptions) {
        new UpdateTrackerStatusSelectedOptionsAsyncTask(globalFilterPresetDao).execute(statusOptions);
    }

    /**
     * Inserts on the calling thread, unlike the task-based writers around it.
     */
    public void insert(GlobalFilterPreset globalFilterPreset) {
        globalFilterPresetDao.insert(globalFilterPreset);
    }

    /**
     * Writes the given preset object as it is, without reading the stored copy first.
     */
    public void update(GlobalFilterPreset globalFilterPreset) {
        new UpdateGlobalPresetFilterAsyncTask(globalFilterPresetDao).execute(globalFilterPreset);
    }

    /**
     * The stored selected preset loses its flag and the given one gains it, and they are written
     * in that order.
     */
    public void selectNewPreset(GlobalFilterPreset globalFilterPreset) {
        new UpdateSelectNewPresetAsyncTask(globalFilterPresetDao).execute(globalFilterPreset);
    }

    /**
     * Creates a preset named by the title that copies the trackers and service types of the
     * currently selected one. The old preset is deselected first.
     */
    public void createNewPreset(String title) {
        new CreateNewPresetAsyncTask(globalFilterPresetDao, trackerGroupDao).execute(title);
    }

    /**
     * Clears the selected options, switching back to the default preset if a custom one is chosen,
     * and then reselects all groups.
     */
    public void clearPreset() {
        new ClearPresetAsyncTask(trackerGroupDao, globalFilterPresetDao).execute();
    }

    /**
     * Empties every table, then re-adds the default preset and map settings.
     */
    public void clearDataBase() {
        new ClearDatabaseTablesAsyncTask(db, globalFilterPresetDao, mapToolSettingsDao).execute();
    }

    public void updateDateSelected(DateFilterOptions.DATE_RANGE_OPTION selectedDateOption) {
        new UpdateDateSelectedAsyncTask(globalFilterPresetDao).execute(selectedDateOption);
    }

    /**
     * Switches the date filter to Custom with the given title and range.
     */
    public void updateDateCustomValue(String title, Long startDateMillis, Long endDateMillis) {
        new UpdateCustomDateAsyncTask(globalFilterPresetDao, title, startDateMillis, endDateMillis).execute();
    }

    /**
     * Keeps the Custom option but resets its title to empty and both bounds to 0.
     */
    public void clearCustomDateValue() {
        new UpdateCustomDateAsyncTask(globalFilterPresetDao, "", 0L, 0L).execute();
    }



    /**
     * Moves the selected flag from the stored selected preset to the one passed to execute. Both
     * updates run in the same background thread, one after the other.
     */
    class UpdateSelectNewPresetAsyncTask extends AsyncTask<GlobalFilterPreset, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateSelectNewPresetAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
        }

        @Override
        protected Void doInBackground(GlobalFilterPreset... globalFilterPresets) {
            GlobalFilterPreset oldSelectedPreset = filterDAO.getSelectedPresetNoLiveData();
            GlobalFilterPreset newSelectedPreset = globalFilterPresets[0];

            oldSelectedPreset.isSelected = false;
            newSelectedPreset.isSelected = true;
            filterDAO.update(oldSelectedPreset);
            filterDAO.update(newSelectedPreset);
            return null;
        }
    }

    /**
     * Sets the selected group ids of the selected preset from the list passed to execute.
     */
    class UpdateGroupSelectedOptionsAsyncTask extends AsyncTask<List<Long>, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateGroupSelectedOptionsAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            filterDAO = globalFilterPresetDAO;
        }

        @Override
        @SafeVarargs
        protected final Void doInBackground(List<Long>... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.groupFilter.selectedGroupIds = options[0];

            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(() -> filterDAO.update(filterPreset));
            return null;
        }
    }

    /**
     * Replaces the device type selection of the selected preset.
     */
    class UpdateDeviceTypeSelectedOptionsAsyncTask extends AsyncTask<ArrayList<String>, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateDeviceTypeSelectedOptionsAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(ArrayList<String>... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.deviceTypeFilter.setSelectedOptions(options[0]);
            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Writes the caller's preset without reading the stored one, so every field it carries is
     * written.
     */
    class UpdateGlobalPresetFilterAsyncTask extends AsyncTask<GlobalFilterPreset, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateGlobalPresetFilterAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(GlobalFilterPreset... options) {
            filterDAO.update(options[0]);
            return null;
        }
    }

    /**
     * Replaces the tracker status selection of the selected preset.
     */
    class UpdateTrackerStatusSelectedOptionsAsyncTask extends AsyncTask<ArrayList<String>, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateTrackerStatusSelectedOptionsAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(ArrayList<String>... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.trackerStatusFilter.setSelectedOptions(options[0]);
            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Resets the selected drivers to those of the selected trackers. The list of all drivers is
     * not touched.
     */
    class UpdateDriverFilterSelectAllAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateDriverFilterSelectAllAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(Void... empty) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.driverFilter.setSelectedDrivers(filterPreset.trackerFilter.getSelectedAppDrivers());
            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Carries its list in a field instead of as an execute parameter. The given options become the
     * selected drivers.
     */
    class UpdateDriverSelectedOptionsAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;
        private List<TrackerOption> trackers;

        private UpdateDriverSelectedOptionsAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO, List<TrackerOption> trackers) {
            this.filterDAO = globalFilterPresetDAO;
            this.trackers = trackers;
        }

        @Override
        @SafeVarargs
        protected final Void doInBackground(Void... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();


            filterPreset.driverFilter.setSelectedDrivers(trackers);

            filterDAO.update(filterPreset);
            return null;
        }
    }

    class UpdateTrackerSelectedOptionsAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;
        private List<TrackerOption> trackers;

        private UpdateTrackerSelectedOptionsAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO, List<TrackerOption> trackers) {
            this.filterDAO = globalFilterPresetDAO;
            this.trackers = trackers;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(Void... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();

            filterPreset.trackerFilter.setSelectedTrackerOptions(trackers);

            // All drivers is set before selected drivers, both from the same selected trackers, so
            // the two lists match.
            filterPreset.driverFilter.setAllDrivers(filterPreset.trackerFilter.getSelectedAppDrivers());
            filterPreset.driverFilter.setSelectedDrivers(filterPreset.trackerFilter.getSelectedAppDrivers());

            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Replaces the selected alert types of the selected preset.
     */
    class UpdateAlertsSelectedOptionsAsyncTask extends AsyncTask<List<AlertType>, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateAlertsSelectedOptionsAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            filterDAO = globalFilterPresetDAO;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(List<AlertType>... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.alertTypeFilter.setSelectedAlertTypeOptions(options[0]);

            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Sets only the chosen date option. The custom title and bounds stay as they were.
     */
    class UpdateDateSelectedAsyncTask extends AsyncTask<DateFilterOptions.DATE_RANGE_OPTION, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;

        private UpdateDateSelectedAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(DateFilterOptions.DATE_RANGE_OPTION... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.dateFilter.selectedOption = options[0];

            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Used both to set a custom range and, with an empty title and zero bounds, to clear it.
     * Either way the option becomes Custom.
     */
    class UpdateCustomDateAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;
        private Long startDateMillis;
        private Long endDateMillis;
        private String customTitle;

        private UpdateCustomDateAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO, String title, Long startDateMillis, Long endDateMillis) {
            this.filterDAO = globalFilterPresetDAO;
            this.startDateMillis = startDateMillis;
            this.endDateMillis = endDateMillis;
            this.customTitle = title;
        }

        // run in background thread
        @Override
        @SafeVarargs
        protected final Void doInBackground(Void... options) {
            GlobalFilterPreset filterPreset = filterDAO.getSelectedPresetNoLiveData();
            filterPreset.dateFilter.selectedOption = DateFilterOptions.DATE_RANGE_OPTION.Custom;
            filterPreset.dateFilter.customDateTitle = customTitle;
            filterPreset.dateFilter.customStartDateMillis = startDateMillis;
            filterPreset.dateFilter.customEndDateMillis = endDateMillis;

            filterDAO.update(filterPreset);
            return null;
        }
    }

    /**
     * Behind clearPreset. A selected preset titled exactly None is cleared in place. With any
     * other title, the default preset from getDefaultPreset is cleared and selected instead, and
     * the custom preset keeps its options.
     */
    private class ClearPresetAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;
        private TrackerGroupDao trackerGroupDao;

        private ClearPresetAsyncTask(TrackerGroupDao trackerGroupDao, GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.filterDAO = globalFilterPresetDAO;
            this.trackerGroupDao = trackerGroupDao;
        }

        @Override
        protected Void doInBackground(Void... options) {
            GlobalFilterPreset filter = filterDAO.getSelectedPresetNoLiveData();

            // If custom, clear selected options and switch back to default
            if (!filter.title.equals("None")) {
                filter.isSelected = false;
                GlobalFilterPreset defaultPreset = filterDAO.getDefaultPreset();
                defaultPreset.isSelected = true;
                defaultPreset.clearSelectedOptions();

                // The custom preset is deselected before the default is selected, both in this
                // background thread.
                filterDAO.update(filter);
                filterDAO.update(defaultPreset);
            } else {
                // If default, clear
                filter.clearSelectedOptions();
                filterDAO.update(filter);
            }

            return null;
        }

        /**
         * onPostExecute runs on the main thread, so the group reselection is pushed back onto the
         * pool. There it rereads the stored groups and passes them to updateFiltersToSelectAll.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            databaseWriteExecutor.execute(() -> {
                List<TrackerGroup> allGroups = trackerGroupDao.getAllTrackerGroupsNotLiveData();
                updateFiltersToSelectAll(allGroups);
            });
        }
    }

    /**
     * Inserts a fresh default preset and settings row unconditionally. Its only caller runs it
     * after the tables have been emptied.
     */
    class AddDefaultValuesToEmptyDatabaseAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterPresetDAO;
        private MapToolSettingsDao mapToolSettingsDao;

        private AddDefaultValuesToEmptyDatabaseAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO, MapToolSettingsDao mapToolSettingsDao) {
            this.filterPresetDAO = globalFilterPresetDAO;
            this.mapToolSettingsDao = mapToolSettingsDao;
        }

        @Override
        protected Void doInBackground(Void... options) {
            filterPresetDAO.insert(new GlobalFilterPreset());
            mapToolSettingsDao.updateMapToolSettings(new MapToolSettings());
            return null;
        }
    }

    /**
     * Clears every table in doInBackground. The follow-up task is started from onPostExecute, so
     * it begins only after the clear has finished.
     */
    class ClearDatabaseTablesAsyncTask extends AsyncTask<Void, Void, Void> {

        private GlobalFilterPresetDAO filterPresetDAO;
        private LinxupDatabase db;
        private MapToolSettingsDao mapToolSettingsDao;

        private ClearDatabaseTablesAsyncTask(LinxupDatabase db, GlobalFilterPresetDAO globalFilterPresetDAO, MapToolSettingsDao mapToolSettingsDao) {
            this.filterPresetDAO = globalFilterPresetDAO;
            this.db = db;
            this.mapToolSettingsDao = mapToolSettingsDao;
        }

        @Override
        protected Void doInBackground(Void... options) {
            db.clearAllTables();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            // Always need to add default values after database is cleared
            new AddDefaultValuesToEmptyDatabaseAsyncTask(filterPresetDAO, mapToolSettingsDao).execute();
        }
    }

    /**
     * Builds a new preset from the selected one's tracker and service type lists with everything
     * selected, inserts it, and then reselects all groups across presets.
     */
    class CreateNewPresetAsyncTask extends AsyncTask<String, Void, Void> {

        private GlobalFilterPresetDAO filterDAO;
        private TrackerGroupDao trackerGroupDao;

        private CreateNewPresetAsyncTask(GlobalFilterPresetDAO globalFilterPresetDAO, TrackerGroupDao trackerGroupDao) {
            this.filterDAO = globalFilterPresetDAO;
            this.trackerGroupDao = trackerGroupDao;
        }

        @Override
        protected Void doInBackground(String... titles) {
            GlobalFilterPreset old = filterDAO.getSelectedPresetNoLiveData();
            old.isSelected = false;
            filterDAO.update(old);
            GlobalFilterPreset newPreset = new GlobalFilterPreset(titles[0]);
            // Both the all-trackers and selected-trackers lists come from the old preset's full
            // list, not from its selection, so the new preset starts with every tracker selected.
            newPreset.trackerFilter.setAllTrackerOptions(old.trackerFilter.getAllTrackerOptions());
            newPreset.trackerFilter.setSelectedTrackerOptions(old.trackerFilter.getAllTrackerOptions());
            newPreset.driverFilter.setAllDrivers(newPreset.trackerFilter.getSelectedAppDrivers());
            newPreset.driverFilter.setSelectedDrivers(newPreset.trackerFilter.getSelectedAppDrivers());
            newPreset.serviceTypeFilter.setAllServiceTypeOptions(old.serviceTypeFilter.getAllServiceTypeOptions());
            newPreset.serviceTypeFilter.selectAllServiceTypeOptions();
            filterDAO.insert(newPreset);
            // Runs after the insert, so the new preset is among those that
            // updateFiltersToSelectAll reads and checks.
            updateFiltersToSelectAll(trackerGroupDao.getAllTrackerGroupsNotLiveData());
            return null;
        }
    }


    // ---------------Updating Map Tool Settings Async Tasks--------------------------
    class UpdateMapShowTrackerLabelsSettingAsyncTask extends AsyncTask<Void, Void, Void> {
        /**
         * The map tool setting tasks share one pattern. A missing settings row makes them do
         * nothing; otherwise one field is changed and the row is written back.
         */
        private MapToolSettingsDao mapToolSettingsDao;
        private String trackerLabelOption;

        private UpdateMapShowTrackerLabelsSettingAsyncTask(MapToolSettingsDao mapToolSettingsDao, String trackerLabelOption) {
            this.mapToolSettingsDao = mapToolSettingsDao;
            this.trackerLabelOption = trackerLabelOption;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();
            if (mapToolSettings != null) {
                mapToolSettings.trackerLabelOption = trackerLabelOption;
                mapToolSettingsDao.updateMapToolSettings(mapToolSettings);
            }
            return null;
        }
    }

    class UpdateMapShowClusteringSettingAsyncTask extends AsyncTask<Void, Void, Void> {
        private MapToolSettingsDao mapToolSettingsDao;
        private boolean showClustering;

        private UpdateMapShowClusteringSettingAsyncTask(MapToolSettingsDao mapToolSettingsDao, boolean showClustering) {
            this.mapToolSettingsDao = mapToolSettingsDao;
            this.showClustering = showClustering;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();
            if (mapToolSettings != null) {
                mapToolSettings.showClustering = showClustering;
                mapToolSettingsDao.updateMapToolSettings(mapToolSettings);
            }
            return null;
        }
    }

    class UpdateMapShowTrafficSettingAsyncTask extends AsyncTask<Void, Void, Void> {
        private MapToolSettingsDao mapToolSettingsDao;
        private boolean showTraffic;

        private UpdateMapShowTrafficSettingAsyncTask(MapToolSettingsDao mapToolSettingsDao, boolean showTraffic) {
            this.mapToolSettingsDao = mapToolSettingsDao;
            this.showTraffic = showTraffic;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();
            if (mapToolSettings != null) {
                mapToolSettings.showTraffic = showTraffic;
                mapToolSettingsDao.updateMapToolSettings(mapToolSettings);
            }
            return null;
        }
    }

    class UpdateDefaultZoomLevelAsyncTask extends AsyncTask<Void, Void, Void> {

        private MapToolSettingsDao mapToolSettingsDao;
        private MapToolValues.ZoomLevel zoomLevel;

        UpdateDefaultZoomLevelAsyncTask(MapToolSettingsDao mapToolSettingsDao, MapToolValues.ZoomLevel zoomLevel) {
            this.mapToolSettingsDao = mapToolSettingsDao;
            this.zoomLevel = zoomLevel;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();
            if (mapToolSettings != null) {
                // The enum's float value is what gets stored.
                mapToolSettings.currentZoomLevel = zoomLevel.floatValue;
                mapToolSettingsDao.updateMapToolSettings(mapToolSettings);
            }

            return null;
        }
    }

    // AsyncTask to update this setting in a background thread
    class UpdateMapTypeSettingsAsyncTask extends AsyncTask<Void, Void, Void> {

        private MapToolSettingsDao mapToolSettingsDao;
        private MapToolValues.MapType mapType;

        private UpdateMapTypeSettingsAsyncTask(MapToolSettingsDao mapToolSettingsDao, MapToolValues.MapType mapType) {
            this.mapToolSettingsDao = mapToolSettingsDao;
            this.mapType = mapType;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            MapToolSettings mapToolSettings = mapToolSettingsDao.getMapToolSettingsNoLiveData();
            if (mapToolSettings != null) {
                // The enum's string value is what gets stored.
                mapToolSettings.mapType = mapType.stringValue;
                mapToolSettingsDao.updateMapToolSettings(mapToolSettings);
            }

            return null;
        }
    }

    //------------- AsyncTasks to fetch data from the server---------------------------------------------


    // ---------------Alerts--------------------------
    class FetchAndStoreAlertFromNotificationAsyncTask extends AsyncTask<Void, Void, jalsania.database.entities.alerts.Alert> {

        /**
         * The Application is kept because AlertService.downloadAlert takes it as its first
         * argument.
         */
        private Application application;
        private Long alertId;
        private AlertDao alertDao;
        private SelectAlertFromNotificationListener listener;

        FetchAndStoreAlertFromNotificationAsyncTask(Application app, SelectAlertFromNotificationListener listener, AlertDao alertDao, Long alertId) {
            this.application = app;
            this.alertId = alertId;
            this.alertDao = alertDao;
            this.listener = listener;
        }

        @Override
        protected jalsania.database.entities.alerts.Alert doInBackground(Void... nothing) {
            try {
                // A synchronous download from the older service. Any exception, including a
                // missing data section, leads to null.
                AlertDetailModel alertDetailModel = AlertService.downloadAlert(application, alertId);
                jalsania.database.entities.alerts.Alert alert = new jalsania.database.entities.alerts.Alert(alertDetailModel.getData().getAlert());
                alertDao.insert(alert);
                return alert;
            } catch(Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(jalsania.database.entities.alerts.Alert alert) {
            listener.selectAlertFromNotification(alert);
        }
    }

    /**
     * Downloads up to 500 alerts per call through the older AlertService and inserts them. A
     * missing model, missing data or empty list inserts nothing, and the task always completes
     * with null.
     */
    class FetchAndStoreAlertsAsyncTask extends AsyncTask<Void, Void, List<jalsania.database.entities.alerts.Alert>> {

        private Application application;
        private Long startDate;
        private Long endDate;
        private List<String> alertTypeCodes;
        private List<Long> groupIds;
        private List<Long> vehicleIds;
        private List<Long> driverIds;
        private AlertDao alertDao;

        FetchAndStoreAlertsAsyncTask(Application app, AlertDao alertDao, Long startDateMillis, Long endDateMillis, List<String> alertTypeCodes, List<Long> groupIds, List<Long> vehicleIds, List<Long> driverIds) {
            this.application = app;
            this.startDate = startDateMillis;
            this.endDate = endDateMillis;
            this.alertTypeCodes = alertTypeCodes;
            this.groupIds = groupIds;
            this.vehicleIds = vehicleIds;
            this.driverIds = driverIds;
            this.alertDao = alertDao;
        }

        @Override
        protected List<jalsania.database.entities.alerts.Alert> doInBackground(Void... nothing) {
            try {
                AlertModel alertModel = AlertService.downloadAlerts(application, startDate, endDate, 500, alertTypeCodes, groupIds, vehicleIds, driverIds, true);

                if (alertModel == null) { return null; }

                AlertDataModel alertDataModel = alertModel.getData();

                if (alertDataModel == null) { return null; }

                ArrayList<jalsania.webservice._old_services.models.alerts.Alert> alerts = alertDataModel.getAlerts();

                if (alerts == null || alerts.isEmpty()) { return null;}

                List<jalsania.database.entities.alerts.Alert> dbAlerts = new ArrayList<>();
                for(jalsania.webservice._old_services.models.alerts.Alert alert : alerts) {
                    dbAlerts.add(new jalsania.database.entities.alerts.Alert(alert));
                }

                // All converted alerts are inserted in one DAO call.
                alertDao.insert(dbAlerts);

            } catch(UserMessageException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<jalsania.database.entities.alerts.Alert> alerts) {
            super.onPostExecute(alerts);
        }
    }

    // ---------------Maintenance--------------------------//
    public static class UpdateMaintenanceReminderAsyncTask extends AsyncTask<Void, Void, Boolean> {

        /**
         * Writes one reminder row in the background.
         */
        private MaintenanceReminderDao maintenanceReminderDao;
        private MaintenanceReminder reminder;

        UpdateMaintenanceReminderAsyncTask(MaintenanceReminder reminder, MaintenanceReminderDao maintenanceReminderDao) {
            this.maintenanceReminderDao = maintenanceReminderDao;
            this.reminder = reminder;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            maintenanceReminderDao.updateReminder(reminder);
            return false;
        }
    }

    /**
     * Non-static, so it can use the outer preset DAO and Application. It downloads reminders
     * through MapService, attaches group ids from the selected preset's trackers, and stores them.
     */
    public class FetchMaintenanceAsyncTask extends AsyncTask<Void, Void, List<MaintenanceReminder>> {

        private Context context;
        private MaintenanceReminderDao maintenanceReminderDao;
        private MaintenanceFetchCallback callback;

        FetchMaintenanceAsyncTask(Application app, MaintenanceFetchCallback callback, MaintenanceReminderDao maintenanceReminderDao) {
            this.context = app.getApplicationContext();
            this.maintenanceReminderDao = maintenanceReminderDao;
            this.callback = callback;
        }

        @Override
        protected List<MaintenanceReminder> doInBackground(Void... params) {

            Maintenance maintenance = MapService.getListOfReminders(context);

            if (maintenance != null) {
                List<MaintenanceReminder> reminders = MaintenanceReminderFactory.build(maintenance.getData());

                GlobalFilterPreset filter = globalFilterPresetDao.getSelectedPresetNoLiveData();
                List<TrackerOption> allOptions = filter.trackerFilter.getAllTrackerOptions();

                // Assign each reminder the group of its tracker
                for (TrackerOption option : allOptions) {
                    for (MaintenanceReminder reminder : reminders) {
                        // Matches by number: a reminder whose driver id is 42 gets the group of
                        // the option whose tracker id is 42. Reminders with no matching option
                        // keep whatever group the factory gave them.
                        if (option.getTrackerId() == reminder.getDriverId().longValue()) {
                            reminder.setGroupId(option.getGroupId());
                        }
                    }
                }

                // The insert takes the Application and reports success as a boolean. The reminders
                // are returned only when it reports true.
                if (maintenanceReminderDao.insert(app, reminders)) {
                    return reminders;
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(List<MaintenanceReminder> reminders) {
            // Runs on the main thread in every case, with null for a failed download or insert.
            callback.onFinished(reminders);
        }
    }

    /**
     * Static, so it holds no reference to the repository. It keeps only the DAO and the callback.
     */
    public static class GetCurrentFilterNoLiveDataAsyncTask extends AsyncTask<Void, Void, GlobalFilterPreset> {

        private GlobalFilterPresetDAO globalFilterPresetDAO;
        private CurrentFilterCallback callback;

        GetCurrentFilterNoLiveDataAsyncTask(Application app, CurrentFilterCallback callback, GlobalFilterPresetDAO globalFilterPresetDAO) {
            this.globalFilterPresetDAO = globalFilterPresetDAO;
            this.callback = callback;
        }

        @Override
        protected GlobalFilterPreset doInBackground(Void... params) {
            return globalFilterPresetDAO.getSelectedPresetNoLiveData();
        }

        @Override
        protected void onPostExecute(GlobalFilterPreset filter) {
            callback.onFinished(filter);
        }

        public interface CurrentFilterCallback {
            void onFinished(GlobalFilterPreset filter);
        }
    }

    // ---------------End Maintenance-----------------//

    /**
     * Callback that expects to receive the tracker list on success
     */
    public interface TrackerFetchCallback {
        /**
         * onSuccess can receive an empty list, for example when a driver has no matching position.
         */
        void onSuccess(List<Tracker> trackers);
        void onFailed();
    }

    /**
     * The outcomes of checkAndSetupDefaultFilterPreset, each delivered on the main thread.
     */
    public interface DatabaseSetupDelegate {
        void onSucceededCreatingInitialFilter();
        void onFailedCreatingInitialFilter();
        void onDatabaseFilterAlreadyCreated();
    }
}
