/*
 * Shows one recorded geofence visit in a map drawer: the fence name, entry and exit times, time
 * spent inside, and the tracker name, with the fence drawn on the shared Google map. The visit and
 * tracker name arrive as navigation arguments and are stored in an activity-scoped
 * SelectedGeofenceViewModel, which setupUi then reads. The map comes from MapStateViewModel
 * LiveData and is kept in a field. The fence shape comes from the selected view model's geofence
 * LiveData; each emission clears the map, draws a marker, circle or polygon, and moves the camera.
 * A configuration change re-emits the cached fence so the shape is redrawn with the new map
 * padding.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.geofences;

import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.database.entities.geofences.GeofenceActivity;
import jalsania.database.entities.geofences.Point;
import jalsania.util.MapUtil;
import jalsania.util.StatusIconUtil;
import jalsania.webservice._old_services.util.TimeUtil;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SelectedGeofenceDrawerFragment extends Fragment {

    //viewmodel
    private SelectedGeofenceViewModel viewModel;
    private MapStateViewModel mapStateViewModel;

    //map
    private GoogleMap map;
    /**
     * Built once in onCreate from a vector drawable and reused for every landmark redraw, so the
     * drawable is not converted on each emission.
     */
    private Bitmap landmarkMarkerBitmap;

    //ui elements
    private TextView geofenceSelectedLocationNameTextView;
    private TextView geofenceSelectedEnteredTimeTextView;
    private TextView geofenceSelectedExitedTimeTextView;
    private TextView geofenceSelectedDurationTextView;
    private TextView trackerNameTextView;
    private ImageButton backButton;
    private NavController navController;

    /**
     * Recomputes the map padding for the new configuration, then asks the view model to re-emit
     * its cached geofence so the observer clears and redraws the shape and camera.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MapUtil.updateMapPadding(getActivity(), ((MapTabActivity) requireActivity()).map, true);
        viewModel.refreshGeofence();
    }

    /**
     * Both view models are scoped to the hosting activity, so they outlive this fragment's view
     * and share state with anything else in that activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup viewmodels
        viewModel = ViewModelProviders.of(requireActivity()).get(SelectedGeofenceViewModel.class);
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);

        // marker bitmap
        landmarkMarkerBitmap = StatusIconUtil.getBitmapFromVectorDrawable(requireContext(), R.drawable.ic_landmark_pin_3);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflate view
        View view = inflater.inflate(R.layout.fragment_selected_geofence_drawer, container, false);

        // get geofence activity
        SelectedGeofenceDrawerFragmentArgs args = SelectedGeofenceDrawerFragmentArgs.fromBundle(getArguments());
        GeofenceActivity selectedGeofenceActivity = args.getSelectedGeofenceActivity();
        // The arguments must be stored in the view model before setupUi and setObservers run,
        // because both read the visit from the view model rather than from the arguments.
        viewModel.setGeofenceActivity(selectedGeofenceActivity);
        String trackerName = args.getTrackerName();
        viewModel.setTrackerName(trackerName);

        // Bindings come first because setupUi writes to these text views and setObservers attaches
        // a listener to the back button.
        setBindings(view);
        setupUi();
        setObservers();
        return view;
    }

    private void setupUi() {
        GeofenceActivity selectedGeofenceActivity = viewModel.getGeofenceActivity();

        geofenceSelectedLocationNameTextView.setText(selectedGeofenceActivity.getFenceName());
        geofenceSelectedEnteredTimeTextView.setText(getFormattedDateTime(selectedGeofenceActivity.getEnterDateTime()));

        // A null exit time means the tracker has not left the fence yet, so the duration is
        // computed with -1L in place of an exit time.
        if (selectedGeofenceActivity.getExitDateTime() == null) {
            geofenceSelectedExitedTimeTextView.setText("Not Yet Exited");
            geofenceSelectedDurationTextView.setText(TimeUtil.durationDaysHoursMins(selectedGeofenceActivity.getEnterDateTime(), -1L));
        } else {
            geofenceSelectedExitedTimeTextView.setText(getFormattedDateTime(selectedGeofenceActivity.getExitDateTime()));
            geofenceSelectedDurationTextView.setText(TimeUtil.durationDaysHoursMins(selectedGeofenceActivity.getEnterDateTime(), selectedGeofenceActivity.getExitDateTime()));
        }

        trackerNameTextView.setText(viewModel.getTrackerName());
    }

    private void setBindings(View view) {
        geofenceSelectedLocationNameTextView = view.findViewById(R.id.selected_geofence_location_name);
        geofenceSelectedEnteredTimeTextView = view.findViewById(R.id.selected_geofence_entered_time);
        geofenceSelectedExitedTimeTextView = view.findViewById(R.id.selected_geofence_exited_time);
        geofenceSelectedDurationTextView = view.findViewById(R.id.selected_geofence_duration_text_view);
        trackerNameTextView = view.findViewById(R.id.tracker_name);
        backButton = view.findViewById(R.id.back_button);
    }

    private void setObservers() {
        // The on-screen back button and the system back press both pop this drawer off the
        // navigation back stack.
        navController = NavHostFragment.findNavController(this);

        backButton.setOnClickListener((v) -> {
            navController.popBackStack();
        });

        OnBackPressedDispatcher dispatcher = requireActivity().getOnBackPressedDispatcher();
        // Created enabled, so it intercepts system back for as long as it is registered.
        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navController.popBackStack();
            }
        };
        // Registering against the view lifecycle removes the callback when this fragment's view is
        // destroyed, so it never pops the stack for a view that no longer exists.
        dispatcher.addCallback(getViewLifecycleOwner(), callback);

        // Keeps only non-null maps, so a later null emission leaves the last known map in place
        // for the geofence observer below.
        mapStateViewModel.getGoogleMap().observe(getViewLifecycleOwner(), map -> {
            if (map != null) {
                this.map = map;
            }
        });

        // getGeofence also starts a fetch of the fence by its UUID, so a fetch runs each time the
        // view is created.
        viewModel.getGeofence().observe(getViewLifecycleOwner(), geofence -> {
            if (geofence != null) {
                // Clearing first ensures that a re-emitted fence (for example after a
                // configuration change) replaces the earlier drawing instead of stacking a second
                // copy on top of it.
                map.clear();

                int color;
                try {
                    // Prefixes the alpha byte 88 to the fence's six-digit hex color to form an
                    // #AARRGGBB string, so the fill is partly transparent.
                    color = Color.parseColor("#88" + geofence.getColor());
                } catch (Exception e) {
                    // Any parse failure, such as a missing or malformed color, falls back to a
                    // fixed color with the same alpha prefix.
                    color = Color.parseColor("#88" + "FFFF00");
                }
                CameraUpdate cameraUpdate = null;

                // Matching is case-insensitive; a type other than these three leaves cameraUpdate
                // null, so the map is only cleared.
                switch (geofence.getType().toLowerCase()) {
                    case "landmark":

                        //add marker to the map
                        Point point = geofence.getPoints().get(0);
                        LatLng latLng = new LatLng(point.getLatitude(), point.getLongitude());

                        // Only the first stored point is used; the anchor at horizontal centre and
                        // bottom edge places the bottom of the pin bitmap on the location.
                        map.addMarker(new MarkerOptions().position(latLng)
                                .anchor(0.5f, 1)
                                .icon(BitmapDescriptorFactory.fromBitmap(landmarkMarkerBitmap)));

                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 16f);
                        break;
                    case "circle":

                        //add point
                        point = geofence.getPoints().get(0);

                        //convert radius to meters and create circle options
                        double radiusMeters = MapUtil.getMeters(geofence.getRadius().floatValue());
                        // The stored radius is converted with MapUtil.getMeters before use,
                        // because CircleOptions.radius takes meters; the transparent stroke leaves
                        // only the fill visible.
                        CircleOptions co = new CircleOptions()
                                .center(new LatLng(point.getLatitude(), point.getLongitude()))
                                .fillColor(color)
                                .strokeColor(Color.TRANSPARENT)
                                .radius(radiusMeters);

                        //add circle to the map
                        Circle markerCircle = map.addCircle(co);

                        // Zoom is 16 minus log2 of 1.5 times the radius divided by 500, so larger
                        // circles zoom further out: a 1000 m radius gives 1500/500 = 3, log2(3) ≈
                        // 1.585, zoom ≈ 14.415, which the int cast truncates to 14.
                        double fudgeFactor = 16 - Math.log((markerCircle.getRadius() + (markerCircle.getRadius() / 2)) / 500.0f) / Math.log(2);
                        cameraUpdate = CameraUpdateFactory.newLatLngZoom(markerCircle.getCenter(), (int) fudgeFactor);
                        break;
                    case "polygon":
                        // Every stored point becomes a vertex, in stored order.
                        List<LatLng> polyPoints = new ArrayList<>();
                        for (Point geofencePoint : geofence.getPoints()) {
                            polyPoints.add(new LatLng(geofencePoint.getLatitude(), geofencePoint.getLongitude()));
                        }

                        PolygonOptions polygonOptions =
                                new PolygonOptions()
                                        .strokeColor(Color.TRANSPARENT)
                                        .fillColor(color)
                                        .strokeWidth(5)
                                        .addAll(polyPoints);

                        map.addPolygon(polygonOptions);

                        LatLngBounds.Builder builder = new LatLngBounds.Builder();
                        for (LatLng loc : polyPoints) {
                            builder.include(loc);
                        }
                        LatLngBounds bounds = builder.build();
                        // Fits every vertex on screen with 200 pixels of padding on each side.
                        cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);
                        break;

                }

                // Null only when the type matched no case, in which case the camera stays where it
                // was.
                if (cameraUpdate != null) {
                    map.moveCamera(cameraUpdate);
                }
            }
        });

    }

    /**
     * Formats epoch milliseconds as hour:minute with AM/PM, short weekday, then
     * month/day/two-digit year; the US locale keeps day names and AM/PM in English whatever the
     * device language.
     */
    private String getFormattedDateTime(Long dateTime) {
        SimpleDateFormat simpleDateTimeFormat = new SimpleDateFormat("h:mm a, EEE, M/d/yy", Locale.US);
        Date date = new Date(dateTime);
        return simpleDateTimeFormat.format(date);
    }
}
