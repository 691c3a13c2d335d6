/*
 * Chooses a post meta key from the category and the item's current like or dislike flag, then
 * passes it to updatePostMeta, which starts its own coroutine for the request.
 */
package com.ellevo.urdu.ui.fragments.home.search

import androidx.lifecycle.viewModelScope

import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

import kotlinx.coroutines.launch

fun SearchViewModel.updatePostMetaCategory(
    category: PostMetaCategoryEnum,
    item: WPItem
) {
    viewModelScope.launch {
        when (category) {
            PostMetaCategoryEnum.LIKES -> {
                // An item with isLike false sends "my_likes_minus", and one with isLike true sends
                // "my_likes_plus".
                if (!item.isLike) {
                    updatePostMeta(item, "my_likes_minus")
                } else {
                    updatePostMeta(item, "my_likes_plus")
                }
            }
            PostMetaCategoryEnum.DISLIKE -> {
                // Follows the same pattern: isDisLike false sends the minus key and true sends the
                // plus key.
                if (!item.isDisLike) {
                    updatePostMeta(item, "my_unlikes_minus")
                } else {
                    updatePostMeta(item, "my_unlikes_plus")
                }
            }
            // Views and shares always send a fixed key, whatever the item's state.
            PostMetaCategoryEnum.VIEW -> {
                updatePostMeta(item, "my_views")
            }
            PostMetaCategoryEnum.SHARE -> {
                updatePostMeta(item, "my_shares")
            }
        }
    }
}
