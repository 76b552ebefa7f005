/*
 * Shows one recorded trip of the selected tracker on a map, with a collapsible bottom sheet that
 * lists the route's trips and summarises the current one. A fragment-scoped
 * RouteReplayTripViewModel holds the selected trip and the animation state, while the route and
 * the tracker come from view models shared with the activity. onCreate copies the activity's
 * selected trip into the local model before any view exists, onCreateView builds the map and wires
 * the views, and once the map is ready and laid out every selected-trip change redraws the trip.
 * Buttons forward play, pause, arrow and alert actions to the view model, and its LiveData drives
 * button visibility, icons and the summary text. Missing start or end addresses are filled by
 * reverse geocoding on a background thread.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity

import jalsania.activities.logged_in_tabs.map.LinxupMapFragment
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.RouteReplayTripsAdapter
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.map_rendering.RouteReplayInfoWindowAdapter
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation.RouteReplayAnimation
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity.RouteReplayOverallViewModel
import jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts.SelectedTrackerViewModel

import android.content.Context
import android.content.res.Configuration
import android.location.Address
import android.location.Geocoder
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evneza.R
import com.evneza.databinding.ActivityRouteReplaySelectedTripBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.Locale

class RouteReplaySelectedTripDialogFragment : LinxupMapFragment() {

    private lateinit var binding: ActivityRouteReplaySelectedTripBinding

    private lateinit var tripsAdapter: RouteReplayTripsAdapter

    /**
     * Scoped to this fragment through NewInstanceFactory, so its trip and animation state live in
     * the fragment's ViewModelStore, unlike the two activity-scoped models below, which the
     * activity shares.
     */
    private val viewModel: RouteReplayTripViewModel by lazy {
        ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(RouteReplayTripViewModel::class.java)
    }
    private val routeViewModel: RouteReplayOverallViewModel by activityViewModels()
    private val selectedTrackerViewModel: SelectedTrackerViewModel by activityViewModels()

    /**
     * An instance method, so a caller needs an existing fragment to get a new one; it creates a
     * fragment with no arguments.
     */
    fun newInstance(): RouteReplaySelectedTripDialogFragment {
        return RouteReplaySelectedTripDialogFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the local model before any observer exists, so the observers registered later
        // receive this trip as soon as they attach.
        viewModel.setSelectedTrip(routeViewModel.selectedTrip)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and does not attach to the container;
        // the returned root is added by the framework.
        binding = ActivityRouteReplaySelectedTripBinding.inflate(layoutInflater)
        val root: View = binding.root
        // Map setup is handed to the base class; onMapReadyNow and onMapReadyAndLayoutFinished
        // below are its overrides.
        setupMapViewInOnCreateView(binding.map, savedInstanceState)
        binding.toolbar.subtitle = selectedTrackerViewModel.getTracker().trackerName

        setupViews()
        return root
    }

    override fun onMapReadyNow(map: GoogleMap) {
        map.setInfoWindowAdapter(RouteReplayInfoWindowAdapter(context))

        map.isTrafficEnabled = false

        styleMap(map)

        // Fixed default camera position until a trip is drawn
        val latLng = LatLng(41.850033, -87.6500523)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 3f))

        // The map is padded 155dp at the bottom and 80dp on the right. For example, at a display
        // density of 2.0 that gives 310 px and 160 px; applyDimension returns a float, which toInt
        // truncates.
        val bottomSheetPaddingDp = 155f
        val bottomSheetPaddingDecimal = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, bottomSheetPaddingDp, resources.displayMetrics).toInt()
        val rightPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80f, resources.displayMetrics).toInt()
        map.setPadding(0, 0, rightPadding, bottomSheetPaddingDecimal)
    }

    override fun onMapReadyAndLayoutFinished() {
        // Each emission, including the current value delivered on registration, redraws the trip
        // with false as the third argument, whereas the play button passes true. When the fragment
        // has no context, the redraw is skipped.
        viewModel.selectedTrip.observe(viewLifecycleOwner) {
            context?.let { CONTEXT ->
                viewModel.drawTrip(CONTEXT, map, false)
            }
        }
    }

    private fun styleMap(map: GoogleMap) {
        // Masks uiMode down to its night bits. UI_MODE_NIGHT_UNDEFINED falls to the else branch
        // and gets the default style, the same as the light case.
        val nightModeFlags: Int = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        when (nightModeFlags) {
            Configuration.UI_MODE_NIGHT_YES -> {
                map.setMapStyle(MapStyleOptions(resources.getString(R.string.style_dark_map)))
            }
            Configuration.UI_MODE_NIGHT_NO -> {
                map.setMapStyle(null)
            }
            else -> {
                map.setMapStyle(null)
            }
        }
    }

    private fun setupViews() {
        // The sheet cannot be hidden and starts collapsed; every action below collapses it again,
        // except the alerts toggle.
        val selectedTripBottomSheetBehavior = BottomSheetBehavior.from(binding.routeReplaySelectedTripDrawer.selectedTripBottomSheet)
        selectedTripBottomSheetBehavior.apply {
            isHideable = false
            state = BottomSheetBehavior.STATE_COLLAPSED
            addBottomSheetCallback(RouteReplaySelectedTripDialogFragmentSetupViewsClosure(selectedTripBottomSheetBehavior))
        }

        binding.routeReplaySelectedTripDrawer.routeReplayTripsRecyclerView.layoutManager = LinearLayoutManager(context)

        val accentColor = resources.getColor(R.color.quick_filter_foreground_color, null)
        // Picking a trip resets the running animation before switching trips, so the selectedTrip
        // observers redraw the new trip without the old animation; the sheet then collapses.
        tripsAdapter = RouteReplayTripsAdapter({
            viewModel.resetRouteAnimation()
            viewModel.setSelectedTrip(it)
            selectedTripBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }, accentColor, true)
        binding.routeReplaySelectedTripDrawer.routeReplayTripsRecyclerView.adapter = tripsAdapter
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // A color resource is loaded as the divider drawable.
        dividerItemDecoration.setDrawable(resources.getDrawable(R.color.divider, null))
        binding.routeReplaySelectedTripDrawer.routeReplayTripsRecyclerView.addItemDecoration(dividerItemDecoration)
        routeViewModel.getRoute().observe(viewLifecycleOwner) { route ->
            route?.let {
                // Only a non-empty list is pushed, so a null or empty trips list leaves the
                // adapter showing whatever it had before.
                if (route.trips != null && route.trips?.isNotEmpty() == true) {
                    tripsAdapter.setTrips(route.trips)
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        // Play collapses the sheet, redraws the trip with true, and only then starts or resumes
        // the animation with the Application, so drawing happens before animating.
        binding.playButton.setOnClickListener {
            selectedTripBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            context?.let { CONTEXT ->
                viewModel.drawTrip(CONTEXT, map, true)
            }

            // Skipped when the fragment is not attached to an activity.
            activity?.application?.let { application ->
                viewModel.playAndResumeRouteAnimation(application)
            }
        }

        binding.pauseButton.setOnClickListener {
            selectedTripBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.pauseRouteAnimation()
        }

        binding.arrowsButton.setOnClickListener {
            selectedTripBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.flipArrowsState(requireActivity(), map)
        }

        // The icon and the selected state both mirror arrowsShown, so the button always shows the
        // flag's current value.
        viewModel.arrowsShown.observe(viewLifecycleOwner, {
            if (it) {
                val imageDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_route_replay_arrows_on)
                binding.arrowsButton.setImageDrawable(imageDrawable)
                binding.arrowsButton.isSelected = true
            } else {
                val imageDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_route_replay_arrows_off)
                binding.arrowsButton.setImageDrawable(imageDrawable)
                binding.arrowsButton.isSelected = false
            }
        })

        // Unlike play, pause and arrows, this toggle leaves the bottom sheet where it is.
        binding.alertsButton.setOnClickListener {
            viewModel.flipAlertsState(requireActivity(), map)
        }

        viewModel.alertsShown.observe(viewLifecycleOwner, {
            if (it) {
                val imageDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_route_replay_alerts_on)
                binding.alertsButton.setImageDrawable(imageDrawable)
                binding.alertsButton.isSelected = true
            } else {
                val imageDrawable = ContextCompat.getDrawable(requireActivity(), R.drawable.ic_route_replay_alerts_off)
                binding.alertsButton.setImageDrawable(imageDrawable)
                binding.alertsButton.isSelected = false
            }
        })

        // Runs after the arrow and alert observers are registered.
        viewModel.loadRouteReplaySettings(requireActivity())

        // DEFAULT shows play, alerts and arrows, hides pause and the timestamp, and redraws the
        // static trip; PLAYING inverts that visibility. Any other state, and null, leaves the
        // views as they were.
        viewModel.getAnimationState().observe(viewLifecycleOwner, {
            it?.let { state ->
                when (state) {
                    RouteReplayAnimation.Companion.State.DEFAULT -> {
                        binding.playButton.visibility = View.VISIBLE
                        binding.pauseButton.visibility = View.GONE
                        binding.alertsButton.visibility = View.VISIBLE
                        binding.arrowsButton.visibility = View.VISIBLE
                        binding.animationTimeStamp.visibility = View.GONE
                        map?.let { MAP ->
                            viewModel.drawTrip(requireContext(), MAP, false)
                        }
                    }
                    RouteReplayAnimation.Companion.State.PLAYING -> {
                        binding.animationTimeStamp.visibility = View.VISIBLE
                        binding.playButton.visibility = View.GONE
                        binding.pauseButton.visibility = View.VISIBLE
                        binding.alertsButton.visibility = View.GONE
                        binding.arrowsButton.visibility = View.GONE
                    }
                    else -> {}
                }
            }

        })

        // Shows the emitted string as it is, with no formatting here.
        viewModel.currentAnimationTimeStamp.observe(viewLifecycleOwner, {
            binding.animationTimeStamp.text = it
        })

        // Fills the drawer whenever the trip changes, and also marks it as selected in the list.
        viewModel.selectedTrip.observe(viewLifecycleOwner, {
            it?.let { trip ->
                tripsAdapter.setSelectedTrip(trip)
                binding.routeReplaySelectedTripDrawer.tripDateTitleTextView.text = trip.startDate
                binding.routeReplaySelectedTripDrawer.tripTimeSubtitleTextView.text = "| ${trip.startTimeOfDay} - ${trip.endTimeOfDay}"
                binding.routeReplaySelectedTripDrawer.topSpeedValueTv.text = trip.topSpeed.toString()
                binding.routeReplaySelectedTripDrawer.distanceMilesTv.text = trip.milesDistanceTraveled.toString()

                // Each alert count turns red when it is above zero and green otherwise. For
                // example, brakeAlerts 2 shows a red "2", and 0 shows a green "0".
                binding.routeReplaySelectedTripDrawer.brakeValueTv.text = trip.brakeAlerts.toString()
                if (trip.brakeAlerts > 0) {
                    binding.routeReplaySelectedTripDrawer.brakeValueTv.setTextColor(resources.getColor(R.color.alerts_red, null))
                } else {
                    binding.routeReplaySelectedTripDrawer.brakeValueTv.setTextColor(resources.getColor(R.color.route_replay_green, null))
                }
                
                binding.routeReplaySelectedTripDrawer.speedValueTv.text = trip.speedAlerts.toString()
                if (trip.speedAlerts > 0) {
                    binding.routeReplaySelectedTripDrawer.speedValueTv.setTextColor(resources.getColor(R.color.alerts_red, null))
                } else {
                    binding.routeReplaySelectedTripDrawer.speedValueTv.setTextColor(resources.getColor(R.color.route_replay_green, null))
                }
                
                binding.routeReplaySelectedTripDrawer.accelerationValueTv.text = trip.quickAccelerationAlerts.toString()
                if (trip.quickAccelerationAlerts > 0) {
                    binding.routeReplaySelectedTripDrawer.accelerationValueTv.setTextColor(resources.getColor(R.color.alerts_red, null))
                } else {
                    binding.routeReplaySelectedTripDrawer.accelerationValueTv.setTextColor(resources.getColor(R.color.route_replay_green, null))
                }

                // A null or blank stored address is looked up from startPosition. The trip is
                // passed along so that a late result can be matched against the current selection.
                if (trip.startAddress.isNullOrBlank()) {
                    reverseGeocodeInto(binding.routeReplaySelectedTripDrawer.startAddressTv, trip.startPosition, trip)
                } else {
                    binding.routeReplaySelectedTripDrawer.startAddressTv.text = trip.startAddress
                }

                if (trip.endAddress.isNullOrBlank()) {
                    reverseGeocodeInto(binding.routeReplaySelectedTripDrawer.endAddressTv, trip.endPosition, trip)
                } else {
                    binding.routeReplaySelectedTripDrawer.endAddressTv.text = trip.endAddress
                }

                // The duration text is wrapped in parentheses, and the mileage gets a " miles"
                // suffix.
                binding.routeReplaySelectedTripDrawer.thisTripTimeDuration.text = "(${trip.travelDurationMinutesDisplay})"
                binding.routeReplaySelectedTripDrawer.thisTripMileage.text = "${trip.milesDistanceTraveled} miles"
            }
        })

    }

    /**
     * Runs the blocking geocoder lookup on a new thread, then posts the result to the view's
     * thread. The text is written only while the selected trip is still the same object (by
     * identity), so a result that arrives after another trip is picked is dropped. Until then the
     * view keeps its previous text. The application context is taken before the thread starts.
     */
    private fun reverseGeocodeInto(textView: TextView, coordinates: LatLng?, trip: Any) {
        val appContext = context?.applicationContext
        Thread {
            val address = reverseGeocodePosition(appContext, coordinates)
            textView.post {
                if (viewModel.selectedTrip.value === trip) textView.text = address
            }
        }.start()
    }

    /**
     * Returns "N/A" for a null context, null coordinates, coordinates of exactly (0.0, 0.0), an
     * empty result, or any exception. Otherwise it returns the first address line of at most one
     * US-locale result. A point such as (0.0, 5.0) is still looked up, because both values must be
     * zero to skip.
     */
    private fun reverseGeocodePosition(context: Context?, coordinates: LatLng?): String {
        if (context == null || coordinates == null) return "N/A"
        if (coordinates.latitude == 0.0 && coordinates.longitude == 0.0) return "N/A"
        val gcd = Geocoder(context, Locale.US)
        try {
            val addresses: List<Address> = gcd.getFromLocation(coordinates.latitude, coordinates.longitude, 1)
            return if (addresses.isNotEmpty()) {
                addresses[0].getAddressLine(0)
            } else {
                "N/A"
            }

        } catch (e: Exception) { }

        return "N/A"
    }

}
