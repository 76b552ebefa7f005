package jalsania.activities.logged_in_tabs.geofences.view_geofence_notification.adapters.multiselector_adapter;

// One selectable row of MultiSelectorAdapter: the title shown and the id kept in the selection
public class MultiSelectionItem {
    private String title;
    /**
     * Boxed Long, so it may be null; compare ids with equals, not ==.
     */
    private Long id;

    public MultiSelectionItem(String title, Long id) {
        this.title = title;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public Long getId() {
        return id;
    }
}
