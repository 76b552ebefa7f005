/*
 * Passed to the repository's createGeofence to receive the Retrofit response for the new geofence.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence;

import jalsania.webservice.authorized.geofences.CreateGeofenceResponse;

import retrofit2.Response;

public interface PostNewGeofenceCallback {
    void receivedResponse(Response<CreateGeofenceResponse> response);
}
