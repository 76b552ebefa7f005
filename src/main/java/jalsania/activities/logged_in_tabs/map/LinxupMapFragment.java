package jalsania.activities.logged_in_tabs.map;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * The fragment twin of {@link LinxupMapActivity}: a full-screen fragment (added to {@code android.R.id.content})
 * showing a {@link MapView}. Subclasses call {@link #setupMapViewInOnCreateView(MapView, Bundle)} from
 * {@code onCreateView}; the map view's lifecycle is forwarded from the fragment's,
 * {@link #onMapReadyNow(GoogleMap)} is called once the map is ready and {@link #onMapReadyAndLayoutFinished()}
 * once the map view is laid out too.
 */
public abstract class LinxupMapFragment extends DialogFragment
{
    public GoogleMap map;

    private MapView mapView;

    public abstract void onMapReadyNow(GoogleMap googleMap);

    public abstract void onMapReadyAndLayoutFinished();

    /**
     * There is no guard here: each call takes the new map view, since onCreateView runs again when
     * the fragment's view is recreated.
     */
    protected void setupMapViewInOnCreateView(MapView mapView, Bundle savedInstanceState)
    {
        this.mapView = mapView;
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap ->
        {
            map = googleMap;
            onMapReadyNow(googleMap);

            // As in the activity, the callback runs at once if the view is already laid out, else
            // after the first layout pass.
            if (ViewCompat.isLaidOut(mapView))
            {
                onMapReadyAndLayoutFinished();
            }
            else
            {
                mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        // Removed first so the callback runs once per map view.
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onMapReadyAndLayoutFinished();
                    }
                });
            }
        });
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    public void onPause()
    {
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop()
    {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView()
    {
        // The map view belongs to the fragment's view, so it is destroyed here, not in onDestroy.
        // Both references are cleared so neither outlives the view.
        if (mapView != null)
        {
            mapView.onDestroy();
            mapView = null;
        }
        // map stays null until the next onMapReadyNow.
        map = null;
        super.onDestroyView();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }
}
