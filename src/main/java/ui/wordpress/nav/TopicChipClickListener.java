/*
 * Handles a click on a view bound to a TopicItem by storing that item in ResetState and opening
 * another wordpress list with browsing type TOPIC_NEWS and the current fragment's baseUrl. Two
 * pieces of state pick the route: whether the fragment has a title, and, when it has none, which
 * destination the fragment's NavController currently shows. Both fields are final and set once, so
 * one listener serves one item for the life of its fragment.
 */
package ui.wordpress.nav;

import android.view.View;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.language.TopicItem;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.fragments.home.HomeFragmentDirections;
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress;
import com.ellevo.urdu.ui.fragments.home.wordpress.WordpressFragmentDirections;

import drawer.DrawerFragmentDirections;

import core.ResetState;

import kotlin.jvm.internal.Intrinsics;

public final class TopicChipClickListener implements View.OnClickListener {
    public final TopicItem item;
    public final FragmentWordpress wordpressFragment;

    public TopicChipClickListener(TopicItem item, FragmentWordpress wordpressFragment) {
        this.item = item;
        this.wordpressFragment = wordpressFragment;
    }

    @Override
    public void onClick(View v) {
        TopicItem clickedItem = item;
        // Both fields must be non-null, and checkNotNullParameter throws before any state changes.
        // ResetState.selectedItem is therefore replaced only after both checks pass, and it then
        // stays set whichever route follows.
        Intrinsics.checkNotNullParameter(clickedItem, "$item");
        FragmentWordpress fragment = wordpressFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The clicked item reaches the next screen only through this static field; the directions
        // below carry a WPItem with default values.
        ResetState.selectedItem = clickedItem;
        String title = fragment.title;
        boolean isTitleNull;
        // A null or empty title marks this fragment as a top-level tab, not a screen opened by
        // browsing.
        if (title != null && title.length() != 0) {
            isTitleNull = false;
        } else {
            isTitleNull = true;
        }
        WordpressBrowsingType type = WordpressBrowsingType.TOPIC_NEWS;
        // Examples: a null or empty title while the drawer is current takes the drawer action. A
        // title such as Sports skips the NavController check and takes the self action.
        if (isTitleNull) {
            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            // With no current destination, the home route is used; the drawer route is used only
            // when the drawer is current.
            if (currentDestination == null || currentDestination.getId() != R.id.fragmentHomeDrawer) {
                HomeFragmentDirections.Companion homeDirections = HomeFragmentDirections.Companion;
                // Only the browsing type and the fragment's baseUrl vary; the WPItem holds default
                // values.
                WPItem wpItem = new WPItem();
                String listBaseUrl = fragment.baseUrl;
                homeDirections.getClass();
                // Each branch pairs its directions class with the matching destination id:
                // fragmentHome with the home action here, fragmentHomeDrawer and fragmentWordpress
                // in the other two.
                FragmentExtensions.navigateToDirections(fragment, R.id.fragmentHome, HomeFragmentDirections.Companion.actionFragmentHomeToFragmentWordpress(wpItem, type, listBaseUrl));
            } else {
                DrawerFragmentDirections.Companion drawerDirections = DrawerFragmentDirections.Companion;
                WPItem wpItem = new WPItem();
                String listBaseUrl = fragment.baseUrl;
                drawerDirections.getClass();
                FragmentExtensions.navigateToDirections(fragment, R.id.fragmentHomeDrawer, DrawerFragmentDirections.Companion.actionFragmentHomeDrawerToFragmentWordpress(wpItem, type, listBaseUrl));
            }
        } else {
            // With a title, navigation goes from this wordpress screen to itself through its own
            // browsing action.
            WordpressFragmentDirections.Companion wordpressDirections = WordpressFragmentDirections.Companion;
            WPItem wpItem = new WPItem();
            String listBaseUrl = fragment.baseUrl;
            wordpressDirections.getClass();
            FragmentExtensions.navigateToDirections(fragment, R.id.fragmentWordpress, WordpressFragmentDirections.Companion.actionToBrowsing(wpItem, type, listBaseUrl));
        }
    }
}
