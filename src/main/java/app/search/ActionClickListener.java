package app.search;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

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

import app.ui.handlers.m_2;
import app.ui.handlers.t_2;
import preferences.AppPreferences;

/** Click listener shared by several screens; {@code action} selects what a click does on {@code target}. */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    /**
     * action picks the cast applied to target at click time: 0 needs a SearchView, 1 m_2, 2 t_2, 3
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
                // The query text is emptied before d() runs.
                searchView.B.setText("");
                searchView.d();
                return;
            case 1:
                ((m_2) obj).u();
                return;
            case 2:
                t_2 passwordDelegate = (t_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    // This is read before the transformation method changes. It is -1 when there
                    // is no selection, and then the selection is left alone.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView currentView = passwordDelegate.f;
                    boolean isPassword = true;
                    // A TextView with no transformation method, or a different one, counts as
                    // plain text and becomes masked.
                    if (currentView == null || !(currentView.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        isPassword = false;
                    }
                    // toggle between masked and plain text, keeping the cursor where it was
                    if (isPassword) {
                        passwordDelegate.f.setTransformationMethod(null);
                    } else {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            case 3:
                Fragment fragmentDynamic = (FragmentDynamic) obj;
                FragmentDynamic.Companion2 dynamicCompanion = FragmentDynamic.Companion;
                // The settings screen starts only when C() is non-null. Otherwise the click does
                // nothing.
                if (fragmentDynamic.C() != null) {
                    fragmentDynamic.l0(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 4:
                BaseFragmentUltimate fragmentSearch = (FragmentSearch) obj;
                int defaultIndex = FragmentSearch.DEFAULT_INDEX;
                fragmentSearch.diComponent.getRoomViewModel().clearAll();
                return;
            case 5:
                Fragment fragmentWordpress = (FragmentWordpress) obj;
                FragmentWordpress.Companion wordpressCompanion = FragmentWordpress.Companion;
                if (fragmentWordpress.C() != null) {
                    fragmentWordpress.l0(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 6:
                FragmentWordpressDetail.toggleSpeech((FragmentWordpressDetail) obj);
                return;
            case 7:
                Fragment fragmentYoutube = (FragmentYoutube) obj;
                FragmentYoutube.Companion youtubeCompanion = FragmentYoutube.Companion;
                if (fragmentYoutube.C() != null) {
                    fragmentYoutube.l0(new Intent("android.settings.SETTINGS"));
                    return;
                }
                return;
            case 8:
                FragmentNewsLanguage fragmentNewsLanguage = (FragmentNewsLanguage) obj;
                int defaultPosition = FragmentNewsLanguage.DEFAULT_POSITION;
                Object selected = null;
                // The first selected language wins, and later selected entries are ignored.
                for (Object item : nd.t_2.u(fragmentNewsLanguage.languageList)) {
                    if (((Language) item).isSelected()) {
                        selected = item;
                        break;
                    }
                }
                Language language = (Language) selected;
                // When no language is selected, nothing is saved or loaded and the event is only
                // logged.
                if (language != null) {
                    DIComponent diComponent = fragmentNewsLanguage.diComponent;
                    AppPreferences dataStore = diComponent.getDataStore();
                    diComponent.getSettings();
                    // The language is stored as its Gson JSON form before its url is loaded.
                    dataStore.saveLanguage(new GsonBuilder().create().toJson(language));
                    fragmentNewsLanguage.getLanguageViewModel().load(language.getUrl());
                    return;
                }
                AppLogger.logError(fragmentNewsLanguage.getAppContext(), "onContinueClick", "selectedLanguage", "null");
                md.e unit = md.e.a;
                return;
            default:
                FragmentWebViewUrls fragmentWebViewUrls = (FragmentWebViewUrls) obj;
                int defaultType = FragmentWebViewUrls.DEFAULT_TYPE;
                FragmentExtensions.navigateUp(R.id.fragmentWebViewUrls, fragmentWebViewUrls);
                return;
        }
    }
}
