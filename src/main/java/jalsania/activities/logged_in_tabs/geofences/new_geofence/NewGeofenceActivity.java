/*
 * Lets the user draw a new geofence on a Google map and submit it: a circle (tap a center, then
 * drag an edge marker), a polygon (tap vertices, drag to adjust) or a single landmark pin, plus a
 * name, color and optional group. All editing state (mode, markers, circle, polygon, color, name,
 * camera) is kept in NewGeofenceViewModel, and the activity only draws on the map from it. Taps
 * and drags are routed by the current editing mode. The mode observer updates the instructions and
 * clears the map. When the map arrives in onMapReady, earlier drawings are rebuilt from the stored
 * state. The toolbar save item checks the inputs, builds a Geofence and posts it through the view
 * model. receivedResponse then closes the screen on success.
 */
package jalsania.activities.logged_in_tabs.geofences.new_geofence;

import jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment.GeofenceGroupsFragment;
import jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment.GroupSelectedListener;
import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.Point;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;
import jalsania.webservice.authorized.geofences.CreateGeofenceResponse;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.evneza.R;
import com.github.naz013.colorslider.ColorSlider;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.maps.android.SphericalUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import retrofit2.Response;

public class NewGeofenceActivity extends AppCompatActivity implements OnMapReadyCallback, GroupSelectedListener, PostNewGeofenceCallback {
    private static final int PATTERN_GAP_LENGTH_PX = 8;
    /**
     * The dotted measuring line repeats an 8 px gap followed by a 16 px dash.
     */
    private static final PatternItem DASH = new Dash(16f);
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    private static final List<PatternItem> PATTERN_POLYLINE_DOTTED = Arrays.asList(GAP, DASH);
    /**
     * Read once in onCreate from a color resource; used for every measuring polyline drawn between
     * the circle's center and edge.
     */
    private int measureLineColor;
    private ColorSlider colorSlider;
    /**
     * The three marker bitmaps are rendered once from vector drawables in onCreate and reused as
     * icons each time a marker is added.
     */
    private Bitmap measuringMarkerBitmap;
    private Bitmap centerMeasuringMarkerBitmap;
    private Bitmap landmarkMarkerBitmap;
    /**
     * Holds all editing state, so shapes, color, name and camera outlive this activity instance.
     */
    private NewGeofenceViewModel vm;
    /**
     * Null until onMapReady runs; the map loads asynchronously after onCreate.
     */
    private GoogleMap map;
    private FrameLayout searchButton;
    private FrameLayout myLocationButton;
    private FrameLayout resetMapButton;
    private EditText geofenceNameEditText;
    private RadioGroup fenceTypeRadioGroup;
    private RadioGroup fenceShapeRadioGroup;
    private FusedLocationProviderClient fusedLocationClient;
    private LinearLayout geofenceBottomSheet;
    private MaterialButton groupButton;
    /**
     * Request code for the Places autocomplete screen; onActivityResult only acts on results
     * carrying it.
     */
    final int SEARCH_FOR_LOCATION_CODE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence_new);
        // ViewModelProviders returns the same view model for this activity across recreation,
        // which is what lets the drawing state persist.
        vm = ViewModelProviders.of(this).get(NewGeofenceViewModel.class);
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());
        // The first toolbar menu item is the save action. Every validation failure shows a toast
        // and returns true, so nothing is posted. True consumes the click in every branch.
        toolbar.getMenu().getItem(0).setOnMenuItemClickListener(item -> {
            Geofence newGeofence = new Geofence();
            String nameEditText = geofenceNameEditText.getText().toString();
            if (!nameEditText.isEmpty()) {
                newGeofence.setName(nameEditText);
            } else {
                Toast.makeText(this, "Enter a geofence name", Toast.LENGTH_LONG).show();
                return true;
            }
            try {
                // For an opaque color, toHexString gives eight digits "ffRRGGBB", and substring(2)
                // drops the alpha. The default 0xFFFFFF00 gives "ffffff00", which becomes
                // "ffff00". If the string is shorter than two characters (color 0 gives "0"),
                // substring throws and the empty catch leaves the color unset.
                String hexColor = Integer.toHexString(vm.fenceColorNoAlpha).substring(2);
                newGeofence.setColor(hexColor);
            } catch (Exception e) {
            }
            if (fenceTypeRadioGroup.getCheckedRadioButtonId() == R.id.geofence_radio_button) {
                if (fenceShapeRadioGroup.getCheckedRadioButtonId() == R.id.circle_radio_button) {
                    newGeofence.setType("Circle");
                    // select circle for geofence
                    if (vm._getCurrentEditingMode().equals(GeofenceEditingMode.circle_adjusting_radius) && vm.circleFirstPoint != null && vm.circleSecondPoint != null) {
                        // The radius is the spherical distance between the stored center and edge
                        // points in meters, converted by MapUtil.getMiles. It is then rounded to
                        // two decimals by scaling by 100, rounding and dividing back. For example
                        // 0.2496 becomes 24.96, then 25, then 0.25.
                        float distanceBetweenPoints = (float) (Math.round(MapUtil.getMiles(SphericalUtil.computeDistanceBetween(vm.circleFirstPoint, vm.circleSecondPoint)) * 100.0) / 100.0);
                        newGeofence.setRadius(distanceBetweenPoints);
                        // The saved center comes from the drawn circle, which addFirstPointCircle
                        // centers on circleFirstPoint.
                        LatLng firstPointLatLng = vm.circle.getCenter();
                        Point firstPoint = new Point(firstPointLatLng.latitude, firstPointLatLng.longitude);
                        List<Point> points = new ArrayList<>(Arrays.asList(firstPoint));
                        newGeofence.setPoints(points);
                    } else {
                        Toast.makeText(this, "Tap a second point", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // end of select circle for geofence
                } else if (fenceShapeRadioGroup.getCheckedRadioButtonId() == R.id.polygon_radio_button) {
                    newGeofence.setType("Polygon");
                    // select polygon for geofence
                    if (vm.currentPolygon != null && vm.currentPolygon.getPoints().size() >= 3) {
                        List<Point> polygonSegments = new ArrayList<>();
                        for (LatLng point : vm.currentPolygon.getPoints()) {
                            polygonSegments.add(new Point(point.latitude, point.longitude));
                        }
                        newGeofence.setPoints(polygonSegments);
                    } else {
                        Toast.makeText(this, "Polygon must have minimum 3 points", Toast.LENGTH_LONG).show();
                        return true;
                    }
                    // end of select polygon for geofence
                } else {
                    Toast.makeText(this, "Error creating geofence", Toast.LENGTH_LONG).show();
                    return true;
                }
            // end of select shape of geofence because it's not a landmark
            } else if (fenceTypeRadioGroup.getCheckedRadioButtonId() == R.id.landmark_radio_button && vm.landmarkMarker != null) {
                // select landmark
                newGeofence.setType("Landmark");
                LatLng latLng = vm.landmarkMarker.getPosition();
                Point landmarkPoint = new Point(latLng.latitude, latLng.longitude);
                List<Point> landmark = new ArrayList<>(Arrays.asList(landmarkPoint));
                newGeofence.setPoints(landmark);
                // end of select landmark
            } else {
                Toast.makeText(this, "Tap one point", Toast.LENGTH_LONG).show();
                return true;
            }
            // The group is optional and is only set after a GeofenceGroupsFragment selection has
            // reached groupSelected.
            if (vm.selectedGeofenceGroup != null) {
                newGeofence.setFenceGroup(vm.selectedGeofenceGroup);
            }
            // This activity is passed as the PostNewGeofenceCallback, so the outcome arrives in
            // receivedResponse.
            vm.postNewGeofence(this, newGeofence);
            return true;
        });
        FragmentManager fragmentManager = getSupportFragmentManager();
        SupportMapFragment mapFragment = (SupportMapFragment) fragmentManager.findFragmentById(R.id.map);
        // onMapReady is called later with the map; until then the map field stays null.
        mapFragment.getMapAsync(this);
        measuringMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_geofence_outter_measure_marker);
        centerMeasuringMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.geofence_center_measuring_marker);
        landmarkMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_landmark_pin_3);
        measureLineColor = getApplicationContext().getResources().getColor(R.color.geofence_measuring_circle_fill, null);
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // pre-set map camera if location permission enabled
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Pre-fetches the last known location into the view model. This lets
            // setupDefaultCamera use it if it arrives before the map is ready. If it comes later,
            // setupDefaultCamera makes its own request.
            fusedLocationClient.getLastLocation()
                    .addOnSuccessListener(location -> {
                        if (location != null) {
                            vm.lastKnownCameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
                        }
                    });
        }
        // end of map camera pre-set
        // start of menu button setups
        searchButton = findViewById(R.id.floating_menu_search_button);
        // Opens the fullscreen Places autocomplete, asking only for ID, name and coordinates. The
        // chosen place is handled in onActivityResult.
        searchButton.setOnClickListener(v -> {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);
            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(this);
            startActivityForResult(intent, SEARCH_FOR_LOCATION_CODE);
        });
        myLocationButton = findViewById(R.id.floating_menu_my_location_button);
        myLocationButton.setOnClickListener(v -> {
            // Without the fine-location permission, no runtime request is made here. A dialog only
            // points the user to the app settings.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && fusedLocationClient != null) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    if (location != null) {
                        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                        // The catch prints and ignores any failure of animateCamera, including a
                        // map that has not been assigned yet.
                        try {
                            map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                AlertDialog.Builder locationPermissionBuilder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
                locationPermissionBuilder.setTitle("Location Permission Not Granted").setMessage("Go to app settings to enable the location of this device.").setPositiveButton("OK", null);
                locationPermissionBuilder.create().show();
            }
        });
        resetMapButton = findViewById(R.id.floating_menu_reset_map_button);
        resetMapButton.setOnClickListener(v -> {
            //focus to contain all edits
            CameraUpdate newCameraPosition = null;
            // Frames whatever is being edited. circle_first_point has no case and leaves the
            // update null, so the camera does not move.
            switch (vm._getCurrentEditingMode()) {
                case circle_adjusting_radius:
                    if (vm.circle != null) {
                        double radius = vm.circle.getRadius();
                        // The zoom is 16 minus log2 of 1.5 × radius / 500, truncated by the int
                        // cast. For the default quarter-mile radius of 402.336 m the scale is
                        // about 1.207, log2 is about 0.27, and the zoom is 15. A 1000 m radius
                        // gives a scale of 3 and a zoom of 14.
                        double scale = (radius + radius / 2) / 500;
                        int zoom = (int) (16 - Math.log(scale) / Math.log(2));
                        newCameraPosition = CameraUpdateFactory.newLatLngZoom(vm.circle.getCenter(), zoom);
                    }
                    break;
                case polygon_editing:
                    // A single vertex has no area to fit, so the camera just centers on it. Two or
                    // more vertices are fitted into bounds with 200 px padding.
                    if (vm._polygonMarkers.size() == 1) {
                        newCameraPosition = CameraUpdateFactory.newLatLng(vm._polygonMarkers.get(0).getPosition());
                    } else if (vm._polygonMarkers.size() > 1) {
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (Marker m : vm._polygonMarkers) {
                            builder.include(m.getPosition());
                        }
                        newCameraPosition = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                    }
                    break;
                case landmark_editing:
                    if (vm.landmarkMarker != null) {
                        newCameraPosition = CameraUpdateFactory.newLatLng(vm.landmarkMarker.getPosition());
                    }
                    break;
            }
            if (newCameraPosition != null) {
                map.animateCamera(newCameraPosition);
            }
        });
        FrameLayout deleteButton = findViewById(R.id.floating_menu_delete_button);
        deleteButton.setOnClickListener(v -> {
            // Deleting restarts the current shape: circles go back to placing a center, and
            // polygons are emptied and restarted. The landmark marker is removed from the map and
            // its reference dropped, so saving then asks for a point.
            switch (vm._getCurrentEditingMode()) {
                case circle_first_point:
                case circle_adjusting_radius:
                    vm.setCurrentEditingMode(GeofenceEditingMode.circle_first_point);
                    break;
                case polygon_editing:
                    vm.clearPolygon();
                    vm.setCurrentEditingMode(GeofenceEditingMode.polygon_editing);
                    break;
                case landmark_editing:
                    if (vm.landmarkMarker != null) {
                        vm.landmarkMarker.remove();
                    }
                    vm.landmarkMarker = null;
                    break;
            }
        });
        // end of menu button setups
        // color slider setup
        colorSlider = findViewById(R.id.color_slider);
        int[] colors = getResources().getIntArray(R.array.geofence_colors);
        // The slider's gradient comes from the geofence_colors array resource.
        colorSlider.setGradient(colors, 500);
        // default fence color
        vm.fenceColorNoAlpha = 0xfffffF00;
        vm.fenceColor = MapUtil.adjustAlpha(vm.fenceColorNoAlpha, 0.33f);
        // end of default fence color
        colorSlider.selectColor(vm.fenceColor);
        // Each slider change updates both the saved opaque color and the translucent drawing
        // color. An existing circle is recolored in place. A polygon is refreshed by passing the
        // same marker list back to vm.setPolygonMarkers, the same path a vertex drag uses.
        colorSlider.setListener((position, color) -> {
            int newGeofenceColor = MapUtil.adjustAlpha(color, 0.33f);
            vm.fenceColorNoAlpha = color;
            vm.fenceColor = newGeofenceColor;
            switch (vm._getCurrentEditingMode()) {
                case circle_first_point:
                case circle_adjusting_radius:
                    if (vm.circle != null) {
                        vm.circle.setFillColor(newGeofenceColor);
                        vm.circle.setStrokeColor(Color.TRANSPARENT);
                    }
                    break;
                case polygon_editing:
                    vm.setPolygonMarkers(vm._polygonMarkers);
                    break;
            }
        });
        // end of color slider setup
        ConstraintLayout shapeRow = findViewById(R.id.fence_shape_row);
        ConstraintLayout colorRow = findViewById(R.id.fence_color_row);
        fenceShapeRadioGroup = findViewById(R.id.fence_shape_radio_group);
        // Shape changes are ignored while a landmark is being placed. Otherwise the newly chosen
        // shape's state is cleared and its editing mode starts.
        fenceShapeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (vm._getCurrentEditingMode() != GeofenceEditingMode.landmark_editing) {
                if (checkedId == R.id.circle_radio_button) {
                    vm.clearCircle();
                    vm.setCurrentEditingMode(GeofenceEditingMode.circle_first_point);
                } else if (checkedId == R.id.polygon_radio_button) {
                    vm.clearPolygon();
                    vm.setCurrentEditingMode(GeofenceEditingMode.polygon_editing);
                }
            }
        });
        fenceTypeRadioGroup = findViewById(R.id.fence_type_radio_group);
        // Choosing geofence shows the shape and color rows and restarts whichever shape is
        // checked. Choosing landmark hides both rows and switches to landmark editing.
        fenceTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.geofence_radio_button) {
                shapeRow.setVisibility(View.VISIBLE);
                colorRow.setVisibility(View.VISIBLE);
                int fenceShapeId = fenceShapeRadioGroup.getCheckedRadioButtonId();
                if (fenceShapeId == R.id.circle_radio_button) {
                    vm.clearCircle();
                    vm.setCurrentEditingMode(GeofenceEditingMode.circle_first_point);
                } else if (fenceShapeId == R.id.polygon_radio_button) {
                    vm.clearPolygon();
                    vm.setCurrentEditingMode(GeofenceEditingMode.polygon_editing);
                }
            } else if (checkedId == R.id.landmark_radio_button) {
                shapeRow.setVisibility(View.GONE);
                colorRow.setVisibility(View.GONE);
                vm.setCurrentEditingMode(GeofenceEditingMode.landmark_editing);
            }
        });
        geofenceNameEditText = findViewById(R.id.name_edit_text);
        // Only afterTextChanged does work, copying the name into the view model so it survives
        // recreation.
        geofenceNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                vm.currentGeofenceName = s.toString();
            }
        });
        // This restores the name after recreation. The watcher is already attached, so it writes
        // the same value back to the view model.
        geofenceNameEditText.setText(vm.currentGeofenceName);
        TextView instructionsTextView = findViewById(R.id.instructions_text_view);
        // Every mode except circle_adjusting_radius clears the whole map. That mode is entered
        // right after the tap handler draws the circle and its markers, which must stay visible.
        vm.getCurrentEditingMode().observe(this, geofenceEditingMode -> {
            switch (geofenceEditingMode) {
                case polygon_editing:
                    instructionsTextView.setText("Tap to place points, long press to adjust");
                    if (map != null) {
                        map.clear();
                    }
                    break;
                case circle_adjusting_radius:
                    instructionsTextView.setText("Long press and drag to adjust size");
                    break;
                case circle_first_point:
                    instructionsTextView.setText("Tap to place center of circle geofence");
                    if (map != null) {
                        map.clear();
                    }
                    break;
                case landmark_editing:
                    instructionsTextView.setText("Tap to place the landmark geofence");
                    if (map != null) {
                        map.clear();
                    }
                    break;
            }
        });
        groupButton = findViewById(R.id.group_currently_selected_button);
        // The group button gets its click handler only after the groups have been fetched, because
        // the picker fragment needs vm.geofenceOptionNames.
        vm.fetchGeofenceGroups(() -> {
            groupButton.setOnClickListener(v -> {
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                // note use android.R.id.content instead of R.id.fragment_container
                transaction.add(android.R.id.content, GeofenceGroupsFragment.getInstance(this, vm.selectedGeofenceGroup, vm.geofenceOptionNames)).addToBackStack(null).commit();
            });
            return null;
        });
        geofenceBottomSheet = findViewById(R.id.geofence_bottom_sheet);
        // The bottom sheet starts collapsed and cannot be swiped away.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(geofenceBottomSheet);
        bottomSheetBehavior.setHideable(false);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Map padding depends on the new configuration, so it is recomputed here as well as in
        // onMapReady.
        MapUtil.updateMapPaddingGeofence(this, map, true, true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Order matters here. Styling, camera and restoring drawings all need the map field. The
        // listeners are attached last, so the redraw in
        // recoverFromOrientationChangeOrDarkLightMode is not mistaken for user input.
        map = googleMap;
        MapUtil.updateMapPaddingGeofence(this, googleMap, true, true);
        // end of map padding
        //Set desired map styling
        UiSettings mapSettings = map.getUiSettings();
        // Rotation is disabled. The built-in location button is hidden because the floating
        // my-location button does that job.
        mapSettings.setRotateGesturesEnabled(false);
        mapSettings.setMyLocationButtonEnabled(false);
        styleMap();
        setupDefaultCamera();
        recoverFromOrientationChangeOrDarkLightMode();
        map.setOnMapClickListener(latLng -> {
            // Taps are ignored in circle_adjusting_radius. A circle can only be restarted by
            // delete, search or a shape or type switch.
            switch (vm._getCurrentEditingMode()) {
                case polygon_editing:
                    addPolygonMarker(latLng);
                    break;
                case landmark_editing:
                    addLandMark(latLng);
                    break;
                case circle_first_point:
                    vm.circleFirstPoint = latLng;
                    addFirstPointCircle(vm.circleFirstPoint);
                    // initial second point a quarter mile (in meters) east of the center
                    vm.circleSecondPoint = SphericalUtil.computeOffset(vm.circleFirstPoint, 15 * 26.8224, 90);
                    addSecondPointCircle(vm.circleSecondPoint);
                    // The circle and both markers are drawn before the mode changes. The
                    // observer's circle_adjusting_radius branch does not clear the map, so they
                    // stay.
                    vm.setCurrentEditingMode(GeofenceEditingMode.circle_adjusting_radius);
                    break;
            }
        });
        map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                // Only the circle's edge marker and polygon vertices are created draggable, so in
                // circle mode the dragged marker is always the edge. Drag and drag-end do the same
                // work, so the final position is always stored.
                if (vm._getCurrentEditingMode() == GeofenceEditingMode.circle_adjusting_radius) {
                    vm.circleSecondPoint = marker.getPosition();
                    updateDraggedSecondPointCircle(marker.getPosition());
                } else if (vm._getCurrentEditingMode() == GeofenceEditingMode.polygon_editing) {
                    updatePolygonMarker(marker);
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                if (vm._getCurrentEditingMode() == GeofenceEditingMode.circle_adjusting_radius) {
                    vm.circleSecondPoint = marker.getPosition();
                    updateDraggedSecondPointCircle(marker.getPosition());
                } else if (vm._getCurrentEditingMode() == GeofenceEditingMode.polygon_editing) {
                    updatePolygonMarker(marker);
                }
            }
        });
        // Every camera move is stored, so setupDefaultCamera can restore the same view after
        // recreation.
        map.setOnCameraMoveListener(() -> {
            CameraPosition position = map.getCameraPosition();
            vm.lastKnownCameraUpdate = CameraUpdateFactory.newCameraPosition(position);
        });
        // The polygon LiveData is redrawn only in polygon mode. The previous polygon is removed
        // first, so redraws do not stack.
        vm.polygon.observe(this, polygonOptions -> {
            if (polygonOptions == null) return;
            if (vm._getCurrentEditingMode() == GeofenceEditingMode.polygon_editing) {
                if (vm.currentPolygon != null)
                    vm.currentPolygon.remove();
                vm.currentPolygon = map.addPolygon(polygonOptions);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the style when returning, in case the day/night mode changed while the screen
        // was away.
        styleMap();
    }

    /**
     * A dark style from a string resource is used in night mode; otherwise null restores the
     * default style. It does nothing before the map exists.
     */
    private void styleMap() {
        if (map != null) {
            switch (getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) {
                case Configuration.UI_MODE_NIGHT_YES:
                    map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_dark_map)));
                    break;
                case Configuration.UI_MODE_NIGHT_NO:
                case Configuration.UI_MODE_NIGHT_UNDEFINED:
                    map.setMapStyle(null);
                    break;
            }
        }
    }

    /**
     * Finds the stored vertex whose tag is the same object (==) as the dragged marker's UUID tag,
     * copies the new position, and passes the list back to rebuild the polygon.
     */
    private void updatePolygonMarker(Marker marker) {
        for (Marker m : vm._polygonMarkers) {
            if (marker.getTag() == m.getTag()) {
                m.setPosition(marker.getPosition());
                break;
            }
        }
        vm.setPolygonMarkers(vm._polygonMarkers);
    }

    private void addPolygonMarker(LatLng latLng) {
        // Vertex markers are centered on the tap point and draggable; the random UUID tag is what
        // updatePolygonMarker matches on.
        Marker newLocationMarker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(measuringMarkerBitmap)));
        newLocationMarker.setTag(UUID.randomUUID().toString());
        vm.addPolygonMarker(newLocationMarker);
    }

    /**
     * Only one landmark exists at a time. The pin is anchored at its bottom center so its tip
     * marks the tapped point, and it is not draggable.
     */
    private void addLandMark(LatLng latLng) {
        if (vm.landmarkMarker != null) {
            vm.landmarkMarker.remove();
        }
        vm.landmarkMarker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 1f).icon(BitmapDescriptorFactory.fromBitmap(landmarkMarkerBitmap)));
    }

    /**
     * Replaces any earlier circle and center marker. addSecondPointCircle, which follows this in
     * the tap handler, sets the real radius and draws the measurement.
     */
    private void addFirstPointCircle(LatLng latLng) {
        if (vm.circle != null) {
            vm.circle.remove();
        }
        vm.circle = map.addCircle(new CircleOptions().center(latLng).fillColor(vm.fenceColor).strokeColor(Color.TRANSPARENT).radius(160.934));
        if (vm.firstMeasureMarker != null) {
            vm.firstMeasureMarker.remove();
        }
        vm.firstMeasureMarker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).icon(BitmapDescriptorFactory.fromBitmap(centerMeasuringMarkerBitmap)));
    }

    private void addSecondPointCircle(LatLng latLng) {
        // The radius is computed from the stored center and edge points, not from the argument,
        // which only places the edge marker. vm.circle and vm.firstMeasureMarker must already
        // exist, so addFirstPointCircle has to run first.
        double radius = SphericalUtil.computeDistanceBetween(vm.circleFirstPoint, vm.circleSecondPoint);
        vm.circle.setRadius(radius);
        // A color of 0 is skipped, so the fill set at creation stays.
        if (vm.fenceColor != 0)
            vm.circle.setFillColor(vm.fenceColor);
        if (vm.secondMeasureMarker != null) {
            vm.secondMeasureMarker.remove();
        }
        vm.secondMeasureMarker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f).draggable(true).icon(BitmapDescriptorFactory.fromBitmap(measuringMarkerBitmap)));
        if (vm.measureLine != null) {
            vm.measureLine.remove();
        }
        // The dashed line sits at z 10 and its label at z 11, so the label draws above the line.
        vm.measureLine = map.addPolyline(new PolylineOptions().add(vm.firstMeasureMarker.getPosition()).add(vm.secondMeasureMarker.getPosition()).color(measureLineColor).pattern(PATTERN_POLYLINE_DOTTED).zIndex(10f));
        // The polyline is built from exactly two points, so this check passes each time and the
        // label is always redrawn.
        if (vm.measureLine.getPoints().size() == 2) {
            // The label sits at the arithmetic mean of the two endpoints' latitudes and
            // longitudes, in degrees.
            double midLatInMeters = (vm.circleFirstPoint.latitude + vm.circleSecondPoint.latitude) / 2;
            double midLonInMeters = (vm.circleFirstPoint.longitude + vm.circleSecondPoint.longitude) / 2;
            LatLng midPoint = new LatLng(midLatInMeters, midLonInMeters);
            // Locale.US keeps a '.' decimal separator. A getMiles result of 0.2496 becomes the
            // label "0.25 mi".
            String mi = String.format(Locale.US, "%.2f", MapUtil.getMiles(radius));
            String distanceString = mi + " mi";
            Bitmap bitmap = StatusIconUtil.createGeofenceMeasureMarker(getApplicationContext(), distanceString);
            if (vm.measurementMidPointMarker != null) {
                vm.measurementMidPointMarker.remove();
            }
            vm.measurementMidPointMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(midPoint).zIndex(11f));
        }
    }

    private void updateDraggedSecondPointCircle(LatLng latLng) {
        // Called on every drag event. The radius follows the dragged position, the existing edge
        // marker is moved, and the line and label are rebuilt each time.
        double radius = SphericalUtil.computeDistanceBetween(vm.circleFirstPoint, latLng);
        vm.circle.setRadius(radius);
        if (vm.fenceColor != 0)
            vm.circle.setFillColor(vm.fenceColor);
        vm.secondMeasureMarker.setPosition(latLng);
        if (vm.measureLine != null) {
            vm.measureLine.remove();
        }
        vm.measureLine = map.addPolyline(new PolylineOptions().add(vm.firstMeasureMarker.getPosition()).add(vm.secondMeasureMarker.getPosition()).color(measureLineColor).pattern(PATTERN_POLYLINE_DOTTED).zIndex(10f));
        if (vm.measureLine.getPoints().size() == 2) {
            // The midpoint reads vm.circleSecondPoint, which the drag listener sets to the same
            // position just before calling this.
            double midLatInMeters = (vm.circleFirstPoint.latitude + vm.circleSecondPoint.latitude) / 2;
            double midLonInMeters = (vm.circleFirstPoint.longitude + vm.circleSecondPoint.longitude) / 2;
            LatLng midPoint = new LatLng(midLatInMeters, midLonInMeters);
            String mi = String.format(Locale.US, "%.2f", MapUtil.getMiles(radius));
            String distanceString = mi + " mi";
            Bitmap bitmap = StatusIconUtil.createGeofenceMeasureMarker(getApplicationContext(), distanceString);
            if (vm.measurementMidPointMarker != null) {
                vm.measurementMidPointMarker.remove();
            }
            vm.measurementMidPointMarker = map.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(bitmap)).position(midPoint).zIndex(11f));
        }
    }

    /**
     * Rebuilds the drawings on a newly ready map from the positions saved in the view model.
     * circle_first_point has nothing to restore.
     */
    private void recoverFromOrientationChangeOrDarkLightMode() {
        switch (vm._getCurrentEditingMode()) {
            case polygon_editing:
                if (!vm._polygonMarkers.isEmpty()) {
                    // Positions are copied before the list is replaced. addPolygonMarker then adds
                    // a fresh tagged marker for each one through vm.addPolygonMarker.
                    List<LatLng> markerPostions = new ArrayList<>();
                    for (Marker marker : vm._polygonMarkers) {
                        markerPostions.add(marker.getPosition());
                    }
                    vm.setPolygonMarkers(new ArrayList<>());
                    for (LatLng latLng : markerPostions) {
                        addPolygonMarker(latLng);
                    }
                }
            // With no break, the polygon case falls through to here. That does nothing unless a
            // landmark marker is also stored.
            case landmark_editing:
                if (vm.landmarkMarker != null) {
                    addLandMark(vm.landmarkMarker.getPosition());
                }
                break;
            case circle_adjusting_radius:
                // The center is redrawn first because addSecondPointCircle needs vm.circle and
                // vm.firstMeasureMarker.
                if (vm.firstMeasureMarker != null) {
                    addFirstPointCircle(vm.firstMeasureMarker.getPosition());
                }
                if (vm.secondMeasureMarker != null) {
                    addSecondPointCircle(vm.secondMeasureMarker.getPosition());
                }
                break;
        }
    }

    private void setupDefaultCamera() {
        // A stored camera update is used first; it may come from an earlier camera move or the
        // onCreate location fetch. Next comes the device's last location at zoom 15, which is also
        // stored. Without the permission, a fixed point at the wide zoom 3 is used.
        if (vm.lastKnownCameraUpdate != null) {
            map.moveCamera(vm.lastKnownCameraUpdate);
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                fusedLocationClient.getLastLocation()
                        .addOnSuccessListener(location -> {
                            if (location != null) {
                                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15);
                                vm.lastKnownCameraUpdate = update;
                                map.moveCamera(update);
                            }
                        });
                // setMyLocationEnabled requires the location permission, which this branch has
                // already checked.
                map.setMyLocationEnabled(true);
            } else {
                CameraUpdate aurora = CameraUpdateFactory.newLatLngZoom(new LatLng(41.8500300, -87.6500523), 3);
                vm.lastKnownCameraUpdate = aurora;
                map.moveCamera(aurora);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for the autocomplete request is used. Coordinates with a zero
        // latitude or longitude are ignored.
        if (requestCode == SEARCH_FOR_LOCATION_CODE && resultCode == AppCompatActivity.RESULT_OK) {
            LatLng latLng = Autocomplete.getPlaceFromIntent(data).getLatLng();
            if (latLng != null && latLng.latitude != 0.0 && latLng.longitude != 0.0) {
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
                // After moving the camera to the place, the current shape is reset the same way
                // the delete button does it.
                switch (vm._getCurrentEditingMode()) {
                    case circle_adjusting_radius:
                    case circle_first_point:
                        vm.setCurrentEditingMode(GeofenceEditingMode.circle_first_point);
                        break;
                    case polygon_editing:
                        vm.clearPolygon();
                        vm.setCurrentEditingMode(GeofenceEditingMode.polygon_editing);
                        break;
                    case landmark_editing:
                        if (vm.landmarkMarker != null) {
                            vm.landmarkMarker.remove();
                        }
                        vm.landmarkMarker = null;
                        break;
                }
            }
        }
    }

    @Override
    public void groupSelected(String groupName) {
        // Called by the group picker fragment. The name is stored for saving and shown on the
        // button.
        vm.selectedGeofenceGroup = groupName;
        groupButton.setText(groupName);
    }

    @Override
    public void receivedResponse(Response<CreateGeofenceResponse> response) {
        // no response: the request did not reach the server
        if (response != null && response.code() == 201 && response.body() != null) {
            Toast.makeText(this, "Successfully created", Toast.LENGTH_LONG).show();
            Intent finishActivityWithResult = new Intent();
            finishActivityWithResult.putExtra("should_refresh", true);
            setResult(AppCompatActivity.RESULT_OK, finishActivityWithResult);
            finish();
        } else {
            Toast.makeText(this, "Error creating geofence", Toast.LENGTH_LONG).show();
        }
    }
}
