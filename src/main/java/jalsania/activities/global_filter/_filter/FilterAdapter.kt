/*
 * Shows a checkbox list of filter options and updates a shared, mutable selection list as rows are
 * tapped. A full selection, where every option is selected, counts as the "all" state: rows then
 * show unchecked, and tapping any row narrows the selection to that row alone. After each tap the
 * adapter refreshes rows and reports through allCheckBoxListener whether the selection is full, so
 * an outer "all" control can follow it. The view type picks a holder by whether the option has an
 * icon, and both holders fill their shared views through bindCommons.
 */
package jalsania.activities.global_filter._filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.evneza.R

/**
 * The selectedOptions list is changed in place and never replaced by the adapter itself, so
 * whoever passed it in sees every change.
 */
class FilterAdapter(
    selectedOptions: MutableList<FilterOption>,
    allOptions: List<FilterOption>,
    private val allCheckBoxListener: (Boolean) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @get:JvmName("getSelectedTrackerOptions")
    var selectedOptions: MutableList<FilterOption> = selectedOptions
        set(trackers) {
            // Replacing either list redraws every row, because each row's checkbox and the
            // full-state check depend on both lists.
            field = trackers
            notifyDataSetChanged()
        }

    var allOptions: List<FilterOption> = allOptions
        set(trackers) {
            field = trackers
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = if (viewType == RowType.ICON_OPTION.ordinal) {
        IconOptionViewHolder(parent)

    } else {
        TextOptionViewHolder(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IconOptionViewHolder) {
            holder.bind(position, allOptions[position])
        } else if (holder is TextOptionViewHolder) {
            holder.bind(position, allOptions[position])
        }
    }

    /**
     * Options with an icon resource id get the icon layout; onCreateViewHolder maps that ordinal
     * back to the matching holder.
     */
    override fun getItemViewType(position: Int): Int = if (allOptions[position].optionIcon != null) {
        RowType.ICON_OPTION.ordinal
    } else {
        RowType.TEXT_OPTION.ordinal
    }

    /**
     * Compares counts only, so it is accurate only while selectedOptions holds distinct entries
     * taken from allOptions; with no options and an empty selection it returns true.
     */
    fun areAllItemsSelected() = selectedOptions.size == allOptions.size

    override fun getItemCount(): Int = allOptions.size

    /**
     * Refills the existing list instead of assigning a new one, so references held elsewhere stay
     * current; every row then redraws unchecked, as the full state shows them.
     */
    fun selectAll() {
        selectedOptions.clear()
        selectedOptions.addAll(allOptions)

        notifyDataSetChanged()
    }

    fun bindCommons(position: Int, option: FilterOption, checkboxView: CheckBox, itemTextView: TextView) {
        itemTextView.text = option.optionName

        // detach the previous listener so rebinding a recycled view doesn't trigger it
        checkboxView.setOnCheckedChangeListener(null)
        checkboxView.isEnabled = true

        // In the full state each row is shown unchecked, so a tap reads as picking that one
        // option.
        if (areAllItemsSelected()) {
            checkboxView.isChecked = false
        } else {
            checkboxView.isChecked = selectedOptions.contains(option)
        }

        checkboxView.setOnCheckedChangeListener { _, _ ->
            var toNotifyAll = false
            // Example with A, B and C all selected: tapping B leaves [B], and the full state ends,
            // so every row must redraw and the outer control is told false.
            if (areAllItemsSelected()) {
                selectedOptions.clear()
                selectedOptions.add(option)

                toNotifyAll = true
            } else if (selectedOptions.contains(option)) {
                selectedOptions.remove(option)

            } else {
                selectedOptions.add(option)
            }

            // If the tap completes the set, for example adding C to [B, A], the list is rebuilt
            // from allOptions so its order matches, and all rows redraw unchecked.
            if (areAllItemsSelected()) {
                selectedOptions.clear()
                selectedOptions.addAll(allOptions)

                toNotifyAll = true
            }

            // A full redraw is needed only when the full state was entered or left; otherwise only
            // the tapped row changes.
            if (toNotifyAll) {
                notifyDataSetChanged()
            } else {
                // Uses the position captured when this row was bound.
                notifyItemChanged(position)
            }

            // Called last so the outer control sees the settled selection.
            allCheckBoxListener(areAllItemsSelected())
        }
    }

    enum class RowType {
        ICON_OPTION,
        TEXT_OPTION
    }

    inner class IconOptionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_row_with_icon_item,
            parent, false
        )
    ) {

        private val checkboxView: CheckBox = itemView.findViewById(R.id.checkbox_row_detail_option)
        private val itemTextView: TextView = itemView.findViewById(R.id.option_title_text_view)
        private val iconImageView: ImageView = itemView.findViewById(R.id.option_icon)

        fun bind(position: Int, option: FilterOption) {
            option.optionIcon?.let {
                iconImageView.setImageDrawable(itemView.context.getDrawable(it))
            }
            bindCommons(position, option, checkboxView, itemTextView)
        }
    }

    inner class TextOptionViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.fragment_row_item,
            parent, false
        )
    ) {
        private val checkboxView: CheckBox = itemView.findViewById(R.id.checkbox_row_detail_option)
        private val itemTextView: TextView = itemView.findViewById(R.id.option_title_text_view)

        fun bind(position: Int, option: FilterOption) {
            bindCommons(position, option, checkboxView, itemTextView)
        }
    }

    override fun getItemId(position: Int) = position.toLong()
}
