/*
 * Turns a list of geofence activities into RecyclerView rows: a day header before each run of
 * visits that fall on the same day, one row per visit, an empty-state row when there are no
 * activities, and loading or retry rows appended at the end. All rows sit in one mixed list.
 * getItemViewType maps each entry's class to an enum ordinal, onCreateViewHolder turns that
 * ordinal back into a holder, and onBindViewHolder casts the entry to match the holder. Tapping a
 * visit goes to the selection listener, and tapping retry goes to retryClickListener.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity

import jalsania.activities.logged_in_tabs.geofences.EmptyStateViewHolder
import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.model.GeofenceActivityDailyHeader
import jalsania.database.entities.geofences.GeofenceActivity
import jalsania.webservice._old_services.util.TimeUtil

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TrackerGeofenceVisitsAdapter(
    private val activitySelectedListener: GeofenceActivitySelected,
    private val retryClickListener: (View) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The ordinals of these constants are the view-type integers passed between getItemViewType
     * and onCreateViewHolder.
     */
    enum class GeofenceVisitsRowType {
        HEADER,
        VISIT,
        EMPTY,
        LOADING,
        RETRY
    }

    /**
     * Entries are GeofenceActivityDailyHeader, GeofenceActivity, EmptyStateRow, LoadingRow or
     * RetryRow, and index i here is adapter position i.
     */
    private val model = mutableListOf<Any>()
    /**
     * The formatted string is both the header title and the grouping key, so two timestamps on the
     * same day in the default time zone share one header.
     */
    private val dayFormatter = SimpleDateFormat("EEE, M/d/yy", Locale.US)

    fun reset() {
        model.clear()
        notifyDataSetChanged()
    }

    /**
     * Grouping compares each activity only with the one before it, so the input must already be
     * ordered by day. For days A, A, B, A the rows are: header A, visit, visit, header B, visit,
     * header A, visit. Every activity needs a non-null enterDateTime because of the !!.
     */
    fun setRows(activities: List<GeofenceActivity>) {
        // Clearing here also drops any loading or retry row that was showing.
        model.clear()
        val rows = mutableListOf<Any>()
        var previousDay: String? = null
        activities.forEach {
            val activityDay = dayFormatter.format(Date(it.enterDateTime!!))
            if (previousDay == null || previousDay != activityDay) {
                rows.add(GeofenceActivityDailyHeader(activityDay))
                rows.add(it)
            } else {
                rows.add(it)
            }

            previousDay = activityDay
        }

        model.addAll(rows)
        // The empty-state row is added only when the activity list itself was empty.
        if (model.isEmpty()) {
            model.add(EmptyStateViewHolder.EmptyStateRow(R.string.empty_state_geofence_activities))
        }
        notifyDataSetChanged()
    }

    /**
     * The row goes after all other rows, so its position is lastIndex right after the add.
     */
    fun showLoadingRow() {
        model.add(LoadingRow())
        notifyItemInserted(model.lastIndex)
    }

    fun hideLoadingRow() {
        // Only the final row is checked, so nothing is removed unless a LoadingRow is the last
        // entry.
        if (model[model.lastIndex] is LoadingRow) {
            val removedIndex = model.lastIndex
            model.removeAt(removedIndex)
            notifyItemRemoved(removedIndex)
        }
    }

    fun showRetryRow() {
        model.add(RetryRow())
        notifyItemInserted(model.lastIndex)
    }

    fun hideRetryRow() {
        // Same rule as hideLoadingRow, but for a trailing RetryRow.
        if (model[model.lastIndex] is RetryRow) {
            val removedIndex = model.lastIndex
            model.removeAt(removedIndex)
            notifyItemRemoved(removedIndex)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any ordinal not matched below, including EMPTY, gets an EmptyStateViewHolder.
        if (viewType == GeofenceVisitsRowType.VISIT.ordinal) {
            return GeofenceVisitViewHolder(parent)
        } else if (viewType == GeofenceVisitsRowType.HEADER.ordinal) {
            return HeaderViewHolder(parent)
        } else if (viewType == GeofenceVisitsRowType.LOADING.ordinal) {
            return LoadingRowViewHolder(parent)
        } else if (viewType == GeofenceVisitsRowType.RETRY.ordinal) {
            return RetryRowViewHolder(parent)
        }

        return EmptyStateViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GeofenceVisitViewHolder) {
            // The visit holder gets the position instead of the item because its zebra shading
            // depends on the position.
            holder.bind(position)
        } else if (holder is HeaderViewHolder) {
            holder.bind(model[position] as GeofenceActivityDailyHeader)
        } else if (holder is EmptyStateViewHolder) {
            holder.bind(model[position] as EmptyStateViewHolder.EmptyStateRow)
        } else if (holder is LoadingRowViewHolder) {
            holder.bind(model[position] as LoadingRow)
        } else if (holder is RetryRowViewHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return model.size
    }

    override fun getItemViewType(position: Int): Int {
        // EmptyStateRow has no branch of its own and reaches the else case.
        return when(val item = model[position]) {
            is GeofenceActivityDailyHeader -> { GeofenceVisitsRowType.HEADER.ordinal }
            is GeofenceActivity -> { GeofenceVisitsRowType.VISIT.ordinal }
            is LoadingRow -> { GeofenceVisitsRowType.LOADING.ordinal }
            is RetryRow -> { GeofenceVisitsRowType.RETRY.ordinal }
            else -> {
                GeofenceVisitsRowType.EMPTY.ordinal
            }
        }
    }

    inner class GeofenceVisitViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.geofence_activity_list_item
            , parent, false)
    ) {
        private val fullDateTimeFormatter = SimpleDateFormat("h:mm a, EEE, M/d/yy", Locale.US)
        private val geofenceName = itemView.findViewById<TextView>(R.id.geofence_name)
        private val driverName = itemView.findViewById<TextView>(R.id.driver_name_text_view)
        private val enteredTime = itemView.findViewById<TextView>(R.id.geofence_entered_time)
        private val exitedTime = itemView.findViewById<TextView>(R.id.geofence_exited_time)
        private val duration = itemView.findViewById<TextView>(R.id.geofence_duration)
        private val background = itemView.findViewById<View>(R.id.cell_background_view)

        /**
         * The position counts headers as well as visits, so the shading restarts at each header.
         * With a header at 0 and visits at 1 and 2, the visits get dark and then light.
         */
        fun bind(position: Int) {
            val activity = model[position] as GeofenceActivity
            geofenceName.text = "${activity.driverName} | ${activity.fenceName}"

            if (!activity.appDriverName.isNullOrEmpty()) {
                driverName.text = activity.appDriverName
            } else {
                driverName.text = "Unassigned Driver"
            }

            val startDate = activity.enterDateTime!!
            enteredTime.text = fullDateTimeFormatter.format(Date(startDate))
            // A null or zero exit time both count as still inside the fence.
            if (activity.exitDateTime == null || activity.exitDateTime == 0L) {
                exitedTime.text = "Not Yet Exited"
                duration.text = TimeUtil.durationDaysHoursMins(startDate, -1)
            } else {
                exitedTime.text = fullDateTimeFormatter.format(Date(activity.exitDateTime!!))
                duration.text = TimeUtil.durationDaysHoursMins(startDate, activity.exitDateTime!!)
            }

            if (position % 2 == 0) {
                background.background = itemView.context.getDrawable(R.drawable.geofence_list_item_light_ripple)
            } else {
                background.background = itemView.context.getDrawable(R.drawable.geofence_list_item_dark_ripple)
            }

            // The listener is set again on every bind, so a recycled holder reports the activity
            // it shows now.
            background.setOnClickListener {
                activitySelectedListener.onGeofenceActivitySelected(activity)
            }
        }
    }

    inner class HeaderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.geofence_daily_section_layout
            , parent, false)
    ) {
        private val sectionDateTextView = itemView.findViewById<TextView>(R.id.section_title_text_view)

        fun bind(header: GeofenceActivityDailyHeader) {
            sectionDateTextView.text = header.title
        }
    }

    inner class LoadingRowViewHolder(private val parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.loading_list_item, parent, false)
    ) {
        private val progressBar: ProgressBar = itemView.findViewById(R.id.progress_bar)

        fun bind(row: LoadingRow) {
            val color = parent.resources.getColor(row.loadingIndicatorColorResourceId, null)
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.GRAY)
        }
    }

    inner class LoadingRow(
        val loadingIndicatorColorResourceId:Int = R.color.blue_button_color
    )

    inner class RetryRowViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.retry_list_item, parent, false)
    ) {
        private val retryButton: Button = itemView.findViewById(R.id.retry_button)

        fun bind() {
            // The listener receives the clicked button view.
            retryButton.setOnClickListener {
                retryClickListener.invoke(it)
            }
        }
    }

    inner class RetryRow
}
