package jalsania.activities.logged_in_tabs.map;

import android.os.Bundle;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * An activity showing a {@link MapView} with the id {@code map} in its layout.
 * Subclasses call {@link #setupMapViewInOnCreate(Bundle)} after {@code setContentView};
 * the map view's lifecycle is forwarded from the activity's, {@link #onMapReadyNow(GoogleMap)}
 * is called once the map is ready and {@link #onMapReadyAndLayoutFinished()} once the map view is laid out too
 * (camera moves to bounds need the map's size).
 */
public abstract class LinxupMapActivity extends AppCompatActivity
{
    public GoogleMap map;

    private MapView mapView;

    public abstract void onMapReadyNow(GoogleMap googleMap);

    public abstract void onMapReadyAndLayoutFinished();

    protected void setupMapViewInOnCreate(Bundle savedInstanceState)
    {
        // A second call is ignored, so onCreate and getMapAsync run once per map view.
        if (mapView != null) return; // already set up

        // The layout set by setContentView must contain a MapView with the id map.
        mapView = findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(googleMap ->
        {
            map = googleMap;
            onMapReadyNow(googleMap);

            // A view that is already laid out may get no further layout pass, so the callback runs
            // at once; otherwise it waits for the first pass.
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
                        // Removed first so the callback runs once, not on every later layout.
                        mapView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        onMapReadyAndLayoutFinished();
                    }
                });
            }
        });
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        if (mapView != null) mapView.onStart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if (mapView != null) mapView.onResume();
    }

    @Override
    protected void onPause()
    {
        // The map view is paused, stopped and destroyed before the activity, the reverse of the
        // order used for start and resume.
        if (mapView != null) mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop()
    {
        if (mapView != null) mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy()
    {
        if (mapView != null) mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory()
    {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState)
    {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }
}
