/*
 * Feeds a paged alert list to a RecyclerView, mixing alert rows and date headers with the base
 * adapter's loading, retry and empty rows in one model list. setRows and addRows recolor each
 * incoming page before passing it to InfiniteScrollAdapter, so the dark/light alternation carries
 * on from the last alert already in the model. getItemViewType maps each entry's class to a view
 * type, and onCreateViewHolder builds the matching holder. onBindViewHolder then casts the entry
 * back for binding. getLastSection exposes the newest header.
 */
package jalsania.activities.logged_in_tabs.alerts.all_trackers_all_alerts

import jalsania.activities.logged_in_tabs.geofences.EmptyStateViewHolder
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.InfiniteScrollAdapter
import jalsania.util.StatusIconUtil
import jalsania.webservice.authorized.alerts.Alert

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

class AlertsPaginatedAdapter(private val onItemSelectedListener: (item: Alert) -> Unit, retryClickListener: View.OnClickListener)
    : InfiniteScrollAdapter(retryClickListener, R.string.empty_state_alerts) {
    companion object {
        /**
         * If a DefaultRowType cell type equals 0 or 1, the when in onCreateViewHolder picks ALERT
         * or HEADER first.
         */
        private const val ALERT = 0
        private const val HEADER = 1
    }

    inner class AlertViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.alerts_list_item_layout, parent, false)) {

        /**
         * Locale.US fixes the AM/PM text; for example, 14:05 formats as 2:05 PM.
         */
        private val timeFormatter = SimpleDateFormat("h:mm a", Locale.US)
        private val trackerName: TextView = itemView.findViewById(R.id.tracker_name)
        private val alertTitle: TextView = itemView.findViewById(R.id.alerts_type_title)
        private val timeOccurred: TextView = itemView.findViewById(R.id.alerts_time)
        private val alertDescription: TextView = itemView.findViewById(R.id.alerts_type_description)
        private val alertTypeImageView: ImageView = itemView.findViewById(R.id.alert_type_icon)
        private val videoBadgeImageView: ImageView = itemView.findViewById(R.id.content_badge)
        private val background: ConstraintLayout = itemView.findViewById(R.id.root)


        fun bind(viewClickListener: (item: Alert) -> Unit, alert: Alert) {
            trackerName.text = alert.vehicledrivername
            alertTitle.text = alert.shortdescription
            alertDescription.text = alert.description
            timeOccurred.text = timeFormatter.format(Date(alert.alertdate))
            alertTypeImageView.setImageDrawable(StatusIconUtil.getDrawableWithAlertCode(itemView.context, alert.alertcode))
            // The badge is hidden for a null or empty mediaid. Both branches assign because
            // holders are reused.
            if (alert.mediaid == null || alert.mediaid!!.length == 0) {
                videoBadgeImageView.visibility = View.GONE
            } else {
                videoBadgeImageView.visibility = View.VISIBLE
            }
            if (alert.isDarkBackground) {
                background.background = itemView.resources.getDrawable(R.drawable.alerts_list_item_dark_ripple, null)
            } else {
                background.background = itemView.resources.getDrawable(R.drawable.geofence_list_item_light_ripple, null)
            }
            // The lambda captures this alert, and rebinding a reused holder replaces it.
            background.setOnClickListener { viewClickListener(alert) }

        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) :
            RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.alerts_daily_section_layout, parent, false)) {

        private val sectionDateTextView: TextView = itemView.findViewById(R.id.section_title_text_view)

        fun bind(header: AlertHeader) {
            sectionDateTextView.text = header.title
        }
    }

    data class AlertHeader(val title: String)

    /*
        Methods related to storing the last Alert background color so we know how to color the next
        cell.
     */
    private fun colorBackgrounds(newPageRows: List<Any>) : List<Any> {
        /**
         * The last Alert in the model sets the starting shade. With no alert, the start is treated
         * as light, so the page's first alert is dark.
         */
        val lastModelItem : Alert? = if (doesModelHaveAlerts()) {
            getLastModelItem()
        } else null

        return if (lastModelItem != null) {
            colorBackgroundsWith(lastModelItem.isDarkBackground, newPageRows)
        } else colorBackgroundsWith(false, newPageRows)
    }

    /**
     * Each Alert gets the opposite of the previous alert's shade, non-Alert rows are skipped, and
     * the flags are set on the row objects in place. For example, false with [header, A1, A2,
     * header, A3] makes A1 dark, A2 light and A3 dark.
     */
    private fun colorBackgroundsWith(initialItemBackground: Boolean, newPageRows: List<Any>) : List<Any> {
        var lastItemBackgroundWasDark = initialItemBackground
        for (row in newPageRows) {
            if (row is Alert) {
                row.isDarkBackground = !lastItemBackgroundWasDark
                lastItemBackgroundWasDark = row.isDarkBackground
            }
        }
        return newPageRows
    }

    private fun doesModelHaveAlerts(): Boolean {
        for (row in model) {
            if (row is Alert) return true
        }
        return false
    }

    private fun getLastModelItem(): Alert? {
        // Walks backward, so it returns the most recent alert and skips any trailing headers or
        // loading rows.
        for (x in model.size - 1 downTo 0) {
            if (model[x] is Alert) return model[x] as Alert
        }
        return null
    }


    /**
     * colorBackgrounds reads the current model before super replaces it, so even a full reset
     * continues the shade from the old last alert.
     */
    override fun setRows(rows: List<Any>) {
        super.setRows(colorBackgrounds(rows))
    }

    /**
     * Coloring runs before super appends, so the last alert of earlier pages decides how this page
     * starts.
     */
    override fun addRows(rows: List<Any>) {
        super.addRows(colorBackgrounds(rows))
    }

    /**
     * Returns the last header in the model, or null when the model holds no Alert, even if headers
     * exist.
     */
    fun getLastSection(): AlertHeader? {
        if (doesModelHaveAlerts()) {
            for (x in model.size - 1 downTo 0) {
                if (model[x] is AlertHeader) return model[x] as AlertHeader
            }
        }
        return null
    }

    /*
        Methods related to displaying the rows
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ALERT -> AlertViewHolder(parent)
            HEADER -> HeaderViewHolder(parent)
            DefaultRowType.LOADING.defaultCellType -> LoadingRowViewHolder(parent)
            DefaultRowType.RETRY.defaultCellType -> RetryRowViewHolder(parent)
            else -> EmptyStateViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when {
            // Each cast relies on getItemViewType and onCreateViewHolder pairing every model class
            // with its own holder.
            holder is AlertViewHolder -> holder.bind(onItemSelectedListener, model[position] as Alert)
            holder is HeaderViewHolder -> holder.bind(model[position] as AlertHeader)
            holder is LoadingRowViewHolder -> holder.bind(model[position] as LoadingRow)
            holder is RetryRowViewHolder -> holder.bind()
            holder is EmptyStateViewHolder -> holder.bind(model[position] as EmptyStateViewHolder.EmptyStateRow)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any entry that is none of the four listed classes gets the EMPTY type and is later bound
        // as an EmptyStateRow.
        return when (model[position]) {
            is Alert -> ALERT
            is AlertHeader -> HEADER
            is LoadingRow -> DefaultRowType.LOADING.defaultCellType
            is RetryRow -> DefaultRowType.RETRY.defaultCellType
            else -> DefaultRowType.EMPTY.defaultCellType
        }
    }
}
