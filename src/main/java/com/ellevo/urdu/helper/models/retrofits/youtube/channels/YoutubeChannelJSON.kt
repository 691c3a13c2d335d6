package com.ellevo.urdu.helper.models.retrofits.youtube.channels

import androidx.annotation.Keep

/**
 * A page of YouTube Data API v3 search results; items is replaced once ad placeholders are mixed in.
 */
@Keep
data class YoutubeChannelJSON(
    var items: List<YoutubeVideoItem>,
    val nextPageToken: String? = null,
    val pageInfo: PageInfo? = null
)
