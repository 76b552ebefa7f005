/*
 * Feeds a paged geofence list to a RecyclerView from the inherited model list, which mixes String
 * section headers, GeofenceSummary entries, and loading, retry and empty-state marker rows.
 * getItemViewType maps each row's runtime class to a view type, onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts the row back to that class. Tapping a geofence row
 * passes its summary to the listener given at construction.
 */
package jalsania.activities.logged_in_tabs.geofences

import jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity.InfiniteScrollAdapter
import jalsania.webservice.authorized.geofences.model.GeofenceSummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

class GeofenceAdapter(
    private val onItemSelectedListener: (GeofenceSummary) -> Unit,
    retryClickListener: View.OnClickListener
) : InfiniteScrollAdapter(retryClickListener, R.string.empty_state_geofence_summaries) {

    private enum class ViewType {
        GROUP,
        GEOFENCE
    }

    /**
     * Walks the model from the end and returns the last header string: for ["A", s1, "B", s2,
     * loading row] it returns "B". It returns null when no GeofenceSummary is present, even if
     * headers are.
     */
    fun getLastSection(): String? {
        if (doesModelHaveGeofenceSummaries()) {
            var i = model.size - 1
            while(i >= 0) {
                if ( model[i] is String) {
                    return model[i] as String
                }
                i--
            }
        }
        return null
    }

    private fun doesModelHaveGeofenceSummaries() = model.any{it is GeofenceSummary}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ViewType.GROUP.ordinal -> GroupViewHolder(parent)
            ViewType.GEOFENCE.ordinal -> GeofenceViewHolder(parent)
            DefaultRowType.LOADING.defaultCellType -> LoadingRowViewHolder(parent)
            DefaultRowType.RETRY.defaultCellType -> RetryRowViewHolder(parent)
            else -> EmptyStateViewHolder(parent)
        }
    }

    inner class GroupViewHolder(val parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.geofence_list_section_layout, parent, false)) {

        val title: TextView = itemView.findViewById(R.id.geofence_section_title_text_view)
        fun bind(group: String) {
            title.text = group
        }

    }

    inner class GeofenceViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.geofence_list_item_cell, parent, false)) {

        private val geofenceName: TextView = itemView.findViewById(R.id.geofence_name)

        fun bind( summary: GeofenceSummary ) {
            geofenceName.text = summary.name
            // The listener is set again on every bind, so a recycled view reports the summary it
            // currently shows.
            itemView.setOnClickListener { onItemSelectedListener(summary) }
        }

    }

    /**
     * Each cast relies on getItemViewType having picked this holder from the same row's class. Any
     * row outside the four known kinds must be an EmptyStateRow, because it gets an
     * EmptyStateViewHolder and is cast to that.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is GroupViewHolder -> holder.bind(model[position] as String)
            is GeofenceViewHolder -> holder.bind(model[position] as GeofenceSummary)
            is LoadingRowViewHolder -> holder.bind(model[position] as LoadingRow)
            is RetryRowViewHolder -> holder.bind()
            is EmptyStateViewHolder -> holder.bind(model[position] as EmptyStateViewHolder.EmptyStateRow)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(model[position]) {
            is GeofenceSummary -> ViewType.GEOFENCE.ordinal
            is String -> ViewType.GROUP.ordinal
            is LoadingRow -> DefaultRowType.LOADING.defaultCellType
            is RetryRow -> DefaultRowType.RETRY.defaultCellType
            else -> DefaultRowType.EMPTY.defaultCellType
        }
    }

}
