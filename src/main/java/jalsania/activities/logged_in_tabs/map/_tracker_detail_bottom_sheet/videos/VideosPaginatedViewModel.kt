/*
 * Loads a tracker's video alerts twenty at a time for VideosPaginatedAdapter and turns each page
 * into rows with day headers. It reads the selected filter, then requests alerts between the
 * filter's start date and a moving end date. The first page after the cursor is cleared replaces
 * the rows, and later pages are appended. endDate is that cursor: null means start from the
 * filter's end date.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos

import jalsania.repositories.LinxupRepo
import jalsania.webservice.authorized.AuthorizedServiceGenerator
import jalsania.webservice.authorized.videos.GetVideosResponse
import jalsania.webservice.authorized.videos.VideoAlert
import jalsania.webservice.authorized.videos.VideosAPI
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VideosPaginatedViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Every use is null-safe, so if no adapter is set, a fetched page shows nowhere, but the
     * callbacks still run.
     */
    private var adapter: VideosPaginatedAdapter? = null
    val repo = LinxupRepo(app)
    var endDate: Long? = null
    /**
     * Decides between setRows and addRows, and whether createSections adds a leading header.
     */
    var isFirstTimeFetch = true

    private val sectionHeaderDayFormatter = SimpleDateFormat("EEEE, M/d/yy", Locale.US)
    private val dayChangeFormatter = SimpleDateFormat("M/d/yy", Locale.US)

    fun getAdapter(): VideosPaginatedAdapter? {
        return adapter
    }

    fun setAdapter(adapter: VideosPaginatedAdapter?) {
        this.adapter = adapter
    }

    fun refresh(trackerId: Long, doneFetching: (ableToLoadMore: Boolean) -> Unit, failedFetch: () -> Unit) {
        adapter?.reset()
        endDate = null
        fetchPageOfVideos(trackerId, doneFetching, failedFetch)
    }

    /**
     * Needs the stored filter and its start and end dates to be present.
     */
    fun fetchPageOfVideos(trackerId: Long, doneFetching: (ableToLoadMore: Boolean) -> Unit, failedFetch: () -> Unit) {
        repo.getSelectedFilterNoLiveData { filter ->
            val alertTypeCodes = filter!!.alertTypeFilter.selectedAlertTypeCodes
            isFirstTimeFetch = endDate == null
            val end = endDate ?: filter.dateFilter.endDateMillis!!
            adapter?.hideRetryRowAndShowLoadingRow()
            fetchPageOfVideos(trackerId, filter.dateFilter.startDateMillis!!, end, alertTypeCodes, doneFetching, failedFetch)
        }
    }

    private fun fetchPageOfVideos(trackerId: Long, start: Long, end: Long, alertTypeCodes: List<String>, doneLoading: (ableToLoadMore: Boolean) -> Unit, failedFetch: () -> Unit) {
        val endpoint = AuthorizedServiceGenerator.createV1Service(VideosAPI::class.java, app)
        // The offset stays 0 on every call, so paging comes only from moving the end of the time
        // window.
        val call = endpoint.getVideoAlerts(trackerId, 0, 20, start, end, alertTypeCodes)
        call.enqueue(object : Callback<GetVideosResponse> {
            override fun onResponse(call: Call<GetVideosResponse>, response: Response<GetVideosResponse>) {
                val data = response.body()?.data
                if (response.isSuccessful && data != null) {
                    val sections = createSections(data, adapter?.getLastSection())
                    if (isFirstTimeFetch) {
                        adapter?.setRows(sections)
                    } else {
                        adapter?.addRows(sections)
                    }

                    if (data.isNotEmpty())
                        // Example: a last alert at 1,000,000 ms makes the next window end at
                        // 999,999, so that alert is not fetched again. An empty page leaves the
                        // cursor unchanged.
                        endDate = data.last().alertDate - 1

                    // A full page of 20 reports that more may exist. A page of 7 reports false.
                    doneLoading(data.size == 20)
                } else {
                    // Both failure paths report that no more can be loaded and tell the caller,
                    // then swap the loading row for the retry row.
                    doneLoading(false)
                    failedFetch()
                    adapter?.hideLoadingRowAndShowRetryRow()
                }
            }

            override fun onFailure(call: Call<GetVideosResponse>, t: Throwable) {
                doneLoading(false)
                failedFetch()
                adapter?.hideLoadingRowAndShowRetryRow()
            }
        })
    }

    /**
     * Example: on a first fetch, alerts at Mon 10:00, Mon 9:00 and Sun 23:00 give [Mon header, a1,
     * a2, Sun header, a3].
     */
    private fun createSections(videoAlerts: List<VideoAlert>, lastSection : VideosPaginatedAdapter.VideoAlertHeader?) : List<Any> {

        val list = arrayListOf<Any>()
        if (videoAlerts.isEmpty()) {
            return list
        }

        if (lastSection != null) {
            list.apply {
                videoAlerts[0].apply {
                    if (lastSection.title != sectionHeaderDayFormatter.format(alertDate)) {
                        add(VideosPaginatedAdapter.VideoAlertHeader(sectionHeaderDayFormatter.format(alertDate)))
                    }
                }
            }
        }

        var lastAlert : VideoAlert? = null
        videoAlerts.forEach { alert ->
            lastAlert?.also {
                if (isDifferentDay(it.alertDate, alert.alertDate)) {
                    list.add(VideosPaginatedAdapter.VideoAlertHeader(sectionHeaderDayFormatter.format(alert.alertDate)))
                }
            }
            lastAlert = alert
            list.add(alert)
        }

        if (videoAlerts.isNotEmpty() && isFirstTimeFetch) {
            val sectionTitle = sectionHeaderDayFormatter.format(videoAlerts[0].alertDate)
            list.add(0, VideosPaginatedAdapter.VideoAlertHeader(sectionTitle))
        }


        return list
    }

    /**
     * Compares the formatted dates in the default time zone, so two alerts a minute apart across
     * local midnight count as different days.
     */
    private fun isDifferentDay(time1: Long, time2: Long) : Boolean {
        return dayChangeFormatter.format(Date(time1)) != dayChangeFormatter.format(Date(time2))
    }

}
