/*
 * Loads the detail content for one WordPress item and reports each stage through the view model's
 * detailContentLiveData. It first posts Empty, then either passes the API response to
 * WordpressDetailViewModel.handleDetailResponse or posts a Failure. The API base URL and the
 * request path come from the item's link, and the item id is sent with the request.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail

import android.net.Uri
import com.ellevo.urdu.helper.AppLogger
import api.ApiClientFactory
import app.api.ApiResult
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import java.io.IOException

internal class FetchWordpressDetailContent(
    private val url: String,
    private val viewModel: WordpressDetailViewModel,
    private val item: WPItem
) {
    suspend operator fun invoke() {
        // The API base URL is the link with its last path segment removed
        val lastPathSegment = Uri.parse(url).lastPathSegment
        val baseUrl = lastPathSegment?.let { url.replace(it, "") } ?: url
        // Empty is posted before any network work, so observers see a reset state before the
        // outcome arrives. postValue can be called from any thread.
        viewModel.detailContentLiveData.postValue(ApiResult.Empty())
        val diComponent = viewModel.diComponent
        try {
            // When offline, no request is made and a Failure with code 1 is posted.
            if (diComponent.contextManager.isNetworkAvailable()) {
                val response = diComponent.apiClientFactory
                    .create(baseUrl)
                    .getWordpressDetailContentApi(
                        lastPathSegment,
                        item.id.toString()
                    )

                WordpressDetailViewModel.handleDetailResponse(viewModel, response)
            } else viewModel.detailContentLiveData.postValue(ApiResult.Failure("No Internet Connection", 1))
        } catch (e: Throwable) {
            AppLogger.logError(viewModel.app, "fetchWordpressDetailContent", "Throwable", e.toString())
            // An IOException becomes "Network Error" with code 1. Any other Throwable, including a
            // parsing failure, becomes "Type Conversion Error" without a code.
            viewModel.detailContentLiveData.postValue(
                when (e) {
                    is IOException -> ApiResult.Failure("Network Error", 1)
                    else -> ApiResult.Failure("Type Conversion Error")
                }
            )
        }
    }
}
