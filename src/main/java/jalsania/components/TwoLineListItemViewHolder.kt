/*
 * Looks up the row's three views once per holder and, on each bind, copies one TwoLineListItem
 * into them.
 */
package jalsania.components

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evneza.R

class TwoLineListItemViewHolder(private val view: View) : RecyclerView.ViewHolder(view) {
    private val firstLine: TextView = view.findViewById(R.id.first_line)
    private val secondLine: TextView = view.findViewById(R.id.second_line)
    private val caret: ImageView = view.findViewById(R.id.caret)

    fun bind(listItem: TwoLineListItem) {
        // The listener is replaced on every bind, so a recycled row calls only its current item,
        // and onClick always receives null.
        view.setOnClickListener {
            listItem.onClick(null)
        }
        this.firstLine.text = listItem.firstLineText
        this.secondLine.text = listItem.secondLineText
        // Only true shows the caret; false or null hides it.
        caret.visibility = when (listItem.showCaret) {
            true -> View.VISIBLE
            else -> View.GONE
        }
    }
}
