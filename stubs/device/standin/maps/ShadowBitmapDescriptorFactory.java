package standin.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the bitmap-descriptor factory that MapsInitializer normally fetches from the Google Play services
 * APK: BitmapDescriptorFactory's accessor of its delegate (the private static zzb() of play-services-maps 18.0.2, which
 * otherwise throws "IBitmapDescriptorFactory is not initialized") answers a stand-in. A descriptor carries its source
 * as the app gave it ({@link StandInMap.Drawn#icon()} reads it back from a marker): the Bitmap of fromBitmap, the
 * resource id (Integer) of fromResource, the hue (Float) of defaultMarker(hue), "defaultMarker", or "asset:", "file:"
 * or "path:" and the name.
 */
@Implements(BitmapDescriptorFactory.class)
public class ShadowBitmapDescriptorFactory {
    // the delegate's methods, in BitmapDescriptorFactory's order: zzd defaultMarker(), zze defaultMarker(hue),
    // zzf fromAsset, zzg fromBitmap, zzh fromFile, zzi fromPath, zzj fromResource
    private static final zzi DELEGATE = StandInMap.proxy(zzi.class, (p, m, a) -> {
        switch (m.getName()) {
            case "zzd": return ObjectWrapper.wrap("defaultMarker");
            case "zzf": return ObjectWrapper.wrap("asset:" + a[0]);
            case "zzh": return ObjectWrapper.wrap("file:" + a[0]);
            case "zzi": return ObjectWrapper.wrap("path:" + a[0]);
            default: return ObjectWrapper.wrap(a[0]);
        }
    });

    @Implementation
    protected static zzi zzb() {
        return DELEGATE;
    }
}
