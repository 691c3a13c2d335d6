/*
 * Adds a load-more hook to a RecyclerView.
 */
package extensions

import androidx.recyclerview.widget.RecyclerView

/**
 * Runs [action] each time a scroll comes to rest with the list unable to scroll further down, so
 * the next page can be fetched.
 */
fun RecyclerView.onEndReached(action: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // canScrollVertically(1) is false at the bottom and also for a list too short to
            // scroll, so the action runs again on every settle there, and each call adds one more
            // listener.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)) {
                action()
            }
        }
    })
}
