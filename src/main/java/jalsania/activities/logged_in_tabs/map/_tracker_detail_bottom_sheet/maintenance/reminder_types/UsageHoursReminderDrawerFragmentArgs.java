/*
 * Carries the single required argument of the usage-hours reminder drawer, a MaintenanceReminder
 * stored under the key "selectedReminder". fromBundle reads and validates it from a navigation
 * Bundle, toBundle writes it back, and the nested Builder assembles new instances. Every entry
 * point rejects a null reminder. Equality, hashing and the string form depend only on that one
 * reminder.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance.reminder_types;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

@SuppressWarnings("unused")
public class UsageHoursReminderDrawerFragmentArgs implements NavArgs {
  /**
   * Maps argument names to values; only "selectedReminder" is ever put in it.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private UsageHoursReminderDrawerFragmentArgs(@NonNull HashMap argumentsMap) {
    // Copies the builder's entries, so later changes to the builder do not reach this instance.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  private UsageHoursReminderDrawerFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UsageHoursReminderDrawerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UsageHoursReminderDrawerFragmentArgs __result = new UsageHoursReminderDrawerFragmentArgs();
    // Sets the class loader so the reminder can be unparceled or deserialized with this app's
    // classes.
    bundle.setClassLoader(UsageHoursReminderDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedReminder")) {
      // The check is on the declared class, not the stored value, and guards the cast below
      // against types a Bundle cannot hold.
      if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
        MaintenanceReminder selectedReminder = (MaintenanceReminder) bundle.get("selectedReminder");
        // A key that is present but holds null is rejected just like a missing key.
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
  @NonNull
  public MaintenanceReminder getSelectedReminder() {
    // Returns null only when the map lacks the key, which neither fromBundle nor the Builder
    // produces.
    return (MaintenanceReminder) arguments.get("selectedReminder");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedReminder")) {
      MaintenanceReminder selectedReminder = (MaintenanceReminder) arguments.get("selectedReminder");
      // Parcelable is preferred; a null reminder also goes through putParcelable, since casting
      // null succeeds for any type.
      if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || selectedReminder == null) {
        __result.putParcelable("selectedReminder", Parcelable.class.cast(selectedReminder));
      } else if (Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
        __result.putSerializable("selectedReminder", Serializable.class.cast(selectedReminder));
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
    UsageHoursReminderDrawerFragmentArgs that = (UsageHoursReminderDrawerFragmentArgs) object;
    // Two instances are equal only when both hold the key or both lack it, and their reminders are
    // equal under MaintenanceReminder.equals.
    if (arguments.containsKey("selectedReminder") != that.arguments.containsKey("selectedReminder")) {
      return false;
    }
    if (getSelectedReminder() != null ? !getSelectedReminder().equals(that.getSelectedReminder()) : that.getSelectedReminder() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    // With reminder hash h the result is 31 + h; without a reminder it is 31.
    result = 31 * result + (getSelectedReminder() != null ? getSelectedReminder().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UsageHoursReminderDrawerFragmentArgs{"
        + "selectedReminder=" + getSelectedReminder()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    public UsageHoursReminderDrawerFragmentArgs build() {
      UsageHoursReminderDrawerFragmentArgs result = new UsageHoursReminderDrawerFragmentArgs(arguments);
      return result;
    }

    /**
     * Starts a builder that already holds the required reminder, so build can be called at once.
     */
    public Builder(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull UsageHoursReminderDrawerFragmentArgs original) {
      // Copies the entries of an existing instance so a changed copy can be built without altering
      // it; the reminder object itself is shared, not cloned.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Builder setSelectedReminder(@NonNull MaintenanceReminder selectedReminder) {
      // Applies the same null rule as the constructor, so a built instance always holds a non-null
      // reminder.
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
