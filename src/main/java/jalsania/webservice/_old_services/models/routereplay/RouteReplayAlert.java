/*
 * Implements RouteReplayEvent with private fields for a code, id, coordinates, time and speed, but
 * no code here assigns or reads those fields.
 */
package jalsania.webservice._old_services.models.routereplay;

import com.google.android.gms.maps.model.LatLng;

import java.util.Date;

public class RouteReplayAlert implements RouteReplayEvent {

    private String code;
    private Long id;
    private Double latitude;
    private Double longitude;
    private Date dateTime;
    private Integer speed;

    /**
     * Each interface method in this class returns null, so callers must check before unboxing a
     * coordinate or timestamp or calling equals on the event type.
     */
    @Override
    public Double getLatitude() {
        return null;
    }

    @Override
    public Double getLongitude() {
        return null;
    }

    @Override
    public String getAddress() {
        return null;
    }

    @Override
    public LatLng toLatLng() {
        return null;
    }

    @Override
    public String getBatchedPositions() {
        return null;
    }

    @Override
    public Long getTimeStamp() {
        return null;
    }

    @Override
    public String getEventType() {
        return null;
    }
}
