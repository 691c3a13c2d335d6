/*
 * Asks the item's own site to update one post meta key for that post, sending the post id and the
 * key as multipart form fields. It only logs on failure: a missing site URL, no connection or any
 * thrown error ends in an AppLogger entry, and nothing is published to results.
 */
package com.ellevo.urdu.ui.fragments.home.search

import android.util.Log

import com.ellevo.urdu.helper.AppLogger
import androidx.lifecycle.viewModelScope

import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

import kotlinx.coroutines.launch

import okhttp3.MultipartBody

fun SearchViewModel.updatePostMeta(
    item: WPItem,
    metaKey: String
) {
    viewModelScope.launch {
        // site_url is the base URL for the API client, so without it no request is made.
        if (item.site_url == null) {
            AppLogger.logError(app, "updatePostMetaCategory", "SiteUrl", "Null")
            return@launch
        }
        Log.d("TAG_API_CALLS", "updatePostMeta: ${item.site_url}")

        try {
            if (diComponent.contextManager.isConnected()) {
                val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("post_id", "${item.id}")
                    .addFormDataPart("meta_key", metaKey)
                    .build()
                Log.d("TAG_API_CALLS", "updatePostMeta2: ${item.id} - $metaKey")

                // The response is discarded, so callers get no confirmation that the meta value
                // changed.
                diComponent.apiClientFactory
                    .create(item.site_url)
                    .updatePostMeta(body)

            } else {
                AppLogger.logError(app, "updatePostMetaCategory", "Internet Manager", "Internet not connected")
            }
        } catch (e: Throwable) {
            // Network and parsing errors alike are only logged here and never rethrown.
            AppLogger.logError(app, "updatePostMetaCategory", "Throwable", e.toString())
        }
    }
}
