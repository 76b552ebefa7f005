/*
 * Builds Retrofit services for the mobile REST API at the stored server URL, on the unversioned,
 * v1 or v2 path. Each call makes a new OkHttpClient whose interceptor throws
 * NoConnectivityException when offline and otherwise adds JSON and bearer-token headers. The token
 * is read once, when the service is built, so a service kept across a login or token change keeps
 * sending the old one.
 */
package jalsania.webservice.authorized;

import jalsania.repositories.UserCredentialRepo;
import jalsania.webservice.interceptors.NoConnectivityException;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AuthorizedServiceGenerator {

    /**
     * Retrofit rejects a base URL that does not end in '/'; the v1/ and v2/ paths keep that
     * ending.
     */
    private static final String MOBILE_PATH = "/ibis/rest/mobile/";

    public static <S> S createService(Class<S> serviceClass, Application application)
    {
        return createService(serviceClass, application, MOBILE_PATH);
    }

    public static <S> S createV1Service(Class<S> serviceClass, Application application)
    {
        return createService(serviceClass, application, MOBILE_PATH + "v1/");
    }

    public static <S> S createV2Service(Class<S> serviceClass, Application application)
    {
        return createService(serviceClass, application, MOBILE_PATH + "v2/");
    }

    private static <S> S createService(Class<S> serviceClass, Application application, String path)
    {
        UserCredentialRepo userCredentialRepo = UserCredentialRepo.getInstance(application);
        String authToken = userCredentialRepo.getAuthToken();

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(chain ->
        {
            // Checked on every request, so a service built while offline works once the network
            // returns.
            if (!isOnline(application)) {
                throw new NoConnectivityException();
            }
            Request original = chain.request();
            // addHeader appends, so a header also set on the Retrofit method is sent twice, not
            // replaced.
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json")
                    .addHeader("Authorization", "Bearer " + authToken).build();
            return chain.proceed(request);
        });

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(userCredentialRepo.getServerUrl() + path)
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build();
        return retrofit.create(serviceClass);
    }

    private static boolean isOnline(Context context)
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No default network gives a null NetworkInfo, which counts as offline.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
