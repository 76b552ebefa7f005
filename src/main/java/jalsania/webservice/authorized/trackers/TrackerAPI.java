/*
 * Retrofit interface for tracker detail and map positions. The two update methods hit the same
 * POST endpoint and differ only in body type, so the caller picks one by whether an odometer value
 * is sent. The GET on that path reads the detail back in the same WS_TrackerDetailResponse.
 * Positions come from a separate POST endpoint that takes no ids.
 */
package jalsania.webservice.authorized.trackers;

import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailNoOdometerBody;
import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailResponse;
import jalsania.webservice.authorized.trackers.model.tracker_detail.WS_TrackerDetailWithOdometerBody;
import jalsania.webservice.authorized.trackers.model.tracker_position.WS_TrackerPositionsResponse;
import jalsania.webservice.util.EmptyBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface TrackerAPI {

    @POST("tracker/{companyId}/{driverId}")
    Call<WS_TrackerDetailResponse> updateTrackerDetailNoOdometer(
            @Path("companyId") Long companyId,
            @Path("driverId") Long driverId,
            @Body WS_TrackerDetailNoOdometerBody body);

    @POST("tracker/{companyId}/{driverId}")
    Call<WS_TrackerDetailResponse> updateTrackerDetailWithOdometer(
            @Path("companyId") Long companyId,
            @Path("driverId") Long driverId,
            @Body WS_TrackerDetailWithOdometerBody body);

    @GET("tracker/{companyId}/{driverId}")
    Call<WS_TrackerDetailResponse> getTrackerDetail(
            @Path("companyId") Long companyId,
            @Path("driverId") Long driverId);

    /**
     * Positions are requested by POST with an EmptyBody instance rather than by GET, and no
     * company or driver id goes into the path.
     */
    @POST("map/getPositions")
    Call<WS_TrackerPositionsResponse> getTrackerPositions(
            @Body EmptyBody body);
}
