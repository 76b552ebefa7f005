/*
 * Request body carrying a first and last name, device identifier, notes, group id and driver id,
 * with no odometer; field names are the JSON keys, and a default Gson omits null ones.
 */
package jalsania.webservice.authorized.trackers.model.tracker_detail;

public class WS_TrackerDetailNoOdometerBody {

    String firstName;
    String lastName;
    String deviceIdentifier;
    String notes;
    Long groupId;
    Long driverId;

    public WS_TrackerDetailNoOdometerBody(String firstName, String lastName, String deviceIdentifier, String notes,
                                          Long groupId, Long driverId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.deviceIdentifier = deviceIdentifier;
        this.notes = notes;
        this.groupId = groupId;
        this.driverId = driverId;
    }
}
