/*
 * Turns one click into one of nine branches, chosen by the integer code passed with the host
 * fragment at construction: codes 0 through 7 each have a case, and every other value falls to the
 * settings theme branch. Each branch casts the stored fragment to the one screen type it works
 * with. It then reads that screen's nav args, bound item, binding or view model. A code paired
 * with the wrong fragment type therefore fails with a ClassCastException on click. The branches
 * share no state besides the two final fields, and each returns after its single action.
 */
package app.ui.clicks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellevo.urdu.helper.AppLogger;
import androidx.fragment.app.Fragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ShareHelper;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.enums.wordpress.postMeta.PostMetaCategoryEnum;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Id;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.ResourceId;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.roomDatabase.tables.SavedTable;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail;
import com.ellevo.urdu.ui.fragments.home.story.FragmentStory;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebViewDirections;
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail;
import com.ellevo.urdu.ui.fragments.onBoarding.splash.FragmentSplash;
import com.ellevo.urdu.ui.fragments.settings.FragmentSettings;

import app.binding.YoutubeDetailBinding;

import listeners.WordpressItemListener;

import navigation.SplashRoutes;

import util.ToastHelper;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; it is fixed at construction, so one listener instance always
     * performs the same action.
     */
    public final int action;
    /**
     * Host screen; its runtime type must match the cast in the branch that action selects.
     */
    public final Fragment fragment;

    public ActionClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Used by case 1 only, where it is filled from the video item or, failing that, from the
        // playlist item.
        String videoId;
        switch (this.action) {
            case 0:
                // Case 0 shows the comments-disabled toast when the sheet has a context, then
                // hands the sheet's news item to its listener; with no listener, only the toast
                // appears.
                BottomSheetWordpressDetail bottomSheetWordpressDetail = (BottomSheetWordpressDetail) this.fragment;
                Context context = bottomSheetWordpressDetail.getContext();
                if (context != null) {
                    ToastHelper.showToast(context, R.string.comments_are_disabled);
                }
                WordpressItemListener wordpressItemListener = bottomSheetWordpressDetail.getItemListener();
                if (wordpressItemListener != null) {
                    WPItem wPItem = bottomSheetWordpressDetail.getNewsItem();
                    wordpressItemListener.onItemClick(wPItem);
                    return;
                }
                return;
            case 1:
                BottomSheetYoutubeDetail bottomSheetYoutubeDetail = (BottomSheetYoutubeDetail) this.fragment;
                YoutubeVideoItem youtubeVideoItem = bottomSheetYoutubeDetail.videoItem;
                Id id;
                // Fall back to the playlist item when the video item has no id
                if (youtubeVideoItem == null || (id = youtubeVideoItem.getId()) == null || (videoId = id.getVideoId()) == null) {
                    // Reached when the video item, its id or its video id is null; a playlist item
                    // without a snippet or resource id also leaves videoId null.
                    YoutubePlaylistItem youtubePlaylistItem = bottomSheetYoutubeDetail.playlistItem;
                    if (youtubePlaylistItem != null) {
                        Snippet snippet = youtubePlaylistItem.getSnippet();
                        ResourceId resourceId;
                        if (snippet == null || (resourceId = snippet.getResourceId()) == null) {
                            videoId = null;
                        } else {
                            videoId = resourceId.getVideoId();
                        }
                    } else {
                        videoId = null;
                    }
                }
                // Example: a video id of abc yields the watch address ending in v=abc; when both
                // lookups give null, string concatenation appends the text null and that address
                // is still used.
                String url = "https://www.youtube.com/watch?v=" + videoId;
                // dismiss runs before the link is opened, even when there is no context.
                bottomSheetYoutubeDetail.dismiss();
                Context sheetContext = bottomSheetYoutubeDetail.getContext();
                if (sheetContext != null) {
                    // A failure to start the viewer, such as no app handling the view intent, is
                    // logged with the exception message and recorded, and the click then ends
                    // without further feedback.
                    try {
                        sheetContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                        return;
                    } catch (Exception e) {
                        AppLogger.logError(sheetContext, "openBrowser", "Context", String.valueOf(e.getMessage()));
                        AppLogger.recordException("openBrowser", e);
                        return;
                    }
                }
                return;
            case 2:
                FragmentStory fragmentStory = (FragmentStory) this.fragment;
                // Case 2 reloads the story list on the story screen.
                fragmentStory.loadStories();
                return;
            case 3:
                FragmentWebView fragmentWebView = (FragmentWebView) this.fragment;
                // Case 3 only navigates when the web view was opened with a post; the post, the
                // related-news browsing type and the same completeUrl become the arguments of the
                // web-view-to-WordPress action.
                WPItem relatedItem = fragmentWebView.getNavArgs().wpItem;
                if (relatedItem != null) {
                    WordpressBrowsingType type = WordpressBrowsingType.RELATED_NEWS;
                    String completeUrl = fragmentWebView.getNavArgs().completeUrl;
                    FragmentExtensions.navigateToDirections(fragmentWebView, R.id.fragmentWebView,
                            new FragmentWebViewDirections.ActionFragmentWebViewToFragmentWordpress(relatedItem, type, completeUrl));
                    return;
                }
                return;
            case 4:
                FragmentWordpress fragmentWordpress = (FragmentWordpress) this.fragment;
                // Case 4 pops the back stack from the WordPress screen, identified by its
                // destination id.
                FragmentExtensions.popFrom(fragmentWordpress, R.id.fragmentWordpress);
                return;
            case 5:
                FragmentWordpressDetail fragmentWordpressDetail = (FragmentWordpressDetail) this.fragment;
                // getNavArgs().wpItem is dereferenced without a null check, so the nav args must
                // carry an item. Nothing happens unless that item has a share count.
                if (fragmentWordpressDetail.getNavArgs().wpItem.getMy_shares() != null) {
                    // The share is recorded before the title and permalink are checked, so it
                    // counts even when nothing is shared.
                    fragmentWordpressDetail.getWordpressViewModel().updatePostMetaCategory(fragmentWordpressDetail.getNavArgs().wpItem, PostMetaCategoryEnum.SHARE);
                    if (fragmentWordpressDetail.getNavArgs().wpItem.getTitle() == null || fragmentWordpressDetail.getNavArgs().wpItem.getMy_permalink() == null) {
                        return;
                    }
                    String title = fragmentWordpressDetail.getNavArgs().wpItem.getTitle();
                    String my_permalink = fragmentWordpressDetail.getNavArgs().wpItem.getMy_permalink();
                    // ShareHelper receives the fragment as host, together with the title and
                    // permalink just checked for null.
                    ShareHelper.share(fragmentWordpressDetail, title, my_permalink);
                    return;
                }
                return;
            case 6:
                FragmentYoutubeDetail fragmentYoutubeDetail = (FragmentYoutubeDetail) this.fragment;
                YoutubeDetailBinding youtubeDetailBinding = fragmentYoutubeDetail.getBinding();
                // Case 6 switches the save icon to ic_fav before checking the args, so the icon
                // changes even when neither item is present and nothing is stored.
                youtubeDetailBinding.ivSaved.setImageResource(R.drawable.ic_fav);
                YoutubeVideoItem favoriteVideo = fragmentYoutubeDetail.getArgs().videoItem;
                DIComponent dIComponent = fragmentYoutubeDetail.getDiComponent();
                long currentTimeMillis;
                SavedTable savedTable;
                // A video item takes precedence: when both args are set, only the video is saved
                // and the playlist item is ignored.
                if (favoriteVideo != null) {
                    String etag = favoriteVideo.getEtag();
                    currentTimeMillis = System.currentTimeMillis();
                    // The row key is the item's etag and the save time is the current epoch
                    // milliseconds; the type tag youtubeItem marks which item slot holds the
                    // payload, and the other slots stay null.
                    savedTable = new SavedTable(etag, currentTimeMillis, "youtubeItem", null, null, favoriteVideo, null);
                    dIComponent.getRoomViewModel().insertSaved(savedTable);
                    return;
                }
                YoutubePlaylistItem favoritePlaylist = fragmentYoutubeDetail.getArgs().playlistItem;
                if (favoritePlaylist != null) {
                    String playlistEtag = favoritePlaylist.getEtag();
                    currentTimeMillis = System.currentTimeMillis();
                    // Same row shape as the video case, but tagged youtubePlaylistItem, with the
                    // playlist in the last slot.
                    savedTable = new SavedTable(playlistEtag, currentTimeMillis, "youtubePlaylistItem", null, null, null, favoritePlaylist);
                    dIComponent.getRoomViewModel().insertSaved(savedTable);
                    return;
                } else {
                    return;
                }
            case 7:
                FragmentSplash fragmentSplash = (FragmentSplash) this.fragment;
                // Case 7 navigates away from the splash destination using route target 2.
                FragmentExtensions.navigateToDirections(fragmentSplash, R.id.fragmentSplash, new SplashRoutes.SplashRouteTarget(2));
                return;
            default:
                // The default catches every code outside 0 to 7, including negatives, and applies
                // theme selection 1 on the settings screen.
                FragmentSettings fragmentSettings = (FragmentSettings) this.fragment;
                fragmentSettings.handleThemeSelection(1);
                return;
        }
    }
}
