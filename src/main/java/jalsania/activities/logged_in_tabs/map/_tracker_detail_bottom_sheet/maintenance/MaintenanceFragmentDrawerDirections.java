/*
 * Builds navigation requests that carry one chosen MaintenanceReminder from the maintenance drawer
 * screen to one of four reminder screens: engine hours, mileage, time based or usage hours. Each
 * static factory returns a NavDirections object. It pairs a fixed action id from the app's R
 * resources with a map that holds the reminder under the key "selectedReminder". A NavController
 * consumes such an object through getActionId and getArguments. getArguments turns the map into a
 * fresh Bundle, choosing putParcelable or putSerializable by the interfaces MaintenanceReminder
 * implements. The four nested classes have identical bodies apart from their names and action ids.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance;

import jalsania.database.entities.maintenance_reminders.MaintenanceReminder;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evneza.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds one static factory per outgoing action, and nothing else. The private constructor below
 * stops anyone from making an instance.
 */
public class MaintenanceFragmentDrawerDirections {
  private MaintenanceFragmentDrawerDirections() {
  }

  @NonNull
  public static ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment actionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
    return new ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment(selectedReminder);
  }

  /**
   * Same contract as the engine-hours factory, but the returned object names the mileage reminder
   * action.
   */
  @NonNull
  public static ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment actionMaintenanceFragmentDrawerToMileageReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
    return new ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment(selectedReminder);
  }

  /**
   * Same contract again. The result is the only way to get a time-based direction, since its
   * constructor is private.
   */
  @NonNull
  public static ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment actionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
    return new ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment(selectedReminder);
  }

  /**
   * Last of the four factories. Like the others, it allocates a new direction object on every
   * call.
   */
  @NonNull
  public static ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment actionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
    return new ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment(selectedReminder);
  }

  /**
   * Direction to the engine-hours reminder screen. Its whole state is the argument map, and the
   * constant from getActionId tells it apart from the other three classes.
   */
  public static class ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment implements NavDirections {
    /**
     * Raw map keyed by argument name, and "selectedReminder" is its only key. The constructor
     * always stores it and nothing removes it, so every instance holds the key.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
      // The check runs before the put, so a rejected call throws before any instance exists.
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
    }

    /**
     * Overwrites the stored reminder in place and returns this for chaining. hashCode depends on
     * the reminder, so changing it while the object sits in a hash-based collection would leave it
     * in the wrong bucket.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment setSelectedReminder(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so a caller that edits the result does not change
      // this action.
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("selectedReminder")) {
        MaintenanceReminder selectedReminder = (MaintenanceReminder) arguments.get("selectedReminder");
        // The test looks at the declared class, not the instance. If MaintenanceReminder
        // implements Parcelable, putParcelable is used; otherwise, if it is Serializable,
        // putSerializable is used. The null clause only matters for a null value, which the
        // constructor and setter already reject.
        if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || selectedReminder == null) {
          __outArguments.putParcelable("selectedReminder", Parcelable.class.cast(selectedReminder));
        } else if (Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
          __outArguments.putSerializable("selectedReminder", Serializable.class.cast(selectedReminder));
        } else {
          // Reached only when MaintenanceReminder implements neither interface. It then fires on
          // each getArguments call, not at construction, so the error appears when navigation is
          // attempted.
          throw new UnsupportedOperationException(MaintenanceReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MaintenanceReminder getSelectedReminder() {
      // The unchecked cast holds because only MaintenanceReminder values are ever stored under
      // this key.
      return (MaintenanceReminder) arguments.get("selectedReminder");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment that = (ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment) object;
      // Key presence is compared first. Both sides always hold the key, so the result rests on the
      // reminder and action id checks.
      if (arguments.containsKey("selectedReminder") != that.arguments.containsKey("selectedReminder")) {
        return false;
      }
      // Reminders are compared with MaintenanceReminder.equals, so two actions built from distinct
      // but equal reminder objects are equal.
      if (getSelectedReminder() != null ? !getSelectedReminder().equals(that.getSelectedReminder()) : that.getSelectedReminder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Example: with a reminder hash of 7 and an action id of 100, the result becomes 31 * 1 + 7
      // = 38, then 38 * 31 + 100 = 1278. The hash agrees with equals only if MaintenanceReminder's
      // own equals and hashCode agree.
      result = 31 * result + (getSelectedReminder() != null ? getSelectedReminder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the numeric resource id, not its name, followed by the reminder's own toString.
      return "ActionMaintenanceFragmentDrawerToEngineHoursReminderDrawerFragment(actionId=" + getActionId() + "){" +
          "selectedReminder=" + getSelectedReminder() +
          "}";
    }

    @Override
    public int getActionId() {
      // This resource id names the action in the navigation resources. Every instance of this
      // class returns the same value.
      return R.id.action_maintenanceFragmentDrawer_to_engineHoursReminderDrawerFragment;
    }
  }

  /**
   * Direction to the mileage reminder screen. It mirrors the engine-hours class member for member,
   * so a change to one class usually has to be repeated in all four.
   */
  public static class ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment setSelectedReminder(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("selectedReminder")) {
        MaintenanceReminder selectedReminder = (MaintenanceReminder) arguments.get("selectedReminder");
        // The storage branch fixes how the value must be read back. A value stored with
        // putSerializable is not returned by Bundle.getParcelable, and the reverse also holds.
        if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || selectedReminder == null) {
          __outArguments.putParcelable("selectedReminder", Parcelable.class.cast(selectedReminder));
        } else if (Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
          __outArguments.putSerializable("selectedReminder", Serializable.class.cast(selectedReminder));
        } else {
          throw new UnsupportedOperationException(MaintenanceReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MaintenanceReminder getSelectedReminder() {
      return (MaintenanceReminder) arguments.get("selectedReminder");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing with getClass instead of instanceof means a mileage action never equals an
      // engine-hours action, even when both hold the same reminder.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment that = (ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment) object;
      if (arguments.containsKey("selectedReminder") != that.arguments.containsKey("selectedReminder")) {
        return false;
      }
      if (getSelectedReminder() != null ? !getSelectedReminder().equals(that.getSelectedReminder()) : that.getSelectedReminder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedReminder() != null ? getSelectedReminder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMaintenanceFragmentDrawerToMileageReminderDrawerFragment(actionId=" + getActionId() + "){" +
          "selectedReminder=" + getSelectedReminder() +
          "}";
    }

    @Override
    public int getActionId() {
      // The only value in this class that differs from its siblings. It sends the request to the
      // mileage destination.
      return R.id.action_maintenanceFragmentDrawer_to_mileageReminderDrawerFragment;
    }
  }

  /**
   * Direction to the time-based reminder screen. It has the same construction, argument and
   * equality rules as the other three classes.
   */
  public static class ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment setSelectedReminder(@NonNull MaintenanceReminder selectedReminder) {
      // The setter repeats the constructor's null check, so no instance can ever hold a null
      // reminder.
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("selectedReminder")) {
        // Reading the map yields the exact object that was stored. Only getArguments copies it,
        // into the Bundle format chosen below.
        MaintenanceReminder selectedReminder = (MaintenanceReminder) arguments.get("selectedReminder");
        if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || selectedReminder == null) {
          __outArguments.putParcelable("selectedReminder", Parcelable.class.cast(selectedReminder));
        } else if (Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
          __outArguments.putSerializable("selectedReminder", Serializable.class.cast(selectedReminder));
        } else {
          throw new UnsupportedOperationException(MaintenanceReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MaintenanceReminder getSelectedReminder() {
      return (MaintenanceReminder) arguments.get("selectedReminder");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment that = (ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment) object;
      if (arguments.containsKey("selectedReminder") != that.arguments.containsKey("selectedReminder")) {
        return false;
      }
      // When the left reminder is null, the two sides are equal only if the right one is null too.
      // That case cannot arise here because nulls are rejected earlier.
      if (getSelectedReminder() != null ? !getSelectedReminder().equals(that.getSelectedReminder()) : that.getSelectedReminder() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses the same 31-based mixing as its sibling classes. Equal reminders under different
      // action ids still hash differently, because the id is folded in last.
      result = 31 * result + (getSelectedReminder() != null ? getSelectedReminder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMaintenanceFragmentDrawerToTimeBasedReminderDrawerFragment(actionId=" + getActionId() + "){" +
          "selectedReminder=" + getSelectedReminder() +
          "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_maintenanceFragmentDrawer_to_timeBasedReminderDrawerFragment;
    }
  }

  /**
   * Direction to the usage-hours reminder screen. It has the same members and behaviour as its
   * three siblings.
   */
  public static class ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment setSelectedReminder(@NonNull MaintenanceReminder selectedReminder) {
      if (selectedReminder == null) {
        throw new IllegalArgumentException("Argument \"selectedReminder\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedReminder", selectedReminder);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      if (arguments.containsKey("selectedReminder")) {
        MaintenanceReminder selectedReminder = (MaintenanceReminder) arguments.get("selectedReminder");
        // Parcelable wins when MaintenanceReminder implements both interfaces, because that check
        // comes first.
        if (Parcelable.class.isAssignableFrom(MaintenanceReminder.class) || selectedReminder == null) {
          __outArguments.putParcelable("selectedReminder", Parcelable.class.cast(selectedReminder));
        } else if (Serializable.class.isAssignableFrom(MaintenanceReminder.class)) {
          __outArguments.putSerializable("selectedReminder", Serializable.class.cast(selectedReminder));
        } else {
          throw new UnsupportedOperationException(MaintenanceReminder.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outArguments;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public MaintenanceReminder getSelectedReminder() {
      return (MaintenanceReminder) arguments.get("selectedReminder");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment that = (ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment) object;
      if (arguments.containsKey("selectedReminder") != that.arguments.containsKey("selectedReminder")) {
        return false;
      }
      if (getSelectedReminder() != null ? !getSelectedReminder().equals(that.getSelectedReminder()) : that.getSelectedReminder() != null) {
        return false;
      }
      // Two objects of this class always share the same action id, so this check can only fail
      // between different classes.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getSelectedReminder() != null ? getSelectedReminder().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMaintenanceFragmentDrawerToUsageHoursReminderDrawerFragment(actionId=" + getActionId() + "){" +
          "selectedReminder=" + getSelectedReminder() +
          "}";
    }

    @Override
    public int getActionId() {
      // Resource id for the usage-hours action. Renaming it in the navigation resources requires
      // the matching change here.
      return R.id.action_maintenanceFragmentDrawer_to_usageHoursReminderDrawerFragment;
    }
  }
}
