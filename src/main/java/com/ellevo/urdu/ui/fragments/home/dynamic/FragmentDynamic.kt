/*
 * Shows a home tab whose content is a list of sections loaded from the URL carried by the tab
 * passed in as an argument. onCreate reads that tab, onViewCreated observes the view model's
 * LiveData and starts the fetch, and each successful response replaces dynamicItems and is handed
 * to DynamicSectionAdapter as a copy. Every row whose section is "stories" also starts its own
 * asynchronous story request, and that request's callback receives this fragment and the row's
 * tab. Four listener objects given to the adapter turn taps into navigation, choosing the route by
 * the current nav destination or by the tab's provider. showLoading and hideLoading switch the
 * progress views and the no-internet sheet around each fetch.
 */
package com.ellevo.urdu.ui.fragments.home.dynamic

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.navigation.fragment.findNavController
import com.news.storyview.StoryView
import com.news.storyview.dataClasses.HeaderInfo
import com.news.storyview.dataClasses.MyStory
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.ads.manager.AdsDynamicHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.extensions.navigateToAction
import com.ellevo.urdu.helper.extensions.navigateToActionWithBundle
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.helper.models.retrofits.dynamic.Dynamic
import com.ellevo.urdu.helper.models.retrofits.dynamic.DynamicJSON
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import com.ellevo.urdu.ui.fragments.home.HomeFragmentDirections
import listeners.ItemClickListener
import listeners.OnSearchClickListener
import listeners.StoryListener
import listeners.TabClickListener
import app.api.ApiResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import app.binding.NewsListBindingBase
import app.stories.StoryCallback
import navigation.SplashRoutes
import drawer.DrawerFragmentDirections
import core.ResetState
import app.adapters.DynamicSectionAdapter
import com.ellevo.urdu.ui.fragments.home.dynamic.nav.DynamicNavSheet

class FragmentDynamic : BaseFragment<NewsListBindingBase>(R.layout.fragment_dynamic) {

    /**
     * Read from the "argTab" argument in onCreate. Its first data entry is the URL
     * fetchDynamicData requests.
     */
    private var selectedTab: Tab? = null
    /**
     * Holds one Dynamic per entry of the most recent successful response. It is cleared on each
     * new success and by showLoading.
     */
    private val dynamicItems = ArrayList<Dynamic>()
    /**
     * Kept as a Lazy object rather than a delegate, so requireContext runs only when adapter first
     * reads adsHelper.value, by which time the fragment is attached.
     */
    private val adsHelper = lazy { AdsDynamicHelper(requireContext(), AdType.dynamic_section) }

    /**
     * Lazy because the listener properties are declared further down, and property initializers
     * run in declaration order. Built eagerly here, the adapter would receive null listeners. The
     * first access in onViewCreated comes after all of them are set.
     */
    private val adapter by lazy {
        DynamicSectionAdapter(
            adsHelper.value, diComponent, storyListener, searchClickListener, tabClickListener, itemClickListener
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.also {
            // On API 33 and above the typed getParcelable overload is used. Older versions fall
            // back to the untyped call.
            selectedTab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argTab", Tab::class.java)
            } else {
                it.getParcelable("argTab")
            }
            it.getInt("argPosition", 0)
        }
    }

    override fun onViewCreated(view: View) {
        // Each ApiResult from the view model drives the UI. Empty shows the spinner, Failure hides
        // it and reports the error, and Success rebuilds the section list.
        dynamicViewModel.dynamicLiveData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is ApiResult.Empty -> {
                    binding.progressBar.visibility = View.VISIBLE
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    // The inline no-internet sheet depends only on connectivity, not on the status
                    // code. An offline failure with any status code still shows it.
                    if (!diComponent.contextManager.isConnected()) {
                        binding.noInternetSheet.root.visibility = View.VISIBLE
                    }

                    val message = result.message
                    // Status code 1 logs the error and opens the global no-internet bottom sheet.
                    // Any other code shows the server message as a toast, and only if the message
                    // is non-null and the view still exists.
                    if (result.statusCode == 1) {
                        AppLogger.logError(requireContext(), "fetchPosts", "onErrorResponse", message.toString())
                        navigateToAction(R.id.fragmentDynamic, R.id.action_global_bottomSheetNoInternet)
                    } else {
                        message?.let { msg ->
                            this@FragmentDynamic.view?.let {
                                Toast.makeText(it.context, msg, Toast.LENGTH_LONG).show()
                            }
                        }
                    }
                }

                is ApiResult.Success -> {
                    hideLoading()
                    (result.value as DynamicJSON?)?.let { dynamics ->
                        val newItems = ArrayList<Dynamic>()
                        dynamics.forEach {
                            // This Tab copies the entry's fields. It is used only to hand the
                            // story request its URL and to pass to StoryCallback.
                            val tab = Tab(it.data, it.icon, it.provider, it.subtype, it.title, it.items)
                            // The section string is stored alongside the entry, and the last field
                            // is left null for every row.
                            newItems.add(Dynamic(it.title, it, it.section, null))

                            // Stories rows need a second request. enqueue returns at once, so the
                            // rows are submitted below before any story data arrives.
                            if (it.section == "stories") {
                                tab.data?.let { data ->
                                    val url = data[0]
                                    val uri = Uri.parse(url)
                                    val code = uri.lastPathSegment!!
                                    val baseUrl = url.replace(code, "")
                                    val queryParams = HashMap<String, String>()
                                    // Each query parameter of the story URL is copied into a map
                                    // for the API call.
                                    for (name in uri.queryParameterNames) {
                                        queryParams[name] = uri.getQueryParameter(name)!!
                                    }
                                    diComponent.apiClientFactory
                                        .create(baseUrl)
                                        .getStoryApiCall(code, queryParams).enqueue(StoryCallback(this@FragmentDynamic, tab))
                                }
                            }
                        }
                        dynamicItems.clear()
                        dynamicItems.addAll(newItems)
                        // A copy is submitted so that later clear() and addAll() calls on
                        // dynamicItems do not change the list the adapter already holds.
                        adapter.submitList(dynamicItems.toList())
                    }
                }
            }
        }

        binding.recyclerView.adapter = adapter
        // A "view all" tap on a row opens DynamicNavSheet as a child dialog, passing it whatever
        // value the adapter gives.
        adapter.onNavViewAllClick = { DynamicNavSheet.newInstance(it).show(childFragmentManager, "DynamicNav") }
        // Removing the item animator turns off RecyclerView's change animations when lists are
        // resubmitted.
        binding.recyclerView.itemAnimator = null
        // The observer is registered above before this first fetch, so the first result is not
        // missed.
        fetchDynamicData()
        binding.refreshLayout.setOnRefreshListener { fetchDynamicData() }

        // This button empties the list and refetches through showLoading, while the other button
        // opens the system wireless settings.
        binding.noInternetSheet.settingsButton.setOnClickListener { showLoading() }
        binding.noInternetSheet.tryAgainButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    /**
     * Only the first data entry of selectedTab is used. A null tab, null data or an empty list
     * means no request is made, so the progress bar keeps its layout state.
     */
    private fun fetchDynamicData() {
        selectedTab?.data?.let {
            if (it.isNotEmpty()) {
                dynamicViewModel.fetchDynamicJSON(it[0])
            }
        }
    }

    /**
     * Both spinners are shown and the adapter is emptied with submitList(null) before refetching.
     * Until the new result arrives, the screen shows only loading.
     */
    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.noInternetSheet.progressBar.visibility = View.VISIBLE
        dynamicItems.clear()
        adapter.submitList(null)
        fetchDynamicData()
    }

    fun hideLoading() {
        // Fragment.isVisible is false unless the fragment is added, not hidden and its view is
        // attached and visible. This return skips touching the binding otherwise.
        if (isVisible.not()) return
        // Also ends the pull-to-refresh animation started by the refresh listener.
        binding.refreshLayout.isRefreshing = false
        binding.progressBar.visibility = View.GONE
        binding.noInternetSheet.root.visibility = View.GONE
        binding.noInternetSheet.progressBar.visibility = View.GONE
    }

    /**
     * Returns the live mutable list, not a copy, so callers share this fragment's state.
     */
    fun dynamicList() = dynamicItems

    fun dynamicAdapter() = adapter

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val storyListener = object : StoryListener {
        // An empty story list shows a toast and stops. Otherwise the same stories route is taken
        // from whichever of the three host destinations is current, falling back to fragmentHome.
        override fun onSeeAllClick(storyJSON: StoryJSON, title: String) {
            if (storyJSON.isEmpty()) {
                val text = requireContext().resources.getString(R.string.no_stories_found)
                view?.let {
                    Toast.makeText(it.context, text, Toast.LENGTH_LONG).show()
                }
                return
            }

            when (findNavController().currentDestination?.id) {
                R.id.fragmentDynamic -> navigateToDirections(
                    R.id.fragmentDynamic, SplashRoutes.DynamicToStories(title, storyJSON, null)
                )
                R.id.fragmentHomeDrawer -> navigateToDirections(
                    R.id.fragmentHomeDrawer, SplashRoutes.DynamicToStories(title, storyJSON, null)
                )
                else -> navigateToDirections(
                    R.id.fragmentHome, SplashRoutes.DynamicToStories(title, storyJSON, null)
                )
            }
        }

        override fun onStoryClick(storyJSONItem: StoryJSONItem) {
            val myStoryList = ArrayList<MyStory>()
            val headerStatusList = ArrayList<HeaderInfo>()
            // Story timestamps are read as UTC in "yyyy-MM-dd HH:mm:ss". A missing date_gmt, or a
            // parse that returns null, uses the current time instead.
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH)
            inputFormat.timeZone = TimeZone.getTimeZone("UTC")

            // Items without a featured image are skipped. An image and its header are added
            // together, so index i in both lists refers to the same item.
            for (item in storyJSONItem.items) {
                item.featured_img?.let { img ->
                    val createdAt = item.date_gmt?.let { inputFormat.parse(it)?.time } ?: System.currentTimeMillis()
                    myStoryList.add(
                        MyStory(img, Date(createdAt), item.title)
                    )
                    headerStatusList.add(
                        HeaderInfo(item.author_name, null, item.author_img)
                    )
                }
            }

            // isAdded guards the use of childFragmentManager, which needs the fragment to be
            // attached. Nothing opens when no item had an image.
            if (myStoryList.isNotEmpty() && isAdded) {
                val builder = StoryView.Builder(childFragmentManager)
                builder.bundle.putParcelableArrayList("IMAGES", myStoryList)
                builder.headers = headerStatusList
                builder.bundle.putLong("DURATION", 5000L)

                // Taps inside the story viewer go to DynamicClickListener with the whole stories
                // entry and this fragment.
                builder.listener = DynamicClickListener(storyJSONItem, this@FragmentDynamic)
                builder.build()
                val dialog = builder.dialog
                dialog!!.show(builder.manager, "MyTag")
            }
        }
    }

    private val searchClickListener = object : OnSearchClickListener {
        override fun onSearchClick(tab: Tab) {
            // The first data entry is the search query. A null query shows a generic error toast
            // instead of navigating.
            val query = tab.data?.get(0)
            if (query != null) {
                // Each host destination uses its own directions class to reach search:
                // SplashRoutes, DrawerFragmentDirections or HomeFragmentDirections.
                when (findNavController().currentDestination?.id) {
                    R.id.fragmentDynamic -> navigateToDirections(
                        R.id.fragmentDynamic, SplashRoutes.DynamicToSearch(query)
                    )

                    R.id.fragmentHomeDrawer -> navigateToDirections(
                        R.id.fragmentHomeDrawer, DrawerFragmentDirections.SearchAction(query)
                    )

                    else -> navigateToDirections(
                        R.id.fragmentHome, HomeFragmentDirections.actionFragmentHomeToFragmentSearch(query)
                    )
                }
            } else {
                context?.let {
                    Toast.makeText(
                        it, it.resources.getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private val tabClickListener = object : TabClickListener {
        override fun onTabClick(tab: Tab, position: Int) {
            // The keys "argTab" and "argPosition" match those read in onCreate, so a "dynamic" tab
            // opens another FragmentDynamic showing the tapped tab.
            Bundle().apply {
                putParcelable("argTab", tab)
                putInt("argPosition", position)
                putString("argTitle", tab.title)
            }.let { bundle ->
                when (tab.provider) {
                    "wordpress" -> {
                        // navigateToActionWithBundle is called once for each of the three host
                        // destination ids, with the same target and bundle.
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentWordpress, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentWordpress, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentWordpress, bundle)
                    }

                    "mynews" -> {
                        // "mynews" tabs use the same WordPress destination and bundle as
                        // "wordpress" tabs.
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentWordpress, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentWordpress, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentWordpress, bundle)
                    }

                    "dynamic" -> {
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentDynamic, bundle)
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentDynamic, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentDynamic, bundle)
                    }

                    "webview" -> {
                        // External webview tabs open their first data URL in another app through
                        // ACTION_VIEW. If startActivity throws, for example when no app can handle
                        // the link, the error is logged and recorded instead.
                        if (tab.subtype == "external") {
                            tab.data?.get(0)?.let { url ->
                                context?.let { ctx ->
                                    try {
                                        ctx.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                                    } catch (e: Exception) {
                                        AppLogger.logError(ctx, "openBrowser", "Context", e.message.toString())
                                        AppLogger.recordException("openBrowser", e)
                                    }
                                }
                                // Returning Unit keeps the let result non-null even when context
                                // is null, so the elvis branch below runs only when there is no
                                // URL.
                                Unit
                            } ?: context?.let {
                                Toast.makeText(
                                    it, it.resources.getString(R.string.link_not_found), Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentWebView, bundle)
                            navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentWebView, bundle)
                            navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentWebView, bundle)
                        }
                    }

                    "settings" -> {
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentSettings, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentSettings, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentSettings, bundle)
                    }

                    "youtube" -> {
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentYoutube, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentYoutube, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentYoutube, bundle)
                    }

                    "saved" -> {
                        // Saved and stories screens also receive the title under "title", in
                        // addition to "argTitle".
                        bundle.putString("title", tab.title)
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentSaved, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentSaved, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentSaved, bundle)
                    }

                    "stories" -> {
                        bundle.putString("title", tab.title)
                        // Stories opened from a tab carry a null storyJSON, unlike onSeeAllClick,
                        // which passes the loaded list.
                        bundle.putString("storyJSON", null)
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentStory, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentStory, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentStory, bundle)
                    }

                    else -> {
                        // Any provider not matched above goes to fragmentOthers with the same
                        // bundle.
                        navigateToActionWithBundle(R.id.fragmentHome, R.id.fragmentOthers, bundle)
                        navigateToActionWithBundle(R.id.fragmentHomeDrawer, R.id.fragmentOthers, bundle)
                        navigateToActionWithBundle(R.id.fragmentDynamic, R.id.fragmentOthers, bundle)
                    }
                }
            }
        }
    }

    private val itemClickListener = object : ItemClickListener {
        override fun onItemClick(topicItem: TopicItem, tab: Tab) {
            // The base URL comes from the topics JSON saved in the data store. It becomes an empty
            // string when nothing is stored or parsing gives null.
            val baseUrl = diComponent.dataStore.getTopicsJson()?.let {
                diComponent.jsonMapper.parseTopics(it)
            }?.base_url ?: ""

            // The tapped item travels through ResetState, not the directions. Only an empty WPItem
            // is passed to the route.
            ResetState.selectedItem = topicItem
            val browsingType = WordpressBrowsingType.TOPIC_NEWS

            // The destination is chosen from the current nav destination, with fragmentHome as the
            // fallback. The route always carries the TOPIC_NEWS browsing type.
            when (findNavController().currentDestination?.id) {
                R.id.fragmentDynamic -> {
                    navigateToDirections(
                        R.id.fragmentDynamic, SplashRoutes.dynamicToWordpress(WPItem(), browsingType, baseUrl)
                    )
                }

                R.id.fragmentHomeDrawer -> {
                    navigateToDirections(
                        R.id.fragmentHomeDrawer, SplashRoutes.dynamicToWordpress(WPItem(), browsingType, baseUrl)
                    )
                }

                else -> {
                    navigateToDirections(
                        R.id.fragmentHome, SplashRoutes.dynamicToWordpress(WPItem(), browsingType, baseUrl)
                    )
                }
            }
        }
    }


    companion object {

    }
}
