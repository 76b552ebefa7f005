package jalsania.webservice.authorized.camera;

import jalsania.webservice.authorized.camera.model.WS_CameraResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Retrofit rejects a null companyId, because path values must not be null.
 */
public interface CameraAPI {

    // the company's cameras (camera accessories) with the tracker each is assigned to
    @GET("company/{companyId}/accessories")
    Call<WS_CameraResponse> getAllCompanyCameras(
            @Path("companyId") Long companyId);
}
