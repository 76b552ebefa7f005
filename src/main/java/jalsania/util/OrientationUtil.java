package jalsania.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.evneza.R;

public class OrientationUtil {

    /**
     * The requested orientation applies only to the given activity, so each activity must call
     * this itself.
     */
    public static void setOrientationLock(Activity activity) {
        if (activity.getResources().getBoolean(R.bool.isTablet)) {
            // we don't want to lock tablet orientation
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR);
        } else {
            // phones stay in portrait, either way up
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

}
