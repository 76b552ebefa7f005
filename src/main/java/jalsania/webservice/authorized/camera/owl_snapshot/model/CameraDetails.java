/*
 * Holds the camera details returned by the lookup-by-serial-number service, with each field mapped
 * to a JSON key by Gson. SnapshotWebServiceHandler reads cameraId from it to request credentials.
 */
package jalsania.webservice.authorized.camera.owl_snapshot.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CameraDetails {

    /**
     * The JSON key names are given explicitly, so renaming a field does not change the mapping.
     */
    @SerializedName("cameraId")
    @Expose
    private String cameraId;
    @SerializedName("cameraSerialNumber")
    @Expose
    private String cameraSerialNumber;
    @SerializedName("partnerPoolId")
    @Expose
    private String partnerPoolId;
    @SerializedName("cameraState")
    @Expose
    private String cameraState;
    /**
     * Boxed Long, so a key that is missing from the reply stays null rather than becoming zero.
     */
    @SerializedName("dateLastActivated")
    @Expose
    private Long dateLastActivated;
    @SerializedName("dateLastInactivated")
    @Expose
    private Long dateLastInactivated;

    /**
     * A null value here makes the handler report an error instead of requesting a token.
     */
    public String getCameraId() {
        return cameraId;
    }

    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }


    public String getCameraSerialNumber() {
        return cameraSerialNumber;
    }

    public void setCameraSerialNumber(String cameraSerialNumber) {
        this.cameraSerialNumber = cameraSerialNumber;
    }


    public String getPartnerPoolId() {
        return partnerPoolId;
    }

    public void setPartnerPoolId(String partnerPoolId) {
        this.partnerPoolId = partnerPoolId;
    }


    public String getCameraState() {
        return cameraState;
    }

    public void setCameraState(String cameraState) {
        this.cameraState = cameraState;
    }


    public Long getDateLastActivated() {
        return dateLastActivated;
    }

    public void setDateLastActivated(Long dateLastActivated) {
        this.dateLastActivated = dateLastActivated;
    }


    public Long getDateLastInactivated() {
        return dateLastInactivated;
    }

    public void setDateLastInactivated(Long dateLastInactivated) {
        this.dateLastInactivated = dateLastInactivated;
    }

}
