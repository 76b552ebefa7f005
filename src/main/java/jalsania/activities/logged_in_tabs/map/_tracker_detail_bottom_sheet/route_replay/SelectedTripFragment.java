/*
 * Shows the details of one selected route-replay trip in the map's bottom sheet, along with a list
 * of trips to choose from. onCreate fetches the activity-scoped map-state and route-replay view
 * models. onCreateView binds the views and then registers observers tied to the view lifecycle.
 * The selected-trip LiveData fills in the header values, addresses and duration and draws the trip
 * on the map. Tapping a row writes back into that same LiveData through setSelectedTrip. The
 * grade, selected-trip and trip-list observers change the UI only while the map state is
 * ROUTE_REPLAY.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay;

import jalsania.activities.logged_in_tabs.map.MapMode;
import jalsania.activities.logged_in_tabs.map.MapStateViewModel;
import jalsania.activities.logged_in_tabs.map.MapTabActivity;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayMode;
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip;
import jalsania.util.MapUtil;
import jalsania.webservice._old_services.util.DateUtil;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Objects;

@SuppressWarnings("WeakerAccess")
public class SelectedTripFragment extends Fragment implements RouteReplayTripsAdapter.OnTripSelectedListener {

    /**
     * Both view models are obtained from the activity scope, so they are shared with other
     * fragments hosted by the same activity and outlive this fragment's view.
     */
    private MapStateViewModel mapStateViewModel;
    private RouteReplayViewModel routeReplayViewModel;
    private NavController navController;
    private RouteReplayTripsAdapter tripsAdapter;

    private ImageButton backButton;
    private TextView tripDateTitleTextView;
    private TextView tripSubtitleTimeTextView;
    private TextView tripHeaderScoreValueTextView;
    private TextView tripHeaderAccelerationValueTextView;
    private TextView tripHeaderSpeedValueTextView;
    private TextView tripHeaderBrakeValueTextView;
    private TextView tripHeaderTopSpeedValueTextView;
    private TextView tripHeaderMilesValueTextView;
    private TextView tripStartAddressTextView;
    private TextView tripEndAddressTextView;
    private TextView thisTripMileageTextView;
    private TextView thisTripTimeDurationTextView;
    private RecyclerView tripsRecyclerView;

    /**
     * Takes no arguments and puts nothing in a Bundle; everything the screen shows comes from the
     * shared view models.
     */
    public static SelectedTripFragment newInstance() {
        return new SelectedTripFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mapStateViewModel = ViewModelProviders.of(requireActivity()).get(MapStateViewModel.class);
        routeReplayViewModel = ViewModelProviders.of(requireActivity()).get(RouteReplayViewModel.class);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies map padding after a configuration change, using the map held by the hosting
        // MapTabActivity; the cast fails if the fragment is hosted by any other activity.
        MapUtil.updateMapPadding(getLifecycleActivity(),
                ((MapTabActivity) requireActivity()).map,
                true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_selected_trip,
                container,
                false);
        // Bindings must come first, because setObservers dereferences the bound views right away.
        setBindings(view);
        setObservers();

        return view;
    }

    private void setBindings(View rootView) {
        backButton = rootView.findViewById(R.id.route_replay_bottom_sheet_close_button);
        tripDateTitleTextView = rootView.findViewById(R.id.trip_date_title_text_view);
        tripSubtitleTimeTextView = rootView.findViewById(R.id.trip_time_subtitle_text_view);
        tripHeaderScoreValueTextView = rootView.findViewById(R.id.score_value_tv);
        tripHeaderAccelerationValueTextView = rootView.findViewById(R.id.acceleration_value_tv);
        tripHeaderSpeedValueTextView = rootView.findViewById(R.id.speed_value_tv);
        tripHeaderBrakeValueTextView = rootView.findViewById(R.id.brake_value_tv);
        tripHeaderTopSpeedValueTextView = rootView.findViewById(R.id.top_speed_value_tv);
        tripHeaderMilesValueTextView = rootView.findViewById(R.id.distance_miles_tv);
        tripStartAddressTextView = rootView.findViewById(R.id.start_address_tv);
        tripEndAddressTextView = rootView.findViewById(R.id.end_address_tv);
        thisTripMileageTextView = rootView.findViewById(R.id.this_trip_mileage);
        thisTripTimeDurationTextView = rootView.findViewById(R.id.this_trip_time_duration);
        tripsRecyclerView = rootView.findViewById(R.id.route_replay_trips_recycler_view);
    }

    private void setObservers() {
        // The nav controller is resolved here, after the view exists, and is captured by the back
        // button handler.
        navController = NavHostFragment.findNavController(this);

        backButton.setOnClickListener(view -> {
            // The route-replay state is set before navigating up, so the summary screen that is
            // popped back to sees the with-results state.
            routeReplayViewModel.setCurrentState(RouteReplayMode.STATE.ROUTE_SUMMARY_WITH_RESULTS);
            navController.navigateUp();
        });

        // Maps the grade letter to a colour: A or B is green, C uses the miles_report colour, D or
        // F is red, and any other string falls back to the neutral foreground colour. For example,
        // "B" is shown in green.
        final Observer<String> overallGradeScoreObserver = score -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                tripHeaderScoreValueTextView.setText(score);

                switch (score) {
                    case "A":
                    case "B":
                        tripHeaderScoreValueTextView.setTextColor(
                                getResources().getColor(R.color.route_replay_green,
                                        null));
                        break;
                    case "C":
                        tripHeaderScoreValueTextView.setTextColor(
                                getResources().getColor(R.color.miles_report,
                                        null));
                        break;
                    case "D":
                    case "F":
                        tripHeaderScoreValueTextView.setTextColor(
                                getResources().getColor(R.color.alerts_red,
                                        null));
                        break;
                    default:
                        tripHeaderScoreValueTextView.setTextColor(
                                getResources().getColor(R.color.quick_filter_foreground_color,
                                        null));
                }
            }
        };
        routeReplayViewModel.getOverallGradeScore().observe(getViewLifecycleOwner(), overallGradeScoreObserver);

        // Once a non-null map is available, the view model is asked to refresh the selected trip,
        // so a trip chosen before the map was ready can still be drawn; null emissions are
        // ignored.
        mapStateViewModel.getGoogleMap().observe(getViewLifecycleOwner(), googleMap -> {
            if (googleMap != null) {
                routeReplayViewModel.refreshSelectedTrip();
            }
        });

        // This observer uses tripsAdapter, which is assigned further down in this method. LiveData
        // does not deliver until the view lifecycle is started, which happens after onCreateView
        // returns, so the adapter already exists by the first callback.
        final Observer<Trip> selectedTripObserver = trip -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY) && trip != null) {
                // Keeps the list's highlighted row in step with the trip shown in the header,
                // including trips selected from elsewhere.
                tripsAdapter.setSelectedTrip(trip);

                final GoogleMap map = ((MapTabActivity) requireActivity()).map;
                // The map can still be null before it is ready; drawing is then skipped here and
                // comes later through the googleMap observer above.
                if (map != null) {
                    routeReplayViewModel.drawTrip(getLifecycleActivity(), map, trip);
                }

                tripDateTitleTextView.setText(trip.startDate);

                // With a start time of 8:05 AM and an end of 8:40 AM, this builds "| 8:05 AM -
                // 8:40 AM".
                String subTitle = "| " + trip.startTimeOfDay + " - " + trip.endTimeOfDay;
                tripSubtitleTimeTextView.setText(subTitle);

                tripHeaderTopSpeedValueTextView.setText(String.valueOf(trip.topSpeed));
                tripHeaderMilesValueTextView.setText(String.valueOf(trip.milesDistanceTraveled));

                // Alert counts are shown in red when any alert occurred, green otherwise.
                if (trip.brakeAlerts > 0) {
                    tripHeaderBrakeValueTextView.setTextColor(
                            getResources().getColor(R.color.alerts_red,
                                    null));
                } else {
                    tripHeaderBrakeValueTextView.setTextColor(
                            getResources().getColor(R.color.route_replay_green,
                                    null));
                }
                // Colour is set before the text, so a count of 0 appears as "0" in green and any
                // positive count appears in red; the speed and acceleration blocks below follow
                // the same rule.
                tripHeaderBrakeValueTextView.setText(String.valueOf(trip.brakeAlerts));

                if (trip.speedAlerts > 0) {
                    tripHeaderSpeedValueTextView.setTextColor(
                            getResources().getColor(R.color.alerts_red,
                                    null));
                } else {
                    tripHeaderSpeedValueTextView.setTextColor(
                            getResources().getColor(R.color.route_replay_green,
                                    null));
                }
                tripHeaderSpeedValueTextView.setText(String.valueOf(trip.speedAlerts));

                if (trip.quickAccelerationAlerts > 0) {
                    tripHeaderAccelerationValueTextView.setTextColor(
                            getResources().getColor(R.color.alerts_red,
                                    null));
                } else {
                    tripHeaderAccelerationValueTextView.setTextColor(
                            getResources().getColor(R.color.route_replay_green,
                                    null));
                }
                tripHeaderAccelerationValueTextView.setText(String.valueOf(trip.quickAccelerationAlerts));

                tripStartAddressTextView.setText(trip.startAddress);
                tripEndAddressTextView.setText(trip.endAddress);

                // DateUtil formats the minutes and the result is wrapped in parentheses, so the
                // text always reads "(...)".
                String durationText = "(" + DateUtil.formatDurationMins(trip.travelDurationMinutes) + ")";
                thisTripTimeDurationTextView.setText(durationText);

                // Appends " miles" to the raw distance value without any rounding, so whatever the
                // Trip holds is shown exactly as it is.
                String milesText = trip.milesDistanceTraveled + " miles";
                thisTripMileageTextView.setText(milesText);
            }
        };
        routeReplayViewModel.getSelectedTrip().observe(getViewLifecycleOwner(), selectedTripObserver);

        // Build and set the adapter for the trips recycler view.
        tripsRecyclerView.setFocusable(false);
        tripsRecyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // The list item title colour is resolved once here and passed into the adapter, rather
        // than being looked up for each row.
        final int reportItemTitleColor = getResources().getColor(R.color.quick_filter_foreground_color, null);
        // The fragment passes itself as the OnTripSelectedListener, so row taps arrive at
        // onTripSelectedListener below.
        tripsAdapter = new RouteReplayTripsAdapter(SelectedTripFragment.this,
                reportItemTitleColor);
        tripsRecyclerView.setAdapter(tripsAdapter);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // The divider drawable is built from a colour resource; requireNonNull throws immediately
        // if the lookup returns null, rather than handing null to the decoration.
        dividerItemDecoration.setDrawable(Objects.requireNonNull(
                ResourcesCompat.getDrawable(getResources(),
                        R.color.divider,
                        null)));
        tripsRecyclerView.addItemDecoration(dividerItemDecoration);

        // Null or empty lists are ignored, so the adapter keeps whatever trips it already shows
        // instead of being cleared.
        final Observer<ArrayList> allTripsObserver = trips -> {
            if (mapStateViewModel.isEqualToCurrentState(MapMode.MAP_STATE.ROUTE_REPLAY)) {
                if (trips != null && !trips.isEmpty()) {
                    tripsAdapter.setTrips(trips);
                }
            }
        };
        routeReplayViewModel.getAllTrips().observe(getViewLifecycleOwner(), allTripsObserver);
    }

    @Override
    public void onTripSelectedListener(Trip trip) {
        // Only the view model is updated here; the selected-trip observer then updates the header,
        // the highlighted row and the map drawing.
        routeReplayViewModel.setSelectedTrip(trip);

        final MapTabActivity activity = (MapTabActivity) getLifecycleActivity();
        // The drawer state is changed only when an activity is returned, which avoids a null
        // dereference if the fragment is not attached.
        if (activity != null) {
            activity.hostDrawerBehavior.setState(4);
        }
    }
}
