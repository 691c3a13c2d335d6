/*
 * Handles the Retrofit result of a stories request for one tab of a FragmentDynamic. Both outcomes
 * hide the loading state and find the "stories" section whose title matches the tab. They then
 * submit a copied list in which that section holds either the story data or a fail mark, with an
 * IndexedRunnable using code 2 or 5.
 */
package app.stories

import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON
import com.ellevo.urdu.ui.fragments.home.dynamic.FragmentDynamic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import runnables.IndexedRunnable

class StoryCallback(val fragment: FragmentDynamic, val tab: Tab) : Callback<StoryJSON> {

    override fun onResponse(call: Call<StoryJSON>, response: Response<StoryJSON>) {

        fragment.hideLoading()

        // A null body, as with an error status, changes nothing beyond hiding the loading state.
        response.body()?.also { storyJSON ->

            val position = fragment.dynamicList().indexOfFirst { it.dynamicSection == "stories" && tab.title == it.title }

            // A position of -1 means this tab has no stories section, so nothing is submitted.
            if (position != -1 && position < fragment.dynamicList().size) {

                // Items are copied before the change, so the list the adapter already holds is not
                // mutated.
                val list = fragment.dynamicList().map { it.copy() }
                list[position].storyJSON = storyJSON

                fragment.dynamicAdapter().submitList(list.toMutableList(), IndexedRunnable(fragment, 2, list))

            }

        }

    }

    override fun onFailure(call: Call<StoryJSON>, t: Throwable) {

        fragment.hideLoading()

        val position = fragment.dynamicList().indexOfFirst { it.dynamicSection == "stories" && tab.title == it.title }

        if (position != -1 && position < fragment.dynamicList().size) {

            val list = fragment.dynamicList().map { it.copy() }
            // The failure is marked on the copied item only, and the submit below publishes it.
            list[position].fail = 1

            fragment.dynamicAdapter().submitList(list.toMutableList(), IndexedRunnable(fragment, 5, list))

        }

    }

}
