package routes;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.models.retrofits.language.Tab;
import com.ellevo.urdu.helper.models.retrofits.stories.StoryJSON;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

/**
 * Directions from the dynamic page. The graph has no actions for them, so each names its
 * destination id; the argument keys are the ones the destinations' Args read.
 */
public final class SplashRoutes {

    public static final Companion companion = new Companion();

    private SplashRoutes() {
    }

    /** Opens the stories screen with preloaded stories, or with a tab to fetch them from. */
    public static final class DynamicToStories implements NavDirections {
        public final String title;
        public final StoryJSON storyJSON;
        public final Tab tab;

        public DynamicToStories(String title, StoryJSON storyJSON, Tab tab) {
            this.title = title;
            this.storyJSON = storyJSON;
            this.tab = tab;
        }

        @Override
        public int getActionId() {
            return R.id.fragmentStory;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            result.putString("title", title);
            result.putParcelable("storyJSON", storyJSON);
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
            result.putParcelable("wpItem", wpItem);
            result.putString("completeUrl", completeUrl);
            return result;
        }
    }

    /** Opens the WordPress list with the given item, browsing type and URL. */
    public static NavDirections dynamicToWordpress(WPItem wpItem, WordpressBrowsingType caseType, String completeUrl) {
        return new NavDirections() {
            @Override
            public int getActionId() {
                return R.id.fragmentWordpress;
            }

            @Override
            public Bundle getArguments() {
                Bundle result = new Bundle();
                result.putParcelable("wordpressNewsItem", wpItem);
                result.putSerializable("caseType", caseType);
                result.putString("completeUrl", completeUrl);
                return result;
            }
        };
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
