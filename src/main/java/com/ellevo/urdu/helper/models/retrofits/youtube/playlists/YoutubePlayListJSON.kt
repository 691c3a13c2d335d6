package com.ellevo.urdu.helper.models.retrofits.youtube.playlists

import androidx.annotation.Keep
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.PageInfo

/**
 * A page of YouTube Data API v3 playlistItems; items is replaced once ad placeholders are mixed in.
 */
@Keep
data class YoutubePlayListJSON(
    var items: List<YoutubePlaylistItem>,
    val nextPageToken: String? = null,
    val pageInfo: PageInfo? = null
)
