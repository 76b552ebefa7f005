/*
 * Holds one vehicle or tracker position report and turns it into text, icon names and flags for
 * map and list screens. fromJson builds an instance from a server JSON object. It derives the
 * Fahrenheit temperature from the additionalInfo text once that is stored, and replaces missing
 * coordinates with 0. A private Parcel constructor and CREATOR rebuild a subset of the fields.
 * Tracker-kind checks look up deviceReportTypeCode in Constants.hm, and as a FilterOption the
 * class exposes the vehicle name as option name and vehicleDriverId as value, which is also the
 * only thing equals compares.
 */
package jalsania.webservice._old_services.models;

import jalsania.activities.global_filter._filter.FilterOption;
import jalsania.webservice._old_services.util.Constants;
import jalsania.webservice._old_services.util.DateUtil;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.Context;
import android.location.Geocoder;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings({"unused", "WeakerAccess"})
public class DriverPosition extends FilterOption implements Serializable
{

    // JSON keys read by fromJson; KEY_VEHICLE_DRIVER_ID is also written by getMapInfoWindowText,
    // and KEY_MODEL is public.
    public static final String KEY_VEHICLE_DRIVER_ID = "driverId";
    private static final String KEY_VEHICLE_DRIVER_FIRST_NAME = "firstName";
    private static final String KEY_VEHICLE_DRIVER_LAST_NAME = "lastName";
    private static final String KEY_VEHICLE_NAME = "vehicleName";
    private static final String KEY_ASSET_TRACKER = "assetTracker";
    private static final String KEY_LATITUDE = "lat";
    private static final String KEY_LONGITUDE = "lng";
    private static final String KEY_HEADING = "heading";
    private static final String KEY_APP_DRIVER_ID = "appDriverId";
    private static final String KEY_APP_DRIVER_NAME = "appDriverName";
    private static final String KEY_DATE = "positionDateTime";
    private static final String KEY_EDIT_DATE = "editDate";
    private static final String KEY_SPEED = "speed";
    private static final String KEY_SPEEDING = "speeding";
    private static final String KEY_BEHAVIOR_CODE = "behaviorCode";
    private static final String KEY_EST_SPEED_LIMIT = "estSpeedLimit";
    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_VIN = "vin";
    private static final String KEY_MAKE = "make";
    private static final String KEY_YEAR = "year";
    private static final String KEY_BATTERY = "battery";
    private static final String KEY_FUEL_LEVEL = "fuelLevel";
    private static final String KEY_POSTAL = "postalCode";
    private static final String KEY_STATE = "stateCode";
    private static final String KEY_CITY = "city";
    private static final String KEY_STREET = "street";
    private static final String KEY_ALERT_TYPE = "alertType";
    private static final String KEY_APP_DRIVER_PERSON_ID = "appDriverPersonId";
    private static final String KEY_STATUS_DESCRIPTION = "statusDescription";
    private static final String KEY_STATUS_ICON_KEY = "statusIconKey";
    private static final String KEY_STOP_TIME_LABEL = "stopTimeLabel";
    private static final String KEY_IDLE_TIME_LABEL = "idleTimeLabel";
    private static final String KEY_DEVICE_ID = "deviceId";
    private static final String KEY_DEVICE_TYPE = "deviceTypeCode";
    private static final String KEY_INITIALS = "initials";
    private static final String KEY_ADDITIONAL_INFO = "additionalInfo";
    private static final String KEY_DEVICE_REPORT_TYPE = "deviceReportType";
    private static final String KEY_DEVICE_REPORT_TYPE_CODE = "deviceReportTypeCode";
    private static final String KEY_EST_ODO = "estimatedOdo";
    public static final String KEY_MODEL = "model";
    private static final String KEY_TEMPERATURE = "temperature";
    // Names the array inside the additionalInfo JSON that configureTemperature reads, not a
    // top-level key of the position object.
    private static final String KEY_SENSOR_DATA = "sensorData";

    private static final String KEY_HUMIDITY = "humidityData";
    private static final String KEY_TEMPMIN = "tempMin";
    private static final String KEY_TEMPMAX = "tempMax";
    private static final String KEY_HUMIDITYMIN = "humidityMin";
    private static final String KEY_HUMIDITYMAX = "humidityMax";
    // Same text as KEY_SENSOR_DATA, so fromJson stores the top-level sensorData value, as a
    // string, in sensorTemperature.
    private static final String KEY_SENSORTEMP = "sensorData";
    private static final String KEY_IsTEMPDISPLAY = "tempFlg";
    private static final String KEY_DEVICE_NUMBER = "deviceNbr";
    private static final String KEY_accessoryStatusCode = "accessoryStatusCode";
    private static final String KEY_Video_History = "hasVideoHistory";
    private static final String KEY_DEVICE_TYPE_DESC = "deviceTypeDescription";
    private static final String KEY_DEVICE_NOTES = "notes";

    // Output keys for getMapInfoWindowText. They are non-final statics, so reassigning one, as
    // setmTimeAgo does for mTimeAgo, renames that key for every instance from then on.
    private static String maccessoryStatusCode = "accessoryStatusCode";
    public static String mBattery = "battery";
    public static String mAssetTracker = "assetTracker";
    public static String mSpeed = "Speed";
    public static String mTimeAgo = "TimeAgo";
    public static String mFuelLevel = "FuelLevel";
    public static String mHeading = "Heading";
    public static String mDriversName = "DriversName";
    public static String mAddress = "Address";
    public static String mTemperature = "temperature";
    public static String mHumidity = "humidity";
    public static String mHumidityMin = "humidityMin";
    public static String mHumidityMax = "humidityMax";
    public static String mTempMax = "tempMax";
    public static String mTempMin = "tempMin";
    public static String mIsTemp = "IsTemp";
    public static String mStopTimeLabelTime = "StopTimeLabelTime";
    public static String mIsMini = "isMini";
    public static String mEstimatedOdo = "estOdo";
    public static String mEstimatedOdoStr = "estOdoStr";
    public static String mDeviceStatus = "deviceStatus";
    public static String mSensorTemperature = "sensorTemperature";
    public static String mhasVideoHistory = "hasVideoHistory";

    // Boxed types let a field stay null until set, but fromJson fills most of them with org.json
    // opt defaults (0, false or an empty string) rather than null.
    String accessoryStatusCode;
    // Holds the vehicle name: setVehicleName writes it, and both getVehicleName and getOptionName
    // return it.
    String vehicleDriverName;
    Long vehicleDriverId;
    String vehicleDriverFirstName;
    String vehicleDriverLastName;
    Boolean assetTracker;
    Double latitude;
    Double longitude;
    String heading;
    Long appDriverId;
    String appDriverName;
    Long dateMillis;
    Long editDateMillis;
    Integer speed;
    Boolean speeding;
    String behaviorCode;
    Integer estSpeedLimit;
    Long fleetId;
    String vin;
    String make;
    String model;
    String year;
    String battery;
    String fuelLevel;
    String postal;
    String state;
    String city;
    String street;
    String alertType;
    String statusDescription;
    String statusIconKey;
    String stopTimeLabel;
    String idleTimeLabel;
    Long keyAppDriverPersonId;
    // Not read by fromJson; it is only filled through setNewMessageCount or the Parcel
    // constructor.
    Integer NewMessageCount;
    Long deviceId;
    String deviceType;
    String initials;
    String additionalInfo;
    // Degrees Fahrenheit rounded to one decimal, computed by configureTemperature from the
    // additionalInfo JSON.
    Double temperature;
    String deviceReportType;
    String deviceReportTypeCode;
    // Both odometer fields are read from the same estimatedOdo key, one as a number and one as its
    // text.
    Long estimatedOdo;
    String estimatedOdoStr;
    String humidityData;
    String tempMin;
    String tempMax;
    String humidityMin;
    String humidityMax;
    String sensorTemperature;
    Boolean tempFlg;
    String deviceNumber;
    String deviceTypeDescription;
    String notes;
    Boolean hasVideoHistory;

    public String getDeviceType() { return deviceType; }

    public void setDeviceType(String deviceType) { this.deviceType = deviceType; }

    public String getDeviceNumber() { return deviceNumber; }

    public void setDeviceNumber(String deviceNumber) { this.deviceNumber = deviceNumber; }

    // True only when deviceReportTypeCode maps to MINI in Constants.hm; a null or unknown code
    // gives false.
    public boolean isMiniTracker(){
        Constants.trackerType type= getTrackerTypeByDeviceReportType();
        return type != null && type == Constants.trackerType.MINI;
    }

    public Long getDeviceId() { return deviceId; }

    public void setDeviceId(Long deviceId) { this.deviceId = deviceId; }

    // Missing keys take the org.json opt defaults: 0 for longs and ints, false for booleans, an
    // empty string for text and NaN for doubles. For example, a report with no driverId gets
    // vehicleDriverId 0, not null.
    public static DriverPosition fromJson(JSONObject object) {
        DriverPosition driverPosition = new DriverPosition();
        driverPosition.setDeviceNumber(object.optString(KEY_DEVICE_NUMBER));
        driverPosition.setVehicleDriverId(object.optLong(KEY_VEHICLE_DRIVER_ID));
        driverPosition.setVehicleDriverFirstName(object.optString(KEY_VEHICLE_DRIVER_FIRST_NAME));
        driverPosition.setVehicleDriverLastName(object.optString(KEY_VEHICLE_DRIVER_LAST_NAME));
        driverPosition.setVehicleName(object.optString(KEY_VEHICLE_NAME));
        driverPosition.setAssetTracker(object.optBoolean(KEY_ASSET_TRACKER));
        driverPosition.setLatitude(object.optDouble(KEY_LATITUDE));
        driverPosition.setLongitude(object.optDouble(KEY_LONGITUDE));
        driverPosition.setHeading(object.optString(KEY_HEADING));
        driverPosition.setAppDriverId(object.optLong(KEY_APP_DRIVER_ID));
        driverPosition.setAppDriverName(object.optString(KEY_APP_DRIVER_NAME));
        driverPosition.setDateMillis(object.optLong(KEY_DATE));
        driverPosition.setEditDateMillis(object.optLong(KEY_EDIT_DATE));
        driverPosition.setSpeed(object.optInt(KEY_SPEED));
        driverPosition.setSpeeding(object.optBoolean(KEY_SPEEDING));
        driverPosition.setBehaviorCode(object.optString(KEY_BEHAVIOR_CODE));
        driverPosition.setEstSpeedLimit(object.optInt(KEY_EST_SPEED_LIMIT));
        driverPosition.setFleetId(object.optLong(KEY_FLEET_ID));
        driverPosition.setVin(object.optString(KEY_VIN));
        driverPosition.setMake(object.optString(KEY_MAKE));
        driverPosition.setModel(object.optString(KEY_MODEL));
        driverPosition.setYear(object.optString(KEY_YEAR));
        driverPosition.setBattery(object.optString(KEY_BATTERY));
        driverPosition.setFuelLevel(object.optString(KEY_FUEL_LEVEL));
        driverPosition.setPostal(object.optString(KEY_POSTAL));
        driverPosition.setStreet(object.optString(KEY_STREET));
        driverPosition.setCity(object.optString(KEY_CITY));
        driverPosition.setState(object.optString(KEY_STATE));
        driverPosition.setStatusDescription(object.optString(KEY_STATUS_DESCRIPTION));
        driverPosition.setAlertType(object.optString(KEY_ALERT_TYPE));
        driverPosition.setStatusIconKey(object.optString(KEY_STATUS_ICON_KEY));
        driverPosition.setKeyAppDriverPersonId(object.optLong(KEY_APP_DRIVER_PERSON_ID));
        driverPosition.setStopTimeLabel(object.optString(KEY_STOP_TIME_LABEL));
        driverPosition.setIdleTimeLabel(object.optString(KEY_IDLE_TIME_LABEL));
        driverPosition.setDeviceId(object.optLong(KEY_DEVICE_ID));
        driverPosition.setDeviceType(object.optString(KEY_DEVICE_TYPE));
        driverPosition.setInitials(object.optString(KEY_INITIALS));
        driverPosition.setAdditionalInfo(object.optString(KEY_ADDITIONAL_INFO));
        // Must come after setAdditionalInfo, because configureTemperature parses the
        // additionalInfo already stored on this object; calling it earlier would always yield
        // null.
        driverPosition.setTemperature(driverPosition.configureTemperature());
        driverPosition.setDeviceReportType(object.optString(KEY_DEVICE_REPORT_TYPE));
        driverPosition.setDeviceReportTypeCode(object.optString(KEY_DEVICE_REPORT_TYPE_CODE));
        driverPosition.setEstimatedOdo(object.optLong(KEY_EST_ODO));
        driverPosition.setmEstimatedOdoStr(object.optString(KEY_EST_ODO));
        driverPosition.setHumidity(object.optString(KEY_HUMIDITY));
        driverPosition.settempFlg(object.optBoolean(KEY_IsTEMPDISPLAY));
        driverPosition.setTempMax(object.optString(KEY_TEMPMAX));
        driverPosition.setTempMin(object.optString(KEY_TEMPMIN));

        driverPosition.setHumidityMax(object.optString(KEY_HUMIDITYMAX));
        driverPosition.setHumidityMin(object.optString(KEY_HUMIDITYMIN));
        driverPosition.setSensorTemperature(object.optString(KEY_SENSORTEMP));
        driverPosition.setAccessoryStatusCode(object.optString(KEY_accessoryStatusCode));
        driverPosition.sethasVideoHistory(object.optBoolean(KEY_Video_History));

        driverPosition.setDeviceTypeDescription(object.optString(KEY_DEVICE_TYPE_DESC));
        driverPosition.notes = object.optString(KEY_DEVICE_NOTES);

        // Make sure latitude is neither null nor NaN
        if( driverPosition.getLatitude() == null || driverPosition.getLatitude().isNaN())
        {
            // optDouble gives NaN for a missing or non-numeric lat, so {"lat":"x"} ends up as 0
            // here, which isValid and isValidPosition then reject.
            driverPosition.setLatitude(Double.valueOf(0));
        }

        // Make sure longitude is neither null nor NaN
        if( driverPosition.getLongitude() == null || driverPosition.getLongitude().isNaN())
        {
            driverPosition.setLongitude(Double.valueOf(0));
        }

        return driverPosition;
    }

    public String getNotes() {
        return notes;
    }

    private void setDeviceTypeDescription(String deviceTypeDescription)
    {
        this.deviceTypeDescription = deviceTypeDescription;
    }

    public String getDeviceTypeDescription()
    {
        return this.deviceTypeDescription;
    }

    public DriverPosition() { }

    // Each read consumes the next value in the parcel, so the order here is the layout: reordering
    // or inserting a read shifts every later field. Fields not read here, such as the address
    // parts, notes and deviceReportTypeCode, stay null after unparceling.
    private DriverPosition(Parcel in) {
        deviceTypeDescription = in.readString();
        vehicleDriverId = in.readLong();
        vehicleDriverFirstName = in.readString();
        vehicleDriverLastName = in.readString();
        // Booleans travel as one byte; any nonzero byte reads as true.
        assetTracker = in.readByte() != 0x00;
        latitude = in.readDouble();
        longitude = in.readDouble();
        heading = in.readString();
        appDriverId = in.readLong();
        appDriverName = in.readString();
        dateMillis = in.readLong();
        editDateMillis = in.readLong();
        speed = in.readInt();
        speeding = in.readByte() != 0x00;
        behaviorCode = in.readString();
        estSpeedLimit = in.readInt();
        fleetId = in.readLong();
        vin = in.readString();
        make = in.readString();
        model = in.readString();
        year = in.readString();
        battery = in.readString();
        fuelLevel = in.readString();
        statusDescription = in.readString();
        alertType = in.readString();
        statusIconKey = in.readString();
        NewMessageCount = in.readInt();
        keyAppDriverPersonId = in.readLong();
        stopTimeLabel = in.readString();
        idleTimeLabel = in.readString();
        deviceId = in.readLong();
        deviceType = in.readString();
        initials = in.readString();
        additionalInfo = in.readString();
        temperature = in.readDouble();
        deviceReportType = in.readString();
        estimatedOdo = in.readLong();
        estimatedOdoStr = in.readString();
        tempMax = in.readString();
        tempMin = in.readString();
        humidityData = in.readString();
        humidityMin = in.readString();
        humidityMax = in.readString();
    }

    // Rebuilds instances through the private Parcel constructor; newArray only allocates, leaving
    // every slot null.
    public static final Parcelable.Creator<DriverPosition> CREATOR = new Parcelable.Creator<DriverPosition>() {
        @Override
        public DriverPosition createFromParcel(Parcel in) {
            return new DriverPosition(in);
        }

        @Override
        public DriverPosition[] newArray(int size) {
            return new DriverPosition[size];
        }
    };

    public Long getKeyAppDriverPersonId() {
        return keyAppDriverPersonId;
    }

    public void setKeyAppDriverPersonId(Long keyAppDriverPersonId) {
        this.keyAppDriverPersonId = keyAppDriverPersonId;
    }

    public String getStopTimeLabel()                   { return stopTimeLabel; }

    public void setStopTimeLabel(String stopTimeLabel)   { this.stopTimeLabel = stopTimeLabel; }

    public String getIdleTimeLabel()                  { return idleTimeLabel; }

    public void setIdleTimeLabel(String idleTimeLabel)   { this.idleTimeLabel = idleTimeLabel; }

    public Integer getNewMessageCount() {
        return NewMessageCount;
    }

    public void setNewMessageCount(Integer newMessageCount) {
        this.NewMessageCount = newMessageCount;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getStatusIconKey() {
        return statusIconKey;
    }

    public void setStatusIconKey(String statusIconKey) {
        this.statusIconKey = statusIconKey;
    }

    public Long getVehicleDriverId() {
        return vehicleDriverId;
    }

    public void setVehicleDriverId(Long vehicleDriverId) {
        this.vehicleDriverId = vehicleDriverId;
    }

    public String getVehicleDriverFirstName() {
        return vehicleDriverFirstName;
    }

    public void setVehicleDriverFirstName(String vehicleDriverFirstName) {
        this.vehicleDriverFirstName = vehicleDriverFirstName;
    }

    public String getVehicleDriverLastName() {
        return vehicleDriverLastName;
    }

    public void setVehicleDriverLastName(String vehicleDriverLastName) {
        this.vehicleDriverLastName = vehicleDriverLastName;
    }

    public Boolean getAssetTracker() {
        return assetTracker;
    }

    public void setAssetTracker(Boolean assetTracker) {
        this.assetTracker = assetTracker;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public Long getAppDriverId() {
        return appDriverId;
    }

    public void setAppDriverId(Long appDriverId) {
        this.appDriverId = appDriverId;
    }

    public String getAppDriverName() {
        return appDriverName;
    }

    public void setAppDriverName(String appDriverName)
    {
        // Trimming here means getAppDriverNameParenthesized and matchesText see the name without
        // padding, and a null name becomes empty.
        this.appDriverName = StringUtil.trimToEmpty(appDriverName);
    }

    public Long getDateMillis() {
        return dateMillis;
    }

    // Computed on each call from dateMillis by TimeUtil, so the text follows the clock rather than
    // being stored.
    public String getmTimeAgo(Context mContext) {
        return TimeUtil.getTimeAgo(getDateMillis(),mContext);
    }
    // Static: it changes the JSON key getMapInfoWindowText uses for the time-ago value for all
    // instances, not a per-position value.
    public static void setmTimeAgo(String timeAgo) {
        mTimeAgo = timeAgo;
    }

    public void setDateMillis(Long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public Long getEditDateMillis() {
        return editDateMillis;
    }

    public void setEditDateMillis(Long editDateMillis) {
        this.editDateMillis = editDateMillis;
    }

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public Boolean getSpeeding() {
        return speeding;
    }

    public void setSpeeding(Boolean speeding) {
        this.speeding = speeding;
    }

    // Trusts an explicit speeding flag first, then falls back to comparing speed with the
    // estimated limit.
    public boolean isSpeeding()
    {
        // If explicitly set, return it
        if (Boolean.TRUE.equals(this.getSpeeding())) {
            return true;
        }

        // If we have an estimated speed limit and an actual speed, which violates that limit, return true.
        if( (this.getEstSpeedLimit() != null && this.getEstSpeedLimit() != 0) &&
                (this.getSpeed() != null && this.getSpeed() != 0) &&
                (this.getSpeed() > this.getEstSpeedLimit()))
        {
            return true;
        }

        // The device does not think it's speeding
        return false;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPostal() {
        return postal;
    }

    public void setPostal(String getPostal) {
        this.postal = getPostal;
    }

    public String getBehaviorCode() {
        return behaviorCode;
    }

    public void setBehaviorCode(String behaviorCode) {
        this.behaviorCode = behaviorCode;
    }

    public Integer getEstSpeedLimit() {
        return estSpeedLimit;
    }

    public void setEstSpeedLimit(Integer estSpeedLimit) {
        this.estSpeedLimit = estSpeedLimit;
    }

    public Long getFleetId() {
        return fleetId;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    // Joins the four address parts with spaces and stores the result in the address field,
    // replacing any value given through setAddress. Only when all four parts are null, giving
    // "null null null null", does it reverse-geocode the coordinates and return the first address
    // line of the first match. Any exception there, including an empty result list, is printed and
    // the joined text is returned.
    public String getAddress(Context mContext) {

        address = getStreet() + " " + getCity() + " "+ getState() +" "+ getPostal();
        if( address.equals("") || address.equals("null null null null"))
        {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            try
            {
                return geocoder.getFromLocation(getLatitude(), getLongitude(), 1).get(0).getAddressLine(0);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMake() {
        return make;
    }

    public void setMake(String make) {
        this.make = make;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getBattery() {
        return battery;
    }

    public void setBattery(String battery) {
        this.battery = battery;
    }

    public String getFuelLevel() {
        return fuelLevel;
    }

    public void setFuelLevel(String fuelLevel) {
        this.fuelLevel = fuelLevel;
    }

    public Double getDistanceHolder() {
        return distanceHolder;
    }

    public void setDistanceHolder(Double distanceHolder) {
        this.distanceHolder = distanceHolder;
    }

    // distance and distanceHolder are only set from outside; nothing in this class computes them.
    String distance;
    Double distanceHolder;
    String address;

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getDistance() {
        return distance;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Date getDate()
    {
        // Null only when dateMillis was never set; fromJson stores 0 when the key is absent, which
        // gives the epoch here.
        return dateMillis == null ? null : new Date(dateMillis);
    }

    // Example: an app driver name of "Night Crew" gives "(Night Crew)"; a null or empty name gives
    // "".
    public String getAppDriverNameParenthesized()
    {
        if (StringUtil.isNullOrEmpty(appDriverName)) return "";
        return "(" + appDriverName.trim() + ")";
    }

    public String getVehicleAndAppDriverNames()
    {
        // Unlike getVehicleDriverName, the first name is not trimmed and the last name is left
        // out.
        return vehicleDriverFirstName + " " + getAppDriverNameParenthesized();
    }

    public String getVehicleDriverName() {
        // The middle space is always present, so two empty names give " "; matchesText trims this
        // before its emptiness check.
        return StringUtil.trimToEmpty(vehicleDriverFirstName) + " " + StringUtil.trimToEmpty(vehicleDriverLastName);
    }

    // Builds the icon name from direction, alert and late-edit parts. Example: heading "N", speed
    // 40 over a limit of 35, edited 10 minutes after the position time gives "hist_N_alt_fwd".
    private String calcHistIcon()
    {
        String result = "hist_";
        // A null or zero speed, or an empty heading, uses NONE in place of a direction.
        result += ((speed == null || speed == 0 || StringUtil.isNullOrEmpty(heading)) ? "NONE" : heading);
        if (isSpeeding() || !StringUtil.isNullOrEmpty(behaviorCode))
        {
            result += "_alt";
        }
        // Adds _fwd when DateUtil.minutesDifference between the edit time and the position time
        // exceeds 5 minutes.
        if (editDateMillis != null && DateUtil.minutesDifference(new Date(editDateMillis), getDate()) > 5)
        {
            result += "_fwd";
        }
        return result;
    }

    public String getMapHistImage()
    {
        // The result carries both prefixes, e.g. "map_hist_hist_NONE" for a stopped report with no
        // alert.
        return "map_hist_" + calcHistIcon();
    }

    public boolean isValid()
    {
        // Rejects null or exactly 0 in either coordinate; since fromJson turns NaN into 0, parsed
        // reports with missing coordinates fail here.
        return latitude != null && latitude != 0 && longitude != null && longitude != 0;
    }

    public String getLastReportText() {
        // A dateMillis of 0, which fromJson stores when positionDateTime is absent, reads as
        // never; otherwise the minutes between now and the report are cast to int and humanized by
        // DateUtil.
        if (dateMillis == 0) return "Last Report: never";
        return "Last Report: " + DateUtil.humanizeDuration((int) DateUtil.minutesDifference(new Date(), getDate()));
    }

    public String getTravellingText()
    {
        // Only a speed of exactly 0 counts as stopped; a null speed falls through to
        // speed.toString, so speed must be set before calling.
        if (speed != null && speed == 0)
        {
            return "Stopped";
        }
        // Example: speed 45 and heading "NE" give "Traveling NE at 45 MPH"; an empty heading is
        // skipped, leaving two spaces before "at".
        StringBuilder result = new StringBuilder();
        result.append("Traveling ");
        if (!StringUtil.isNullOrEmpty(heading))
        {
            result.append(heading);
        }
        result.append(" at ").append(speed.toString()).append(" MPH");
        return result.toString();
    }

    public String getVehicleDescription()
    {
        StringBuilder result = new StringBuilder();
        // The done flag puts a single space only between parts that are present, never leading.
        // Example: year "2019", empty make and model "F-150" give "2019 F-150".
        boolean done = false;
        if (!StringUtil.isNullOrEmpty(year))
        {
            result.append(year);
            done = true;
        }
        if (!StringUtil.isNullOrEmpty(make))
        {
            if (done)
            {
                result.append(" ");
            }
            result.append(make);
            done = true;
        }
        if (!StringUtil.isNullOrEmpty(model))
        {
            if (done)
            {
                result.append(" ");
            }
            result.append(model);
            done = true;
        }
        return result.toString();
    }

    public String getVehicleInfo()
    {
        String desc = getVehicleDescription();

        // Each empty or null value shows as N/A, so an instance with nothing set still yields
        // "VIN: N/A\n N/A\n N/A".
        String vin = !StringUtil.isNullOrEmpty(this.vin) ? this.vin : "N/A";
        String battery = !StringUtil.isNullOrEmpty(this.battery) ? this.battery : "N/A";
        String fuel = !StringUtil.isNullOrEmpty(this.fuelLevel) ? this.fuelLevel : "N/A";

        String infoText = String.format("VIN: %s\n %s\n %s", vin, battery, fuel);
        // The year/make/model line is placed on its own line above the VIN block only when it is
        // not empty.
        if (StringUtil.isNullOrEmpty(desc))
        {
            return infoText;
        }
        else
        {
            return desc + "\n" + infoText;
        }
    }

    // Packs display fields into a JSON string keyed by the static m* names, plus the driver id
    // key, for the map info window. The asset flag comes from isAssetTracker, derived from the
    // report type code, not from the assetTracker field read from JSON. If a put throws
    // JSONException, the trace is printed and the fields added so far are returned.
    public String getMapInfoWindowText( Context mContext) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(KEY_VEHICLE_DRIVER_ID, this.getVehicleDriverId());
            jsonObject.put(mDriversName, this.getVehicleDriverName());
            jsonObject.put(mSpeed, this.getSpeed());
            jsonObject.put(mTimeAgo, getmTimeAgo(mContext));
            jsonObject.put(mFuelLevel, this.getFuelLevel());
            jsonObject.put(mHeading, this.getHeading());
            jsonObject.put(mAssetTracker, this.isAssetTracker());
            jsonObject.put(mBattery, this.getBattery());
            jsonObject.put(mIsMini, this.isMiniTracker());
            jsonObject.put(mTemperature, getTemperature());
            jsonObject.put(mEstimatedOdo, getEstimatedOdo());
            jsonObject.put(mEstimatedOdoStr, getEstimatedOdoStr());
            jsonObject.put(mHumidity, getHumidity());
            jsonObject.put(mHumidityMax, getHumidityMax());
            jsonObject.put(mHumidityMin, getHumidityMin());
            jsonObject.put(mTempMax, getTempMax());
            jsonObject.put(mTempMin, getTempMin());
            jsonObject.put(mIsTemp, isTempFlg());
            jsonObject.put(mSensorTemperature, getSensorTemperature());
            jsonObject.put(mDeviceStatus, getStatusDescription());
            jsonObject.put(maccessoryStatusCode, getAccessoryStatusCode());
            jsonObject.put(mhasVideoHistory, gethasVideoHistory());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    // Case-insensitive substring match, first against the parenthesized app driver name, then
    // against the vehicle driver's full name. A null or empty filter matches nothing. Example:
    // "crew" matches an app driver named "Night Crew".
    public boolean matchesText(String PlainText) {
        String filter = PlainText;
        //It's easier if we work with lowercase here
        if (StringUtil.isNullOrEmpty(filter)) return false;
        filter = filter.toLowerCase();

        //Match app driver, if any
        String appDriverName = getAppDriverNameParenthesized().toLowerCase();
        // The app driver text includes the parentheses, so a filter of "(" matches any position
        // that has an app driver name.
        if (!"".equals(appDriverName) && appDriverName.contains(filter)) return true;

        //Match sched driver
        String schedDriverName = StringUtil.trimToEmpty(getVehicleDriverName()).toLowerCase();
        // Trimming turns the " " produced for two empty names into "", so such positions never
        // match.
        return (!"".equals(schedDriverName) && schedDriverName.contains(filter));
    }


    // Combines a speed-limit note and a behavior alert into one parenthesized label, or returns ""
    // when neither applies.
    public String getAlertText()
    {
        String alertText = "";

        // Handle speed alerts
        if( this.isSpeeding() )
        {
            // A speeding report with a null limit adds no speed text, though a behavior alert may
            // still follow.
            if( this.getEstSpeedLimit() != null )
            {
                alertText += String.format("limit is %s", this.getEstSpeedLimit());
            }
        }

        // Handle behavior alerts
        String behaviorCode = StringUtil.trimToEmpty(this.getBehaviorCode());
        Log.d("MAP", "behaviorCode: " + behaviorCode);
        if( StringUtil.isNullOrEmpty(behaviorCode) == false )
        {
            // Only HAC maps to Rapid Acceleration; every other non-empty code is reported as Harsh
            // Braking.
            alertText += behaviorCode.equals("HAC") ? "Rapid Acceleration Alert" : "Harsh Braking Alert";
        }

        // Surround alertText in parentheses if it exists
        if( StringUtil.isNullOrEmpty(alertText) == false )
        {
            // Example: speeding with limit 55 and no behavior code gives "(limit is 55)".
            alertText = String.format("(%s)", alertText);
        }
        return alertText;
    }




    public void setVehicleName(String vehiclename)
    {
        this.vehicleDriverName = vehiclename;
    }

    public String getVehicleName()
    {
        return this.vehicleDriverName;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }


    private void setAdditionalInfo(String additionalInfo)
    {
        this.additionalInfo = additionalInfo;
    }

    private String getAdditionalInfo()
    {
        return this.additionalInfo;
    }

    // Reads only the first entry of the sensorData array inside additionalInfo, takes its
    // temperature in Celsius, converts it to Fahrenheit and rounds to one decimal. Example:
    // {"sensorData":[{"temperature":25}]} gives 77.0. A missing array, an empty array or an
    // unparseable text leaves the result null.
    public Double configureTemperature()
    {
        Double tempValue = null;
        String additionalInfo = getAdditionalInfo();
        // The text check covers additionalInfo holding the word null rather than JSON; other parse
        // failures are printed and the result stays null.
        if(additionalInfo != null && !additionalInfo.equalsIgnoreCase("null"))
        {
            try
            {
                final JSONObject jsonObject = new JSONObject(additionalInfo);
                final JSONArray tempArray = jsonObject.optJSONArray(KEY_SENSOR_DATA);
                if(tempArray != null && tempArray.length() > 0)
                {
                    final JSONObject jsonObject1 = (JSONObject) tempArray.get(0);
                    final Double tempInC = jsonObject1.optDouble(KEY_TEMPERATURE);
                    if (tempInC != null)
                    {
                        tempValue = round(celsiusToFarenhite(tempInC), 1);
                    }
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return tempValue;
    }

    // Rounds half up to the given decimal places. A NaN input yields 0.0, because Math.round of
    // NaN is 0.
    public static double round(double value, int places) {

        double p = (int) Math.pow(10,places);
        // Example: round(98.66, 1) gives p = 10, Math.round(986.6) = 987, and 987 / 10.0 = 98.7;
        // dividing the long by the double p keeps the fraction.
        double d = Math.round(value * p)/p;
        return d;
    }

    public static Double celsiusToFarenhite (Double celsius){
        // 9/5.0 forces floating-point division so the factor is 1.8; 25 Celsius gives 25 * 1.8 +
        // 32 = 77.0.
        Double farenhite = celsius * (9/5.0)+32;
        return farenhite;
    }

    public String getDeviceReportType()
    {
        return deviceReportType;
    }

    public void setDeviceReportType (String deviceReportType)
    {
        this.deviceReportType = deviceReportType;
    }

    public String getDeviceReportTypeCode()
    {
        return deviceReportTypeCode;
    }

    public void setDeviceReportTypeCode (String deviceReportTypeCode)
    {
        this.deviceReportTypeCode = deviceReportTypeCode;
    }

    // True only when deviceReportTypeCode maps to ASSET in Constants.hm; a null or unknown code
    // gives false.
    public Boolean isAssetTracker()
    {
        Constants.trackerType type= getTrackerTypeByDeviceReportType();
        return type != null && type == Constants.trackerType.ASSET;
    }

    public Boolean isVehicle()
    {
        // True only for a code mapped to VEHICLE; as with the other kind checks, an unmapped code
        // gives false, so all three checks can be false at once.
        Constants.trackerType type= getTrackerTypeByDeviceReportType();
        return type != null && type == Constants.trackerType.VEHICLE;
    }

    private Constants.trackerType getTrackerTypeByDeviceReportType()
    {
        // A null code, or one absent from Constants.hm, yields null, which every is* caller treats
        // as false.
        String code=getDeviceReportTypeCode();
        return Constants.hm.get(code);
    }

    public boolean isValidPosition()
    {
        return isValidCoordinates(latitude,longitude);
    }

    public static boolean isValidCoordinates(Double latitude,Double longitude)
    {
        // Both coordinates must be non-null, not NaN and nonzero, so a point exactly on the
        // equator or the prime meridian is rejected.
        return  latitude != null && longitude != null &&
                latitude.isNaN() == false && longitude.isNaN() == false &&
                latitude != 0 && longitude != 0;
    }

    public static boolean isValidCoordinatesNonZero(Double latitude,Double longitude)
    {
        // Accepts zero values; it rejects only null or NaN in either coordinate.
        return  latitude != null && longitude != null &&
                latitude.isNaN() == false && longitude.isNaN() == false;
    }

    public Long getEstimatedOdo() {
        return estimatedOdo;
    }

    public void setEstimatedOdo(Long estimatedOdo) {
        this.estimatedOdo = estimatedOdo;
    }

    public String getEstimatedOdoStr() {
        return estimatedOdoStr;
    }

    public void setmEstimatedOdoStr(String estimatedOdoStr) {
        this.estimatedOdoStr = estimatedOdoStr;
    }

    public String getHumidity() {
        return humidityData;
    }

    public boolean isTempFlg() {
        // A null tempFlg reads as false.
        return Boolean.TRUE.equals(tempFlg);
    }

    public String getTempMax() {
        return tempMax;
    }

    public String getTempMin() {
        return tempMin;
    }

    public String getSensorTemperature() {
        return sensorTemperature;
    }

    public String getAccessoryStatusCode() {return accessoryStatusCode;}

    public String getHumidityMax() {
        return humidityMax;
    }

    public String getHumidityMin() {
        return humidityMin;
    }

    public void setHumidity (String humidityData) { this.humidityData = humidityData; }

    // Takes a primitive, so the stored flag is always true or false, never null.
    public void settempFlg (boolean tempFlg) {this.tempFlg = tempFlg;}

    public void setTempMax (String tempMax) {this.tempMax = tempMax;}

    public void setTempMin (String tempMin) {this.tempMin = tempMin;}

    public void setHumidityMax (String humidityMax) {this.humidityMax = humidityMax;}

    public void setHumidityMin (String humidityMin) {this.humidityMin = humidityMin;}

    public void setSensorTemperature (String sensorTemperature) {this.sensorTemperature = sensorTemperature;}

    public void setAccessoryStatusCode (String accessoryStatusCode) {this.accessoryStatusCode = accessoryStatusCode;}

    public Boolean gethasVideoHistory() {return hasVideoHistory;}

    public void sethasVideoHistory(Boolean hasVideoHistory) {this.hasVideoHistory = hasVideoHistory;}

    //overriden for the filter class
    @Override
    public String getOptionName() {
        // Filter lists show the vehicle name read from the vehicleName key.
        return vehicleDriverName;
    }

    @Override
    public void setOptionName(String OptionName) {

    }

    @Override
    public Integer getOptionIcon() {
        return null;
    }

    @Override
    public void setOptionIcon(Integer Optionicon) {

    }

    public void setVehicleDriverName(String vehicleDriverName)
    {

    }

    @Override
    public Object getOptionValue() { return vehicleDriverId; }

    @Override
    public void setOptionValue(Object OptionValue) {

    }

    @Override
    public boolean equals(Object obj) {
        // Positions are equal when vehicleDriverId matches, whatever their location or time, so
        // successive reports for one driver id compare equal; Objects.equals also treats two null
        // ids as equal.
        if(obj instanceof DriverPosition){
            DriverPosition newObj=(DriverPosition)obj;
            return Objects.equals(this.vehicleDriverId, newObj.vehicleDriverId);
        }
        else{
            return false;
        }
    }
}
