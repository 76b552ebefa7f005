/*
 * Holds the list of brand strings carried as a MOTDdata record's applied filters.
 */
package jalsania.activities.logged_in_tabs.map.MOTD.model;

import java.util.List;

public class AppliedFilters {
    public List<String> brands;
}
