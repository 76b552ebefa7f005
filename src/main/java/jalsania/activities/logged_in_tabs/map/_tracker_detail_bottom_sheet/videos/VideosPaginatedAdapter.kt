/*
 * Feeds a RecyclerView with a paged list of video alerts grouped under day headers, on top of the
 * infinite-scroll base adapter that holds the model list and its loading, retry and empty rows.
 * Before setRows or addRows hand a page to the base adapter, its alerts get alternating
 * isDarkBackground flags. The alternation continues from the last alert already in the model, so
 * stripes stay unbroken across pages and headers. getItemViewType picks a view type for each model
 * object, onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item back
 * to the type that holder expects.
 */
package jalsania.activities.logged_in_tabs.map._tracker_detail_bottom_sheet.videos

import jalsania.activities.logged_in_tabs.geofences.EmptyStateViewHolder
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.InfiniteScrollAdapter
import jalsania.util.StatusIconUtil
import jalsania.webservice.authorized.videos.VideoAlert
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evneza.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Taps on an alert go to onItemSelectedListener. The retry listener and the empty-state string go
 * to the base adapter.
 */
class VideosPaginatedAdapter(
    private val onItemSelectedListener: (VideoAlert) -> Unit,
    retryClickListener: View.OnClickListener
) : InfiniteScrollAdapter(retryClickListener, R.string.empty_state_videos) {

    companion object {
        private const val ALERT = 0
        private const val HEADER = 1
    }

    /**
     * Index counts up while i counts down, so the model is walked from its end and the bottom-most
     * header is returned. Returns null when the model holds no alert, even if it holds headers.
     */
    fun getLastSection() : VideoAlertHeader? {
        if (doesModelHaveAlerts())
            model.apply {
                forEachIndexed { index, cellModel ->
                    val i = size-1-index
                    if (get(i) is VideoAlertHeader) {
                        return get(i) as VideoAlertHeader
                    }
                }
            }
        return null
    }

    /**
     * Any view type not matched here, including the empty type, gets an empty-state holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when {
                viewType == ALERT -> VideoAlertViewHolder(
                    parent
                )
                viewType == HEADER -> HeaderViewHolder(
                    parent
                )
                viewType == DefaultRowType.LOADING.defaultCellType -> LoadingRowViewHolder(
                    parent
                )
                viewType == DefaultRowType.RETRY.defaultCellType -> RetryRowViewHolder(
                    parent
                )
                else -> EmptyStateViewHolder(
                    parent
                )
            }

    /**
     * Each cast relies on getItemViewType having matched the same type for this position, so the
     * two methods must change together or the cast fails.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            holder is VideoAlertViewHolder -> holder.bind(
                onItemSelectedListener,
                model[position] as VideoAlert
            )
            holder is HeaderViewHolder -> holder.bind(model[position] as VideoAlertHeader)
            holder is LoadingRowViewHolder -> holder.bind(model[position] as LoadingRow)
            holder is RetryRowViewHolder -> holder.bind()
            holder is EmptyStateViewHolder -> holder.bind(model[position] as EmptyStateViewHolder.EmptyStateRow)
            else -> {
            }
        }
    }

    /**
     * Objects of any other type are shown as empty-state rows.
     */
    override fun getItemViewType(position: Int): Int {
        val obj = model[position]
        return when {
            obj is VideoAlert -> ALERT
            obj is VideoAlertHeader -> HEADER
            obj is LoadingRow -> DefaultRowType.LOADING.defaultCellType
            obj is RetryRow -> DefaultRowType.RETRY.defaultCellType
            else -> DefaultRowType.EMPTY.defaultCellType
        }
    }

    /**
     * Colours are worked out from the model as it stands before the new rows are applied.
     */
    override fun setRows(rows: List<Any>) {
        var rows = rows
        rows = colorBackgrounds(rows)
        super.setRows(rows)
    }

    override fun addRows(rows: List<Any>) {
        var rows = rows
        rows = colorBackgrounds(rows)
        super.addRows(rows)
    }

    /**
     * With no alert in the model the start is false, so the first new alert becomes dark. Example:
     * if the last shown alert is dark, a page of [header, alert, alert] is coloured light, dark.
     */
    private fun colorBackgrounds(newPageRows: List<Any>): List<Any> {
        var initialItemBackground = false
        if (doesModelHaveAlerts()) {
            val lastItem = lastModelItem
            if (lastItem != null)
                initialItemBackground = lastItem.isDarkBackground
        }
        return colorBackgroundsWith(initialItemBackground, newPageRows)
    }

    /**
     * Changes the alerts in place and returns the same list. Headers are skipped, so the
     * alternation runs on across section boundaries.
     */
    private fun colorBackgroundsWith(
        initialItemBackground: Boolean,
        newPageRows: List<Any>
    ): List<Any> {
        var itemBackground = initialItemBackground
        var cellModel: Any
        for (i in newPageRows.indices) {
            cellModel = newPageRows[i]
            if (cellModel is VideoAlert) {
                cellModel.isDarkBackground = !itemBackground
                itemBackground = cellModel.isDarkBackground
            }
        }
        return newPageRows
    }

    private fun doesModelHaveAlerts(): Boolean {
        for (cellModel in model) {
            if (cellModel is VideoAlert)
                return true
        }
        return false
    }

    /**
     * Scanned backwards so that the bottom-most alert decides where the next page's stripes
     * resume.
     */
    private val lastModelItem: VideoAlert?
        get() {
            for (i in model.indices.reversed()) {
                if (model[i] is VideoAlert)
                    return model[i] as VideoAlert
            }
            return null
        }

    inner class VideoAlertViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.alerts_list_item_layout, parent, false)
    ) {

        /**
         * alertDate is read as epoch milliseconds. Only the clock time is shown, in the device's
         * default time zone.
         */
        private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)

        private val trackerName: TextView = itemView.findViewById(R.id.tracker_name)
        private val alertTitle: TextView = itemView.findViewById(R.id.alerts_type_title)
        private val timeOccurred: TextView = itemView.findViewById(R.id.alerts_time)
        private val alertDescription: TextView = itemView.findViewById(R.id.alerts_type_description)
        private val alertTypeImageView: ImageView = itemView.findViewById(R.id.alert_type_icon)
        private val videoBadgeImageView: ImageView = itemView.findViewById(R.id.content_badge)
        private val background: ConstraintLayout = itemView.findViewById(R.id.root)

        @SuppressLint("UseCompatLoadingForDrawables")
        fun bind(viewClickListener: (alert: VideoAlert) -> Unit, alert: VideoAlert) {

            trackerName.text = alert.trackerName
            alertTitle.text = alert.shortDescription
            alertDescription.text = alert.description
            timeOccurred.text = timeFormatter.format(Date(alert.alertDate))
            alertTypeImageView.setImageDrawable(
                StatusIconUtil.getDrawableWithAlertCode(
                    itemView.context,
                    alert.alertType
                )
            )
            // A null or empty mediaId hides the badge. Both branches set visibility, so a recycled
            // holder never keeps the previous alert's badge.
            if (alert.mediaId.isNullOrEmpty()) {
                videoBadgeImageView.visibility = View.GONE
            }
            else {
                videoBadgeImageView.visibility = View.VISIBLE
            }

            // Both branches set a drawable, so a recycled holder never keeps the previous row's
            // stripe.
            if (alert.isDarkBackground) {
                background.background =
                        itemView.resources.getDrawable(R.drawable.videos_list_item_dark_ripple, null)
            }
            else {
                background.background =
                        itemView.resources.getDrawable(R.drawable.geofence_list_item_light_ripple, null)
            }

            // Replaced on every bind, so the listener always reports the alert currently bound.
            background.setOnClickListener { viewClickListener(alert) }
        }

    }

    /**
     * The view model compares this title with a new page's first day title, so equal titles are
     * treated as the same day.
     */
    data class VideoAlertHeader(val title: String)

    inner class HeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.videos_daily_section_layout, parent, false)
    ) {

        private val sectionDateTextView: TextView = itemView.findViewById(R.id.section_title_text_view)

        fun bind(header: VideoAlertHeader) {
            sectionDateTextView.text = header.title
        }

    }

}
