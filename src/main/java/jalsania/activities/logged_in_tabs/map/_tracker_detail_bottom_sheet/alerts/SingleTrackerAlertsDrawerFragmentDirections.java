/*
 * Builds the navigation request that moves from the alerts drawer to the selected-alert drawer,
 * with the chosen Alert as its only argument. The static factory checks the alert and returns an
 * action object that keeps it in a map under the key "selectedAlert". The navigation library reads
 * getActionId for the route and getArguments to turn that map into a Bundle. Equality and hashing
 * cover both the alert and the action id, so two actions for equal alerts compare equal.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.alerts;

import jalsania.database.entities.alerts.Alert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evneza.R;

import java.io.Serializable;
import java.util.HashMap;

public class SingleTrackerAlertsDrawerFragmentDirections {
  /**
   * Private so the class only holds the static factory and is never instantiated.
   */
  private SingleTrackerAlertsDrawerFragmentDirections() {
  }

  @NonNull
  public static ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment actionAlertsDrawerFragmentToSelectedAlertDrawerFragment(
      @NonNull Alert selectedAlert) {
    // A null alert is rejected in the constructor with IllegalArgumentException, so any instance
    // returned here always holds a non-null alert.
    return new ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment(selectedAlert);
  }

  @SuppressWarnings("unchecked")
  public static class ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment implements NavDirections {
    /**
     * Keyed by argument name. Only "selectedAlert" is ever written, and containsKey on it tells
     * getArguments and equals whether the argument is present.
     */
    private final HashMap arguments = new HashMap();

    private ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment(@NonNull Alert selectedAlert) {
      if (selectedAlert == null) {
        throw new IllegalArgumentException("Argument \"selectedAlert\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedAlert", selectedAlert);
    }

    @NonNull
    public ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment setSelectedAlert(
        @NonNull Alert selectedAlert) {
      if (selectedAlert == null) {
        throw new IllegalArgumentException("Argument \"selectedAlert\" is marked as non-null but was passed a null value.");
      }
      // Replaces the earlier alert under the same key. Returning this lets callers chain setters
      // before navigating.
      this.arguments.put("selectedAlert", selectedAlert);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("selectedAlert")) {
        Alert selectedAlert = (Alert) arguments.get("selectedAlert");
        // The Bundle method is chosen by Alert's declared type, not by the runtime object:
        // Parcelable is tried first, then Serializable, and otherwise the call throws. A null
        // value takes the Parcelable branch, because putParcelable accepts null.
        if (Parcelable.class.isAssignableFrom(Alert.class) || selectedAlert == null) {
          __result.putParcelable("selectedAlert", Parcelable.class.cast(selectedAlert));
        } else if (Serializable.class.isAssignableFrom(Alert.class)) {
          __result.putSerializable("selectedAlert", Serializable.class.cast(selectedAlert));
        } else {
          throw new UnsupportedOperationException(Alert.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Alert getSelectedAlert() {
      return (Alert) arguments.get("selectedAlert");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment that = (ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment) object;
      if (arguments.containsKey("selectedAlert") != that.arguments.containsKey("selectedAlert")) {
        return false;
      }
      // Alerts are compared with equals, and two null alerts count as equal.
      if (getSelectedAlert() != null ? !getSelectedAlert().equals(that.getSelectedAlert()) : that.getSelectedAlert() != null) {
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
      // With an alert hash of h and an action id of a, the result is 31 * (31 * 1 + h) + a, which
      // is 961 + 31h + a. A null alert contributes 0 in place of h.
      result = 31 * result + (getSelectedAlert() != null ? getSelectedAlert().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAlertsDrawerFragmentToSelectedAlertDrawerFragment(actionId=" + getActionId() + "){"
          + "selectedAlert=" + getSelectedAlert()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_alertsDrawerFragment_to_selectedAlertDrawerFragment;
    }
  }
}
