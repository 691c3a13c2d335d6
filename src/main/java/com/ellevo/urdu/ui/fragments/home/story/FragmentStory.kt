/*
 * Shows a list of story groups and opens a timed slide viewer when one is tapped. The groups come
 * straight from the navigation arguments when present; otherwise they are fetched from the first
 * URL in the tab data. onViewCreated attaches the adapter, then calls loadStories, then wires the
 * toolbar and the no-internet buttons. A tap goes through storyListener, which turns the group's
 * items into slides and headers for the StoryView dialog.
 */
package com.ellevo.urdu.ui.fragments.home.story

import app.adapters.StoryAdapter
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.navArgs
import app.binding.StoryListBinding
import app.ui.clicks.ActionClickListener
import com.news.storyview.StoryView
import com.news.storyview.dataClasses.HeaderInfo
import com.news.storyview.dataClasses.MyStory
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import app.search.ClickDispatcher
import listeners.StoryListener
import listeners.NavigationClickListener
import api.ApiClientFactory
import stories.StoryApiCallback
import stories.StoryDialogCallback
import stories.StoryFragmentArgs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone

class FragmentStory : BaseFragment<StoryListBinding>(R.layout.fragment_story) {

    private val navArgs: StoryFragmentArgs by navArgs()

    /**
     * Lazy so that the adapter is built only on first use in onViewCreated; storyListener is
     * declared below, and an eager initializer here would run before it is set.
     */
    private val adapterStories by lazy {
        StoryAdapter(storyListener)
    }

    private val storyListener = object : StoryListener {
        override fun onStoryClick(storyJSONItem: StoryJSONItem) {

            val slides: ArrayList<MyStory> = ArrayList()

            val slideHeaders: ArrayList<HeaderInfo> = ArrayList()

            // The pattern is read in UTC, so the stored GMT text becomes the right epoch time
            // whatever the device's time zone.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)

            sdf.timeZone = TimeZone.getTimeZone("UTC")

            storyJSONItem.items.forEach {
                // An item with no featured image adds neither a slide nor a header, which keeps
                // the two lists aligned index by index.
                val featuredImg = it.featured_img ?: return@forEach

                // A missing date_gmt, or one that parses to null, falls back to the current time.
                val gmtDateLong = it.date_gmt?.let { dateGmt -> sdf.parse(dateGmt)?.time } ?: System.currentTimeMillis()

                val gmtDate = Date(gmtDateLong)

                slides.add(MyStory(featuredImg, gmtDate, it.title))

                slideHeaders.add(HeaderInfo(it.author_name, null, it.author_img))
            }

            // If every item lacked an image, no viewer is opened.
            if (slides.isNotEmpty()) {
                StoryView.Builder(childFragmentManager)
                    .setStoriesList(slides)
                    .setStoryDuration(5000)
                    .setHeadingList(slideHeaders)
                    .setStoryDialogCallback(StoryDialogCallback(storyJSONItem, this@FragmentStory))
                    .build()
                    .show()
            }
        }

        override fun onSeeAllClick(storyJSON: StoryJSON, title: String) {
        }
    }

    override fun onViewCreated(view: View) {
        binding.list.adapter = adapterStories
        loadStories()

        binding.toolbar.setNavigationOnClickListener(
            NavigationClickListener(
                this, 5
            )
        )

        binding.noInternetInclude.settingsButton.setOnClickListener(
            ActionClickListener(
                2, this
            )
        )
        binding.noInternetInclude.tryAgainButton.setOnClickListener(
            ClickDispatcher(
                this, 5
            )
        )
    }

    fun loadStories() {
        binding.toolbar.title = navArgs.title

        navArgs.stories?.let {
            // Stories passed in are shown as they are, with no progress bar and no network call.
            adapterStories.submitList(it)
        } ?: run {
            binding.progress.visibility = View.VISIBLE

            binding.noInternetInclude.root.visibility = View.GONE

            navArgs.tab?.data?.let { data ->
                val url = data[0]

                val uri = Uri.parse(url)

                val endpoint = uri.lastPathSegment!!

                // The endpoint text is removed from the URL to get the base, so a path ending in
                // "/api/stories" gives endpoint "stories" and base ending in "/api/".
                val baseUrl = url.replace(endpoint, "")

                val queryParams: HashMap<String, String> = hashMapOf()

                // Query parameters are sent as a separate map, and the callback receives this
                // fragment to deliver the result.
                uri.queryParameterNames.forEach { key -> queryParams[key] = uri.getQueryParameter(key)!! }

                ApiClientFactory.create(baseUrl).getStoryApiCall(endpoint, queryParams)
                    .enqueue(
                        StoryApiCallback(
                            this@FragmentStory
                        )
                    )
            }
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
