/*
 * Builds NavDirections whose action id is the destination id itself, so NavController.navigate
 * goes straight to that destination with the bundle built here. Each route holds its arguments in
 * final fields and makes a fresh Bundle on every getArguments call. The two routes that carry a
 * single int share IntArgRoute, and the WordPress route is an anonymous class returned by a static
 * factory method.
 */
package navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

/**
 * Directions to screens that several sources open by destination id (the dynamic page, the toolbar
 * menus, the settings' pages). The graph has no actions for them; the argument keys are the ones the
 * destinations' Args read.
 */
public final class SplashRoutes {

    public static final Companion companion = new Companion();

    /**
     * The private constructor leaves the class as a namespace for the route types and the factory.
     */
    private SplashRoutes() {
    }

    /** Opens the stories screen with preloaded stories, or with a tab to fetch them from. */
    public static final class DynamicToStories implements NavDirections {
        public final String title;
        public final StoryJSON storyJSON;
        /**
         * storyJSON or tab may be null; putParcelable accepts null, so a route can carry only one
         * of them.
         */
        public final Tab tab;

        public DynamicToStories(String title, StoryJSON storyJSON, Tab tab) {
            this.title = title;
            this.storyJSON = storyJSON;
            this.tab = tab;
        }

        @Override
        public int getActionId() {
            // This is a destination id, not an action id; NavController.navigate accepts either
            // and resolves this one as the stories destination.
            return R.id.fragmentStory;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", title);
            // StoryFragmentArgs reads this key back with an untyped get and a cast, so the stored
            // value must be a StoryJSON.
            result.putParcelable("storyJSON", storyJSON);
            // The tab goes under argTab, the key that StoryFragmentArgs reads with getParcelable.
            result.putParcelable("argTab", tab);
            return result;
        }
    }

    /** Opens search against the given URL. */
    public static final class DynamicToSearch implements NavDirections {
        public final String completeUrl;

        public DynamicToSearch(String completeUrl) {
            this.completeUrl = completeUrl;
        }

        @Override
        public int getActionId() {
            return R.id.fragmentSearch;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // completeUrl may be null; putString stores the null, and the destination reads it
            // back as null.
            result.putString("completeUrl", completeUrl);
            return result;
        }
    }

    /** Opens the permalink of a story item in the web view. */
    public static final class ActionDynamicToDetail implements NavDirections {
        public final String completeUrl;
        public final WPItem wpItem;

        public ActionDynamicToDetail(String completeUrl, WPItem wpItem) {
            this.completeUrl = completeUrl;
            this.wpItem = wpItem;
        }

        @Override
        public int getActionId() {
            return R.id.fragmentWebView;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // The item goes under wpItem and the URL under completeUrl, so the web view gets the
            // whole post as well as the page to load.
            result.putParcelable("wpItem", wpItem);
            result.putString("completeUrl", completeUrl);
            return result;
        }
    }

    /** Opens the WordPress list with the given item, browsing type and URL. */
    public static NavDirections dynamicToWordpress(WPItem wpItem, WordpressBrowsingType caseType, String completeUrl) {
        // The anonymous object captures the three arguments, so every getArguments call rebuilds
        // an identical bundle.
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.fragmentWordpress;
            }

            @Override
            public Bundle getArguments() {
                Bundle result = new Bundle();
                result.putParcelable("wordpressNewsItem", wpItem);
                // Java enums are Serializable, so caseType is stored with putSerializable and has
                // to be read back the same way, then cast to WordpressBrowsingType.
                result.putSerializable("caseType", caseType);
                result.putString("completeUrl", completeUrl);
                return result;
            }
        };
    }

    /** Opens the settings screen from a toolbar menu; the screen reads argPosition. */
    public static final class ActionSettings extends IntArgRoute {
        public ActionSettings(int argPosition) {
            // argPosition travels as an int through IntArgRoute to the settings destination.
            super(R.id.fragmentSettings, "argPosition", argPosition);
        }
    }

    /** Opens the web-view-urls screen on the page its type names (the settings' licences, terms, …). */
    public static final class SplashRouteTarget extends IntArgRoute {
        public SplashRouteTarget(int type) {
            // The int goes under the key type, which the web-view-urls destination reads to pick
            // its page.
            super(R.id.fragmentWebViewUrls, "type", type);
        }
    }

    /**
     * Base for routes that carry one int argument. The destination id, key and value are fixed at
     * construction, and each getArguments call returns a new Bundle holding that one entry.
     */
    private static class IntArgRoute implements NavDirections {
        private final int actionId;
        private final String key;
        private final int value;

        IntArgRoute(int actionId, String key, int value) {
            this.actionId = actionId;
            this.key = key;
            this.value = value;
        }

        @Override
        public int getActionId() {
            return actionId;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // putInt always stores the entry, so a value of 0 arrives as 0 and is never missing.
            result.putInt(key, value);
            return result;
        }
    }

    /**
     * Has no members and a private constructor; its only instance is the static companion field.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
