/*
 * Routes a click to one of several screens, using the action code fixed at construction to decide
 * how target is cast and what is called on it. A listener is built once with a target and a code,
 * set on a view, and onClick runs the matching branch. A target whose type does not match its code
 * fails with ClassCastException at click time, not at construction. The branches cover the search
 * field, opening the system settings screen, clearing saved searches, toggling speech, saving a
 * chosen news language and popping the web-links screen.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.ellevo.urdu.helper.AppLogger;
import androidx.fragment.app.Fragment;

import com.google.android.material.search.SearchView;
import com.google.gson.GsonBuilder;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.settings.Language;
import com.ellevo.urdu.ui.fragments.base.BaseFragmentUltimate;
import com.ellevo.urdu.ui.fragments.home.dynamic.FragmentDynamic;
import com.ellevo.urdu.ui.fragments.home.search.FragmentSearch;
import com.ellevo.urdu.ui.fragments.home.wordpress.FragmentWordpress;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.youtube.FragmentYoutube;
import com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage.FragmentNewsLanguage;
import com.ellevo.urdu.ui.fragments.onBoarding.webLinks.FragmentWebViewUrls;

import preferences.AppPreferences;

/** Click listener shared by several screens; {@code action} selects what a click does on {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Codes 1 and 2 have no case of their own, so they take the default
     * branch.
     */
    public final int action;
    public final Object target;

    /**
     * action picks the cast applied to target at click time: 0 needs a SearchView, 3
     * FragmentDynamic, 4 FragmentSearch, 5 FragmentWordpress, 6 FragmentWordpressDetail, 7
     * FragmentYoutube, 8 FragmentNewsLanguage. Any other value needs FragmentWebViewUrls.
     */
    public ActionClickListener(Object obj, int i) {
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
                // The query text is emptied before the keyboard is requested.
                searchView.clearText();
                if (searchView.isAutoShowKeyboard()) {
                    searchView.requestFocusAndShowKeyboard();
                }
                return;
            case 3:
                // Codes 3, 5 and 7 run the same logic on different fragment types, each launching
                // the platform settings activity through its fragment.
                Fragment fragmentDynamic = (FragmentDynamic) obj;
                // The settings screen starts only when getContext() is non-null. Otherwise the
                // click does nothing.
                if (fragmentDynamic.getContext() != null) {
                    fragmentDynamic.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 4:
                // Clears every stored search through the room view model reached via the
                // fragment's DI component. Nothing else on the screen is touched here.
                BaseFragmentUltimate fragmentSearch = (FragmentSearch) obj;
                fragmentSearch.getDiComponent().getRoomViewModel().deleteAllSearch();
                return;
            case 5:
                Fragment fragmentWordpress = (FragmentWordpress) obj;
                if (fragmentWordpress.getContext() != null) {
                    fragmentWordpress.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 6:
                FragmentWordpressDetail.toggleSpeech((FragmentWordpressDetail) obj);
                return;
            case 7:
                Fragment fragmentYoutube = (FragmentYoutube) obj;
                if (fragmentYoutube.getContext() != null) {
                    fragmentYoutube.startActivity(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 8:
                FragmentNewsLanguage fragmentNewsLanguage = (FragmentNewsLanguage) obj;
                Language language = null;
                // Takes the first item whose isSelected is true. If several items are selected,
                // the later ones are ignored.
                for (Language item : fragmentNewsLanguage.getLanguageList()) {
                    if (item.isSelected()) {
                        language = item;
                        break;
                    }
                }
                if (language != null) {
                    DIComponent diComponent = fragmentNewsLanguage.getDiComponent();
                    AppPreferences dataStore = diComponent.getDataStore();
                    diComponent.getJsonMapper();
                    // The chosen language is saved as JSON from a newly built Gson before
                    // fetchLanguageJSON is asked to load its url.
                    dataStore.saveLanguage(new GsonBuilder().create().toJson(language));
                    fragmentNewsLanguage.getLanguageViewModel().fetchLanguageJSON(language.getUrl());
                    return;
                }
                // Reached when no item is selected, including when the list is empty. The click
                // then only logs an error and leaves the preferences unchanged.
                AppLogger.logError(fragmentNewsLanguage.getGlobalContext(), "onContinueClick", "selectedLanguage", "null");
                return;
            default:
                FragmentWebViewUrls fragmentWebViewUrls = (FragmentWebViewUrls) obj;
                FragmentExtensions.popFrom(fragmentWebViewUrls, R.id.fragmentWebViewUrls);
                return;
        }
    }
}
