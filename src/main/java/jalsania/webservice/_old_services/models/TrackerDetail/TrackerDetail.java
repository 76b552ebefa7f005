/*
 * Holds one tracker's status record as Gson reads it from JSON. Each field is bound to a JSON key
 * by @SerializedName, and Gson sets and reads the fields directly, so the accessors serve only the
 * rest of the program. Fields typed Object take whatever JSON shape arrives, and callers must
 * inspect or cast them. The tracker kind is not read from a field but derived: isMiniTracker and
 * isAssetTracker both pass deviceReportTypeCode through the Constants.hm table. Nothing here links
 * a field to its "big" counterpart, to its string form, or to the server's own assetTracker flag.
 */
package jalsania.webservice._old_services.models.TrackerDetail;

import jalsania.webservice._old_services.util.Constants;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Plain data holder with no constructor, so Gson builds it through the implicit no-argument
 * constructor and every field starts at its Java default (null, or 0 for the one primitive) until
 * a matching JSON key is read. Being Serializable, all of its non-transient fields also take part
 * in Java serialization.
 */
public class TrackerDetail implements Serializable {

    /**
     * Boxed Long, so a missing or null JSON key leaves it null rather than 0; callers that unbox
     * it must check for null first.
     */
    @SerializedName("vehicleStateCode")
    @Expose
    private Long vehicleStateCode;
    /**
     * Typed Object, like the other address parts below, so Gson keeps the raw JSON shape: a JSON
     * string becomes a String, an object becomes a map and a number becomes a Double, and callers
     * must check the runtime type before casting.
     */
    @SerializedName("street")
    @Expose
    private Object street;
    /**
     * Object-typed, so with Gson's default number handling a JSON value such as 120345 arrives as
     * the Double 120345.0, not as a Long; code that casts this to Long would fail.
     */
    @SerializedName("trueOdometer")
    @Expose
    private Object trueOdometer;
    @SerializedName("appDriverPersonId")
    @Expose
    private Object appDriverPersonId;
    @SerializedName("city")
    @Expose
    private Object city;
    @SerializedName("stateCode")
    @Expose
    private Object stateCode;
    @SerializedName("postalCode")
    @Expose
    private Object postalCode;
    @SerializedName("countryCode")
    @Expose
    private Object countryCode;
    /**
     * Free text kept as Gson delivers it; a JSON number in this key would still be read into the
     * String, as its text.
     */
    @SerializedName("notes")
    @Expose
    private String notes;
    /**
     * Gson reads this boxed Long as a whole number, so a fractional JSON value such as 12.5 makes
     * deserialization of the whole record fail rather than truncating.
     */
    @SerializedName("deviceId")
    @Expose
    private Long deviceId;
    @SerializedName("deviceTypeDescription")
    @Expose
    private String deviceTypeDescription;
    @SerializedName("battery")
    @Expose
    private String battery;
    @SerializedName("fuelLevel")
    @Expose
    private String fuelLevel;
    @SerializedName("driverId")
    @Expose
    private Long driverId;
    /**
     * Boxed Long, so a fractional speed in the JSON such as 42.7 cannot be stored and fails the
     * parse, and an absent key stays null.
     */
    @SerializedName("speed")
    @Expose
    private Long speed;
    /**
     * Boxed Double paired with lng below; either can be null when the key is absent, so map or
     * distance code must check both before unboxing.
     */
    @SerializedName("lat")
    @Expose
    private Double lat;
    @SerializedName("lng")
    @Expose
    private Double lng;
    /**
     * Held as a raw Long exactly as sent; nothing in this class converts it, and serverDateTime is
     * kept separately with no check that the two agree.
     */
    @SerializedName("positionDateTime")
    @Expose
    private Long positionDateTime;
    @SerializedName("serverDateTime")
    @Expose
    private Long serverDateTime;
    @SerializedName("firstName")
    @Expose
    private String firstName;
    @SerializedName("lastName")
    @Expose
    private String lastName;
    @SerializedName("vehicleName")
    @Expose
    private String vehicleName;
    @SerializedName("initials")
    @Expose
    private String initials;
    @SerializedName("deviceTypeCode")
    @Expose
    private String deviceTypeCode;
    /**
     * This code string, not deviceReportType, is the key that isMiniTracker and isAssetTracker
     * look up in Constants.hm, so changing how it is filled changes the tracker kind those methods
     * report.
     */
    @SerializedName("deviceReportTypeCode")
    @Expose
    private String deviceReportTypeCode;
    @SerializedName("idleStartDateTime")
    @Expose
    private Long idleStartDateTime;
    @SerializedName("stopStartDateTime")
    @Expose
    private Long stopStartDateTime;
    @SerializedName("geofenceId")
    @Expose
    private Object geofenceId;
    @SerializedName("statusDescription")
    @Expose
    private String statusDescription;
    @SerializedName("statusIconKey")
    @Expose
    private String statusIconKey;
    /**
     * Kept as Object beside the String statusIconKey; the two come from separate JSON keys and
     * neither is derived from the other.
     */
    @SerializedName("statusIconKeyFake")
    @Expose
    private Object statusIconKeyFake;
    @SerializedName("idleTimeLabel")
    @Expose
    private String idleTimeLabel;
    @SerializedName("stopTimeLabel")
    @Expose
    private String stopTimeLabel;
    @SerializedName("vin")
    @Expose
    private String vin;
    @SerializedName("deviceNbr")
    @Expose
    private String deviceNbr;
    @SerializedName("simDeviceNumber")
    @Expose
    private String simDeviceNumber;
    /**
     * Boxed Long like the other ids; bigFleetId further down is a separate JSON key and is not
     * kept equal to this one.
     */
    @SerializedName("fleetId")
    @Expose
    private Long fleetId;
    /**
     * Numeric reading of the estimated odometer; estimatedOdoStr below comes from its own JSON
     * key, so the two can disagree and neither is computed from the other here.
     */
    @SerializedName("estimatedOdo")
    @Expose
    private Long estimatedOdo;
    @SerializedName("estimatedOdoStr")
    @Expose
    private String estimatedOdoStr;
    @SerializedName("deviceSerialNumber")
    @Expose
    private String deviceSerialNumber;
    @SerializedName("firmwareVersion")
    @Expose
    private Object firmwareVersion;
    @SerializedName("simImei")
    @Expose
    private String simImei;
    @SerializedName("appDriverName")
    @Expose
    private String appDriverName;
    /**
     * The only primitive in the class, so it can never be null: an absent key leaves 0, and a JSON
     * null is skipped by Gson for primitives, which also leaves the current value. A result of 0
     * therefore cannot be told apart from a missing id.
     */
    @SerializedName("appDriverId")
    @Expose
    private long appDriverId;
    @SerializedName("accuracy")
    @Expose
    private Object accuracy;
    @SerializedName("estSpeedLimit")
    @Expose
    private Object estSpeedLimit;
    @SerializedName("behaviorCode")
    @Expose
    private Object behaviorCode;
    @SerializedName("alertType")
    @Expose
    private Object alertType;
    @SerializedName("hasDTCAlert")
    @Expose
    private Object hasDTCAlert;
    @SerializedName("additionalInfo")
    @Expose
    private Object additionalInfo;
    @SerializedName("sensorData")
    @Expose
    private Object sensorData;
    /**
     * Stored and exposed but not consulted by the tracker-kind checks at the end of the class,
     * which use deviceReportTypeCode only.
     */
    @SerializedName("deviceReportType")
    @Expose
    private String deviceReportType;
    /**
     * Declared as String, but its getter hands it out as Object, so readers need a cast back to
     * String.
     */
    @SerializedName("mediaExpirationDate")
    @Expose
    private String mediaExpirationDate;
    @SerializedName("tempFlg")
    @Expose
    private Object tempFlg;
    @SerializedName("humidityData")
    @Expose
    private Object humidityData;
    @SerializedName("accessoryStatusCode")
    @Expose
    private Object accessoryStatusCode;
    /**
     * Boxed Boolean with three states: true, false, or null when the key is absent; unboxing it
     * directly in a condition throws on null.
     */
    @SerializedName("hasVideoHistory")
    @Expose
    private Boolean hasVideoHistory;
    /**
     * The "big" fields each bind their own JSON key and are stored independently of the like-named
     * fields above; setting one never updates its counterpart.
     */
    @SerializedName("bigDriverId")
    @Expose
    private Long bigDriverId;
    @SerializedName("bigDeviceId")
    @Expose
    private Long bigDeviceId;
    @SerializedName("bigGeofenceId")
    @Expose
    private Object bigGeofenceId;
    @SerializedName("bigFleetId")
    @Expose
    private Long bigFleetId;
    @SerializedName("bigAppDriverId")
    @Expose
    private Object bigAppDriverId;
    @SerializedName("bigAppDriverPersonId")
    @Expose
    private Object bigAppDriverPersonId;
    @SerializedName("bigLat")
    @Expose
    private Double bigLat;
    @SerializedName("bigLng")
    @Expose
    private Double bigLng;
    @SerializedName("bigTrueOdometer")
    @Expose
    private Object bigTrueOdometer;
    /**
     * Flag exactly as sent in the JSON; it is distinct from isAssetTracker(), which derives the
     * answer from deviceReportTypeCode, so the two can give different results for the same record.
     */
    @SerializedName("assetTracker")
    @Expose
    private Boolean assetTracker;
    @SerializedName("tempMax")
    @Expose
    private Object tempMax;
    @SerializedName("tempMin")
    @Expose
    private Object tempMin;
    @SerializedName("humidityMax")
    @Expose
    private Object humidityMax;
    @SerializedName("humidityMin")
    @Expose
    private Object humidityMin;


    /**
     * The Java name differs from the JSON key: Gson fills this from "vendorSerialNumber", so
     * renaming the field is harmless but changing the annotation changes which JSON key is read.
     */
    @SerializedName("vendorSerialNumber")
    @Expose
    private String cameraSerialNumber;

    public String getCameraSerialNumber() {
        return cameraSerialNumber;
    }

    public void setCameraSerialNumber(String cameraSerialNumber) {
        this.cameraSerialNumber = cameraSerialNumber;
    }


    /**
     * Filled from the JSON key "vendorDeviceId", not from a key named after the field.
     */
    @SerializedName("vendorDeviceId")
    @Expose
    private String cameraId;

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    /**
     * No setter exists for this field in the class, so its value comes only from deserialization
     * or direct field access.
     */
    public String getEstimatedOdoStr() {
        return estimatedOdoStr;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public Long getPositionDateTime() {
        return positionDateTime;
    }

    public void setPositionDateTime(Long positionDateTime) {
        this.positionDateTime = positionDateTime;
    }

    /**
     * Returns the String field widened to Object, so callers must cast back to String;
     * setMediaExpirationDate near the end still takes a String.
     */
    public Object getMediaExpirationDate() {
        return mediaExpirationDate;
    }

    public Long getServerDateTime() {
        return serverDateTime;
    }

    public void setServerDateTime(Long serverDateTime) {
        this.serverDateTime = serverDateTime;
    }

    public Long getSpeed() {
        return speed;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    /**
     * Accessors for heading, whose field and JSON binding are declared just below; Gson binds
     * fields regardless of where they sit in the class.
     */
    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Heading kept as text, so Gson reads both a JSON string and a JSON number into it, a number
     * arriving as its text.
     */
    @SerializedName("heading")
    @Expose
    private String heading;

    public Long getVehicleStateCode() {
        return vehicleStateCode;
    }

    public void setVehicleStateCode(Long vehicleStateCode) {
        this.vehicleStateCode = vehicleStateCode;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public void setDeviceTypeCode(String deviceTypeCode) {
        this.deviceTypeCode = deviceTypeCode;
    }

    public String getDeviceReportType() {
        return deviceReportType;
    }

    public void setDeviceReportType(String deviceReportType) {
        this.deviceReportType = deviceReportType;
    }

    public String getDeviceReportTypeCode() {
        return deviceReportTypeCode;
    }

    public void setDeviceReportTypeCode(String deviceReportTypeCode) {
        this.deviceReportTypeCode = deviceReportTypeCode;
    }

    /**
     * Returns the Long field widened to Object, while the setter takes a Long; callers comparing
     * or doing arithmetic need a cast first.
     */
    public Object getIdleStartDateTime() {
        return idleStartDateTime;
    }

    @SuppressWarnings("unused")
    public void setIdleStartDateTime(Long idleStartDateTime) {
        this.idleStartDateTime = idleStartDateTime;
    }

    public Long getStopStartDateTime() {
        return stopStartDateTime;
    }

    @SuppressWarnings("unused")
    public void setStopStartDateTime(Long stopStartDateTime) {
        this.stopStartDateTime = stopStartDateTime;
    }

    public Object getGeofenceId() {
        return geofenceId;
    }

    @SuppressWarnings("unused")
    public void setGeofenceId(Object geofenceId) {
        this.geofenceId = geofenceId;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    @SuppressWarnings("unused")
    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public String getStatusIconKey() {
        return statusIconKey;
    }

    public void setStatusIconKey(String statusIconKey) {
        this.statusIconKey = statusIconKey;
    }

    public Object getStatusIconKeyFake() {
        return statusIconKeyFake;
    }

    @SuppressWarnings("unused")
    public void setStatusIconKeyFake(Object statusIconKeyFake) {
        this.statusIconKeyFake = statusIconKeyFake;
    }

    public String getIdleTimeLabel() {
        return idleTimeLabel;
    }

    @SuppressWarnings("unused")
    public void setIdleTimeLabel(String idleTimeLabel) {
        this.idleTimeLabel = idleTimeLabel;
    }

    public String getStopTimeLabel() {
        return stopTimeLabel;
    }

    @SuppressWarnings("unused")
    public void setStopTimeLabel(String stopTimeLabel) {
        this.stopTimeLabel = stopTimeLabel;
    }

    public String getVin() {
        return vin;
    }

    @SuppressWarnings("unused")
    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getDeviceNbr() {
        return deviceNbr;
    }

    @SuppressWarnings("unused")
    public void setDeviceNbr(String deviceNbr) {
        this.deviceNbr = deviceNbr;
    }

    public String getSimDeviceNumber() {
        return simDeviceNumber;
    }

    @SuppressWarnings("unused")
    public void setSimDeviceNumber(String simDeviceNumber) {
        this.simDeviceNumber = simDeviceNumber;
    }

    public Long getFleetId() {
        return fleetId;
    }

    @SuppressWarnings("unused")
    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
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

    public Long getEstimatedOdo() {
        return estimatedOdo;
    }

    public void setEstimatedOdo(Long estimatedOdo) {
        this.estimatedOdo = estimatedOdo;
    }

    public Object getTrueOdometer() {
        return trueOdometer;
    }

    @SuppressWarnings("unused")
    public void setTrueOdometer(Object trueOdometer) {
        this.trueOdometer = trueOdometer;
    }

    public Object getStreet() {
        return street;
    }

    @SuppressWarnings("unused")
    public void setStreet(Object street) {
        this.street = street;
    }

    public Object getCity() {
        return city;
    }

    public void setCity(Object city) {
        this.city = city;
    }

    public Object getStateCode() {
        return stateCode;
    }

    public void setStateCode(Object stateCode) {
        this.stateCode = stateCode;
    }

    public Object getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(Object postalCode) {
        this.postalCode = postalCode;
    }

    public Object getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(Object countryCode) {
        this.countryCode = countryCode;
    }

    public String getDeviceSerialNumber() {
        return deviceSerialNumber;
    }

    public void setDeviceSerialNumber(String deviceSerialNumber) {
        this.deviceSerialNumber = deviceSerialNumber;
    }

    @SuppressWarnings("unused")
    public Object getFirmwareVersion() {
        return firmwareVersion;
    }

    @SuppressWarnings("unused")
    public void setFirmwareVersion(Object firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getSimImei() {
        return simImei;
    }

    public void setSimImei(String simImei) {
        this.simImei = simImei;
    }

    public String getDeviceTypeDescription() {
        return deviceTypeDescription;
    }

    public void setDeviceTypeDescription(String deviceTypeDescription) {
        this.deviceTypeDescription = deviceTypeDescription;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Returns 0 both when the JSON carried 0 and when the key was missing or null, because the
     * field is primitive.
     */
    public long getAppDriverId() {
        return appDriverId;
    }

    public void setAppDriverId(long appDriverId) {
        this.appDriverId = appDriverId;
    }

    public String getAppDriverName() {
        return appDriverName;
    }

    public void setAppDriverName(String appDriverName) {
        this.appDriverName = appDriverName;
    }

    @SuppressWarnings("unused")
    public Object getAppDriverPersonId() {
        return appDriverPersonId;
    }

    @SuppressWarnings("unused")
    public void setAppDriverPersonId(Object appDriverPersonId) {
        this.appDriverPersonId = appDriverPersonId;
    }

    @SuppressWarnings("unused")
    public Object getAccuracy() {
        return accuracy;
    }

    @SuppressWarnings("unused")
    public void setAccuracy(Object accuracy) {
        this.accuracy = accuracy;
    }

    @SuppressWarnings("unused")
    public Object getEstSpeedLimit() {
        return estSpeedLimit;
    }

    @SuppressWarnings("unused")
    public void setEstSpeedLimit(Object estSpeedLimit) {
        this.estSpeedLimit = estSpeedLimit;
    }

    @SuppressWarnings("unused")
    public Object getBehaviorCode() {
        return behaviorCode;
    }

    @SuppressWarnings("unused")
    public void setBehaviorCode(Object behaviorCode) {
        this.behaviorCode = behaviorCode;
    }

    @SuppressWarnings("unused")
    public Object getAlertType() {
        return alertType;
    }

    @SuppressWarnings("unused")
    public void setAlertType(Object alertType) {
        this.alertType = alertType;
    }

    @SuppressWarnings("unused")
    public Object getHasDTCAlert() {
        return hasDTCAlert;
    }

    @SuppressWarnings("unused")
    public void setHasDTCAlert(Object hasDTCAlert) {
        this.hasDTCAlert = hasDTCAlert;
    }

    @SuppressWarnings("unused")
    public Object getAdditionalInfo() {
        return additionalInfo;
    }

    @SuppressWarnings("unused")
    public void setAdditionalInfo(Object additionalInfo) {
        this.additionalInfo = additionalInfo;
    }

    @SuppressWarnings("unused")
    public Object getSensorData() {
        return sensorData;
    }

    @SuppressWarnings("unused")
    public void setSensorData(Object sensorData) {
        this.sensorData = sensorData;
    }

    @SuppressWarnings("unused")
    public Object getHumidityData() {
        return humidityData;
    }

    @SuppressWarnings("unused")
    public void setHumidityData(Object humidityData) {
        this.humidityData = humidityData;
    }

    @SuppressWarnings("unused")
    public Object getTempFlg() {
        return tempFlg;
    }

    @SuppressWarnings("unused")
    public void setTempFlg(Object tempFlg) {
        this.tempFlg = tempFlg;
    }

    @SuppressWarnings("unused")
    public Object getAccessoryStatusCode() {
        return accessoryStatusCode;
    }

    @SuppressWarnings("unused")
    public void setAccessoryStatusCode(Object accessoryStatusCode) {
        this.accessoryStatusCode = accessoryStatusCode;
    }

    /**
     * May return null, so callers that need a yes/no answer should compare against Boolean.TRUE
     * rather than unbox.
     */
    @SuppressWarnings("unused")
    public Boolean getHasVideoHistory() {
        return hasVideoHistory;
    }

    @SuppressWarnings("unused")
    public void setHasVideoHistory(Boolean hasVideoHistory) {
        this.hasVideoHistory = hasVideoHistory;
    }

    @SuppressWarnings("unused")
    public Long getBigDriverId() {
        return bigDriverId;
    }

    @SuppressWarnings("unused")
    public void setBigDriverId(Long bigDriverId) {
        this.bigDriverId = bigDriverId;
    }

    @SuppressWarnings("unused")
    public Long getBigDeviceId() {
        return bigDeviceId;
    }

    @SuppressWarnings("unused")
    public void setBigDeviceId(Long bigDeviceId) {
        this.bigDeviceId = bigDeviceId;
    }

    @SuppressWarnings("unused")
    public Object getBigGeofenceId() {
        return bigGeofenceId;
    }

    @SuppressWarnings("unused")
    public void setBigGeofenceId(Object bigGeofenceId) {
        this.bigGeofenceId = bigGeofenceId;
    }

    @SuppressWarnings("unused")
    public Long getBigFleetId() {
        return bigFleetId;
    }

    @SuppressWarnings("unused")
    public void setBigFleetId(Long bigFleetId) {
        this.bigFleetId = bigFleetId;
    }

    @SuppressWarnings("unused")
    public Object getBigAppDriverId() {
        return bigAppDriverId;
    }

    @SuppressWarnings("unused")
    public void setBigAppDriverId(Object bigAppDriverId) {
        this.bigAppDriverId = bigAppDriverId;
    }

    @SuppressWarnings("unused")
    public Object getBigAppDriverPersonId() {
        return bigAppDriverPersonId;
    }

    @SuppressWarnings("unused")
    public void setBigAppDriverPersonId(Object bigAppDriverPersonId) {
        this.bigAppDriverPersonId = bigAppDriverPersonId;
    }

    @SuppressWarnings("unused")
    public Double getBigLat() {
        return bigLat;
    }

    @SuppressWarnings("unused")
    public void setBigLat(Double bigLat) {
        this.bigLat = bigLat;
    }

    @SuppressWarnings("unused")
    public Double getBigLng() {
        return bigLng;
    }

    @SuppressWarnings("unused")
    public void setBigLng(Double bigLng) {
        this.bigLng = bigLng;
    }

    @SuppressWarnings("unused")
    public Object getBigTrueOdometer() {
        return bigTrueOdometer;
    }

    @SuppressWarnings("unused")
    public void setBigTrueOdometer(Object bigTrueOdometer) {
        this.bigTrueOdometer = bigTrueOdometer;
    }

    /**
     * Returns the server-sent flag, which may be null; for the kind derived from the report type
     * code use isAssetTracker() instead.
     */
    @SuppressWarnings("unused")
    public Boolean getAssetTracker() {
        return assetTracker;
    }

    @SuppressWarnings("unused")
    public void setAssetTracker(Boolean assetTracker) {
        this.assetTracker = assetTracker;
    }

    @SuppressWarnings("unused")
    public Object getTempMax() {
        return tempMax;
    }

    @SuppressWarnings("unused")
    public void setTempMax(Object tempMax) {
        this.tempMax = tempMax;
    }

    @SuppressWarnings("unused")
    public Object getTempMin() {
        return tempMin;
    }

    @SuppressWarnings("unused")
    public void setTempMin(Object tempMin) {
        this.tempMin = tempMin;
    }

    @SuppressWarnings("unused")
    public Object getHumidityMax() {
        return humidityMax;
    }

    @SuppressWarnings("unused")
    public void setHumidityMax(Object humidityMax) {
        this.humidityMax = humidityMax;
    }

    @SuppressWarnings("unused")
    public Object getHumidityMin() {
        return humidityMin;
    }

    @SuppressWarnings("unused")
    public void setHumidityMin(Object humidityMin) {
        this.humidityMin = humidityMin;
    }

    public void setMediaExpirationDate(String mediaExpirationDate) {
        this.mediaExpirationDate = mediaExpirationDate;
    }


    /**
     * Bound to the JSON key "make", while its accessors are named getVehicleMake/setVehicleMake;
     * the getter name does not affect Gson, which binds by field.
     */
    @SerializedName("make")
    @Expose
    private String make;

    public String getVehicleMake() {
        return make;
    }

    public void setVehicleMake(String make) {
        this.make = make;
    }

    /**
     * Bound to the JSON key "model" and exposed through getVehicleModel/setVehicleModel.
     */
    @SerializedName("model")
    @Expose
    private String model;

    public String getVehicleModel() {
        return model;
    }

    public void setVehicleModel(String model) {
        this.model = model;
    }


    /**
     * Held as a String, so a numeric JSON year such as 2019 is read in as the text "2019", and
     * arithmetic on it needs parsing.
     */
    @SerializedName("year")
    @Expose
    private String year;

    public String getVehicleYear() {
        return year;
    }

    public void setVehicleYear(String year) {
        this.year = year;
    }






    /**
     * True only when the report type code maps to MINI in Constants.hm; an unregistered code gives
     * a null lookup and so false.
     */
    public boolean isMiniTracker() {
        Constants.trackerType type = getTrackerTypeByDeviceReportType();

        // The null test and the enum identity comparison together make a missing mapping read as
        // false instead of failing.
        return type != null && type == Constants.trackerType.MINI;
    } // end mini tracker

    // Looks up the tracker type registered in Constants.hm for this device report type code
    private Constants.trackerType getTrackerTypeByDeviceReportType() {
        // Reads through the getter rather than the field, so the lookup sees whatever
        // setDeviceReportTypeCode last stored.
        String deviceReportTypeCode = getDeviceReportTypeCode();
        // A code with no entry in the table yields null here, which both callers treat as neither
        // MINI nor ASSET.
        return Constants.hm.get(deviceReportTypeCode);
    } // end get tracker type by device report type

    /**
     * Same lookup as isMiniTracker but tests for ASSET; a code mapped to ASSET gives true here and
     * false from isMiniTracker, and since the one lookup gives a single type, the two are never
     * both true.
     */
    public Boolean isAssetTracker() {
        Constants.trackerType type = getTrackerTypeByDeviceReportType();

        // Autoboxed to Boolean, yet it is never null, because the expression is always true or
        // false.
        return type != null && type == Constants.trackerType.ASSET;
    }
} // end tracker Detail
