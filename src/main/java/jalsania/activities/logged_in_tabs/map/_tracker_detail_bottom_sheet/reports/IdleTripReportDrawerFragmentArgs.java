/*
 * Holds the two navigation arguments of IdleTripReportDrawerFragment: a long driverId and a
 * non-null trackerName. fromBundle checks them and copies them from a Bundle into a private map,
 * the getters read that map, and toBundle writes them back under the same keys. Builder assembles
 * or edits a set, and build copies its map into a new instance. Equality, hashing and toString all
 * use both arguments.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.reports;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class IdleTripReportDrawerFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; driverId is stored boxed, so the getters unbox it.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by fromBundle, which fills the map itself.
   */
  private IdleTripReportDrawerFragmentArgs() {
  }

  /**
   * Copies the map, so later Builder changes don't reach an instance that was already built.
   */
  private IdleTripReportDrawerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static IdleTripReportDrawerFragmentArgs fromBundle(Bundle bundle) {
    IdleTripReportDrawerFragmentArgs __result = new IdleTripReportDrawerFragmentArgs();
    // Set before any read, so the bundle unparcels with this class's loader.
    bundle.setClassLoader(IdleTripReportDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("driverId")) {
      long driverId;
      driverId = bundle.getLong("driverId");
      __result.arguments.put("driverId", driverId);
    } else {
      // Both arguments are required; a missing key fails at once instead of yielding a default.
      throw new IllegalArgumentException("Required argument \"driverId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("trackerName")) {
      String trackerName;
      trackerName = bundle.getString("trackerName");
      // A key that is present but maps to null is rejected as well.
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("trackerName", trackerName);
    } else {
      throw new IllegalArgumentException("Required argument \"trackerName\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public long getDriverId() {
    // Unboxing needs the key to be present, which fromBundle and the two-argument Builder ensure.
    return (long) arguments.get("driverId");
  }

  @SuppressWarnings("unchecked")
  public String getTrackerName() {
    return (String) arguments.get("trackerName");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("driverId")) {
      long driverId = (long) arguments.get("driverId");
      __result.putLong("driverId", driverId);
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
    IdleTripReportDrawerFragmentArgs that = (IdleTripReportDrawerFragmentArgs) object;
    // Key presence is compared before the values, so an instance lacking an argument never equals
    // one that has it.
    if (arguments.containsKey("driverId") != that.arguments.containsKey("driverId")) {
      return false;
    }
    if (getDriverId() != that.getDriverId()) {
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
    int result = 1;
    // Folds the 64-bit id into 32 bits by XORing its halves. Example: driverId 1 gives 1, so
    // result becomes 31 * 1 + 1 = 32, and the next line yields 31 * 32 + the name's hash.
    result = 31 * result + (int)(getDriverId() ^ (getDriverId() >>> 32));
    result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "IdleTripReportDrawerFragmentArgs{"
        + "driverId=" + getDriverId()
        + ", trackerName=" + getTrackerName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the existing arguments, so edits leave the original untouched.
     */
    public Builder(IdleTripReportDrawerFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects a null name up front; together with setTrackerName this keeps a non-null name in the
     * map.
     */
    public Builder(long driverId, String trackerName) {
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    public IdleTripReportDrawerFragmentArgs build() {
      IdleTripReportDrawerFragmentArgs result = new IdleTripReportDrawerFragmentArgs(arguments);
      return result;
    }

    public Builder setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    public Builder setTrackerName(String trackerName) {
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getDriverId() {
      return (long) arguments.get("driverId");
    }

    @SuppressWarnings("unchecked")
    public String getTrackerName() {
      return (String) arguments.get("trackerName");
    }
  }
}
