package app.search;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.u1_2;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.search.SearchBar;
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

import r7.w_2;

/** Click listener shared by several screens; {@code action} selects what a click does on {@code target}. */
public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * action picks the cast applied to target at click time: 0 needs a SearchView, 1 DialogExit, 2
     * FragmentDynamic, 3 FragmentWebView, 4 FragmentWordpress, 5 FragmentWordpressDetail, 6
     * FragmentYoutube. Any other value needs FragmentNewsLanguage. A mismatch throws
     * ClassCastException on click, not here.
     */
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
                SearchView searchView = (SearchView) obj;
                // Clicks while the view is already shown or still showing do nothing, so repeated
                // taps during the opening animation are ignored.
                if (!searchView.Q.equals(SearchView.TransitionState.SHOWN) && !searchView.Q.equals(SearchView.TransitionState.SHOWING)) {
                    com.google.android.material.search.e helper = searchView.G;
                    SearchBar searchBar = helper.m;
                    View contentView = helper.c;
                    SearchView helperSearchView = helper.a;
                    // With a search bar, its menu and text are carried into the view before it
                    // opens. Without one, only the content is hidden and the open task is posted.
                    if (searchBar != null) {
                        if (helperSearchView.c()) {
                            helperSearchView.d();
                        }
                        helperSearchView.setTransitionState(SearchView.TransitionState.SHOWING);
                        Toolbar toolbar = helper.g;
                        Menu menu = toolbar.getMenu();
                        // Cleared first so items from an earlier open are not kept.
                        if (menu != null) {
                            menu.clear();
                        }
                        // A menu resource id of -1 means the bar has none. In that case, or when M
                        // is false, the toolbar is hidden with GONE (8).
                        if (helper.m.getMenuResId() == -1 || !helperSearchView.M) {
                            toolbar.setVisibility(8);
                        } else {
                            toolbar.m(helper.m.getMenuResId());
                            ViewGroup menuView = w_2.a(toolbar);
                            if (menuView != null) {
                                // the copied menu is only for display, so its items must not react
                                for (int index = 0; index < menuView.getChildCount(); index++) {
                                    View childAt = menuView.getChildAt(index);
                                    childAt.setClickable(false);
                                    childAt.setFocusable(false);
                                    childAt.setFocusableInTouchMode(false);
                                }
                            }
                            // 0 is VISIBLE.
                            toolbar.setVisibility(0);
                        }
                        CharSequence text = helper.m.getText();
                        EditText editText = helper.i;
                        editText.setText(text);
                        // The cursor goes to the end of the copied text. With empty text this is
                        // position 0.
                        editText.setSelection(editText.getText().length());
                        // INVISIBLE (4) rather than GONE keeps the view laid out while it is
                        // hidden, and the remaining work is posted to run later on the UI thread.
                        contentView.setVisibility(4);
                        contentView.post(new u1_2(helper, 2));
                    } else {
                        if (helperSearchView.c()) {
                            // The call is delayed by 150 ms.
                            helperSearchView.postDelayed(new androidx.activity.b_2(helperSearchView, 4), 150);
                        }
                        contentView.setVisibility(4);
                        contentView.post(new s1.j_2(helper, 2));
                    }
                    // Both open paths mark the view modal for accessibility.
                    searchView.setModalForAccessibility(true);
                    return;
                }
                return;
            case 1:
                DialogFragment dialogExit = (DialogExit) obj;
                int requestCodeNone = DialogExit.REQUEST_CODE_NONE;
                dialogExit.n0(false, false, false);
                return;
            case 2:
                FragmentDynamic fragmentDynamic = (FragmentDynamic) obj;
                FragmentDynamic.Companion2 dynamicCompanion = FragmentDynamic.Companion;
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
                fragmentWordpress.refresh();
                return;
            case 5:
                FragmentWordpressDetail fragmentWordpressDetail = (FragmentWordpressDetail) obj;
                int initialState = FragmentWordpressDetail.INITIAL_STATE;
                WPItem wpItem = fragmentWordpressDetail.getNavArgs().wpItem;
                WordpressDetailFragmentDirections.Companion directionsCompanion = WordpressDetailFragmentDirections.companion;
                WordpressBrowsingType wordpressBrowsingType = WordpressBrowsingType.RELATED_NEWS;
                String completeUrl = fragmentWordpressDetail.getNavArgs().completeUrl;
                FragmentExtensions.navigateTo(fragmentWordpressDetail, R.id.fragmentWordpressDetail, new WordpressDetailFragmentDirections.ActionFragmentWordpressDetailToFragmentWordpress(wpItem, wordpressBrowsingType, completeUrl));
                return;
            case 6:
                FragmentYoutube fragmentYoutube = (FragmentYoutube) obj;
                FragmentYoutube.Companion youtubeCompanion = FragmentYoutube.Companion;
                fragmentYoutube.refresh();
                return;
            default:
                FragmentNewsLanguage fragmentNewsLanguage = (FragmentNewsLanguage) obj;
                int defaultPosition = FragmentNewsLanguage.DEFAULT_POSITION;
                FragmentExtensions.navigateUp(R.id.fragmentNewsLanguage, fragmentNewsLanguage);
                return;
        }
    }
}
