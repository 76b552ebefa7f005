/*
 * Gson model of one tracker in the positions response, read only through getters. Fields without
 * @SerializedName use their own names as keys; annotated ones give short server keys such as lat,
 * lng and deviceNbr clearer Java names. Every field is a reference type, so any key missing from
 * the JSON reads as null.
 */
package jalsania.webservice.authorized.trackers.model.tracker_position;

import com.google.gson.annotations.SerializedName;

/**
 * One tracker of the map/getPositions response. The JSON names are the ones the old parser of the same
 * response reads (_old_services/models/DriverPosition.fromJson).
 */
public class WS_TrackerPosition {

    Long deviceId;
    /**
     * The annotation string must match the server key exactly; renaming the Java field is
     * harmless, but a wrong string leaves the field null with no error.
     */
    @SerializedName("deviceNbr")
    String deviceNumber;
    String deviceTypeCode;
    String deviceTypeDescription;
    /**
     * fleetId is stored as groupId, the name the tracker detail bodies send.
     */
    @SerializedName("fleetId")
    Long groupId;
    String vehicleName;
    Long driverId;
    @SerializedName("firstName")
    String driverFirstName;
    @SerializedName("lastName")
    String driverLastName;
    Long appDriverId;
    String appDriverName;
    String statusIconKey;
    String statusDescription;
    String alertType;
    String vin;
    /**
     * Read as a String; Gson keeps a numeric JSON value as its text, so callers parse it
     * themselves.
     */
    @SerializedName("estimatedOdo")
    String estimatedOdometer;
    /**
     * A Long, so a fractional JSON speed fails the whole parse instead of being rounded.
     */
    Long speed;
    String heading;
    /**
     * battery, fuelLevel and temperature are Strings too, holding the server's value as text.
     */
    String battery;
    @SerializedName("fuelLevel")
    String fuelPercentage;
    String temperature;
    /**
     * Number lets Gson take whole or decimal bounds; callers choose intValue or doubleValue.
     */
    Number tempMax;
    Number tempMin;
    @SerializedName("lat")
    Double latitude;
    @SerializedName("lng")
    Double longitude;
    String notes;
    /**
     * positionDateTime must be a whole number and is stored as sent, with no unit conversion.
     */
    @SerializedName("positionDateTime")
    Long latestPingMillis;
    String idleTimeLabel;
    String stopTimeLabel;

    public Long getDeviceId() {
        return deviceId;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public String getDeviceTypeCode() {
        return deviceTypeCode;
    }

    public String getDeviceTypeDescription() {
        return deviceTypeDescription;
    }

    public Long getGroupId() {
        return groupId;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public Long getDriverId() {
        return driverId;
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public Long getAppDriverId() {
        return appDriverId;
    }

    public String getAppDriverName() {
        return appDriverName;
    }

    public String getStatusIconKey() {
        return statusIconKey;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getAlertType() {
        return alertType;
    }

    public String getVin() {
        return vin;
    }

    public String getEstimatedOdometer() {
        return estimatedOdometer;
    }

    public Long getSpeed() {
        return speed;
    }

    public String getHeading() {
        return heading;
    }

    public String getBattery() {
        return battery;
    }

    public String getFuelPercentage() {
        return fuelPercentage;
    }

    public String getTemperature() {
        return temperature;
    }

    public Number getTempMax() {
        return tempMax;
    }

    public Number getTempMin() {
        return tempMin;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getNotes() {
        return notes;
    }

    public Long getLatestPingMillis() {
        return latestPingMillis;
    }

    public String getIdleTimeLabel() {
        return idleTimeLabel;
    }

    public String getStopTimeLabel() {
        return stopTimeLabel;
    }
}
