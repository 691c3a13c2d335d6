/*
 * Fires loadMore when a downward scroll reaches the last row. It remembers the row count at the
 * time of the request.
 */
package com.ellevo.urdu.helper

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls loadMore once each time a downward scroll shows the last row of the list. A list that has
 * not grown since the last call does not ask again, so one page is requested at a time.
 */
class PaginationScrollListener(
    private val recyclerView: RecyclerView,
    private val loadMore: () -> Unit
) : RecyclerView.OnScrollListener() {

    /**
     * -1 means nothing has been requested yet; a real item count can never equal it.
     */
    private var requestedAtCount = -1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy <= 0) return
        val layoutManager = this.recyclerView.layoutManager as? LinearLayoutManager ?: return
        val itemCount = layoutManager.itemCount
        // Example: after a request made at 20 items, nothing fires again until the adapter's count
        // is something other than 20.
        if (itemCount == 0 || itemCount == requestedAtCount) return
        if (layoutManager.findLastVisibleItemPosition() >= itemCount - 1) {
            requestedAtCount = itemCount
            loadMore()
        }
    }
}
