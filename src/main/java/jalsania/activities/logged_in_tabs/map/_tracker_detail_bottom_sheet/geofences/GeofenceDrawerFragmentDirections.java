/*
 * Describes the move from the geofence list to the selected-geofence drawer. A static factory
 * builds an action object holding the chosen GeofenceActivity and a tracker name. The navigation
 * component reads the action id and the argument Bundle from that object. Both arguments must be
 * non-null, which the constructor and the setters check. getArguments decides at runtime whether
 * the entry is stored as Parcelable or Serializable and throws if it is neither, while equals and
 * hashCode cover both arguments and the action id.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.database.entities.geofences.GeofenceActivity;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.evneza.R;

import java.io.Serializable;
import java.util.HashMap;

public class GeofenceDrawerFragmentDirections {
    /**
     * Has a private constructor; only the static factory is used.
     */
    private GeofenceDrawerFragmentDirections() {
    }

    @NonNull
    public static ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment actionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment(@NonNull GeofenceActivity selectedGeofenceActivity, @NonNull String trackerName) {
        return new ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment(selectedGeofenceActivity, trackerName);
    }

    public static class ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment implements NavDirections {
        /**
         * Keys are "selectedGeofenceActivity" and "trackerName"; the getters cast the stored
         * values back.
         */
        private final HashMap arguments = new HashMap();

        private ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment(@NonNull GeofenceActivity selectedGeofenceActivity, @NonNull String trackerName) {
            if (selectedGeofenceActivity == null) {
                throw new IllegalArgumentException("Argument \"selectedGeofenceActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedGeofenceActivity", selectedGeofenceActivity);
            if (trackerName == null) {
                throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackerName", trackerName);
        }

        @NonNull
        public ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment setSelectedGeofenceActivity(@NonNull GeofenceActivity selectedGeofenceActivity) {
            if (selectedGeofenceActivity == null) {
                throw new IllegalArgumentException("Argument \"selectedGeofenceActivity\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("selectedGeofenceActivity", selectedGeofenceActivity);
            return this;
        }

        @NonNull
        public ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment setTrackerName(@NonNull String trackerName) {
            if (trackerName == null) {
                throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackerName", trackerName);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("selectedGeofenceActivity")) {
                GeofenceActivity selectedGeofenceActivity = (GeofenceActivity) arguments.get("selectedGeofenceActivity");
                // Parcelable is checked first, so a class implementing both interfaces is stored
                // as Parcelable. A null entry also takes this branch, although the constructor and
                // setter reject null.
                if (Parcelable.class.isAssignableFrom(GeofenceActivity.class) || selectedGeofenceActivity == null) {
                    __result.putParcelable("selectedGeofenceActivity", Parcelable.class.cast(selectedGeofenceActivity));
                } else if (Serializable.class.isAssignableFrom(GeofenceActivity.class)) {
                    __result.putSerializable("selectedGeofenceActivity", Serializable.class.cast(selectedGeofenceActivity));
                } else {
                    // Thrown only when navigation reads the arguments, not when the action is
                    // created.
                    throw new UnsupportedOperationException(GeofenceActivity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("trackerName")) {
                String trackerName = (String) arguments.get("trackerName");
                __result.putString("trackerName", trackerName);
            }
            return __result;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public GeofenceActivity getSelectedGeofenceActivity() {
            return (GeofenceActivity) arguments.get("selectedGeofenceActivity");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTrackerName() {
            return (String) arguments.get("trackerName");
        }

        @Override
        public int getActionId() {
            // This id links the action to the destination declared in the navigation graph.
            return R.id.action_geofenceDrawerFragment_to_selectedGeofenceDrawerFragment;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment that = (ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment) object;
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
            // Every instance of this class returns the same action id, so only the two arguments
            // can differ.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Combines the hashes as 31*(31*(31+entryHash)+nameHash)+actionId, with 0 used for a
            // null value.
            result = 31 * result + (getSelectedGeofenceActivity() != null ? getSelectedGeofenceActivity().hashCode() : 0);
            result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionGeofenceDrawerFragmentToSelectedGeofenceDrawerFragment(actionId=" + getActionId() + "){" +
                    "selectedGeofenceActivity=" + getSelectedGeofenceActivity() +
                    ", trackerName=" + getTrackerName() +
                    "}";
        }
    }
}
