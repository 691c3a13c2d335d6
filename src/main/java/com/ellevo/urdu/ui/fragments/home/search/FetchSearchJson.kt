/*
 * Runs a search request built from a full URL inside viewModelScope. It splits the URL into a base
 * URL, the final path segment and a map of query parameters, then resets results and checks
 * connectivity. It then passes the API response to SearchViewModel.onSearchResponse, or publishes
 * an ApiResult.Failure when there is no connection or the request throws.
 */
package com.ellevo.urdu.ui.fragments.home.search

import android.net.Uri

import com.ellevo.urdu.helper.AppLogger
import androidx.lifecycle.viewModelScope

import app.api.ApiResult

import java.io.IOException
import java.util.HashMap

import kotlinx.coroutines.launch

fun SearchViewModel.fetchSearchJSON(
    url: String,
    currentPage: Int,
    keyword: String
) {
    viewModelScope.launch {
        val parsedURI = Uri.parse(url)
        val endpoint = parsedURI.lastPathSegment!!
        val baseUrl = url.replace(endpoint, "")
        val queries = HashMap<String, String>()
        for (qName in parsedURI.queryParameterNames) {
            val qValue = parsedURI.getQueryParameter(qName)!!
            queries[qName] = qValue

        }
        // Resets results to ApiResult.Empty before any check, so a result from an earlier search
        // is not left in place.
        results.value = ApiResult.Empty()
        try {
            if (!diComponent.contextManager.isConnected()) {
                results.value = ApiResult.Failure("No Internet Connection", 1)
                return@launch
            }
            val response = diComponent.apiClientFactory
                .create(baseUrl = baseUrl).getSearchApi(
                    endpoint,
                    queries,
                    currentPage,
                    keyword,
                )
            SearchViewModel.onSearchResponse(this@fetchSearchJSON, response)

        } catch (e: Throwable) {
            AppLogger.logError(app, "fetchWordpressJSON", "Throwable", e.toString())
            // IOException is reported as a network error with code 1, and any other throwable as a
            // type conversion error.
            results.value = when (e) {
                is IOException -> ApiResult.Failure("Network Error", 1)
                else -> ApiResult.Failure("Type Conversion Error")
            }
        }
    }
}
