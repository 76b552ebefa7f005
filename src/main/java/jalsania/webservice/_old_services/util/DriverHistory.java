/*
 * Groups a history's position and stop lists. The constructor starts both lists empty, so the
 * getters return non-null lists unless a setter has stored null. The setters keep the list the
 * caller passes in.
 */
package jalsania.webservice._old_services.util;

import jalsania.webservice._old_services.models.DriverPosition;
import jalsania.webservice._old_services.models.DriverStop;

import java.util.ArrayList;

public class DriverHistory {
    private ArrayList<DriverPosition> driverPositions;
    private ArrayList<DriverStop> driverStops;

    public DriverHistory() {
         driverPositions = new ArrayList<>();
         driverStops = new ArrayList<>();
    }

    public ArrayList<DriverPosition> getDriverPositions() {
        return driverPositions;
    }

    public void setDriverPositions(ArrayList<DriverPosition> driverPositions) {
        this.driverPositions = driverPositions;
    }

    public ArrayList<DriverStop> getDriverStops() {
        return driverStops;
    }

    public void setDriverStops(ArrayList<DriverStop> driverStops) {
        this.driverStops = driverStops;
    }

    /**
     * Covers both a null list stored through setDriverPositions and an empty list.
     */
    public boolean hasDriverPositions() {
        return (driverPositions != null && driverPositions.size() > 0);
    }
}
