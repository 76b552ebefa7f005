/*
 * Room row and Serializable model for one maintenance reminder. It is built empty for Room, or
 * filled from a DataModelMaintenance record, where the server's machine hours become usage hours.
 * REMINDER_TYPE decides which interval field applies: getReminderUnits picks miles, days, engine
 * hours or usage hours and falls back to serviceInterval. The two message methods format numbers
 * with the default locale's grouping and append serviceUnits. The due message also turns the sign
 * of nextServiceDue into "to go" or "overdue". groupId and hasBeenViewed are not set from the
 * server record; the DAO's insert sets them.
 */
package jalsania.database.entities.maintenance_reminders;

import jalsania.webservice._old_services.models.maintenance.DataModelMaintenance;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;
import java.text.NumberFormat;

@Entity(tableName = "maintenance_reminders")
public class MaintenanceReminder implements Serializable {
    private static final String TAG = MaintenanceReminder.class.getSimpleName();

    /**
     * Each key equals its constant's name, which MaintenanceConverter relies on when it reads a
     * stored key back with valueOf.
     */
    public enum REMINDER_TYPE{
        MILEAGE_BASED("MILEAGE_BASED"),
        ENGINE_HOURS_BASED("ENGINE_HOURS_BASED"),
        TIME_BASED("TIME_BASED"),
        USAGE_HOURS_BASED("USAGE_HOURS_BASED");

        public String key;
        REMINDER_TYPE(String key){
            this.key=key;
        }
    }

    /**
     * Constructor Room uses; it then fills the fields through the setters.
     */
    public MaintenanceReminder(){}

    @Ignore
    public MaintenanceReminder(@NonNull DataModelMaintenance dataModelMaintenance){
        this.reminderId = dataModelMaintenance.getReminderId();
        this.driverId = dataModelMaintenance.getDriverId();
        this.driverName = dataModelMaintenance.getDriverName();
        this.estimatedMileage = dataModelMaintenance.getEstimatedMileage();
        this.nextServiceDue = dataModelMaintenance.getNextServiceDue();
        this.serviceInterval = dataModelMaintenance.getServiceInterval();
        this.serviceName = dataModelMaintenance.getServiceName();
        this.serviceUnits = dataModelMaintenance.getServiceUnits();
        this.serviceTypeId = dataModelMaintenance.getServiceType();
        // valueOf throws IllegalArgumentException if the server type is not exactly one of the
        // four constant names, and NullPointerException if it is null.
        this.type = REMINDER_TYPE.valueOf(dataModelMaintenance.getReminderType());

        this.serviceMiles = dataModelMaintenance.getServiceMiles();
        this.serviceDays = dataModelMaintenance.getServiceDaysInt();
        this.serviceEngineHours = dataModelMaintenance.getServiceEngineHoursInt();
        // The server's machine hours are stored here as usage hours.
        this.serviceUsageHours = dataModelMaintenance.getServiceMachineHoursInt();

        this.estimatedEngineHours = dataModelMaintenance.getEstimatedEngineHours();
        this.estimatedUsageHours = dataModelMaintenance.getEstimatedMachineHours();
    }

    /**
     * Example: a TIME_BASED reminder with serviceDays 30 returns 30; with serviceDays null it
     * returns serviceInterval instead. Switching on a null type throws NullPointerException.
     */
    public Integer getReminderUnits() {
        Integer units;
        switch (type) {
            case MILEAGE_BASED:
                units = serviceMiles;
                break;
            case TIME_BASED:
                units = serviceDays;
                break;
            case ENGINE_HOURS_BASED:
                units = serviceEngineHours;
                break;
            case USAGE_HOURS_BASED:
                units = serviceUsageHours;
                break;
            default:
                units = null;
                break;
        }

        if (units != null) {
            return units;
        }
        return serviceInterval;
    }

    /**
     * Uses the default locale's grouping, e.g. serviceInterval 15000 with units "miles" gives
     * "15,000 miles" in an English locale. serviceInterval must be non-null, because
     * NumberFormat.format rejects null.
     */
    public String getIntervalWithUnitsMessage(){
        NumberFormat format = NumberFormat.getInstance();
        format.setGroupingUsed(true);
        return format.format(serviceInterval)+" "+serviceUnits;
    }

    public String getNextDueWithUnitsMessage(){

        // With no known due value this returns a dash instead of a number.
        if (nextServiceDue == null){
            return "-";
        }

        NumberFormat numberFormat = NumberFormat.getInstance();
        numberFormat.setGroupingUsed(true);
        // Formats the absolute value so the sign becomes a word: 1200 gives "1,200 miles to go",
        // -250 gives "250 miles overdue", and 0 counts as to go.
        String nextDue = numberFormat.format(Math.abs(nextServiceDue));
        if (nextServiceDue >= 0){
            return nextDue+" "+serviceUnits+" to go";
        }
        else{
            return nextDue+" "+serviceUnits+" overdue";
        }
    }

    /**
     * Server reminder id; the DAO's REPLACE insert overwrites a stored reminder that has the same
     * id.
     */
    @PrimaryKey
    @NonNull
    private Long reminderId;

    /**
     * Filled in MaintenanceReminderDao.insert from tracker preferences; a null value sends this
     * reminder to the no-group query.
     */
    private Long groupId; // <-the ID of the group of the driver this reminder is associated with.  This variable will be null for groupless drivers
    private Long driverId;
    private String driverName;
    private Integer estimatedMileage;
    /**
     * Signed amount left until service: negative means overdue, and null is shown as a dash.
     */
    private Integer nextServiceDue;
    private Integer serviceInterval;
    private String serviceName;
    private String serviceUnits;
    private Long serviceTypeId;
    private REMINDER_TYPE type;//determines if mileage based, hours based, or time based

    /**
     * Per-type intervals; getReminderUnits reads the one matching the type and falls back to
     * serviceInterval when it is null.
     */
    private Integer serviceMiles;
    private Integer serviceDays;
    private Integer serviceEngineHours;
    private Integer serviceUsageHours;
    private Integer estimatedEngineHours;
    private Integer estimatedUsageHours;

    /**
     * Local flag that never comes from the server record; MaintenanceReminderDao.insert copies it
     * over from the stored row with the same id.
     */
    private boolean hasBeenViewed;

    public Integer getServiceUsageHours() {
        return serviceUsageHours;
    }

    public void setServiceUsageHours(Integer serviceUsageHours) {
        this.serviceUsageHours = serviceUsageHours;
    }

    public Integer getEstimatedUsageHours() {
        return estimatedUsageHours;
    }

    public void setEstimatedUsageHours(Integer estimatedUsageHours) {
        this.estimatedUsageHours = estimatedUsageHours;
    }

    public Integer getServiceEngineHours() {
        return serviceEngineHours;
    }

    public void setServiceEngineHours(Integer serviceEngineHours) {
        this.serviceEngineHours = serviceEngineHours;
    }

    public Integer getEstimatedEngineHours() {
        return estimatedEngineHours;
    }

    public void setEstimatedEngineHours(Integer estimatedEngineHours) {
        this.estimatedEngineHours = estimatedEngineHours;
    }

    public Integer getServiceDays() {
        return serviceDays;
    }

    public void setServiceDays(Integer serviceDays) {
        this.serviceDays = serviceDays;
    }

    public Integer getServiceMiles() {
        return serviceMiles;
    }

    public void setServiceMiles(Integer serviceMiles) {
        this.serviceMiles = serviceMiles;
    }

    public Long getDriverId() {
        return driverId;
    }

    public Long getReminderId() {
        return reminderId;
    }

    public String getDriverName() {
        return driverName;
    }

    public Integer getEstimatedMileage() {
        return estimatedMileage;
    }

    public String getServiceName() {
        return serviceName;
    }

    public Long getServiceTypeId() {
        return serviceTypeId;
    }

    public boolean getHasBeenViewed() {
        return hasBeenViewed;
    }

    public REMINDER_TYPE getType() {
        return type;
    }

    //<editor-fold desc="getters setters">
    public void setReminderId(Long reminderId) {
        this.reminderId = reminderId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public void setType(REMINDER_TYPE type) {
        this.type = type;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public void setEstimatedMileage(Integer estimatedMileage) {
        this.estimatedMileage = estimatedMileage;
    }

    public void setNextServiceDue(Integer nextServiceDue) {
        this.nextServiceDue = nextServiceDue;
    }

    public void setServiceInterval(Integer serviceInterval) {
        this.serviceInterval = serviceInterval;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceUnits(String serviceUnits) {
        this.serviceUnits = serviceUnits;
    }

    public void setServiceTypeId(Long serviceTypeId) {
        this.serviceTypeId = serviceTypeId;
    }

    public void setHasBeenViewed(boolean hasBeenViewed) {
        this.hasBeenViewed = hasBeenViewed;
    }

    public Integer getNextServiceDue() {
        return nextServiceDue;
    }

    public Integer getServiceInterval() {
        return serviceInterval;
    }

    public String getServiceUnits() {
        return serviceUnits;
    }

    public Long getGroupId() {
        return groupId;
    }
    //</editor-fold>
}
