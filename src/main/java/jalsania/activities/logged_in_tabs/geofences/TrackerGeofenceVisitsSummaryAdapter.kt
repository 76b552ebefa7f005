/*
 * Lists geofence visit totals per tracker, choosing the row layout by visit count, and shows a
 * placeholder message when given no trackers. setRows replaces the backing rows and refreshes the
 * whole list, getItemViewType maps each row to a layout, and the holders bind a
 * TrackerGeofenceVisits row. Only rows with at least one visit forward taps to the click callback.
 */
package jalsania.activities.logged_in_tabs.geofences

import jalsania.activities.logged_in_tabs.geofences.model.TrackerGeofenceVisits

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

class TrackerGeofenceVisitsSummaryAdapter(private val onSummaryClick: (TrackerGeofenceVisits) -> Unit ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private enum class SummaryViewType {
        Summary,
        EmptySummary,
        EmptyList
    }

    /**
     * Holds TrackerGeofenceVisits items, or a single EmptyStateRow when setRows received an empty
     * list.
     */
    private val rows = mutableListOf<Any>()

    fun setRows(summaries: List<TrackerGeofenceVisits>) {
        rows.clear()
        rows.addAll(summaries)
        // An empty input still yields one placeholder row, so the count after setRows is never
        // zero; clear() by contrast leaves no rows at all.
        if ( rows.isEmpty() ) rows.add(EmptyStateViewHolder.EmptyStateRow(R.string.empty_state_geofence_activities))
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            SummaryViewType.Summary.ordinal -> SummaryViewHolder(parent)
            // Any other type, which here is EmptyList, builds the message holder.
            SummaryViewType.EmptySummary.ordinal -> EmptySummaryViewHolder(parent)
            else -> EmptyStateViewHolder(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SummaryViewHolder -> holder.bind(rows[position] as TrackerGeofenceVisits)
            is EmptySummaryViewHolder -> holder.bind(rows[position] as TrackerGeofenceVisits)
            is EmptyStateViewHolder -> holder.bind(rows[position] as EmptyStateViewHolder.EmptyStateRow)
        }
    }

    override fun getItemCount() = rows.size

    override fun getItemViewType(position: Int): Int {
        return when(rows[position]) {
            is TrackerGeofenceVisits -> { if ((rows[position] as TrackerGeofenceVisits).visitsCount > 0 ) SummaryViewType.Summary.ordinal else SummaryViewType.EmptySummary.ordinal}
            else -> SummaryViewType.EmptyList.ordinal
        }
    }

    fun clear() {
        rows.clear()
        notifyDataSetChanged()
    }

    inner class SummaryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.geofence_list_item_tracker_visits, parent, false)) {

        private val trackerNameTextView: TextView = itemView.findViewById(R.id.tracker_name)
        private val geofenceVisitsTextView: TextView = itemView.findViewById(R.id.geofence_visits)

        fun bind(summary: TrackerGeofenceVisits) {
            trackerNameTextView.text = summary.trackerName
            // One visit reads "(1 Geofence visit)"; any other count, such as 3, reads "(3 Geofence
            // visits)".
            val visitsPlural = if (summary.visitsCount == 1 ) "visit" else "visits"
            geofenceVisitsTextView.text = "(${summary.visitsCount} Geofence $visitsPlural)"
            itemView.setOnClickListener { onSummaryClick(summary) }
        }

    }

    inner class EmptySummaryViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.geofence_list_item_tracker_visits_empty, parent, false)) {

        private val trackerNameTextView: TextView = itemView.findViewById(R.id.tracker_name)
        private val geofenceVisitsTextView: TextView = itemView.findViewById(R.id.geofence_visits)

        fun bind(summary: TrackerGeofenceVisits) {
            trackerNameTextView.text = summary.trackerName
            geofenceVisitsTextView.text = "(0 Geofence visits)"
            // The empty listener means a tap on a zero-visit row calls nothing.
            itemView.setOnClickListener { }
        }

    }

}
