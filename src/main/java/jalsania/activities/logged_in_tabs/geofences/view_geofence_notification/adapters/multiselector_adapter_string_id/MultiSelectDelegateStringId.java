/*
 * Callback through which the String-keyed multi-select list reports whether every option is
 * selected.
 */
package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter_string_id;

public interface MultiSelectDelegateStringId {
    void userChangedSelection(boolean allSelectedState);
}
