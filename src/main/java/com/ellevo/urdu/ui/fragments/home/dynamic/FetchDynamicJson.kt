/*
 * Loads a dynamic JSON screen definition for a DynamicViewModel from a full link and publishes
 * each state through dynamicLiveData: Empty first, then a Failure, or whatever
 * handleDynamicResponse sets from the response. The link is split into its last path segment and
 * the rest, and the request goes through a client built for that rest.
 */
package com.ellevo.urdu.ui.fragments.home.dynamic

import android.net.Uri
import com.ellevo.urdu.helper.AppLogger
import app.api.ApiResult
import app.stories.DynamicViewModel
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

suspend fun DynamicViewModel.fetchDynamicJSON(link: String) {
    // A link with no path segment throws here, outside runCatching, so the caller gets the
    // exception.
    val apiPath = Uri.parse(link).lastPathSegment!!
    val apiBaseUrl = link.substringBeforeLast(apiPath) + link.substringAfterLast(apiPath)

    // Query params
    val query = mutableMapOf<String, String>()
    val uri = Uri.parse(link)
    uri.queryParameterNames.forEach { key ->
        val value = uri.getQueryParameter(key)!!
        query[key] = value
    }
    dynamicLiveData.value = ApiResult.Empty()
    kotlin.runCatching {
        if (!diComponent.contextManager.isNetworkAvailable()) {
            dynamicLiveData.value = ApiResult.Failure("No Internet Connection", 1)
            // runCatching is inline, so this return leaves fetchDynamicJSON, not just the lambda.
            return
        }
        val response = diComponent.apiClientFactory.retro2JSON(apiBaseUrl).getDynamicApi(apiPath)
        handleDynamicResponse(response)
    }.onFailure { throwable ->
        // A cancelled request is no error: the cancellation goes on to the caller.
        if (throwable is CancellationException) throw throwable
        AppLogger.logError(context, "fetchDynamicJSON", "Throwable", throwable.toString())
        dynamicLiveData.value = when (throwable) {
            is IOException -> ApiResult.Failure("Network Error", 1)
            else -> ApiResult.Failure("Type Conversion Error")
        }
    }
}
