/*
 * Holds a fleet id and name with plain accessors; both are boxed, so either is null when absent
 * from the parsed JSON.
 */
package jalsania.webservice.authorized.user.model;

public class WS_Fleet {

    Long fleetId;
    String fleetName;

    public String getFleetName() {
        return fleetName;
    }

    public void setFleetName(String fleetName) {
        this.fleetName = fleetName;
    }

    public Long getFleetId() {
        return fleetId;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }
}
