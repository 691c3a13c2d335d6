package app.home;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;

/**
 * Directions from the drawer's home screen to the web view. The graph has no action for it, so
 * the direction names the destination id.
 */
public final class HomeDrawerRoutes {

    public static final Companion companion = new Companion();

    private HomeDrawerRoutes() {
    }

    /** Opens the permalink of a story item, under the keys FragmentWebViewArgs reads. */
    public static final class ActionHomeDrawerDetail implements NavDirections {
        public final String completeUrl;
        public final WPItem wpItem;

        public ActionHomeDrawerDetail(String completeUrl, WPItem wpItem) {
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

    public static final class Companion {
        private Companion() {
        }
    }
}
