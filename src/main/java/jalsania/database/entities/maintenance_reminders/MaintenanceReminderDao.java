/*
 * Stores maintenance reminders and keeps the selected global filter preset in step with them.
 * insert reads the stored reminders and the selected preset, then walks the new reminders. For
 * each one it adds any unseen service type to the preset's options, copies the viewed flag from
 * the stored reminder with the same id, and sets groupId from tracker preferences. It then saves
 * the preset and replace-inserts the reminders. The two filtered LiveData queries split reminders
 * into those in listed groups and those with no group.
 */
package jalsania.database.entities.maintenance_reminders;

import jalsania.database.entities.global_filter_preset.GlobalFilterPreset;
import jalsania.database.entities.global_filter_preset.fields.service_type_filter.ServiceType;
import jalsania.database.entities.trackers.TrackerOption;
import jalsania.util.PrefUtil;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public abstract class MaintenanceReminderDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract long[] insertHelper(List<MaintenanceReminder> reminder);

    /**
     * Expects a selected preset to exist, because its service filter is used right away. Returns
     * true when Room reports one row id per reminder.
     */
    public boolean insert(Application application, List<MaintenanceReminder> reminders){
        //Preserve viewing status and update filter presets
        List<MaintenanceReminder> oldReminders = getAllReminders();
        GlobalFilterPreset selectedPreset = getSelectedPresetNoLiveData();
        // Adding to serviceIds below stops a service type shared by several new reminders from
        // being added to the preset more than once.
        List<Long> serviceIds = selectedPreset.serviceTypeFilter.getAllServiceTypeOptionIds();
        // Read before the new options are added, so a preset that had everything selected still
        // selects everything, new types included.
        boolean allServicesSelected = selectedPreset.serviceTypeFilter.isAllOptionsSelected();

        for(MaintenanceReminder updatedReminder: reminders){
            if(!serviceIds.contains(updatedReminder.getServiceTypeId())){//need to add new filter option
                serviceIds.add(updatedReminder.getServiceTypeId());
                selectedPreset.serviceTypeFilter.addToAllServiceTypeOptions(new ServiceType(updatedReminder.getServiceName(), updatedReminder.getServiceTypeId()));
            }

            // Scans all stored reminders for each new one; a reminder with no stored match keeps
            // its own viewed flag.
            for(MaintenanceReminder oldReminder: oldReminders){
                if(oldReminder.getReminderId().equals(updatedReminder.getReminderId())){
                    updatedReminder.setHasBeenViewed(oldReminder.getHasBeenViewed());
                }
            }
            // Preferences are read again for each reminder; a null list leaves groupId as it was.
            List<TrackerOption> trackerOptions = PrefUtil.getAllTrackerOptionPrefs(application);
            if(trackerOptions != null){
                for(TrackerOption option: trackerOptions){
                    // getDriverId must be non-null here because of longValue(); a later matching
                    // tracker overwrites an earlier match.
                    if(option.getTrackerId() == updatedReminder.getDriverId().longValue()){
                        updatedReminder.setGroupId(option.getGroupId());
                    }
                }
            }

        }
        //refresh service filter options
        if(allServicesSelected || selectedPreset.serviceTypeFilter.getSelectedServiceTypeOptions().size() == 0){
            // Runs when the preset had all services selected or none at all, so new types become
            // selected and an empty selection becomes a full one.
            selectedPreset.serviceTypeFilter.selectAllServiceTypeOptions();
        }
        // The preset is saved before the reminders are written.
        update(selectedPreset);

        long[] insertResult = insertHelper(reminders);
        // REPLACE returns one row id per reminder written, so a matching count means every
        // reminder was stored.
        return insertResult.length == reminders.size();
    }

    @Query("Select * from maintenance_reminders")
    abstract List<MaintenanceReminder> getAllReminders();

    @Update
    public abstract void updateReminder(MaintenanceReminder reminderToUpdate);

    @Delete
    public abstract void delete(MaintenanceReminder serviceReminder);

    @Update
    public abstract void update(GlobalFilterPreset preset);

    @Query("Delete from maintenance_reminders")
    public abstract void deleteAll();

    /**
     * A null groupId never matches IN, so groupless reminders come back only through the query
     * below.
     */
    @Query("select * from maintenance_reminders where driverId in (:driverIds) AND serviceTypeId in (:serviceTypeIds) AND groupId in (:groupIds)")
    public abstract LiveData<List<MaintenanceReminder>> getFilteredMaintenanceReminders(List<Long> groupIds, List<Long> driverIds, List<Long> serviceTypeIds);

    @Query("select * from maintenance_reminders where driverId in (:driverIds) AND serviceTypeId in (:serviceTypeIds) AND groupId is null")
    public abstract LiveData<List<MaintenanceReminder>> getFilteredMaintenanceRemindersWithNoGroups(List<Long> driverIds, List<Long> serviceTypeIds);

    @Query("SELECT * FROM global_filter_presets where isSelectedPreset = 1 limit 1")
    public abstract GlobalFilterPreset getSelectedPresetNoLiveData();
}
