/*
 * Builds Retrofit services on the unversioned mobile path of the stored server URL, adding JSON
 * and bearer-token headers to every request.
 */
package jalsania.webservice.authorized.camera.owl_snapshot;

import jalsania.repositories.UserCredentialRepo;

import android.app.Application;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class SnapshotServiceGenerator {

    /**
     * Ends in '/', which Retrofit requires of a base URL.
     */
    private static final String MOBILE_PATH = "/ibis/rest/mobile/";

    public static <S> S createService(Application application, Class<S> serviceClass)
    {
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(application);

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        // Reads the token on each request, so a service kept across a token change sends the new
        // one; there is no connectivity check, so offline failures come from OkHttp itself.
        httpClientBuilder.addInterceptor(chain ->
        {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + userCredentialRepo.getAuthToken()).build();
            return chain.proceed(request);
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(userCredentialRepo.getServerUrl() + MOBILE_PATH)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        return retrofit.create(serviceClass);
    }
}
