/*
 * Holds the state of a selected-tracker sheet. It turns a Tracker into display strings kept in
 * LiveData, fetches extra tracker detail and company cameras over Retrofit, and runs camera assign
 * and unassign, the video lookup and group loading in AsyncTasks. Most LiveData and the editable
 * strings are static, so every instance of this view model shares them, while the driver id, the
 * visibility mirror and the button flags belong to each instance. setSelectedTrackerDetails is the
 * main entry point. The setters use setValue, so they must run on the main thread, which is where
 * Retrofit callbacks and onPostExecute deliver on Android.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail.AssignedCamera;
import jalsania.database.entities.cameras.Camera;
import jalsania.database.entities.tracker_group.TrackerGroup;
import jalsania.database.entities.trackers.TemperatureConditionUtil;
import jalsania.database.entities.trackers.Tracker;
import jalsania.database.entities.trackers.TrackerStatus;
import jalsania.database.entities.trackers.TrackerSubType;
import jalsania.repositories.LinxupRepo;
import jalsania.repositories.UserCredentialRepo;
import jalsania.util.AddressUtil;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.util.TimeUtil;
import jalsania.webservice._old_services.UserService;
import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.TrackerDetail.TrackerDetail;
import jalsania.webservice._old_services.models.dashcam.DashCamVideo;
import jalsania.webservice._old_services.util.UserMessageException;
import jalsania.webservice.authorized.AuthorizedServiceGenerator;
import jalsania.webservice.authorized.camera.CameraAPI;
import jalsania.webservice.authorized.camera.model.WS_CameraResponse;
import jalsania.webservice.authorized.trackers.TrackerAPI;
import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailResponse;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectedTrackerBottomSheetViewModel extends AndroidViewModel {

    /**
     * Static: the class owns these LiveData objects, so all instances of the view model read and
     * write the same values. resetDefaults swaps in fresh objects instead of changing their
     * values.
     */
    private static MutableLiveData<Boolean> isTroubleShootShown = new MutableLiveData<>(false);
    private static MutableLiveData<String>  trackerName         = new MutableLiveData<>();
    private static MutableLiveData<Boolean> isShown             = new MutableLiveData<>(false);

    //Details inside the bottom sheet
    private static MutableLiveData<String> speedAndDirection = new MutableLiveData<>();
    private static MutableLiveData<String> battery         = new MutableLiveData<>();
    private static MutableLiveData<String> address         = new MutableLiveData<>();
    private static MutableLiveData<Boolean> isFuelShown    = new MutableLiveData<>(false);
    private static MutableLiveData<String> fuel            = new MutableLiveData<>();
    private static MutableLiveData<String> lastTimeUpdated = new MutableLiveData<>();
    private static MutableLiveData<String> driverName = new MutableLiveData<>();
    private static MutableLiveData<String> vinNumber = new MutableLiveData<>();
    private static MutableLiveData<String> vehicleMakeModelYear = new MutableLiveData<>();
    private static MutableLiveData<String> odometer = new MutableLiveData<>();
    private static MutableLiveData<String> notes = new MutableLiveData<>();
    private static MutableLiveData<String> temperature = new MutableLiveData<>();
    private static MutableLiveData<Boolean> isTemperatureShown = new MutableLiveData<>(false);
    /**
     * Starts at Normal, and setTemperature changes it only when a temperature is present.
     */
    private static MutableLiveData<TemperatureConditionUtil.TemperatureCondition> temperatureCondition = new MutableLiveData<>(TemperatureConditionUtil.TemperatureCondition.Normal);

    private static ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(1);

    //Camera stuff
    private static AssignedCamera currentlyAssignedCamera = null;
    /**
     * Starts as an AssignedCamera whose two parts are null, not as null itself. After
     * resetDefaults it starts as null, so observers must handle both.
     */
    private static MutableLiveData<AssignedCamera> currentTrackerAssignedCamera = new MutableLiveData<>(new AssignedCamera(null, null));

    /**
     * Raw values for edit fields: where the display LiveData shows the "None" placeholder, these
     * hold "" instead.
     */
    private static String editableTrackerName = "";
    private static String editableVin = "";
    private static String editableOdometer = "";
    private static String editableNote = "";

    /**
     * Filled later by GetAllTrackerGroupsAsyncTask, so it stays empty, or keeps the previous list,
     * until that task finishes.
     */
    private static List<TrackerGroup> allGroups = new ArrayList<>();

    private MutableLiveData<Long> currentTrackerDriverId = new MutableLiveData<>();
    /**
     * Plain copy of the driver id that fetchTrackerDetail and checkIfVideosButtonShouldBeShown
     * test for null. setTrackerDriverId keeps it in step with the LiveData above.
     */
    private Long _currentTrackerDriverId;

    /**
     * Per instance, unlike the static isShown, so isCurrentlyShown reflects only calls made on
     * this instance.
     */
    private boolean _isShown = false;

    private LinxupRepo repo;
    private UserCredentialRepo userRepo;

    /**
     * Per-instance button flags that start false and are not touched by resetDefaults.
     */
    private MutableLiveData<Boolean> _isVideosButtonShown = new MutableLiveData<>(false);
    private MutableLiveData<Boolean> _isSnapshotButtonShown = new MutableLiveData<>(false);

    /**
     * Assigns a new object to each shared LiveData rather than setting values, so observers on the
     * old objects get nothing more and must observe again through the getters. The editable
     * strings, allGroups and temperatureCondition keep their values.
     */
    public static void resetDefaults() {
        trackerName = new MutableLiveData<>();
        speedAndDirection = new MutableLiveData<>();
        battery = new MutableLiveData<>();
        address = new MutableLiveData<>();
        fuel = new MutableLiveData<>();
        lastTimeUpdated = new MutableLiveData<>();
        driverName = new MutableLiveData<>();
        vinNumber = new MutableLiveData<>();
        vehicleMakeModelYear = new MutableLiveData<>();
        odometer = new MutableLiveData<>();
        notes = new MutableLiveData<>();
        temperature = new MutableLiveData<>();

        isTroubleShootShown = new MutableLiveData<>(false);
        isShown = new MutableLiveData<>(false);

        //Details inside the bottom sheet
        isFuelShown = new MutableLiveData<>(false);
        isTemperatureShown = new MutableLiveData<>(false);

        //Camera stuff
        currentlyAssignedCamera = null;
        // Starts as null here, unlike the AssignedCamera(null, null) the field initializer uses.
        currentTrackerAssignedCamera = new MutableLiveData<>(null);
    }

    public SelectedTrackerBottomSheetViewModel(@NonNull Application application) {
        super(application);
        repo = LinxupRepo.getInstance(application);
        userRepo = UserCredentialRepo.getInstance(application);
    }

    /**
     * Must run before fetchTrackerDetail or checkIfVideosButtonShouldBeShown, because both read
     * the plain field set here.
     */
    public void setTrackerDriverId(Long driverId) {
        this._currentTrackerDriverId = driverId;
        currentTrackerDriverId.setValue(driverId);

    }

    public AssignedCamera getCurrentlyAssignedCamera() {
        return currentlyAssignedCamera;
    }

    public LiveData<AssignedCamera> getCurrentTrackerAssignedCamera() {
        return currentTrackerAssignedCamera;
    }

    /**
     * Keeps the static plain copy and the LiveData in step, so getCurrentlyAssignedCamera returns
     * the same value the observers last received.
     */
    private void setAssignedCamera(AssignedCamera assignedCamera) {
        currentlyAssignedCamera = assignedCamera;
        currentTrackerAssignedCamera.setValue(assignedCamera);
    }

    /**
     * Fills every display field from the tracker in one pass on the main thread, including a
     * blocking reverse geocode. The vehicle make/model/year and the camera arrive later from
     * fetchTrackerDetail, and the group list arrives later from fetchAllGroups.
     * tracker.getStatus() must not be null, since equals is called on it.
     */
    public void setSelectedTrackerDetails(Context context, Tracker tracker) {
        //Set trouble shoot button visibility
        if (tracker.getStatus().equals(TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue)) setTroubleShootVisibility(true);
        else setTroubleShootVisibility(false);


        // Set before fetchTrackerDetail on the next line, which reads _currentTrackerDriverId to
        // decide whether to call the server.
        setTrackerDriverId(tracker.getDriverId());
        fetchTrackerDetail();
        fetchAllGroups();

        setTrackerName(tracker.getDriverFirstName(), tracker.getDriverLastName());
        setDriverName(tracker.getAppDriverName());
        setNotes(tracker.getNotes());
        setVinNumber(tracker.getVIN());
        setOdometer(tracker.getEstimatedOdometer());

        setSpeedAndDirection(tracker.getSpeed(), tracker.getHeading(), tracker.getStatus());
        setBattery(tracker.getBatteryChargeLevel());
        setLastTimeUpdated(tracker.getStatus(), tracker.getFormattedLastPingTime());
        setFuel(tracker.getSubType(), tracker.getFuelPercentage());
        setTemperature(tracker.getSubType(), tracker.getTemperature(), tracker.getTemperatureMin(), tracker.getTemperatureMax());

        // "N/A" remains when a coordinate is null or geocoding throws IOException. If
        // reverseGeocode returns null or "", setAddress shows "No address found" instead.
        String address = "N/A";
        try {
            if (tracker.getLatitude() != null && tracker.getLongitude() != null)
                address = AddressUtil.reverseGeocode(context, tracker.getLatitude(), tracker.getLongitude());
        } catch (IOException e) {
            e.printStackTrace();
        }

        setAddress(address);
    }

    public void setTroubleShootVisibility(boolean isVisible) {
        isTroubleShootShown.setValue(isVisible);
    }

    public LiveData<Boolean> getTroubleShootVisibility() {
        return isTroubleShootShown;
    }

    //-----------------------------------

    public void updateTrackerDetails(Tracker tracker) {
        repo.updateTrackerDetails(tracker);
    }

    /**
     * Updates both the per-instance mirror and the shared LiveData.
     */
    public void setBottomSheetVisibility(boolean isVisible) {
        this._isShown = isVisible;
        isShown.setValue(isVisible);
    }

    public boolean isCurrentlyShown() {
        return _isShown;
    }

    public LiveData<Boolean> getBottomSheetVisibility() {
        return isShown;
    }


    public String getEditableTrackerName() {
        return editableTrackerName;
    }

    /**
     * Either part being null or the literal string "null" clears the name. For example ("Van",
     * "12") gives "Van 12", but ("Van", "null") gives "" for both the display and editable copies.
     */
    public void setTrackerName(String firstname, String lastname) {
        if (firstname != null && !firstname.equals("null") && lastname != null && !lastname.equals("null")) {
            String name = firstname + " " + lastname;
            trackerName.setValue(name);
            editableTrackerName = name;
        }
        else {
            trackerName.setValue("");
            editableTrackerName = "";
        }

    }
    public LiveData<String> getTrackerName() {
        return trackerName;
    }



    //-----------------------------------
    //Details inside the bottom sheet
    public void setSpeedAndDirection(long speed, String heading, String status) {
        if (status.equals(TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue)) speedAndDirection.setValue("Offline");
        else speedAndDirection.setValue(speed + " MPH");
    }
    public LiveData<String> getSpeedAndDirection() {
        return speedAndDirection;
    }

    /**
     * Null or the string "null" gives "N/A". Values ending in "%" or "V" pass through, so "85%"
     * stays "85%". A value with neither unit gets "V" added, so "12.4" becomes "12.4V".
     */
    public void setBattery(String batteryPercentage) {
        if (batteryPercentage == null || batteryPercentage.equals("null")) {
            battery.setValue("N/A");
        } else if (batteryPercentage.endsWith("%") || batteryPercentage.endsWith("V")) {
            battery.setValue(batteryPercentage);
        } else { //no unit given, treat the value as volts
            battery.setValue(batteryPercentage + "V");
        }
    }
    public LiveData<String> getBattery() {
        return battery;
    }

    /**
     * Null or empty input shows "No address found".
     */
    public void setAddress(String address) {
        if (StringUtil.isNotNullOrEmpty(address)) {
            this.address.setValue(address);
        } else {
            this.address.setValue("No address found");
        }
    }

    public LiveData<String> getAddress() {
        return address;
    }

    /**
     * Switching on a null subType throws NullPointerException. JBUS and VEHICLE_PLUGIN show the
     * given fuel or "N/A", and VEHICLE_WIRED always shows "N/A". Other types only hide the row, so
     * fuel keeps its previous text.
     */
    public void setFuel(TrackerSubType.SubType subType, String fuelPercentage) {
        switch (subType) {
            case JBUS:
            case VEHICLE_PLUGIN:
                setFuelShown(true);
                if (StringUtil.isNotNullOrEmpty(fuelPercentage)) {
                    fuel.setValue(fuelPercentage);
                } else {
                    fuel.setValue("N/A");
                }
                break;
            case VEHICLE_WIRED:
                setFuelShown(true);
                fuel.setValue("N/A");
                break;
            default:
                setFuelShown(false);
                break;
        }

    }
    public LiveData<String> getFuel() {
        return fuel;
    }

    public LiveData<Boolean> isFuelShown() {
        return isFuelShown;
    }
    private void setFuelShown(boolean bool) {
        isFuelShown.setValue(bool);
    }

    /**
     * The empty check comes first, so a moving tracker with no ping time shows "N/A" rather than
     * "Now". status is read only when the time is non-empty.
     */
    public void setLastTimeUpdated(String status, String lastTimeUpdated) {
        if (lastTimeUpdated == null || lastTimeUpdated.isEmpty()) {
            this.lastTimeUpdated.setValue("N/A");
        } else if (status.equals(TrackerStatus.STATUS.MOVING.stringValue)) { //status is moving, show "now"
            this.lastTimeUpdated.setValue("Now");
        } else {
            this.lastTimeUpdated.setValue(lastTimeUpdated);
        }
    }

    /**
     * Same as setLastTimeUpdated without the moving check, so a moving tracker shows its actual
     * time.
     */
    public void setLastTimeUpdatedNoMatterWhatStatus(String lastTimeUpdated) {
        if (lastTimeUpdated == null || lastTimeUpdated.isEmpty()) {
            this.lastTimeUpdated.setValue("N/A");
        } else {
            this.lastTimeUpdated.setValue(lastTimeUpdated);
        }
    }

    public LiveData<String> getLastTimeUpdated() {
        return this.lastTimeUpdated;
    }

    /**
     * Null or empty shows "None".
     */
    public void setDriverName(String driverName) {
        if (StringUtil.isNotNullOrEmpty(driverName)) {
            this.driverName.setValue(driverName);
        } else {
            this.driverName.setValue("None");
        }
    }

    public LiveData<String> getDriverName() {
        return this.driverName;
    }

    public String getEditableVin() {
        return editableVin;
    }

    /**
     * The display shows "None" when the VIN is empty, but the editable copy becomes "" so an edit
     * field does not start with the placeholder.
     */
    public void setVinNumber(String vin) {
        if (StringUtil.isNotNullOrEmpty(vin)) {
            this.vinNumber.setValue(vin);
            editableVin = vin;
        } else {
            this.vinNumber.setValue("None");
            editableVin = "";
        }
    }

    public LiveData<String> getVinNumber() {
        return this.vinNumber;

    }

    /**
     * Called only from fetchTrackerDetail, which supplies the "None" fallback itself.
     */
    public void setVehicleMakeModelYear(String make_model_year) {
        this.vehicleMakeModelYear.setValue(make_model_year);
    }

    public LiveData<String> getVehicleMakeModelYear() {
        return this.vehicleMakeModelYear;
    }

    public String getEditableOdometer() {
        return editableOdometer;
    }

    /**
     * Same pattern as setVinNumber: "None" for display, "" for the editable copy.
     */
    public void setOdometer(String odometer) {
        if (StringUtil.isNotNullOrEmpty(odometer)) {
            this.odometer.setValue(odometer);
            editableOdometer = odometer;
        } else {
            this.odometer.setValue("None");
            editableOdometer = "";
        }
    }

    public LiveData<String> getOdometer() {
        return this.odometer;
    }

    /**
     * Same display and editable split as setVinNumber.
     */
    public void setNotes(String notes) {
        if (StringUtil.isNotNullOrEmpty(notes)) {
            this.notes.setValue(notes);
            editableNote = notes;
        } else {
            this.notes.setValue("None");
            editableNote = "";
        }
    }

    public String getEditableNote() {
        return editableNote;
    }

    public LiveData<String> getNotes() {
        return this.notes;
    }

    /**
     * The shown text joins the Double with the unit, so 41.0 becomes "41.0 ℉". The bounds are
     * inclusive: with min 35.0 and max 40.0, 41.0 is Hot, 34.0 is Cold, and 35.0 or 40.0 is
     * Normal. If either bound is null, the condition is Normal. A null temperature only hides the
     * row and leaves the old text and condition.
     */
    public void setTemperature(TrackerSubType.SubType subType, Double temperature, Double temperatureMin, Double temperatureMax) {
        if (temperature != null) {
            this.setTemperatureShown(true);
            this.temperature.setValue(temperature + " ℉");
            if (temperatureMax != null & temperatureMin != null) {
                if(temperature < temperatureMin) {
                    this.setTemperatureCondition(TemperatureConditionUtil.TemperatureCondition.Cold);
                } else if(temperature > temperatureMax) {
                    this.setTemperatureCondition(TemperatureConditionUtil.TemperatureCondition.Hot);
                } else {
                    this.setTemperatureCondition(TemperatureConditionUtil.TemperatureCondition.Normal);
                }
            } else {
                this.setTemperatureCondition(TemperatureConditionUtil.TemperatureCondition.Normal);
            }
        } else {
            this.setTemperatureShown(false);
        }
    }

    public LiveData<String> getTemperature() {
        return this.temperature;
    }

    public LiveData<Boolean> isTemperatureShown() {
        return isTemperatureShown;
    }
    private void setTemperatureShown(boolean bool) {
        isTemperatureShown.setValue(bool);
    }

    public LiveData<TemperatureConditionUtil.TemperatureCondition> getTemperatureCondition() {
        return temperatureCondition;
    }

    private void setTemperatureCondition(TemperatureConditionUtil.TemperatureCondition bool) {
        temperatureCondition.setValue(bool);
    }

    public LiveData<TrackerGroup> getTrackerGroupName(Long groupId){
        return repo.getTrackerGroupName(groupId);
    }

    /**
     * The repository query runs in doInBackground, off the main thread. The result replaces the
     * static allGroups only in onPostExecute.
     */
    public void fetchAllGroups() {
        new GetAllTrackerGroupsAsyncTask(repo).execute();
    }

    /**
     * Returns the shared static list, which may still be the earlier one if a fetch is in
     * progress.
     */
    public List<TrackerGroup> getAllGroups() {
        return this.allGroups;
    }
    //---------------------------------------

    public void setVideosButtonShown(boolean canShowButton) {
        _isVideosButtonShown.setValue(canShowButton);
    }

    public LiveData<Boolean> isVideosButtonShown() {
        return _isVideosButtonShown;
    }

    /**
     * A null driver id hides the button at once. Otherwise the answer arrives asynchronously from
     * FetchVideosAsyncTask.
     */
    public void checkIfVideosButtonShouldBeShown() {
        if (_currentTrackerDriverId != null) {
            new FetchVideosAsyncTask(this.getApplication(), _currentTrackerDriverId).execute();
        } else {
            _isVideosButtonShown.setValue(false);
        }
    }

    public LiveData<Boolean> isSnapshotButtonShown() {
        return _isSnapshotButtonShown;
    }

    public void setSnapshotButtonShown(boolean canShowButton) {
        _isSnapshotButtonShown.setValue(canShowButton);
    }

    /**
     * The callback gets the list on an OK response, and null on a network failure or on any
     * exception while reading the body. It is not called at all for an unsuccessful or non-"OK"
     * response, or when the company id is null.
     */
    public void fetchAllCameras(Function1<List<Camera>, Unit> camerasResponse) {
        Long companyId = userRepo.getCompanyId();

        if (companyId != null) {
            AuthorizedServiceGenerator.createService(CameraAPI.class, this.getApplication())
                    .getAllCompanyCameras(companyId)
                    .enqueue(new Callback<WS_CameraResponse>() {
                        @Override
                        public void onResponse(Call<WS_CameraResponse> call, Response<WS_CameraResponse> response) {
                            try {
                                // A null body or status code throws inside the try, which lands in
                                // the catch and reports null.
                                if (response.isSuccessful() && response.body().getStatusCode().equals("OK")) {
                                    List<Camera> fetchedCameras = response.body().getCameras();

                                    camerasResponse.invoke(fetchedCameras);
                                }
                            } catch (Exception e) {
                                camerasResponse.invoke(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<WS_CameraResponse> call, Throwable q) {
                            camerasResponse.invoke(null);
                        }
                    });
        }
    }

    /**
     * With no driver id it resets at once to "None" and no camera. Otherwise only an OK response
     * changes state; a non-OK response or onFailure leaves the previous make/model/year and camera
     * as they are.
     */
    void fetchTrackerDetail() {
        if (_currentTrackerDriverId != null) {
            AuthorizedServiceGenerator.createService(TrackerAPI.class, this.getApplication())
                    .getTrackerDetail(userRepo.getCompanyId(), _currentTrackerDriverId)
                    .enqueue(new Callback<WS_TrackerDetailResponse>() {
                        @Override
                        public void onResponse(Call<WS_TrackerDetailResponse> call, Response<WS_TrackerDetailResponse> response) {
                            try {
                                if (response.isSuccessful() && response.body().getStatusCode().equals("OK")) {
                                    TrackerDetail trackerDetail = response.body().getData().getData();

                                    if (trackerDetail != null) {
                                        // Tracker detail
                                        String vehicleMake = trackerDetail.getVehicleMake();
                                        String vehicleModel = trackerDetail.getVehicleModel();
                                        String vehicleYear = trackerDetail.getVehicleYear();

                                        // All three parts are needed. Make "M", model "N" and year
                                        // "2019" give "M N 2019", and any missing part gives
                                        // "None".
                                        if (StringUtil.isNotNullOrEmpty(vehicleMake) && StringUtil.isNotNullOrEmpty(vehicleModel) && StringUtil.isNotNullOrEmpty(vehicleYear)) {
                                            String make_model_year = vehicleMake + " " + vehicleModel + " " + vehicleYear;
                                            setVehicleMakeModelYear(make_model_year);
                                        } else {
                                            setVehicleMakeModelYear("None");
                                        }

                                        // Serial number and camera id come straight from the
                                        // detail and may be null when no camera is assigned.
                                        setAssignedCamera(new AssignedCamera(trackerDetail.getCameraSerialNumber(), trackerDetail.getCameraId()));

                                    } else {
                                        setAssignedCamera(null);
                                    }
                                }
                            } catch (Exception e) {
                                setAssignedCamera(null);
                            }
                        }

                        @Override
                        public void onFailure(Call<WS_TrackerDetailResponse> call, Throwable q) {

                        }
                    });
        } else {
            setVehicleMakeModelYear("None");
            setAssignedCamera(null);
        }
    }

    /**
     * A tracker with no driver id only shows a toast. If both cameras are null, nothing happens.
     * When a new camera is given, only the assign request is sent; oldAssignedCamera is used only
     * in the unassign case.
     */
    public void assignNewCameraToTracker(Context context, Tracker currentTracker, Camera cameraToBeAssigned, Camera oldAssignedCamera) {
        if (currentTracker.getDriverId() == null) {
            Toast.makeText(context, "No driver is associated to this tracker", Toast.LENGTH_SHORT).show();
            return;
        }

        // No new camera selected but one was assigned before: unassign it
        if (cameraToBeAssigned == null && oldAssignedCamera != null) {
            new UnAssignCameraAsyncTask(oldAssignedCamera).execute();

        } else if (cameraToBeAssigned != null) {
            //either assign it just incase it didnt have a camera originally assigned to it
            //OR a camera is being changed
            cameraToBeAssigned.setDriverId(currentTracker.getDriverId());
            new AssignCameraAsyncTask(context,cameraToBeAssigned).execute();

        }
    }

    /**
     * Inner (non-static) class so that onPostExecute can call fetchTrackerDetail on the enclosing
     * view model. It keeps that view model referenced until the task finishes.
     */
    class UnAssignCameraAsyncTask extends AsyncTask<Void, Void, RestResponse> {

        private Camera camera;

        public UnAssignCameraAsyncTask(Camera updatedCamera) {
            camera = updatedCamera;
        }

        @Override
        protected RestResponse doInBackground(Void... voids) {
            try {
                // Uses the accessory and driver ids stored on the old Camera object, not the
                // current tracker's id.
                RestResponse restResponse = UserService.UnAssignCameraToTracker(camera.getAccessoryId(), camera.getDriverId());
                Log.e("Response", restResponse.toString());
                return restResponse;
            } catch (UserMessageException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResponse restResponse) {
            // Refreshes the detail only on success; a null or failed response just logs.
            if (restResponse != null && restResponse.isSuccess()) {
                fetchTrackerDetail();
            } else Log.d("UnAssignCameraAsyncTask","Failed");
        }
    }

    /**
     * Unlike the unassign task, this refreshes the detail whatever the result, including a null
     * response after a UserMessageException.
     */
    class AssignCameraAsyncTask extends AsyncTask<Void, Void, RestResponse> {

        private Camera camera;
        private Context context;

        public AssignCameraAsyncTask(Context context, Camera updatedCamera) {
            camera = updatedCamera;
            this.context = context;
        }

        @Override
        protected RestResponse doInBackground(Void... voids) {
            try {
                RestResponse restResponse = UserService.assignCameraToTracker(context, camera.getAccessoryId(), camera.getDriverId());
                return restResponse;
            } catch (UserMessageException e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(RestResponse restResponse) {
            fetchTrackerDetail();
        }
    }

    /**
     * Looks up dash-cam media for one driver, over a window set at construction from
     * TimeUtil.getStartDate(60) to the end of today, and reports whether any exist.
     */
    private class FetchVideosAsyncTask extends AsyncTask<Void, Void, Boolean> {
        private Long driverId;
        private Long startDate;
        private Long endDate;
        Context context;

        FetchVideosAsyncTask(Context context, Long driverId) {
            this.driverId = driverId;
            this.startDate = TimeUtil.getStartDate(60).getTime();
            this.endDate = TimeUtil.getTodayEndDate().getTime();
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            // Blocking GET that builds the path from the driver id and puts both window bounds in
            // the query string. It is safe to call here because doInBackground runs off the main
            // thread.
            RestResponse response = RestClient.internalGetJson("/ibis/rest/mobile/tracker/" + driverId + "/media?startDate=" + startDate + "&endDate=" + endDate);
            if(response.isSuccess()) {
                Gson gson = new GsonBuilder().
                        create();
                Type listType = new TypeToken<ArrayList<DashCamVideo>>() {}.getType();
                // Parses the string under "data" as a JSON list. A null or empty list hides the
                // button.
                List<DashCamVideo> videos = gson.fromJson(response.getJsonValue().optString("data"), listType);
                return videos != null && videos.size() > 0 ? true : false;
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean isVideosButtonShown) {
            super.onPostExecute(isVideosButtonShown);
            // onPostExecute runs on the main thread, so setValue is allowed here.
            _isVideosButtonShown.setValue(isVideosButtonShown);
        }
    }

    /**
     * Loads groups through the repository's non-LiveData query so the list can be held as a plain
     * field.
     */
    private class GetAllTrackerGroupsAsyncTask extends AsyncTask<Void, Void, List<TrackerGroup>> {
        private LinxupRepo repo;

        GetAllTrackerGroupsAsyncTask(LinxupRepo repo) {
            this.repo = repo;
        }

        @Override
        protected List<TrackerGroup> doInBackground(Void... none) {
            List<TrackerGroup> allGroups = repo.getAllTrackerGroupsNotLiveData();
            return allGroups;
        }

        @Override
        protected void onPostExecute(List<TrackerGroup> allGroups) {
            // Replaces the static list that all instances share; getAllGroups returns this new
            // list from here on.
            SelectedTrackerBottomSheetViewModel.allGroups = allGroups;
        }
    }
}
