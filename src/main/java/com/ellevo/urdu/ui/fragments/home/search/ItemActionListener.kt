/*
 * Connects the detail sheet's WordpressItemListener callbacks back to the FragmentSearch that
 * opened it. Author and related-news taps navigate to the news list with the matching browsing
 * type and the search's completeUrl. Like, dislike and share go through the FragmentSearch
 * companion functions, so the search list updates the same way as from row buttons, and saving
 * writes a bookmark row through roomViewModel.
 */
package com.ellevo.urdu.ui.fragments.home.search

import com.ellevo.urdu.R
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType
import com.ellevo.urdu.helper.extensions.navigateToDirections
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem
import com.ellevo.urdu.roomDatabase.tables.SavedTable
import listeners.WordpressItemListener

class ItemActionListener(private val search: FragmentSearch) : WordpressItemListener {

    override fun onAuthorNewsClick(item: WPItem) {
        search.navigateToDirections(
            R.id.fragmentSearch,
            SearchFragmentDirections.actionFragmentSearchToFragmentWordpress(
                wpItem = item,
                browsingType = WordpressBrowsingType.AUTHOR_NEWS,
                baseUrl = search.searchArgs.completeUrl
            )
        )
    }

    override fun onDislikeItem(item: WPItem) {
        toggleDisLikeFrom(item)
    }

    /**
     * Taps on the item itself are ignored here.
     */
    override fun onItemClick(item: WPItem) = Unit

    override fun onLikeItem(item: WPItem) {
        toggleLikeFrom(item)
    }

    override fun onRelatedNewsClick(item: WPItem) {
        search.navigateToDirections(
            R.id.fragmentSearch,
            SearchFragmentDirections.actionFragmentSearchToFragmentWordpress(
                wpItem = item,
                browsingType = WordpressBrowsingType.RELATED_NEWS,
                baseUrl = search.searchArgs.completeUrl
            )
        )
    }

    override fun onSaveItem(item: WPItem) {
        // The row is built from the item id as text, the current time, the fixed type "wpItem",
        // the search's completeUrl and the item itself.
        val savedAt: Long = System.currentTimeMillis()

        val bookmark = SavedTable(
            item.id.toString(),
            savedAt,
            "wpItem",
            search.searchArgs.completeUrl,
            item
        )
        search.diComponent.roomViewModel.insertSaved(
            bookmark
        )
    }

    override fun onShareItem(item: WPItem) {
        shareFrom(item)
    }

    private fun shareFrom(item: WPItem) {
        FragmentSearch.shareItem(search, item)
    }

    private fun toggleLikeFrom(item: WPItem) {
        FragmentSearch.toggleLike(search, item)
    }

    private fun toggleDisLikeFrom(item: WPItem) {
        FragmentSearch.toggleDislike(search, item)
    }
}

// The directions' arguments under the names this listener passes them by.
private fun SearchFragmentDirections.Companion.actionFragmentSearchToFragmentWordpress(
    wpItem: WPItem?, browsingType: WordpressBrowsingType, baseUrl: String
) = actionFragmentSearchToFragmentWordpress(wordpressNewsItem = wpItem, caseType = browsingType, completeUrl = baseUrl)
