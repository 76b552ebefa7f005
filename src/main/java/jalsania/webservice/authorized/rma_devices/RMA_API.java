/*
 * Retrofit interface using one path, "3g-rma": GET returns a DeviceSunsetResponse, and POST
 * submits an RMA_SendDevicesToAddressBody and expects an EmptyBody back.
 */
package jalsania.webservice.authorized.rma_devices;

import jalsania.webservice.util.EmptyBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface RMA_API {

    @GET("3g-rma")
    Call<DeviceSunsetResponse> getRMADevices();

    @POST("3g-rma")
    Call<EmptyBody> sendDevicesToAddress(
            @Body RMA_SendDevicesToAddressBody body);
}
