/*
 * Holds a tracker-positions response: a status code string and its tracker data, both read through
 * getters.
 */
package jalsania.webservice.authorized.trackers.model.tracker_position;

public class WS_TrackerPositionsResponse {

    String statusCode;
    WS_TrackerData data;

    public String getStatusCode() {
        return statusCode;
    }

    public WS_TrackerData getData() {
        return data;
    }
}
