package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter_string_id;

// One selectable row of MultiSelectorAdapterStringId: the title shown and the string id (IMEI) kept in the selection
public class MultiSelectionItemStringId {
    private String title;
    /**
     * Compare ids with equals, not ==, when matching selections.
     */
    private String id;

    public MultiSelectionItemStringId(String title, String id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
