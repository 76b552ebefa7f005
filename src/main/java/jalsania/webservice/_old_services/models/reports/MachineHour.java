/*
 * Holds one timed segment for a driver and device: start and end times, coordinates, addresses,
 * geofence names, its length in minutes and the gap to the next segment. fromJson reads each key
 * leniently, so missing keys produce defaults rather than errors. getStartAddress and
 * getEndAddress trim the stored address at an HTML line break and write the trimmed text back into
 * the field, so later reads depend on whether they have run.
 */
package jalsania.webservice._old_services.models.reports;

import jalsania.webservice._old_services.util.DateUtil;

import java.io.Serializable;
import java.util.Date;

import org.json.JSONObject;

public class MachineHour implements Serializable
{
    /**
     * Changing this value makes Java serialization reject instances written under the old value.
     */
    private static final long serialVersionUID = 6868337429456576068L;

    /**
     * Keys looked up by fromJson. A key that differs from the incoming JSON is treated as absent
     * and yields a default.
     */
    private static final String KEY_SEGMENT_ID = "segmentId";
    private static final String KEY_DRIVER_ID = "driverId";
    private static final String KEY_FLEET_ID = "fleetId";
    private static final String KEY_DEVICE_NBR = "deviceNbr";
    private static final String KEY_FIRST_NAME = "firstName";
    private static final String KEY_LAST_NAME = "lastName";
    private static final String KEY_DRIVER_NAME = "driverName";
    private static final String KEY_START_DATE_TIME = "startDateTime";
    private static final String KEY_START_LATITUDE = "startLatitude";
    private static final String KEY_START_LONGITUDE = "startLongitude";
    private static final String KEY_START_ADDRESS = "startAddress";
    private static final String KEY_END_DATE_TIME = "endDateTime";
    private static final String KEY_END_LATITUDE = "endLatitude";
    private static final String KEY_END_LONGITUDE = "endLongitude";
    private static final String KEY_END_ADDRESS = "endAddress";
    private static final String KEY_DURATION_MINUTES = "durationMinutes";
    private static final String KEY_MINTUES_TO_NEXT_SEGMENT = "minutesToNextSegment";
    private static final String KEY_START_GEOFENCE_NAME = "startGeofenceName";
    private static final String KEY_END_GEOFENCE_NAME = "endGeofenceName";

    private long segmentId;
    private long driverId;
    private long fleetId;
    private String deviceNbr;
    private String firstName;
    private String lastName;
    private String driverName;
    private Date startDateTime;
    /**
     * These are boxed Doubles, but fromJson fills them from optDouble. After parsing they are NaN,
     * never null, when a key is missing; only a setter can store null.
     */
    private Double startLatitude;
    private Double startLongitude;
    private String startAddress;
    private Date endDateTime;
    private Double endLatitude;
    private Double endLongitude;
    private String endAddress;
    /**
     * These are filled from optLong, so after parsing they are 0, not null, when the key is
     * missing. A setter can still store null, and unboxing that throws.
     */
    private Long durationMinutes;
    private Long minutesToNextSegment;
    private String startGeofenceName;
    private String endGeofenceName;

    /**
     * Strings become an empty string when their key is absent, and ids become 0. Each time key is
     * read with optLong, so 0 when absent, and converted by DateUtil.fromMilli. Example:
     * {"driverId":7,"endAddress":"5 Oak Rd<br>Yard"} gives driverId 7, segmentId 0 and
     * startLatitude NaN. The end address stays untrimmed until getEndAddress runs.
     */
    public static MachineHour fromJson(JSONObject json)
    {
        MachineHour res = new MachineHour();
        res.segmentId = json.optLong(KEY_SEGMENT_ID);
        res.driverId = json.optLong(KEY_DRIVER_ID);
        res.fleetId = json.optLong(KEY_FLEET_ID);
        res.deviceNbr = json.optString(KEY_DEVICE_NBR);
        res.firstName = json.optString(KEY_FIRST_NAME);
        res.lastName = json.optString(KEY_LAST_NAME);
        res.driverName = json.optString(KEY_DRIVER_NAME);
        res.startDateTime = DateUtil.fromMilli(json.optLong(KEY_START_DATE_TIME));
        res.startLatitude = json.optDouble(KEY_START_LATITUDE);
        res.startLongitude = json.optDouble(KEY_START_LONGITUDE);
        res.startAddress = json.optString(KEY_START_ADDRESS);
        res.endDateTime = DateUtil.fromMilli(json.optLong(KEY_END_DATE_TIME));
        res.endLatitude = json.optDouble(KEY_END_LATITUDE);
        res.endLongitude = json.optDouble(KEY_END_LONGITUDE);
        res.endAddress = json.optString(KEY_END_ADDRESS);
        res.durationMinutes = json.optLong(KEY_DURATION_MINUTES);
        res.minutesToNextSegment = json.optLong(KEY_MINTUES_TO_NEXT_SEGMENT);
        res.startGeofenceName = json.optString(KEY_START_GEOFENCE_NAME);
        res.endGeofenceName = json.optString(KEY_END_GEOFENCE_NAME);
        return res;
    }

    public long getSegmentId()
    {
        return segmentId;
    }

    public void setSegmentId(long segmentId)
    {
        this.segmentId = segmentId;
    }

    public long getDriverId()
    {
        return driverId;
    }

    public void setDriverId(long driverId)
    {
        this.driverId = driverId;
    }

    public long getFleetId()
    {
        return fleetId;
    }

    public void setFleetId(long fleetId)
    {
        this.fleetId = fleetId;
    }

    public String getDeviceNbr()
    {
        return deviceNbr;
    }

    public void setDeviceNbr(String deviceNbr)
    {
        this.deviceNbr = deviceNbr;
    }

    public String getFirstName()
    {
        return firstName;
    }

    public void setFirstName(String firstName)
    {
        this.firstName = firstName;
    }

    public String getLastName()
    {
        return lastName;
    }

    public void setLastName(String lastName)
    {
        this.lastName = lastName;
    }

    public String getDriverName()
    {
        return driverName;
    }

    public void setDriverName(String driverName)
    {
        this.driverName = driverName;
    }

    public Date getStartDateTime()
    {
        return startDateTime;
    }

    public void setStartDateTime(Date startDateTime)
    {
        this.startDateTime = startDateTime;
    }

    public Double getStartLatitude()
    {
        return startLatitude;
    }

    public void setStartLatitude(Double startLatitude)
    {
        this.startLatitude = startLatitude;
    }

    public Double getStartLongitude()
    {
        return startLongitude;
    }

    public void setStartLongitude(Double startLongitude)
    {
        this.startLongitude = startLongitude;
    }

    /**
     * Trims only when both ", USA" and "<br>" are present, and it overwrites the field, so the
     * first call changes what every later call and any serialized copy see. startAddress must be
     * non-null; a null stored through setStartAddress throws NullPointerException here.
     */
    public String getStartAddress() {
        if(startAddress.contains(", USA") && startAddress.contains("<br>")){
            // The +5 is the length of ", USA", so the cut keeps that suffix. Example: "12 Main St,
            // Town, USA<br>North Gate" becomes "12 Main St, Town, USA". The cut follows the first
            // ", USA" only, whatever the position of "<br>".
            startAddress = startAddress.substring(0, startAddress.indexOf(", USA") + 5);
        }
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getEndAddress() {
        // Cuts at the first "<br>", with no country check, and stores the result back into the
        // field. Example: "5 Oak Rd<br>Yard" becomes "5 Oak Rd". A null endAddress set through the
        // setter throws NullPointerException.
        if(endAddress.contains("<br>")){
            int indexOf = endAddress.indexOf("<br>");
            endAddress = endAddress.substring(0, indexOf);
        }
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public Long getDurationMinutes() {
        return durationMinutes;
    }

    public void setDurationMinutes(Long durationMinutes) {
        this.durationMinutes = durationMinutes;
    }

    public Long getMinutesToNextSegment() {
        return minutesToNextSegment;
    }

    public void setMinutesToNextSegment(Long minutesToNextSegment) {
        this.minutesToNextSegment = minutesToNextSegment;
    }

    public String getStartGeofenceName() {
        return startGeofenceName;
    }

    public void setStartGeofenceName(String startGeofenceName) {
        this.startGeofenceName = startGeofenceName;
    }

    public String getEndGeofenceName() {
        return endGeofenceName;
    }

    public void setEndGeofenceName(String endGeofenceName) {
        this.endGeofenceName = endGeofenceName;
    }
}
