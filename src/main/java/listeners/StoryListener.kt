/*
 * onSeeAllClick passes the whole StoryJSON plus a title string; onStoryClick passes a single
 * StoryJSONItem.
 */
package listeners

import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem

/** Taps in a stories row: one story, or "see all". */
interface StoryListener {
    fun onSeeAllClick(storyJSON: StoryJSON, title: String)

    fun onStoryClick(storyJSONItem: StoryJSONItem)
}
