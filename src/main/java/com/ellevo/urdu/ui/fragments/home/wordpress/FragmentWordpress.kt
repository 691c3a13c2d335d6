/*
 * Shows a scrolling list of posts, either for one home tab or for an author, topic or related-news
 * screen reached through navigation, and routes taps on a post to detail, web-view,
 * external-browser or bottom-sheet screens. onCreate reads the tab and title from the arguments
 * bundle. onFirstViewCreated works out baseUrl, tagIds and authorId from the tab and navigation
 * arguments and starts the first fetch, and onViewReady observes the view models' results and
 * feeds them to the adapter. Every fetch shares page, authorId, tagIds, baseUrl and isMyNews: the
 * first fetch, the scroll listener's next pages and refresh(). For tabs with items == 0, a
 * main-thread handler calls refresh() every 20 minutes until the fragment detaches.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.chip.Chip
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellevo.urdu.R
import app.adapters.WordpressNewsAdapter
import app.api.ApiResult
import app.binding.WordpressFragmentBinding
import com.ellevo.urdu.helper.AppLogger
import com.ellevo.urdu.helper.PaginationScrollListener
import core.ResetState
import drawer.DrawerFragmentDirections
import com.ellevo.urdu.helper.ShareHelper
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.extensions.navigateToDirections
import listeners.NewsActionListener
import listeners.WordpressItemListener
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail
import com.ellevo.urdu.ui.fragments.base.BaseFragmentSaver
import com.ellevo.urdu.ui.fragments.home.HomeFragmentDirections
import ui.wordpress.nav.WordpressFragmentArgs
import ui.wordpress.nav.TopicChipClickListener
import kotlinx.coroutines.launch

class FragmentWordpress : BaseFragmentSaver<WordpressFragmentBinding>(R.layout.fragment_wordpress) {

    /**
     * Builds the fragment for a home tab. The bundle keys written here are the ones onCreate
     * reads, and the title is always stored as null, so a fragment made here has no title unless
     * the public field is set.
     */
    companion object {
        fun newInstance(tab: Tab, position: Int): FragmentWordpress {
            return FragmentWordpress().apply {
                arguments = Bundle().apply {
                    putParcelable("argTab", tab)
                    putInt("argPosition", position)
                    putString("argTitle", null)
                }
            }
        }
    }


    // arguments
    private var tab: Tab? = null
    /**
     * Public field. When non-empty, it shows the toolbar with this text, turns on paging, and
     * makes the navigation handlers use this fragment's own actions instead of the home or drawer
     * ones.
     */
    @JvmField var title: String? = null
    private val navArgs by navArgs<WordpressFragmentArgs>()

    /**
     * Page number sent with each fetch. The scroll listener increments it before each request, and
     * refresh() resets it to 1.
     */
    private var page = 1
    /**
     * Author filter passed to every fetch. It stays -1 unless an author-news screen sets it from
     * the navigation item's author.
     */
    private var authorId = -1
    /**
     * Base address for fetches and for every navigation action. It is empty until fetchPosts works
     * it out, and the click handlers test for empty before navigating.
     */
    @JvmField var baseUrl = ""
    /**
     * Tag filter sent with fetches, joined with comma and space: tags 12 and 34 give "12, 34". It
     * is null when no tag filter applies.
     */
    private var tagIds: String? = null
    /**
     * Set to true by fetchPosts for mynews tabs and never reset.
     */
    private var isMyNews: Boolean = false

    /**
     * Created only for tabs with items == 0. When it is null, refresh() and onDetach schedule and
     * cancel nothing.
     */
    private var handler: Handler? = null
    private var refreshRunnable: Runnable? = null
    /**
     * Computed on first use: 0 for related news, otherwise the stored layout preference with 1 as
     * default. The adapter receives it, and updateEmptyState shows the small shimmer for 0 and the
     * large one for any other value.
     */
    private val newsLayoutType by lazy {
        if (navArgs.caseType == WordpressBrowsingType.RELATED_NEWS) {
            0
        } else {
            val dataStore = diComponent.dataStore
            dataStore.sharedPreferences.getInt(dataStore.layoutTypeKey, 1)
        }
    }

    /**
     * Set in onFirstViewCreated. Any use before that throws UninitializedPropertyAccessException,
     * because the property is lateinit.
     */
    private lateinit var adapterWordpressNews: WordpressNewsAdapter

    /**
     * Restarts the list from page 1. It clears the adapter and the view model's items, resets the
     * next item id, and shows the progress bar and the large shimmer.
     */
    fun refresh() {
        page = 1
        binding.includedNoInternet.progressBar.isVisible = true
        adapterWordpressNews.submitList(null)
        wordpressViewModel.setNextItemId(1)
        wordpressViewModel.items.clear()
        binding.shimmerLarge.isVisible = true
        // Requests page 1 with the same author, tag, baseUrl and mynews values as the earlier
        // fetches.
        wordpressViewModel.fetchWordpressJson(page, authorId, tagIds, baseUrl,isMyNews)
        binding.fabUpdate.isGone = true
        // Removing the pending runnable before posting it again leaves a single scheduled refresh,
        // now 1,200,000 ms (20 minutes) away. A manual refresh therefore pushes the automatic one
        // back.
        refreshRunnable?.let { handler?.removeCallbacks(it) }
        refreshRunnable?.let { handler?.postDelayed(it, 20 * 60 * 1000) }
    }



    /**
     * On API 33 and above, the typed getParcelable overload reads the tab; below that, the
     * deprecated untyped one does. Without arguments, tab and title stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("argTab", Tab::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable("argTab")
            }
            bundle.getInt("argPosition", 0)
            title = bundle.getString("argTitle", null)
        }
    }

    /**
     * Cancels the pending automatic refresh so refresh() does not run after the fragment has
     * detached.
     */
    override fun onDetach() {
        super.onDetach()
        refreshRunnable?.let { handler?.removeCallbacks(it) }
    }

    /**
     * Both observers are bound to viewLifecycleOwner, so they deliver only while the view exists.
     */
    override fun onViewReady() {

        // Handling API response
        wordpressViewModel.responseLiveData.observe(viewLifecycleOwner) { apiResult ->
            when (apiResult) {
                is ApiResult.Empty -> {
                    // An empty result shows a shimmer only while no rows are displayed.
                    updateEmptyState()
                }

                is ApiResult.Failure -> {
                    // hideLoaders also hides the no-internet view, so it must run first. The view
                    // is shown again only when no network is available.
                    hideLoaders()
                    if (!diComponent.contextManager.isNetworkAvailable()) {
                        binding.includedNoInternet.root.isVisible = true
                    }
                    // Only status code 1 is logged; any other failure just clears the loaders.
                    if (apiResult.statusCode == 1) {
                        AppLogger.logError(
                            globalContext,
                            "fetchPosts",
                            "onErrorResponse",
                            "${apiResult.message}"
                        )
                    }
                }

                is ApiResult.Success -> {
                    hideLoaders()
                    val list = apiResult.value
                    if (list != null) {
                        // For top10 tabs, every post is flagged to show its serial before the
                        // adapter receives the list.
                        if (tab?.subtype == "top10") {
                            list.forEach { wpItem ->
                                wpItem.showSerial = true
                            }
                        }
                        // When the fragment is no longer added, the empty-text and button-label
                        // updates are skipped, but the list is still submitted.
                        if (isAdded) {
                            if (list.isEmpty()) {
                                binding.emptyText.isVisible = true
                                // An empty page labels the update button retry, and a non-empty
                                // page labels it tap to update.
                                binding.fabUpdate.text = globalContext.resources.getString(R.string.retry)
                            } else {
                                binding.emptyText.isGone = true
                                binding.fabUpdate.text = globalContext.resources.getString(R.string.tap_to_update)
                            }
                        }
                        adapterWordpressNews.submitList(list)
                    }
                }
            }
        }

        // Related-news path: the detail content of the navigation item supplies the tags used for
        // the list fetch.
        wordpressDetailViewModel.detailContentLiveData.observe(viewLifecycleOwner) { apiResult ->
            when (apiResult) {
                is ApiResult.Empty -> {
                    updateEmptyState()
                }

                is ApiResult.Failure -> {
                    hideLoaders()
                    if (!diComponent.contextManager.isNetworkAvailable()) {
                        binding.includedNoInternet.root.isVisible = true
                    }
                    if (apiResult.statusCode == 1) {
                        AppLogger.logError(
                            globalContext,
                            "onWordpressDetailErrorResponse",
                            "onErrorResponse",
                            "${apiResult.message}"
                        )
                    }
                }

                is ApiResult.Success -> {
                    apiResult.value?.let {
                        // The post's tags become the tag filter, so [12, 34] gives "12, 34". The
                        // list fetch starts only after this, so related posts always use these
                        // tags.
                        tagIds = it.tags.joinToString()
                        fetchPosts()
                    }
                }

            }
        }
    }

    // Hide all the loaders
    private fun hideLoaders() {
        binding.swipeRefresh.isRefreshing = false
        binding.shimmerLarge.stopShimmer()
        binding.shimmerSmall.stopShimmer()
        binding.shimmerLarge.isVisible = false
        binding.shimmerSmall.isVisible = false
        binding.includedNoInternet.root.isGone = true
        binding.includedNoInternet.progressBar.isGone = true
    }

    /**
     * Sets up the toolbar, topic chips, filters, adapter, paging and listeners, and starts the
     * first fetch when the view model holds no items.
     */
    override fun onFirstViewCreated() {

        // Handling refresh after some duration
        if (tab != null) {
            // Only tabs with items == 0 refresh themselves. The first refresh is 1,200,000 ms (20
            // minutes) away, and each refresh() posts the next one.
            if (tab?.items == 0) {
                handler = Handler(Looper.getMainLooper())
                refreshRunnable = Runnable { refresh() }
                handler?.postDelayed(refreshRunnable!!, 20 * 60 * 1000)
            }
        }

        // check navArgs
        val itemWP = navArgs.wordpressNewsItem
        // A navigation item means this screen was opened from another list, and the case type
        // picks the toolbar title.
        if (itemWP != null) {
            binding.toolbar.isVisible = true
            when (navArgs.caseType) {

                WordpressBrowsingType.RELATED_NEWS -> {
                    binding.toolbar.title = globalContext.resources.getString(R.string.related_news)
                }

                WordpressBrowsingType.TOPIC_NEWS -> {
                    // The title comes from ResetState.selectedTopic, which must be set before
                    // navigating here; if it is null, the toolbar has no title.
                    binding.toolbar.title = ResetState.selectedTopic?.title
                }

                else -> {
                    binding.toolbar.title = itemWP.author_name
                }
            }
        }

        // By default, if title is set, its value is used
        if (title != null) {
            // A non-empty title replaces any navigation title set above, because this runs later.
            if (title!!.isNotEmpty()) {
                binding.toolbar.isVisible = true
                binding.toolbar.title = title
            }
        }

        // For mynews tabs, the filter button and the topic chip row appear, with one chip per
        // saved custom topic. Removing the existing chips first keeps the row to exactly the
        // stored topics.
        tab?.subtype?.let { subtype ->
            binding.imageFilterEdit.isVisible = (subtype == "mynews")
            if (subtype == "mynews") {
                binding.horizontalTopicsScroll.isVisible = true
                val settings = diComponent.jsonMapper
                val customTopics =
                    settings.parseCustomTopics(diComponent.dataStore.getCustomTopicsJson())
                if (customTopics != null) {
                    binding.chipGroupTopics.removeAllViews()
                    customTopics.topicList.forEach { topic ->
                        val chip = layoutInflater.inflate(
                            R.layout.view_chip_topic_action,
                            null,
                            false
                        ) as Chip
                        chip.text = topic.title
                        // Each chip receives a TopicChipClickListener holding its topic and this
                        // fragment.
                        chip.setOnClickListener(TopicChipClickListener(topic, this))
                        binding.chipGroupTopics.addView(chip)
                    }
                }
            }
        }
        // The same custom topics give the tag filter, so tag ids "3" and "9" give "3, 9". The
        // custom topics JSON must be stored here, because a null throws at the non-null assertion.
        if (tab?.subtype == "mynews") {
            // Set all custom topics separated by comma in tagIds
            val settings = diComponent.jsonMapper
            val customTopics = settings.parseCustomTopics(diComponent.dataStore.getCustomTopicsJson()!!)
            customTopics?.let {
                tagIds = it.topicList.joinToString { tag -> tag.tag_id }
            }
        }

        // Reads the social-media button setting from the stored settings JSON, which must be
        // present, and passes it to the adapter with the ads helper and the layout type.
        val recyclerSocialMediaButtons = diComponent.jsonMapper
            .parseSettings(diComponent.dataStore.getSettingsJson()!!)
            .app_settings.wordpress_settings.recycler_social_media_buttons
        adapterWordpressNews = WordpressNewsAdapter(wordpressViewModel.adsHelper, newsLayoutType, listener, recyclerSocialMediaButtons, null)
        binding.newsRecyclerView.adapter = adapterWordpressNews
        // With no item animator, resubmitted copies replace rows without change animations.
        binding.newsRecyclerView.itemAnimator = null

        // A recreated view reuses the view model's items and skips the first fetch below, so
        // baseUrl is worked out here for the next pages and refresh().
        if (baseUrl == "") fetchPosts(true)

        //  BEGIN: EndlessScrollListener
        val loadsMorePages =
            (tab?.items == 0 && tab?.subtype != "top10")
                    || navArgs.caseType == WordpressBrowsingType.AUTHOR_NEWS
                    || navArgs.caseType == WordpressBrowsingType.TOPIC_NEWS
                    || title?.isNotEmpty() == true
        // Paging is on for tabs with items == 0 other than top10, for author and topic screens,
        // and whenever a title is set. A top10 tab with items 0 therefore loads a single page.
        // Each scroll trigger increments page and then requests it.
        if (loadsMorePages) {
            binding.newsRecyclerView.addOnScrollListener(PaginationScrollListener(binding.newsRecyclerView) {
                page++
                wordpressViewModel.fetchWordpressJson(page, authorId, tagIds, baseUrl,isMyNews)
            })
        }
        //  END: EndlessScrollListener

        lifecycleScope.launch {
            // Fetches only when the view model has no items, so a recreated view shows what it
            // already holds without a new request.
            if (wordpressViewModel.getItems().isEmpty()) {
                when (navArgs.caseType) {

                    // Related news takes baseUrl from the navigation URL and fetches the detail
                    // content first; its observer then sets tagIds and calls fetchPosts. Without a
                    // navigation item, the loaders are hidden and a long toast reports the error,
                    // if a context is still attached.
                    WordpressBrowsingType.RELATED_NEWS -> {
                        if (navArgs.caseType == WordpressBrowsingType.RELATED_NEWS) {
                            baseUrl = navArgs.completeUrl
                        }
                        val itemWP = navArgs.wordpressNewsItem
                        if (itemWP != null) {
                            wordpressDetailViewModel.fetchDetailContent(itemWP, baseUrl)
                        } else {
                            hideLoaders()
                            context?.let {
                                Toast.makeText(
                                    it,
                                    it.resources.getString(R.string.something_went_wrong_try_again_later),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    WordpressBrowsingType.AUTHOR_NEWS -> {
                        // The navigation item's author id becomes the filter; with no item, the
                        // filter is -1.
                        authorId = navArgs.wordpressNewsItem?.author ?: -1
                        fetchPosts()
                    }

                    WordpressBrowsingType.TOPIC_NEWS -> {
                        // The selected topic's tag id becomes the filter, or null when no topic is
                        // selected.
                        tagIds = ResetState.selectedTopic?.tag_id
                        fetchPosts()
                    }

                    WordpressBrowsingType.WORDPRESS_NEWS -> {
                        fetchPosts()
                    }

                    else -> {}
                }
            }
        }

        // Listeners
        binding.toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
        // Swipe-to-refresh, the update button, and both no-internet buttons all restart the list
        // through refresh().
        binding.swipeRefresh.setOnRefreshListener { refresh() }
        binding.fabUpdate.setOnClickListener { refresh() }
        binding.imageFilterEdit.setOnClickListener { findNavController().navigate(R.id.action_global_fragmentTopics) }
        binding.includedNoInternet.tryAgainButton.setOnClickListener { refresh() }
        binding.includedNoInternet.settingsButton.setOnClickListener { refresh() }

    }

    /**
     * Works out baseUrl (and isMyNews) and then requests the current page. With baseUrlOnly = true it
     * only works out baseUrl, which the navigation handlers need when it is still empty.
     */
    private fun fetchPosts(baseUrlOnly: Boolean = false) {

        // Determine baseUrl
        tab?.let { tabInstance ->
            if (!tabInstance.data.isNullOrEmpty()) {
                // mynews tabs set isMyNews and take baseUrl from the stored topics JSON. If that
                // JSON is missing or does not parse, baseUrl keeps its previous value. Other tabs
                // with data use its first entry.
                if (tabInstance.subtype == "mynews") {
                    isMyNews = true
                    val topics = diComponent.dataStore.getTopicsJson()?.let {
                        diComponent.jsonMapper.parseTopics(it)
                    }
                    if (topics != null) {
                        baseUrl = topics.base_url
                    }
                } else {
                    baseUrl = tabInstance.data!![0]
                }
            }
        }
        // Author and topic screens override any tab value with the navigation URL, because this
        // check runs after the tab check. Related news keeps whatever baseUrl already holds when
        // the tab gives none.
        if (navArgs.caseType == WordpressBrowsingType.AUTHOR_NEWS
            || navArgs.caseType == WordpressBrowsingType.TOPIC_NEWS
        ) {
            baseUrl = navArgs.completeUrl
        }
        if (baseUrlOnly) return
        wordpressViewModel.fetchWordpressJson(page, authorId, tagIds, baseUrl,isMyNews)
    }

    /**
     * Click callbacks handed to the adapter, each called with the post that was tapped in the
     * list.
     */
    private val listener = object : NewsActionListener {

        override fun onOpenPost(item: WPItem) {
            openPost(item,false)
        }

        // Shows an interstitial ad, makes sure baseUrl is known, and opens an author-news list for
        // the post, passing completeUrl or else baseUrl.
        override fun onNavigate(item: WPItem, completeUrl: String?) {
            mainActivity.showInterstitialAd()

            // Determine baseUrl
            if (baseUrl == "") fetchPosts(true)

            val caseType = WordpressBrowsingType.AUTHOR_NEWS
            // Without a title, a destination other than this fragment picks its own action: the
            // drawer id uses the drawer action, and any other id uses the home action. On this
            // fragment, or when a title is set, the fragment's own browsing action is used.
            if (title == null || title.isNullOrEmpty()) { // only specific case
                if (findNavController().currentDestination?.id != R.id.fragmentWordpress) {
                    if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                        val action = DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWordpress(
                            item,
                            caseType,
                            completeUrl ?: baseUrl // completeUrl on fallback is baseUrl
                        )
                        navigateToDirections(R.id.fragmentHomeDrawer, action)
                        return
                    }
                    val action = HomeFragmentDirections.actionFragmentHomeToFragmentWordpress(
                        item,
                        caseType,
                        completeUrl ?: baseUrl // completeUrl on fallback is baseUrl
                        )
                    navigateToDirections(R.id.fragmentHome, action)
                    return
                }
            }
            val action = WordpressFragmentDirections.actionToBrowsing(
                item,
                caseType,
                completeUrl ?: baseUrl // completeUrl on fallback is baseUrl
            )
            navigateToDirections(R.id.fragmentWordpress, action)
        }

        override fun onOpenDetailSheet(item: WPItem, completeUrl: String?) {
            // The detail sheet reports its actions through this listener. Related and author
            // navigation always pass baseUrl, while a saved post keeps completeUrl when it is
            // given.
            val detailSheet = BottomSheetWordpressDetail.newInstance(item)
            detailSheet.itemListener = (
                object : WordpressItemListener {
                    override fun onRelatedNewsClick(item: WPItem) {
                        mainActivity.showInterstitialAd()
                        // Determine baseUrl
                        if (baseUrl == "") fetchPosts(true)
                        // Same routing as onNavigate, but with the related-news case.
                        val caseType = WordpressBrowsingType.RELATED_NEWS
                        if (title == null || title.isNullOrEmpty()) { // only specific case
                            if (findNavController().currentDestination?.id != R.id.fragmentWordpress) {
                                if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                                    val action = DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWordpress(
                                        item,caseType,baseUrl
                                    )
                                    navigateToDirections(R.id.fragmentHomeDrawer, action)
                                    return
                                }
                                val action = HomeFragmentDirections.actionFragmentHomeToFragmentWordpress(
                                    item,caseType,baseUrl
                                )
                                navigateToDirections(R.id.fragmentHome, action)
                                return
                            }
                        }
                        val action = WordpressFragmentDirections.actionToBrowsing(
                            item,
                            caseType =  caseType,
                            baseUrl
                        )
                        navigateToDirections(R.id.fragmentWordpress, action)
                    }
                    override fun onAuthorNewsClick(item: WPItem) {
                        mainActivity.showInterstitialAd()
                        // Determine baseUrl
                        if (baseUrl == "") fetchPosts(true)
                        val caseType = WordpressBrowsingType.AUTHOR_NEWS
                        if (title == null || title.isNullOrEmpty()) { // only specific case
                            if (findNavController().currentDestination?.id != R.id.fragmentWordpress) {
                                if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                                    val action =
                                        DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWordpress(
                                            item,
                                            caseType,
                                            baseUrl
                                            )
                                    navigateToDirections(R.id.fragmentHomeDrawer, action)
                                    return
                                }
                                val action =
                                    HomeFragmentDirections.actionFragmentHomeToFragmentWordpress(
                                        item,
                                        caseType,
                                        baseUrl
                                        )
                                navigateToDirections(R.id.fragmentHome, action)
                                return
                            }
                        }
                        val action = WordpressFragmentDirections.actionToBrowsing(
                            item,
                            caseType,
                            baseUrl
                        )
                        navigateToDirections(R.id.fragmentWordpress, action)
                    }
                    override fun onItemClick(item: WPItem) {
                        openPost(item,true)
                    }
                    override fun onLikeItem(item: WPItem) {
                        likeItem(item)
                    }
                    override fun onShareItem(item: WPItem) {
                        shareItem(item)
                    }
                    override fun onDislikeItem(item: WPItem) {
                        dislikeItem(item)
                    }
                    override fun onSaveItem(item: WPItem) {
                        // Stores a row keyed by the post id as text, stamped with the current time
                        // in milliseconds and marked as a wpItem post.
                        diComponent.roomViewModel.insertSaved(
                            SavedTable(
                                id = item.id.toString(),
                                timeStamp = System.currentTimeMillis(),
                                postType = "wpItem",
                                completeUrl = completeUrl ?: baseUrl,
                                wpItem = item
                            )
                        )
                    }
                }
            )
            detailSheet.show(childFragmentManager, "bottom_sheet")
        }

        override fun onLike(item: WPItem) {
            likeItem(item)
        }

        override fun onDislike(item: WPItem) {
            dislikeItem(item)
        }

        override fun onShare(item: WPItem) {
            shareItem(item)
        }
    }

    /**
     * Counts a view, then opens the post using the first rule that matches. openInApp or
     * my_post_type "wpyt" opens the detail screen, and "ext" or "wpyt_ext" opens my_permalink in
     * an external app. Otherwise, open_inapp "true" opens the detail screen, and anything else
     * opens the web view.
     */
    private fun openPost(item: WPItem, openInApp: Boolean) {
        mainActivity.showInterstitialAd()
        // When my_views is present, a copy of the view model's items made by a Gson round trip
        // gets the raised count ("41" becomes "42") and is submitted, leaving the view model's own
        // items unchanged. If the post is found but its count is not numeric, the call throws and
        // skips both the list update and the VIEW meta update.
        item.my_views?.let {
            try {
                val wordpressList = wordpressViewModel.getItems()
                val type = object : TypeToken<List<WPItem?>?>() {}.type
                val json = Gson().toJson(wordpressList, type)

                val itemType = object : TypeToken<ArrayList<WPItem>>() {}.type
                val modifiedList = Gson().fromJson<ArrayList<WPItem>>(json, itemType)

                val index = modifiedList.indexOfFirst { it.id == item.id }
                if (index != -1 && index < modifiedList.size) {
                    modifiedList[index].my_views = (it.toInt() + 1).toString()
                    adapterWordpressNews.submitList(modifiedList)
                }
                wordpressViewModel.updatePostMetaCategory(
                    item,
                    PostMetaCategoryEnum.VIEW
                )
            } catch (_: NumberFormatException) {
            }
        }
        if (openInApp) {
            // A navigation item means this fragment was reached through navigation, so it uses its
            // own action. Otherwise, without a title, the current destination picks the drawer or
            // home action; with a title, the fragment's own action is used again.
            navArgs.wordpressNewsItem?.let {
                navigateToDirections(
                    R.id.fragmentWordpress,
                    WordpressFragmentDirections.actionToDetail(
                        item,
                        baseUrl
                    )
                )
                return
            }
            if (title == null || title.isNullOrEmpty()) {
                if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                    val action = DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWordpressDetail(
                        item,
                        baseUrl
                    )
                    navigateToDirections(R.id.fragmentHomeDrawer, action)
                    return
                }
                val action = HomeFragmentDirections.actionFragmentHomeToFragmentWordpressDetail(
                    item,
                    baseUrl
                )
                navigateToDirections(R.id.fragmentHome, action)
                return
            }
            val action = WordpressFragmentDirections.actionToDetail(
                item,
                baseUrl
            )
            navigateToDirections(R.id.fragmentWordpress, action)
            return
        }
        // wpyt posts follow the same detail routing as openInApp.
        if (item.my_post_type.isNullOrEmpty().not() && item.my_post_type == "wpyt") {
            navArgs.wordpressNewsItem?.let {
                navigateToDirections(
                    R.id.fragmentWordpress,
                    WordpressFragmentDirections.actionToDetail(
                        item,
                        baseUrl
                    )
                )
                return
            }
            if (title == null || title.isNullOrEmpty()) {
                if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                    val action = DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWordpressDetail(
                        item,
                        baseUrl
                    )
                    navigateToDirections(R.id.fragmentHomeDrawer, action)
                    return
                }
                val action = HomeFragmentDirections.actionFragmentHomeToFragmentWordpressDetail(
                    item,
                    baseUrl

                )
                navigateToDirections(R.id.fragmentHome, action)
                return
            }
            val action = WordpressFragmentDirections.actionToDetail(
                item,
                baseUrl

            )
            navigateToDirections(R.id.fragmentWordpress, action)
            return
        }
        if (item.my_post_type.isNullOrEmpty().not()
            && (item.my_post_type == "ext"
                    || item.my_post_type == "wpyt_ext")
        ) {
            // A null permalink or a missing context opens nothing but still returns, so the later
            // rules are not tried. A failing startActivity, for example when no app handles the
            // URL, is logged and recorded.
            item.my_permalink?.let { url ->
                context?.let { context ->
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        AppLogger.logError(context, "openBrowser", "Context", "${e.message}")
                        AppLogger.recordException("openBrowser", e)
                    }
                }
            }
            return
        }
        // Only the exact text "true" counts.
        if (item.open_inapp.isNullOrEmpty().not() && item.open_inapp == "true") {
            navArgs.wordpressNewsItem?.let {
                navigateToDirections(
                    R.id.fragmentWordpress,
                    WordpressFragmentDirections.actionToDetail(
                        item,
                        baseUrl
                    )
                )
                return
            }
            if (title == null || title.isNullOrEmpty()) {
                if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                    val action = DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWordpressDetail(
                        item,
                        baseUrl
                    )
                    navigateToDirections(R.id.fragmentHomeDrawer, action)
                    return
                }
                val action = HomeFragmentDirections.actionFragmentHomeToFragmentWordpressDetail(
                    item,
                    baseUrl

                )
                navigateToDirections(R.id.fragmentHome, action)
                return
            }
            val action = WordpressFragmentDirections.actionToDetail(
                item,
                baseUrl

            )
            navigateToDirections(R.id.fragmentWordpress, action)
            return
        }
        // Fallback: the web view receives baseUrl and the post, routed the same way as the detail
        // screen.
        navArgs.wordpressNewsItem?.let {
            navigateToDirections(
                R.id.fragmentWordpress,
                WordpressFragmentDirections.actionToWebView(
                    baseUrl,
                    item
                )
            )
            return
        }
        if (title == null || title.isNullOrEmpty()) {
            if (findNavController().currentDestination?.id == R.id.fragmentHomeDrawer) {
                val action = DrawerFragmentDirections.actionFragmentHomeDrawerToFragmentWebView(
                    baseUrl,
                    item
                )
                navigateToDirections(R.id.fragmentHomeDrawer, action)
                return
            }
            val action = HomeFragmentDirections.actionFragmentHomeToFragmentWebView(
                baseUrl,
                item
            )
            navigateToDirections(R.id.fragmentHome, action)
            return
        }
        val action = WordpressFragmentDirections.actionToWebView(
            baseUrl,
            item
        )
        navigateToDirections(R.id.fragmentWordpress, action)
    }

    /**
     * Only posts with an unlikes count are handled. The new count relies on item.isDisLike holding
     * the state after the tap: true adds one and false removes one, so "5" becomes "6" or "4". An
     * unparseable count is taken as 1, giving 2 or 0.
     */
    private fun dislikeItem(item: WPItem) {
        item.my_unlikes?.let {
            var count = 1
            try {
                count = Integer.parseInt(it)
            } catch (e: NumberFormatException) {
            }

            val newCount = if (item.isDisLike) count + 1 else count - 1
            // The DISLIKE meta update is sent before the copied list is built, so it goes out even
            // when the post is no longer listed.
            wordpressViewModel.run {
                updatePostMetaCategory(
                    item,
                    PostMetaCategoryEnum.DISLIKE
                )
                val wordpressList = wordpressViewModel.getItems()
                val type = object : TypeToken<List<WPItem?>?>() {}.type
                val json = Gson().toJson(wordpressList, type)

                val itemType = object : TypeToken<ArrayList<WPItem>>() {}.type
                val modifiedList = Gson().fromJson<ArrayList<WPItem>>(json, itemType)

                // indexOfFirst gives -1 when the post is absent, and the return inside the inline
                // run leaves dislikeItem itself.
                val index = modifiedList.indexOfFirst { it.id == item.id }
                // An item no longer in the list (a refresh cleared it) leaves the list as it is.
                if (index == -1) return
                // A dislike clears the like flag on the copy, which then takes the tapped item's
                // dislike state and the new count.
                modifiedList[index].isLike = false
                modifiedList[index].isDisLike = item.isDisLike
                modifiedList[index].my_unlikes = newCount.toString()
                adapterWordpressNews.submitList(modifiedList.toList())
            }
        }
    }

    /**
     * Mirrors dislikeItem for likes: isLike true adds one and false removes one, so "10" becomes
     * "11" or "9", and an unparseable count is taken as 1.
     */
    private fun likeItem(item: WPItem) {
        item.my_likes?.let {
            var count = 1
            try {
                count = Integer.parseInt(it)
            } catch (e: NumberFormatException) {
            }
            val newCount = if (item.isLike) count + 1 else count - 1
            wordpressViewModel.run {
                updatePostMetaCategory(
                    item,
                    PostMetaCategoryEnum.LIKES
                )
                val wordpressList = wordpressViewModel.getItems()
                val type = object : TypeToken<List<WPItem?>?>() {}.type
                val json = Gson().toJson(wordpressList, type)

                val itemType = object : TypeToken<ArrayList<WPItem>>() {}.type
                val modifiedList = Gson().fromJson<ArrayList<WPItem>>(json, itemType)

                val index = modifiedList.indexOfFirst { it.id == item.id }
                // An item no longer in the list (a refresh cleared it) leaves the list as it is.
                if (index == -1) return
                // A like clears the dislike flag on the copy.
                modifiedList[index].isDisLike = false
                modifiedList[index].isLike = item.isLike
                modifiedList[index].my_likes = newCount.toString()
                adapterWordpressNews.submitList(modifiedList.toList())
            }
        }
    }

    /**
     * Only posts with a shares count are handled. The copied list gets the raised count, and the
     * SHARE meta update is sent. The share sheet opens only when both the title and the permalink
     * are present.
     */
    private fun shareItem(item: WPItem) {
        item.my_shares?.let {
            try {
                val wordpressList = wordpressViewModel.getItems()
                val type = object : TypeToken<List<WPItem?>?>() {}.type
                val json = Gson().toJson(wordpressList, type)

                val itemType = object : TypeToken<ArrayList<WPItem>>() {}.type
                val modifiedList = Gson().fromJson<ArrayList<WPItem>>(json, itemType)

                val itemIndex = modifiedList.indexOfFirst { it.id == item.id }

                // For example, my_shares "7" becomes "8". A non-numeric count throws before the
                // list, server update and share sheet are reached.
                // An item no longer in the list (a refresh cleared it) is still shared.
                if (itemIndex != -1) modifiedList[itemIndex].my_shares = (it.toInt() + 1).toString()

                // The copy is submitted even when the post was not found, which replaces the rows
                // with the view model's current items.
                adapterWordpressNews.submitList(modifiedList)

                wordpressViewModel.updatePostMetaCategory(
                    item,
                    PostMetaCategoryEnum.SHARE
                )
                if (item.title != null && item.my_permalink != null) {
                    ShareHelper.share(this, item.title, item.my_permalink)
                }
            } catch (_: NumberFormatException) {
            }
        }
    }

    // Shows the shimmer matching the layout type while the list is still empty
    private fun updateEmptyState() {
        // When rows are already shown, nothing changes, so an empty result while paging keeps the
        // existing list on screen.
        if (adapterWordpressNews.currentList.isEmpty()) {
            if (newsLayoutType == 0) {
                binding.shimmerSmall.run {
                    startShimmer()
                    isVisible = true
                }
                binding.shimmerLarge.isGone = true
            } else {
                binding.shimmerLarge.run {
                    startShimmer()
                    isVisible = true
                }
                binding.shimmerSmall.isGone = true
            }
        }
    }
}
