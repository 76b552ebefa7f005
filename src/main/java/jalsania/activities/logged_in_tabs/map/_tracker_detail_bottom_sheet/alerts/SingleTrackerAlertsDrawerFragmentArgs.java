/*
 * Carries the three navigation arguments of the single tracker alerts drawer: a driver id, a
 * tracker name and a group id. It converts them between a Bundle and typed getters. Instances come
 * only from fromBundle or the Builder, and both insist on all three values, so every instance
 * holds all three keys. toBundle writes the values back under the same keys that fromBundle reads.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.alerts;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class SingleTrackerAlertsDrawerFragmentArgs implements NavArgs {
	/**
	 * Raw map keyed by argument name; the ids are stored as boxed Long values and the name as a
	 * String.
	 */
	private final HashMap arguments = new HashMap();
	
	private SingleTrackerAlertsDrawerFragmentArgs() {
	}
	
	private SingleTrackerAlertsDrawerFragmentArgs(HashMap argumentsMap) {
		// Copies the entries, so later Builder setter calls do not change an args object that was
		// already built.
		this.arguments.putAll(argumentsMap);
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public static SingleTrackerAlertsDrawerFragmentArgs fromBundle(@NonNull Bundle bundle) {
		SingleTrackerAlertsDrawerFragmentArgs __result = new SingleTrackerAlertsDrawerFragmentArgs();
		// Lets the bundle resolve classes through this class's loader before any values are read.
		bundle.setClassLoader(SingleTrackerAlertsDrawerFragmentArgs.class.getClassLoader());
		// Every key is required: a missing key throws IllegalArgumentException, and a trackerName
		// that is present but null also throws.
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
		if (bundle.containsKey("groupId")) {
			long groupId;
			groupId = bundle.getLong("groupId");
			__result.arguments.put("groupId", groupId);
		} else {
			throw new IllegalArgumentException("Required argument \"groupId\" is missing and does not have an android:defaultValue");
		}
		return __result;
	}
	
	public long getDriverId() {
		// The unboxing cast works because every instance holds this key.
		return (long) arguments.get("driverId");
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public String getTrackerName() {
		return (String) arguments.get("trackerName");
	}
	
	public long getGroupId() {
		return (long) arguments.get("groupId");
	}
	
	@SuppressWarnings("unchecked")
	@NonNull
	public Bundle toBundle() {
		Bundle __result = new Bundle();
		// These containsKey checks always pass for instances made by this class, so all three
		// values are written.
		if (arguments.containsKey("driverId")) {
			long driverId = (long) arguments.get("driverId");
			__result.putLong("driverId", driverId);
		}
		if (arguments.containsKey("trackerName")) {
			String trackerName = (String) arguments.get("trackerName");
			__result.putString("trackerName", trackerName);
		}
		if (arguments.containsKey("groupId")) {
			long groupId = (long) arguments.get("groupId");
			__result.putLong("groupId", groupId);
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
		SingleTrackerAlertsDrawerFragmentArgs that = (SingleTrackerAlertsDrawerFragmentArgs) object;
		// For each of the three arguments, key presence is compared before the value; trackerName
		// uses equals, and the ids use plain ==.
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
		if (arguments.containsKey("groupId") != that.arguments.containsKey("groupId")) {
			return false;
		}
		if (getGroupId() != that.getGroupId()) {
			return false;
		}
		return true;
	}
	
	@Override
	public int hashCode() {
		int result = 1;
		// Each long is folded to an int by XOR of its high and low halves, then fed into a chain
		// of multiply-by-31 steps that wraps on int overflow. For example, driverId 5, groupId 0
		// and a name hash h give ((31+5)*31+h)*31+0.
		result = 31 * result + (int)(getDriverId() ^ (getDriverId() >>> 32));
		result = 31 * result + (getTrackerName() != null ? getTrackerName().hashCode() : 0);
		result = 31 * result + (int)(getGroupId() ^ (getGroupId() >>> 32));
		return result;
	}
	
	@Override
	public String toString() {
		return "SingleTrackerAlertsDrawerFragmentArgs{"
			+ "driverId=" + getDriverId()
			+ ", trackerName=" + getTrackerName()
			+ ", groupId=" + getGroupId()
		+ "}";
	}
	
	public static class Builder {
		private final HashMap arguments = new HashMap();
		
		public Builder(@NonNull SingleTrackerAlertsDrawerFragmentArgs original) {
			// Starts from a copy of an existing args object, so the setters leave the original
			// unchanged.
			this.arguments.putAll(original.arguments);
		}
		
		/**
		 * Rejects a null tracker name at run time, just as the setter does; the ids are boxed into
		 * the map.
		 */
		public Builder(long driverId, @NonNull String trackerName, long groupId) {
			this.arguments.put("driverId", driverId);
			if (trackerName == null) {
				throw new IllegalArgumentException("Argument \"trackerName\" is marked as non-null but was passed a null value.");
			}
			this.arguments.put("trackerName", trackerName);
			this.arguments.put("groupId", groupId);
		}
		
		@NonNull
		public SingleTrackerAlertsDrawerFragmentArgs build() {
			// The constructor copies the map, so one Builder can build several independent args
			// objects.
			SingleTrackerAlertsDrawerFragmentArgs result = new SingleTrackerAlertsDrawerFragmentArgs(arguments);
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
		
		@NonNull
		public Builder setGroupId(long groupId) {
			this.arguments.put("groupId", groupId);
			return this;
		}
		
		public long getDriverId() {
			// The Builder getters read the same map. Both constructors fill all three keys, so
			// these casts always find a value.
			return (long) arguments.get("driverId");
		}
		
		@SuppressWarnings("unchecked")
		@NonNull
		public String getTrackerName() {
			return (String) arguments.get("trackerName");
		}
		
		public long getGroupId() {
			return (long) arguments.get("groupId");
		}
	}
}
