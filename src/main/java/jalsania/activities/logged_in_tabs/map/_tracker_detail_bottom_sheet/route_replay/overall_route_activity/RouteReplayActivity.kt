/*
 * Shows a tracker's recorded route for a chosen date range on a map, with a bottom-sheet summary
 * of trips, grade, counts, distance and duration, plus play, pause, arrows and alerts controls.
 * onCreate reads the tracker from the launching intent into a shared view model, builds the views,
 * registers observers and asks RouteReplayOverallViewModel to fetch today's route. Every later
 * change flows back through that view model's LiveData, which the observers turn into button
 * visibility, icons, texts, the trip list and map drawing. Date changes come from a context menu
 * on the quick-filter button or from a custom date modal, and both end in another fetch. The map
 * is prepared through the base class hooks setupMapViewInOnCreate, onMapReadyNow and
 * onMapReadyAndLayoutFinished, and the route observer that draws on the map is registered only in
 * the last of these.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.overall_route_activity

import jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts.SelectedTrackerViewModel
import jalsania.activities.logged_in_tabs.map.LinxupMapActivity
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.RouteReplayTripsAdapter
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.custom_date_picker.CustomDateTimeModal
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.map_rendering.RouteReplayInfoWindowAdapter
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Route
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayDateRangeSelected
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.RouteReplayMode
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.Trip
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.model.route_animation.RouteReplayAnimation
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.route_replay.selected_trip_activity.RouteReplaySelectedTripDialogFragment
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail.TrackerDetailFragment
import jalsania.database.entities.trackers.Tracker
import jalsania.webservice._old_services.util.TimeUtil
import jalsania.webservice._old_services.util.DateUtil

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.util.TypedValue
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.evneza.R
import com.evneza.databinding.ActivityRouteReplayOverallBinding
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior

import java.util.Date

/**
 * Both view models below are obtained from ViewModelProvider scoped to this activity, so each is
 * one instance for the activity and survives configuration changes.
 */
class RouteReplayActivity : LinxupMapActivity() {

    private lateinit var binding: ActivityRouteReplayOverallBinding

    /**
     * Holds the tracker being replayed. It is filled from the intent in onCreate and read for the
     * toolbar subtitle and for every fetch.
     */
    private val selectedTrackerViewModel: SelectedTrackerViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(SelectedTrackerViewModel::class.java)
    }

    /**
     * Owns the fetched route, the fetch state, the animation, the arrows and alerts toggles and
     * the summary values that the observers in setupObservers render.
     */
    private val viewModel: RouteReplayOverallViewModel by lazy {
        ViewModelProvider(
            this,
            ViewModelProvider.AndroidViewModelFactory.getInstance(application)
        ).get(RouteReplayOverallViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the intent has no tracker, setTracker is skipped and the view model is left as it is,
        // so the subtitle and the first fetch read whatever tracker it already holds.
        val tracker: Tracker? =
            intent.getParcelableExtra(TrackerDetailFragment.SELECTED_TRACKER_KEY)
        tracker?.let {
            selectedTrackerViewModel.setTracker(it)
        }
        // The binding must be inflated and set as the content view before the map setup and every
        // binding access below.
        binding = ActivityRouteReplayOverallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupMapViewInOnCreate(savedInstanceState)
        binding.toolbar.subtitle = selectedTrackerViewModel.tracker.trackerName

        // Wires the date quick filter and all observers before the first fetch is requested. That
        // first fetch covers today from TimeUtil's start-of-day to end-of-day, the same range as
        // the TODAY menu option.
        setupDateFilter()
        setupObservers()
        viewModel.fetchRouteReplay(
            this,
            tracker = selectedTrackerViewModel.tracker,
            startDate = TimeUtil.getTodayStartDate(),
            endDate = TimeUtil.getTodayEndDate()
        )
    }

    /**
     * The map may be null. In that case none of the adapter, style, camera or padding setup
     * happens. Otherwise the camera starts at a fixed point at zoom 3, a wide view, until a route
     * is drawn.
     */
    override fun onMapReadyNow(map: GoogleMap?) {
        map?.apply {
            setInfoWindowAdapter(RouteReplayInfoWindowAdapter(this@RouteReplayActivity))
            isTrafficEnabled = false
            styleMap(this)
            moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.850033, -87.6500523), 3f))

            // Padding is given in dp and converted to pixels for the current display. At density
            // 2.0 this gives 134dp → 268px at the bottom and 80dp → 160px on the right, with toInt
            // truncating any fraction. Map padding shrinks the region the map treats as visible,
            // so centring and camera moves stay clear of those edges.
            val mapPaddingBottom = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                134f,
                resources.displayMetrics
            ).toInt()
            val mapPaddingRight = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                80f,
                resources.displayMetrics
            ).toInt()
            setPadding(
                0,
                0,
                mapPaddingRight,
                mapPaddingBottom
            )
        }
    }

    /**
     * Keeps only the night bits of uiMode, so the result is one of UI_MODE_NIGHT_YES,
     * UI_MODE_NIGHT_NO or UI_MODE_NIGHT_UNDEFINED.
     */
    private val currentDarkThemeSetting: Int
        get() {
            return resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }

    /**
     * In night mode the map gets the JSON style stored in R.string.style_dark_map. Any other
     * value, including undefined, passes null, which resets the map to its default style.
     */
    private fun styleMap(map: GoogleMap) {
        when (currentDarkThemeSetting) {
            Configuration.UI_MODE_NIGHT_YES -> {
                map.setMapStyle(
                    MapStyleOptions(
                        resources.getString(
                            R.string.style_dark_map
                        )
                    )
                )
            }
            else -> {
                map.setMapStyle(null)
            }
        }
    }

    /**
     * Called by the base class once both the map and the layout are ready, so this observer always
     * has a map to draw on. An absent route or empty trip list clears every overlay. Otherwise the
     * whole route is drawn in non-play mode.
     */
    override fun onMapReadyAndLayoutFinished() {
        viewModel.getRoute().observe(this) { route: Route? ->
            if (route?.trips == null || route.trips.isEmpty()) {
                map.clear()
            } else {
                viewModel.drawRoute(this, map, isPlayMode = false)
            }
        }
    }

    /**
     * The quick-filter button opens a context menu instead of a popup. Registration lets
     * onCreateContextMenu inflate the date options, and onContextItemSelected handles the choice.
     */
    private fun setupDateFilter() {
        val dateRangeQuickFilterButton: FrameLayout = binding.dateRangeQuickFilterButton
        registerForContextMenu(dateRangeQuickFilterButton)
        dateRangeQuickFilterButton.setOnClickListener {
            dateRangeQuickFilterButton.showContextMenu()
        }
    }

    private fun setupObservers() {
        // The drawer sheet cannot be hidden and starts collapsed. Each control below collapses it
        // first, so the map stays visible while the control acts.
        val bottomSheetBehaviour =
            BottomSheetBehavior.from(binding.routeReplayOverviewDrawer.hostDrawerBottomSheet)
        bottomSheetBehaviour.isHideable = false
        bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        bottomSheetBehaviour.addBottomSheetCallback(RouteReplayActivitySetupObserversClosure(bottomSheetBehaviour))

        // our ViewModel manages the state of the RouteReplay Activity
        val routeReplaySummaryState = viewModel.getCurrentState()
        // The fetch state drives the main controls. Both summary states show play, arrows and
        // alerts and hide the loader, and the no-results state also shows a toast. FETCHING shows
        // only the loader. Any other state leaves the views unchanged. The animation-state
        // observer further down changes the same buttons, so whichever observer fires last decides
        // what is shown.
        routeReplaySummaryState.observe(this) { routeReplay: RouteReplayMode.STATE? ->
            if (routeReplay != null) {
                when (routeReplay) {
                    RouteReplayMode.STATE.ROUTE_SUMMARY_WITH_RESULTS -> {
                        binding.playButton.visibility = View.VISIBLE
                        binding.pauseButton.visibility = View.GONE
                        binding.arrowsButton.visibility = View.VISIBLE
                        binding.alertsButton.visibility = View.VISIBLE
                        binding.mapLoadingView.visibility = View.GONE
                    }
                    RouteReplayMode.STATE.ROUTE_SUMMARY_NO_RESULTS -> {
                        binding.playButton.visibility = View.VISIBLE
                        binding.pauseButton.visibility = View.GONE
                        binding.arrowsButton.visibility = View.VISIBLE
                        binding.alertsButton.visibility = View.VISIBLE
                        binding.mapLoadingView.visibility = View.GONE
                        Toast.makeText(this, "Route failed to load.", Toast.LENGTH_LONG).show()
                    }
                    RouteReplayMode.STATE.FETCHING -> {
                        binding.mapLoadingView.visibility = View.VISIBLE
                        binding.playButton.visibility = View.GONE
                        binding.pauseButton.visibility = View.GONE
                        binding.arrowsButton.visibility = View.GONE
                        binding.alertsButton.visibility = View.GONE
                    }
                    else -> {}
                }
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // The route is redrawn in play mode before the animation is started or resumed, so the
        // animation has a drawn route to run over even if it was cleared.
        binding.playButton.setOnClickListener {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            // re-draw route if it's hidden
            viewModel.drawRoute(this, map, isPlayMode = true)
            viewModel.playAndResumeRouteAnimation()
        }

        binding.pauseButton.setOnClickListener {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.pauseRouteAnimation()
        }

        binding.arrowsButton.setOnClickListener {
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            // The view model flips the arrows setting and updates the map. The icon follows
            // through the getArrowsShown observer below, not here.
            viewModel.flipArrowsState(this, map)
        }

        // Mirrors the arrows toggle: the "on" icon with isSelected true, or the "off" icon with
        // isSelected false.
        viewModel.getArrowsShown().observe(this) { arrowsAreOn: Boolean? ->
            if (arrowsAreOn!!) {
                val arrowsIcon = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_route_replay_arrows_on
                )
                binding.arrowsButton.setImageDrawable(arrowsIcon)
                binding.arrowsButton.isSelected = true
            } else {
                val arrowsIcon = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_route_replay_arrows_off
                )
                binding.arrowsButton.setImageDrawable(arrowsIcon)
                binding.arrowsButton.isSelected = false
            }
        }

        binding.alertsButton.setOnClickListener { view: View? ->
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_COLLAPSED
            // Works like the arrows button. The view model flips the alerts overlay on the map,
            // and the icon is updated by the getAlertsShown observer.
            viewModel.flipAlertsState(
                this,
                map
            )
        }

        // Mirrors the alerts toggle in the same way the arrows observer does, swapping the icon
        // and the selected flag.
        viewModel.getAlertsShown().observe(this) { alertsAreOn: Boolean? ->
            if (alertsAreOn!!) {
                val alertsIcon = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_route_replay_alerts_on
                )
                binding.alertsButton.setImageDrawable(alertsIcon)
                binding.alertsButton.isSelected = true
            } else {
                val alertsIcon = ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_route_replay_alerts_off
                )
                binding.alertsButton.setImageDrawable(alertsIcon)
                binding.alertsButton.isSelected = false
            }
        }

        // Runs after the arrows and alerts observers are registered, so whatever toggle values the
        // view model loads from its settings are reflected in the icons.
        viewModel.loadRouteReplaySettings(this)

        // setup animation state
        viewModel.getAnimationState().observe(this) { animationState: RouteReplayAnimation.Companion.State? ->
            if (animationState != null) {
                // DEFAULT is the stopped state. It restores the play and toggle buttons, hides the
                // timestamp and redraws the route in non-play mode once a map exists. PLAYING
                // shows the timestamp and pause, and hides the toggles so they cannot be changed
                // mid-animation. Other states are ignored.
                when (animationState) {
                    RouteReplayAnimation.Companion.State.DEFAULT -> {
                        binding.playButton.visibility = View.VISIBLE
                        binding.pauseButton.visibility = View.GONE
                        binding.alertsButton.visibility = View.VISIBLE
                        binding.arrowsButton.visibility = View.VISIBLE
                        binding.animationTimeStamp.visibility = View.GONE
                        if (map != null) { // the map may not be ready yet
                            viewModel.drawRoute(
                                this,
                                map,
                                isPlayMode = false
                            )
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
        }

        // The timestamp string comes already formatted from the view model and is shown as it is.
        viewModel.getCurrentAnimationTimeStamp().observe(this) { timeStamp: String? ->
            binding.animationTimeStamp.text = timeStamp
        }

        viewModel.getOverallGradeScore().observe(this) { gradeScore: String? ->
            if (gradeScore != null) {
                binding.routeReplayOverviewDrawer.overallScoreValueTv.text = gradeScore
                // The grade letter sets the colour. "A" and "B" are green, "C" uses the
                // miles_report colour, and "D" and "F" are red. Any other string, for example "E"
                // or "-", falls back to the default foreground colour. A null grade leaves the
                // previous text and colour unchanged.
                when (gradeScore) {
                    "A", "B" -> binding.routeReplayOverviewDrawer.overallScoreValueTv.setTextColor(
                        resources.getColor(
                            R.color.route_replay_green,
                            null
                        )
                    )
                    "C" -> binding.routeReplayOverviewDrawer.overallScoreValueTv.setTextColor(
                        resources.getColor(
                            R.color.miles_report,
                            null
                        )
                    )
                    "D", "F" -> binding.routeReplayOverviewDrawer.overallScoreValueTv.setTextColor(
                        resources.getColor(
                            R.color.alerts_red,
                            null
                        )
                    )
                    else -> binding.routeReplayOverviewDrawer.overallScoreValueTv.setTextColor(
                        resources.getColor(
                            R.color.quick_filter_foreground_color,
                            null
                        )
                    )
                }
            }
        }

        viewModel.getOverallTopSpeed().observe(this) { topSpeed: Int? ->
            binding.routeReplayOverviewDrawer.overallTopSpeedValueTv.setText(topSpeed.toString())
        }

        // The count is shown as text, and the background marks it: any count above zero, for
        // example 3, uses the red background, while 0 uses the green one. The speeding and
        // acceleration observers below follow the same rule.
        viewModel.getOverallHarshBrakingCount().observe(this) { harshBrakingCount: Int? ->
            binding.routeReplayOverviewDrawer.overallBrakeValueTv.setText(harshBrakingCount.toString())
            when {
                harshBrakingCount!! > 0 -> {
                    val harshBrakingBackground = AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_overall_harsh_braking_red_background
                    )
                    binding.routeReplayOverviewDrawer.overallHarshBrakeBackground.setImageDrawable(
                        harshBrakingBackground
                    )
                }
                else -> {
                    val harshBrakingBackground = AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_overall_harsh_brake_green_background
                    )
                    binding.routeReplayOverviewDrawer.overallHarshBrakeBackground.setImageDrawable(
                        harshBrakingBackground
                    )
                }
            }
        }

        viewModel.getOverallHighSpeedCount().observe(this) { speedingCount: Int? ->
            binding.routeReplayOverviewDrawer.overallSpeedValueTv.setText(speedingCount.toString())
            when {
                speedingCount!! > 0 -> {
                    val speedingBackground = AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_overall_speed_alerts_red_background
                    )
                    binding.routeReplayOverviewDrawer.overallSpeedAlertCountBackground.setImageDrawable(
                        speedingBackground
                    )
                }
                else -> {
                    val speedingBackground = AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_overall_speed_alert_green_background
                    )
                    binding.routeReplayOverviewDrawer.overallSpeedAlertCountBackground.setImageDrawable(
                        speedingBackground
                    )
                }
            }
        }

        viewModel.getOverallAccelerationCount().observe(this) { accelerationCount: Int? ->
            binding.routeReplayOverviewDrawer.overallAccelerationValueTv.setText(
                accelerationCount.toString()
            )
            when {
                accelerationCount!! > 0 -> {
                    val accelerationBackground = AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_overall_acceleration_red_background
                    )
                    binding.routeReplayOverviewDrawer.overallAccelerationCountBackground.setImageDrawable(
                        accelerationBackground
                    )
                }
                else -> {
                    val accelerationBackground = AppCompatResources.getDrawable(
                        this,
                        R.drawable.ic_overall_acceleration_green_background
                    )
                    binding.routeReplayOverviewDrawer.overallAccelerationCountBackground.setImageDrawable(
                        accelerationBackground
                    )
                }
            }
        }

        val routeReplayTripsRecyclerView: RecyclerView =
            binding.routeReplayOverviewDrawer.routeReplayTripsRecyclerView
        routeReplayTripsRecyclerView.layoutManager = LinearLayoutManager(this)
        val fontColor = resources.getColor(R.color.quick_filter_foreground_color, null)
        // Tapping a trip first resets the animation, so no replay keeps running under the dialog.
        // The trip is not passed as a fragment argument; it is left in viewModel.selectedTrip. The
        // dialog is added over the whole content view and put on the back stack, so Back removes
        // it.
        val routeReplayAdapter = RouteReplayTripsAdapter(
            { tripClick: Trip -> // callback
                viewModel.resetRouteAnimation()
                viewModel.selectedTrip = tripClick
                val fragmentManager = supportFragmentManager
                val detailAddressFragment =
                    fragmentManager.beginTransaction()
                detailAddressFragment.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                val routeReplaySelectedTripDialogFragment =
                    RouteReplaySelectedTripDialogFragment()
                detailAddressFragment.add(android.R.id.content, routeReplaySelectedTripDialogFragment)
                    .addToBackStack(null).commit()
            },
            fontColor,
            false
        )

        routeReplayTripsRecyclerView.adapter = routeReplayAdapter

        // The divider follows the list's orientation, vertical for the default
        // LinearLayoutManager. The custom divider drawable replaces the default only when it
        // loads.
        val dividerItemDecoration =
            DividerItemDecoration(this, (routeReplayTripsRecyclerView.layoutManager as LinearLayoutManager).orientation)
        val dividerDrawable =
            AppCompatResources.getDrawable(this, R.drawable.divider)
        if (dividerDrawable != null) {
            dividerItemDecoration.setDrawable(dividerDrawable)
        }
        routeReplayTripsRecyclerView.addItemDecoration(dividerItemDecoration)

        // This second route observer feeds only the trip list. When there is no route or the trip
        // list is empty, it passes an empty list so trips from an earlier range are cleared.
        viewModel.getRoute().observe(this) { route: Route? ->
            if (route?.trips != null && route.trips.isNotEmpty()) {
                routeReplayAdapter.setTrips(route.trips)
            } else {
                routeReplayAdapter.setTrips(ArrayList())
            }
        }

        // The duration is formatted by DateUtil.formatDurationMins and wrapped in parentheses. A
        // null value leaves the previous text unchanged.
        viewModel.getTotalTimeDuration().observe(this) { totalTimeDuration: Long? ->
            if (totalTimeDuration != null) {
                val totalTimeDurationString =
                    "(" + DateUtil.formatDurationMins(totalTimeDuration) + ")"
                binding.routeReplayOverviewDrawer.allTripMileageTimeDuration.text =
                    totalTimeDurationString
            }
        }

        // The distance is a whole number, so a value of 42 shows as "42 miles". A null value
        // leaves the previous text unchanged.
        viewModel.getAllTripMileage().observe(this) { distance: Long? ->
            if (distance != null) {
                val allTripMileageString = "$distance miles"
                binding.routeReplayOverviewDrawer.allTripMileage.text = allTripMileageString
            }
        }

        // The subtitle is whatever the range object's toString returns. A null value leaves the
        // previous text unchanged.
        viewModel.getFetchingDateRange().observe(this) { fetchingDateRange: RouteReplayDateRangeSelected? ->
            if (fetchingDateRange != null) {
                binding.routeReplayOverviewDrawer.dateRangeSubtitle.text =
                    fetchingDateRange.toString()
            }
        }
    }

    /**
     * The range is optional, and the menu always passes null. The modal's callback is routed to
     * onCustomDateRangeSelectedListener, and the modal is added over the content view with a
     * back-stack entry so Back dismisses it.
     */
    private fun showCustomDateTimeModal(currentDateRange: Pair<Long, Long>?) {
        val fragmentManager =
            supportFragmentManager
        val detailAddressFragment =
            fragmentManager.beginTransaction()
        detailAddressFragment.setTransition(
            FragmentTransaction.TRANSIT_FRAGMENT_OPEN
        )
        val customDateTimeModal =
            CustomDateTimeModal.newInstance(currentDateRange) { dateRange ->
                onCustomDateRangeSelectedListener(dateRange)
            }
        detailAddressFragment.add(android.R.id.content, customDateTimeModal)
            .addToBackStack(null).commit()
    }

    /**
     * The pair holds epoch milliseconds, converted with Date(long) into start and end. The range
     * is stored on the view model before the fetch is started for the current tracker.
     */
    fun onCustomDateRangeSelectedListener(dateRange: Pair<Long, Long>) {
        viewModel.customDateRange = dateRange
        val selectedTracker = selectedTrackerViewModel.tracker
        val applicationContext: Context = this.applicationContext
        viewModel.fetchRouteReplay(
            applicationContext,
            tracker = selectedTracker,
            startDate = Date(dateRange.first),
            endDate = Date(dateRange.second)
        )
    }

    /**
     * Inflates the date-range options each time the quick-filter menu opens.
     */
    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        super.onCreateContextMenu(menu, v, menuInfo)
        menuInflater.inflate(R.menu.menu_route_replay_date_range, menu)
    }

    /**
     * Each quick option starts a fetch and then sets the button label. "48 HOURS" runs from
     * yesterday's start to today's end, and YESTERDAY covers only yesterday. CUSTOM sets only the
     * label and opens the modal, and the fetch waits until the modal returns a range.
     */
    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.today -> {
                viewModel.fetchRouteReplay(
                    baseContext,
                    tracker = selectedTrackerViewModel.tracker,
                    startDate = TimeUtil.getTodayStartDate(),
                    endDate = TimeUtil.getTodayEndDate()
                )
                binding.dateQuickFilterSelectedDate.text = "TODAY"
                return true
            }
            R.id.forty_eight_hour -> {
                viewModel.fetchRouteReplay(
                    baseContext,
                    tracker = selectedTrackerViewModel.tracker,
                    startDate = TimeUtil.getYesterdayStartDate(),
                    endDate = TimeUtil.getTodayEndDate()
                )
                binding.dateQuickFilterSelectedDate.text = "48 HOURS"
                return true
            }
            R.id.yesterday -> {
                viewModel.fetchRouteReplay(
                    baseContext,
                    tracker = selectedTrackerViewModel.tracker,
                    startDate = TimeUtil.getYesterdayStartDate(),
                    endDate = TimeUtil.getYesterdayEndDate()
                )
                binding.dateQuickFilterSelectedDate.text = "YESTERDAY"
                return true
            }
            R.id.custom -> {
                binding.dateQuickFilterSelectedDate.text = "CUSTOM"
                showCustomDateTimeModal(null)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
