/*
 * Callback through which a multi-select list reports whether every option is now selected.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter;

public interface MultiSelectDelegate {
    void userChangedSelection(boolean allSelectedState);
}
