/*
 * Serializable record of one stay in one fence. It holds the vehicle driver and app driver ids and
 * names, the fence's UUID, numeric id and name, the enter and exit times, and two durations. It
 * has only getters and setters and derives nothing, and every field is boxed, so any of them may
 * be null.
 */
package jalsania.database.entities.geofences;

import java.io.Serializable;

public class GeofenceActivity implements Serializable {
    /**
     * Transient, so Java serialization drops it and a deserialized copy has it false. It is public
     * and has no accessor.
     */
    public transient boolean isDarkBackground;

    private Long id;
    private Long driverId;
    private String driverName;
    private Long appDriverId;
    private String appDriverName;
    private String fenceUUID;
    private Long fenceId;
    private String fenceName;
    /**
     * Stored exactly as set. This class checks nothing, such as whether the exit time falls after
     * the enter time.
     */
    private Long enterDateTime;
    private Long exitDateTime;
    /**
     * Nothing here relates this duration to totalTimeInFence or to the enter and exit times. Each
     * is kept as the caller set it.
     */
    private Long timeInFenceSelectedRange;
    private Long totalTimeInFence;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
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

    public void setAppDriverName(String appDriverName) {
        this.appDriverName = appDriverName;
    }

    public String getFenceUUID() {
        return fenceUUID;
    }

    public void setFenceUUID(String fenceUUID) {
        this.fenceUUID = fenceUUID;
    }

    public Long getFenceId() {
        return fenceId;
    }

    public void setFenceId(Long fenceId) {
        this.fenceId = fenceId;
    }

    public String getFenceName() {
        return fenceName;
    }

    public void setFenceName(String fenceName) {
        this.fenceName = fenceName;
    }

    public Long getEnterDateTime() {
        return enterDateTime;
    }

    public void setEnterDateTime(Long enterDateTime) {
        this.enterDateTime = enterDateTime;
    }

    public Long getExitDateTime() {
        return exitDateTime;
    }

    public void setExitDateTime(Long exitDateTime) {
        this.exitDateTime = exitDateTime;
    }

    public Long getTimeInFenceSelectedRange() {
        return timeInFenceSelectedRange;
    }

    public void setTimeInFenceSelectedRange(Long timeInFenceSelectedRange) {
        this.timeInFenceSelectedRange = timeInFenceSelectedRange;
    }

    public Long getTotalTimeInFence() {
        return totalTimeInFence;
    }

    public void setTotalTimeInFence(Long totalTimeInFence) {
        this.totalTimeInFence = totalTimeInFence;
    }
}
