/*
 * Holds one user's record as a row of the geofence_driver Room table, keyed by userId, with their
 * email, name, type, assigned vehicle and group, and the ids of the groups they can see. Room
 * reads and writes the private fields through the getter and setter pairs, so each stored field
 * needs both.
 */
package jalsania.database.entities.geofences;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

@Entity(tableName = "geofence_driver")
public class GeofenceDriver {
    /**
     * userId is the primary key, so no two rows can share one; driverId carries no such rule.
     */
    @PrimaryKey
    private Long userId;
    private String email;
    private String userName;
    private Long assignedVehicle;
    private Long driverId;
    private String userType;
    private Long assignedGroup;
    /**
     * SQLite has no list column type, so Room can only store this field through a type converter
     * for List<Long>.
     */
    private List<Long> visibleGroups;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getAssignedVehicle() {
        return assignedVehicle;
    }

    public void setAssignedVehicle(Long assignedVehicle) {
        this.assignedVehicle = assignedVehicle;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public Long getAssignedGroup() {
        return assignedGroup;
    }

    public void setAssignedGroup(Long assignedGroup) {
        this.assignedGroup = assignedGroup;
    }

    public List<Long> getVisibleGroups() {
        return visibleGroups;
    }

    public void setVisibleGroups(List<Long> visibleGroups) {
        this.visibleGroups = visibleGroups;
    }
}
