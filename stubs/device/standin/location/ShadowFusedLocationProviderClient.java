package standin.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the fused location provider of Google Play services (under Robolectric its task never completes: the
 * provider lives in the Play services APK). getLastLocation gives the phone's last location: the newest last-known
 * location of the platform LocationManager (a test sets one with ShadowLocationManager), else a fixed stand-in
 * point, the seed company's yard (100 Yard Way, St. Louis; stubs/backend seed.json).
 */
@Implements(FusedLocationProviderClient.class)
public class ShadowFusedLocationProviderClient {
    public static final double YARD_LATITUDE = 38.627;
    public static final double YARD_LONGITUDE = -90.1994;

    @Implementation
    protected Task<Location> getLastLocation() {
        return Tasks.forResult(lastLocation(RuntimeEnvironment.getApplication()));
    }

    public static Location lastLocation(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        for (String provider : new String[] {LocationManager.FUSED_PROVIDER, LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (newest == null || known.getTime() > newest.getTime())) newest = known;
        }
        // Never null here, unlike the real provider, whose task can give null when no location is
        // known.
        if (newest != null) return newest;
        Location yard = new Location(LocationManager.FUSED_PROVIDER);
        yard.setLatitude(YARD_LATITUDE);
        yard.setLongitude(YARD_LONGITUDE);
        yard.setAccuracy(10f);
        yard.setTime(System.currentTimeMillis());
        return yard;
    }
}
