/*
 * Record of one user nested in WS_UserData: ids, names, a dispatch flag and a user level. Every
 * field is boxed, so each stays null unless the JSON or a setter supplies it.
 */
package jalsania.webservice.authorized.user.model;

public class WS_User {

    Long driverId;
    String firstName;
    Long fleetId;
    /**
     * A field-name-based parser reads the key isDispatchEnabled, while the accessors drop the "is"
     * prefix; renaming the field changes the key it reads.
     */
    Boolean isDispatchEnabled;
    String lastName;
    Long personId;
    Long userLevel;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstname) {
        this.firstName = firstname;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Unboxing a null result into a boolean throws NullPointerException, so callers check for null
     * first.
     */
    public Boolean getDispatchEnabled() {
        return isDispatchEnabled;
    }

    public void setDispatchEnabled(Boolean dispatchEnabled) {
        isDispatchEnabled = dispatchEnabled;
    }

    public Long getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(Long userLevel) {
        this.userLevel = userLevel;
    }

    public Long getDriverId() {
        return driverId;
    }

    public void setDriverId(Long driverId) {
        this.driverId = driverId;
    }

    public Long getPersonId() {
        return personId;
    }

    public void setPersonId(Long personId) {
        this.personId = personId;
    }

    public Long getFleetId() {
        return fleetId;
    }

    public void setFleetId(Long fleetId) {
        this.fleetId = fleetId;
    }
}
