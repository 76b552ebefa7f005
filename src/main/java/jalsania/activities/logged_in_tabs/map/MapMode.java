/*
 * Modes the map screen can be in; MapStateViewModel starts in TRACKERS.
 */
package jalsania.activities.logged_in_tabs.map;

public class MapMode
{
    public enum MAP_STATE
    {
        TRACKERS, GEOFENCE,VIDEOS, ALERTS, MAINTENANCE, REPORTS
    }
}
