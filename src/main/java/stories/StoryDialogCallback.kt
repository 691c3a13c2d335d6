/*
 * Handles taps inside a story viewer for one StoryJSONItem by opening a web view on the permalink
 * of the tapped slide's item.
 */
package stories

import callbacks.StoryViewListener
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem
import com.ellevo.urdu.ui.fragments.home.story.FragmentStory
import navigation.SplashRoutes

/**
 * Opens the permalink of the tapped slide's item in the web view. Positions outside the items are
 * ignored.
 */
class StoryDialogCallback(val story: StoryJSONItem, val fragment: FragmentStory) : StoryViewListener {

    override fun onSlideTextClick(position: Int) {
        // getOrNull gives null for negative or too-large positions, and a null my_permalink also
        // returns early, so such taps do nothing.
        val item = story.items.getOrNull(position) ?: return
        val permalink = item.my_permalink ?: return
        // Navigates from the stories destination using the route that puts the item under wpItem
        // and the permalink under completeUrl.
        fragment.navigateToDirections(R.id.fragmentStory, SplashRoutes.ActionDynamicToDetail(permalink, item))
    }

    /**
     * Nothing happens when the viewer reports that it has finished.
     */
    override fun onFinished() {
    }
}
