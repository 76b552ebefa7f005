/*
 * Declares a Retrofit service for trackers, drivers, geofences, geofence activity and notification
 * settings. Each method returns an unexecuted Call, so no request is sent until the caller runs
 * execute or enqueue. Relative paths resolve against the Retrofit instance's base URL. Braced path
 * segments are filled from @Path arguments, and null @Query arguments are left out of the URL.
 * Geofences are keyed by a String UUID, while trackers and users use Long ids.
 */
package jalsania.webservice.authorized.geofences

import jalsania.database.entities.geofences.Geofence
import jalsania.database.entities.geofences.GeofenceActivity
import jalsania.database.entities.geofences.GeofenceDriver
import jalsania.database.entities.geofences.GeofenceNotification
import jalsania.database.entities.geofences.GeofenceTracker
import jalsania.webservice.authorized.geofences.model.GeofenceActivitySummaryBody
import jalsania.webservice.authorized.geofences.model.GeofenceSummary
import jalsania.webservice.authorized.geofences.model.WS_GeofenceActivityFilter
import jalsania.webservice.authorized.geofences.model.WS_GeofenceActivitySummary
import jalsania.webservice.authorized.geofences.model.WS_GeofenceNotificationUpdateInfo
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface GeofenceAPI {
    @GET("tracker")
    fun getTrackers(): Call<List<GeofenceTracker>>

    @GET("tracker/{imei}")
    fun getTracker(@Path("imei") imei: Long): Call<GeofenceTracker>

    @GET("users")
    fun getDrivers(): Call<List<GeofenceDriver>>

    @GET("users/{userId}")
    fun getDriver(@Path("userId") userId: Long): Call<GeofenceDriver>

    @POST("users")
    fun createDriver(@Body driver: GeofenceDriver): Call<CreateDriverResponse>

    /**
     * The geofenceUUID in the returned CreateGeofenceResponse is the kind of String id that the
     * get, update, delete and notification calls take in their path.
     */
    @POST("geofences")
    fun createGeofence(@Body geofence: Geofence): Call<CreateGeofenceResponse>

    @GET("geofences/{id}")
    fun getGeofence(@Path("id") geofenceUUID: String): Call<Geofence>

    /**
     * Unlike create and delete, update is declared to return the Geofence itself rather than a
     * response wrapper.
     */
    @PUT("geofences/{id}")
    fun updateGeofence(@Path("id") geofenceUUID: String, @Body geofence: Geofence): Call<Geofence>

    @DELETE("geofences/{id}")
    fun deleteGeofence(@Path("id") geofenceUUID: String): Call<DeleteGeofenceResponse>

    /**
     * Both filtered activity calls post the same WS_GeofenceActivityFilter body and differ only in
     * the path they target.
     */
    @POST("geofences/activity")
    fun getFilteredGeofenceActivity(@Body filter: WS_GeofenceActivityFilter): Call<List<GeofenceActivity>>

    @POST("geofences/activity/all")
    fun getFilteredGeofenceActivityAll(@Body filter: WS_GeofenceActivityFilter): Call<List<GeofenceActivity>>

    /**
     * This is the query-string form of the activity lookup. start and end are always sent, while a
     * null trackerId or limit drops that parameter.
     */
    @GET("geofences/activity")
    fun getGeofenceActivity(
            @Query("trackerId") trackerId: Long?,
            @Query("start") start: Long,
            @Query("end") end: Long,
            @Query("limit") limit: Int?): Call<List<GeofenceActivity>>

    @POST("geofences/activity/summary")
    fun getGeofenceActivitySummaries(@Body summaryBody: GeofenceActivitySummaryBody): Call<List<WS_GeofenceActivitySummary>>

    /**
     * Notification settings share one path keyed by geofence UUID: GET reads them, PUT sends
     * WS_GeofenceNotificationUpdateInfo and gets a GeofenceNotification back, and DELETE removes
     * them.
     */
    @GET("geofences/notifications/{geofenceUUID}")
    fun getGeofenceNotifications(@Path("geofenceUUID") geofenceUUID: String): Call<GeofenceNotification>

    @DELETE("geofences/notifications/{geofenceUUID}")
    fun deleteGeofenceNotifications(@Path("geofenceUUID") geofenceUUID: String): Call<DeleteGeofenceNotificationsResponse>

    @PUT("geofences/notifications/{geofenceUUID}")
    fun updateGeofenceNotifications(@Path("geofenceUUID") geofenceUUID: String,
                                    @Body updateInfo: WS_GeofenceNotificationUpdateInfo
    ): Call<GeofenceNotification>

    @GET("geofence-groups")
    fun getGeofenceGroups(): Call<List<String>>

    /**
     * offset and limit are optional here and in getGeofences, and passing null omits either one
     * from the URL.
     */
    @GET("geofences/summary")
    fun getGeofenceSummaries(@Query("offset") offset: Long?, @Query("limit") limit: Long?): Call<List<GeofenceSummary>>

    @GET("geofences")
    fun getGeofences(@Query("offset") offset: Long?, @Query("limit") limit: Long?): Call<List<Geofence>>
}
