/*
 * Connects a SwipeRefreshLayout's refresh gesture to a screen method chosen by an integer action.
 */
package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube

/**
 * Pull-to-refresh listener shared by screens; action picks what a refresh does on target:
 * 4 reloads a FragmentYoutube from its first page.
 */
class RefreshListener(private val target: Any, private val action: Int) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // An action other than 4 makes a refresh do nothing; target is cast only in the matching
        // branch, so a target of the wrong type throws there.
        when (action) {
            4 -> (target as FragmentYoutube).refresh()
        }
    }
}
