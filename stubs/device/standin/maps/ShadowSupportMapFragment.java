package standin.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

/**
 * Stands in for SupportMapFragment's link to the Google Play services map renderer (under Robolectric getMapAsync
 * never calls back, and the fragment's view is Play services' "not available" placeholder). The fragment's view is an
 * empty (clickable) FrameLayout, and getMapAsync hands the app, on the main looper, the fragment's one GoogleMap over
 * a {@link StandInMap}. The fragment's other lifecycle calls stay the library's own (they must reach Fragment's).
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    @RealObject
    private SupportMapFragment realFragment;
    private GoogleMap map;

    @Implementation
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setClickable(true);
        return view;
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        // No main-thread check here, unlike the real getMapAsync, which throws when called off the
        // main thread.
        if (map == null) map = StandInMap.create(realFragment.requireContext(), realFragment::getView);
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map));
    }

    @Resetter
    public static void reset() {
        StandInMap.reset();
    }
}
