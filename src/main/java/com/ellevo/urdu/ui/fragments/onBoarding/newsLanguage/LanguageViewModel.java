/*
 * Fetches the language JSON during onboarding, caches parts of it in shared preferences, and
 * reports the outcome through a SingleLiveEvent of ApiResult. fetchLanguageJSON launches the
 * request in the view model's scope via FetchLanguageJSONKt, and handleLanguageJSONResponse
 * processes the Retrofit response. On success the bottom navigation, drawer navigation and topics
 * sections are each serialized back to JSON and stored under their own preference keys before
 * Success is posted, so readers of those keys see the new values by the time observers react.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage;

import android.content.SharedPreferences;

import com.ellevo.urdu.helper.AppLogger;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.GsonBuilder;
import com.ellevo.urdu.App;
import com.ellevo.urdu.helper.events.SingleLiveEvent;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.language.LanguageJSON;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import preferences.AppPreferences;

import app.api.ApiResult;

import retrofit2.Response;

public final class LanguageViewModel extends ViewModel {
    public final DIComponent diComponent;
    public final App app;
    public final SingleLiveEvent<ApiResult<LanguageJSON>> languageJsonLiveData;

    public LanguageViewModel(DIComponent diComponent, App app) {
        super();
        this.diComponent = diComponent;
        this.app = app;
        this.languageJsonLiveData = new SingleLiveEvent<>();
    }

    /**
     * Static helper taking the view model explicitly; every path except the 404 branch posts
     * exactly one ApiResult.
     */
    public static final void handleLanguageJSONResponse(LanguageViewModel viewModel, Response<LanguageJSON> response) {

        if (response.isSuccessful()) {

            // Status code read from the underlying OkHttp response.
            int responseStatus = response.raw().code();
            DIComponent diComponent = viewModel.diComponent;
            if (responseStatus == 404) {
                // No language file: clear the stored value
                AppPreferences appPreferences = diComponent.getDataStore();
                SharedPreferences.Editor editor = appPreferences.sharedPreferences.edit();
                editor.putString(appPreferences.SETTINGS, "");
                editor.apply();
            } else {
                // A null body posts Failure with code 2 and leaves the stored sections as they
                // were.
                LanguageJSON languageSource = response.body();

                if (languageSource != null) {
                    AppPreferences appPreferences = diComponent.getDataStore();
                    // Each section is stored as its own JSON string; a null section is written by
                    // Gson as the text null.
                    String bottomNavigationString = new GsonBuilder().create()
                            .toJson(languageSource.getBottom_navigation());

                    // Each editor calls apply, which updates the in-memory preferences at once and
                    // writes to disk in the background, so write failures are not reported here.
                    SharedPreferences.Editor bottomEditor = appPreferences.sharedPreferences.edit();
                    bottomEditor.putString(appPreferences.BOTTOM_NAVIGATION, bottomNavigationString);
                    bottomEditor.apply();

                    String drawerNavigationString = new GsonBuilder().create()
                            .toJson(languageSource.getDrawer_navigation());

                    SharedPreferences.Editor drawerEditor = appPreferences.sharedPreferences.edit();
                    drawerEditor.putString(appPreferences.DRAWER_NAVIGATION, drawerNavigationString);
                    drawerEditor.apply();

                    String topicsString = new GsonBuilder().create()
                            .toJson(languageSource.getTopics());

                    SharedPreferences.Editor topicsEditor = appPreferences.sharedPreferences.edit();
                    topicsEditor.putString(appPreferences.TOPIC_NAVIGATION, topicsString);
                    topicsEditor.apply();

                    viewModel.languageJsonLiveData.postValue(new ApiResult.Success<>(languageSource));
                } else {
                    viewModel.languageJsonLiveData.postValue(new ApiResult.Failure<>("Failed to fetch response body", 2));
                }
            }
        } else {
            // Non-2xx responses are logged and posted as Failure with code 0 and the response
            // text; preferences are not touched.
            AppLogger.logError(
                    viewModel.app,
                    "fetchLanguageJSON",
                    "handleLanguageJSONResponse",
                    response.toString()
            );
            viewModel.languageJsonLiveData.postValue(
                    new ApiResult.Failure<>("Response Failure: " + response, 0)
            );
        }
    }

    /**
     * Runs FetchLanguageJSONKt.fetchLanguageJSON in viewModelScope, so the request is cancelled
     * when the view model is cleared.
     */
    public final Job fetchLanguageJSON(String languageUrl) {
        return BuildersKt.launch(
                ViewModelKt.getViewModelScope(this),
                EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchLanguageJSONKt.fetchLanguageJSON(this, languageUrl, continuation)
        );
    }
}
