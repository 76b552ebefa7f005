/*
 * Carries the drawer's two navigation arguments, the selected geofence visit and the tracker name,
 * in a map keyed by argument name. fromBundle reads them back from a Bundle and rejects a missing
 * or null value for either one with IllegalArgumentException. toBundle writes them out, storing
 * the visit as Parcelable or Serializable depending on which interface GeofenceActivity
 * implements. The nested Builder assembles a new set, or copies an existing one, under the same
 * non-null rules. Equality and hashing cover both arguments.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.database.entities.geofences.GeofenceActivity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class SelectedGeofenceDrawerFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by "selectedGeofenceActivity" and "trackerName"; the typed getters cast values
   * back on the way out.
   */
  private final HashMap arguments = new HashMap();

  private SelectedGeofenceDrawerFragmentArgs() {
  }

  private SelectedGeofenceDrawerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static SelectedGeofenceDrawerFragmentArgs fromBundle(Bundle bundle) {
    SelectedGeofenceDrawerFragmentArgs __result = new SelectedGeofenceDrawerFragmentArgs();
    // Gives the bundle this class's loader so it can rebuild the GeofenceActivity object when the
    // value is read.
    bundle.setClassLoader(SelectedGeofenceDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("selectedGeofenceActivity")) {
      GeofenceActivity selectedGeofenceActivity;
      // Fails with UnsupportedOperationException when GeofenceActivity implements neither
      // Parcelable nor Serializable, since only those two kinds can be read back from a bundle
      // this way.
      if (Parcelable.class.isAssignableFrom(GeofenceActivity.class) || Serializable.class.isAssignableFrom(GeofenceActivity.class)) {
        selectedGeofenceActivity = (GeofenceActivity) bundle.get("selectedGeofenceActivity");
      } else {
        throw new UnsupportedOperationException(GeofenceActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // Both arguments are required: a missing key or a null value throws
      // IllegalArgumentException, so a successfully built instance always holds two non-null
      // values.
      if (selectedGeofenceActivity == null) {
        throw new IllegalArgumentException("Argument \"selectedGeofenceActivity\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("selectedGeofenceActivity", selectedGeofenceActivity);
    } else {
      throw new IllegalArgumentException("Required argument \"selectedGeofenceActivity\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerName")) {
      String trackerName;
      trackerName = bundle.getString("trackerName");
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("trackerName", trackerName);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public GeofenceActivity getSelectedGeofenceActivity() {
    return (GeofenceActivity) arguments.get("selectedGeofenceActivity");
  }

  @SuppressWarnings("unchecked")
  public String getTrackerName() {
    return (String) arguments.get("trackerName");
  }

  /**
   * Only keys present in the map are written; the visit goes in as Parcelable when the class
   * implements it, else as Serializable.
   */
  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("selectedGeofenceActivity")) {
      GeofenceActivity selectedGeofenceActivity = (GeofenceActivity) arguments.get("selectedGeofenceActivity");
      // A null visit also takes the Parcelable branch, where casting null succeeds and null is
      // stored under the key.
      if (Parcelable.class.isAssignableFrom(GeofenceActivity.class) || selectedGeofenceActivity == null) {
        __result.putParcelable("selectedGeofenceActivity", (Parcelable) Parcelable.class.cast(selectedGeofenceActivity));
      } else if (Serializable.class.isAssignableFrom(GeofenceActivity.class)) {
        __result.putSerializable("selectedGeofenceActivity", (Serializable) Serializable.class.cast(selectedGeofenceActivity));
      } else {
        throw new UnsupportedOperationException(GeofenceActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    if (arguments.containsKey("trackerName")) {
      String trackerName = (String) arguments.get("trackerName");
      __result.putString("trackerName", trackerName);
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
    SelectedGeofenceDrawerFragmentArgs that = (SelectedGeofenceDrawerFragmentArgs) object;
    // Two instances are equal only when each key is present in both or absent from both and the
    // corresponding values are equal, with two nulls counting as equal.
    if (arguments.containsKey("selectedGeofenceActivity") != that.arguments.containsKey("selectedGeofenceActivity")) {
      return false;
    }
    if (getSelectedGeofenceActivity() != null ? !getSelectedGeofenceActivity().equals(that.getSelectedGeofenceActivity()) : that.getSelectedGeofenceActivity() != null) {
      return false;
    }
    if (arguments.containsKey("trackerName") != that.arguments.containsKey("trackerName")) {
      return false;
    }
    if (getTrackerName() != null ? !getTrackerName().equals(that.getTrackerName()) : that.getTrackerName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Combines both values with the usual multiply-by-31 scheme, a null contributing 0: with both
    // null the result is 31 * (31 * 1 + 0) + 0 = 961.
    int result = 1;
    result = 31 * result + (getSelectedGeofenceActivity() != null ? getSelectedGeofenceActivity().hashCode() : 0);
    result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "SelectedGeofenceDrawerFragmentArgs{"
        + "selectedGeofenceActivity=" + getSelectedGeofenceActivity()
        + ", trackerName=" + getTrackerName()
        + "}";
  }

  /**
   * Mutable counterpart used to assemble arguments; the constructor and both setters reject null
   * with IllegalArgumentException.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries into this builder's own map, so setters here do not change the
     * original's map (the values themselves are shared).
     */
    public Builder(SelectedGeofenceDrawerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(GeofenceActivity selectedGeofenceActivity, String trackerName) {
      if (selectedGeofenceActivity == null) {
        throw new IllegalArgumentException("Argument \"selectedGeofenceActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedGeofenceActivity", selectedGeofenceActivity);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    public SelectedGeofenceDrawerFragmentArgs build() {
      // The private constructor copies the map again, so calling a setter after build leaves the
      // built instance unchanged.
      SelectedGeofenceDrawerFragmentArgs result = new SelectedGeofenceDrawerFragmentArgs(arguments);
      return result;
    }

    public Builder setSelectedGeofenceActivity(GeofenceActivity selectedGeofenceActivity) {
      if (selectedGeofenceActivity == null) {
        throw new IllegalArgumentException("Argument \"selectedGeofenceActivity\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("selectedGeofenceActivity", selectedGeofenceActivity);
      return this;
    }

    public Builder setTrackerName(String trackerName) {
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    public GeofenceActivity getSelectedGeofenceActivity() {
      return (GeofenceActivity) arguments.get("selectedGeofenceActivity");
    }

    public String getTrackerName() {
      return (String) arguments.get("trackerName");
    }
  }
}
