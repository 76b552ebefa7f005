/*
 * Shows a paged list of geofence visits grouped under daily headers, with the loading, retry and
 * empty-state rows inherited from InfiniteScrollAdapter. Each page given to setRows or addRows
 * first passes through the background colouring, so visit rows alternate dark and light,
 * continuing from the last visit already in the model. getItemViewType maps each model element's
 * class to a view type, onCreateViewHolder maps that type to a holder, and onBindViewHolder casts
 * model[position] according to the holder it receives. Clicking a visit calls
 * onItemSelectedListener, and showTrackerName decides whether each visit row shows the tracker
 * name.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity

import jalsania.activities.logged_in_tabs.geofences.EmptyStateViewHolder
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model.GeofenceActivityDailyHeader
import jalsania.database.entities.geofences.GeofenceActivity
import jalsania.webservice._old_services.util.TimeUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.evneza.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class GeofenceActivityInfiniteScrollAdapter(
    private val onItemSelectedListener: (GeofenceActivity) -> Unit,
    private val showTrackerName: Boolean,
    retryClickListener: View.OnClickListener
) :
    InfiniteScrollAdapter(
        retryClickListener,
        R.string.empty_state_geofence_activities
    ) {

    /**
     * Scans from the end for the newest daily header. It returns null whenever the model holds no
     * GeofenceActivity, even if a header row is present.
     */
    val lastSection: GeofenceActivityDailyHeader?
        get() {
            if (doesModelHaveGeofenceActivities()) {
                var i = model.size - 1
                while (i >= 0) {
                    if (model[i] is GeofenceActivityDailyHeader) {
                        return model[i] as GeofenceActivityDailyHeader
                    }
                    i--
                }
            }
            return null
        }

    /**
     * Any type not listed here, including EMPTY (999), gets an EmptyStateViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            GEOFENCE_ACTIVITY -> GeofenceVisitViewHolder(parent)
            HEADER -> HeaderViewHolder(parent)
            DefaultRowType.LOADING.defaultCellType -> LoadingRowViewHolder(parent)
            DefaultRowType.RETRY.defaultCellType -> RetryRowViewHolder(parent)
            else -> EmptyStateViewHolder(parent)
        }
    }

    /**
     * Each cast relies on getItemViewType and onCreateViewHolder agreeing on the row's class; a
     * mismatch would throw ClassCastException. RetryRow carries no data, so its holder binds
     * without one.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GeofenceVisitViewHolder) {
            holder.bind(onItemSelectedListener, model[position] as GeofenceActivity)
        } else if (holder is HeaderViewHolder) {
            holder.bind(model[position] as GeofenceActivityDailyHeader)
        } else if (holder is LoadingRowViewHolder) {
            holder.bind(model[position] as LoadingRow)
        } else if (holder is RetryRowViewHolder) {
            holder.bind()
        } else if (holder is EmptyStateViewHolder) {
            holder.bind(model[position] as EmptyStateViewHolder.EmptyStateRow)
        }
    }

    /**
     * Anything that is not a visit, header, loading or retry row, such as an EmptyStateRow, falls
     * through to EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        val modelElement = model[position]
        return when (modelElement) {
            is GeofenceActivity -> GEOFENCE_ACTIVITY
            is GeofenceActivityDailyHeader -> HEADER
            is LoadingRow -> DefaultRowType.LOADING.defaultCellType
            is RetryRow -> DefaultRowType.RETRY.defaultCellType
            else -> DefaultRowType.EMPTY.defaultCellType
        }
    }

    /**
     * Colouring runs while the model still holds the old rows, so a replacement list continues the
     * alternation from the previous last visit instead of restarting.
     */
    override fun setRows(rows: List<Any>) {
        super.setRows(colorGeofenceActivityBackgrounds(rows))
    }

    override fun addRows(rows: List<Any>) {
        super.addRows(colorGeofenceActivityBackgrounds(rows))
    }

    // Continues the light/dark alternation from the last activity already shown
    private fun colorGeofenceActivityBackgrounds(newPageRows: List<Any>): List<Any> {
        var newPageRows = newPageRows
        // With no visits yet, the starting value is false, so the first visit becomes dark. For
        // example, three new visits come out dark, light, dark.
        if (doesModelHaveGeofenceActivities()) {
            val lastModelItem = lastModelItem
            if (lastModelItem != null) {
                newPageRows = colorBackgroundsWith(lastModelItem.isDarkBackground, newPageRows)
            }
        } else {
            newPageRows = colorBackgroundsWith(false, newPageRows)
        }
        return newPageRows
    }

    // Alternates the background of each activity row, starting opposite to initialItemBackground
    private fun colorBackgroundsWith(
        initialItemBackground: Boolean,
        newPageRows: List<Any>
    ): List<Any> {
        var initial = initialItemBackground
        for (entry in newPageRows) {
            if (entry is GeofenceActivity) {
                // Example: if the last shown visit is dark (true), the new page goes light, dark,
                // light. Headers and other rows are skipped and do not break the alternation. The
                // entries are changed in place, and the same list is returned.
                entry.isDarkBackground = !initial
                initial = (entry as GeofenceActivity).isDarkBackground
            }
        }
        return newPageRows
    }

    /**
     * Returns true at the first visit found, so headers alone count as no activities.
     */
    private fun doesModelHaveGeofenceActivities(): Boolean {
        for (model in model) {
            if (model is GeofenceActivity) {
                return true
            }
        }
        return false
    }

    /**
     * Newest visit, found by scanning backwards; null when the model has none.
     */
    private val lastModelItem: GeofenceActivity?
        get() {
            var i = model.size - 1
            while (i >= 0) {
                if (model[i] is GeofenceActivity) {
                    return model[i] as GeofenceActivity
                }
                i--
            }
            return null
        }

    /**
     * It is an inner class so that bind can read the adapter's showTrackerName.
     */
    inner class GeofenceVisitViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.geofence_activity_list_item, parent, false)
        ) {
        private val trackerName: TextView
        private val geofenceName: TextView
        private val enteredTime: TextView
        private val exitedTime: TextView
        private val duration: TextView
        private val background: ConstraintLayout
        /**
         * Uses a fixed US pattern: hour:minute AM/PM, short weekday, then month/day/two-digit
         * year. Each holder owns its own formatter.
         */
        private val fullDateTimeFormatter = SimpleDateFormat("h:mm a, EEE, M/d/yy", Locale.US)
        fun bind(viewClickListener: (GeofenceActivity) -> Unit, activity: GeofenceActivity) {
            if (showTrackerName) {
                trackerName.visibility = View.VISIBLE
                trackerName.text = activity.driverName
            } else {
                trackerName.visibility = View.GONE
            }
            geofenceName.text = activity.fenceName
            // enterDateTime is read as epoch milliseconds by Date.
            enteredTime.text = fullDateTimeFormatter.format(Date(activity.enterDateTime))
            val exitDate = activity.exitDateTime
            // A null or 0 exit time marks a visit that is still open. For those visits, -1 is
            // passed to TimeUtil as the end value.
            if (exitDate != null && exitDate != 0L) {
                exitedTime.text = fullDateTimeFormatter.format(Date(exitDate))
                duration.text = TimeUtil.durationDaysHoursMins(activity.enterDateTime, exitDate)
            } else {
                exitedTime.text = "Not Yet Exited"
                duration.text = TimeUtil.durationDaysHoursMins(activity.enterDateTime, -1)
            }
            // The choice of drawable follows the flag set by colorBackgroundsWith.
            if (activity.isDarkBackground) {
                background.background =
                    itemView.context.getDrawable(R.drawable.geofence_list_item_dark_ripple)
            } else {
                background.background =
                    itemView.context.getDrawable(R.drawable.geofence_list_item_light_ripple)
            }
            // The listener is reset on every bind, so a recycled view reports the activity it
            // currently shows.
            background.setOnClickListener { viewClickListener(activity) }
        }

        /**
         * Views are looked up once per holder rather than on every bind.
         */
        init {
            trackerName = itemView.findViewById(R.id.tracker_name)
            geofenceName = itemView.findViewById(R.id.fence_name)
            enteredTime = itemView.findViewById(R.id.geofence_entered_time)
            exitedTime = itemView.findViewById(R.id.geofence_exited_time)
            duration = itemView.findViewById(R.id.geofence_duration)
            background = itemView.findViewById(R.id.cell_background_view)
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.geofence_daily_section_layout, parent, false)
        ) {
        private val sectionDateTextView: TextView
        fun bind(header: GeofenceActivityDailyHeader) {
            sectionDateTextView.text = header.title
        }

        init {
            sectionDateTextView = itemView.findViewById(R.id.section_title_text_view)
        }
    }
}
