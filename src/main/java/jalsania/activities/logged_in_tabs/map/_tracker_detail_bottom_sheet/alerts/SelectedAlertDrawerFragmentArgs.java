/*
 * Holds and converts the single navigation argument selectedAlert for the selected-alert drawer.
 * fromBundle reads it from a Bundle and rejects a missing or null value. toBundle writes it back
 * as Parcelable or Serializable, depending on what Alert implements, and Builder assembles an
 * instance in code. All three keep the value in a raw HashMap under "selectedAlert", and equals
 * and hashCode depend only on that value.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.alerts;

import jalsania.database.entities.alerts.Alert;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectedAlertDrawerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name; "selectedAlert" is the only key ever stored.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private SelectedAlertDrawerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  private SelectedAlertDrawerFragmentArgs() {
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static SelectedAlertDrawerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    SelectedAlertDrawerFragmentArgs __result = new SelectedAlertDrawerFragmentArgs();
    // The Bundle needs this class loader to unparcel Alert, an app class the framework's loader
    // cannot find.
    bundle.setClassLoader(SelectedAlertDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedAlert")) {
      // The type check runs at runtime; if Alert implements neither interface, every call with the
      // key present throws.
      if (Parcelable.class.isAssignableFrom(Alert.class) || Serializable.class.isAssignableFrom(Alert.class)) {
        Alert selectedAlert = (Alert) bundle.get("selectedAlert");
        if (selectedAlert == null) {
          throw new IllegalArgumentException("Argument \"selectedAlert\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("selectedAlert", selectedAlert);
      } else {
        throw new UnsupportedOperationException(Alert.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"selectedAlert\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public Alert getSelectedAlert() {
    return (Alert) arguments.get("selectedAlert");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedAlert")) {
      Alert selectedAlert = (Alert) arguments.get("selectedAlert");
      // Parcelable is used when Alert implements both interfaces, and a null value is also written
      // with putParcelable.
      if (Parcelable.class.isAssignableFrom(Alert.class) || selectedAlert == null) {
        __result.putParcelable("selectedAlert", (Parcelable) Parcelable.class.cast(selectedAlert));
      } else if (Serializable.class.isAssignableFrom(Alert.class)) {
        __result.putSerializable("selectedAlert", (Serializable) Serializable.class.cast(selectedAlert));
      } else {
        throw new UnsupportedOperationException(Alert.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    SelectedAlertDrawerFragmentArgs that = (SelectedAlertDrawerFragmentArgs) object;
    // Instances differ if only one holds the key; otherwise the values are compared with
    // Alert.equals, and two nulls count as equal.
    if (arguments.containsKey("selectedAlert") != that.arguments.containsKey("selectedAlert")) {
      return false;
    }
    if (getSelectedAlert() != null ? !getSelectedAlert().equals(that.getSelectedAlert()) : that.getSelectedAlert() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Single-field hash: 31 plus the alert's hash, or 31 when the value is absent or null.
    result = 31 * result + (getSelectedAlert() != null ? getSelectedAlert().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectedAlertDrawerFragmentArgs{"
        + "selectedAlert=" + getSelectedAlert()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copy constructor for editing existing args; the entries are copied, not shared.
     */
    @SuppressWarnings("unchecked")
    public Builder(SelectedAlertDrawerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * The required argument must be given up front; null throws at once instead of later in
     * fromBundle.
     */
    @SuppressWarnings("unchecked")
    public Builder(@NonNull Alert selectedAlert) {
      if (selectedAlert == null) {
        throw new IllegalArgumentException("Argument \"selectedAlert\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedAlert", selectedAlert);
    }

    @NonNull
    public SelectedAlertDrawerFragmentArgs build() {
      SelectedAlertDrawerFragmentArgs result = new SelectedAlertDrawerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setSelectedAlert(@NonNull Alert selectedAlert) {
      if (selectedAlert == null) {
        throw new IllegalArgumentException("Argument \"selectedAlert\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedAlert", selectedAlert);
      return this;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public Alert getSelectedAlert() {
      return (Alert) arguments.get("selectedAlert");
    }
  }
}
