/*
 * Retrofit callback for the stories request that writes into the fragment's binding. Both outcomes
 * hide the progress indicator; only success hides the no-internet panel and passes the body to the
 * list's StoryAdapter.
 */
package stories

import android.view.View
import app.adapters.StoryAdapter
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON
import com.ellevo.urdu.ui.fragments.home.story.FragmentStory
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the fetched story groups; a failed request leaves the no-internet panel with its retry
 * button visible.
 */
class StoryApiCallback(val fragment: FragmentStory) : Callback<StoryJSON> {

    /**
     * On Android, Retrofit delivers both callbacks on the main thread, so views are changed
     * directly. It also calls onResponse for any HTTP status, and an error response has a null
     * body, which is submitted as it is.
     */
    override fun onResponse(call: Call<StoryJSON>, response: Response<StoryJSON>) {
        val binding = fragment.binding
        binding.progress.visibility = View.GONE
        binding.noInternetInclude.root.visibility = View.GONE
        (binding.list.adapter as StoryAdapter).submitList(response.body())
    }

    override fun onFailure(call: Call<StoryJSON>, t: Throwable) {
        val binding = fragment.binding
        binding.progress.visibility = View.GONE
        binding.noInternetInclude.root.visibility = View.VISIBLE
    }
}
