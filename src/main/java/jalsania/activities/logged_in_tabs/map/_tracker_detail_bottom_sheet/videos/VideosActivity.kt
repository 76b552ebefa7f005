/*
 * Shows a paged list of videos for one tracker's driver, with date and alert-type quick filters
 * above it. The tracker comes from the launching intent and is stored in SelectedTrackerViewModel,
 * and every fetch and refresh here uses its driverId. Each fetch call reports back through
 * callbacks, which either set EndlessScrollListener's can-load-more flag or show a failure toast.
 * Scrolling, retry, swipe-to-refresh and filter changes all feed into VideosPaginatedViewModel,
 * which also holds the adapter. Tapping a video opens SingleVideoMapActivity with that video under
 * SELECTED_VIDEO_KEY.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos

import jalsania.activities.global_filter.date_selection_fragment.DateListViewFragment
import jalsania.activities.global_filter._filter.FilterFragment
import jalsania.activities.logged_in_tabs._tab_generic.GlobalFilterViewModel
import jalsania.activities.logged_in_tabs.alerts.single_tracker_all_alerts.SelectedTrackerViewModel
import jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.tracker_detail.TrackerDetailFragment
import jalsania.database.entities.global_filter_preset.fields.AlertType
import jalsania.database.entities.global_filter_preset.fields.date_filter.DateFilterOptions
import jalsania.database.entities.trackers.Tracker
import jalsania.repositories.LinxupRepo
import jalsania.util.EndlessScrollListener
import jalsania.util.QuickFilterUtil

import android.content.Intent
import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.evneza.R
import com.evneza.databinding.FragmentVideosDrawerBinding

class VideosActivity : AppCompatActivity()
{
	private val videosViewModel by lazy {
		ViewModelProviders.of(this).get(VideosPaginatedViewModel::class.java)
	}
	private val selectedTrackerViewModel by lazy {
		ViewModelProviders.of(this).get(SelectedTrackerViewModel::class.java)
	}
	/**
	 * Nullable until onCreate assigns it, so every use goes through a safe call.
	 */
	var globalFilterViewModel: GlobalFilterViewModel? = null
	
	companion object
	{
		// Intent extra key for the video handed to SingleVideoMapActivity.
		const val SELECTED_VIDEO_KEY = "SELECTED_VIDEO_KEY"
	}
	
	override fun onCreate(savedInstanceState: Bundle?)
	{
		super.onCreate(savedInstanceState)
		
		// Intents
		val tracker = intent.getParcelableExtra<Tracker>(
				TrackerDetailFragment.SELECTED_TRACKER_KEY)
		// When the extra is absent the view model's tracker is left as it was, and the fetches
		// below still read its driverId.
		tracker?.let {
			selectedTrackerViewModel.tracker = it
		}
		
		val binding = FragmentVideosDrawerBinding.inflate(layoutInflater)
		setContentView(binding.root)
		
		// ui setup
		binding.toolbar.title = """Videos | ${tracker?.driverFirstName} ${tracker?.driverLastName}"""
		globalFilterViewModel = ViewModelProviders.of(this).get(GlobalFilterViewModel::class.java)
		
		
		binding.toolbar.setNavigationOnClickListener { finish() }
		// setup recyclerview
		val mLayoutManager = LinearLayoutManager(this)
		binding.videosRecyclerView.layoutManager = mLayoutManager
		//	setup dividing lines
		val divider = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
		divider.setDrawable(resources.getDrawable(R.color.divider, null))
		binding.videosRecyclerView.addItemDecoration(
				divider)
		
		// setup pagination
		val endlessRecyclerviewListener = EndlessScrollListener(mLayoutManager, 0,
		{ allowFetchingMore ->
			videosViewModel.fetchPageOfVideos(
				selectedTrackerViewModel.tracker.driverId,
				doneFetching = { allowFetchingMore(it) },
				failedFetch = { failedFetch() })
		})
		// The listener supplies allowFetchingMore, and doneFetching forwards each fetch's result
		// to it so the next page is requested only when the view model allows it.
		binding.videosRecyclerView.addOnScrollListener(endlessRecyclerviewListener)
		binding.swipeRefreshVideos.setOnRefreshListener {
			// The spinner is cleared at once, before the refresh finishes. The refresh's result
			// then resets the scroll listener's can-load-more flag, so paging can start again
			// after a refresh.
			binding.swipeRefreshVideos.isRefreshing = false
			
			videosViewModel.refresh(selectedTrackerViewModel.tracker.driverId,
					{ endlessRecyclerviewListener.setCanLoadMore(it) },
					{ failedFetch() })
		}
		
		// setup adapter
		val adapter = VideosPaginatedAdapter(onItemSelectedListener = {
			val intent = Intent(this, SingleVideoMapActivity::class.java)
			intent.putExtra(SELECTED_VIDEO_KEY, it)
			startActivity(intent)
		}, retryClickListener = {
			videosViewModel.fetchPageOfVideos(
					selectedTrackerViewModel.tracker.driverId,
					{ endlessRecyclerviewListener.setCanLoadMore(it) },
					{ failedFetch() })
		})
		videosViewModel.setAdapter(adapter)
		// The adapter is read back from the view model, so the list shows whatever adapter the
		// view model holds.
		binding.videosRecyclerView.adapter = videosViewModel.getAdapter()
		
		// setup quick filters
		binding.dateRangeQuickFilterButton.setOnClickListener {
			val transaction =
					supportFragmentManager.beginTransaction()
			transaction.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN )
			// Adding the fragment over the whole content view and to the back stack lets Back
			// close it.
			transaction.add( android.R.id.content, DateListViewFragment.newInstance() ).addToBackStack( null ).commit()
		}
		
		binding.alertsQuickFilterButton.setOnClickListener {
			// The saved filter is read once rather than observed. Its selected options are copied
			// into a new ArrayList before FilterFragment receives them.
			LinxupRepo.getInstance(application).getSelectedFilterNoLiveData({ filter ->
				val selectedOptions = ArrayList(filter.alertTypeFilter.alertTypeSelectedOptions)
				val options = filter.alertTypeFilter.alertTypeOptions
				// The callback casts the untyped selection to List<AlertType> and passes it to
				// updateAlertsSelectedOptions.
				val filterFragment =
						FilterFragment.newInstance(
							"Alert Types",
							selectedOptions,
							options,
							{ filters: List<*> ->
								@Suppress("UNCHECKED_CAST")
								globalFilterViewModel?.updateAlertsSelectedOptions(
										filters as List<AlertType>)
							})
				val transaction =
						supportFragmentManager.beginTransaction()
				transaction.setTransition( FragmentTransaction.TRANSIT_FRAGMENT_OPEN )
				transaction.add( android.R.id.content, filterFragment).addToBackStack(null).commit()
			})
		}
		
		globalFilterViewModel?.currentlySelectedPresetFilter?.observe(this,
				Observer { filter ->
					filter?.let {
						val sdate = filter.dateFilter.startDateMillis
						val edate = filter.dateFilter.endDateMillis
	
						// The date chip flag is true only for Last_30_Days. The alert chip flag
						// below is true only when its title is exactly "All", so a title of "All"
						// gives true and any other title gives false. Each flag is passed to
						// colorQuickFilter with its chip's views.
						val durationSelected =
							filter.dateFilter.selectedOption == DateFilterOptions.DATE_RANGE_OPTION.Last_30_Days
						
						binding.dateQuickFilterSelectedDate.text = filter.dateFilter.quickFilterTitle
						val alertsQuickFilter = filter.alertTypeFilter.quickFilterTitle
						val alertsSelected = alertsQuickFilter == "All"
						binding.alertsQuickFilterSelectedValue.text = alertsQuickFilter
						QuickFilterUtil.colorQuickFilter(this, durationSelected,
							binding.dateRangeQuickFilterBackgroundView,
							binding.dateRangeQuickFilterIcon,
							binding.dateQuickFilterSelectedDate,
							binding.dateRangeQuickFilterTitle)
						QuickFilterUtil.colorQuickFilter(this, alertsSelected,
							binding.alertsQuickFilterBackgroundView,
							binding.alertsQuickFilterIcon,
							binding.alertsQuickFilterSelectedValue,
							binding.alertsQuickFilterTitle
						)
						
						// refresh only when neither the start nor the end date is 0 (0 == none selected)
						if ( (sdate != 0L ) && (edate != 0L) ) {
							// Uses the same callbacks as swipe-to-refresh, so a filter change also
							// resets the can-load-more flag.
							videosViewModel.refresh(
									selectedTrackerViewModel.tracker.driverId,
									{ endlessRecyclerviewListener.setCanLoadMore(it) },
									{ failedFetch() })
						}
					}
				})
	}
	
	
	/**
	 * Shared failure handler for scrolling, retry, swipe and filter-driven fetches. It only shows
	 * a short toast and leaves the list and paging state as they are.
	 */
	private fun failedFetch() {
		Toast.makeText(this, "Failed fetch", Toast.LENGTH_SHORT).show()
	}
}
