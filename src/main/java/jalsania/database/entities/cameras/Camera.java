/*
 * Holds one camera record as a plain mutable bean that Gson fills from and writes to JSON. Each
 * field is mapped by @SerializedName to a JSON key that differs from its Java name; for example,
 * the key "trackerId" is read into driverId and "vendorDeviceId" into cameraId.
 */
package jalsania.database.entities.cameras;

import com.google.gson.annotations.SerializedName;

public class Camera {
    @SerializedName("serialNumber")
    String cameraSerialNumber;
    @SerializedName("vendorDeviceId")
    String cameraId;
    /**
     * Boxed Long, like driverId, so a key absent from the JSON leaves null rather than zero.
     */
    @SerializedName("accessory")
    Long accessoryId;
    @SerializedName("tracker")
    String trackerName;
    @SerializedName("trackerId")
    Long driverId;

    public Long getAccessoryId() {
        return accessoryId;
    }

    public void setAccessoryId(Long accessoryId) {
        this.accessoryId = accessoryId;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public String getTrackerName() {
        return trackerName;
    }

    public void setTrackerName(String trackerName) {
        this.trackerName = trackerName;
    }

    public String getCameraSerialNumber() {
        return cameraSerialNumber;
    }

    public void setCameraSerialNumber(String cameraSerialNumber) {
        this.cameraSerialNumber = cameraSerialNumber;
    }

    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }
}
