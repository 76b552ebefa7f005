/*
 * Response shape for the tracker detail calls: a status code string plus a wrapper whose own data
 * field holds the TrackerDetail, so callers read getData().getData(). Either level is null when
 * the JSON lacks that key.
 */
package jalsania.webservice.authorized.trackers.model.tracker_detail;

import jalsania.webservice._old_services.models.TrackerDetail.TrackerDetail;

public class WS_TrackerDetailResponse {

    String statusCode;
    TrackerDetailDataWrapper data;

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public TrackerDetailDataWrapper getData() {
        return data;
    }

    public void setData(TrackerDetailDataWrapper data) {
        this.data = data;
    }

    /**
     * Static nested, so a parser can create it without an enclosing response instance.
     */
    public static class TrackerDetailDataWrapper {

        TrackerDetail data;

        public TrackerDetail getData() {
            return data;
        }

        public void setData(TrackerDetail data) {
            this.data = data;
        }
    }
}
