/*
 * Retrofit endpoints for login, requesting a forgotten-password reset and saving a new password,
 * each posting a JSON body. The paths begin with a slash, so Retrofit resolves them against the
 * host root and drops any path segment in the base URL.
 */
package jalsania.webservice.unauthorized.authenticate;

import jalsania.webservice.unauthorized.authenticate.model.WS_AuthResponse;
import jalsania.webservice.unauthorized.forgot_password.ForgotPasswordBody;
import jalsania.webservice.unauthorized.forgot_password.WS_GenerateForgotResponse;
import jalsania.webservice.unauthorized.save_new_password.SaveNewPasswordBody;
import jalsania.webservice.unauthorized.save_new_password.WS_SaveNewPasswordResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AuthAPI {

    @POST("/authentication/mobile/login")
    Call<WS_AuthResponse> getAuth(@Body FetchAuthBody fetchAuthBody);

    @POST("/authentication/password/generateForgot")
    Call<WS_GenerateForgotResponse> forgotPassword(@Body ForgotPasswordBody forgotPasswordBody);

    @POST("/authentication/password/changeForgot")
    Call<WS_SaveNewPasswordResponse> changePassword(@Body SaveNewPasswordBody changePasswordBody);
}
