/*
 * Gathers the app's SharedPreferences handling in static helpers: key-name constants, getters that
 * open several private preference files by name, and a method that empties them. It also records
 * the time of the last successful tracker fetch. Callers can show that time as formatted text or
 * check whether two minutes have passed since it. Tracker filter options are kept as a
 * Gson-serialized JSON list, with a separate timestamp. Every write goes through Editor.apply(),
 * so the change is visible in memory at once and reaches disk in the background.
 */
package jalsania.util;

import jalsania.database.entities.trackers.Tracker;
import jalsania.database.entities.trackers.TrackerOption;
import jalsania.webservice._old_services.util.SharedPrefManager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class PrefUtil {

    private static SimpleDateFormat trackerFetchDateFormatter = new SimpleDateFormat("M/d/yy h:mm aa", Locale.US);

    /**
     * Holds the epoch-millisecond time of the last successful tracker fetch, in the application
     * preferences file.
     */
    public static String pref_fetch_trackers_last_successful_fetch_key = "pref_fetch_trackers_last_successful_fetch_key";

    /**
     * These key names are not final, so assigning one elsewhere changes the key for every reader
     * and writer; renaming a value also leaves data stored under the old name unreachable.
     */
    public static String pref_is_dispatch_enabled_key = "pref_is_dispatch_enabled_key";
    public static String pref_auth_token_key = "auth_token_key";
    public static String pref_company_id_key = "company_id_key";
    public static String pref_user_email_key = "pref_user_email_key";
    public static String pref_user_person_id_key = "pref_user_person_id_key";
    public static String pref_user_fleet_id_key = "pref_user_fleet_id_key";
    public static String pref_user_driver_id_key = "pref_user_driver_id_key";
    public static String pref_server_url_key = "server_url_key";
    public static String pref_user_level_key = "pref_user_level_key";
    public static String pref_first_name_key = "pref_first_name_key";
    public static String pref_last_name_key = "pref_last_name_key";
    public static String pref_tracker_filter_key = "pref_tracker_filter_key";
    public static String pref_tracker_filter_time_stamp_key = "pref_tracker_filter_time_stamp_key";
    /**
     * This, motd_preference_key and tracker_filter_preference_key name whole preference files
     * opened by the getters below, not keys inside a file.
     */
    public static String old_preference_key = "Project Linxup";
    public static String motd_preference_key = "motd_pref";
    public static String motd_last_fetch_key = "lastFetch";
    public static String tracker_filter_preference_key = "tracker_filter_pref";
    public static String pref_geofences_disabled_key = "pref_geofences_disabled_key";

    public static SharedPreferences getApplicationSharedPreferences(Context context) {

        // The main file is named after the package name taken from the application context, so any
        // Context passed in reaches the same file.
        return context.getSharedPreferences(context.getApplicationContext().getPackageName(), Context.MODE_PRIVATE);

    }

    public static String service_tier_preference_key = "service_tier_pref";
    public static String service_tier_value_key = "serviceTier";

    public static SharedPreferences getServiceTierSharedPreferences(Context context) {

        // Each getter opens a private file with a fixed name; for the same name, Android returns
        // the same preferences instance across calls.
        return context.getSharedPreferences(service_tier_preference_key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getMOTDSharedPreferences(Context context) {

        return context.getSharedPreferences(motd_preference_key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getOldSharedPreferences(Context context) {

        return context.getSharedPreferences(old_preference_key, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getTrackerFilterSharedPreferences(Context context) {

        return context.getSharedPreferences(tracker_filter_preference_key, Context.MODE_PRIVATE);
    }

    public static void clearAllPreferences(Context context) {
        // Clears the SharedPrefManager data and then four files here. Each clear is applied
        // asynchronously, so reads right after already see empty values in memory before the disk
        // write finishes.
        new SharedPrefManager(context).clearPreferences();

        SharedPreferences.Editor editor = getMOTDSharedPreferences(context).edit();
        editor.clear();
        editor.apply();

        editor = getServiceTierSharedPreferences(context).edit();
        editor.clear();
        editor.apply();

        editor = getApplicationSharedPreferences(context).edit();
        editor.clear();
        editor.apply();

        editor = getTrackerFilterSharedPreferences(context).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Stored in the application file; no method here sets it back to false, but
     * clearAllPreferences removes it, so reads then fall back to false.
     */
    public final static String INCLUDE_DISPATCH_KEY = "jalsania.activities.login.LoginFragment.includeDispatchDataOnLogin";

    public static boolean shouldIncludeDispatchDataOnLogin(Context context) {
        return PrefUtil.getApplicationSharedPreferences(context).getBoolean(INCLUDE_DISPATCH_KEY, false);
    }

    public static void turnOnDispatchData(Context context) {
        SharedPreferences.Editor editor = getApplicationSharedPreferences(context).edit();
        editor.putBoolean(INCLUDE_DISPATCH_KEY, true);
        editor.apply();
    }

    public static String getTimestampOfLastSuccessfulTrackerFetch(Application application) {

        // -1 means never fetched, so with no stored value this returns the literal "None" instead
        // of a formatted time.
        long lastFetch = PrefUtil.getApplicationSharedPreferences(application).getLong(pref_fetch_trackers_last_successful_fetch_key, -1);

        if (lastFetch == -1) {
            return "None";
        } else {
            return trackerFetchDateFormatter.format(new Date(lastFetch));
        }
    }

    public static boolean hasItBeen2MinutesSinceLastSuccessfulFetch(Application application) {

        long lastFetch = PrefUtil.getApplicationSharedPreferences(application).getLong(pref_fetch_trackers_last_successful_fetch_key, -1);

        // With no recorded fetch this returns false, so the two-minute wait is never reported as
        // over until a fetch has succeeded once.
        if (lastFetch == -1) {

            return false;
        }

        // 120,000 ms is two minutes and the check includes it: a fetch at t gives false at t +
        // 119,999 and true at t + 120,000.
        return (System.currentTimeMillis() - lastFetch >= 120000);
    }


    /**
     * Stamps the current epoch-millisecond time, which the two methods above read back.
     */
    public static void logTimestampForSuccessfulTrackerFetch(Application application) {
        SharedPreferences.Editor editor = PrefUtil.getApplicationSharedPreferences(application).edit();

        editor.putLong(pref_fetch_trackers_last_successful_fetch_key, System.currentTimeMillis());
        editor.apply();
    }

    public static void saveAllTrackerOptionPrefs(Application application, List<Tracker> trackers) {
        // Copies seven fields from each Tracker into a TrackerOption, and stores the whole list as
        // one JSON string that replaces any earlier one. An empty list is stored as "[]", and
        // trackers must not be null.
        List<TrackerOption> options = new ArrayList<>();
        for (Tracker tracker : trackers) {
            options.add(new TrackerOption(
                    tracker.getDriverId(),
                    tracker.getTrackerName(),
                    tracker.getAppDriverId(),
                    tracker.getAppDriverName(),
                    tracker.getGroupId(),
                    tracker.getType(),
                    tracker.getDeviceNumber()));
        }

        // The anonymous TypeToken subclass keeps the generic List<TrackerOption> type at runtime
        // for Gson.
        Type type = new TypeToken<List<TrackerOption>>() {
        }.getType();
        String json = new Gson().toJson(options, type);

        SharedPreferences.Editor editor = getTrackerFilterSharedPreferences(application).edit();
        editor.putString(pref_tracker_filter_key, json);
        editor.apply();
    }

    public static List<TrackerOption> getAllTrackerOptionPrefs(Application application) {
        String json = getTrackerFilterSharedPreferences(application).getString(pref_tracker_filter_key, null);

        // With this type, Gson rebuilds TrackerOption objects instead of generic maps.
        Type type = new TypeToken<List<TrackerOption>>() {
        }.getType();


        if (json != null) {
            return new Gson().fromJson(json, type);
        }

        // Null means nothing was ever saved, which differs from a saved empty list that comes back
        // empty; callers must check for null.
        return null;
    }

    public static void saveTrackerFilterPrefTimeStamp(Application application, Long timeStamp) {
        SharedPreferences.Editor editor = getTrackerFilterSharedPreferences(application).edit();

        // putLong unboxes timeStamp, so a null argument throws NullPointerException.
        editor.putLong(pref_tracker_filter_time_stamp_key, timeStamp);
        editor.apply();
    }

    public static Long getTrackerFilterPrefTimeStamp(Application application) {

        // Returns -1 when no timestamp has been saved; the long is boxed, so the result is never
        // null.
        return getTrackerFilterSharedPreferences(application).getLong(pref_tracker_filter_time_stamp_key, -1);
    }
}
