/*
 * Converts the server's maintenance models into reminder entities, one per model and in the same
 * order. Each model's reminder type is first checked against the REMINDER_TYPE enum. A failed
 * check only writes to the debug log, and the model is converted either way.
 */
package jalsania.activities.logged_in_tabs.maintenance;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;
import jalsania.webservice._old_services.models.maintenance.DataModelMaintenance;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class MaintenanceReminderFactory {

    public static List<MaintenanceReminder> build(List<DataModelMaintenance> reminderModels) {
        List<MaintenanceReminder> remindersToBeReturned = new ArrayList<>();

        // The input list must not be null. An empty list gives an empty result.
        for (DataModelMaintenance maintenanceReminderModel : reminderModels) {
            checkIfValidType(maintenanceReminderModel.getReminderType());
            remindersToBeReturned.add(new MaintenanceReminder(maintenanceReminderModel));
        }

        return remindersToBeReturned;
    }

    /**
     * Returns true when the text names a REMINDER_TYPE constant exactly. valueOf throws
     * NullPointerException for a null string and IllegalArgumentException for an unknown or
     * differently cased name. Each case logs a message and returns false.
     */
    private static boolean checkIfValidType(String typeFromServer) {
        try {
            MaintenanceReminder.REMINDER_TYPE.valueOf(typeFromServer);
            return true;
        } catch (IllegalStateException exception) {
            Log.d("checkIfValidReminderType", "Reminder Type doesn't exist");
        } catch(NullPointerException exception) {
            Log.d("checkIfValidReminderType", "EnumType or name was null");
        } catch(IllegalArgumentException exception) {
            Log.d("checkIfValidReminderType", "No enum constant found for the reminder type");
        }
        return false;
    }
}
