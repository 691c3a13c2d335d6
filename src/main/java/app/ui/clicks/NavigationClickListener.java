/*
 * Dispatches a click to one of eight branches by the integer code it was built with: codes 0 to 6
 * each target a specific sheet, dialog or fragment, and every other code pops the settings screen.
 * Each branch casts the stored fragment to its expected type, so the code and fragment passed to
 * the constructor must match, or the click throws ClassCastException. Most branches only dismiss,
 * navigate or start an activity. The dislike branch also changes the current WordPress item in
 * place.
 */
package app.ui.clicks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Id;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.ResourceId;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetWordpressDetail;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail;
import com.ellevo.urdu.ui.dialogs.settings.DialogNewsStyle;
import com.ellevo.urdu.ui.fragments.home.search.FragmentSearch;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.youtube.playerView.YoutubePlayer;
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail;
import com.ellevo.urdu.ui.fragments.onBoarding.splash.FragmentSplash;
import com.ellevo.urdu.ui.fragments.settings.FragmentSettings;

import navigation.SplashRoutes;

public final class NavigationClickListener implements View.OnClickListener {

    /**
     * Branch selector, fixed for the life of the listener.
     */
    public final int action;
    public final Fragment fragment;

    public NavigationClickListener(int action, Fragment fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                BottomSheetWordpressDetail bottomSheetWordpressDetail = (BottomSheetWordpressDetail) this.fragment;
                // Case 0 leaves the like toggle entirely to the sheet itself.
                bottomSheetWordpressDetail.toggleLike();
                return;
            case 1:
                BottomSheetYoutubeDetail bottomSheetYoutubeDetail = (BottomSheetYoutubeDetail) this.fragment;
                bottomSheetYoutubeDetail.dismiss();
                return;
            case 2:
                DialogNewsStyle dialogNewsStyle = (DialogNewsStyle) this.fragment;
                dialogNewsStyle.dismiss();
                return;
            case 3:
                FragmentSearch fragmentSearch = (FragmentSearch) this.fragment;
                // The system settings screen is started only when getContext() is not null.
                if (fragmentSearch.getContext() != null) {
                    fragmentSearch.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 4:
                FragmentWordpressDetail fragmentWordpressDetail = (FragmentWordpressDetail) this.fragment;
                // Case 4 handles a dislike tap; nothing happens when no current item is loaded.
                WPItem item = fragmentWordpressDetail.currentItem;
                if (item != null) {
                    boolean isLiked = item.isLike;
                    // A dislike replaces an existing like
                    if (isLiked) {
                        fragmentWordpressDetail.updateLikeState(true);
                    }
                    // currentItem is read again after updateLikeState instead of reusing item, so
                    // the flip lands on whatever the field holds at this point.
                    WPItem updatedItem = fragmentWordpressDetail.currentItem;
                    WPItem current = fragmentWordpressDetail.currentItem;
                    // Toggles the dislike flag, for example from false to true, before
                    // updateDislikeState is called with false.
                    updatedItem.isDisLike = !current.isDisLike;
                    fragmentWordpressDetail.updateDislikeState(false);
                    return;
                }
                return;
            case 5:
                FragmentYoutubeDetail fragmentYoutubeDetail = (FragmentYoutubeDetail) this.fragment;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this case needs an attached fragment.
                Intent intent = new Intent(fragmentYoutubeDetail.requireContext(), YoutubePlayer.class);
                YoutubeVideoItem youtubeVideoItem = fragmentYoutubeDetail.getArgs().videoItem;
                if (youtubeVideoItem != null) {
                    Id id = youtubeVideoItem.getId();
                    // Intent.putExtra returns the same intent, so this test always passes once a
                    // video item exists. The player then starts with that item's video id, which
                    // may be null, and the playlist lookup below runs only when there is no video
                    // item.
                    if (intent.putExtra("videoId", id != null ? id.getVideoId() : null) != null) {
                        fragmentYoutubeDetail.startActivity(intent);
                        return;
                    }
                }
                YoutubePlaylistItem youtubePlaylistItem = fragmentYoutubeDetail.getArgs().playlistItem;
                if (youtubePlaylistItem != null) {
                    Snippet snippet = youtubePlaylistItem.getSnippet();
                    ResourceId resourceId;
                    intent.putExtra("videoId", (snippet == null || (resourceId = snippet.getResourceId()) == null) ? null : resourceId.getVideoId());
                }
                // With neither item present, the player still starts, carrying no videoId extra.
                fragmentYoutubeDetail.startActivity(intent);
                return;
            case 6:
                FragmentSplash fragmentSplash = (FragmentSplash) this.fragment;
                // Case 6 leaves the splash destination via route target 0.
                FragmentExtensions.navigateToDirections(fragmentSplash, R.id.fragmentSplash, new SplashRoutes.SplashRouteTarget(0));
                return;
            default:
                FragmentSettings fragmentSettings = (FragmentSettings) this.fragment;
                // The default covers every code other than 0 to 6 and pops the back stack from the
                // settings destination.
                FragmentExtensions.popFrom(fragmentSettings, R.id.fragmentSettings);
                return;
        }
    }
}
