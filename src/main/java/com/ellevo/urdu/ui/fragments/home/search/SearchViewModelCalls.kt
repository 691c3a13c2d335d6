/*
 * Gives SearchViewModel the names FragmentSearch calls, each a one-line pass-through to the view
 * model's own fetch, list and meta-update members. The getters return its properties directly,
 * adding no logic.
 */
package com.ellevo.urdu.ui.fragments.home.search

import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem

// The calls FragmentSearch is written with, each passed on to the SearchViewModel method that
// does the work.

fun SearchViewModel.fetchSearchPosts(page: Int, completeUrl: String, query: String) =
    fetchSearchJSON(page, completeUrl, query)

fun SearchViewModel.currentPosts(): List<WPItem> = itemsCopy

fun SearchViewModel.updatePostMeta(item: WPItem, category: PostMetaCategoryEnum) =
    updatePostMetaCategory(item, category)

val SearchViewModel.postsResult get() = results

val SearchViewModel.posts get() = items
