/*
 * Retrofit interface that fetches the user data by POST with a FetchUserDataBody, and fetches the
 * group list by GET, parsed into WS_Group objects.
 */
package jalsania.webservice.authorized.user;

import jalsania.webservice.authorized.user.model.WS_UserResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface UserAPI {

    @POST("user/data")
    Call<WS_UserResponse> getUserData(@Body FetchUserDataBody body);

    @GET("groups")
    Call<List<WS_Group>> getGroups();
}
