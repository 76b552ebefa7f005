/*
 * Holds one tracked device's identity, position and readings for display and map clustering, and
 * builds it from either a web-service position record or an older driver position record. Both
 * building constructors turn the device type code into a type and a TrackerSubType, and the status
 * icon key into a TrackerStatus text. They then derive a timer label from that status, the speed,
 * the heading and the last ping time. Instances move between Android components as Parcelables, so
 * writeToParcel and the Parcel constructor must handle the fields in exactly the same order.
 * Equality, hashing and sorting use the device number, while the static list helpers match on
 * driver id.
 */
package jalsania.database.entities.trackers;

import jalsania.activities.logged_in_tabs.map.clustering.ClusterModel;
import jalsania.webservice._old_services.util.StringUtil;
import jalsania.webservice._old_services.models.DriverPosition;
import jalsania.webservice._old_services.util.DateUtil;
import jalsania.webservice.authorized.trackers.model.tracker_position.WS_TrackerPosition;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.io.Serializable;
import java.util.List;

public class Tracker implements Serializable, Parcelable, ClusterModel, Comparable<Tracker>
{
//region PRIVATE PROPERTIES
    private Long driverId, groupId, appDriverId, deviceId;

    /**
     * Values are kept as text as received; status holds a TrackerStatus display string, and
     * timerLabel is derived once when the tracker is built.
     */
    private String
            VIN,
            appDriverName,

            vehicleMake,
            vehicleModel,
            vehicleYear,
            type,
            batteryChargeLevel,
            fuelPercentage,
            estimatedOdometer,
            heading,
            status,
            notes,
            driverFirstName,
            driverLastName,
            vehicleName,
            statusDescription,
            statusIconKey,
            alertType,
            timerLabel,
            deviceNumber;

    /**
     * Null means no reading; the web-service constructor also leaves a temperature null when it
     * cannot be parsed.
     */
    private Double
            latitude,
            longitude,

            temperature,
            temperatureMax,
            temperatureMin;

    /**
     * speed is printed with MPH in the moving timer label; lastPingTime is compared with
     * System.currentTimeMillis, so it holds epoch milliseconds.
     */
    private Long speed, lastPingTime;

    private TrackerSubType.SubType subType;
//endregion

//region CONSTRUCTOR
    protected Tracker(Parcel in)
    {
        // Reads fields in exactly the order writeToParcel writes them. Each boxed number is
        // preceded by a byte, where 0 means null and anything else means a value follows. Adding,
        // removing or reordering a field on only one side shifts every later read.
        if(in.readByte() == 0) driverId = null;
        else driverId = in.readLong();
        type = in.readString();
        if(in.readByte() == 0) groupId = null;
        else groupId = in.readLong();
        if(in.readByte() == 0) appDriverId = null;
        else appDriverId = in.readLong();
        if(in.readByte() == 0) deviceId = null;
        else deviceId = in.readLong();
        driverFirstName = in.readString();
        driverLastName = in.readString();
        vehicleName = in.readString();
        statusIconKey = in.readString();
        statusDescription = in.readString();
        alertType = in.readString();
        if(in.readByte() == 0) latitude = null;
        else latitude = in.readDouble();
        if(in.readByte() == 0) longitude = null;
        else longitude = in.readDouble();
        status = in.readString();
        timerLabel = in.readString();
        if(in.readByte() == 0) temperature = null;
        else temperature = in.readDouble();
        if(in.readByte() == 0) temperatureMax = null;
        else temperatureMax = in.readDouble();
        if(in.readByte() == 0) temperatureMin = null;
        else temperatureMin = in.readDouble();
        batteryChargeLevel = in.readString();
        fuelPercentage = in.readString();
        estimatedOdometer = in.readString();
        heading = in.readString();
        if(in.readByte() == 0) speed = null;
        else speed = in.readLong();
        notes = in.readString();

        VIN = in.readString();
        vehicleMake = in.readString();
        vehicleModel = in.readString();
        vehicleYear = in.readString();
        if(in.readByte() == 0) lastPingTime = null;
        else lastPingTime = in.readLong();
        deviceNumber = in.readString();
        appDriverName = in.readString();
        // The subtype travels as its enum name. valueOf throws IllegalArgumentException for a name
        // that matches no SubType constant, so renaming a constant stops parcels carrying the old
        // name from being read.
        String subTypeName = in.readString();
        subType = subTypeName != null ? TrackerSubType.SubType.valueOf(subTypeName) : null;
    }

    public String getDeviceNumber() {
        return deviceNumber;
    }

    public void setDeviceNumber(String deviceNumber) {
        this.deviceNumber = deviceNumber;
    }

    public Long getLastPingTime() {
        return lastPingTime;
    }

    /**
     * Computed from the current clock at each call, unlike timerLabel, which is fixed when the
     * tracker is built; a null ping time gives N/A.
     */
    public String getFormattedLastPingTime() {
        return this.lastPingTime != null ? formatPingTime(this.lastPingTime) : "N/A";
    }

    public void setLastPingTime(Long lastPingTime) {
        this.lastPingTime = lastPingTime;
    }

    public String getVIN() {
        return VIN;
    }

    public void setVIN(String VIN) {
        this.VIN = VIN;
    }

    public String getAppDriverName() {
        return appDriverName;
    }

    public void setAppDriverName(String appDriverName) {
        this.appDriverName = appDriverName;
    }


    /**
     * Leaves every field null, including deviceNumber, which equals, hashCode and compareTo read.
     */
    public Tracker() { }

    /**
     * Copies a web-service position, normalising type, subtype and status and deriving the timer
     * label. The device type code and status icon key must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    public Tracker(WS_TrackerPosition tracker)
    {
        //region NEW TRACKER LOGIC
        this.deviceId = tracker.getDeviceId();
        this.deviceNumber = tracker.getDeviceNumber();
        this.appDriverId = tracker.getAppDriverId();

        // The listed vehicle codes give Vehicle, ATL and ATR give Asset, and MIN gives Mini. Any
        // other code is logged under the NEW TRACKER TYPE tag and treated as Vehicle.
        switch (tracker.getDeviceTypeCode())
        {
            case "PHN":
            case "CAM":
            case "JAS":
            case "BOX":
            case "XDM":
                this.type = "Vehicle"; break;
            case "ATL":
            case "ATR":
                this.type = "Asset"; break;
            case "MIN":
                this.type = "Mini"; break;
            default: Log.d("NEW TRACKER TYPE", tracker.getDeviceTypeCode()); this.type = "Vehicle"; break;
        }

        // The subtype is chosen apart from the type, from both the description and the code; ATL,
        // for example, is an Asset type but gets its subtype by keyword lookup.
        this.subType = TrackerSubType.getSubType(tracker.getDeviceTypeDescription(), tracker.getDeviceTypeCode());

        this.groupId = tracker.getGroupId();
        this.vehicleName = tracker.getVehicleName();
        this.driverId = tracker.getDriverId();
        this.driverFirstName = tracker.getDriverFirstName();
        this.driverLastName = tracker.getDriverLastName();
        this.statusIconKey = tracker.getStatusIconKey();
        this.appDriverName = tracker.getAppDriverName();
        this.VIN = tracker.getVin();
        this.estimatedOdometer = tracker.getEstimatedOdometer();
        // A missing speed becomes 0, so a moving tracker with heading N still gets the label 0 MPH
        // N.
        this.speed = tracker.getSpeed() == null ? 0L : tracker.getSpeed();
        this.heading = tracker.getHeading();
        this.batteryChargeLevel = tracker.getBattery();

        // Double.parseDouble throws for null or non-numeric text, and the catch turns either case
        // into a null temperature; "72.5" gives 72.5, while "--" gives null.
        try { this.temperature = Double.parseDouble(tracker.getTemperature()); }
        catch (Exception e) { this.temperature = null; }

        // A null bound throws NullPointerException on doubleValue, which the catch turns into
        // null; the same holds for the minimum below.
        try { this.temperatureMax = tracker.getTempMax().doubleValue(); }
        catch (Exception e) { this.temperatureMax = null; }

        try { this.temperatureMin = tracker.getTempMin().doubleValue(); }
        catch (Exception e) { this.temperatureMin = null; }

        // Idle, stop and offline icon keys, plus not-active, map to their statuses; every other
        // key, unknown ones included, counts as Moving.
        switch (tracker.getStatusIconKey())
        {
            case "vehicle-idle":
            case "asset-idle":
                this.status = TrackerStatus.STATUS.IDLING.stringValue; break;
            case "vehicle-stop":
            case "asset-stop":
                this.status = TrackerStatus.STATUS.STOPPED.stringValue; break;
            case "vehicle-offline":
            case "asset-offline":
            case "not-active":
                this.status = TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue; break;
            default: this.status = TrackerStatus.STATUS.MOVING.stringValue; break;
        }

        this.alertType = tracker.getAlertType();
        this.latitude = tracker.getLatitude();
        this.longitude = tracker.getLongitude();
        this.statusDescription = tracker.getStatusDescription();
        this.notes = tracker.getNotes();
        this.fuelPercentage = tracker.getFuelPercentage();
        // The ping time must be set before the timer label below, whose last branch falls back to
        // it.
        this.lastPingTime = tracker.getLatestPingMillis();

        //region TIMER LABEL
        if(this.status.equals(TrackerStatus.STATUS.IDLING.stringValue)
                && StringUtil.isNotNullOrEmpty(tracker.getIdleTimeLabel())) {
            // Idle and stopped trackers use the server's duration label when it is non-empty;
            // otherwise they fall through to the ping-time branch at the end.
            this.timerLabel = tracker.getIdleTimeLabel();
        }
        else if(this.status.equals(TrackerStatus.STATUS.STOPPED.stringValue)
                && StringUtil.isNotNullOrEmpty(tracker.getStopTimeLabel())) {
            this.timerLabel = tracker.getStopTimeLabel();
        }
        else if(this.status.equals(TrackerStatus.STATUS.MOVING.stringValue))
        {
            // Moving trackers show speed and heading, so speed 35 with heading NE gives 35 MPH NE;
            // with no heading the label is N/A.
            String heading = tracker.getHeading();
            this.timerLabel = heading != null
                    ? this.speed + " MPH " + heading
                    : "N/A";

            if(this.status.equals(TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue))
                this.timerLabel = "Offline";
        }
        else if(this.status.equals(TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue) && lastPingTime == null) {
            // Offline trackers show Offline only when no ping time is known; with one, they reach
            // the last branch and show how long ago the last ping was.
            this.timerLabel = "Offline";
        }
        else {
            // Reached by idle or stopped trackers without a server label and by offline trackers
            // that have a ping time.
            this.timerLabel = lastPingTime != null ? formatPingTime(lastPingTime) : "N/A";
        }
        //endregion

        //endregion
    }

    /**
     * Applies the same type, subtype and status mapping to the older DriverPosition model. Here
     * the group id comes from the fleet id, the driver id from the vehicle driver id, fuel from
     * the fuel level and the ping time from getDateMillis.
     */
    public Tracker(DriverPosition driverPosition)
    {
        //region NEW TRACKER LOGIC
        this.deviceId = driverPosition.getDeviceId();
        this.deviceNumber = driverPosition.getDeviceNumber();
        this.appDriverId = driverPosition.getAppDriverId();

        switch (driverPosition.getDeviceType())
        {
            case "PHN":
            case "CAM":
            case "JAS":
            case "BOX":
            case "XDM":
                this.type = "Vehicle"; break;
            case "ATL":
            case "ATR":
                this.type = "Asset"; break;
            case "MIN":
                this.type = "Mini"; break;
            default: Log.d("NEW TRACKER TYPE", driverPosition.getDeviceType()); this.type = "Vehicle"; break;
        }

        this.subType = TrackerSubType.getSubType(driverPosition.getDeviceTypeDescription(), driverPosition.getDeviceType());

        this.groupId = driverPosition.getFleetId();
        this.vehicleName = driverPosition.getVehicleName();
        this.driverId = driverPosition.getVehicleDriverId();
        this.driverFirstName = driverPosition.getVehicleDriverFirstName();
        this.driverLastName = driverPosition.getVehicleDriverLastName();
        this.statusIconKey = driverPosition.getStatusIconKey();
        this.appDriverName = driverPosition.getAppDriverName();
        this.VIN = driverPosition.getVin();
        // The odometer and speed results are dereferenced without a check, so DriverPosition must
        // supply both; the odometer is kept as text.
        this.estimatedOdometer = driverPosition.getEstimatedOdo().toString();
        this.speed = driverPosition.getSpeed().longValue();
        this.heading = driverPosition.getHeading();
        this.batteryChargeLevel = driverPosition.getBattery();
        this.temperature = driverPosition.getTemperature();

        // Unparseable temperature bounds become null, while the current temperature is copied as
        // it is.
        try { this.temperatureMax = Double.parseDouble(driverPosition.getTempMax()); }
        catch (NumberFormatException e) { this.temperatureMax = null; }

        try { this.temperatureMin = Double.parseDouble(driverPosition.getTempMin()); }
        catch (NumberFormatException e) { this.temperatureMin = null; }

        switch (driverPosition.getStatusIconKey())
        {
            case "vehicle-idle":
            case "asset-idle":
                this.status = TrackerStatus.STATUS.IDLING.stringValue; break;
            case "vehicle-stop":
            case "asset-stop":
                this.status = TrackerStatus.STATUS.STOPPED.stringValue; break;
            case "vehicle-offline":
            case "asset-offline":
            case "not-active":
                this.status = TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue; break;
            default: this.status = TrackerStatus.STATUS.MOVING.stringValue; break;
        }

        this.alertType = driverPosition.getAlertType();
        this.latitude = driverPosition.getLatitude();
        this.longitude = driverPosition.getLongitude();
        this.statusDescription = driverPosition.getStatusDescription();
        this.notes = driverPosition.getNotes();
        this.fuelPercentage = driverPosition.getFuelLevel();
        this.lastPingTime = driverPosition.getDateMillis();


        //region TIMER LABEL
        if(this.status.equals(TrackerStatus.STATUS.IDLING.stringValue)
                && StringUtil.isNotNullOrEmpty(driverPosition.getIdleTimeLabel()))
        {
            this.timerLabel = driverPosition.getIdleTimeLabel();
        }
        else if(this.status.equals(TrackerStatus.STATUS.STOPPED.stringValue)
                && StringUtil.isNotNullOrEmpty(driverPosition.getStopTimeLabel()))
        {
            this.timerLabel = driverPosition.getStopTimeLabel();
        }
        else if(this.status.equals(TrackerStatus.STATUS.MOVING.stringValue))
        {
            String heading = driverPosition.getHeading();
            this.timerLabel = heading != null
                    ? this.speed + " MPH " + heading
                    : "N/A";

            if(this.status.equals(TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue)) {
                this.timerLabel = "Offline";
            }
        }
        else if(this.status.equals(TrackerStatus.STATUS.OFFLINE_NOT_ACTIVE.stringValue))
        {
            // Unlike the web-service constructor, an offline tracker here always shows Offline,
            // whether or not a ping time is known.
            this.timerLabel = "Offline";
        }
        else
        {
            // Only idle or stopped trackers without a server label reach this branch.
            this.timerLabel = this.lastPingTime != null
                    ? formatPingTime(lastPingTime)
                    : "N/A";
        }
        //endregion

        //endregion
    }

    /**
     * Returns Not Active for a timestamp in the future or at or before the epoch. Otherwise
     * DateUtil computes the minute gap to now, which is cast to int and turned into a
     * human-readable phrase.
     */
    private String formatPingTime(long dateTimeMillis) {
        long nowDateTimeMillis = System.currentTimeMillis();

        if (dateTimeMillis > nowDateTimeMillis || dateTimeMillis <= 0) {
            return "Not Active";
        } else {
            long diffInMinutes = DateUtil.minutesDifference(DateUtil.fromMilli(dateTimeMillis),
                    DateUtil.fromMilli(nowDateTimeMillis));
            String pingTime = DateUtil.humanizedPingTime((int) diffInMinutes);

            return pingTime;
        }
    }

//endregion

//region GET/SET
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public Long getAppDriverId() {
        return appDriverId;
    }

    public void setAppDriverId(Long appDriverId) {
        this.appDriverId = appDriverId;
    }

    public TrackerSubType.SubType getSubType() {
        return subType;
    }

    public void setSubType(TrackerSubType.SubType subType) {
        this.subType = subType;
    }

    public String getBatteryChargeLevel() {
        return batteryChargeLevel;
    }

    public void setBatteryChargeLevel(String batteryChargeLevel) {
        this.batteryChargeLevel = batteryChargeLevel;
    }

    public String getFuelPercentage() {
        return fuelPercentage;
    }

    public void setFuelPercentage(String fuelPercentage) {
        this.fuelPercentage = fuelPercentage;
    }

    public String getEstimatedOdometer() {
        return estimatedOdometer;
    }

    public void setEstimatedOdometer(String estimatedOdometer) {
        this.estimatedOdometer = estimatedOdometer;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    /**
     * Neither building constructor sets make, model or year; they arrive only through these
     * setters or a parcel.
     */
    public String getVehicleModel() {
        return vehicleModel;
    }

    public void setVehicleModel(String vehicleModel) {
        this.vehicleModel = vehicleModel;
    }

    public String getVehicleMake() {
        return vehicleMake;
    }

    public void setVehicleMake(String vehicleMake) {
        this.vehicleMake = vehicleMake;
    }

    public String getVehicleYear() {
        return vehicleYear;
    }

    public void setVehicleYear(String vehicleYear) {
        this.vehicleYear = vehicleYear;
    }

    public Long getSpeed() {
        return speed;
    }

    public void setSpeed(Long speed) {
        this.speed = speed;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Double getTemperature() {
        return temperature;
    }

    public void setTemperature(Double temperature) {
        this.temperature = temperature;
    }

    public Double getTemperatureMax() {
        return temperatureMax;
    }

    public void setTemperatureMax(Double temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public Double getTemperatureMin() {
        return temperatureMin;
    }

    public void setTemperatureMin(Double temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public String getTimerLabel()
    {
        return timerLabel;
    }

    public void setTimerLabel(String timerLabel) {
        this.timerLabel = timerLabel;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    /**
     * Uses the driver's full name only when both parts are present, then falls back to the vehicle
     * name, then to an empty string. A last name of null with vehicle name Truck 7 gives Truck 7.
     */
    public String getTrackerName()
    {
        return this.driverFirstName != null && this.driverLastName != null
                ? this.driverFirstName + " " + this.driverLastName
                : this.vehicleName != null ? this.vehicleName : "";
    }

    public String getDriverFirstName() {
        return driverFirstName;
    }

    public void setDriverFirstName(String driverFirstName) {
        this.driverFirstName = driverFirstName;
    }

    public String getDriverLastName() {
        return driverLastName;
    }

    public void setDriverLastName(String driverLastName) {
        this.driverLastName = driverLastName;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusIconKey() {
        return statusIconKey;
    }

    public void setStatusIconKey(String statusIconKey) {
        this.statusIconKey = statusIconKey;
    }

    public String getAlertType() {
        return alertType;
    }

    public void setAlertType(String alertType) {
        this.alertType = alertType;
    }

    /**
     * Implements the ClusterModel coordinate accessor; the value is null when no latitude was set
     * or read from a parcel.
     */
    @Override
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }
//endregion

//region HELPERS
    public static boolean CollectionContains(List<Tracker> list, Tracker tracker)
    {
        // Matches by driver id, not by the device number that equals uses. List entries with a
        // null driver id never match, and a target with a null id matches nothing.
        for (Tracker t : list) {
            if (t.driverId != null && t.driverId.equals(tracker.driverId))
                return true;
        }
        return false;
    }
    public static void CollectionRemove(List<Tracker> list, Tracker tracker)
    {
        Tracker remove = null;

        // Stops at the first driver-id match and removes only after the loop, because removing
        // inside a for-each would throw ConcurrentModificationException.
        for (Tracker t : list) {
            if (t.driverId.equals(tracker.driverId)) {
                remove = t;
                break;
            }
        }

        // List.remove uses equals, which compares device numbers, so it removes the first element
        // sharing the matched tracker's device number.
        if(remove != null)
            list.remove(remove);
    }

    @Override
    public int compareTo(Tracker tracker)
    {
        // Orders by device number as plain strings, so A10 sorts before A9.
        return this.deviceNumber.compareTo(tracker.getDeviceNumber());

    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so comparing with null returns false.
        if(!(obj instanceof Tracker)) {
            return false;
        }
        else {
            // Two trackers are equal when their device numbers match, whatever their other fields
            // hold.
            return this.deviceNumber.equals(((Tracker) obj).getDeviceNumber());
        }
    }

    @Override
    public int hashCode() {
        // A null device number hashes to 0; otherwise the string's hash is used, in line with
        // equals on device number.
        return deviceNumber != null ? deviceNumber.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no content flags.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirrors the Parcel constructor field for field. Each boxed number gets a 1 byte followed
        // by its value, or a lone 0 byte for null; strings are written directly because
        // writeString accepts null.
        if (driverId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(driverId);
        }
        dest.writeString(type);
        if (groupId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(groupId);
        }
        if (appDriverId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(appDriverId);
        }
        if (deviceId == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(deviceId);
        }
        dest.writeString(driverFirstName);
        dest.writeString(driverLastName);
        dest.writeString(vehicleName);
        dest.writeString(statusIconKey);
        dest.writeString(statusDescription);
        dest.writeString(alertType);
        if (latitude == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(longitude);
        }
        dest.writeString(status);
        dest.writeString(timerLabel);
        if (temperature == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(temperature);
        }
        if (temperatureMax == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(temperatureMax);
        }
        if (temperatureMin == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeDouble(temperatureMin);
        }
        dest.writeString(batteryChargeLevel);
        dest.writeString(fuelPercentage);
        dest.writeString(estimatedOdometer);
        dest.writeString(heading);
        if (speed == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(speed);
        }
        dest.writeString(notes);
        dest.writeString(VIN);
        dest.writeString(vehicleMake);
        dest.writeString(vehicleModel);
        dest.writeString(vehicleYear);
        if (lastPingTime == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeLong(lastPingTime);
        }
        dest.writeString(deviceNumber);
        dest.writeString(appDriverName);
        // Stores the enum name, which is read back with SubType.valueOf; a null subtype is written
        // as a null string.
        dest.writeString(subType != null ? subType.name() : null);
    }

    /**
     * Required by Parcelable; rebuilds trackers through the Parcel constructor.
     */
    public static final Creator<Tracker> CREATOR = new Creator<Tracker>() {
        @Override
        public Tracker createFromParcel(Parcel in) {
            return new Tracker(in);
        }

        @Override
        public Tracker[] newArray(int size) {
            return new Tracker[size];
        }
    };
//endregion
}
