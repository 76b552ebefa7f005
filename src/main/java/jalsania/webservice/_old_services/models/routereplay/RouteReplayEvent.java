/*
 * Common view over the items in a travel segment's event list. KEY_EVENT_TYPE names the JSON field
 * whose value, one of the four EVENT_TYPE constants, decides how an item is parsed.
 */
package jalsania.webservice._old_services.models.routereplay;

import com.google.android.gms.maps.model.LatLng;

public interface RouteReplayEvent {

    String KEY_EVENT_TYPE = "eventType";
    String EVENT_TYPE_ALERT = "ALERT";
    String EVENT_TYPE_POSITION = "POSITION";
    String EVENT_TYPE_IDLE = "IDLE";
    String EVENT_TYPE_STOP = "STOP";

    Double getLatitude();
    Double getLongitude();
    String getAddress();
    LatLng toLatLng();
    String getBatchedPositions();
    Long getTimeStamp();
    String getEventType();
}
