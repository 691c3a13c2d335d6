/*
 * Holds the state of a WordPress post list. It fetches a page of posts from a URL given at call
 * time, merges them into the shared items list, inserts ad rows between them and publishes the
 * whole list through responseLiveData. fetchWordpressJson splits the URL into base, path and
 * query, then chooses the author, mine or general endpoint. It passes the response to
 * handleResponse, which replaces posts already present by id and appends new ones. itemsSinceAd,
 * adShown and nextItemId persist across fetches until changed from outside, for example through
 * setNextItemId. updatePostMetaCategory maps a like, dislike, view or share to a meta key and
 * posts it to the item's site in the background.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress

import android.net.Uri
import android.util.Log
import com.ellevo.urdu.helper.AppLogger
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ellevo.urdu.App
import com.ellevo.urdu.helper.ads.manager.AdsRecyclerHelper
import com.ellevo.urdu.helper.enums.ads.AdType
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItemListJSON
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import app.api.ApiResult
import retrofit2.Response
import java.io.IOException

class WordpressViewModel(
    private val diComponent: DIComponent,
    private val app: App
) : AndroidViewModel(app) {

    /**
     * Loads and supplies the list-row ad; its adsFrequency sets the spacing of every ad after the
     * first.
     */
    val adsHelper = AdsRecyclerHelper(app.applicationContext, AdType.wp_recycler_view)
    /**
     * Lazy, so whether ads are enabled is read once, the first time handleResponse reaches that
     * check, and the result is reused afterwards.
     */
    private val _showAd = lazy { adsHelper.isAdEnabled(AdType.wp_recycler_view) }
    /**
     * Counts the new posts appended since the last reset; only the first ad resets it to zero.
     */
    var itemsSinceAd = 0
    /**
     * Set when the first ad row is inserted, so the two-post rule for the first ad applies once
     * per view model.
     */
    var adShown=false
    fun getItems(): List<WPItem> {
        return items.toList() // Returns an immutable copy
    }
    /**
     * Every ad row gets this same itemId, whereas posts get ids counted up from nextItemId.
     */
    private val adItemId = 500000
    private var nextItemId = 1

    /** Restarts the ids handed to new rows, as a refresh does. */
    fun setNextItemId(id: Int) {
        nextItemId = id
    }
    /**
     * Public and mutable; handleResponse edits it in place, while getItems and the Success result
     * hand out copies.
     */
    @JvmField val items = mutableListOf<WPItem>()

    init {
        // Prepare first original ad
        adsHelper.loadAd(AdType.wp_recycler_view)
    }

    /**
     * Set to Empty when a fetch starts. It then becomes Success with the full list, or Failure
     * with a message and a code: 1 for no connection or an IOException, 0 for an HTTP error or any
     * other exception, 2 for an empty body.
     */
    val responseLiveData = MutableLiveData<ApiResult<List<WPItem>>?>()
    fun fetchWordpressJson(page: Int,authorId:Int, tagIds: String?, completeUrl: String, mine: Boolean) {
        viewModelScope.launch {
            var baseUrl = completeUrl
            val parsedUrl = Uri.parse(completeUrl)
            val apiPath = parsedUrl.lastPathSegment
            if (apiPath != null) {
                baseUrl = baseUrl.replace(apiPath, "")
            }
            val queryParams = HashMap<String, String>()
            for (key in parsedUrl.queryParameterNames) {
                queryParams[key] = parsedUrl.getQueryParameter(key)!!
            }

            responseLiveData.value = ApiResult.Empty()
            try {
                // Checks connectivity first, so an offline call sends no request.
                if (diComponent.contextManager.isConnected()) {

                    // An authorId of -1 means no author filter. An author request takes precedence
                    // over mine and does not send tagIds.
                    val response = if (authorId != -1) {
                        // A new API client is created for the base URL on every fetch.
                        diComponent.apiClientFactory.create(baseUrl).getWordpressAuthorApi(apiPath, queryParams, page, authorId)
                    } else {
                        if (mine){
                            diComponent.apiClientFactory.create(baseUrl).getMyWordpressApi(apiPath, queryParams, page, tagIds) // Mine data
                        }else{
                            diComponent.apiClientFactory.create(baseUrl).getWordpressApi(apiPath, queryParams, page, tagIds)
                        }
                    }
                    // viewModelScope runs on the main thread, so handleResponse can set
                    // responseLiveData.value directly.
                    handleResponse(this@WordpressViewModel,response)
                } else {
                    responseLiveData.value = ApiResult.Failure("No Internet Connection", 1)
                }
            } catch (e: Throwable) {
                    AppLogger.logError(app, "fetchWordpressJSON", "Throwable", e.toString())
                // Only an IOException counts as a network error; any other failure, including one
                // thrown inside handleResponse, is reported as a Type Conversion Error with code
                // 0.
                if (e is IOException) {
                    responseLiveData.value = ApiResult.Failure("Network Error", 1)
                } else {
                    responseLiveData.value = ApiResult.Failure("Type Conversion Error", 0)
                }

            }

        }
    }

    private fun handleResponse(
        model: WordpressViewModel,
        response: Response<WPItemListJSON?>
    ) {

        val responseLiveData=model.responseLiveData
        if (response.isSuccessful) {
            val responseData = response.body()
            if (responseData != null) {
                for (item in responseData) {
                    val list = model.items
                    var index = model.getItems().indexOfFirst { it.id == item.id }
                    if (index != -1 && index < model.getItems().size) {
                        // Update existing — preserve same itemId
                        item.itemId = list[index].itemId

                        list[index] = item
                    } else {

                        // Only new posts advance the ad counter; replaced posts do not.
                        model.itemsSinceAd++
                        // New item — assign the next itemId
                        item.itemId = model.nextItemId

                        list.add(item)
                        // logic for first ad
                        if (model.itemsSinceAd == 2 && model._showAd.value && !model.adShown) {
                            model.adShown=true
                            model.itemsSinceAd = 0

                            list.add(WPItem(itemId = model.adItemId))
                        } else if (model.itemsSinceAd > 2 && model.itemsSinceAd % model.adsHelper.adsFrequency == 0 && model._showAd.value) {
                            list.add(WPItem(itemId = model.adItemId))
                        }
                    }
                    // Advances for every post in the body, updated ones included, so the ids of
                    // new posts can skip numbers.
                    model.nextItemId++
                }
                // Publishes a copy of the whole accumulated list, not just this page.
                responseLiveData.value = ApiResult.Success(model.getItems())
            } else {
                responseLiveData.value = ApiResult.Failure("Failed to fetch response body", 2)
            }

        } else {
            val errorMessage = response.toString()
            AppLogger.logError(model.app,"fetchWordpressJSON","handleLanguageJSONResponse",errorMessage)
            // HTTP error statuses end here with code 0, and the body is not read.
            responseLiveData.value = ApiResult.Failure("Response Failure: $response", 0)
        }
    }

    /**
     * The server's reply is not read and failures are only logged, so the screen is never told the
     * outcome.
     */
    private fun updatePostMeta(model: WordpressViewModel, item: WPItem, metaKey: String) {
        model.viewModelScope.launch {
            val siteUrl = item.site_url
            // Without a site URL no client can be built, so the update is dropped.
            if (siteUrl == null) {
                AppLogger.logError(model.app,"updatePostMetaCategory","SiteUrl","Null")
                return@launch
            }
            try {
                if (model.diComponent.contextManager.isConnected()) {
                    // Sends a multipart form whose two fields are the post id and the meta key.
                    val formBuilder: MultipartBody.Builder = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                    // Add Expected Keys
                    formBuilder.addFormDataPart("post_id", item.id.toString())
                    formBuilder.addFormDataPart("meta_key", metaKey)
                    val formBody = formBuilder.build()
                    Log.d("TAG_API_CALLS", "updatePostMeta2: ${item.id} - $metaKey")
                    model.diComponent.apiClientFactory.create(item.site_url).updatePostMeta(formBody)
                } else {
                    AppLogger.logError(model.app,"updatePostMetaCategory","Internet Manager","Internet not connected")
                }
            } catch (e: Throwable) {
                    AppLogger.logError(model.app,"updatePostMetaCategory","Throwable",e.toString())
            }
        }
    }

    /**
     * Chooses the key from the item's current flags: isLike false sends my_likes_minus and true
     * sends my_likes_plus, and isDisLike selects the unlike keys the same way; view and share each
     * send their one key.
     */
    fun updatePostMetaCategory(
        wpItem: WPItem,
        category: PostMetaCategoryEnum
    ) {
        // Launches a coroutine that in turn launches the request inside updatePostMeta, so this
        // method returns at once.
        viewModelScope.launch {
            when (category) {
                PostMetaCategoryEnum.LIKES -> {
                    if (!wpItem.isLike)
                        updatePostMeta(this@WordpressViewModel,wpItem, "my_likes_minus")
                    else
                        updatePostMeta(this@WordpressViewModel,wpItem, "my_likes_plus")
                }

                PostMetaCategoryEnum.DISLIKE -> {
                    if (!wpItem.isDisLike)
                        updatePostMeta(this@WordpressViewModel,wpItem, "my_unlikes_minus")
                    else
                        updatePostMeta(this@WordpressViewModel,wpItem, "my_unlikes_plus")
                }
                PostMetaCategoryEnum.VIEW -> {
                        updatePostMeta(this@WordpressViewModel,wpItem, "my_views")
                }
                PostMetaCategoryEnum.SHARE -> {
                    updatePostMeta(this@WordpressViewModel,wpItem, "my_shares")
                }
            }
        }
    }
}
