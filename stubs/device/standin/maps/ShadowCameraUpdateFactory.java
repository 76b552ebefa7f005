package standin.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the camera-update factory that MapsInitializer normally fetches from the Google Play services APK:
 * CameraUpdateFactory's accessor of its delegate (the private static zzb() of play-services-maps 18.0.2, which
 * otherwise throws "CameraUpdateFactory is not initialized") answers a stand-in ICameraUpdateFactoryDelegate, so
 * camera updates can be built before any map exists (TrackerViewModel builds them in its field initialisers). Each
 * CameraUpdate carries a {@link StandInMap.CameraMove}, which the stand-in map applies to its camera.
 */
@Implements(CameraUpdateFactory.class)
public class ShadowCameraUpdateFactory {
    private static final ICameraUpdateFactoryDelegate DELEGATE =
            StandInMap.proxy(ICameraUpdateFactoryDelegate.class, (p, m, a) -> ObjectWrapper.wrap(move(m.getName(), a)));

    @Implementation
    protected static ICameraUpdateFactoryDelegate zzb() {
        return DELEGATE;
    }

    private static StandInMap.CameraMove move(String factoryMethod, Object[] a) {
        switch (factoryMethod) {
            case "newCameraPosition": return (c, map) -> (CameraPosition) a[0];
            case "newLatLng": return (c, map) -> new CameraPosition((LatLng) a[0], c.zoom, c.tilt, c.bearing);
            case "newLatLngZoom": return (c, map) -> new CameraPosition((LatLng) a[0], (float) a[1], c.tilt, c.bearing);
            case "newLatLngBounds": return (c, map) -> {
                // Before layout this falls back to the screen's size; a real map throws for this
                // update until it is laid out.
                int[] size = map.size();
                return fit((LatLngBounds) a[0], map.zoomToFit((LatLngBounds) a[0], size[0], size[1], (int) a[1]));
            };
            case "newLatLngBoundsWithSize":
                return (c, map) -> fit((LatLngBounds) a[0], map.zoomToFit((LatLngBounds) a[0], (int) a[1], (int) a[2], (int) a[3]));
            case "scrollBy": return (c, map) -> { // pixels, right and down
                double world = map.worldPixels();
                double lng = c.target.longitude + (float) a[0] / world * 360;
                double lat = StandInMap.latitude(StandInMap.mercatorY(c.target.latitude) - (float) a[1] / world);
                return new CameraPosition(new LatLng(lat, lng), c.zoom, c.tilt, c.bearing);
            };
            case "zoomBy":
            // The focus is ignored; a real map keeps the focus point fixed on screen.
            case "zoomByWithFocus": return (c, map) -> new CameraPosition(c.target, c.zoom + (float) a[0], c.tilt, c.bearing);
            case "zoomIn": return (c, map) -> new CameraPosition(c.target, c.zoom + 1, c.tilt, c.bearing);
            case "zoomOut": return (c, map) -> new CameraPosition(c.target, c.zoom - 1, c.tilt, c.bearing);
            case "zoomTo": return (c, map) -> new CameraPosition(c.target, (float) a[0], c.tilt, c.bearing);
            default: throw new UnsupportedOperationException("CameraUpdateFactory." + factoryMethod);
        }
    }

    private static CameraPosition fit(LatLngBounds bounds, float zoom) {
        return new CameraPosition(bounds.getCenter(), zoom, 0, 0);
    }
}
