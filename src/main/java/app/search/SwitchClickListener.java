/*
 * Dispatches a click to one of several screens, with the action code chosen at construction
 * deciding how target is cast and which single call is made. The branches open the search view,
 * dismiss the exit dialog, show loading, reset text zoom, refresh list screens, navigate from an
 * article to related news and pop the news-language screen. A target whose type does not match its
 * code fails with ClassCastException when clicked.
 */
package app.search;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.search.SearchView;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.enums.wordpress.WordpressBrowsingType;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.dialogs.DialogExit;
import com.ellevo.urdu.ui.fragments.home.dynamic.FragmentDynamic;
import com.ellevo.urdu.ui.fragments.home.webview.FragmentWebView;
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.WordpressDetailFragmentDirections;
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube;
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.FragmentNewsLanguage;

/** Click listener shared by several screens; {@code action} selects what a click does on {@code target}. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SwitchClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Code 0 only asks the view to show. Unlike code 0 of ActionClickListener, it does
                // not clear the text.
                SearchView searchView = (SearchView) obj;
                // show() does nothing while the view is already shown or still showing, so
                // repeated taps during the opening animation are ignored.
                searchView.show();
                return;
            case 1:
                DialogFragment dialogExit = (DialogExit) obj;
                dialogExit.dismiss();
                return;
            case 2:
                FragmentDynamic fragmentDynamic = (FragmentDynamic) obj;
                fragmentDynamic.showLoading();
                return;
            case 3:
                FragmentWebView fragmentWebView = (FragmentWebView) obj;
                FragmentWebView.Companion webViewCompanion = FragmentWebView.Companion;
                fragmentWebView.applyTextZoom(false);
                return;
            case 4:
                FragmentWordpress fragmentWordpress = (FragmentWordpress) obj;
                FragmentWordpress.Companion wordpressCompanion = FragmentWordpress.Companion;
                // Codes 4 and 6 both call refresh, on a Wordpress list screen and a YouTube screen
                // respectively.
                fragmentWordpress.refresh();
                return;
            case 5:
                FragmentWordpressDetail fragmentWordpressDetail = (FragmentWordpressDetail) obj;
                // The current item and url come from this screen's own nav args and are passed on
                // unchanged, so the Wordpress list opens in RELATED_NEWS mode for the same
                // article.
                WPItem wpItem = fragmentWordpressDetail.getNavArgs().wpItem;
                WordpressBrowsingType wordpressBrowsingType = WordpressBrowsingType.RELATED_NEWS;
                String completeUrl = fragmentWordpressDetail.getNavArgs().completeUrl;
                FragmentExtensions.navigateToDirections(fragmentWordpressDetail, R.id.fragmentWordpressDetail, new WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWordpress(wpItem, wordpressBrowsingType, completeUrl));
                return;
            case 6:
                FragmentYoutube fragmentYoutube = (FragmentYoutube) obj;
                FragmentYoutube.Companion youtubeCompanion = FragmentYoutube.Companion;
                fragmentYoutube.refresh();
                return;
            default:
                // Any code outside 0 to 6, including 7 and negative codes, ends here. It casts
                // target to FragmentNewsLanguage and pops that screen, so any other target type
                // fails.
                FragmentNewsLanguage fragmentNewsLanguage = (FragmentNewsLanguage) obj;
                FragmentExtensions.popFrom(fragmentNewsLanguage, R.id.fragmentNewsLanguage);
                return;
        }
    }
}
