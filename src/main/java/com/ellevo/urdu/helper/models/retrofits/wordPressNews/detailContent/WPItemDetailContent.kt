package com.ellevo.urdu.helper.models.retrofits.wordPressNews.detailContent

import androidx.annotation.Keep

/**
 * A single WordPress REST post: its rendered HTML body, and its tag ids for related news.
 */
@Keep
data class WPItemDetailContent(
    val content: Content,
    val tags: List<Int>
)
