/*
 * Holds the stop report drawer's two navigation arguments, driverId and trackerName, in a key map
 * and converts them to and from a Bundle under the same key names. fromBundle requires both keys
 * and a non-null trackerName, and it throws IllegalArgumentException otherwise. The Builder either
 * starts from both values or copies an existing instance, and build() copies its map into a new
 * instance. equals, hashCode and toString work on the two values.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.reports;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class StopTripReportDrawerFragmentArgs implements NavArgs {
  /**
   * Keys are "driverId", stored boxed as a Long, and "trackerName", stored as a String.
   */
  private final HashMap arguments = new HashMap();

  private StopTripReportDrawerFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private StopTripReportDrawerFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static StopTripReportDrawerFragmentArgs fromBundle(@NonNull Bundle bundle) {
    StopTripReportDrawerFragmentArgs __result = new StopTripReportDrawerFragmentArgs();
    // The bundle's class loader is set to this class's loader before any value is read, so
    // parcelled contents can be resolved.
    bundle.setClassLoader(StopTripReportDrawerFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("driverId")) {
      long driverId;
      driverId = bundle.getLong("driverId");
      __result.arguments.put("driverId", driverId);
    } else {
      throw new IllegalArgumentException("Required argument \"driverId\" is missing and does not have an android:defaultValue");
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
  public long getDriverId() {
    // This unboxes the stored Long. If the map has no "driverId", the get returns null and
    // unboxing throws NullPointerException. Instances from fromBundle or the two-argument Builder
    // always hold it.
    return (long) arguments.get("driverId");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTrackerName() {
    return (String) arguments.get("trackerName");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Only keys present in the map are written, so fromBundle(toBundle()) gives an equal instance
    // when both keys are present.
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
    StopTripReportDrawerFragmentArgs that = (StopTripReportDrawerFragmentArgs) object;
    // Each key is compared first by presence and then by value. trackerName is compared with
    // equals, not by reference.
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
    // The 64-bit id is folded to 32 bits by XOR of its upper and lower halves. For example,
    // driverId 5 gives 31*1 + 5 = 36, and then 36*31 plus the name's hash.
    result = 31 * result + (int)(getDriverId() ^ (getDriverId() >>> 32));
    result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "StopTripReportDrawerFragmentArgs{"
        + "driverId=" + getDriverId()
        + ", trackerName=" + getTrackerName()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(StopTripReportDrawerFragmentArgs original) {
      // The original's entries are copied, so the setters change only this builder and leave the
      // original instance unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(long driverId, @NonNull String trackerName) {
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
          throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    @NonNull
    public StopTripReportDrawerFragmentArgs build() {
      // The private constructor copies the map with putAll, so later setter calls on this builder
      // do not alter an instance already built.
      StopTripReportDrawerFragmentArgs result = new StopTripReportDrawerFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    @NonNull
    public Builder setTrackerName(@NonNull String trackerName) {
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
    @NonNull
    public String getTrackerName() {
      return (String) arguments.get("trackerName");
    }
  }
}
