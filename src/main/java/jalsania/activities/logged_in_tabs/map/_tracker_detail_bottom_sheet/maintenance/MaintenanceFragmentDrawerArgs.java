/*
 * Holds the single required tracker navigation argument for the maintenance drawer and moves it
 * between a Bundle and a typed object. fromBundle reads and validates the tracker from incoming
 * arguments, toBundle writes it back as Parcelable or Serializable, and Builder assembles an
 * instance for outgoing navigation. fromBundle and Builder reject a missing or null tracker, and
 * equality and hashing depend only on the tracker.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.maintenance;

import jalsania.database.entities.trackers.Tracker;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MaintenanceFragmentDrawerArgs implements NavArgs
{
    /**
     * Raw map keyed by argument name; "tracker" is the only key ever stored.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private MaintenanceFragmentDrawerArgs(HashMap argumentsMap)
    {
        this.arguments.putAll(argumentsMap);
    }

    private MaintenanceFragmentDrawerArgs()
    {
    }

    @SuppressWarnings("unchecked")

    public static MaintenanceFragmentDrawerArgs fromBundle(Bundle bundle)
    {
        MaintenanceFragmentDrawerArgs __result = new MaintenanceFragmentDrawerArgs();
        // Setting the class loader lets the bundle unmarshal the app's Tracker class when reading
        // it.
        bundle.setClassLoader(MaintenanceFragmentDrawerArgs.class.getClassLoader());
        if (bundle.containsKey("tracker")) {
            Tracker tracker;
            // The type check runs at runtime on the class, so a Tracker that is neither Parcelable
            // nor Serializable fails here with UnsupportedOperationException rather than with a
            // cast error.
            if (Parcelable.class.isAssignableFrom(Tracker.class) || Serializable.class
                    .isAssignableFrom(Tracker.class)) {
                tracker = (Tracker) bundle.get("tracker");
            } else {
                throw new UnsupportedOperationException(Tracker.class.getName()
                        + " must implement Parcelable or Serializable or must"
                        + " be an Enum.");
            }
            // A key that is present with a null value is rejected just like a missing key, but
            // with a different message.
            if (tracker == null) {
                throw new IllegalArgumentException(
                        "Argument \"tracker\" is marked as non-null but was "
                                + "passed a null value.");
            }
            __result.arguments.put("tracker", tracker);
        } else {
            throw new IllegalArgumentException(
                    "Required argument \"tracker\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings({ "unchecked", "UnusedDeclaration" })
    public Tracker getTracker()
    {
        return (Tracker) arguments.get("tracker");
    }

    @SuppressWarnings("unchecked")
    public Bundle toBundle()
    {
        Bundle __result = new Bundle();
        if (arguments.containsKey("tracker")) {
            Tracker tracker = (Tracker) arguments.get("tracker");
            // A null tracker is written with putParcelable; otherwise Parcelable takes precedence
            // over Serializable when Tracker is both.
            if (Parcelable.class.isAssignableFrom(Tracker.class) || tracker == null) {
                __result.putParcelable("tracker", (Parcelable) Parcelable.class.cast(tracker));
            } else if (Serializable.class.isAssignableFrom(Tracker.class)) {
                __result.putSerializable("tracker", (Serializable) Serializable.class.cast(tracker));
            } else {
                throw new UnsupportedOperationException(Tracker.class.getName()
                        + " must implement Parcelable or Serializable or must"
                        + " be an Enum.");
            }
        }
        return __result;
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        MaintenanceFragmentDrawerArgs that = (MaintenanceFragmentDrawerArgs) object;
        // Comparing key presence first tells an absent tracker apart from one stored as null,
        // which getTracker alone cannot do.
        if (arguments.containsKey("tracker") != that.arguments.containsKey("tracker")) {
            return false;
        }
        if (getTracker() != null ? !getTracker().equals(that.getTracker()) :
                that.getTracker() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = 1;

        // Uses the 31-multiplier pattern over the one field; an absent tracker hashes to 31 * 1 +
        // 0 = 31.
        result = 31 * result + (getTracker() != null ? getTracker().hashCode() : 0);

        return result;
    }

    @Override
    public String toString()
    {
        return "MaintenanceFragmentDrawerArgs{"
                + "tracker=" + getTracker()
                + "}";
    }

    /**
     * Starts either from a copy of an existing args object or from a required tracker, and build
     * copies the map into the new instance, so later setTracker calls do not alter instances
     * already built.
     */
    public static class Builder
    {
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("unchecked")

        public Builder(MaintenanceFragmentDrawerArgs original)
        {
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")

        public Builder(Tracker tracker)
        {
            if (tracker == null) {
                throw new IllegalArgumentException(
                        "Argument \"tracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tracker", tracker);
        }

        public MaintenanceFragmentDrawerArgs build()
        {
            MaintenanceFragmentDrawerArgs result = new MaintenanceFragmentDrawerArgs(arguments);
            return result;
        }

        @SuppressWarnings("unchecked")

        public Builder setTracker(Tracker tracker)
        {
            // Applies the same null check as the constructor and returns this for chaining.
            if (tracker == null) {
                throw new IllegalArgumentException(
                        "Argument \"tracker\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("tracker", tracker);
            return this;
        }

        @SuppressWarnings({ "unchecked", "UnusedDeclaration" })
        public Tracker getTracker()
        {
            return (Tracker) arguments.get("tracker");
        }
    }
}
