/*
 * Holds the parsed list of tracker positions; positions stays null unless the JSON or the setter
 * supplies it.
 */
package jalsania.webservice.authorized.trackers.model.tracker_position;

import java.util.List;

public class WS_TrackerData {

    List<WS_TrackerPosition> positions;

    public List<WS_TrackerPosition> getPositions() {
        return positions;
    }

    public void setPositions(List<WS_TrackerPosition> positions) {
        this.positions = positions;
    }
}
