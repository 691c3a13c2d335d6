package com.ellevo.urdu.ui.fragments.home.youtube

import app.adapters.YoutubePlaylistAdapter
import app.adapters.YoutubeVideosAdapter
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.ellevo.urdu.helper.AppLogger
import androidx.lifecycle.lifecycleScope
import app.api.ApiResult
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import com.ellevo.urdu.ui.fragments.base.BaseFragmentSaver
import app.binding.ShimmerListBinding
import extensions.onEndReached
import app.ui.handlers.ClickActionListener
import listeners.RefreshListener
import app.search.ActionClickListener
import app.search.SwitchClickListener
import solmevo.YoutubePlaylistCallbacks
import solmevo.YoutubeVideoCallbacks

/**
 * Lists either a tab's videos or its playlists, chosen once by whether the subtype is "playlist",
 * and pages through them with nextPageToken.
 */
class FragmentYoutube : BaseFragmentSaver<ShimmerListBinding>(R.layout.fragment_youtube) {

    private var videosAdapter: YoutubeVideosAdapter? = null
    private var playlistsAdapter: YoutubePlaylistAdapter? = null

    private var tab: Tab? = null
    var title: String? = null
    private var nextPageToken: String? = null
    private var totalResults: Int = 0
    /**
     * Cached on first read like data, so a null tab at that moment leaves the subtype null for the
     * fragment's lifetime.
     */
    private val subType by lazy { tab?.subtype }
    /**
     * Lazy, so tab is read on first use and never again; this must come after onCreate sets tab.
     * get(0) throws if tab.data is an empty list.
     */
    private val data by lazy { tab?.data?.get(0) }
    private val videos = ArrayList<YoutubeVideoItem>()
    private val playlists = ArrayList<YoutubePlaylistItem>()

    companion object {
        fun startShimmerIfEmpty(youtube: FragmentYoutube) {
            youtube.getBinding().shimmerLayout.apply {
                if (youtube.getSubtypeName() != "playlist") {
                    // Shimmer restarts only when the active adapter exists and holds no items, so
                    // an Empty result never covers rows already on screen.
                    if (null != youtube.videosAdapter && null != youtube.videosAdapter?.currentList && youtube.videosAdapter?.currentList.isNullOrEmpty()) {
                        startShimmer()
                    }
                } else {
                    if (null != youtube.playlistsAdapter && null != youtube.playlistsAdapter?.currentList && youtube.playlistsAdapter?.currentList.isNullOrEmpty()) {
                        startShimmer()
                    }
                }
            }

        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // API 33 and above use the typed getParcelable overload; older releases only offer the
            // untyped one.
            tab = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("argTab", Tab::class.java)
            } else {
                it.getParcelable("argTab")
            }
            it.getInt("argPosition", 0)
            title = it.getString("argTitle", null)
        }

    }

    override fun onViewReady() {
        youtubeViewModel.channelResponses.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Empty -> {
                    startShimmerIfEmpty(this)
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    // Must come after hideLoading, which always hides the error view; otherwise the
                    // offline error view would be hidden again straight away.
                    if (!diComponent.contextManager.isConnected()) {
                        getBinding().includedState.root.visibility = View.VISIBLE
                    }
                    if (it.statusCode == 1) {
                        AppLogger.logError(
                            getAppContext(),
                            "fetchVideos",
                            "onErrorResponse", it.message.toString()
                        )
                    }
                }

                is ApiResult.Success -> {
                    hideLoading()
                    totalResults = it.value?.pageInfo?.totalResults ?: 0
                    nextPageToken = it.value?.nextPageToken
                    it.value?.items?.let { items ->
                        videos.addAll(items)
                        videosAdapter?.submitList(videos.toList())
                    }
                }
            }
        }
        youtubeViewModel.playlistResponses.observe(viewLifecycleOwner) {
            when (it) {
                is ApiResult.Empty -> {
                    startShimmerIfEmpty(this)
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    if (!diComponent.contextManager.isConnected()) {
                        getBinding().includedState.root.visibility = View.VISIBLE
                    }
                    if (it.statusCode == 1) {
                        AppLogger.logError(
                            getAppContext(),
                            "fetchVideos",
                            "onErrorResponse", it.message.toString()
                        )
                    } else {
                        // Toast only while a view exists, since view is null once the fragment's
                        // view is destroyed.
                        it.message?.let { message ->
                            view?.let { v -> Toast.makeText(v.context, message, Toast.LENGTH_LONG).show() }
                        }
                    }
                }

                is ApiResult.Success -> {
                    hideLoading()
                    totalResults = it.value?.pageInfo?.totalResults ?: 0
                    nextPageToken = it.value?.nextPageToken
                    it.value?.items?.let { items ->
                        playlists.addAll(items)
                        playlistsAdapter?.submitList(playlists.toList())
                    }
                }
            }
        }
    }

    override fun onFirstViewCreated() {
        if (!title.isNullOrEmpty()) {
            getBinding().toolbar.apply {
                visibility = View.VISIBLE
                this.title = this@FragmentYoutube.title
            }
        }
        // Items are appended page by page, so both lists start empty before the first fetch.
        videos.clear()
        playlists.clear()
        if (getSubtypeName() != "playlist") {
            // Initialize videos adapter and list view only if it is not a playlist
            videosAdapter = YoutubeVideosAdapter(
                youtubeViewModel.adsRecyclerHelper,
                YoutubeVideoCallbacks(this)
            )
            getBinding().list.adapter = videosAdapter
            // Each page resubmits the whole list; without an item animator the existing rows are
            // not animated on every append.
            getBinding().list.itemAnimator = null
            initPagination()
        } else {
            // Initialize playlists adapter and list view if it is a playlist
            playlistsAdapter = YoutubePlaylistAdapter(
                youtubeViewModel.adsRecyclerHelper,
                YoutubePlaylistCallbacks(this)
            )
            getBinding().list.adapter = playlistsAdapter
            getBinding().list.itemAnimator = null
            initPagination()
        }
        lifecycleScope.launchWhenCreated {
            // Fetch the first page of videos
            data?.let {
                youtubeViewModel.fetchYoutubeVideos(getSubtypeName().toString(), it, nextPageToken ?: "")
            }
        }

        // Set up click listeners
        getBinding().apply {
            toolbar.setNavigationOnClickListener(ClickActionListener(this@FragmentYoutube, 8))
            refreshLayout.setOnRefreshListener(RefreshListener(this@FragmentYoutube, 4))
            includedState.tryAgainButton.setOnClickListener(
                SwitchClickListener(
                    this@FragmentYoutube, 6
                )
            )
            includedState.settingsButton.setOnClickListener(
                ActionClickListener(
                    this@FragmentYoutube, 7
                )
            )
        }
    }


    private fun initPagination() {
        if (tab?.items != 0 && title.isNullOrEmpty()) return
        getBinding().list.onEndReached {
            // Track page end
            data?.let { data ->
                // Check if subtype of the current tab is a playlist or not
                // If yes, then check if total results of the playlist is less than or equal to the number of videos fetched
                // if no, then check if total results of the channel is less than or equal to the number of videos fetched
                if (getSubtypeName() == "playlist") {
                    // Paging stops once the loaded count reaches totalResults. With 50 results and
                    // 50 items loaded, no request is made and only the refresh spinner is cleared.
                    // A totalResults of 0 means no further page is ever requested.
                    // Ad rows (etag "yt") are not counted as loaded items.
                    if (totalResults <= playlists.count { it.etag != "yt" }) {
                        getBinding().refreshLayout.isRefreshing = false
                    } else {
                        youtubeViewModel.fetchYoutubeVideos(getSubtypeName().toString(), data, nextPageToken ?: "")
                    }
                } else {
                    if (totalResults <= videos.count { it.etag != "yt" }) {
                        getBinding().refreshLayout.isRefreshing = false
                    } else {
                        youtubeViewModel.fetchYoutubeVideos(getSubtypeName().toString(), data, nextPageToken ?: "")
                    }
                }
            }
        }
    }

    fun refresh() {
        // The token is cleared first so the fetch below starts from the first page, not the last
        // page reached.
        nextPageToken = null
        videos.clear()
        playlists.clear()
        // Clearing the adapters makes startShimmerIfEmpty see an empty list on the next Empty result.
        videosAdapter?.submitList(null)
        playlistsAdapter?.submitList(null)
        getBinding().apply {
            // These stay visible until hideLoading runs on the next Success or Failure result.
            shimmerLayout.visibility = View.VISIBLE
            includedState.progressBar.visibility = View.VISIBLE
        }
        data?.let {
            youtubeViewModel.fetchYoutubeVideos(getSubtypeName().toString(), it, nextPageToken ?: "")
        }
    }

    /**
     * Resets every loading indicator and the error view together, so callers re-show the error view
     * afterwards if it is still needed.
     */
    private fun hideLoading() {
        getBinding().apply {
            refreshLayout.isRefreshing = false
            shimmerLayout.apply {
                stopShimmer()
                visibility = View.GONE
            }
            includedState.root.visibility = View.GONE
            includedState.progressBar.visibility = View.GONE
        }
    }

    override fun onDetach() {
        super.onDetach()
    }

    private fun getSubtypeName(): String? {
        return subType
    }


}
