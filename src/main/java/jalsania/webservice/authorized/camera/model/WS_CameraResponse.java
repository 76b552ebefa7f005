/*
 * Gson model of the camera list: statusCode is read by its field name, and the data array is read
 * directly into Camera entities, null when absent.
 */
package jalsania.webservice.authorized.camera.model;

import jalsania.database.entities.cameras.Camera;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WS_CameraResponse {

    String statusCode;
    @SerializedName("data")
    List<Camera> cameras;

    public String getStatusCode() {
        return statusCode;
    }

    public List<Camera> getCameras() {
        return cameras;
    }
}
