/*
 * Base adapter for paged lists. It keeps rows of mixed types in one mutable model, ends the list
 * with a loading or retry row, and shows an empty-state row when nothing is left. setRows replaces
 * the model, and addRows inserts a page in front of the trailing row. Both then strip trailing
 * loading or retry rows and add the empty-state row if the model is empty. The hide/show methods
 * swap the trailing row between loading and retry.
 */
package jalsania.activities.logged_in_tabs.geofences.tracker_geofence_activity

import jalsania.activities.logged_in_tabs.geofences.EmptyStateViewHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.RecyclerView
import com.evneza.R

abstract class InfiniteScrollAdapter(
    private val retryClickListener: View.OnClickListener,
    private val emptyStateMessage: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Subclasses read this list by adapter position.
     */
    open val model: MutableList<Any> = ArrayList()
    /**
     * Set when a retry row is appended, and cleared only when hideRetryRowAndShowLoadingRow
     * removes that row.
     */
    private var isRetryShowing = false
    fun reset() {
        model.clear()
        notifyDataSetChanged()
    }

    open fun setRows(rows: List<Any>) {
        model.clear()
        model.addAll(rows)
        notifyDataSetChanged()
        hideLoadingAndRetryRowsAndCheckForEmptyState()
    }

    // New rows go in before the current last row (the loading row)
    open fun addRows(rows: List<Any>) {
        // The index of the last row is the insertion point. For example, in [A, B, Loading] new
        // rows go in at index 2, which leaves Loading last until it is stripped below.
        val amount = model.lastIndex
        model.addAll(model.lastIndex, rows)
        notifyItemRangeInserted(amount, rows.size)
        hideLoadingAndRetryRowsAndCheckForEmptyState()
    }

    /**
     * Removes only a last element that is a loading or retry row, and returns how many rows it
     * removed (0 or 1).
     */
    private fun checkToRemoveLoadingOrRetryRow(): Int {
        if (model.size > 0) {
            val loadingOrRetry = model[model.size - 1]
            if (loadingOrRetry is LoadingRow || loadingOrRetry is RetryRow) {
                model.remove(loadingOrRetry)
                return 1
            }
        }
        return 0
    }

    private fun hideLoadingAndRetryRowsAndCheckForEmptyState() {
        // Called twice so that a tail of both kinds, such as [..., Retry, Loading], is fully
        // cleared. The total removed ranges from 0 to 2.
        val removed =
            checkToRemoveLoadingOrRetryRow() + checkToRemoveLoadingOrRetryRow()
        if (model.isEmpty()) {
            model.add(EmptyStateViewHolder.EmptyStateRow(emptyStateMessage))
            notifyDataSetChanged()
        } else {
            // The removed rows sat at the indices starting from the new size.
            notifyItemRangeRemoved(model.size, removed)
        }
    }

    fun hideLoadingRowAndShowRetryRow() {
        // Any trailing loading row is replaced; the retry row is appended either way.
        if (model.isNotEmpty()) {
            if (model[model.size - 1] is LoadingRow) {
                model.removeAt(model.size - 1)
            }
        }
        model.add(RetryRow())
        isRetryShowing = true
        notifyItemChanged(model.size - 1)
    }

    fun hideRetryRowAndShowLoadingRow() {
        if (model.isNotEmpty()) {
            // The retry row is removed only when the flag is set and it is actually last. The
            // loading row is appended in every case.
            if (isRetryShowing) {
                if (model[model.size - 1] is RetryRow) {
                    model.removeAt(model.size - 1)
                    isRetryShowing = false
                }
            }
        }
        model.add(LoadingRow())
        notifyItemChanged(model.size - 1)
    }

    override fun getItemCount(): Int {
        return model.size
    }

    /**
     * These codes are high so they stay clear of subclass view types such as 0 and 1.
     */
    enum class DefaultRowType(val defaultCellType: Int) {
        EMPTY(999),
        LOADING(998),
        RETRY(997)
    }

    inner class LoadingRow(
        @ColorRes val loadingIndicatorColorResourceId: Int = R.color.blue_button_color
    )

    inner class RetryRow
    /**
     * Binding tints the progress indicator gray.
     */
    inner class LoadingRowViewHolder(private val parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.loading_list_item, parent, false)
        ) {
        private val progressBar: ProgressBar
        fun bind(model: LoadingRow) {
            val colorInt = parent.resources.getColor(model.loadingIndicatorColorResourceId, null)
            progressBar.indeterminateTintList = ColorStateList.valueOf(Color.GRAY)
        }

        init {
            progressBar = itemView.findViewById(R.id.progress_bar)
        }
    }

    inner class RetryRowViewHolder(parent: ViewGroup) :
        RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.retry_list_item, parent, false)
        ) {
        private val retryButton: Button
        /**
         * Tapping retry calls the listener given to the adapter's constructor.
         */
        fun bind() {
            retryButton.setOnClickListener(retryClickListener)
        }

        init {
            retryButton = itemView.findViewById(R.id.retry_button)
        }
    }
}
