/*
 * Fetches a page of YouTube videos for a channel, playlist, live or search source and posts the
 * result through LiveData, adding ad slots to the item list. fetchYoutubeVideos checks the
 * network, picks the API call by source type and passes the Response to one of two handlers. The
 * handlers interleave ad items and post Success or Failure. The ad counter and shown flag live on
 * the model, so ad spacing carries across paged loads and across both handlers.
 */
package com.ellevo.urdu.ui.fragments.home.youtube

import com.ellevo.urdu.helper.AppLogger
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import com.ellevo.urdu.App
import com.ellevo.urdu.helper.ads.manager.AdsRecyclerHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.language.Tab
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeChannelJSON
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlayListJSON
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem
import com.ellevo.urdu.helper.retrofit.RetrofitInstance
import java.io.IOException
import kotlinx.coroutines.launch
import retrofit2.Response

class YoutubeViewModel(
    val diComponent: DIComponent,
    val app: App
) : AndroidViewModel(app) {

    /**
     * Set to Empty at the start of every fetch, then to one Success or Failure. Channel, live and
     * search results land here, as do no-network and exception failures.
     */
    val channelResponses: MutableLiveData<ApiResult<YoutubeChannelJSON>> = MutableLiveData()
    val playlistResponses: MutableLiveData<ApiResult<YoutubePlayListJSON>> = MutableLiveData()

    /**
     * Videos counted since the last reset, shared by both handlers. It is reset only when the
     * first ad goes in, so later ads follow this running count across pages.
     */
    private var itemCount = 0
    private var adShown = false // Track if the ad has been shown
    internal val adsRecyclerHelper = AdsRecyclerHelper(app.applicationContext, AdType.yt_recycler_view)
    // Whether recycler ads are enabled, evaluated once on first use
    private val showAdLazy = lazy { adsRecyclerHelper.isAdEnabled(AdType.yt_recycler_view) }

    /**
     * Requests the ad as soon as the model is built, before any video page arrives.
     */
    init {
        adsRecyclerHelper.loadAd(AdType.yt_recycler_view)
    }

    /**
     * pageToken goes unchanged to whichever API call is chosen. selectedTab is always null here
     * and is only passed on to the handlers.
     */
    fun fetchYoutubeVideos(sourceType: String, sourceId: String, pageToken: String) {
        val selectedTab: Tab? = null

        viewModelScope.launch {
            channelResponses.value = ApiResult.Empty()

            try {
                // Without a network the coroutine ends here with failure code 1 and makes no
                // request.
                if (!diComponent.contextManager.isNetworkAvailable()){
                    channelResponses.value = ApiResult.Failure("No Internet Connection", 1)
                    return@launch
                }

                // Live and search responses share the channel JSON type, so they go through
                // handleChannelResponse. Only playlist uses its own handler.
                when (sourceType) {
                    "channel" -> {
                        val response = RetrofitInstance.youtubeApi.getYoutubeChannelVideos(sourceId, pageToken)
                        handleChannelResponse(response, selectedTab)
                    }
                    "playlist" -> {
                        val response = RetrofitInstance.youtubeApi.getYoutubePlaylistVideos(sourceId, pageToken)
                        handlePlaylistResponse(response, selectedTab)
                    }
                    "live" -> {
                        val response = RetrofitInstance.youtubeApi.getYoutubeLiveVideos(sourceId, pageToken)
                        handleChannelResponse(response, selectedTab)
                    }
                    "search" -> {
                        val response = RetrofitInstance.youtubeApi.getYoutubeSearchVideos(sourceId, pageToken)
                        handleChannelResponse(response, selectedTab)
                    }
                }
            } catch (throwable: Throwable) {
                // An IOException maps to "Network Error" with code 1. Any other throwable maps to
                // "Type Conversion Error" with no code.
                AppLogger.logError(app, "fetchYoutubeChannelVideos", "Throwable", throwable.toString())
                when (throwable) {
                    is IOException -> channelResponses.value = ApiResult.Failure("Network Error", 1)
                    else -> channelResponses.value = ApiResult.Failure("Type Conversion Error")
                }
            }
        }
    }

    private fun handlePlaylistResponse(
        playlistResponse: Response<YoutubePlayListJSON>,
        selectedTab: Tab?
    ) {
        if (playlistResponse.isSuccessful) {

            val response = playlistResponse.body()
            if (response != null) {
                // Example with ads on, adsFrequency 5 and a first page of 10 videos: an ad goes in
                // after video 2 and the count resets to 0. Videos 3 to 7 bring the count to 5, so
                // another ad follows video 7. The count ends at 8 and continues into the next
                // page.
                val videoItemsWithAds = buildList {
                    response.items.forEach { videoItem ->
                        itemCount++
                        add (videoItem)

                        // Add an ad after the first two videos only if the ad has not been shown
                        if (itemCount == 2 && isAdEnabled() && !adShown) {
                            adShown = true // Mark the ad as shown
                            // Resetting here starts the frequency count fresh after the first ad.
                            // With ads off, the count is never reset and keeps rising.
                            itemCount = 0
                            add (YoutubePlaylistItem("yt"))
                        } else if (itemCount > 2 && itemCount % adsRecyclerHelper.adsFrequency == 0 && isAdEnabled()) {
                            // The item built with "yt" marks an ad slot. Because the count must
                            // exceed 2, no repeat ad falls at counts 1 or 2, whatever the
                            // frequency.
                            add(YoutubePlaylistItem("yt"))
                        }
                    }
                }
                // The mixed list replaces the response's items, so observers receive videos and ad
                // slots in one list.
                response.items = videoItemsWithAds
                playlistResponses.value = ApiResult.Success(response)
            } else {
                playlistResponses.value =
                    ApiResult.Failure("Failed to fetch response body", 2)
            }
        } else {
            val error = playlistResponse.toString()
            AppLogger.logError(app, "fetchYoutubePlaylistsVideos", "handleYtPlayListVideosJSONResponse", error)
            channelResponses.value = ApiResult.Failure("Response Failure: $playlistResponse")
        }
    }

    /**
     * Reads the lazy value, so the helper's enabled check runs once per model and later changes
     * are not seen.
     */
    private fun isAdEnabled(): Boolean {
        return showAdLazy.value
    }

    /**
     * Uses the same ad interleaving as handlePlaylistResponse, but with YoutubeVideoItem slots,
     * and every outcome goes to channelResponses.
     */
    private fun handleChannelResponse(
        channelResponse: Response<YoutubeChannelJSON>,
        selectedTab: Tab?
    ) {
        if (channelResponse.isSuccessful) {
            val response = channelResponse.body()
            if (response != null) {
                val videoItemsWithAds = buildList {
                    response.items.forEach { videoItem ->
                        itemCount++
                        add (videoItem)

                        // Add an ad after the first two videos only if the ad has not been shown
                        if (itemCount == 2 && isAdEnabled() && !adShown) {
                            adShown = true // Mark the ad as shown
                            itemCount = 0
                            add (YoutubeVideoItem("yt"))
                        } else if (itemCount > 2 && itemCount % adsRecyclerHelper.adsFrequency == 0 && isAdEnabled()) {
                            add (YoutubeVideoItem("yt"))
                        }
                    }
                }
                response.items = videoItemsWithAds
                channelResponses.value = ApiResult.Success(response)
            } else {
                channelResponses.value =
                    ApiResult.Failure("Failed to fetch response body", 2)
            }
        } else {
            val error = channelResponse.toString()
            AppLogger.logError(app, "fetchYoutubeVideos", "handleLanguageJSONResponse", error)
            channelResponses.value = ApiResult.Failure("Response Failure: $channelResponse")
        }
    }
}

// The YouTube API under the name this model reads it by.
private val RetrofitInstance.youtubeApi get() = getYoutubeApi()
