/*
 * Adapts WordpressItemListener callbacks to a FragmentWordpressDetail. Save goes to the fragment,
 * share records a SHARE post-meta update through the fragment's view model and then calls
 * ShareHelper, like and dislike reset the fragment's state, and the related-news and author-news
 * clicks navigate to the Wordpress list with the matching browsing type and the current
 * completeUrl.
 */
package com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail;


import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ShareHelper;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

import listeners.WordpressItemListener;

public final class WordpressDetailItemActions implements WordpressItemListener {
    public final FragmentWordpressDetail fragment;

    public WordpressDetailItemActions(FragmentWordpressDetail fragment) {
        this.fragment = fragment;
    }

    /**
     * Item taps are ignored here.
     */
    @Override
    public final void onItemClick(WPItem wpItem) {
    }

    @Override
    public final void onSaveItem(WPItem wpItem) {
        fragment.saveItem(wpItem);
    }

    @Override
    public final void onShareItem(WPItem wpItem) {
        // The SHARE update is sent before the null checks, so it is recorded even when the item is
        // then not shared.
        fragment.getWordpressViewModel().updatePostMetaCategory(wpItem, PostMetaCategoryEnum.SHARE);

        // Sharing needs both a title and a permalink; if either is null nothing is shared and no
        // error is shown.
        if (wpItem.getTitle() != null && wpItem.getMy_permalink() != null) {
            ShareHelper.share(fragment, wpItem.getTitle(), wpItem.getMy_permalink());
        }
    }

    /**
     * Like and dislike ignore the item passed in. They only reset like and dislike state to
     * false.
     */
    @Override
    public final void onLikeItem(WPItem wpItem) {
        fragment.updateLikeState(false);
    }

    @Override
    public final void onDislikeItem(WPItem wpItem) {
        fragment.updateDislikeState(false);
    }

    @Override
    public final void onRelatedNewsClick(WPItem wpItem) {
        // Opens the Wordpress list from R.id.fragmentWordpressDetail in RELATED_NEWS mode, seeded
        // with this item and the detail screen's completeUrl.
        FragmentExtensions.navigateToDirections(
                fragment,
                R.id.fragmentWordpressDetail,
                new WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWordpress(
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
                R.id.fragmentWordpressDetail,
                new WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWordpress(
                        wpItem,
                        WordpressBrowsingType.AUTHOR_NEWS,
                        fragment.getNavArgs().completeUrl
                )
        );
    }
}
