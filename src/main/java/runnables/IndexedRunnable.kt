/*
 * A Runnable that carries a fragment, a case number and a list. Only cases 2 and 5 do anything;
 * every other case runs as a no-op.
 */
package runnables

import com.ellevo.urdu.helper.models.retrofits.dynamic.Dynamic
import com.ellevo.urdu.ui.fragments.home.dynamic.FragmentDynamic

/**
 * Runs once the adapter has taken a new section list. Case 2 (stories loaded) and case 5 (stories
 * failed) both make that list the fragment's own, so the next stories callback copies from it.
 */
class IndexedRunnable(val fragment: FragmentDynamic, val caseId: Int, val list: List<Dynamic>) : Runnable {

    override fun run() {
        when (caseId) {
            2, 5 -> {
                // Clearing and then adding refills the fragment's list in place. If list were that
                // same object, clear would empty it first.
                fragment.dynamicList().clear()
                fragment.dynamicList().addAll(list)
            }
        }
    }
}
