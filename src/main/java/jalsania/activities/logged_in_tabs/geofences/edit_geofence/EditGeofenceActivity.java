/*
 * Lets the user reshape, rename, recolour and regroup an existing geofence on a Google map, then
 * saves it and hands the updated object back to the caller. The geofence arrives as an intent
 * extra. It is held in EditGeofenceViewModel together with every marker, circle, polyline and
 * in-progress value, so a re-created activity can redraw from it. Control follows an editing mode
 * stored in the view model: drawInitial picks the starting mode from the geofence type, and the
 * map listeners installed in onMapReady switch on that mode. The toolbar's done item turns the
 * drawn shape back into points and calls vm.updateGeofence. Map work waits for getMapAsync to
 * deliver the map.
 */
package jalsania.activities.logged_in_tabs.geofences.edit_geofence;

import jalsania.activities.logged_in_tabs.geofences.new_geofence.GeofenceEditingMode;
import jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment.GeofenceGroupsFragment;
import jalsania.activities.logged_in_tabs.geofences.new_geofence.groups_fragment.GroupSelectedListener;
import jalsania.database.entities.geofences.Geofence;
import jalsania.database.entities.geofences.Point;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Serves as its own map-ready callback and as the listener that the groups fragment reports the
 * chosen group name to.
 */
public class EditGeofenceActivity extends AppCompatActivity implements OnMapReadyCallback, GroupSelectedListener {

    /**
     * Request code for the place-search screen; onActivityResult only reacts to results carrying
     * this value.
     */
    final int SEARCH_FOR_LOCATION_CODE = 1;

    /**
     * Holds the geofence and all drawn map objects, and is kept across rotation and theme changes
     * while the activity and map are rebuilt.
     */
    private EditGeofenceViewModel vm;

    /**
     * Null until onMapReady runs; the click handlers and drawing helpers that use it assume the
     * map has already been delivered.
     */
    private GoogleMap map;


    /**
     * Icon shared by the draggable polygon vertices and the draggable outer point of a circle.
     */
    private Bitmap measuringMarkerBitmap;

    /**
     * Icon for the fixed centre point of a circle.
     */
    private Bitmap centerMeasuringMarkerBitmap;

    /**
     * Pin drawn for a landmark, anchored at its bottom centre so the tip sits on the coordinate.
     */
    private Bitmap landmarkMarkerBitmap;

    /**
     * Colour of the dotted line joining a circle's centre and outer point.
     */
    private int measureLineColor;

    private FrameLayout searchButton, myLocationButton, resetMapButton;

    private LinearLayout geofenceBottomSheet;

    /**
     * Used both for the starting camera position and by the my-location button.
     */
    private FusedLocationProviderClient fusedLocationClient;

    /**
     * Its text is the name the done item saves; an empty value blocks saving.
     */
    private EditText geofenceNameEditText;

    /**
     * Its selected colour fills newly placed circles, and its listener pushes new colours into the
     * view model.
     */
    private ColorSlider colorSlider;

    /**
     * Lengths for the dotted measuring line, in pixels: 8 of gap, then 16 of dash, repeating.
     */
    private static final int PATTERN_GAP_LENGTH_PX = 8;
    private static final PatternItem DASH = new Dash(16);
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);

    // Create a stroke pattern of a gap followed by a dash.
    private static final List<PatternItem> PATTERN_POLYLINE_DOTTED = Arrays.asList(GAP, DASH);

    /**
     * Shows the selected group name and, once groups are loaded, opens the group picker.
     */
    private MaterialButton groupButton;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geofence_edit);

        // The view model is reused across configuration changes, so state written into it here and
        // below outlives this activity instance.
        vm = ViewModelProviders.of(this).get(EditGeofenceViewModel.class);

        landmarkMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_landmark_pin_3);

        //  Get the geofence
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each launch and each re-creation copies the extra into the view model, setting the
            // group, name and fill colour from the stored geofence.
            Geofence geofence = (Geofence) extras.get("geofence");
            if (geofence != null) {
                vm.setGeofence(geofence);
                vm.selectedGeofenceGroup = geofence.getFenceGroup();
                vm.currentGeofenceName = geofence.getName();
                int color;
                try {
                    // The stored colour is six hex digits without alpha, so alpha 0x88 is
                    // prepended. Example: "3366CC" parses as "#883366CC", about 53 percent opaque.
                    // An unparsable value falls back to semi-transparent yellow.
                    color = Color.parseColor("#88" + geofence.getColor());
                } catch (Exception e) {
                    color = Color.parseColor("#88FFFF00");
                }
                vm.fenceColor = color;
            }
        }

        ConstraintLayout shapeRow = findViewById(R.id.fence_shape_row);
        ConstraintLayout colorRow = findViewById(R.id.fence_color_row);

        TextView type = findViewById(R.id.fence_type_value);
        TextView shape = findViewById(R.id.fence_shape_value);

        // Type matching ignores case. Landmarks have no shape or colour, so those rows are hidden.
        // A type matching none of the cases leaves both rows and the labels as the layout defines
        // them.
        switch (vm.geofence.getType().toLowerCase()) {
            case "landmark":
                type.setText("Landmark");
                shapeRow.setVisibility(View.GONE);
                colorRow.setVisibility(View.GONE);
                break;
            case "circle":
                type.setText("Geofence");
                shape.setText("Circle");
                shapeRow.setVisibility(View.VISIBLE);
                colorRow.setVisibility(View.VISIBLE);
                break;
            case "polygon":
                type.setText("Geofence");
                shape.setText("Polygon");
                shapeRow.setVisibility(View.VISIBLE);
                colorRow.setVisibility(View.VISIBLE);
                break;
        }

        //  Toolbar stuff
        MaterialToolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(vm.geofence.getName());
        toolbar.setNavigationOnClickListener(view -> {
            finish();
        });

        // The done action is the first item of the toolbar menu.
        MenuItem done = toolbar.getMenu().getItem(0);

        // Saves only when every check passes; each failing check shows a toast and returns true,
        // leaving the activity open. The listener returns true on every path, so the click counts
        // as handled either way.
        done.setOnMenuItemClickListener(menuItem -> {
            final String geofenceName = geofenceNameEditText.getText().toString();
            if (!geofenceName.isEmpty()) {
                Geofence geofence = vm.geofence;
                geofence.setName(geofenceName);
                try {
                    // Integer.toHexString gives eight digits for an opaque colour, and dropping
                    // the first two removes the alpha byte. Example: 0xFF3366CC becomes
                    // "ff3366cc", saved as "3366cc". Any exception here leaves the previous colour
                    // on the geofence.
                    String hex = Integer.toHexString(vm.fenceColorNoAlpha);
                    hex = hex.substring(2);
                    geofence.setColor(hex);
                } catch (Exception ignored) {
                }
                switch (geofence.getType().toLowerCase()) {
                    //  Landmark Type
                    case "landmark":
                        // The saved location comes from the marker currently on the map, not from
                        // the geofence's original points.
                        if (vm.landmarkMarker != null) {
                            LatLng latLng = vm.landmarkMarker.getPosition();
                            Point point = new Point(latLng.latitude, latLng.longitude);
                            List<Point> points = new ArrayList<>(Arrays.asList(point));
                            //  Only ever one point for landmark type
                            geofence.setPoints(points);
                        } else {
                            Toast.makeText(this, "Must add a landmark to the map", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    case "circle":
                        //  If the mode is in second point circle editing,
                        //  we need a valid potential second point to save the geofence
                        if (vm._getCurrentEditingMode().equals(GeofenceEditingMode.circle_adjusting_radius)
                                && vm.circleFirstPoint != null && vm.circleSecondPoint != null) {
                            // The radius is the great-circle distance between centre and outer
                            // point, converted by MapUtil.getMiles and rounded to two decimals:
                            // 0.1234 becomes round(12.34) = 12, then 0.12. The single saved point
                            // is the circle's centre.
                            double meters = SphericalUtil.computeDistanceBetween(vm.circleFirstPoint, vm.circleSecondPoint);
                            double miles = MapUtil.getMiles(meters);
                            miles = Math.round(miles * 100.0) / 100.0;
                            geofence.setRadius((float) miles);

                            LatLng centerLatLng = vm.circle.getCenter();
                            Point point = new Point(centerLatLng.latitude, centerLatLng.longitude);
                            List<Point> points = new ArrayList<>(Collections.singletonList(point));
                            geofence.setPoints(points);
                        } else {
                            Toast.makeText(this, "Tap a second point", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                    case "polygon":
                        //  Set the points...
                        if (vm.currentPolygon != null && vm.currentPolygon.getPoints().size() >= 3) {
                            // Vertices come from the drawn polygon in its point order. Fewer than
                            // three, or no polygon yet, blocks saving.
                            List<Point> points = new ArrayList<>();
                            for (LatLng latLng : vm.currentPolygon.getPoints()) {
                                points.add(new Point(latLng.latitude, latLng.longitude));
                            }
                            geofence.setPoints(points);
                        } else {
                            Toast.makeText(this, "Polygon must have minimum 3 points", Toast.LENGTH_LONG).show();
                            return true;
                        }
                        break;
                }

                //  Set the group name
                if (vm.selectedGeofenceGroup != null) {
                    // The group is overwritten only when one has been chosen or was loaded from
                    // the geofence; otherwise the geofence keeps its existing group.
                    geofence.setFenceGroup(vm.selectedGeofenceGroup);
                }

                //  Save the changes
                vm.updateGeofence(geofence, isSuccess -> {
                    // Runs when the view model reports the save outcome. On success, the same
                    // Geofence object, now holding the edits, goes back to the caller as the
                    // result. The callback's return value is null.
                    if (isSuccess) {
                        final Intent intent = new Intent();
                        //  Pass the updated geofence back to the caller
                        intent.putExtra("geofence", geofence);
                        EditGeofenceActivity.this.setResult(RESULT_OK, intent);
                        EditGeofenceActivity.this.finish();
                    } else {
                        Toast.makeText(this, "Unable to update, try again later", Toast.LENGTH_SHORT).show();
                    }
                    return null;
                });

            } else {
                Toast.makeText(this, "Enter a geofence name", Toast.LENGTH_LONG).show();
                return true;
            }

            return true;
        });

        final FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The map fragment is declared in the layout. onMapReady is called once the map is
        // available, and most map setup waits for that call.
        final SupportMapFragment supportMapFragment = (SupportMapFragment)
                supportFragmentManager.findFragmentById(R.id.map);

        supportMapFragment.getMapAsync(this);


        // Bitmaps and the line colour are prepared before any map click can create markers that
        // use them.
        measuringMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.ic_geofence_outter_measure_marker);
        centerMeasuringMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(getApplicationContext(), R.drawable.geofence_center_measuring_marker);
        measureLineColor = getApplicationContext().getResources().getColor(R.color.geofence_measuring_circle_fill, null);

        //  Grab the user's last location to set the initial camera position (but don't update the camera)
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // Without fine location permission, no starting position is fetched. The update stored
        // from the last location is only kept in the view model; the camera is not moved here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                if (location != null) {
                    final CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 15.0f);
                    vm.lastKnownCameraUpdate = cameraUpdate;
                }
            });
        }

        searchButton = findViewById(R.id.floating_menu_search_button);
        // Asks the Places autocomplete screen for id, name and coordinates only. The chosen place
        // comes back through onActivityResult with SEARCH_FOR_LOCATION_CODE.
        searchButton.setOnClickListener(view -> {

            //  Set the fields to specify which types of place data to return after the user has made a selection.
            List<Place.Field> fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG);

            // Start the autocomplete intent.
            Intent intent = new Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN, fields)
                    .build(this);
            startActivityForResult(intent, SEARCH_FOR_LOCATION_CODE);
        });

        myLocationButton = findViewById(R.id.floating_menu_my_location_button);
        // With permission granted, animates to the last known device location at zoom 15; a null
        // location does nothing. Without permission, shows a dialog pointing to app settings.
        myLocationButton.setOnClickListener(view -> {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    fusedLocationClient != null) {
                fusedLocationClient.getLastLocation().addOnSuccessListener(location -> {
                    if (location != null) {
                        final LatLng currentLocation = new LatLng(location.getLatitude(), location.getLongitude());
                        final CameraUpdate update = CameraUpdateFactory.newLatLngZoom(currentLocation, 15.0f);
                        try {
                            // The animation is wrapped so that a failure, such as no map yet, is
                            // only printed.
                            map.animateCamera(update);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.JalsaniaModalTheme));
                builder.setTitle("Location Permission Not Granted")
                        .setMessage("Go to app settings to enable the location of this device.")
                        .setPositiveButton("OK", null);
                //  Create the AlertDialog
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        });

        resetMapButton = findViewById(R.id.floating_menu_reset_map_button);
        // Re-centres the camera on the shape being edited. A mode with nothing drawn leaves the
        // camera alone.
        resetMapButton.setOnClickListener(view -> {
            CameraUpdate cameraUpdate = null;
            switch (vm._getCurrentEditingMode()) {
                case circle_adjusting_radius:
                    if (vm.circle != null) {
                        // The zoom drops by one level each time 1.5 times the radius doubles, and
                        // is 16 when that value is 500 m. Example: radius 1000 m gives 1500 / 500
                        // = 3 and log2(3) ≈ 1.58, so 14.42, cast down to 14.
                        double zoomLevelBasedOnRadius = 16 - Math.log((vm.circle.getRadius() + (vm.circle.getRadius() / 2.0)) / 500.0) / Math.log(2);
                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(vm.circle.getCenter(), (int) zoomLevelBasedOnRadius);
                    }
                    break;
                case polygon_editing:
                    //  Only one point
                    if (vm._polygonMarkers.size() == 1) {
                        // A single vertex is panned to without changing the zoom; two or more are
                        // fitted into bounds with 200 px padding.
                        cameraUpdate = CameraUpdateFactory.newLatLng(vm._polygonMarkers.get(0).getPosition());
                    } else if (vm._polygonMarkers.size() > 1) {
                        //  Fit all the polygon markers in view
                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (Marker m : vm._polygonMarkers) {
                            builder.include(m.getPosition());
                        }
                        cameraUpdate = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                    }
                    break;
                case landmark_editing:
                    if (vm.landmarkMarker != null) {
                        cameraUpdate = CameraUpdateFactory.newLatLng(vm.landmarkMarker.getPosition());
                    }
                    break;
            }
            if (cameraUpdate != null) {
                map.animateCamera(cameraUpdate);
            }
        });

        FrameLayout deleteButton = findViewById(R.id.floating_menu_delete_button);
        // Removes the shape of the current mode so the user can start over.
        deleteButton.setOnClickListener(v -> {

            switch (vm._getCurrentEditingMode()) {
                case polygon_editing:
                    vm.clearPolygon();
                    // Setting the mode again lets the mode observer clear the map for a fresh
                    // polygon.
                    vm.setCurrentEditingMode(GeofenceEditingMode.polygon_editing);
                    break;

                case landmark_editing:
                    if (vm.landmarkMarker != null) {
                        vm.landmarkMarker.remove();
                    }
                    vm.landmarkMarker = null;
                    break;

                case circle_adjusting_radius:
                case circle_first_point:
                    // A circle goes back to waiting for its centre, and the next tap replaces the
                    // kept first point.
                    vm.circleSecondPoint = null;
                    vm.setCurrentEditingMode(GeofenceEditingMode.circle_first_point);
                    break;
            }
        });

        colorSlider = findViewById(R.id.color_slider);
        // Gradient of the colours in the resource array. The slider starts at the view model's
        // colour without added alpha.
        colorSlider.setGradient(getResources().getIntArray(R.array.geofence_colors), 500);
        colorSlider.setSelection(vm.fenceColorNoAlpha);
        colorSlider.setListener((position, color) -> {
            // The raw colour is kept for saving, and the 75 percent alpha version for fills on the
            // map.
            int alphaColor = MapUtil.adjustAlpha(color, 0.75f);
            vm.fenceColorNoAlpha = color;
            vm.fenceColor = alphaColor;
            switch (vm._getCurrentEditingMode()) {
                case polygon_editing:
                    // Passing the current markers back in rebuilds the polygon options, which the
                    // vm.polygon observer in onMapReady redraws in the new colour.
                    vm.setPolygonMarkers(vm._polygonMarkers);
                    break;
                case circle_first_point:
                case circle_adjusting_radius:
                    if (vm.circle != null) {
                        vm.circle.setFillColor(alphaColor);
                        // Stroke colour 0 is fully transparent, so circles show only their fill.
                        vm.circle.setStrokeColor(0);
                    }
                    break;
            }
        });

        //  Name

        geofenceNameEditText = findViewById(R.id.name_edit_text);
        geofenceNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the typed name in the view model on every change.
                vm.currentGeofenceName = editable.toString();
            }
        });
        // Set after the watcher is attached, so the initial text is also written back to
        // vm.currentGeofenceName.
        geofenceNameEditText.setText(vm.currentGeofenceName);


        /* Keep a reference to the instructions TextView.
        We use the GeofenceEditingMode to update relevant text for what the user needs to do. */
        final TextView instructions = findViewById(R.id.instructions_text_view);
        //  Observe the current mode of editing to give user relevant instructions
        vm.getCurrentEditingMode().observe(this, mode -> {
            // Entering the circle-centre, polygon or landmark mode wipes every map object. The
            // radius mode keeps the centre already drawn. Before onMapReady the map is null and
            // nothing is cleared.
            switch (mode) {
                case circle_first_point:
                    instructions.setText("Tap to place center of circle geofence");
                    if (map != null) {
                        map.clear();
                    }
                    break;
                case circle_adjusting_radius:
                    instructions.setText("Long press and drag to adjust size");
                    break;
                case polygon_editing:
                    instructions.setText("Tap to place points, long press to adjust");
                    if (map != null)
                        map.clear();
                    break;
                case landmark_editing:
                    instructions.setText("Tap to place the landmark geofence");
                    if (map != null) {
                        map.clear();
                    }
                    break;
            }
        });

        //  Keep a reference to the MaterialButton to update text relevant to the geofence groups
        groupButton = findViewById(R.id.group_currently_selected_button);
        if (vm.geofence.getFenceGroup() != null) {
            groupButton.setText(vm.geofence.getFenceGroup());
        }

        // The picker only opens after the group names are fetched, so taps before then do nothing.
        // The fragment is added over the whole content view and put on the back stack, so Back
        // closes it.
        vm.fetchGeofenceGroups(() -> {
            groupButton.setOnClickListener(button -> {
                final FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.add(android.R.id.content, GeofenceGroupsFragment.getInstance(EditGeofenceActivity.this, vm.selectedGeofenceGroup, vm.geofenceOptionNames))
                        .addToBackStack(null)
                        .commit();
            });
            return null;
        });
        //  Set the behavior of the BottomSheetDialog
        geofenceBottomSheet = findViewById(R.id.geofence_bottom_sheet);
        BottomSheetBehavior hiddenSheetBehavior = BottomSheetBehavior.from(geofenceBottomSheet);
        // The sheet cannot be swiped away and starts collapsed.
        hiddenSheetBehavior.setHideable(false);
        hiddenSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the map padding for the new configuration.
        MapUtil.updateMapPaddingGeofence(this, map, true, true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Order matters: styling and recovery use the fresh map, the listeners are attached next,
        // and the original shape is drawn only when the view model holds nothing to recover.
        this.map = googleMap;
        MapUtil.updateMapPaddingGeofence(this, googleMap, true, true);
        final UiSettings uiSettings = this.map.getUiSettings();
        //  We don't need rotate gestures
        uiSettings.setRotateGesturesEnabled(false);
        //  We have our own button for the user's location
        uiSettings.setMyLocationButtonEnabled(false);

        styleMap();

        /*  We need to reset the state of the map,
            if the activity was re-created with an orientation change or dark/light mode switch.
            Reset the polygon markers, the content bounds, the landmark marker, the circle markers */
        recoverFromOrientationChangeOrDarkLightMode();

        this.map.setOnMapClickListener(latLng -> {
            // Each tap is read by the current mode. For a circle, the first tap sets the centre
            // and switches to radius mode; each later tap sets the outer point and resizes the
            // circle.
            switch (vm._getCurrentEditingMode()) {
                case circle_first_point:
                    vm.circleFirstPoint = latLng;
                    addFirstPointCircle(latLng);
                    vm.setCurrentEditingMode(GeofenceEditingMode.circle_adjusting_radius);
                    break;
                case polygon_editing:
                    addPolygonMarker(latLng);
                    break;
                case landmark_editing:
                    addLandMark(latLng);
                    break;
                case circle_adjusting_radius:
                    vm.circleSecondPoint = latLng;
                    addSecondPointCircle(latLng);
                    break;
            }
        });

        //  Drag listeners for the circle geofence second point and the polygon markers
        this.map.setOnMarkerDragListener(new GoogleMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDragStart(Marker marker) {
            }

            @Override
            public void onMarkerDrag(Marker marker) {
                // Drags update the shape continuously. Only the circle's outer point and polygon
                // vertices are draggable, and other modes ignore drags.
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

        this.map.setOnCameraMoveListener(() -> {
            // Records the camera position in the view model after every move.
            CameraPosition pos = this.map.getCameraPosition();
            final CameraUpdate update = CameraUpdateFactory.newCameraPosition(pos);
            vm.lastKnownCameraUpdate = update;
        });

        //  The polygon gets updated when the colors change with the color slider
        vm.polygon.observe(this, polygonOptions -> {
            // Redraws only in polygon mode, and removes the previous polygon first so just one
            // stays on the map.
            if (polygonOptions != null && vm._getCurrentEditingMode() == GeofenceEditingMode.polygon_editing) {
                if (vm.currentPolygon != null) {
                    vm.currentPolygon.remove();
                }
                vm.currentPolygon = map.addPolygon(polygonOptions);
            }
        });

        //  Only draw the original shape if nothing was recovered from the ViewModel
        if (vm._polygonMarkers.isEmpty() && vm.landmarkMarker == null && vm.circle == null) {
            drawInitial();
        }
    }

    /* Before the user can edit anything, we need to draw the initial shape and points. */
    private void drawInitial() {
        // Picks the editing mode from the geofence type, draws the stored shape, and moves the
        // camera without animation. Landmark and circle read the first stored point, so they need
        // at least one. An unknown type draws nothing and leaves the camera alone.
        final CameraUpdate update;
        final Geofence geofence = vm.geofence;
        switch (geofence.getType().toLowerCase()) {
            case "landmark":
                vm.setCurrentEditingMode(GeofenceEditingMode.landmark_editing);
                Point point = geofence.getPoints().get(0);
                LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());
                addLandMark(latLng);
                update = CameraUpdateFactory.newLatLngZoom(latLng, 16f);
                break;
            case "circle":
                vm.setCurrentEditingMode(GeofenceEditingMode.circle_adjusting_radius);
                Point centerPoint = geofence.getPoints().get(0);
                vm.circleFirstPoint = new LatLng(centerPoint.getLatitude(), centerPoint.getLongitude());
                addFirstPointCircle(vm.circleFirstPoint);
                double meters = MapUtil.getMeters(geofence.getRadius());
                // The outer point is placed the stored radius due east (heading 90 degrees) of the
                // centre, after MapUtil.getMeters converts the saved miles back to metres.
                vm.circleSecondPoint = SphericalUtil.computeOffset(vm.circleFirstPoint, meters, 90);
                addSecondPointCircle(vm.circleSecondPoint);
                // Same zoom rule as the reset button. Example: radius 160.934 m gives 241.4 / 500
                // ≈ 0.48 and log2 ≈ -1.05, so about 17.05, cast to 17.
                double zoomLevelBasedOnRadius = 16 - Math.log((vm.circle.getRadius() + (vm.circle.getRadius() / 2.0)) / 500.0) / Math.log(2);
                update = CameraUpdateFactory.newLatLngZoom(vm.circle.getCenter(), (int) zoomLevelBasedOnRadius);
                break;
            case "polygon":
                vm.setCurrentEditingMode(GeofenceEditingMode.polygon_editing);
                final List<LatLng> latLngs = new ArrayList<>();
                // Each stored vertex becomes a draggable marker, and addPolygonMarker also passes
                // it to the view model to build the polygon.
                for (Point p : geofence.getPoints()) {
                    final LatLng geofencePoint = new LatLng(p.getLatitude(), p.getLongitude());
                    latLngs.add(geofencePoint);
                    addPolygonMarker(geofencePoint);
                }
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (LatLng bound : latLngs) {
                    builder.include(bound);
                }
                // 200 px of padding keeps the vertices clear of the screen edges.
                update = CameraUpdateFactory.newLatLngBounds(builder.build(), 200);
                break;
            default:
                update = null;
        }
        if (update != null) {
            map.moveCamera(update);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        styleMap();
    }

    /* Custom styling settings based on Dark Mode or Light Mode. */
    private void styleMap() {
        // Called from onMapReady and onResume, and does nothing before the map exists. The night
        // flag selects the dark style string; otherwise the default style is restored.
        if (map != null) {
            int nightModeFlags = getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK;
            if (nightModeFlags == Configuration.UI_MODE_NIGHT_YES) {
                map.setMapStyle(new MapStyleOptions(getResources().getString(R.string.style_dark_map)));
            } else {
                map.setMapStyle(null);
            }
        }
    }

    /* Update the LiveData and repaint the polygon. */
    private void updatePolygonMarker(Marker marker) {
        //  Update the position of the marker
        for (Marker m : vm._polygonMarkers) {
            // Tags are compared by reference against the random id string set in addPolygonMarker.
            // After the matching marker moves, the whole list is handed back so the polygon is
            // rebuilt.
            if (marker.getTag() == m.getTag()) {
                m.setPosition(marker.getPosition());
                break;
            }
        }
        vm.setPolygonMarkers(vm._polygonMarkers);
    }

    /* Add a new marker and put it in the ViewModel, repaint the polygon. */
    private void addPolygonMarker(LatLng latLng) {
        // Vertices are centred on the tap and draggable. A random UUID tag identifies each one for
        // updatePolygonMarker.
        final Marker newMarker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(measuringMarkerBitmap)));
        newMarker.setTag(UUID.randomUUID().toString());
        vm.addPolygonMarker(newMarker);
    }

    /* Add a landmark geofence icon. */
    private void addLandMark(LatLng latLng) {
        // Only one landmark exists at a time, so any previous marker is removed first.
        if (vm.landmarkMarker != null) {
            vm.landmarkMarker.remove();
        }

        vm.landmarkMarker = map.addMarker(new MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 1.0f)
                .icon(BitmapDescriptorFactory.fromBitmap(landmarkMarkerBitmap)));
    }

    /* Add the first center point of a circle geofence.
     * Initial radius of 0.1 miles (160.934 meters) around the first point. */
    private void addFirstPointCircle(LatLng latLng) {
        // The fill comes from the slider's current colour at 75 percent alpha, not from
        // vm.fenceColor. Any existing circle and centre marker are removed, so repeated centre
        // taps don't stack shapes.
        int fenceColor = MapUtil.adjustAlpha(colorSlider.getSelectedColor(), 0.75f);
        if (vm.circle != null) {
            vm.circle.remove();
        }

        vm.circle = map.addCircle(new CircleOptions()
                .center(latLng)
                .fillColor(fenceColor)
                .strokeColor(0)
                .radius(160.934));

        if (vm.firstMeasureMarker != null) {
            vm.firstMeasureMarker.remove();
        }
        vm.firstMeasureMarker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromBitmap(centerMeasuringMarkerBitmap)));
    }

    /* Add the measuring circle markers as the user drags around to define the geofence shape. */
    private void addSecondPointCircle(LatLng latLng) {
        // The radius uses vm.circleFirstPoint and vm.circleSecondPoint, so callers set
        // vm.circleSecondPoint before calling; latLng only places the marker. The marker, dotted
        // line and midpoint label are each removed and added again.
        double distanceBetweenPoints = SphericalUtil.computeDistanceBetween(vm.circleFirstPoint, vm.circleSecondPoint);
        vm.circle.setRadius(distanceBetweenPoints);
        if (vm.fenceColor != 0) {
            vm.circle.setFillColor(vm.fenceColor);
        }
        if (vm.secondMeasureMarker != null) {
            vm.secondMeasureMarker.remove();
        }

        vm.secondMeasureMarker = map.addMarker(new MarkerOptions().position(latLng).anchor(0.5f, 0.5f)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(measuringMarkerBitmap)));

        if (vm.measureLine != null) {
            vm.measureLine.remove();
        }
        vm.measureLine = map.addPolyline(new PolylineOptions()
                .add(vm.firstMeasureMarker.getPosition(), vm.secondMeasureMarker.getPosition())
                .color(measureLineColor)
                .pattern(PATTERN_POLYLINE_DOTTED)
                .zIndex(10));
        // The label sits at the plain average of the two coordinates and shows miles with two
        // decimals in US number format; for example, 0.1 mi reads "0.10 mi".
        if (vm.measureLine.getPoints().size() == 2) {
            double midPointLat = (vm.circleFirstPoint.latitude + vm.circleSecondPoint.latitude) / 2;
            double midPointLong = (vm.circleFirstPoint.longitude + vm.circleSecondPoint.longitude) / 2;
            LatLng midpoint = new LatLng(midPointLat, midPointLong);
            double miles = MapUtil.getMiles(distanceBetweenPoints);
            String milesTxt = String.format(Locale.US, "%.2f", miles) + " mi";

            Bitmap measurementIcon = StatusIconUtil.createGeofenceMeasureMarker(getApplicationContext(), milesTxt);
            if (vm.measurementMidPointMarker != null) {
                vm.measurementMidPointMarker.remove();
            }
            vm.measurementMidPointMarker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(measurementIcon))
                    .position(midpoint)
                    .zIndex(11));
        }
    }

    /* Update the position of the second marker when the user drags
     its position around in relation to the first center point. */
    private void updateDraggedSecondPointCircle(LatLng latLng) {
        // Unlike addSecondPointCircle, this moves the existing outer marker instead of replacing
        // it. The radius uses latLng, but the label position uses vm.circleSecondPoint, which the
        // drag listener sets first.
        double distanceBetweenPoints = SphericalUtil.computeDistanceBetween(vm.circleFirstPoint, latLng);
        vm.circle.setRadius(distanceBetweenPoints);
        if (vm.fenceColor != 0) {
            vm.circle.setFillColor(vm.fenceColor);
        }
        vm.secondMeasureMarker.setPosition(latLng);

        if (vm.measureLine != null) {
            vm.measureLine.remove();
        }
        vm.measureLine = map.addPolyline(new PolylineOptions()
                .add(vm.firstMeasureMarker.getPosition(), vm.secondMeasureMarker.getPosition())
                .color(measureLineColor)
                .pattern(PATTERN_POLYLINE_DOTTED)
                .zIndex(10));
        if (vm.measureLine.getPoints().size() == 2) {
            double midPointLat = (vm.circleFirstPoint.latitude + vm.circleSecondPoint.latitude) / 2;
            double midPointLong = (vm.circleFirstPoint.longitude + vm.circleSecondPoint.longitude) / 2;
            LatLng midpoint = new LatLng(midPointLat, midPointLong);
            double miles = MapUtil.getMiles(distanceBetweenPoints);
            String milesTxt = String.format(Locale.US, "%.2f", miles) + " mi";

            Bitmap measurementIcon = StatusIconUtil.createGeofenceMeasureMarker(getApplicationContext(), milesTxt);

            if (vm.measurementMidPointMarker != null) {
                vm.measurementMidPointMarker.remove();
            }
            vm.measurementMidPointMarker = map.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(measurementIcon))
                    .position(midpoint)
                    .zIndex(11));
        }
    }

    /*  We need to reset the state of the map,
    if the activity was re-created with an orientation change or dark/light mode switch.
    Reset the polygon markers, the content bounds, the landmark marker, the circle markers */
    private void recoverFromOrientationChangeOrDarkLightMode() {
        // Map objects in the view model belong to the map of the previous activity instance, so
        // each is redrawn on the new map from its stored position. The add helpers also remove the
        // old objects.
        switch (vm._getCurrentEditingMode()) {
            case circle_adjusting_radius:
                if (vm.firstMeasureMarker != null) {
                    addFirstPointCircle(vm.firstMeasureMarker.getPosition());
                }
                if (vm.secondMeasureMarker != null) {
                    addSecondPointCircle(vm.secondMeasureMarker.getPosition());
                }
                break;
            case polygon_editing:
                if (!vm._polygonMarkers.isEmpty()) {
                    //  We have to clear out the LiveData so that updating the polygon markers will work properly
                    final List<LatLng> latLngs = new ArrayList<>();
                    for (Marker marker : vm._polygonMarkers) {
                        latLngs.add(marker.getPosition());
                    }
                    vm.setPolygonMarkers(new ArrayList<>());
                    for (LatLng latLng : latLngs) {
                        addPolygonMarker(latLng);
                    }
                }
            case landmark_editing:
                if (vm.landmarkMarker != null) {
                    addLandMark(vm.landmarkMarker.getPosition());
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only place-search results are handled. A null place position, or one whose latitude or
        // longitude is exactly 0, is ignored.
        if (requestCode == SEARCH_FOR_LOCATION_CODE) {
            if (resultCode == RESULT_OK) {
                Place place = Autocomplete.getPlaceFromIntent(data);
                final LatLng latLng = place.getLatLng();
                if (latLng == null || latLng.latitude == 0 || latLng.longitude == 0) {
                    return;
                }
                // Zooms to level 12 around the place, then drops the shape of the current mode so
                // it can be drawn at the new location.
                map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12f));
                switch (vm._getCurrentEditingMode()) {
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
                    case circle_first_point:
                    case circle_adjusting_radius:
                        // For circles, editing restarts from the centre tap.
                        vm.setCurrentEditingMode(GeofenceEditingMode.circle_first_point);
                        break;
                }
            }
        }
    }

    @Override
    public void groupSelected(String name) {
        // Called when a group is picked in the fragment; the name is kept for saving and shown on
        // the button.
        vm.selectedGeofenceGroup = name;
        groupButton.setText(name);
    }
}
