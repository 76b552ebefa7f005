/*
 * Helpers for a Google Map screen. They convert dp to pixels and set map padding by screen
 * orientation and drawer state. They also pick a dark or default map style from the night-mode
 * setting, scale a color's alpha, and convert between miles and meters. updateMapPadding takes its
 * sizes from static fields on MapTabActivity. updateMapPaddingGeofence works out its own dp-based
 * sizes on its first call and caches them in static fields for later calls.
 */
package jalsania.util;

import jalsania.activities.logged_in_tabs.map.MapTabActivity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.TypedValue;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MapStyleOptions;

public class MapUtil {

    public static int getPixelsForDP(Context context, int dp) {
        // Multiplies by screen density and adds 0.5 before the int cast truncates, which rounds to
        // the nearest pixel; 10 dp at density 2.625 gives 26.25 + 0.5 = 26.75, so 26.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void updateMapPadding(Activity activity, GoogleMap map, boolean isDrawerShowing) {
        // setPadding takes left, top, right, bottom in pixels; a null map leaves nothing to pad.
        if (map == null) {
            return;
        }

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // In portrait the drawer state changes only the bottom edge: drawerClosedHeightPadding
            // when it shows, topControlPadding when it doesn't.
            if (isDrawerShowing) {

                map.setPadding(MapTabActivity.noControlPadding,
                        MapTabActivity.topControlPadding,
                        MapTabActivity.outterControlPadding,
                        MapTabActivity.drawerClosedHeightPadding);
            } else {

                map.setPadding(MapTabActivity.noControlPadding,
                        MapTabActivity.topControlPadding,
                        MapTabActivity.outterControlPadding,
                        MapTabActivity.topControlPadding);
            }
        } else {

            if (isDrawerShowing) {

                // In landscape a shown drawer reserves drawerWidth on the left, with the outer
                // control padding on the other three sides.
                map.setPadding(MapTabActivity.drawerWidth,
                        MapTabActivity.outterControlPadding,
                        MapTabActivity.outterControlPadding,
                        MapTabActivity.outterControlPadding);
            } else {

                // Without a drawer, landscape uses the same padding as portrait.
                map.setPadding(MapTabActivity.noControlPadding,
                        MapTabActivity.topControlPadding,
                        MapTabActivity.outterControlPadding,
                        MapTabActivity.topControlPadding);
            }
        }

    }

    /**
     * Pixel sizes for geofence padding, where -1 means not yet computed; each is filled on first
     * use from that activity's display metrics and then stays fixed for the life of the process.
     */
    private static int geofenceControlPadding = -1;
    private static int geofenceDrawerWidth = -1;
    private static int geofenceTallerDrawerHeight = -1;
    private static int geofenceShorterDrawerHeight = -1;

    public static void updateMapPaddingGeofence(Activity activity, GoogleMap map, boolean hasRightFloatingMenu, boolean shorterDrawer) {
        if (geofenceControlPadding == -1) {
            // applyDimension scales dp by the display density, so 100 dp at density 3.0 becomes
            // 300 px; the int cast truncates any fraction.
            geofenceControlPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, activity.getResources().getDisplayMetrics());
        }

        if (geofenceDrawerWidth == -1) {
            geofenceDrawerWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 400, activity.getResources().getDisplayMetrics());
        }

        if (geofenceTallerDrawerHeight == -1) {
            geofenceTallerDrawerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, activity.getResources().getDisplayMetrics());
        }

        if (geofenceShorterDrawerHeight == -1) {
            geofenceShorterDrawerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, activity.getResources().getDisplayMetrics());
        }

        // The right edge gets 100 dp only when a right-hand floating menu is present; otherwise it
        // gets 20 pixels, not dp, as do the other literal 20s below.
        int controlPadding = hasRightFloatingMenu ? geofenceControlPadding : 20;
        int bottomHeight = geofenceTallerDrawerHeight;
        if (shorterDrawer) {
            bottomHeight = geofenceShorterDrawerHeight;
        }

        // This check comes after the caching, so the sizes are computed even when no map is
        // passed.
        if (map == null) {
            return;
        }

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            // Portrait puts the drawer at the bottom: 300 dp tall, or 200 dp when shorterDrawer is
            // set.
            map.setPadding(20,
                    20,
                    controlPadding,
                    bottomHeight);
        } else {

            // Landscape reserves a 400 dp drawer on the left and keeps the bottom at 20 px.
            map.setPadding(geofenceDrawerWidth,
                    20,
                    controlPadding,
                    20);
        }
    }

    public static void styleMap(GoogleMap map, Activity activity) {
        if (map != null) {
            // Masks uiMode down to its night bits. Only an explicit night setting loads the dark
            // JSON style from resources; a null style removes any custom styling and restores the
            // default look.
            int nightModeFlags = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
            switch (nightModeFlags) {
                case Configuration.UI_MODE_NIGHT_YES:
                    map.setMapStyle(new MapStyleOptions(activity.getResources().getString(R.string.style_dark_map)));
                    break;

                case Configuration.UI_MODE_NIGHT_NO:
                    map.setMapStyle(null);
                    break;

                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                default:
                    map.setMapStyle(null);
                    break;
            }
        }
    }

    public static int adjustAlpha(int color, float factor) {
        // Only alpha is scaled, and RGB is kept; 0x80FF0000 with factor 0.5 has alpha 128,
        // round(64.0) gives 64, so the result is 0x40FF0000. Alpha stays within 0 to 255 only for
        // factors from 0 to 1.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    public static double getMeters(double miles) {
        // One mile is exactly 1,609.344 m, so 2 miles gives 3,218.688 m.
        return miles * 1609.344;
    }

    public static double getMiles(double meters) {
        // Multiplies by the reciprocal of 1,609.344, so 1,609.344 m comes back as about 1.0 mile.
        return meters * 0.000621371192;
    }
}
