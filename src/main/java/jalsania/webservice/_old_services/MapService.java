/*
 * Static wrappers for map, dispatch, maintenance, geofence and report-card endpoints, plus an
 * on-device reverse geocode. Each remote call builds a JSONObject and posts it with
 * RestClient.postJson. On success, most map the response's JSON value to a model with a fresh
 * Gson, while downloadDriverPositions and getReportCard read the response's data object and build
 * their results by hand. Most methods print or log errors and return null, whereas getReportCard
 * turns every failure into a UserMessageException. Calls share no state beyond the key constants.
 */
package jalsania.webservice._old_services;

import jalsania.webservice._old_services.communication.RestClient;
import jalsania.webservice._old_services.communication.RestResponse;
import jalsania.webservice._old_services.models.DriverManagement.DriverManagement;
import jalsania.webservice._old_services.models.DriverManagement.VehicleAssignment;
import jalsania.webservice._old_services.models.DriverPosition;
import jalsania.webservice._old_services.models.GeoFenceModel;
import jalsania.webservice._old_services.models.ReportCard;
import jalsania.webservice._old_services.models.maintenance.CompleteMaintenance;
import jalsania.webservice._old_services.models.maintenance.Maintenance;
import jalsania.webservice._old_services.models.routereplay.RouteReplay;
import jalsania.webservice._old_services.util.SendRequestException;
import jalsania.webservice._old_services.util.UserMessageException;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MapService {

    private static final String KEY_DRIVER_ID = "driverId";
    private static final String KEY_ENDTIME = "endTime";
    private static final String KEY_STARTTIME = "startTime";
    /**
     * getRouteReplay sends its range under startDateTime and endDateTime, while getGeoFence uses
     * startTime and endTime.
     */
    private static final String KEY_START_DATE = "startDateTime";
    private static final String KEY_END_DATE = "endDateTime";
    private static final String KEY_PLATFORM = "platform";
    private static final String KEY_REPORT_CARD = "reportCard";
    private static final String KEY_MONTH = "month";
    private static final String KEY_YEAR = "year";
    private static final String KEY_VERSION = "version";
    private static final String KEY_DRIVER_POSITIONS = "positions";


    /**
     * Sends an empty object, so the server receives no filters. Returns the positions list on
     * success, and null when the response is not a success or when any exception occurs, which is
     * only logged at debug level. If UserMessageException is an Exception subtype, the no-data
     * case below is also caught here and ends as null.
     */
    public static ArrayList<DriverPosition> downloadDriverPositions(Context mContext) throws UserMessageException {
        try {
            JSONObject data = new JSONObject();

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/map/getPositions", data);

            if (response.isSuccess()) {

                JSONObject dataJsonValue = response.getDataJsonValue();

                if (dataJsonValue == null) {
                    throw new UserMessageException("No data returned from server");
                }

                // optJSONArray gives null when positions is missing or not an array, and
                // extractDriverPositions turns that into an empty list rather than null.
                JSONArray positions = dataJsonValue.optJSONArray(KEY_DRIVER_POSITIONS);


                return extractDriverPositions(positions);
            }
        } catch (Exception e) {

            Log.d("ExceptionGetPosition", String.valueOf(e.getLocalizedMessage()));
        }

        return null;
    }

    /**
     * Produces one entry per array slot, in order: an array of three slots gives three entries. A
     * slot that is not an object reaches DriverPosition.fromJson as null, and whatever that
     * returns is added without a check.
     */
    private static ArrayList<DriverPosition> extractDriverPositions(JSONArray positions) {
        ArrayList<DriverPosition> res = new ArrayList<>();

        if (positions == null || positions.length() == 0) {
            return res;
        }

        for (int i = 0; i < positions.length(); i++) {
            DriverPosition position = DriverPosition.fromJson(positions.optJSONObject(i));
            res.add(position);
        }

        return res;
    }

    /**
     * Both dates are sent as epoch milliseconds from getTime. Only JSONException and
     * SendRequestException are caught, so a null start or end raises NullPointerException to the
     * caller, as does any unchecked error from Gson.
     */
    public static RouteReplay getRouteReplay(Context mContext, Long driverId, Date start, Date end) {
        try {
            JSONObject data = new JSONObject();
            data.put(KEY_DRIVER_ID, driverId);
            data.put(KEY_START_DATE, start.getTime());
            data.put(KEY_END_DATE, end.getTime());

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/map/getRoutes", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), RouteReplay.class);
            }
        } catch (JSONException | SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static DriverManagement getDrivers(Context mContext) {

        try {
            JSONObject data = new JSONObject();
            // Identifies the client with the fixed platform Android and version 1.
            data.put(KEY_PLATFORM, "Android");
            data.put(KEY_VERSION, "1");

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/dispatch/getDrivers", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), DriverManagement.class);
            }
        } catch (JSONException | SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The vehicleId is sent under appDriverId. A driverId of 0 puts a Java null, which org.json
     * treats as removing the key, so the request carries no driverId field at all rather than a
     * JSON null.
     */
    public static VehicleAssignment assignVehicle(Context mContext, long vehicleId, long driverId) {

        try {
            JSONObject data = new JSONObject();
            data.put(KEY_PLATFORM, "");
            data.put(KEY_VERSION, "1");
            data.put("appDriverId", vehicleId);
            if (driverId != 0L) {
                data.put("driverId", driverId);
            } else {
                data.put("driverId", null);
            }

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/dispatch/assignDriverToVehicle", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), VehicleAssignment.class);
            }
        } catch (JSONException | SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static Maintenance getListOfReminders(Context mContext) {

        try {
            JSONObject data = new JSONObject();
            data.put(KEY_PLATFORM, "Android");
            try {
                PackageManager manager = mContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(
                        mContext.getPackageName(), 0);
                // The version text is v, then versionName, a space, b, versionCode and a trailing
                // space; versionName X with versionCode N gives "vX bN ". If the package cannot be
                // found, the fixed version 1 is sent instead.
                data.put(KEY_VERSION, "v" + info.versionName + " b" + info.versionCode + " ");
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                data.put(KEY_VERSION, "1");
            }

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/maintenance/getActiveReminders", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), Maintenance.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Dates are formatted as eight digits (year, month, day) with SimpleDateFormat in the default
     * time zone. Each nullable number and nextServiceDate is written as JSONObject.NULL, so the
     * key is present with a JSON null. completedDate and notes are put directly, so a null there
     * removes the key instead.
     */
    public static CompleteMaintenance completeMaintenanceReminder(Context mContext, Long reminderId, Integer currentOdometer, Integer currentEngineHours, Integer currentMachineHours,
                                                                  Double cost, Integer nextServiceMiles, Integer nextMachineHours, Integer nextEngineHours, Date completedDate, Date nextSreviceDate
            , String notes) {

        try {


            SimpleDateFormat formatYYMMDD = new SimpleDateFormat("yyyyMMdd");

            String modifiedCompletedDate = null;
            String modifiedNextServiceDate = null;

            if (completedDate != null) {
                modifiedCompletedDate = formatYYMMDD.format(completedDate);
            }

            if (nextSreviceDate != null) {
                modifiedNextServiceDate = formatYYMMDD.format(nextSreviceDate);
            }

            JSONObject data = new JSONObject();

            data.put("reminderId", reminderId);

            if (currentOdometer == null) {
                data.put("currentOdometer", JSONObject.NULL);
            } else {
                data.put("currentOdometer", currentOdometer);
            }

            if (currentEngineHours == null) {
                data.put("currentEngineHours", JSONObject.NULL);
            } else {
                data.put("currentEngineHours", currentEngineHours);
            }

            if (currentMachineHours == null) {
                data.put("currentMachineHours", JSONObject.NULL);
            } else {
                data.put("currentMachineHours", currentMachineHours);
            }

            if (cost == null) {
                data.put("cost", JSONObject.NULL);
            } else {
                data.put("cost", cost);
            }

            if (nextServiceMiles == null) {
                data.put("nextServiceMiles", JSONObject.NULL);
            } else {
                data.put("nextServiceMiles", nextServiceMiles);
            }

            if (nextMachineHours == null) {
                data.put("nextMachineHours", JSONObject.NULL);
            } else {
                data.put("nextMachineHours", nextMachineHours);
            }

            if (nextEngineHours == null) {
                data.put("nextEngineHours", JSONObject.NULL);
            } else {
                data.put("nextEngineHours", nextEngineHours);
            }

            if (modifiedNextServiceDate == null) {
                data.put("nextServiceDate", JSONObject.NULL);
            } else {
                data.put("nextServiceDate", modifiedNextServiceDate);
            }

            data.put("completedDate", modifiedCompletedDate);

            data.put("notes", notes);


            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/maintenance/completeReminder", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), CompleteMaintenance.class);
            }
        } catch (JSONException | SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Sends the same request as completeMaintenanceReminder to the same endpoint, but takes its
     * dates as display text. That text follows the pattern weekday abbreviation, comma,
     * month/day/year, and is parsed in the default locale, then reformatted as yyyyMMdd.
     * completedDate is always parsed, while nextSreviceDate is parsed only when it is non-null.
     */
    public static CompleteMaintenance completeMaintenance(Context mContext, Long reminderId, Integer currentOdometer, Integer currentEngineHours, Integer currentMachineHours,
                                                          Double cost, Integer nextServiceMiles, Integer nextMachineHours, Integer nextEngineHours, String completedDate, String nextSreviceDate
            , String notes) {

        try {


            SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, MM/dd/yyyy");
            SimpleDateFormat formatYYMMDD = new SimpleDateFormat("yyyyMMdd");
            String modifiedCompletedDate = null;
            String modifiedNextServiceDate = null;
            try {


                Date date = dateFormat.parse(completedDate);

                modifiedCompletedDate = formatYYMMDD.format(date);

                if (nextSreviceDate != null) {

                    Date nextDate = dateFormat.parse(nextSreviceDate);

                    modifiedNextServiceDate = formatYYMMDD.format(nextDate);
                }

            } catch (ParseException e) {
                e.printStackTrace();
                // A date that cannot be parsed ends the call before any request is sent.
                return null;
            }


            JSONObject data = new JSONObject();

            data.put("reminderId", reminderId);

            if (currentOdometer == null) {
                data.put("currentOdometer", JSONObject.NULL);
            } else {
                data.put("currentOdometer", currentOdometer);
            }

            if (currentEngineHours == null) {
                data.put("currentEngineHours", JSONObject.NULL);
            } else {
                data.put("currentEngineHours", currentEngineHours);
            }

            if (currentMachineHours == null) {
                data.put("currentMachineHours", JSONObject.NULL);
            } else {
                data.put("currentMachineHours", currentMachineHours);
            }

            if (cost == null) {
                data.put("cost", JSONObject.NULL);
            } else {
                data.put("cost", cost);
            }

            if (nextServiceMiles == null) {
                data.put("nextServiceMiles", JSONObject.NULL);
            } else {
                data.put("nextServiceMiles", nextServiceMiles);
            }

            if (nextMachineHours == null) {
                data.put("nextMachineHours", JSONObject.NULL);
            } else {
                data.put("nextMachineHours", nextMachineHours);
            }

            if (nextEngineHours == null) {
                data.put("nextEngineHours", JSONObject.NULL);
            } else {
                data.put("nextEngineHours", nextEngineHours);
            }

            if (modifiedNextServiceDate == null) {
                data.put("nextServiceDate", JSONObject.NULL);
            } else {
                data.put("nextServiceDate", modifiedNextServiceDate);
            }

            data.put("completedDate", modifiedCompletedDate);

            data.put("notes", notes);


            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/maintenance/completeReminder", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), CompleteMaintenance.class);
            }
        } catch (JSONException | SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Sends the range under startTime and endTime exactly as given, with an empty platform and
     * version 1.
     */
    public static GeoFenceModel getGeoFence(Context mContext, Long driverId, long startDate, long endDate) {

        try {
            JSONObject data = new JSONObject();
            data.put("platform", "");
            data.put("version", "1");
            data.put(KEY_DRIVER_ID, driverId);
            data.put(KEY_STARTTIME, startDate);
            data.put(KEY_ENDTIME, endDate);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/geofence/getEntityGeofenceActivityForDateRange", data);
            if (response.isSuccess()) {
                Gson gson = new GsonBuilder().create();
                return gson.fromJson(response.getJsonValue().toString(), GeoFenceModel.class);
            }
        } catch (JSONException | SendRequestException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * isDriver chooses the key: true sends the id as driverId, false as appDriverId. Every failure
     * ends in UserMessageException. If UserMessageException is an Exception subtype, the catch
     * below also replaces the no-data and server-error messages thrown inside with the fixed text
     * Error loading report card.
     */
    public static ReportCard getReportCard(Context mContext, Long vehicleDriverId, int month, int year, boolean isDriver) throws UserMessageException {

        try {
            JSONObject data = new JSONObject();

            if(isDriver) {
                data.put(KEY_DRIVER_ID, vehicleDriverId);
            } else {
                data.put("appDriverId", vehicleDriverId);
            }

            data.put(KEY_MONTH, month);
            data.put(KEY_YEAR, year);

            RestResponse response = RestClient.postJson(mContext, "/ibis/rest/mobile/reports/getReportCard", data);

            if (response.isSuccess()) {
                JSONObject dataJsonValue = response.getDataJsonValue();

                if (dataJsonValue == null) {
                    throw new UserMessageException("No data returned from the server");
                }
                // A missing reportCard object is passed to ReportCard.fromJson as null.
                JSONObject reportCardData = dataJsonValue.optJSONObject("reportCard");

                return ReportCard.fromJson(reportCardData);
            } else {
                throw new UserMessageException(response.getErrorMessage());
            }

        } catch (Exception e) {
            throw new UserMessageException("Error loading report card");
        }
    }

    /**
     * Asks a US-locale Geocoder for up to ten addresses but returns only the first line of the
     * first match. A null or empty result list gives an empty string, and an IOException from the
     * lookup goes to the caller.
     */
    public static String reverseGeocode(Context context, double lat, double lon) throws IOException {
        Geocoder geocoder = new Geocoder(context, Locale.US);
        List<Address> addressList = geocoder.getFromLocation(lat, lon, 10);
        if (addressList != null && !addressList.isEmpty()) {
            return addressList.get(0).getAddressLine(0);
        }

        return "";
    }

}
