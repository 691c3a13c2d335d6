/*
 * Runs a paged post search against searchArgs.completeUrl and keeps a list of recent searches
 * through diComponent.roomViewModel. Submitting a query or tapping a recent item sets the shared
 * query field and then calls searchPosts or resetSearch, which ask
 * searchViewModel.fetchSearchPosts for a page. Results come back through the postsResult observer,
 * which switches the loading, empty and no-internet views and hands the posts to
 * adapterWordpressNews. Scrolling near the end raises page and fetches the next page with the same
 * query. Like, dislike, share and view actions from list rows, and from the detail sheet through
 * ItemActionListener, submit an edited copy of currentPosts and report the change through
 * updatePostMeta. They rely on onViewCreated having already created adapterWordpressNews.
 */
package com.ellevo.urdu.ui.fragments.home.search

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.appcompat.widget.SearchView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.PaginationScrollListener
import com.ellevo.urdu.helper.ShareHelper
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.roomDatabase.tables.SearchTable
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail
import com.ellevo.urdu.ui.fragments.base.BaseFragment
import listeners.NewsActionListener
import listeners.SearchItemClickListener
import app.api.ApiResult
import app.binding.SearchScreenBinding
import app.adapters.RecentSearchAdapter
import app.adapters.WordpressNewsAdapter

class FragmentSearch : BaseFragment<SearchScreenBinding>(R.layout.fragment_search) {

    companion object {
        const val NO_INDEX = 0

        /**
         * Does nothing when my_unlikes is null, and the item must be in currentPosts by id.
         * item.isDisLike is read as the new state: my_unlikes "4" gives 5 when it is true and 3
         * when it is false. The copy's isLike is cleared so a row never shows both.
         */
        @JvmStatic
        fun toggleDislike(search: FragmentSearch, item: WPItem) {
            val myUnlikes = item.my_unlikes
            if (myUnlikes != null) {
                val unlikes = myUnlikes.toInt()
                val count = if (item.isDisLike) unlikes + 1 else unlikes - 1
                search.searchViewModel.updatePostMeta(item, PostMetaCategoryEnum.DISLIKE)
                // Gson round trip gives a deep copy, so the adapter receives new item instances
                val json = Gson().toJson(
                    search.searchViewModel.currentPosts(),
                    object : TypeToken<List<WPItem>>() {}.type
                )
                val list: MutableList<WPItem> = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<WPItem>>() {}.type
                )
                val index = list.indexOfFirst { it.id == item.id }
                list[index].isLike = false
                list[index].isDisLike = item.isDisLike
                list[index].my_unlikes = count.toString()
                search.adapterWordpressNews.submitList(list.toList())
            }
        }

        /**
         * Mirror of toggleDislike for likes: my_likes "7" with isLike now true gives "8", and the
         * copy's isDisLike is cleared. Nothing happens when my_likes is null.
         */
        @JvmStatic
        fun toggleLike(search: FragmentSearch, item: WPItem) {
            val myLikes = item.my_likes
            if (myLikes != null) {
                val likes = myLikes.toInt()
                val count = if (item.isLike) likes + 1 else likes - 1
                search.searchViewModel.updatePostMeta(item, PostMetaCategoryEnum.LIKES)
                val json = Gson().toJson(
                    search.searchViewModel.currentPosts(),
                    object : TypeToken<List<WPItem>>() {}.type
                )
                val list: MutableList<WPItem> = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<WPItem>>() {}.type
                )
                val index = list.indexOfFirst { it.id == item.id }
                list[index].isDisLike = false
                list[index].isLike = item.isLike
                list[index].my_likes = count.toString()
                search.adapterWordpressNews.submitList(list.toList())
            }
        }

        /**
         * The counter is always raised by one, for example "2" becomes "3". The whole action, the
         * share sheet included, is skipped when my_shares is null. The share sheet opens only when
         * both title and my_permalink are present.
         */
        @JvmStatic
        fun shareItem(search: FragmentSearch, item: WPItem) {
            val myShares = item.my_shares
            if (myShares != null) {
                val json = Gson().toJson(
                    search.searchViewModel.currentPosts(),
                    object : TypeToken<List<WPItem>>() {}.type
                )
                val list: MutableList<WPItem> = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<WPItem>>() {}.type
                )
                val index = list.indexOfFirst { it.id == item.id }
                list[index].my_shares = (myShares.toInt() + 1).toString()
                search.adapterWordpressNews.submitList(list)
                search.searchViewModel.updatePostMeta(item, PostMetaCategoryEnum.SHARE)
                val title = item.title
                val permalink = item.my_permalink
                if (title != null && permalink != null) {
                    ShareHelper.share(search, title, permalink)
                }
            }
        }
    }

    /**
     * Assigned in onViewCreated. The companion functions and the listeners read it, so none of
     * them may run before the view is created.
     */
    lateinit var adapterWordpressNews: WordpressNewsAdapter
    /**
     * Lazy because searchItemClickListener is declared further down and is still null while the
     * property initializers above it run. The adapter is first built at
     * binding.recentList.adapter, after every initializer has finished.
     */
    private val adapterSearch by lazy {
        RecentSearchAdapter(searchItemClickListener)
    }
    val searchArgs: SearchFragmentArgs by navArgs()
    /**
     * 1-based. resetSearch sets it back to 1 and the scroll listener raises it.
     */
    private var page = 1
    /**
     * An empty query means no search has run yet. onQueryTextSubmit uses this to choose between a first search
     * and a reset.
     */
    private var query = ""

    override fun onViewCreated(view: View) {
        toggleKeyboard(true)

        // Throws if no settings JSON has been stored. The parsed social media buttons are passed
        // to the news adapter.
        val sharedData = diComponent.dataStore.settingsJson!!
        val allCategories = diComponent.jsonMapper.parseSettings(sharedData)
            .app_settings
            .wordpress_settings
            .recycler_social_media_buttons

        val dataStore = diComponent.dataStore
        // Falls back to layout 1 when no layout preference is saved.
        val newsLayout = dataStore.sharedPreferences.getInt(dataStore.newsLayoutKey, 1)

        adapterWordpressNews = WordpressNewsAdapter(
            null,
            newsLayout,
            newsActionListener,
            allCategories,
            null
        )
        binding.newsList.adapter = adapterWordpressNews
        // page is raised before the call, so after the first page the second request asks for page
        // 2 with the current query.
        binding.newsList.addOnScrollListener(PaginationScrollListener(binding.newsList) {
            page += 1
            searchViewModel.fetchSearchPosts(
                page = page,
                completeUrl = searchArgs.completeUrl,
                query = query
            )
        })
        // With no animator, the lists resubmitted after a like or share replace their rows without
        // change animations.
        binding.newsList.itemAnimator = null
        binding.recentList.adapter = adapterSearch

        // The clear button is shown only while at least one recent search is stored.
        diComponent.roomViewModel.searchItems.observe(viewLifecycleOwner) { searchList ->
            adapterSearch.submitList(searchList)

            if (searchList.isNotEmpty()) {
                binding.clearButton.visibility = View.VISIBLE
            } else {
                binding.clearButton.visibility = View.GONE
            }
        }

        searchViewModel.postsResult.observe(viewLifecycleOwner) { apiResult ->
            when (apiResult) {
                is ApiResult.Empty -> {
                    // Empty is treated as "loading": the spinner shows while the recent list and
                    // the no-data text are hidden.
                    binding.loadingProgress.visibility = View.VISIBLE
                    binding.recentLayout.visibility = View.GONE
                    binding.noDataText.visibility = View.GONE
                }

                is ApiResult.Failure -> {
                    val statusCode = apiResult.statusCode
                    val message = apiResult.message
                    hideLoadingState()
                    // hideLoadingState has just hidden the no-internet layout, so it reappears
                    // only when the connection check fails.
                    if (diComponent.contextManager.isConnected().not()) {
                        binding.noInternetLayout.root.visibility = View.VISIBLE
                    }
                    // statusCode 1 goes to AppLogger.logError with the message. Any other code shows the
                    // message as a long toast, and only when the message is non-null.
                    when (statusCode) {
                        1 -> {
                            AppLogger.logError(
                                requireContext(),
                                "fetchPosts",
                                "onErrorResponse",
                                message.toString()
                            )
                        }

                        else -> {
                            if (message != null) {
                                // view is null once the fragment's view is gone, and then no toast
                                // is shown.
                                view?.let {
                                    Toast.makeText(it.context, message, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    }
                }

                is ApiResult.Success<*> -> {
                    hideLoadingState()
                    // An unchecked cast. A null value leaves the list untouched, while an empty
                    // list shows the no-data text.
                    val posts = apiResult.value as List<WPItem>?
                    posts?.let { nonNullPosts ->
                        if (isAdded) {
                            val visibility =
                                if (nonNullPosts.isEmpty()) View.VISIBLE else View.GONE
                            binding.noDataText.visibility = visibility
                        }
                        adapterWordpressNews.submitList(nonNullPosts)
                    }
                }
            }
        }

        binding.backButton.setOnClickListener { findNavController().navigateUp() }

        binding.refreshLayout.apply {
            // Pull-to-refresh reruns the current query from page 1.
            setOnRefreshListener { resetSearch() }
        }

        binding.searchView.setOnQueryTextListener(searchQueryListener)
        binding.clearButton.setOnClickListener {
            diComponent.roomViewModel.deleteAllSearch()
        }

        binding.noInternetLayout.tryAgainButton.setOnClickListener {
            // Fetches page 1 with the current query. Unlike resetSearch, it leaves the page field,
            // the adapter list and searchViewModel.posts as they are.
            searchViewModel.fetchSearchPosts(
                page = 1,
                completeUrl = searchArgs.completeUrl,
                query = query
            )
        }
        binding.noInternetLayout.settingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
    }

    /**
     * Opening forces the soft keyboard and focuses the search box 500 ms later, but only if the
     * fragment is still attached, so binding is not read after detach. Closing clears focus and
     * hides the keyboard for the box's window.
     */
    fun toggleKeyboard(open: Boolean) {
        if (open) {
            (globalActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                InputMethodManager.SHOW_FORCED, 0
            )
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAdded) binding.searchView.requestFocus()
            }, 500)
        } else {
            binding.searchView.clearFocus()
            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                binding.searchView.windowToken, 0
            )
        }
    }

    /**
     * The order matters: page goes back to 1 and both the adapter list and searchViewModel.posts
     * are emptied before the fetch, so page 1 of the new query does not mix with rows from the old
     * one.
     */
    fun resetSearch() {
        page = 1
        binding.noInternetLayout.progressBar.visibility = View.VISIBLE
        adapterWordpressNews.submitList(null)
        searchViewModel.posts.clear()
        searchViewModel.fetchSearchPosts(
            page = page,
            completeUrl = searchArgs.completeUrl,
            query = query
        )
    }

    /**
     * Called on both failure and success. It ends the pull-to-refresh spinner and leaves the
     * results area visible with the recent list hidden.
     */
    fun hideLoadingState() {
        binding.refreshLayout.isRefreshing = false
        binding.loadingProgress.visibility = View.GONE
        binding.refreshLayout.visibility = View.VISIBLE
        binding.recentLayout.visibility = View.GONE
        binding.noInternetLayout.progressBar.visibility = View.GONE
        binding.noInternetLayout.root.visibility = View.GONE
    }

    /**
     * Uses the current page without resetting it, and the query parameter shadows the field.
     */
    fun searchPosts(query: String) {
        binding.recentLayout.visibility = View.GONE
        searchViewModel.fetchSearchPosts(
            page = page,
            completeUrl = searchArgs.completeUrl,
            query = query,
        )
    }

    private val searchQueryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextChange(newText: String?): Boolean {
            // Clearing the box brings back the recent list and hides the results area without
            // emptying the adapter. Only this case reports the change as handled.
            if (newText.isNullOrEmpty()) {
                with(binding) {
                    refreshLayout.visibility = View.GONE
                    noDataText.visibility = View.GONE
                    loadingProgress.visibility = View.GONE
                    recentLayout.visibility = View.VISIBLE
                }
                return true
            }
            return false
        }

        override fun onQueryTextSubmit(query: String?): Boolean {
            // A null or empty submission is ignored but still reported as handled. The recent
            // entry stores the trimmed text, while the search runs with the untrimmed text.
            if (query != null && query.isNotEmpty()) {
                diComponent.roomViewModel.insertSearch(
                    SearchTable(
                        title = query.trim(), timeStamp = System.currentTimeMillis()
                    )
                )
                toggleKeyboard(false)
                if (this@FragmentSearch.query.isEmpty()) {
                    this@FragmentSearch.query = query
                    searchPosts(query)
                } else {
                    // resetSearch, rather than searchPosts, drops the earlier query's page number
                    // and rows before fetching.
                    this@FragmentSearch.query = query
                    resetSearch()
                }

            }
            return true
        }
    }
    private val searchItemClickListener = object : SearchItemClickListener {
        override fun onSearchItemClick(item: SearchTable) {
            toggleKeyboard(false)

            val title: String? = item.title
            // Passing false fills the box without submitting, so onQueryTextSubmit does not run and the item is
            // not inserted again.
            binding.searchView.setQuery(title, false)
            // A recent item with no title searches with an empty query.
            this@FragmentSearch.query = item.title ?: ""
            // Starts again from page 1 with the earlier query's rows cleared.
            resetSearch()
        }

        override fun onSearchItemRemove(item: SearchTable) {
            // The searchItems observer refreshes the recent list and the clear button after the
            // row is deleted.
            diComponent.roomViewModel.deleteSearch(item)
        }
    }
    private val newsActionListener = object : NewsActionListener {
        override fun onOpenDetailSheet(item: WPItem, completeUrl: String?) {
            val detailSheet = BottomSheetWordpressDetail.newInstance(item)
            // Actions taken inside the sheet are routed back to this fragment's list through
            // ItemActionListener.
            detailSheet.itemListener = ItemActionListener(this@FragmentSearch)
            detailSheet.show(parentFragmentManager, "bottom_sheet")
        }


        override fun onLike(item: WPItem) {
            toggleLike(this@FragmentSearch, item)
        }

        override fun onDislike(item: WPItem) {
            toggleDislike(this@FragmentSearch, item)
        }

        override fun onOpenPost(item: WPItem) {
            // The view count is raised only when my_views is present, for example "10" becomes
            // "11". Navigation below happens either way.
            if (item.my_views != null) {
                val convertedList = searchViewModel.currentPosts()
                val json = Gson().toJson(
                    convertedList,
                    object : TypeToken<List<WPItem>>() {}.type
                )
                val list: MutableList<WPItem> = Gson().fromJson(
                    json,
                    object : TypeToken<ArrayList<WPItem>>() {}.type
                )

                val index = list.indexOfFirst { it.id == item.id }
                val viewCount = item.my_views!!.toInt()
                list[index].my_views = (viewCount + 1).toString()

                adapterWordpressNews.submitList(list)
                searchViewModel.updatePostMeta(item, PostMetaCategoryEnum.VIEW)
            }
            // Posts of type "wpyt", and other posts whose open_inapp is exactly "true", open in
            // the in-app detail screen. Any other open_inapp value, or none, opens the web view.
            if (item.my_post_type.isNullOrEmpty().not() && item.my_post_type == "wpyt") {
                navigateToDirections(
                    R.id.fragmentSearch,
                    SearchFragmentDirections.actionFragmentSearchToFragmentWordpressDetail(
                        item,
                        searchArgs.completeUrl
                    )
                )
            } else {
                if (item.open_inapp.isNullOrEmpty().not()) {
                    if (item.open_inapp == "true") {
                        navigateToDirections(
                            R.id.fragmentSearch,
                            SearchFragmentDirections.actionFragmentSearchToFragmentWordpressDetail(
                                item,
                                searchArgs.completeUrl
                            )
                        )
                    } else {
                        navigateToDirections(
                            R.id.fragmentSearch,
                            SearchFragmentDirections.actionFragmentSearchToFragmentWebView(
                                searchArgs.completeUrl,
                                item,
                            )
                        )
                    }
                } else {
                    navigateToDirections(
                        R.id.fragmentSearch,
                        SearchFragmentDirections.actionFragmentSearchToFragmentWebView(
                            searchArgs.completeUrl,
                            item,
                        )
                    )
                }
            }
        }

        override fun onShare(item: WPItem) {
            shareItem(this@FragmentSearch, item)

        }

        // The completeUrl parameter is ignored and the fragment's searchArgs.completeUrl is passed
        // instead.
        override fun onNavigate(item: WPItem, completeUrl: String?) {
            navigateToDirections(
                R.id.fragmentSearch,
                SearchFragmentDirections.actionFragmentSearchToFragmentWordpress(
                    item,
                    WordpressBrowsingType.AUTHOR_NEWS, searchArgs.completeUrl
                )
            )
        }
    }
}
