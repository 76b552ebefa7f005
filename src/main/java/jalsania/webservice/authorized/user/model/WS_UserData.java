/*
 * User data payload: company and server details, the user record, every fleet as a TrackerGroup,
 * and the ids of the fleets the user may view. getViewableGroups joins those two lists to pick the
 * visible groups. Lists start empty and the geofence flag starts false; its setter turns null into
 * false.
 */
package jalsania.webservice.authorized.user.model;

import jalsania.database.entities.tracker_group.TrackerGroup;

import java.util.ArrayList;
import java.util.List;

public class WS_UserData {

    Long companyId;
    String server;
    String serviceTier;
    WS_User user;
    List<TrackerGroup> fleets = new ArrayList<>();
    List<Long> viewableFleetIds = new ArrayList<>();
    /**
     * Defaults to false, but a parser that writes fields directly can still store null, since only
     * the setter maps null to false.
     */
    Boolean disableMobileGeofences = false;

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public WS_User getUser() {
        return user;
    }

    public void setUser(WS_User user) {
        this.user = user;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getServiceTier() {
        return serviceTier;
    }

    public void setServiceTier(String serviceTier) {
        this.serviceTier = serviceTier;
    }

    public List<TrackerGroup> getFleets() {
        return fleets;
    }

    public void setFleets(List<TrackerGroup> fleets) {
        this.fleets = fleets;
    }

    public List<Long> getViewableFleetIds() {
        return viewableFleetIds;
    }

    public void setViewableFleetIds(List<Long> viewableFleetIds) {
        this.viewableFleetIds = viewableFleetIds;
    }

    public Boolean getDisableMobileGeofences() {
        return disableMobileGeofences;
    }

    /**
     * Null maps to false, e.g. setDisableMobileGeofences(null) leaves getDisableMobileGeofences()
     * returning false.
     */
    public void setDisableMobileGeofences(Boolean disableMobileGeofences) {
        if (disableMobileGeofences == null) {
            this.disableMobileGeofences = false;
        } else {
            this.disableMobileGeofences = disableMobileGeofences;
        }
    }

    /**
     * Nested loop over fleets and viewableFleetIds that keeps fleet order, not id order: fleets
     * with ids 1, 2, 3 and viewable ids [3, 1] give groups 1 then 3. A repeated id adds the same
     * group twice, and an id with no matching fleet adds nothing. A null list or a group whose id
     * is null throws NullPointerException.
     */
    public List<TrackerGroup> getViewableGroups() {
        List<TrackerGroup> viewableGroups = new ArrayList<>();
        for (TrackerGroup group : fleets) {
            for (Long groupId : viewableFleetIds) {
                if (group.id.equals(groupId)) {
                    viewableGroups.add(group);
                }
            }
        }
        return viewableGroups;
    }

    /**
     * The lists and user are printed through their own toString; WS_User does not override it, so
     * the user shows as a default object identity string.
     */
    @Override
    public String toString() {
        return "WS_UserData{" +
                "serviceTier='" + serviceTier + '\'' +
                ", server='" + server + '\'' +
                ", companyId=" + companyId +
                ", fleets=" + fleets +
                ", viewableFleetIds=" + viewableFleetIds +
                ", user=" + user +
                ", disableMobileGeofences=" + disableMobileGeofences +
                '}';
    }
}
