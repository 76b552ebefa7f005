/*
 * Holds one geofence alert rule as a row of the geofence_notification Room table, keyed by
 * notificationId. A rule names its geofence, the trackers, drivers and groups it covers, and the
 * email, app and text recipients to alert. Room reads and writes the private fields through the
 * getter and setter pairs, so every stored field needs both.
 */
package jalsania.database.entities.geofences;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "geofence_notification")
public class GeofenceNotification {
    /**
     * The primary key, so saving a second rule with the same notificationId cannot add a second
     * row.
     */
    @PrimaryKey
    private Long notificationId;
    private String notificationName;
    /**
     * The geofence is referenced twice, by a UUID string and by a numeric geofenceId; the class
     * does not keep the two in step.
     */
    private String geofenceUUID;
    private String geofenceName;
    private String geofenceType;
    private Long geofenceId;
    /**
     * trackers are held as strings while drivers and groups are Long ids, so they cannot be
     * compared or merged with each other directly. Each list needs a Room type converter to be
     * stored.
     */
    private List<String> trackers;
    private List<Long> drivers;
    private List<Long> groups;
    /**
     * A boxed Boolean, so it may be null as well as true or false; unboxing a null into a plain
     * boolean throws NullPointerException.
     */
    private Boolean monitorAll;
    /**
     * The three alert channels each keep their own list and are set independently; app alerts hold
     * Long ids while email and text alerts hold strings.
     */
    private List<String> emailAlerts;
    private List<Long> appAlerts;
    private List<String> textAlerts;
    private String frequency;
    private String entityType;
    /**
     * Stored as text, so any SQL ordering by editDate compares strings, not times.
     */
    private String editDate;

    public Long getNotificationId() {
        return notificationId;
    }

    public void setNotificationId(Long notificationId) {
        this.notificationId = notificationId;
    }

    public String getNotificationName() {
        return notificationName;
    }

    public void setNotificationName(String notificationName) {
        this.notificationName = notificationName;
    }

    public String getGeofenceUUID() {
        return geofenceUUID;
    }

    public void setGeofenceUUID(String geofenceUUID) {
        this.geofenceUUID = geofenceUUID;
    }

    public String getGeofenceName() {
        return geofenceName;
    }

    public void setGeofenceName(String geofenceName) {
        this.geofenceName = geofenceName;
    }

    public String getGeofenceType() {
        return geofenceType;
    }

    public void setGeofenceType(String geofenceType) {
        this.geofenceType = geofenceType;
    }

    public Long getGeofenceId() {
        return geofenceId;
    }

    public void setGeofenceId(Long geofenceId) {
        this.geofenceId = geofenceId;
    }

    public List<String> getTrackers() {
        return trackers;
    }

    public void setTrackers(List<String> trackers) {
        this.trackers = trackers;
    }

    public List<Long> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<Long> drivers) {
        this.drivers = drivers;
    }

    public List<Long> getGroups() {
        return groups;
    }

    public void setGroups(List<Long> groups) {
        this.groups = groups;
    }

    public Boolean getMonitorAll() {
        return monitorAll;
    }

    public void setMonitorAll(Boolean monitorAll) {
        this.monitorAll = monitorAll;
    }

    public List<String> getEmailAlerts() {
        return emailAlerts;
    }

    public void setEmailAlerts(List<String> emailAlerts) {
        this.emailAlerts = emailAlerts;
    }

    public List<Long> getAppAlerts() {
        return appAlerts;
    }

    public void setAppAlerts(List<Long> appAlerts) {
        this.appAlerts = appAlerts;
    }

    public List<String> getTextAlerts() {
        return textAlerts;
    }

    public void setTextAlerts(List<String> textAlerts) {
        this.textAlerts = textAlerts;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String entityType) {
        this.entityType = entityType;
    }

    public String getEditDate() {
        return editDate;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }
}
