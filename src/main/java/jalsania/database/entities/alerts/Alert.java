/*
 * Room entity for the alert table, one row per alert. Room fills it through the no-argument
 * constructor and setters; either of the two web service alert models fills it through the ignored
 * constructors. AlertDao and AlertDao_Impl write these rows with REPLACE inserts and read them
 * back filtered by date range and id lists. The public isBackgroundDark flag exists only in
 * memory: Room ignores it, but Java serialization keeps it because it is not transient.
 */
package jalsania.database.entities.alerts;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity(tableName = "alert")
public class Alert implements Serializable {
    /**
     * Primary key with no autoGenerate, so the id must come from the source model. A REPLACE
     * insert whose id is already stored overwrites that row.
     */
    @PrimaryKey
    private Long id;

    /**
     * Both DAO queries filter vehicle_driver_id with IN, and NULL never satisfies IN, so a row
     * whose vehicle driver id is null is never returned by either query.
     */
    @ColumnInfo(name = "vehicle_driver_id")
    private Long vehicleDriverId;

    /**
     * Only the six-list query filters on app_driver_id. The five-list query returns matching rows
     * whatever this field holds.
     */
    @ColumnInfo(name = "app_driver_id")
    private Long appDriverId;

    @ColumnInfo(name = "group_id")
    private Long groupId;

    private String address;

    @ColumnInfo(name = "alert_code")
    private String alertCode;

    /**
     * Compared against startDateMillis and endDateMillis, both bounds inclusive, and used for
     * newest-first ordering. The old-model constructor fills it from getTime() of that model's
     * date.
     */
    private Long date;

    @ColumnInfo(name = "long_description")
    private String longDescription;

    @ColumnInfo(name = "short_description")
    private String shortDescription;

    private String heading;

    private Double latitude;

    private Double longitude;

    private Integer speed;

    @ColumnInfo(name = "driver_name")
    private String driverName;

    @ColumnInfo(name = "media_id")
    private String mediaId;

    /**
     * Rows read by AlertDao_Impl are built with the no-argument constructor, so this is false
     * after every load until a caller sets it.
     */
    @Ignore
    public boolean isBackgroundDark;

    /**
     * Room's constructor: AlertDao_Impl creates each row with it, then sets every column through
     * the setters.
     */
    public Alert() {
    }

    /**
     * Maps the newer service detail. groupId comes from the fleet id, and driverName uses the
     * vehicle driver name, falling back to the app driver name, so it is null only when both are
     * null.
     */
    @Ignore
    public Alert(jalsania.webservice.authorized.alerts.getAlert.SingleAlertDetail alert) {
        this.id = alert.getAlertId();
        this.vehicleDriverId = alert.getVehicleDriverId();
        this.appDriverId = alert.getAppDriverId();
        this.groupId = alert.getFleetId();
        this.address = alert.getAddress();
        this.alertCode = alert.getAlertCode();
        this.date = alert.getAlertDate();
        this.longDescription = alert.getDescription();
        this.shortDescription = alert.getShortDescription();
        this.heading = alert.getHeading();
        this.latitude = alert.getLatitude();
        this.longitude = alert.getLongitude();
        // Checked for null first because calling intValue() on null throws. A floating-point speed
        // such as 42.9 would become 42.
        this.speed = alert.getSpeed() == null ? null : alert.getSpeed().intValue();
        this.driverName = alert.getVehicleDriverName() != null ? alert.getVehicleDriverName() : alert.getAppDriverName();
        this.mediaId = alert.getMediaId();
    }

    /**
     * Maps the older service model the same way, except that the date goes through getTime()
     * behind a null check and speed is copied without conversion.
     */
    @Ignore
    public Alert(jalsania.webservice._old_services.models.alerts.Alert alert) {
        this.id = alert.getAlertid();
        this.vehicleDriverId = alert.getVehicledriverid();
        this.appDriverId = alert.getAppdriverid();
        this.groupId = alert.getFleetid();
        this.address = alert.getAddress();
        this.alertCode = alert.getAlertcode();
        this.date = alert.getAlertdate() == null ? null : alert.getAlertdate().getTime();
        this.longDescription = alert.getDescription();
        this.shortDescription = alert.getShortdescription();
        this.heading = alert.getHeading();
        this.latitude = alert.getLatitude();
        this.longitude = alert.getLongitude();
        this.speed = alert.getSpeed();
        this.driverName = alert.getVehicledrivername() != null ? alert.getVehicledrivername() : alert.getAppdrivername();
        this.mediaId = alert.getMediaId();
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getVehicleDriverId() {
        return vehicleDriverId;
    }

    public void setVehicleDriverId(Long vehicleDriverId) {
        this.vehicleDriverId = vehicleDriverId;
    }

    public Long getAppDriverId() {
        return appDriverId;
    }

    public void setAppDriverId(Long appDriverId) {
        this.appDriverId = appDriverId;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAlertCode() {
        return alertCode;
    }

    public void setAlertCode(String alertCode) {
        this.alertCode = alertCode;
    }

    public Long getDate() {
        return date;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public String getLongDescription() {
        return longDescription;
    }

    public void setLongDescription(String longDescription) {
        this.longDescription = longDescription;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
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

    public Integer getSpeed() {
        return speed;
    }

    public void setSpeed(Integer speed) {
        this.speed = speed;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }
}
