package com.ellevo.urdu.helper.models.retrofits.wordPressNews.detailContent

import androidx.annotation.Keep

/**
 * A single WordPress REST post; only its rendered HTML body is read.
 */
@Keep
data class WPItemDetailContent(
    val content: Content
)
