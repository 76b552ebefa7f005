/*
 * Holds the geofence drawer's two required navigation arguments, tracker name and tracker id, and
 * moves them between a Bundle and typed getters. fromBundle requires both keys and rejects a null
 * name, while toBundle writes back whichever keys are present. The values sit in an untyped
 * HashMap keyed by argument name. Builder fills the same kind of map, either to create an instance
 * or to copy one. equals, hashCode and toString all use both values.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class GeofenceDrawerFragmentArgs implements NavArgs {
    /**
     * Every way of creating an instance fills both keys, so the getters' casts always find a
     * value.
     */
    private final HashMap arguments = new HashMap();

    private GeofenceDrawerFragmentArgs() {
    }

    private GeofenceDrawerFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static GeofenceDrawerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        GeofenceDrawerFragmentArgs __result = new GeofenceDrawerFragmentArgs();
        // Sets the class loader so the Bundle can rebuild objects of this app's classes when it
        // unparcels.
        bundle.setClassLoader(GeofenceDrawerFragmentArgs.class.getClassLoader());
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
        if (bundle.containsKey("trackerId")) {
            long trackerId;
            // getLong cannot yield null here, because the missing-key case was already rejected
            // above.
            trackerId = bundle.getLong("trackerId");
            __result.arguments.put("trackerId", trackerId);
        } else {
            throw new IllegalArgumentException("Required argument \"trackerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTrackerName() {
        return (String) arguments.get("trackerName");
    }

    @SuppressWarnings("unchecked")
    public long getTrackerId() {
        // Unboxes the stored Long.
        return (long) arguments.get("trackerId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Writes only the keys that are present, so a round trip through fromBundle restores both
        // values.
        if (arguments.containsKey("trackerName")) {
            String trackerName = (String) arguments.get("trackerName");
            __result.putString("trackerName", trackerName);
        }
        if (arguments.containsKey("trackerId")) {
            long trackerId = (long) arguments.get("trackerId");
            __result.putLong("trackerId", trackerId);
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
        GeofenceDrawerFragmentArgs that = (GeofenceDrawerFragmentArgs) object;
        if (arguments.containsKey("trackerName") != that.arguments.containsKey("trackerName")) {
            return false;
        }
        // Null-safe comparison: two null names count as equal.
        if (getTrackerName() != null ? !getTrackerName().equals(that.getTrackerName()) : that.getTrackerName() != null) {
            return false;
        }
        if (arguments.containsKey("trackerId") != that.arguments.containsKey("trackerId")) {
            return false;
        }
        if (getTrackerId() != that.getTrackerId()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
        // Folds the 64-bit id into 32 bits by XOR-ing its high and low halves. For example, id 1
        // gives 1, and id 2^32 also gives 1.
        result = 31 * result + (int) (getTrackerId() ^ (getTrackerId() >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "GeofenceDrawerFragmentArgs{" +
                "trackerName=" + getTrackerName() +
                ", trackerId=" + getTrackerId() +
                "}";
    }

    /**
     * Builds instances either from two explicit values or by copying an existing instance and
     * changing fields.
     */
    public static class Builder {
        private final HashMap arguments = new HashMap();

        public Builder(GeofenceDrawerFragmentArgs original) {
            this.arguments.putAll(original.arguments);
        }

        public Builder(@NonNull String trackerName, long trackerId) {
            if (trackerName == null) {
                throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackerName", trackerName);
            this.arguments.put("trackerId", trackerId);
        }

        @NonNull
        public GeofenceDrawerFragmentArgs build() {
            // The constructor copies the map into the new instance, so later Builder setters do
            // not change objects already built.
            GeofenceDrawerFragmentArgs result = new GeofenceDrawerFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setTrackerName(@NonNull String trackerName) {
            if (trackerName == null) {
                throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("trackerName", trackerName);
            return this;
        }

        @NonNull
        public Builder setTrackerId(long trackerId) {
            this.arguments.put("trackerId", trackerId);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTrackerName() {
            return (String) arguments.get("trackerName");
        }

        @SuppressWarnings("unchecked")
        public long getTrackerId() {
            return (long) arguments.get("trackerId");
        }
    }
}
