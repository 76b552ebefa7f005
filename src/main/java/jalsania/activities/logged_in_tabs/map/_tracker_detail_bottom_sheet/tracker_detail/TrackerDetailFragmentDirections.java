/*
 * Builds the navigation requests that leave the tracker detail screen: one for alerts, one for
 * geofences, one for maintenance and four for trip reports. Each static factory calls the private
 * constructor of a nested class, which stores the arguments in its own map. The map then feeds
 * getArguments, the typed getters, equals, hashCode and toString. Navigation reads getActionId and
 * getArguments from the returned NavDirections, so a caller only needs a factory call and optional
 * setter chaining. Required String and Tracker arguments are checked for null when they are
 * stored, so a bad value fails at build time, before any navigation happens.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail;

import jalsania.database.entities.trackers.Tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evneza.R;

import java.io.Serializable;
import java.util.HashMap;

public class TrackerDetailFragmentDirections {
  /**
   * The constructor is private so the holder is never instantiated; callers use only the static
   * factories below.
   */
  private TrackerDetailFragmentDirections() {
  }

  /**
   * Needs all three values up front; a null trackerName makes the nested constructor throw
   * IllegalArgumentException, so no half-built direction is returned.
   */
  public static ActionTrackerDetailToAlertsDrawerFragment actionTrackerDetailToAlertsDrawerFragment(
      long driverId, @NonNull String trackerName, long groupId) {
    return new ActionTrackerDetailToAlertsDrawerFragment(driverId, trackerName, groupId);
  }

  /**
   * Carries trackerId rather than driverId, and the Bundle keys follow the same names.
   */
  public static ActionTrackerDetailToGeofenceDrawerFragment actionTrackerDetailToGeofenceDrawerFragment(
      @NonNull String trackerName, long trackerId) {
    return new ActionTrackerDetailToGeofenceDrawerFragment(trackerName, trackerId);
  }

  /**
   * Passes the whole Tracker object, not an id; how it is put in the Bundle depends on Tracker's
   * type and is decided in getArguments.
   */
  public static ActionTrackerDetailToMaintenanceFragmentDrawer actionTrackerDetailToMaintenanceFragmentDrawer(
      @NonNull Tracker tracker) {
    return new ActionTrackerDetailToMaintenanceFragmentDrawer(tracker);
  }

  /**
   * This and the three factories after it share one signature, (driverId, trackerName), and differ
   * only in the destination action their object reports.
   */
  public static ActionTrackerDetailToMilesTripReportDrawerFragment actionTrackerDetailToMilesTripReportDrawerFragment(
      long driverId, @NonNull String trackerName) {
    return new ActionTrackerDetailToMilesTripReportDrawerFragment(driverId, trackerName);
  }

  public static ActionTrackerDetailToIdleTripReportDrawerFragment actionTrackerDetailToIdleTripReportDrawerFragment(
      long driverId, @NonNull String trackerName) {
    return new ActionTrackerDetailToIdleTripReportDrawerFragment(driverId, trackerName);
  }

  public static ActionTrackerDetailToSafetyTripReportDrawerFragment actionTrackerDetailToSafetyTripReportDrawerFragment(
      long driverId, @NonNull String trackerName) {
    return new ActionTrackerDetailToSafetyTripReportDrawerFragment(driverId, trackerName);
  }

  public static ActionTrackerDetailToStopTripReportDrawerFragment actionTrackerDetailToStopTripReportDrawerFragment(
      long driverId, @NonNull String trackerName) {
    return new ActionTrackerDetailToStopTripReportDrawerFragment(driverId, trackerName);
  }

  /**
   * Direction to the alerts drawer with three arguments: driverId, trackerName and groupId.
   */
  public static class ActionTrackerDetailToAlertsDrawerFragment implements NavDirections {
    /**
     * Raw map from argument name to value, with longs autoboxed to Long; every other method reads
     * its values from here, so the key strings must match across put, get and the Bundle keys.
     */
    private final HashMap arguments = new HashMap();

    private ActionTrackerDetailToAlertsDrawerFragment(long driverId, @NonNull String trackerName,
        long groupId) {
      // driverId is stored before the null check, but when the check throws, the constructor never
      // returns, so a partly filled map is never seen.
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      this.arguments.put("groupId", groupId);
    }

    @NonNull
    public ActionTrackerDetailToAlertsDrawerFragment setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToAlertsDrawerFragment setTrackerName(@NonNull String trackerName) {
      // This repeats the constructor's check so the map never holds a null trackerName, which the
      // @NonNull getter relies on.
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToAlertsDrawerFragment setGroupId(long groupId) {
      this.arguments.put("groupId", groupId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so later setter calls do not alter a Bundle that was
      // already handed out.
      Bundle __outBundle = new Bundle();
      // The constructor always stores this key, so in practice the guard is always true; it only
      // skips keys that are absent from the map.
      if (arguments.containsKey("driverId")) {
        // The cast unboxes the stored Long back to a primitive for putLong.
        long driverId = (long) arguments.get("driverId");
        __outBundle.putLong("driverId", driverId);
      }
      if (arguments.containsKey("trackerName")) {
        String trackerName = (String) arguments.get("trackerName");
        __outBundle.putString("trackerName", trackerName);
      }
      if (arguments.containsKey("groupId")) {
        long groupId = (long) arguments.get("groupId");
        __outBundle.putLong("groupId", groupId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getDriverId() {
      // The unboxing cast works because every constructor stores driverId before the object can be
      // reached.
      return (long) arguments.get("driverId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerName() {
      return (String) arguments.get("trackerName");
    }

    @SuppressWarnings("unchecked")
    public long getGroupId() {
      return (long) arguments.get("groupId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToAlertsDrawerFragment that = (ActionTrackerDetailToAlertsDrawerFragment) object;
      // For each argument, presence of the key is compared first and then its value; with the
      // constructors always storing every key, the value comparison decides the result.
      if (arguments.containsKey("driverId") != that.arguments.containsKey("driverId")) {
        return false;
      }
      if (getDriverId() != that.getDriverId()) {
        return false;
      }
      if (arguments.containsKey("trackerName") != that.arguments.containsKey("trackerName")) {
        return false;
      }
      // Null-safe String comparison; values are compared by content, so two separately built names
      // "Van 3" are equal.
      if (getTrackerName() != null ? !getTrackerName().equals(that.getTrackerName()) : that.getTrackerName() != null) {
        return false;
      }
      if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
        return false;
      }
      if (getGroupId() != that.getGroupId()) {
        return false;
      }
      // getActionId returns a constant, so two objects of this class always agree here; the check
      // keeps equals in line with hashCode, which also mixes in the id.
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds the 64-bit id into an int by XOR of its high and low halves, e.g. driverId
      // 4294967296 gives 4294967296 ^ 1 = 4294967297, which casts to 1, while driverId -1 folds to
      // 0.
      result = 31 * result + (int) (getDriverId() ^ (getDriverId() >>> 32));
      result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
      result = 31 * result + (int) (getGroupId() ^ (getGroupId() >>> 32));
      // Standard 31-multiplier chaining, so equal arguments and equal action ids give equal
      // hashes, matching equals.
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces text such as "ActionTrackerDetailToAlertsDrawerFragment(actionId=<resource
      // id>){driverId=7, trackerName=Van 3, groupId=2}".
      return "ActionTrackerDetailToAlertsDrawerFragment(actionId=" + getActionId() + "){"
          + "driverId=" + getDriverId()
          + ", trackerName=" + getTrackerName()
          + ", groupId=" + getGroupId()
          + "}";
    }

    @Override
    public int getActionId() {
      // This resource id picks the navigation action that is followed; Navigation pairs it with
      // the Bundle from getArguments.
      return R.id.action_tracker_detail_to_alertsDrawerFragment;
    }
  }

  /**
   * Direction to the geofence drawer, carrying trackerName and trackerId; it has no driverId or
   * groupId.
   */
  public static class ActionTrackerDetailToGeofenceDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Unlike the other constructors, this one checks trackerName before storing anything.
     */
    private ActionTrackerDetailToGeofenceDrawerFragment(@NonNull String trackerName,
        long trackerId) {
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      this.arguments.put("trackerId", trackerId);
    }

    @NonNull
    public ActionTrackerDetailToGeofenceDrawerFragment setTrackerName(
        @NonNull String trackerName) {
      // Keeps the map free of a null trackerName after construction as well.
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToGeofenceDrawerFragment setTrackerId(long trackerId) {
      this.arguments.put("trackerId", trackerId);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Same pattern as the alerts direction: a fresh Bundle each call, holding only keys present
      // in the map.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("trackerName")) {
        String trackerName = (String) arguments.get("trackerName");
        __outBundle.putString("trackerName", trackerName);
      }
      if (arguments.containsKey("trackerId")) {
        long trackerId = (long) arguments.get("trackerId");
        __outBundle.putLong("trackerId", trackerId);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerName() {
      return (String) arguments.get("trackerName");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
      // Unboxes the Long that the constructor stored; the key is always present once the object
      // exists.
      return (long) arguments.get("trackerId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToGeofenceDrawerFragment that = (ActionTrackerDetailToGeofenceDrawerFragment) object;
      // The comparison covers trackerName, then trackerId, then the constant action id.
      if (arguments.containsKey("trackerName") != that.arguments.containsKey("trackerName")) {
        return false;
      }
      if (getTrackerName() != null ? !getTrackerName().equals(that.getTrackerName()) : that.getTrackerName() != null) {
        return false;
      }
      if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
        return false;
      }
      if (getTrackerId() != that.getTrackerId()) {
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
      result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
      // trackerId 4294967297 folds to (4294967297 ^ 1) = 4294967296, which casts to 0, so distinct
      // ids can share a hash while equals still separates them.
      result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Lists trackerName and trackerId after the action id, in the same format as the other
      // directions.
      return "ActionTrackerDetailToGeofenceDrawerFragment(actionId=" + getActionId() + "){"
          + "trackerName=" + getTrackerName()
          + ", trackerId=" + getTrackerId()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action to the geofence drawer destination.
      return R.id.action_tracker_detail_to_geofenceDrawerFragment;
    }
  }

  /**
   * Direction to the maintenance drawer, carrying the full Tracker object as its single argument.
   */
  public static class ActionTrackerDetailToMaintenanceFragmentDrawer implements NavDirections {
    private final HashMap arguments = new HashMap();

    /**
     * Rejects null so getTracker and getArguments always see an object.
     */
    private ActionTrackerDetailToMaintenanceFragmentDrawer(@NonNull Tracker tracker) {
      if (tracker == null) {
        throw new IllegalArgumentException("Argument \"tracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracker", tracker);
    }

    @NonNull
    public ActionTrackerDetailToMaintenanceFragmentDrawer setTracker(@NonNull Tracker tracker) {
      if (tracker == null) {
        throw new IllegalArgumentException("Argument \"tracker\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("tracker", tracker);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle holds the tracker under the key "tracker", in whichever form Tracker's
      // class supports.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("tracker")) {
        Tracker tracker = (Tracker) arguments.get("tracker");
        // The type test runs on the Tracker class, not on the instance; since tracker is never
        // null here, the branch depends only on whether Tracker implements Parcelable.
        if (Parcelable.class.isAssignableFrom(Tracker.class) || tracker == null) {
          __outBundle.putParcelable("tracker", (Parcelable) Parcelable.class.cast(tracker));
        } else if (Serializable.class.isAssignableFrom(Tracker.class)) {
          // Serializable is used only when Tracker is not Parcelable; Parcelable is tried first.
          __outBundle.putSerializable("tracker", (Serializable) Serializable.class.cast(tracker));
        } else {
          // If Tracker implements neither interface, the failure shows up when getArguments is
          // called, not when the direction is built.
          throw new UnsupportedOperationException(Tracker.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Tracker getTracker() {
      // Returns the same reference that was stored; no copy is made here.
      return (Tracker) arguments.get("tracker");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToMaintenanceFragmentDrawer that = (ActionTrackerDetailToMaintenanceFragmentDrawer) object;
      if (arguments.containsKey("tracker") != that.arguments.containsKey("tracker")) {
        return false;
      }
      // Equality delegates to Tracker.equals, which is identity unless Tracker overrides it, so
      // two trackers with equal contents may not compare equal.
      if (getTracker() != null ? !getTracker().equals(that.getTracker()) : that.getTracker() != null) {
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
      // Uses Tracker.hashCode, so it stays in line with equals as long as Tracker keeps its own
      // equals and hashCode consistent.
      result = 31 * result + (getTracker() != null ? getTracker().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Includes Tracker's own toString output inside the braces.
      return "ActionTrackerDetailToMaintenanceFragmentDrawer(actionId=" + getActionId() + "){"
          + "tracker=" + getTracker()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action to the maintenance drawer destination.
      return R.id.action_tracker_detail_to_maintenanceFragmentDrawer;
    }
  }

  /**
   * Direction to the miles trip report drawer, carrying driverId and trackerName; the idle, safety
   * and stop classes below have the same shape and differ only in action id.
   */
  public static class ActionTrackerDetailToMilesTripReportDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackerDetailToMilesTripReportDrawerFragment(long driverId,
        @NonNull String trackerName) {
      // Same order as the alerts constructor: driverId is stored first, and a null trackerName
      // then aborts construction.
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    @NonNull
    public ActionTrackerDetailToMilesTripReportDrawerFragment setDriverId(long driverId) {
      // Overwrites driverId in place and returns this for chaining.
      this.arguments.put("driverId", driverId);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToMilesTripReportDrawerFragment setTrackerName(
        @NonNull String trackerName) {
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Copies only driverId and trackerName; with both always stored, the Bundle always holds
      // exactly these two keys.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("driverId")) {
        long driverId = (long) arguments.get("driverId");
        __outBundle.putLong("driverId", driverId);
      }
      if (arguments.containsKey("trackerName")) {
        String trackerName = (String) arguments.get("trackerName");
        __outBundle.putString("trackerName", trackerName);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public long getDriverId() {
      // Unboxes the stored Long; the constructor guarantees the key.
      return (long) arguments.get("driverId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerName() {
      return (String) arguments.get("trackerName");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToMilesTripReportDrawerFragment that = (ActionTrackerDetailToMilesTripReportDrawerFragment) object;
      // The comparison covers driverId, trackerName and then the constant action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same long folding as the alerts hash, e.g. driverId 5 gives 5 ^ 0 = 5, then 31 * 1 + 5 =
      // 36 before trackerName is mixed in.
      result = 31 * result + (int) (getDriverId() ^ (getDriverId() >>> 32));
      result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackerDetailToMilesTripReportDrawerFragment(actionId=" + getActionId() + "){"
          + "driverId=" + getDriverId()
          + ", trackerName=" + getTrackerName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action to the miles trip report drawer destination.
      return R.id.action_tracker_detail_to_milesTripReportDrawerFragment;
    }
  }

  /**
   * Direction to the idle trip report drawer, with the same driverId and trackerName handling as
   * the miles direction.
   */
  public static class ActionTrackerDetailToIdleTripReportDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackerDetailToIdleTripReportDrawerFragment(long driverId,
        @NonNull String trackerName) {
      // driverId is stored before the trackerName null check; on a throw the object is discarded.
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    @NonNull
    public ActionTrackerDetailToIdleTripReportDrawerFragment setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToIdleTripReportDrawerFragment setTrackerName(
        @NonNull String trackerName) {
      // Keeps trackerName non-null after construction.
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Fresh Bundle each call, holding driverId as a long and trackerName as a String.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("driverId")) {
        long driverId = (long) arguments.get("driverId");
        __outBundle.putLong("driverId", driverId);
      }
      if (arguments.containsKey("trackerName")) {
        String trackerName = (String) arguments.get("trackerName");
        __outBundle.putString("trackerName", trackerName);
      }
      return __outBundle;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToIdleTripReportDrawerFragment that = (ActionTrackerDetailToIdleTripReportDrawerFragment) object;
      // Same comparison order as the other trip report directions: driverId, trackerName, then
      // action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds driverId into the hash the same way, so driverId 0 and driverId -1 both contribute
      // 0.
      result = 31 * result + (int) (getDriverId() ^ (getDriverId() >>> 32));
      result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackerDetailToIdleTripReportDrawerFragment(actionId=" + getActionId() + "){"
          + "driverId=" + getDriverId()
          + ", trackerName=" + getTrackerName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action to the idle trip report drawer destination.
      return R.id.action_tracker_detail_to_idleTripReportDrawerFragment;
    }
  }

  /**
   * Direction to the safety trip report drawer, carrying driverId and trackerName.
   */
  public static class ActionTrackerDetailToSafetyTripReportDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackerDetailToSafetyTripReportDrawerFragment(long driverId,
        @NonNull String trackerName) {
      // Stores driverId, then rejects a null trackerName before storing it.
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    @NonNull
    public ActionTrackerDetailToSafetyTripReportDrawerFragment setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToSafetyTripReportDrawerFragment setTrackerName(
        @NonNull String trackerName) {
      // Keeps trackerName non-null after construction.
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Fresh Bundle each call, holding only the two stored keys.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("driverId")) {
        long driverId = (long) arguments.get("driverId");
        __outBundle.putLong("driverId", driverId);
      }
      if (arguments.containsKey("trackerName")) {
        String trackerName = (String) arguments.get("trackerName");
        __outBundle.putString("trackerName", trackerName);
      }
      return __outBundle;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToSafetyTripReportDrawerFragment that = (ActionTrackerDetailToSafetyTripReportDrawerFragment) object;
      // The comparison covers driverId, trackerName and then the constant action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // The hash mixes the folded driverId, the trackerName hash and the action id, in that order.
      result = 31 * result + (int) (getDriverId() ^ (getDriverId() >>> 32));
      result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackerDetailToSafetyTripReportDrawerFragment(actionId=" + getActionId() + "){"
          + "driverId=" + getDriverId()
          + ", trackerName=" + getTrackerName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action to the safety trip report drawer destination.
      return R.id.action_tracker_detail_to_safetyTripReportDrawerFragment;
    }
  }

  /**
   * Direction to the stop trip report drawer, with the same argument handling as the other trip
   * report directions.
   */
  public static class ActionTrackerDetailToStopTripReportDrawerFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTrackerDetailToStopTripReportDrawerFragment(long driverId,
        @NonNull String trackerName) {
      // driverId is stored first; a null trackerName then throws before the object escapes.
      this.arguments.put("driverId", driverId);
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
    }

    @NonNull
    public ActionTrackerDetailToStopTripReportDrawerFragment setDriverId(long driverId) {
      this.arguments.put("driverId", driverId);
      return this;
    }

    @NonNull
    public ActionTrackerDetailToStopTripReportDrawerFragment setTrackerName(
        @NonNull String trackerName) {
      // Keeps trackerName non-null after construction.
      if (trackerName == null) {
        throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("trackerName", trackerName);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Fresh Bundle each call, so changes made after this call stay out of a Bundle already
      // returned.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("driverId")) {
        long driverId = (long) arguments.get("driverId");
        __outBundle.putLong("driverId", driverId);
      }
      if (arguments.containsKey("trackerName")) {
        String trackerName = (String) arguments.get("trackerName");
        __outBundle.putString("trackerName", trackerName);
      }
      return __outBundle;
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

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTrackerDetailToStopTripReportDrawerFragment that = (ActionTrackerDetailToStopTripReportDrawerFragment) object;
      // The comparison covers driverId, trackerName and then the constant action id.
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
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Folds driverId into the hash the same way as the other directions.
      result = 31 * result + (int) (getDriverId() ^ (getDriverId() >>> 32));
      result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTrackerDetailToStopTripReportDrawerFragment(actionId=" + getActionId() + "){"
          + "driverId=" + getDriverId()
          + ", trackerName=" + getTrackerName()
          + "}";
    }

    @Override
    public int getActionId() {
      // Identifies the action to the stop trip report drawer destination.
      return R.id.action_tracker_detail_to_stopTripReportDrawerFragment;
    }
  }
}
