/*
 * Latitude and longitude that LinxupClusterItem turns into a marker position.
 */
package jalsania.activities.logged_in_tabs.map.clustering;

public interface ClusterModel {
    Double getLatitude();

    Double getLongitude();
}
