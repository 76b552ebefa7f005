/*
 * Requests more list items when a downward scroll nears the end. isFetching blocks repeat requests
 * until fetchMore calls back, and the Boolean it reports decides whether later scrolls may fetch
 * again.
 */
package jalsania.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EndlessScrollListener(private val layoutManager: LinearLayoutManager, private val buffer: Int, private val fetchMore: ((Boolean) -> Unit) -> Unit) : RecyclerView.OnScrollListener() {

    private var isFetching = false
    private var canLoadMore = true

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (canLoadMore && !isFetching && dy > 0) {
            // For example, with 10 children visible from position 85, 100 items and a buffer of 5,
            // 95 >= 95, so a fetch starts.
            if (layoutManager.childCount + layoutManager.findFirstVisibleItemPosition() >= layoutManager.itemCount - buffer) {
                isFetching = true
                fetchMore { loadedMoreItems ->
                    isFetching = false
                    canLoadMore = loadedMoreItems
                }
            }
        }
    }

    fun setCanLoadMore(canLoadMore: Boolean) {
        this.canLoadMore = canLoadMore
    }

}
