/*
 * Shows one geofence entry/exit record: the fence name, driver, vehicle, entry and exit times and
 * time spent inside, with the fence drawn on a non-interactive map. onCreate reads the record from
 * the launching intent into the ViewModel and fills the text views. Once the map is ready and laid
 * out, the geofence is fetched by its UUID and each emitted value is drawn, and the camera is
 * framed to fit it.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.view_single_geofence_activity;

import jalsania.activities.logged_in_tabs.map.LinxupMapActivity;
import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.database.entities.geofences.Point;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.util.TimeUtil;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.material.appbar.MaterialToolbar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ViewSingleGeofenceActivity extends LinxupMapActivity {

    /**
     * US locale fixes the AM/PM marker and weekday names regardless of device language; the one
     * static instance is shared by every screen.
     */
    private static SimpleDateFormat fullDateTimeFormatter = new SimpleDateFormat("h:mm a, EEE, M/d/yy", Locale.US);

    private SingleGeofenceActivityViewModel viewModel;
    private Bitmap landmarkMarkerBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_single_geofence);

        viewModel = ViewModelProviders.of(this).get(SingleGeofenceActivityViewModel.class);
        landmarkMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_landmark_pin_3);

        // The record arrives under the "geofenceActivity" key; the code below reads it from the
        // ViewModel and needs it to be present.
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            GeofenceActivity ga = (GeofenceActivity) extras.get("geofenceActivity");
            viewModel.setGeofenceActivity(ga);
        }

        setupMapViewInOnCreate(savedInstanceState);

        GeofenceActivity ga = viewModel.getGeofenceActivity();

        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(ga.getFenceName());
        toolbar.setNavigationOnClickListener(view -> finish());

        TextView tvDriverName = findViewById(R.id.driver_name_text_view);
        // A null or empty app driver name shows "Unassigned".
        if(ga.getAppDriverName() != null && !ga.getAppDriverName().isEmpty()){
            tvDriverName.setText(ga.getAppDriverName());
        } else {
            tvDriverName.setText("Unassigned");
        }

        TextView tvVehicleName = findViewById(R.id.vehicle_name_text_view);
        tvVehicleName.setText(ga.getDriverName());

        TextView tvEnterTime = findViewById(R.id.geofence_entered_time);
        tvEnterTime.setText(fullDateTimeFormatter.format(new Date(ga.getEnterDateTime())));

        TextView tvExitTime = findViewById(R.id.geofence_exited_time);
        TextView tvDuration = findViewById(R.id.geofence_duration_text_view);

        // A null exit time means the vehicle is still inside the fence, so the duration is
        // measured with -1L as the end value.
        Long exitTime = viewModel.getGeofenceActivity().getExitDateTime();

        if(exitTime == null){
            tvExitTime.setText("Not Yet Exited");
            tvDuration.setText(TimeUtil.durationDaysHoursMins(ga.getEnterDateTime(), -1L));
        } else {
            tvExitTime.setText(fullDateTimeFormatter.format(new Date(exitTime)));
            tvDuration.setText(TimeUtil.durationDaysHoursMins(ga.getEnterDateTime(), ga.getExitDateTime()));
        }
    }

    @Override
    public void onMapReadyNow(GoogleMap map) {
        // Gestures are off so the camera stays on the fence framing chosen below.
        map.getUiSettings().setAllGesturesEnabled(false);
        MapUtil.styleMap(map, this);
    }

    /**
     * Waits for layout because newLatLngBounds with padding needs the map view already measured.
     */
    @Override
    public void onMapReadyAndLayoutFinished() {
        viewModel.getGeofence().observe(this, f -> {
            viewModel.setCurrentGeofence(f);
            drawGeofenceShapeAndMoveCamera(f);
        });
    }

    private void drawGeofenceShapeAndMoveCamera(Geofence geofence){
        if(map == null || geofence == null){
            return;
        }

        // Removes earlier shapes so a repeated emission redraws instead of stacking overlays.
        map.clear();

        // "#88" prepends alpha 0x88, about 53% opacity, to a six-digit hex color, e.g. "ff0000"
        // becomes "#88ff0000"; a color that fails to parse falls back to translucent yellow.
        int color = 0;
        try {
            color = Color.parseColor("#88" + geofence.getColor());
        } catch (Exception e){
            color = Color.parseColor("#88ffff00");
        }

        CameraUpdate cameraUpdate = null;
        // The type is matched case-insensitively; any other type draws nothing and leaves
        // cameraUpdate null.
        switch (geofence.getType().toLowerCase()){
            case "circle":
                // The first point is the circle's center.
                Point p1 = geofence.getPoints().get(0);
                LatLng center = new LatLng(p1.getLatitude(), p1.getLongitude());
                // radius is in miles, the map wants meters
                Circle circle = map.addCircle(new CircleOptions()
                        .center(center)
                        .fillColor(color)
                        .strokeColor(Color.TRANSPARENT)
                        .radius(geofence.getRadius().floatValue() * 1609.34));

                // zoom level chosen so the circle fits with some margin
                double zoomFactor = 16 - Math.log((circle.getRadius() + (circle.getRadius()/2))/500)/Math.log(2);

                // Zoom 16 fits 500 m and each doubling of 1.5×radius drops one level; a 1-mile
                // radius gives 1609.34 m, 1.5× is 2414 m, /500 is 4.83, log2 is 2.27, so 13.73,
                // truncated to 13.
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        circle.getCenter(),
                        (int)zoomFactor);

                break;
            case "polygon":
                List<LatLng> polyLatLngs = new ArrayList<>();
                for (Point p :geofence.getPoints()){
                    polyLatLngs.add(new LatLng(p.getLatitude(), p.getLongitude()));
                }
                PolygonOptions polygonOptions = new PolygonOptions()
                        .strokeColor(Color.TRANSPARENT)
                        .fillColor(color)
                        .strokeWidth(5)
                        .addAll(polyLatLngs);

                map.addPolygon(polygonOptions);

                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for(LatLng ll : polyLatLngs){
                    builder.include(ll);
                }

                // Fits the bounds of all vertices with 200 pixels of padding.
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        builder.build(),
                        200);
                break;
            case "landmark":
                Point lmPoint = geofence.getPoints().get(0);
                LatLng markerLatLng = new LatLng(lmPoint.getLatitude(), lmPoint.getLongitude());
                // Anchor (0.5, 1) puts the pin's bottom center on the landmark point.
                map.addMarker(new MarkerOptions()
                        .position(markerLatLng)
                        .anchor(.5f, 1f)
                        .icon(BitmapDescriptorFactory.fromBitmap(landmarkMarkerBitmap)));

                // A landmark has no size to fit, so it uses fixed zoom 16.
                cameraUpdate = CameraUpdateFactory.newLatLngZoom(
                        markerLatLng,
                        16);
                break;
        }

        // Only a recognized type sets a camera move.
        if(cameraUpdate != null){
            map.moveCamera(cameraUpdate);
        }
    }
}
