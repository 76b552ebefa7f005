/*
 * Maps tracker status keys and alert codes to drawable resource ids, and turns those drawables, or
 * inflated marker layouts, into bitmaps for map markers. The two string switches do the lookup,
 * and the bitmap methods pass the ids they return to getBitmapFromVectorDrawable, which draws each
 * drawable at its intrinsic size. Each marker builder inflates a layout with no parent, fills in
 * its text and, for trackers, colours it from the status. It then hands the view to
 * createBitmapFromView, which measures, lays out and draws it offscreen. Keys and codes that match
 * no case fall back to the offline icon instead of failing.
 */
package jalsania.util;

import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences.model.GeofenceActivity;
import jalsania.database.entities.trackers.Tracker;
import jalsania.database.entities.trackers.TrackerStatus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.evneza.R;

/**
 * Holds only static helpers and no fields, so calls share no state and may be made in any order.
 */
public class StatusIconUtil
{
    /**
     * Resolves a status icon key to a drawable id by exact, case-sensitive string match. A null
     * key makes the String switch throw NullPointerException, so callers must pass a non-null key.
     */
    public static int getResourceVector(String statusIconKey)
    {
        switch (statusIconKey)
        {
            case "vehicle-dir-n":
                return R.drawable.ic_vehicle_north;
            case "vehicle-dir-ne":
                return R.drawable.ic_vehicle_north_east;
            case "vehicle-dir-nw":
                return R.drawable.ic_vehicle_north_west;
            case "vehicle-dir-e":
                return R.drawable.ic_vehicle_east;
            case "vehicle-dir-s":
                return R.drawable.ic_vehicle_south;
            case "vehicle-dir-se":
                return R.drawable.ic_vehicle_south_east;
            case "vehicle-dir-sw":
                return R.drawable.ic_vehicle_south_west_;
            case "vehicle-dir-w":
                return R.drawable.ic_vehicle_west;
            case "asset-dir-n":
                return R.drawable.ic_asset_north;
            case "asset-dir-ne":
                return R.drawable.ic_asset_north_east;
            case "asset-dir-nw":
                return R.drawable.ic_asset_north_west;
            case "asset-dir-e":
                return R.drawable.ic_asset_east;
            case "asset-dir-s":
                return R.drawable.ic_asset_south;
            case "asset-dir-se":
                return R.drawable.ic_asset_south_east;
            case "asset-dir-sw":
                return R.drawable.ic_asset_south_west;
            case "asset-dir-w":
                return R.drawable.ic_asset_west;
            case "asset-stop":
                return R.drawable.ic_asset_stopped;
            case "vehicle-idle":
                return R.drawable.ic_vehicle_idling;
            case "vehicle-stop":
                return R.drawable.ic_vehicle_stopped;
            // These three keys share the offline icon, which the default branch also returns, so
            // the returned id alone cannot tell a known offline status from an unmatched key.
            case "asset-offline":
            case "vehicle-offline":
            case "not-active":
                return R.drawable.ic_offline;
            case "vehicle-braking":
            case "asset-braking":
                return R.drawable.ic_harsh_braking;
            case "vehicle-high-speed":
                return R.drawable.ic_vehicle_high_speed;
            case "vehicle-speeding":
                return R.drawable.ic_alerts_speeding;
            // An unmatched key, for example vehicle-dir-x, is logged at debug level with the key
            // as the message and drawn as offline rather than throwing.
            default:
                Log.d("NO TRACKER ICON FOR STATUS", statusIconKey);
                return R.drawable.ic_offline;
        }
    }

    /**
     * Resolves an alert code to its icon id by exact string match. OWL_ prefixed codes share the
     * icon of their plain code, so OWL_HARSH_BRAKING and HARSH_BRAKING both give the harsh braking
     * icon.
     */
    public static int getResourceVectorWithAlertCode(String alertCode)
    {
        switch (alertCode)
        {
            case "FIRST_IGNITION_OF_DAY":
                return R.drawable.ic_alerts_ignition_first_of_the_day;
            case "IDLE_START":
                return R.drawable.ic_alerts_idling_started;
            case "IDLE_END":
                return R.drawable.ic_alerts_idling_stopped;
            case "RAPID_ACCELERATION":
            case "OWL_RAPID_ACCELERATION":
                return R.drawable.ic_alerts_rapid_acceleration;
            case "UNAUTHORIZED_USE":
                return R.drawable.ic_alerts_unauthorized_use;
            case "GEOFENCE":
                return R.drawable.ic_alerts_geofence;
            case "GEOFENCE_ENTERED":
                return R.drawable.ic_alerts_geofence_entered;
            case "GEOFENCE_EXITED":
                return R.drawable.ic_alerts_geofence_exited;
            case "HARSH_BRAKING":
            case "OWL_HARSH_BRAKING":
                return R.drawable.ic_alerts_harsh_braking;
            case "IDLE":
                return R.drawable.ic_alerts_idling;
            case "POWER_OFF":
                return R.drawable.ic_alerts_power_off;
            case "POWER_ON":
                return R.drawable.ic_alerts_power_on;
            case "IGNITION_OFF":
                return R.drawable.ic_alerts_ignition_off;
            case "IGNITION_ON":
                return R.drawable.ic_alerts_ignition_on;
            case "NO_SIGNAL":
                return R.drawable.ic_alerts_no_gps;
            case "NO_SIGNAL_MODEM":
                return R.drawable.ic_alerts_offline;
            case "INACTIVITY_IGNITION":
            case "INACTIVITY_IGNITION_END":
                return R.drawable.ic_alerts_tracker_inactive;
            case "DIAGNOSTIC_TROUBLE_CODE":
            case "DIAGNOSTIC_TROUBLE_CODE_CLEAR":
            case "DIAGNOSTIC_TROUBLE_CODE_NEW":
                return R.drawable.ic_alerts_check_engine;
            // UNKNOWN and HISTORY are matched explicitly, so they get the custom video icon and
            // not the offline fallback.
            case "UNKNOWN":
            case "HISTORY":
            case "CUSTOM_VIDEO":
                return R.drawable.ic_alerts_custom_video;
            case "INACTIVITY_GEOFENCE":
            case "INACTIVITY_GEOFENCE_START":
            case "INACTIVITY_GEOFENCE_END":
                return R.drawable.ic_alerts_geofence_inactive;
            case "VEHICLE_LOW_BATTERY":
            case "ASSET_LOW_BATTERY":
                return R.drawable.ic_alerts_low_battery;
            case "COLLISION":
                return R.drawable.ic_alerts_collision;
            case "SPEEDING":
                return R.drawable.ic_alerts_speeding;
            case "HIGH_TEMPERATURE":
                return R.drawable.ic_alerts_high_temperature;
            case "LOW_TEMPERATURE":
                return R.drawable.ic_alerts_low_temperature;
            case "HIGH_HUMIDITY":
                return R.drawable.ic_alerts_high_humidity;
            case "LOW_HUMIDITY":
                return R.drawable.ic_alerts_low_humidity;
            case "SENSOR_ONE_HIGH":
                return R.drawable.ic_alert_sensor_1_high;
            case "SENSOR_ONE_LOW":
                return R.drawable.ic_alert_sensor_1_low;
            case "SENSOR_TWO_HIGH":
                return R.drawable.ic_alert_sensor_2_high;
            case "SENSOR_TWO_LOW":
                return R.drawable.ic_alert_sensor_2_low;
            case "SENSOR_USE_EXCEEDS_LIMIT":
                return R.drawable.ic_alerts_sensor_exceeds_limit;
            case "HIGH_SPEED":
                return R.drawable.ic_alerts_high_speed;
            case "MOVEMENT":
                return R.drawable.ic_alerts_movement;
            case "BROKEN_GLASS":
                return R.drawable.ic_alerts_broken_glass;
            case "SOS":
                return R.drawable.ic_alerts_sos;
            // Any other code, including an empty string, is logged and falls back to the offline
            // icon, so an unlisted code still renders.
            default:
                Log.d("NO ALERT ICON for ", alertCode);
                return R.drawable.ic_offline;
        }
    }

    /**
     * Returns the gray circle drawable with its bounds already set to its intrinsic width and
     * height by getDrawable.
     */
    public static Drawable getResourceClusterDrawable(@NonNull Context context)
    {
        return getDrawable(context, R.drawable.circle_gray);
    }

    /**
     * Looks up the status icon id and draws it into a bitmap; unmatched keys yield the offline
     * bitmap.
     */
    public static Bitmap getResourceBitMap(@NonNull Context context, String statusIconKey)
    {
        return getBitmapFromVectorDrawable(context, getResourceVector(statusIconKey));
    }

    /**
     * Same path as getResourceBitMap but keyed by alert code, so unmatched codes also yield the
     * offline bitmap.
     */
    public static Bitmap getResourceBitMapWithAlertCode(@NonNull Context context, String alertCode)
    {
        return getBitmapFromVectorDrawable(context, getResourceVectorWithAlertCode(alertCode));
    }

    public static Drawable getDrawableWithAlertCode(@NonNull Context context, String alertCode)
    {
        // Unlike the bitmap variants, this returns the drawable itself, loaded with a null theme
        // and with no bounds set, so the caller must size it before drawing it directly.
        return context.getResources().getDrawable(getResourceVectorWithAlertCode(alertCode), null);
    }

    /**
     * Draws the drawable into a new ARGB_8888 bitmap at its intrinsic width and height. For a 24
     * by 24 dp vector on a 3x density screen that is a 72 by 72 pixel bitmap at 4 bytes per pixel.
     * Bitmap.createBitmap throws if either intrinsic dimension is zero or negative, as it is for
     * drawables with no fixed size.
     */
    public static Bitmap getBitmapFromVectorDrawable(@NonNull Context context,
        @DrawableRes int drawableId)
    {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap =
            Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must cover the canvas; a drawable's default bounds are empty, and drawing with
        // them would leave the bitmap transparent.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Returns the drawable with bounds set to its intrinsic size, so it has a defined size when
     * shown later. The bitmap creation here throws like getBitmapFromVectorDrawable for drawables
     * without a positive intrinsic size.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private static Drawable getDrawable(@NonNull Context context,
        @DrawableRes int drawableId)
    {
        Drawable d = ContextCompat.getDrawable(context, drawableId);
        Bitmap bitmap =
            Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        return d;
    }

    /**
     * Builds a marker bitmap from the time label layout: the background and notch colour follow
     * the status, the icon follows the status icon key, and the label shows the timer label text.
     * Status, status icon key and timer label must be non-null, since each is either compared,
     * switched on or searched.
     */
    public static Bitmap createMarkerWithTimerLabelFromLayout(@NonNull Context context, @NonNull Tracker tracker)
    {
        // Inflated with a null parent, so the root has no layout params until createBitmapFromView
        // sets WRAP_CONTENT ones; the view is never attached to a window.
        @SuppressLint("InflateParams") ConstraintLayout customMarkerView =
                (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.a_new_time_label_layout, null);
        ConstraintLayout backgroundLayout = customMarkerView.findViewById(R.id.background_view);
        ImageView statusIcon = customMarkerView.findViewById(R.id.status_icon);
        ImageView notch = customMarkerView.findViewById(R.id.notch);
        TextView timerLabel = customMarkerView.findViewById(R.id.status_duration_text_view);
        ImageView clock = customMarkerView.findViewById(R.id.timer_label_icon);

        // Idling and moving share green, stopped is red, and every other status value falls
        // through to black. Each comparison is an exact equals against the enum's stringValue.
        if(tracker.getStatus().equals(TrackerStatus.STATUS.IDLING.stringValue) || tracker.getStatus().equals(TrackerStatus.STATUS.MOVING.stringValue)){
            backgroundLayout.setBackground((context.getResources().getDrawable(R.drawable.rectangle_rounded_corners_shape_green,null)));
            notch.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_notch_green,null));
        } else if (tracker.getStatus().equals(TrackerStatus.STATUS.STOPPED.stringValue)){
            backgroundLayout.setBackground((context.getResources().getDrawable(R.drawable.rectangle_rounded_corners_shape_red,null)));
            notch.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_notch_red,null));
        } else {
            backgroundLayout.setBackground((context.getResources().getDrawable(R.drawable.rectangle_rounded_corners_shape_black,null)));
            notch.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_notch_black,null));
        }

        statusIcon.setImageDrawable(getDrawable(context, getResourceVector(tracker.getStatusIconKey())));
        timerLabel.setText(tracker.getTimerLabel());

        // A timer label containing the substring MPH, as in 45 MPH, swaps the clock icon for a
        // speedometer. The match is case-sensitive, so a label containing mph keeps the clock.
        if(tracker.getTimerLabel().contains("MPH")){
            clock.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_speedometer,null));
        } else {
            clock.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_icon,null));
        }
        // Rendering comes last because the bitmap captures the view once; later changes to these
        // views would not reach the returned bitmap.
        return createBitmapFromView(customMarkerView);
    }

    /**
     * Renders the given text into the geofence midpoint measure layout and returns a bitmap sized
     * to fit it.
     */
    public static Bitmap createGeofenceMeasureMarker(@NonNull Context context,
            @NonNull String text)
    {
        @SuppressLint("InflateParams") ConstraintLayout customMarkerView =
                (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.geofence_midpoint_measure_marker,
                        null);
        TextView textView = customMarkerView.findViewById(R.id.text);
        textView.setText(text);

        return createBitmapFromView(customMarkerView);
    }

    /**
     * Uses the same status colour rules and status icon as the timer marker, but the label shows
     * the driver's first and last name.
     */
    public static Bitmap createMarkerWithNameLabelFromLayout(@NonNull Context context, @NonNull Tracker tracker)
    {
        @SuppressLint("InflateParams") ConstraintLayout customMarkerView =
                (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.map_tracker_name_label_layout, null);
        ConstraintLayout backgroundLayout = customMarkerView.findViewById(R.id.background_view);
        ImageView statusIcon = customMarkerView.findViewById(R.id.status_icon);
        ImageView notch = customMarkerView.findViewById(R.id.notch);
        TextView name = customMarkerView.findViewById(R.id.tracker_name_text_view);

        if(tracker.getStatus().equals(TrackerStatus.STATUS.IDLING.stringValue) || tracker.getStatus().equals(TrackerStatus.STATUS.MOVING.stringValue)){

            backgroundLayout.setBackground((context.getResources().getDrawable(R.drawable.rectangle_rounded_corners_shape_green,null)));
            notch.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_notch_green,null));
        } else if (tracker.getStatus().equals(TrackerStatus.STATUS.STOPPED.stringValue)){
            backgroundLayout.setBackground((context.getResources().getDrawable(R.drawable.rectangle_rounded_corners_shape_red,null)));
            notch.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_notch_red,null));
        } else {
            backgroundLayout.setBackground((context.getResources().getDrawable(R.drawable.rectangle_rounded_corners_shape_black,null)));
            notch.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_timer_label_notch_black,null));
        }

        statusIcon.setImageDrawable(getDrawable(context, getResourceVector(tracker.getStatusIconKey())));
        // String concatenation joins the two parts with one space and turns a null part into the
        // text null, so a first name A with a null last name shows as A null.
        name.setText(tracker.getDriverFirstName() + " " + tracker.getDriverLastName());

        return createBitmapFromView(customMarkerView);
    }

    /**
     * Renders the geofence activity's name field into the geofence marker layout and returns it as
     * a bitmap.
     */
    public static Bitmap createGeofenceMarker(@NonNull Context context, @NonNull GeofenceActivity geofenceActivity)
    {
        @SuppressLint("InflateParams") ConstraintLayout customMarkerView =
                (ConstraintLayout) LayoutInflater.from(context).inflate(R.layout.geofence_marker_layout, null);
        TextView geofenceName = customMarkerView.findViewById(R.id.geofence_name);
        geofenceName.setText(geofenceActivity.name);

        return createBitmapFromView(customMarkerView);
    }

    /**
     * Measures the detached view with UNSPECIFIED specs so it takes its natural content size, lays
     * it out at the origin with that size, then draws it into a bitmap of exactly that size.
     * Measuring must come first: an unmeasured view reports 0 by 0, and createBitmap throws on a
     * zero dimension.
     */
    private static Bitmap createBitmapFromView(@NonNull View view)
    {
        view.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        // UNSPECIFIED with size 0 imposes no limit, so longer text makes the marker wider rather
        // than being constrained.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        final Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        view.draw(canvas);
        return bitmap;
    }
}
