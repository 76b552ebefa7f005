/*
 * Shows a single placeholder message, read from a string resource, as one row of a list that has
 * nothing else to show.
 */
package jalsania.activities.logged_in_tabs.geofences

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

class EmptyStateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.empty_state_viewholder, parent, false)) {

    data class EmptyStateRow(val resId: Int)

    private val emptyStateTextView: TextView = itemView.findViewById(R.id.empty_state_textview)
    fun bind(emptyStateRow: EmptyStateRow ) {
        /**
         * getString resolves the id with the item view's context on each bind.
         */
        emptyStateTextView.text = itemView.context.getString(emptyStateRow.resId)
    }

}
