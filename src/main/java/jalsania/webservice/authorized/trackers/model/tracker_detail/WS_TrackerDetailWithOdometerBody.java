/*
 * Same body as WS_TrackerDetailNoOdometerBody plus estimatedOdometer; the field names are the JSON
 * keys.
 */
package jalsania.webservice.authorized.trackers.model.tracker_detail;

public class WS_TrackerDetailWithOdometerBody {

    String firstName;
    String lastName;
    String deviceIdentifier;
    String notes;
    Long groupId;
    Long estimatedOdometer;
    Long driverId;

    /**
     * groupId, estimatedOdometer and driverId are all Long, so swapping any of them still
     * compiles.
     */
    public WS_TrackerDetailWithOdometerBody(String firstName, String lastName, String deviceIdentifier, String notes,
                                            Long groupId, Long estimatedOdometer, Long driverId) {
        this.firstName = firstName;
        this.lastName = lastName;
        this.deviceIdentifier = deviceIdentifier;
        this.notes = notes;
        this.groupId = groupId;
        this.estimatedOdometer = estimatedOdometer;
        this.driverId = driverId;
    }
}
