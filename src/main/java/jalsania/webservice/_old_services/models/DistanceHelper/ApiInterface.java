/*
 * Retrofit service with three GET requests on relative paths: reverse geocoding from a latlng
 * string, a distance matrix and a nearby place search. Each method only builds a Call, which the
 * caller must execute or enqueue; the host comes from the Retrofit instance that creates the
 * proxy, and the key parameter is passed on every request.
 */
package jalsania.webservice._old_services.models.DistanceHelper;

import jalsania.webservice._old_services.models.AddressHelper.AddressJson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;


public interface ApiInterface {
    @GET("geocode/json?")
    Call<AddressJson> getAddress(@Query("key") String keyApi,
                                 @Query("latlng") String latlng);

    /**
     * units=imperial is fixed in the path, so every distance request asks for imperial units.
     */
    @GET("distancematrix/json?units=imperial&")
    Call<ResultDistanceMatrix> getDistance(@Query("key") String keyApi,
                                           @Query("origins") String origins,
                                           @Query("destinations") String destinations,
                                           @Query("mode") String mode
    );
    /**
     * All parameters are marked encoded, so Retrofit sends them as given and callers must escape
     * spaces or reserved characters themselves.
     */
    @GET("place/nearbysearch/json?")
    Call<PlacesPOJO.Root> doPlaces(
            @Query(encoded = true, value = "type") String type,
            @Query(encoded = true, value = "location") String location,
            @Query(encoded = true, value = "name") String name,
            @Query(encoded = true, value = "opennow") boolean isOpen,
            @Query(encoded = true, value = "rankby") String byWhat,
            @Query(encoded = true, value = "key") String key);


}
