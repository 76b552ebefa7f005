package standin.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Stands in for MapView's link to the Google Play services map renderer (under Robolectric getMapAsync never calls
 * back: the renderer is loaded from the Play services APK). getMapAsync hands the app, on the main looper, the view's
 * one GoogleMap over a {@link StandInMap}; the lifecycle calls the app forwards (onCreate, onResume, ...) have no
 * renderer to drive. The view itself stays an empty FrameLayout (a ViewGroup to Robolectric).
 */
@Implements(MapView.class)
public class ShadowMapView extends ShadowViewGroup {
    @RealObject
    private MapView mapView;
    private GoogleMap map;

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here, unlike the real getMapAsync, which throws when called off the
        // main thread.
        if (map == null) map = StandInMap.create(mapView.getContext(), () -> mapView);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {}

    @Implementation
    protected void onStart() {}

    @Implementation
    protected void onResume() {}

    @Implementation
    protected void onPause() {}

    @Implementation
    protected void onStop() {}

    @Implementation
    protected void onDestroy() {}

    @Implementation
    protected void onLowMemory() {}

    @Implementation
    protected void onSaveInstanceState(Bundle outState) {}

    @Resetter
    public static void reset() {
        StandInMap.reset();
    }
}
