/*
 * Runs one of ten click actions, chosen by the integer kind fixed at construction, on the target
 * object cast to the type that kind expects. Kinds 0 to 8 each name one sheet or fragment, and any
 * other value falls to the default branch for the settings fragment. A kind and target that do not
 * match fail with ClassCastException when the click happens, not when the listener is built. Kinds
 * 3 and 7 build a YouTube watch link from a video ID, taken from a video item or else from a
 * playlist item.
 */
package app.search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ellevo.urdu.helper.AppLogger;
import com.ellevo.urdu.helper.ShareHelper;
import androidx.fragment.app.Fragment;

import listeners.WordpressItemListener;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.search.SearchView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Id;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.ResourceId;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.ui.activities.MainActivity;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetNoInternet;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail;
import com.ellevo.urdu.ui.fragments.base.BaseFragmentUltimate;
import com.ellevo.urdu.ui.fragments.home.FragmentHomeDrawer;
import com.ellevo.urdu.ui.fragments.home.story.FragmentStory;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail;
import com.ellevo.urdu.ui.fragments.onBoarding.topics.FragmentTopics;
import com.ellevo.urdu.ui.fragments.settings.FragmentSettings;

import java.util.Objects;

// Runs the click action selected by kind on the target it was created with.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * The receiver of the action; its runtime type must match the cast made by the branch that
     * kind selects.
     */
    public final Object target;
    /**
     * Values outside 0 to 8 all reach the default branch, so both 9 and -1 treat target as
     * FragmentSettings.
     */
    public final int kind;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Used by kinds 3 and 7 for the ID read from a playlist resource; it stays null when no
        // playlist ID is found.
        String foundVideoId = null;
        Object target = this.target;
        switch (kind) {
            case 0: {
                SearchView outerSearchView = (SearchView) target;
                // hide() does nothing while the view is already hidden or hiding, so repeated
                // clicks do not start a second animation.
                outerSearchView.hide();
                break;
            }
            case 1: {
                // Only dismiss is needed, so the sheet is held as its base dialog type.
                BottomSheetDialogFragment noInternetSheet = (BottomSheetNoInternet) target;
                noInternetSheet.dismiss();
                break;
            }
            case 2: {
                BottomSheetWordpressDetail bottomSheetWordpressDetail = (BottomSheetWordpressDetail) target;
                bottomSheetWordpressDetail.checkNullSafety();
                WPItem newsItem = bottomSheetWordpressDetail.newsItem;
                // Throws NullPointerException if newsItem is still null after checkNullSafety
                // returns.
                Objects.requireNonNull(newsItem);
                // With no share data the click does nothing; otherwise the listener, if set, gets
                // the item and the sheet closes even when no listener exists.
                if (newsItem.getMy_shares() != null) {
                    WordpressItemListener callback = bottomSheetWordpressDetail.getItemListener();
                    if (callback != null) {
                        WPItem sharedItem = bottomSheetWordpressDetail.newsItem;
                        Objects.requireNonNull(sharedItem);
                        callback.onShareItem(sharedItem);
                    }
                    bottomSheetWordpressDetail.dismiss();
                }
                break;
            }
            case 3: {
                BottomSheetYoutubeDetail youtubeDetail = (BottomSheetYoutubeDetail) target;
                // When both items are null the error is logged and dismiss is requested, but
                // execution goes on, so the title falls back to the empty string and the ID to
                // null.
                if (youtubeDetail.videoItem == null && youtubeDetail.playlistItem == null) {
                    Context globalContext = youtubeDetail.requireContext();
                    AppLogger.logError(globalContext, "BottomSheetYoutubeDetail", "checkNullSafety", "is null");
                    youtubeDetail.dismiss();
                }
                YoutubeVideoItem videoItem = youtubeDetail.videoItem;
                Snippet snippet;
                String title;
                // A null at any step of the video chain switches to the playlist snippet title,
                // and failing that to the empty string, so the shared title is never null.
                if (videoItem == null || (snippet = videoItem.getSnippet()) == null || (title = snippet.getTitle()) == null) {
                    YoutubePlaylistItem playlistItem = youtubeDetail.playlistItem;
                    com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet playlistSnippet;
                    if (playlistItem != null && (playlistSnippet = playlistItem.getSnippet()) != null) {
                        title = playlistSnippet.getTitle();
                    } else {
                        title = null;
                    }
                    if (title == null) {
                        title = "";
                    }
                }
                YoutubeVideoItem currentVideoItem = youtubeDetail.videoItem;
                Id id;
                String videoId;
                // Prefers the video item's own ID and otherwise uses the playlist snippet's
                // resource ID, which may also be null.
                if (currentVideoItem == null || (id = currentVideoItem.getId()) == null || (videoId = id.getVideoId()) == null) {
                    YoutubePlaylistItem currentPlaylistItem = youtubeDetail.playlistItem;
                    if (currentPlaylistItem != null) {
                        com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet playlistSnippet = currentPlaylistItem.getSnippet();
                        if (playlistSnippet != null) {
                            ResourceId resourceId = playlistSnippet.getResourceId();
                            if (resourceId != null) {
                                foundVideoId = resourceId.getVideoId();
                            }
                        }
                    }
                    videoId = foundVideoId;
                }
                // The ID is appended as the v query parameter, so an ID of abc gives a link ending
                // in v=abc.
                String url = "https://www.youtube.com/watch?v=" + videoId;
                // The sheet is dismissed before sharing, and ShareHelper receives the sheet itself
                // together with the title and link.
                youtubeDetail.dismiss();
                ShareHelper.share(youtubeDetail, title, url);
                break;
            }
            case 4: {
                BaseFragmentUltimate drawerFragment = (FragmentHomeDrawer) target;
                // The cast assumes the host activity is MainActivity and throws otherwise; the
                // drawer opens on the home navigation container.
                MainActivity mainActivity = (MainActivity) drawerFragment.getGlobalActivity();
                mainActivity.getBinding().drawerLayout.openDrawer(mainActivity.getBinding().nvContainerHome);
                break;
            }
            case 5: {
                Fragment fragment = (FragmentStory) target;
                // A fragment with no context is not attached, and Fragment.startActivity would
                // throw IllegalStateException, so the click is ignored.
                if (fragment.getContext() != null) {
                    fragment.startActivity(new Intent("android.settings.SETTINGS"));
                }
                break;
            }
            case 6: {
                FragmentWebView fragmentWebView = (FragmentWebView) target;
                WPItem wpItem = fragmentWebView.wpItem;
                if (wpItem != null) {
                    // A current dislike is handled through updateDislike(true) before the like
                    // flag changes.
                    if (wpItem.isDisLike) {
                        fragmentWebView.updateDislike(true);
                    }
                    WPItem likedItem = fragmentWebView.wpItem;
                    Objects.requireNonNull(likedItem);
                    WPItem currentItem = fragmentWebView.wpItem;
                    Objects.requireNonNull(currentItem);
                    // Both reads are of the same field, so this flips isLike on the one item
                    // before updateLike(false) runs.
                    likedItem.isLike = !currentItem.isLike;
                    fragmentWebView.updateLike(false);
                }
                break;
            }
            case 7: {
                FragmentYoutubeDetail fragmentYoutubeDetail = (FragmentYoutubeDetail) target;
                YoutubeVideoItem youtubeVideoItem = fragmentYoutubeDetail.getArgs().videoItem;
                Id id;
                String videoId;
                // Same lookup order as kind 3, video ID first and playlist resource ID second, but
                // both items come from getArgs().
                if (youtubeVideoItem != null && (id = youtubeVideoItem.getId()) != null && (videoId = id.getVideoId()) != null) {
                    foundVideoId = videoId;
                } else {
                    YoutubePlaylistItem youtubePlaylistItem = fragmentYoutubeDetail.getArgs().playlistItem;
                    if (youtubePlaylistItem != null) {
                        com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet playlistSnippet = youtubePlaylistItem.getSnippet();
                        if (playlistSnippet != null) {
                            ResourceId resourceId = playlistSnippet.getResourceId();
                            if (resourceId != null) {
                                foundVideoId = resourceId.getVideoId();
                            }
                        }
                    }
                }
                String url = "https://www.youtube.com/watch?v=" + foundVideoId;
                Context context = fragmentYoutubeDetail.getContext();
                if (context != null) {
                    // Any exception while starting the VIEW intent, such as no app able to handle
                    // the link, is logged and recorded instead of ending the click handler.
                    try {
                        context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                    } catch (Exception e) {
                        AppLogger.logError(context, "openBrowser", "Context", String.valueOf(e.getMessage()));
                        AppLogger.recordException("openBrowser", e);
                    }
                }
                break;
            }
            case 8: {
                FragmentTopics fragmentTopics = (FragmentTopics) target;
                // Leaves the topics screen by popping to the destination with the fragmentTopics
                // id.
                FragmentExtensions.popFrom(fragmentTopics, R.id.fragmentTopics);
                break;
            }
            default: {
                FragmentSettings fragmentSettings = (FragmentSettings) target;
                // Any kind not matched above calls handleOption(2) on the settings fragment.
                fragmentSettings.handleOption(2);
                break;
            }
        }
    }
}
