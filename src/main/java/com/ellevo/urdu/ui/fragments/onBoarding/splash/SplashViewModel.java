package com.ellevo.urdu.ui.fragments.onBoarding.splash;

import android.content.SharedPreferences;

import com.ellevo.urdu.helper.AppLogger;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.google.gson.GsonBuilder;
import com.onesignal.q3_2;
import com.ellevo.urdu.App;
import com.ellevo.urdu.helper.events.SingleLiveEvent;
import com.ellevo.urdu.helper.koin.DIComponent;
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON;

import kotlinx.coroutines.Job;

import preferences.AppPreferences;

import app.api.ApiResult;

import retrofit2.Response;

public final class SplashViewModel extends ViewModel {
    /**
     * The last settings received. It stays null until a response with a body arrives, and a later
     * failure never clears it.
     */
    public SettingJSON settingJson;
    public final DIComponent diComponent;
    public final App app;
    public final SingleLiveEvent<ApiResult<SettingJSON>> settingsLiveData;

    public SplashViewModel(DIComponent diComponent, App app) {
        super();
        this.diComponent = diComponent;
        this.app = app;
        this.settingsLiveData = new SingleLiveEvent<>();
    }

    public static final void handleSettingJSONResponse(SplashViewModel viewModel, Response<SettingJSON> response) {

        if (response.isSuccessful()) {
            SettingJSON settingsSource = response.body();

            if (settingsSource != null) {
                // The field and the stored preference are both updated before Success is posted,
                // so observers find both already in place.
                viewModel.settingJson = settingsSource;

                AppPreferences dataManager = viewModel.diComponent.getDataStore();
                // The whole settings object is stored as one JSON string under SETTINGS, replacing
                // any previous value.
                String settingsString = new GsonBuilder().create().toJson(settingsSource);

                SharedPreferences.Editor editor = dataManager.sharedPreferences.edit();
                editor.putString(dataManager.SETTINGS, settingsString);
                editor.apply();

                viewModel.settingsLiveData.j(new ApiResult.Success<>(settingsSource, null, 2, null));
            } else {
                // A 2xx status with a null body keeps the previous settingJson and the stored
                // settings unchanged.
                viewModel.settingsLiveData.j(new ApiResult.Failure<>("Failed to fetch response body", 2, null, 4, null));
            }
        } else {
            // Non-2xx responses are logged with the full response text before the failure is
            // posted.
            AppLogger.logError(
                    viewModel.app,
                    "fetchSettingsJSON",
                    "handleSettingJSONResponse",
                    response.toString()
            );
            viewModel.settingsLiveData.j(
                    new ApiResult.Failure<>("Response Failure: " + response, 0, null, 6, null)
            );
        }
    }

    /**
     * Runs in viewModelScope and is cancelled when the view model is cleared.
     */
    public final Job fetchSettingsJSON() {
        return q3_2.k(
                ViewModelKt.getViewModelScope(this),
                null,
                new SplashViewModel$fetchSettingsJSON$1(this, null),
                3
        );
    }
}
