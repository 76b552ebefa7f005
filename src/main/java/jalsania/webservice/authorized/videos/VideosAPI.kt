/*
 * Retrofit interface for the media endpoints: listing a tracker's video alerts with paging and
 * date filters, and fetching one media item. Each method returns a Call that sends nothing until
 * it is executed or enqueued.
 */
package jalsania.webservice.authorized.videos

import jalsania.webservice._old_services.models.dashcam.AlertVideoModel
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface VideosAPI {
    @GET("media/{media_id}")
    fun getMediaDetails(
        @Path("media_id") mediaId: String
    ): Call<AlertVideoModel>

    /**
     * Retrofit repeats alertType once per list entry, so [a, b] becomes alertType=a&alertType=b.
     */
    @GET("tracker/{trackerId}/media")
    fun getVideoAlerts(
        @Path("trackerId") trackerId: Long,
        @Query("offset") offset: Long,
        @Query("limit") limit: Long,
        @Query("startDate") startDate: Long,
        @Query("endDate") endDate: Long,
        @Query("alertType") alertTypes: List<String>
    ): Call<GetVideosResponse>

    /**
     * Same URL as getMediaDetails, but the body is parsed as GetVideoMediaResponse.
     */
    @GET("media/{mediaId}")
    fun getVideoMedia(
        @Path("mediaId") mediaId: String
    ): Call<GetVideoMediaResponse>

}
