/*
 * Holds the data every geofence visit on the map shares: name, center, ids, fill color, enter and
 * exit times, and a ready-made duration label. Subclasses build one from a Datum through the
 * package-private constructor, which turns the raw record into display strings once. They can also
 * rebuild one from a Parcel through the public no-argument constructor and then set the fields
 * themselves. Each subclass supplies drawShape, and the latitude and longitude getters expose the
 * center to ClusterModel.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model;

import jalsania.activities.logged_in_tabs.map.clustering.ClusterModel;
import jalsania.webservice._old_services.models.Datum;

import android.content.Context;
import android.graphics.Color;
import android.os.Parcelable;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public abstract class GeofenceActivity implements Parcelable, ClusterModel {

    /**
     * These static formatters use a fixed US locale, so the weekday abbreviation and the AM/PM
     * marker stay in English whatever the device language. The time zone is the device default.
     */
    private static SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.US);
    private static SimpleDateFormat dateFormatter = new SimpleDateFormat("EEE, M/d/yy", Locale.US);

    /**
     * The geofence center. getLatitude and getLongitude dereference it, so it must be set before
     * clustering.
     */
    public LatLng position;

    public String name;
    public String duration;
    public String enterTimeString;
    public String enterDateString;
    public String exitTimeString;
    public String exitDateString;
    /**
     * Epoch milliseconds. An exitDateTime of 0 marks a tracker that has not left yet.
     */
    public long enterDateTime;
    public long exitDateTime;

    /**
     * Boxed so that a missing id can stay null. The factory skips null ids when it builds its
     * unique list.
     */
    Long geofenceId;
    Long geofenceActivityId;
    /**
     * An ARGB color with alpha 0x88, built by parseColor.
     */
    int fillColor;

    public GeofenceActivity(){}

    GeofenceActivity(Datum rawData) {
        // Common data
        this.name = rawData.getName();
        this.position = new LatLng(rawData.getLat(), rawData.getLon());
        this.geofenceActivityId = rawData.getGeofenceActivityId();
        this.geofenceId = rawData.getGeofenceId();
        this.fillColor = parseColor(rawData.getColor());
        this.enterDateTime = rawData.getEnterDateTime();

        Date enterDate = new Date(enterDateTime);
        this.enterDateString = dateFormatter.format(enterDate);
        // The trailing comma is part of the label text, so a time shows as, for example, '3:05
        // PM,'.
        this.enterTimeString = timeFormatter.format(enterDate) + ",";

        this.exitDateTime = rawData.getExitDateTime();
        Date exitDate = new Date(exitDateTime);
        this.exitDateString = dateFormatter.format(exitDate);
        this.exitTimeString = timeFormatter.format(exitDate) + ",";

        // A nonzero exit uses the server's hour and minute counts. Zero means the tracker is still
        // inside, so the duration runs from entry to now, fixed at the moment of construction.
        if (this.exitDateTime != 0) {
            this.duration = createDurationString(rawData.getDurationHours(), rawData.getDurationMinutes());
        } else {
            this.duration = createDurationStringForTrackerCurrentlyInGeofence(this.enterDateTime);
        }
    }

    /**
     * Parts that are null or not positive are dropped. (2, 5) gives '2h 5m', (0, 30) gives '30m',
     * (3, 0) gives '3h ' with its trailing space, and (null, null) gives an empty string.
     */
    public static String createDurationString (Integer hours, Integer minutes) {
        String durationStr = "";
        if (hours != null && hours > 0) {
            durationStr = hours + "h ";
        }

        if (minutes != null && minutes > 0) {
            durationStr += minutes + "m";
        }

        return durationStr;
    }

    public static String createDurationStringForTrackerCurrentlyInGeofence (long enterDateTime) {
        // Clamping at zero stops an entry time later than the device clock from reaching the
        // exception in getDuration.
        long duration = Calendar.getInstance().getTimeInMillis() - enterDateTime;
        return getDuration(Math.max(0L, duration));
    }

    /**
     * The variable days receives whole hours, and hours receives the leftover minutes; seconds are
     * dropped. Example: 5,400,000 ms gives days = 1, leaves 1,800,000 ms, so hours = 30 and the
     * result is '1h 30m '. 1,800,000 ms alone gives '30m ' with no hour part.
     */
    public static String getDuration(long duration) {
        if (duration < 0)
            throw new IllegalArgumentException("Duration must not be negative!");

        long days = TimeUnit.MILLISECONDS.toHours(duration);
        duration = days >= 1 ? (duration - TimeUnit.HOURS.toMillis(days)) : duration;
        long hours = TimeUnit.MILLISECONDS.toMinutes(duration);

        StringBuilder sb = new StringBuilder(64);

        if (days >= 1) {
            sb.append(days);
            sb.append("h ");
        }

        sb.append(hours);
        sb.append("m ");
        return(sb.toString());
    }

    /**
     * Pads a short hex code on the right with zeros to six digits and adds the prefix #88 for
     * alpha. Example: 'ff0' becomes '#88FF0000'. A code that still fails to parse, such as one
     * with non-hex characters or more than six digits, falls back to a fixed color with the same
     * alpha.
     */
    private int parseColor(String hexCodeForColor) {

        StringBuilder colorStringBuilder = new StringBuilder(hexCodeForColor);

        while(colorStringBuilder.length() < 6) {
            colorStringBuilder.append("0");
        }

        String finalString = "#88" + colorStringBuilder.toString().toUpperCase();

        try {
            return Color.parseColor(finalString);
        } catch (Exception e) {
            return Color.parseColor("#88FFFF00");
        }
    }

    @Override
    public Double getLatitude() {
        return this.position.latitude;
    }

    @Override
    public Double getLongitude() {
        return this.position.longitude;
    }

    /**
     * Adds this geofence's shape and marker to the given map. Both subclasses return without
     * drawing when the map is null.
     */
    public abstract void drawShape(Context context, GoogleMap map);
}
