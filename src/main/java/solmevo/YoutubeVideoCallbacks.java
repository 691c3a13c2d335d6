/*
 * Handles the actions a video row on the YouTube screen can trigger: sharing a watch link, showing
 * a detail bottom sheet, and opening the detail screen. All three use the FragmentYoutube given at
 * construction. Each passes only the video item and leaves the playlist slot null. Navigation
 * picks among three routes: the YouTube screen when the fragment has a title, the home drawer when
 * that is the current destination, and the home screen otherwise.
 */
package solmevo;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.ShareHelper;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Id;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.Snippet;
import com.ellevo.urdu.helper.models.retrofits.youtube.channels.YoutubeVideoItem;
import com.ellevo.urdu.ui.bottomSheets.BottomSheetYoutubeDetail;
import com.ellevo.urdu.ui.fragments.home.HomeFragmentDirections;
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube;

import listeners.VideoItemCallback;

import home.HomeDrawerDirections;

import kotlin.jvm.internal.Intrinsics;

public final class YoutubeVideoCallbacks implements VideoItemCallback {

    public final FragmentYoutube fragment;

    public YoutubeVideoCallbacks(FragmentYoutube fragment) {
        this.fragment = fragment;
    }

    @Override
    public void shareVideo(YoutubeVideoItem youtubeVideoItem) {
        Intrinsics.checkNotNullParameter(youtubeVideoItem, "youtubeVideoItem");
        FragmentYoutube.Companion companion = FragmentYoutube.Companion;
        FragmentYoutube fragment = this.fragment;
        fragment.getClass();

        // Used as the share title; it stays empty when the snippet or its title is missing.
        String name = "";

        Snippet snippet = youtubeVideoItem.getSnippet();
        if (snippet != null) {
            String snippetTitle = snippet.getTitle();
            if (snippetTitle != null) {
                name = snippetTitle;
            }
        }
        // Unlike playlist entries, a video's id comes from the item's own Id object rather than
        // from its snippet.
        Id id = youtubeVideoItem.getId();
        ShareHelper.share(fragment,
                name,
                "https://www.youtube.com/watch?v=" + (id != null ? id.getVideoId() : null)
        );
    }

    @Override
    public void showDetailSheet(YoutubeVideoItem youtubeVideoItem) {
        Intrinsics.checkNotNullParameter(youtubeVideoItem, "youtubeVideoItem");
        FragmentYoutube.Companion companion = FragmentYoutube.Companion;
        Fragment fragment = this.fragment;
        fragment.getClass();
        BottomSheetYoutubeDetail bottomSheetYoutubeDetail = new BottomSheetYoutubeDetail();
        Bundle bundle = new Bundle();
        bundle.putParcelable("argYoutubeVideoItem", youtubeVideoItem);
        // Only the video item is passed; the playlist slot is left null.
        bundle.putParcelable("argYoutubePlaylistItem", null);
        bottomSheetYoutubeDetail.setArguments(bundle);
        bottomSheetYoutubeDetail.show(fragment.getChildFragmentManager(), "bottom_sheet");

    }

    @Override
    public void navigateToDetail(YoutubeVideoItem youtubeVideoItem) {
        Intrinsics.checkNotNullParameter(youtubeVideoItem, "youtubeVideoItem");
        FragmentYoutube fragment = this.fragment;
        // The interstitial check runs before any of the three navigation branches.
        fragment.getMainActivity().showInterstitialAd();

        String screenTitle = fragment.getTitle();
        // The ternary gives 0 only when the title is non-null and non-empty, which sends
        // navigation through the YouTube screen's action.
        if ((screenTitle == null || screenTitle.length() == 0 ? 1 : 0) == 0) {
            YoutubeFragmentDirections.Companion companion = YoutubeFragmentDirections.Companion;
            FragmentExtensions.navigateToDirections(fragment, R.id.fragmentYoutube,
                    new YoutubeFragmentDirections.ActionToYoutubeDetail(youtubeVideoItem, null));
            return;
        }
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();

        // Distinguishes the home drawer from the plain home screen. A missing destination is
        // treated as the home screen.
        boolean isHomeDrawer = destination != null && (destination.getId() == R.id.fragmentHomeDrawer) ? true : false;
        if (isHomeDrawer) {
            HomeDrawerDirections.Companion companion3 = HomeDrawerDirections.Companion;
            FragmentExtensions.navigateToDirections(fragment, R.id.fragmentHomeDrawer,
                    new HomeDrawerDirections.ActionFragmentHomeDrawerToFragmentYoutubeDetail(youtubeVideoItem, null));
            return;
        }
        // Reached when the title is empty and the current destination is not the home drawer.
        HomeFragmentDirections.Companion companion2 = HomeFragmentDirections.Companion;
        FragmentExtensions.navigateToDirections(fragment, R.id.fragmentHome,
                HomeFragmentDirections.Companion.actionFragmentHomeToFragmentYoutubeDetail(youtubeVideoItem, null));

    }
}
