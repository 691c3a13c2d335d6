/*
 * Adapts WordpressItemListener callbacks to a FragmentWebView: save and share pass the item to the
 * fragment, like and dislike reset the fragment's flags, and the related-news and author-news
 * clicks open the Wordpress list screen. Both navigation callbacks build the same directions
 * object and differ only in the browsing type, each reusing the complete URL from the fragment's
 * own navigation arguments.
 */
package com.ellevo.urdu.ui.fragments.home.webview;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import listeners.WordpressItemListener;

public final class WebViewItemActions implements WordpressItemListener {
    /**
     * The fragment every callback forwards to or navigates from.
     */
    public final FragmentWebView fragment;

    public WebViewItemActions(FragmentWebView fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSaveItem(WPItem wpItem) {
        fragment.saveItem(wpItem);
    }

    @Override
    public final void onShareItem(WPItem wpItem) {
        fragment.shareItem(wpItem);
    }

    /**
     * Like and dislike ignore the item passed in. They reset the fragment's like and dislike
     * flags to false.
     */
    @Override
    public final void onLikeItem(WPItem wpItem) {
        fragment.updateLike(false);
    }

    @Override
    public final void onDislikeItem(WPItem wpItem) {
        fragment.updateDislike(false);
    }

    @Override
    public final void onRelatedNewsClick(WPItem wpItem) {
        // Navigates from R.id.fragmentWebView with the tapped item and RELATED_NEWS; the current
        // screen's completeUrl is passed on unchanged.
        FragmentExtensions.navigateToDirections(
                fragment,
                R.id.fragmentWebView,
                new FragmentWebViewDirections.ActionFragmentWebViewToFragmentWordpress(
                        wpItem,
                        WordpressBrowsingType.RELATED_NEWS,
                        fragment.getNavArgs().completeUrl
                )
        );
    }

    @Override
    public final void onAuthorNewsClick(WPItem wpItem) {
        FragmentExtensions.navigateToDirections(
                fragment,
                R.id.fragmentWebView,
                new FragmentWebViewDirections.ActionFragmentWebViewToFragmentWordpress(
                        wpItem,
                        WordpressBrowsingType.AUTHOR_NEWS,
                        fragment.getNavArgs().completeUrl
                )
        );
    }

    /**
     * Item taps do nothing on this screen.
     */
    @Override
    public final void onItemClick(WPItem wpItem) {
    }
}
