/*
 * Shows the route replay summary in the map screen's bottom sheet: overall grade, top speed, harsh
 * braking, speed and acceleration alert counts, total mileage and duration, and a list of trips.
 * It shares activity-scoped view models for map state, route replay data and the selected tracker,
 * and binds their LiveData to views right after inflating the layout. The route replay state
 * decides which panels are visible and when the map is cleared or redrawn. Picking a trip switches
 * the replay to single-trip mode and opens the trip screen. Back, from the close button or the
 * system, returns the map to the trackers state and navigates up.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay;

import jalsania.activities.logged_in_tabs._tab_generic.TrackerViewModel;
import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayMode;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip;
import jalsania.database.entities.trackers.Tracker;
import jalsania.util.MapUtil;
import jalsania.webservice._old_services.util.DateUtil;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evneza.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Objects;

public class RouteReplayOverallFragment extends Fragment implements RouteReplayTripsAdapter.OnTripSelectedListener {

    private RouteReplayViewModel routeReplayViewModel;
    private ConstraintLayout topView;
    private MapStateViewModel mapStateViewModel;
    private NavController navController;
    private ImageButton backButton;
    private TextView overallRouteReplayScoreValueTextView;
    private TextView overallRouteReplayTopSpeedValueTextView;
    private TextView overallRouteReplayAccelerationValueTextView;
    private TextView overallRouteReplaySpeedValueTextView;
    private TextView overallRouteReplayBrakeValueTextView;

    private ImageView overallHarshBrakingBackgroundImageView;
    private ImageView overallHighSpeedAlertCountBackgroundImageView;
    private ImageView overallAccelerationAlertCountBackgroundImageView;

    private LinearLayout routeReplayOverallScoreCardHeader;
    private RecyclerView tripsRecyclerView;
    private RouteReplayTripsAdapter tripsAdapter;

    private ProgressBar routeReplayLoadingIndicator;
    private TextView allTripMileageTextView;
    private TextView allTripTimeDurationTextView;
    private TextView trackerTitleTextView;

    private TextView emptyRouteReplayTextView;

    private TrackerViewModel trackerViewModel;

    public static RouteReplayOverallFragment newInstance() {
        return new RouteReplayOverallFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All three view models are scoped to the activity, so state set by other screens on the
        // map tab is seen here and outlives this fragment's recreation.
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        routeReplayViewModel = ViewModelProviders.of(requireActivity()).get(RouteReplayViewModel.class);
        trackerViewModel = ViewModelProviders.of(requireActivity()).get(TrackerViewModel.class);

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        //this is called when the phone goes from portrait to landscape and vice versa
        MapUtil.updateMapPadding(getLifecycleActivity(), ((MapTabActivity) getLifecycleActivity()).map, true);

        // A Handler with no looper argument binds to the calling thread's looper, here the main
        // thread, so the redraw runs on the UI thread 500 ms after the padding update above.
        Handler handler = new Handler();
        //todo make the below not need to have this delay anymore
        handler.postDelayed(() -> {
            MapTabActivity activity = (MapTabActivity) getLifecycleActivity();
            // The fragment may be detached during the delay, in which case there is no activity
            // and the redraw is skipped.
            if (activity != null) {
                routeReplayViewModel.redrawWhateverIsCurrentlySelected(activity, activity.map);
            }
        }, 500);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_route_replay, container, false);
        // Bindings must come before observers, since every observer and listener set up next
        // writes to these view fields.
        setBindings(view);
        setObservers();


        return view;
    }


    /**
     * Only caches view references; an id missing from fragment_route_replay leaves its field null
     * and the first observer that touches it will throw.
     */
    private void setBindings(View view) {
        backButton = view.findViewById(R.id.route_replay_bottom_sheet_close_button);
        overallRouteReplayScoreValueTextView = view.findViewById(R.id.overall_score_value_tv);
        overallRouteReplayAccelerationValueTextView = view.findViewById(R.id.overall_acceleration_value_tv);
        overallRouteReplaySpeedValueTextView = view.findViewById(R.id.overall_speed_value_tv);
        overallRouteReplayBrakeValueTextView = view.findViewById(R.id.overall_brake_value_tv);
        overallRouteReplayTopSpeedValueTextView = view.findViewById(R.id.overall_top_speed_value_tv);

        overallHarshBrakingBackgroundImageView = view.findViewById(R.id.overall_harsh_brake_background);
        overallHighSpeedAlertCountBackgroundImageView = view.findViewById(R.id.overall_speed_alert_count_background);
        overallAccelerationAlertCountBackgroundImageView = view.findViewById(R.id.overall_acceleration_count_background);

        routeReplayOverallScoreCardHeader = view.findViewById(R.id.route_replay_score_card_header);

        allTripMileageTextView = view.findViewById(R.id.all_trip_mileage);
        allTripTimeDurationTextView = view.findViewById(R.id.all_trip_mileage_time_duration);
        tripsRecyclerView = view.findViewById(R.id.route_replay_trips_recycler_view);

        topView = view.findViewById(R.id.route_replay_bottom_sheet_header);
        routeReplayLoadingIndicator = view.findViewById(R.id.route_replay_loading_indicator);
        emptyRouteReplayTextView = view. findViewById(R.id.trips_empty_message_tv);

        trackerTitleTextView = view.findViewById(R.id.route_replay_tracker_name);
    }

    private void setObservers() {

        // The title prefers the driver's full name when both parts are non-null, otherwise the
        // vehicle name; with a first name but no last name the vehicle name is shown, and with
        // neither the text is left as it was, so a previous tracker's title can remain.
        Observer currentTrackerObserver = (Observer<Tracker>) tracker -> {
            if (tracker != null) {
                if (tracker.getDriverFirstName() != null && tracker.getDriverLastName() != null) {
                    String driverName = tracker.getDriverFirstName() + " " + tracker.getDriverLastName();
                    trackerTitleTextView.setText(driverName);
                } else {
                    if (tracker.getVehicleName() != null) {
                        trackerTitleTextView.setText(tracker.getVehicleName());
                    }
                }

            }
        };
        // Observing with the view lifecycle owner removes each observer when the view is
        // destroyed, which matters because the fragment itself can outlive its view.
        trackerViewModel.getCurrentlySelectedTracker().observe(getViewLifecycleOwner(), currentTrackerObserver);
        navController = NavHostFragment.findNavController(this);

        // Both back paths set the map state to TRACKERS before navigating up, so the
        // ROUTE_REPLAY-gated observers below stop writing to this screen.
        backButton.setOnClickListener(v -> {
            mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
            navController.navigateUp();
        });

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                mapStateViewModel.setCurrentState(MapMode.MAP_STATE.TRACKERS);
                navController.navigateUp();
            }
        };

        // Tied to the view lifecycle, the callback is removed with the view and, while active,
        // handles back ahead of callbacks added earlier.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        // Like the count observers below, it updates only while the map state is ROUTE_REPLAY;
        // values arriving in any other state are ignored. The score must be non-null, as a switch
        // on a null String throws NullPointerException.
        Observer scoreObserver = (Observer<String>) score -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                overallRouteReplayScoreValueTextView.setText(score);
                // A and B are green, C uses the miles_report color, D and F red; anything else,
                // such as a lowercase "a" or a dash, falls to the default foreground color.
                switch (score) {
                    case "A":
                    case "B":
                        overallRouteReplayScoreValueTextView.setTextColor(getResources().getColor(R.color.route_replay_green, null));
                        break;
                    case "C":
                        overallRouteReplayScoreValueTextView.setTextColor(getResources().getColor(R.color.miles_report, null));
                        break;
                    case "D":
                    case "F":
                        overallRouteReplayScoreValueTextView.setTextColor(getResources().getColor(R.color.alerts_red, null));
                        break;
                    default:
                        overallRouteReplayScoreValueTextView.setTextColor(getResources().getColor(R.color.quick_filter_foreground_color, null));
                        break;

                }
            }
        };
        routeReplayViewModel.getOverallGradeScore().observe(getViewLifecycleOwner(), scoreObserver);

        Observer overallTopSpeedObserver = (Observer<Integer>) overallTopSpeed -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                // String.valueOf on a null Integer shows the text "null" rather than throwing.
                overallRouteReplayTopSpeedValueTextView.setText(String.valueOf(overallTopSpeed));
            }
        };
        routeReplayViewModel.getOverallTopSpeed().observe(getViewLifecycleOwner(), overallTopSpeedObserver);

        Observer overallHarshBrakingObserver = (Observer<Integer>) harshBrakingCount -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                overallRouteReplayBrakeValueTextView.setText(String.valueOf(harshBrakingCount));


                // The comparison unboxes the count, so it must be non-null; any count above zero
                // shows the red background, zero or below the green one.
                if (harshBrakingCount > 0) {
                    Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_overall_harsh_braking_red_background);
                    overallHarshBrakingBackgroundImageView.setImageDrawable(drawable);
                } else {
                    Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_overall_harsh_brake_green_background);
                    overallHarshBrakingBackgroundImageView.setImageDrawable(drawable);
                }
            }

        };
        routeReplayViewModel.getOverallHarshBrakingCount().observe(getViewLifecycleOwner(), overallHarshBrakingObserver);

        Observer overallHighSpeedAlertCountObserver = (Observer<Integer>) alertCount -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                overallRouteReplaySpeedValueTextView.setText(String.valueOf(alertCount));

                // Same rule as harsh braking: one or more alerts gives red, zero gives green.
                if (alertCount > 0) {
                    Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_overall_speed_alerts_red_background);
                    overallHighSpeedAlertCountBackgroundImageView.setImageDrawable(drawable);
                } else {
                    Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_overall_speed_alert_green_background);
                    overallHighSpeedAlertCountBackgroundImageView.setImageDrawable(drawable);
                }
            }

        };
        routeReplayViewModel.getOverallHighSpeedCount().observe(getViewLifecycleOwner(), overallHighSpeedAlertCountObserver);

        Observer overallAccelerationAlertCountObserver = (Observer<Integer>) alertCount -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                overallRouteReplayAccelerationValueTextView.setText(String.valueOf(alertCount));

                // Again red for a count above zero, green otherwise.
                if (alertCount > 0) {
                    Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_overall_acceleration_red_background);
                    overallAccelerationAlertCountBackgroundImageView.setImageDrawable(drawable);
                } else {
                    Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_overall_acceleration_green_background);
                    overallAccelerationAlertCountBackgroundImageView.setImageDrawable(drawable);
                }
            }

        };
        routeReplayViewModel.getOverallAccelerationCount().observe(getViewLifecycleOwner(), overallAccelerationAlertCountObserver);

        // A vertical list; it is not focusable, so it does not take focus from other views in the
        // sheet.
        tripsRecyclerView.setFocusable(false);
        tripsRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        int color = getResources().getColor(R.color.quick_filter_foreground_color, null);
        // The adapter gets this fragment as its listener, so tapping a trip calls
        // onTripSelectedListener below.
        tripsAdapter = new RouteReplayTripsAdapter(RouteReplayOverallFragment.this, color);
        tripsRecyclerView.setAdapter(tripsAdapter);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // The divider is drawn from a color resource; requireNonNull throws if the drawable cannot
        // be loaded.
        itemDecoration.setDrawable(Objects.requireNonNull(ResourcesCompat.getDrawable(getResources(), R.color.divider, null)));
        tripsRecyclerView.addItemDecoration(itemDecoration);



        // Unlike the other observers, this one is not gated on the map state. LOADING shows only
        // the header and spinner and wipes the map. WITH_RESULTS shows the score card and list,
        // draws every trip and clears the adapter's selection. NO_RESULTS shows the empty message.
        // Other states, such as SINGLE_TRIP, leave the views unchanged.
        Observer routeReplayStateObserver = (Observer<RouteReplayMode.STATE>) currentState -> {
            // The map field is read on each change because it can still be null before the map is
            // ready; both uses below check for that.
            GoogleMap googleMapObject = ((MapTabActivity) requireActivity()).map;
            switch (currentState) {
                case LOADING:
                    routeReplayOverallScoreCardHeader.setVisibility(View.GONE);
                    tripsRecyclerView.setVisibility(View.GONE);
                    topView.setVisibility(View.VISIBLE);
                    routeReplayLoadingIndicator.setVisibility(View.VISIBLE);
                    emptyRouteReplayTextView.setVisibility(View.GONE);
                    if (googleMapObject != null) {
                        googleMapObject.clear();
                    }
                    break;
                case ROUTE_SUMMARY_WITH_RESULTS: // needs to render trips, map, and header
                    routeReplayLoadingIndicator.setVisibility(View.GONE);
                    routeReplayOverallScoreCardHeader.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                    tripsRecyclerView.setVisibility(View.VISIBLE);
                    emptyRouteReplayTextView.setVisibility(View.GONE);
                    if (googleMapObject != null) {
                        if (getLifecycleActivity() != null) {
                            routeReplayViewModel.drawAllTrips(getLifecycleActivity().getApplicationContext(), googleMapObject);
                        }
                    }
                    // Clearing the selection means no trip stays highlighted on returning from a
                    // single trip to the summary.
                    tripsAdapter.setSelectedTrip(null);
                    break;
                case ROUTE_SUMMARY_NO_RESULTS:
                    routeReplayLoadingIndicator.setVisibility(View.GONE);
                    routeReplayOverallScoreCardHeader.setVisibility(View.GONE);
                    tripsRecyclerView.setVisibility(View.GONE);
                    emptyRouteReplayTextView.setVisibility(View.VISIBLE);
                    topView.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        };
        routeReplayViewModel.getCurrentState().observe(getViewLifecycleOwner(), routeReplayStateObserver);

        // Trips are drawn and handed to the adapter only in ROUTE_REPLAY with a ready map and a
        // non-empty list. A null or empty list leaves the adapter's previous trips in place.
        // Together with the state observer, trips can be drawn on both events.
        Observer allTripsObserver = (Observer<ArrayList>) allTrips -> {
            GoogleMap googleMapObject = ((MapTabActivity) requireActivity()).map;
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                if (googleMapObject != null) {
                    if (allTrips != null && !allTrips.isEmpty()) {
                        routeReplayViewModel.drawAllTrips(getLifecycleActivity(), googleMapObject);
                        tripsAdapter.setTrips(allTrips);
                    }

                }
            }
        };
        routeReplayViewModel.getAllTrips().observe(getViewLifecycleOwner(), allTripsObserver);

        Observer totalTimeDurationObserver = (Observer<Long>) totalTimeDuration -> {
            if (totalTimeDuration != null) {
                // The value is passed unchanged to DateUtil.formatDurationMins and wrapped in
                // parentheses to sit beside the mileage.
                String duration = "(" + DateUtil.formatDurationMins(totalTimeDuration) + ")";
                allTripTimeDurationTextView.setText(duration);
            }
        };

        routeReplayViewModel.getTotalTimeDuration().observe(getViewLifecycleOwner(), totalTimeDurationObserver);

        Observer allTripsMileageObserver = (Observer<Long>) mileage -> {
            if (mileage != null) {
                // A mileage of 42 is shown as "42 miles"; null values are skipped, leaving the
                // previous text.
                String textViewMessage = mileage + " miles";
                allTripMileageTextView.setText(textViewMessage);
            }
        };

        routeReplayViewModel.getAllTripMileage().observe(getViewLifecycleOwner(), allTripsMileageObserver);
    }

    @Override
    public void onTripSelectedListener(Trip tripSelected) {
        routeReplayViewModel.setCurrentState(RouteReplayMode.STATE.SINGLE_TRIP);
        routeReplayViewModel.setSelectedTrip(tripSelected);

        // The action id matches the one wrapped by RouteReplayOverallFragmentDirections.
        navController.navigate(R.id.action_route_replay_overall_to_selected_trip_fragment);
        MapTabActivity mapTabActivity = ((MapTabActivity) getLifecycleActivity());
        if (mapTabActivity != null) {
            // Collapsing the host drawer leaves more of the map visible for the selected trip.
            mapTabActivity.hostDrawerBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
