/*
 * Groups geofence activities into one section per calendar day, newest day first. Each activity is
 * keyed by its exit time, or by the current time while it has no exit yet, and that key is
 * formatted as a US-locale day string. A first pass creates one section per distinct day string,
 * and a second pass puts into each section the activities whose day string matches its title.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model;

import jalsania.database.entities.geofences.GeofenceActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GeofencActivityDailyFactory {

    private static SimpleDateFormat dayFormatter = new SimpleDateFormat(
            "EEE, M/d/yy", Locale.US);

    public static List<GeofenceActivityDailySection> generate(List<GeofenceActivity> geofenceActivities) {

        List<GeofenceActivityDailySection> geofenceActivityDailySections = new ArrayList<>();

        for (GeofenceActivity geofenceActivity : geofenceActivities) {

            Long timeMilliseconds;

            // An activity with no exit time counts as still in progress, so it lands in today's
            // section.
            if (geofenceActivity.getExitDateTime() == null) {
                timeMilliseconds = System.currentTimeMillis();
            } else {
                timeMilliseconds = geofenceActivity.getExitDateTime();
            }

            String date = dayFormatter.format(new Date(timeMilliseconds));

            if (!doesExistsInSections(date, geofenceActivityDailySections)) {
                String title = date;
                // The section's time is the key of the first activity met for that day, and it is
                // used only to order the sections below.
                geofenceActivityDailySections.add(new GeofenceActivityDailySection(title, timeMilliseconds));
            }

        }

        for (GeofenceActivityDailySection geofenceActivityDailySection : geofenceActivityDailySections) {
            for (GeofenceActivity geofenceActivity : geofenceActivities) {

                // The key is recomputed the same way as in the first pass, so every activity
                // matches exactly one section title.
                Long dateTime = geofenceActivity.getExitDateTime() == null ?
                        System.currentTimeMillis() : geofenceActivity.getExitDateTime();

                if (dayFormatter.format(new Date(dateTime)).equals(geofenceActivityDailySection.getTitle())) {
                    geofenceActivityDailySection.addActivity(geofenceActivity);
                }

            }

            // Sorting ascending by entry time and then reversing leaves the latest entry first
            // within the day.
            geofenceActivityDailySection.getGeofenceActivities().sort((o1, o2) -> o1.getEnterDateTime().compareTo(o2.getEnterDateTime()));
            Collections.reverse(geofenceActivityDailySection.getGeofenceActivities());
        }

        // Sections are ordered the same way, newest first, using the time each one kept when it
        // was created.
        geofenceActivityDailySections.sort((o1, o2) -> o1.getDateTime().compareTo(o2.getDateTime()));
        Collections.reverse(geofenceActivityDailySections);

        return geofenceActivityDailySections;
    }

    private static boolean doesExistsInSections(String title, List<GeofenceActivityDailySection> geofenceActivityDailySections) {
        for (GeofenceActivityDailySection geofenceActivityDailySection : geofenceActivityDailySections) {
            if (title.equals(geofenceActivityDailySection.getTitle())) {
                return true;
            }
        }
        return false;
    }
}
