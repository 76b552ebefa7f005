package jalsania.webservice.authorized.camera.owl_snapshot;

import jalsania.webservice.authorized.camera.owl_snapshot.model.CameraCredentials;
import jalsania.webservice.authorized.camera.owl_snapshot.model.CameraDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The dash camera cloud, reached through the app's backend: the camera registered under a serial number, and the
 * temporary credentials and topics for talking to one camera over AWS IoT.
 */
public interface SnapshotCameraAPI {

    /**
     * Retrofit URL-encodes path values, so a serial number or id with reserved characters stays
     * one path segment.
     */
    @GET("owl/cameras/serial/{serialNumber}")
    Call<CameraDetails> fetchCameraDetails(
            @Path("serialNumber") String serialNumber);

    @GET("owl/cameras/{cameraId}/auth-token")
    Call<CameraCredentials> getAuthToken(
            @Path("cameraId") String cameraId);
}
