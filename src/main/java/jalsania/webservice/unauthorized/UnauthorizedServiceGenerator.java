/*
 * Builds Retrofit clients for endpoints called without an auth token. It chooses the base URL from
 * a ServerMode and adds JSON Content-Type and Accept headers to every request. All calls share one
 * static OkHttpClient.Builder, whose interceptors are cleared before the header interceptor is
 * added, so repeated calls do not stack copies of it.
 */
package jalsania.webservice.unauthorized;

import jalsania.webservice.unauthorized.authenticate.ServerMode;

import android.app.Application;

import com.evneza.R;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UnauthorizedServiceGenerator {

    private static final OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    public static <S> S createService(Class<S> serviceClass, Application application, final ServerMode serverEndpoint, String customServer)
    {
        String baseUrl = "";
        switch (serverEndpoint)
        {
            case CUSTOM:
                baseUrl = customServer;
                break;
            case DEMO:
                baseUrl = "https://demo.vendor.example";
                break;
            case STAGING:
                baseUrl = "https://staging.vendor.example";
                break;
            case PRODUCTION:
                baseUrl = "https://" + application.getString(R.string.default_server);
                break;
        }
        httpClientBuilder.interceptors().clear();
        httpClientBuilder.addInterceptor(chain ->
        {
            Request original = chain.request();
            Request request = original.newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept", "application/json").build();
            return chain.proceed(request);
        });

        Retrofit.Builder builder = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create());

        builder.client(httpClientBuilder.build());
        Retrofit retrofit = builder.build();
        return retrofit.create(serviceClass);
    }
}
