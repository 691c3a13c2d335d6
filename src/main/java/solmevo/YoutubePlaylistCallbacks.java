/*
 * Handles the actions a playlist row on the YouTube screen can trigger: opening its detail screen,
 * sharing a watch link, and showing a detail bottom sheet. All three work through the
 * FragmentYoutube given at construction. Navigation first asks the main activity for an
 * interstitial ad. It then picks one of three routes from the fragment's title and the current
 * navigation destination. Every path passes only the playlist item and leaves the video slot null.
 */
package solmevo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ShareHelper;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.ResourceId;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.playlists.YoutubePlaylistItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail;
import com.ellevo.urdu.ui.fragments.home.HomeFragmentDirections;
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube;

import listeners.OnYtPlaylistItemClickListener;

import home.HomeDrawerDirections;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubePlaylistCallbacks implements OnYtPlaylistItemClickListener {

    public final FragmentYoutube fragment;

    public YoutubePlaylistCallbacks(FragmentYoutube fragment) {
        this.fragment = fragment;
    }

    @Override
    public void navigateToPlaylistDetail(YoutubePlaylistItem youtubePlaylistItem) {
        Intrinsics.checkNotNullParameter(youtubePlaylistItem, "youtubePlaylistItem");
        FragmentYoutube fragment = this.fragment;
        fragment.getMainActivity().showInterstitialAd();

        String screenTitle = fragment.getTitle();
        // The ternary yields 0 only for a non-empty title. A title such as "Lectures" takes the
        // YouTube-screen route. A null or empty title falls through to the destination check.
        if ((screenTitle == null || screenTitle.length() == 0 ? 1 : 0) == 0) {
            YoutubeFragmentDirections.Companion companion = YoutubeFragmentDirections.Companion;
            FragmentExtensions.navigateToDirections(fragment, R.id.fragmentYoutube,
                    new YoutubeFragmentDirections.ActionToYoutubeDetail(null, youtubePlaylistItem));
            return;
        }
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();

        // A null current destination counts as not the home drawer, so that case ends on the home
        // route.
        boolean isHomeDrawer = destination != null && (destination.getId() == R.id.fragmentHomeDrawer) ? true : false;
        if (isHomeDrawer) {
            HomeDrawerDirections.Companion companion3 = HomeDrawerDirections.Companion;
            FragmentExtensions.navigateToDirections(fragment, R.id.fragmentHomeDrawer,
                    new HomeDrawerDirections.ActionFragmentHomeDrawerToFragmentYoutubeDetail(null, youtubePlaylistItem));
            return;
        }
        // Reached when the title is empty and the current destination is not the home drawer.
        HomeFragmentDirections.Companion companion2 = HomeFragmentDirections.Companion;
        FragmentExtensions.navigateToDirections(fragment, R.id.fragmentHome,
                HomeFragmentDirections.Companion.actionFragmentHomeToFragmentYoutubeDetail(null, youtubePlaylistItem));

    }

    @Override
    public void sharePlaylistItem(YoutubePlaylistItem youtubePlaylistItem) {
        Intrinsics.checkNotNullParameter(youtubePlaylistItem, "youtubePlaylistItem");
        FragmentYoutube.Companion companion = FragmentYoutube.Companion;
        FragmentYoutube fragment = this.fragment;
        fragment.getClass();

        // The shared name falls back to the empty string when the snippet or its title is missing.
        String name = "";

        Snippet snippet = youtubePlaylistItem.getSnippet();
        if (snippet != null) {
            String snippetTitle = snippet.getTitle();
            if (snippetTitle != null) {
                name = snippetTitle;
            }
        }

        // For a playlist entry the video id is read from snippet.resourceId. It stays null if
        // either of those is absent.
        String videoId = null;
        Snippet snippet1 = youtubePlaylistItem.getSnippet();
        if (snippet1 != null) {
            ResourceId resourceId = snippet1.getResourceId();
            if (resourceId != null) {
                videoId = resourceId.getVideoId();
            }
        }

        ShareHelper.share(fragment,
                name,
                "https://www.youtube.com/watch?v=" + videoId
        );
    }

    @Override
    public void showPlaylistDetailSheet(YoutubePlaylistItem youtubePlaylistItem) {
        Intrinsics.checkNotNullParameter(youtubePlaylistItem, "youtubePlaylistItem");
        FragmentYoutube.Companion companion = FragmentYoutube.Companion;
        Fragment fragment = this.fragment;
        fragment.getClass();
        BottomSheetYoutubeDetail.Companion companion2 = BottomSheetYoutubeDetail.Companion;
        BottomSheetYoutubeDetail bottomSheetYoutubeDetail = new BottomSheetYoutubeDetail();
        Bundle bundle = new Bundle();
        // The video slot is set to null explicitly, so the sheet receives only the playlist item.
        bundle.putParcelable("argYoutubeVideoItem", null);
        bundle.putParcelable("argYoutubePlaylistItem", youtubePlaylistItem);
        bottomSheetYoutubeDetail.setArguments(bundle);
        // Showing the sheet through the child fragment manager ties it to this fragment's
        // lifecycle under the tag "bottom_sheet".
        bottomSheetYoutubeDetail.show(fragment.getChildFragmentManager(), "bottom_sheet");

    }
}
