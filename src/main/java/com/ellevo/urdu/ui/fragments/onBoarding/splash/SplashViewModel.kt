/*
 * Fetches the app settings, keeps them in memory and in shared preferences, and reports loading,
 * success or failure through settingsLiveData. fetchSettingsJSON posts Empty, checks the network
 * and passes the response to handleSettingsResponse. Failures caused by connectivity carry status
 * code 1, which the splash screen treats as a retry case.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import com.ellevo.urdu.App
import com.ellevo.urdu.helper.AppLogger
import com.ellevo.urdu.helper.events.SingleLiveEvent
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON
import com.google.gson.GsonBuilder
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

class SplashViewModel : ViewModel() {

    private val diComponent = DIComponent()

    /**
     * Holds the last successful body. It stays null until a fetch succeeds and is not cleared by
     * later failures.
     */
    @JvmField
    var settingJson: SettingJSON? = null

    val settingsLiveData = SingleLiveEvent<ApiResult<SettingJSON>>()

    /**
     * Each call launches a new coroutine in viewModelScope, which is cancelled when the ViewModel
     * is cleared.
     */
    fun fetchSettingsJSON() = viewModelScope.launch {
        settingsLiveData.postValue(ApiResult.Empty())
        try {
            if (diComponent.contextManager.isNetworkAvailable()) {
                handleSettingsResponse(diComponent.apiClientFactory.getSettingApi())
            } else {
                settingsLiveData.postValue(ApiResult.Failure("No Internet Connection", 1))
            }
        } catch (t: Throwable) {
            // An IOException uses code 1, the same as no network. Any other throwable, such as a
            // parse error, gets no code, so the screen only hides its progress bar.
            when (t) {
                is IOException -> {
                    settingsLiveData.postValue(ApiResult.Failure("Network Error: $t", 1))
                }

                else -> {
                    settingsLiveData.postValue(ApiResult.Failure("Type Conversion Error: $t"))
                }
            }
        }
    }

    private fun handleSettingsResponse(response: Response<SettingJSON>) {
        if (response.isSuccessful) {
            response.body()?.let { settingsSource ->
                settingJson = settingsSource
                val dataManager = diComponent.dataStore
                // The body is serialized with a default Gson and written with apply, which saves
                // asynchronously under the SETTINGS key.
                val settingsString = GsonBuilder().create().toJson(settingsSource)
                dataManager.sharedPreferences.edit().putString(dataManager.SETTINGS, settingsString).apply()
            }
            // Posted even when the body is null; in that case the splash screen shows a toast.
            settingsLiveData.postValue(ApiResult.Success(response.body()))
        } else {
            AppLogger.logError(App.getAppContext(), "fetchSettingsJSON", "handleSettingJSONResponse", response.toString())
            // Carries the HTTP message with no status code.
            settingsLiveData.postValue(ApiResult.Failure(response.message()))
        }
    }
}
