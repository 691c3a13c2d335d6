/*
 * Opens the article behind a tapped slide of a story. onSlideTextClick first checks that the
 * position indexes the story's items and that the item has a permalink. It then picks a navigation
 * action by the nav controller's current destination: the dynamic fragment goes to a detail route,
 * the home drawer goes to its web view action, and any other destination uses the home web view
 * action. Each action receives the permalink and the WPItem. onFinished does nothing.
 */
package com.ellevo.urdu.ui.fragments.home.dynamic;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSONItem;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.fragments.home.HomeFragmentDirections;

import java.util.Objects;

import drawer.DrawerFragmentDirections;
import navigation.SplashRoutes;

import callbacks.StoryViewListener;

public final class DynamicClickListener implements StoryViewListener {

    /**
     * Slide positions index into this story's items list, and the fragment supplies the nav
     * controller that the branches below query.
     */
    public final StoryJSONItem story;
    public final FragmentDynamic fragment;

    public DynamicClickListener(StoryJSONItem story, FragmentDynamic fragment) {
        this.story = story;
        this.fragment = fragment;
    }

    @Override
    public final void onSlideTextClick(int position) {
        StoryJSONItem storyJSONItem = this.story;
        // A position of -1, or one at or past the end of the list, returns without navigating. For
        // example, with three items, positions 0 to 2 go on, and position 3 is ignored.
        if (position == -1 || position >= storyJSONItem.getItems().size()) {
            return;
        }
        // A story with no permalink has nothing to open, so its tap is ignored.
        if (storyJSONItem.getItems().get(position).getMy_permalink() == null) {
            return;
        }
        FragmentDynamic fragmentDynamic = this.fragment;

        // The current destination may be null, and then this check is false and control moves on
        // to the drawer check.
        NavDestination destination = NavHostFragment.findNavController(fragmentDynamic).getCurrentDestination();

        boolean isFragmentDynamicDestination = destination != null && destination.getId() == R.id.fragmentDynamic;

        if (isFragmentDynamicDestination) {
            DynamicNavigation.Companion companion = DynamicNavigation.companion;
            WPItem wpItem = storyJSONItem.getItems().get(position);
            String my_permalink = storyJSONItem.getItems().get(position).getMy_permalink();
            // The permalink was checked above, so requireNonNull does not throw here.
            Objects.requireNonNull(my_permalink);
            companion.getClass();
            SplashRoutes.companion.getClass();
            FragmentExtensions.navigateToDirections(fragmentDynamic, R.id.fragmentDynamic,
                    new SplashRoutes.ActionDynamicToDetail(my_permalink, wpItem));
            return;
        }
        // The destination is read again from the same controller, so this branch is reached only
        // when the destination is not fragmentDynamic.
        NavDestination destination2 = NavHostFragment.findNavController(fragmentDynamic).getCurrentDestination();

        boolean isHomeDrawerDestination = destination2 != null && destination2.getId() == R.id.fragmentHomeDrawer;
        if (isHomeDrawerDestination) {
            DrawerFragmentDirections.Companion companion = DrawerFragmentDirections.Companion;
            WPItem wpItem = storyJSONItem.getItems().get(position);
            String my_permalink = storyJSONItem.getItems().get(position).getMy_permalink();
            Objects.requireNonNull(my_permalink);
            companion.getClass();
            FragmentExtensions.navigateToDirections(fragmentDynamic, R.id.fragmentHomeDrawer,
                    new DrawerFragmentDirections.ActionFragmentHomeDrawerToFragmentWebView(my_permalink, wpItem));
            return;
        }
        // Handle other destinations

        HomeFragmentDirections.Companion companion = HomeFragmentDirections.Companion;
        WPItem wpItem = storyJSONItem.getItems().get(position);
        String my_permalink = storyJSONItem.getItems().get(position).getMy_permalink();
        Objects.requireNonNull(my_permalink);
        companion.getClass();
        // Unlike the two branches above, which each pass the destination id they matched, this one
        // passes R.id.fragmentHome as the destination id.
        FragmentExtensions.navigateToDirections(fragmentDynamic, R.id.fragmentHome,
                companion.actionFragmentHomeToFragmentWebView(my_permalink, wpItem));
    }

    /**
     * The listener takes no action when the story finishes.
     */
    @Override
    public final void onFinished() {
    }
}
