/*
 * Callback the group list uses to report the newly chosen group name.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment;

public interface GroupSelectedListener {
    void groupSelected(String groupName);
}
