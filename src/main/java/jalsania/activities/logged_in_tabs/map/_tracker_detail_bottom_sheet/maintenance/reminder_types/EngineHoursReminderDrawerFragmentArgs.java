/*
 * Carries the one required navigation argument, a MaintenanceReminder under the key
 * selectedReminder, between a Bundle and typed access. fromBundle validates and reads the
 * argument, and toBundle writes it back as a Parcelable or Serializable depending on what
 * MaintenanceReminder implements. The nested Builder assembles an instance from a reminder or from
 * an existing instance. Values live in a private HashMap that each constructor copies into, so a
 * built instance does not change when its builder changes later.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance.reminder_types;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class EngineHoursReminderDrawerFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private EngineHoursReminderDrawerFragmentArgs() {
  }

  private EngineHoursReminderDrawerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static EngineHoursReminderDrawerFragmentArgs fromBundle(Bundle bundle) {
    EngineHoursReminderDrawerFragmentArgs __result = new EngineHoursReminderDrawerFragmentArgs();
    // The class loader must be set before reading, so the Bundle can rebuild a parcelled
    // MaintenanceReminder with the app's classes.
    bundle.setClassLoader(EngineHoursReminderDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedReminder")) {
      // Checked at run time. If MaintenanceReminder were neither Parcelable nor Serializable, it
      // could not be read from the Bundle and UnsupportedOperationException is thrown.
      if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
        MaintenanceReminder selectedReminder = (MaintenanceReminder) bundle.get("selectedReminder");
        if (selectedReminder == null) {
          throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedReminder", selectedReminder);
      } else {
        throw new UnsupportedOperationException(MaintenanceReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedReminder\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public MaintenanceReminder getSelectedReminder() {
    return (MaintenanceReminder) arguments.get("selectedReminder");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedReminder")) {
      MaintenanceReminder selectedReminder = (MaintenanceReminder) arguments.get("selectedReminder");
      // The Parcelable branch is tried first. A null value also takes it and is stored as a null
      // Parcelable under the same key.
      if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || selectedReminder == null) {
        __result.putParcelable("selectedReminder", (Parcelable) Parcelable.class.cast(selectedReminder));
      } else if (Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
        __result.putSerializable("selectedReminder", (Serializable) Serializable.class.cast(selectedReminder));
      } else {
        throw new UnsupportedOperationException(MaintenanceReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    EngineHoursReminderDrawerFragmentArgs that = (EngineHoursReminderDrawerFragmentArgs) object;
    // Presence of the key is compared before the values, so an instance holding a null reminder is
    // unequal to one holding no entry.
    if (arguments.containsKey("selectedReminder") != that.arguments.containsKey("selectedReminder")) {
      return false;
    }
    if (getSelectedReminder() != null ? !getSelectedReminder().equals(that.getSelectedReminder()) : that.getSelectedReminder() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Yields 31 plus the reminder's hash, or 31 when it is null, consistent with equals comparing
    // only this one value.
    __result = 31 * __result + (getSelectedReminder() != null ? getSelectedReminder().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "EngineHoursReminderDrawerFragmentArgs{"
        + "selectedReminder=" + getSelectedReminder()
        + "}";
  }

  @SuppressWarnings("unchecked")
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so changes made through this builder leave the original
     * unchanged.
     */
    public Builder(EngineHoursReminderDrawerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null at once, matching the non-null rule that fromBundle enforces.
     */
    public Builder(MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
    }

    public EngineHoursReminderDrawerFragmentArgs build() {
      // The constructor copies this map, so later setSelectedReminder calls on the builder do not
      // affect the returned instance.
      EngineHoursReminderDrawerFragmentArgs result = new EngineHoursReminderDrawerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedReminder(MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MaintenanceReminder getSelectedReminder() {
      return (MaintenanceReminder) arguments.get("selectedReminder");
    }
  }
}
