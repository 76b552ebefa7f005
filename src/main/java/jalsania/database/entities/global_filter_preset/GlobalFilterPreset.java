/*
 * Defines one saved filter preset as a Room row. Its filter objects are stored as columns, and the
 * converters here turn several of them into JSON. Both constructors mark the new preset as
 * selected and apply the default selections. clearSelectedOptions empties every filter and then
 * reapplies those defaults, so a reset preset matches a new one. The no-argument constructor sets
 * the title "None", which the DAO's getDefaultPreset looks up.
 */
package jalsania.database.entities.global_filter_preset;

import jalsania.database.entities.global_filter_preset.fields.AlertTypeFilter;
import jalsania.database.entities.global_filter_preset.fields.DriverFilter;
import jalsania.database.entities.global_filter_preset.fields.GroupFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerStatusFilter;
import jalsania.database.entities.global_filter_preset.fields.TrackerTypeFilter;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilter;
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions;
import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceTypeFilter;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * This is the entity class which represents a global_filter_preset
 * <p>
 * The Entity annotation marks this class as a Room entity stored in the 'global_filter_presets' table.
 * This is also where table configuration can be added, such as multi column indexes and constraints
 */
@Entity(tableName = "global_filter_presets")
public class GlobalFilterPreset {
    /**
     * With autoGenerate, an id of 0 means unset, so Room assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    public int id;

    public String title;

    /**
     * The DAO's selected-preset queries match this flag as 1.
     */
    public boolean isSelected = false;

    /**
     * Each filter starts non-null, so code can use a preset before it is loaded from the database.
     */
    public GroupFilter groupFilter = new GroupFilter();
    public TrackerTypeFilter deviceTypeFilter = new TrackerTypeFilter();
    public TrackerStatusFilter trackerStatusFilter = new TrackerStatusFilter();
    public DateFilter dateFilter = new DateFilter();
    public AlertTypeFilter alertTypeFilter = new AlertTypeFilter();
    public TrackerFilter trackerFilter = new TrackerFilter();
    public DriverFilter driverFilter = new DriverFilter();
    public ServiceTypeFilter serviceTypeFilter = new ServiceTypeFilter();

    /**
     * The title "None" is the value getDefaultPreset queries for.
     */
    public GlobalFilterPreset() {
        this.title = "None";
        this.isSelected = true;

        setDefaultSelectedOptions();

    }

    /**
     * A new named preset also starts as selected.
     */
    public GlobalFilterPreset(String title) {
        this.title = title;
        this.isSelected = true;

        setDefaultSelectedOptions();


    }


    /**
     * Clearing before defaults matter: addToSelectedOptions appends, so without the clears a
     * second reset would leave "All" twice in the type and status selections.
     */
    public void clearSelectedOptions() {
        groupFilter.selectedGroupIds.clear();
        deviceTypeFilter.clearSelectedOptions();
        trackerStatusFilter.clearSelectedOptions();
        trackerFilter.clear();
        dateFilter.clearSelectedOptions();
        alertTypeFilter.clearSelectedOptions();
        driverFilter.clearSelectedOptions();
        serviceTypeFilter.clearAllSelectedOptions();


        setDefaultSelectedOptions();
    }

    /**
     * Defaults are every alert type, "All" device types and statuses, the last 30 days, and every
     * service type. The alert selection is set to the same list object as the full option list, so
     * the "All" title holds by size.
     */
    private void setDefaultSelectedOptions() {
        //ALERT_TYPE
        alertTypeFilter.setSelectedAlertTypeOptions(alertTypeFilter.getAlertTypeOptions());

        //DEVICE_TYPES
        deviceTypeFilter.addToSelectedOptions("All");

        //DEVICE_Status
        trackerStatusFilter.addToSelectedOptions("All");

        //DATE
        dateFilter.selectedOption = DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days;

        //SERVICE_TYPES
        serviceTypeFilter.setSelectedServiceTypeOptions(serviceTypeFilter.getAllServiceTypeOptions());

    }
}
