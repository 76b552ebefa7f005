/*
 * Feeds TwoLineListItem rows to a RecyclerView: each row inflates the two-line layout and is
 * filled by TwoLineListItemViewHolder.bind. The list is replaced with setListItems or extended
 * with addListItems, and both redraw every row.
 */
package jalsania.components

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evneza.R

class TwoLineListItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var listItems: MutableList<TwoLineListItem> = ArrayList()
    /**
     * Keeps the caller's list itself, so a later addListItems appends into that same list.
     */
    fun setListItems(listItems: MutableList<TwoLineListItem>) {
        this.listItems = listItems
        notifyDataSetChanged()
    }

    fun addListItems(listItems: List<TwoLineListItem>) {
        this.listItems.addAll(listItems)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.component_two_line_list_item, parent, false)
        return TwoLineListItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type are left unbound.
        if (holder is TwoLineListItemViewHolder) {
            holder.bind(listItems[position])
        }
    }

    override fun getItemCount(): Int {
        return listItems.size
    }
}
