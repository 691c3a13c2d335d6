/*
 * One OnClickListener class serves several screens. The int given to the constructor picks a
 * branch in onClick, and the fragment is cast to the type that branch expects. The branches save
 * the chosen news style and close its dialog, reset a search, toggle the like on a news item, or
 * pop the video detail screen. The last branch finishes onboarding on the splash screen and routes
 * to the next step by how many news languages the settings offer.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.ellevo.urdu.helper.AppLogger;
import androidx.fragment.app.Fragment;

import com.google.gson.GsonBuilder;
import com.ellevo.urdu.R;
import com.ellevo.urdu.helper.extensions.FragmentExtensions;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.settings.Language;
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON;
import com.ellevo.urdu.helper.models.retrofits.wordPressNews.WPItem;
import com.ellevo.urdu.ui.dialogs.settings.DialogNewsStyle;
import com.ellevo.urdu.ui.fragments.home.search.FragmentSearch;
import com.ellevo.urdu.ui.fragments.home.wordpress.wordpressDetail.FragmentWordpressDetail;
import com.ellevo.urdu.ui.fragments.home.youtube.youtubeDetail.FragmentYoutubeDetail;
import com.ellevo.urdu.ui.fragments.onBoarding.splash.FragmentSplash;
import com.ellevo.urdu.ui.fragments.onBoarding.splash.SplashViewModel;

import java.util.List;

import preferences.AppPreferences;
import util.JsonMapper;
import core.ResetState;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {
    /**
     * 0 is the news-style dialog, 1 search, 2 WordPress detail and 3 YouTube detail; any other
     * value is treated as the splash screen.
     */
    private final int clickType;
    private final Fragment fragment;

    /**
     * type and fragment must match, or the cast in onClick fails with ClassCastException.
     */
    public FragmentClickListener(int type, Fragment fragment) {
        this.clickType = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Unit unit;
        int type = this.clickType;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0:
                DialogNewsStyle dialogNewsStyle = (DialogNewsStyle) fragment;
                Intrinsics.checkNotNullParameter(dialogNewsStyle, "this$0");
                ResetState.isReloadRequired.setValue(Boolean.TRUE);
                DIComponent diComponent = dialogNewsStyle.getDiComponent();
                AppPreferences dataStore = diComponent.getDataStore();
                int selectedStyle = dialogNewsStyle.getSelectedStyle();
                SharedPreferences.Editor editor = dataStore.sharedPreferences.edit();
                editor.putInt(dataStore.newsStyleKey, selectedStyle);
                // apply() writes to disk asynchronously, so dismissing the dialog does not wait
                // for the write.
                editor.apply();
                dialogNewsStyle.dismiss();
                return;
            case 1:
                FragmentSearch fragmentSearch = (FragmentSearch) fragment;
                Intrinsics.checkNotNullParameter(fragmentSearch, "this$0");
                fragmentSearch.resetSearch();
                return;
            case 2:
                FragmentWordpressDetail fragmentWordpressDetail = (FragmentWordpressDetail) fragment;
                Intrinsics.checkNotNullParameter(fragmentWordpressDetail, "this$0");
                WPItem item = fragmentWordpressDetail.currentItem;
                // A null current item makes the click do nothing.
                if (item != null) {
                    if (item.isDisLike) {
                        fragmentWordpressDetail.updateDislikeState(true);
                    }
                    WPItem updatedItem = fragmentWordpressDetail.currentItem;
                    Intrinsics.checkNotNull(updatedItem);
                    WPItem previousItem = fragmentWordpressDetail.currentItem;
                    Intrinsics.checkNotNull(previousItem);
                    // Both reads return the same currentItem, so this flips isLike in place: true
                    // becomes false and false becomes true.
                    updatedItem.isLike = !previousItem.isLike;
                    fragmentWordpressDetail.updateLikeState(false);
                    return;
                }
                return;
            case 3:
                FragmentYoutubeDetail fragmentYoutubeDetail = (FragmentYoutubeDetail) fragment;
                Intrinsics.checkNotNullParameter(fragmentYoutubeDetail, "this$0");
                FragmentExtensions.popFrom(fragmentYoutubeDetail, R.id.fragmentYoutubeDetail);
                return;
            default:
                FragmentSplash fragmentSplash = (FragmentSplash) fragment;
                Intrinsics.checkNotNullParameter(fragmentSplash, "this$0");
                DIComponent splashComponent = fragmentSplash.getDiComponent();
                AppPreferences splashDataStore = splashComponent.getDataStore();
                SharedPreferences.Editor splashEditor = splashDataStore.sharedPreferences.edit();
                // Onboarding is marked as shown before the settings are checked, so the flag is
                // stored even when a branch below shows an error toast.
                splashEditor.putBoolean(splashDataStore.onBoardingShownKey, true);
                splashEditor.apply();
                SettingJSON settingJson = fragmentSplash.getSplashViewModel().settingJson;
                // When settingJson is null, unit stays null and the generic error toast at the end
                // is shown instead.
                if (settingJson != null) {
                    List<Language> languages = settingJson.getApp_settings().getNews_language().getLanguages();
                    // An empty list logs an error and shows a technical-problem toast but does not
                    // navigate. unit is still set, so the second toast is skipped.
                    if (languages.isEmpty()) {
                        AppLogger.logError(fragmentSplash.requireContext(), "onContinueClick", "News Language", "List is Empty");
                        Context context = fragmentSplash.getContext();
                        if (context != null) {
                            Toast.makeText(context, context.getResources().getString(R.string.some_technical_problem_occurs_try_again_later), Toast.LENGTH_LONG).show();
                        }
                    } else if (languages.size() == 1) {
                        AppPreferences languageDataStore = splashComponent.getDataStore();
                        JsonMapper settings = splashComponent.getJsonMapper();
                        Language language = languages.get(0);
                        // getClass() only throws if the mapper is null; the JSON itself comes from
                        // a new Gson instance, not from the mapper.
                        settings.getClass();
                        Intrinsics.checkNotNullParameter(language, "language");
                        languageDataStore.setNewsLanguage(new GsonBuilder().create().toJson(language));
                        FragmentExtensions.navigateToAction(fragmentSplash, R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentTopics);
                    } else {
                        FragmentExtensions.navigateToAction(fragmentSplash, R.id.fragmentSplash, R.id.action_fragmentSplash_to_fragmentNewsLanguage);
                    }
                    unit = Unit.INSTANCE;
                } else {
                    unit = null;
                }
                // unit is null only when settingJson was null; if the fragment has no context, no
                // toast is shown.
                if (unit == null) {
                    Context context = fragmentSplash.getContext();
                    if (context != null) {
                        Toast.makeText(context, context.getResources().getString(R.string.something_went_wrong_try_again_later), Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
