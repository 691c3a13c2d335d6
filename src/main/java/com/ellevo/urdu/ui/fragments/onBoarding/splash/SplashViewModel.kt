package com.ellevo.urdu.ui.fragments.onBoarding.splash

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.ApiResult
import com.ellevo.urdu.helper.events.SingleLiveEvent
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON
import kotlinx.coroutines.launch
import retrofit2.Response
import java.io.IOException

class SplashViewModel : ViewModel() {

    private val diComponent = DIComponent()

    val settingsLiveData = SingleLiveEvent<ApiResult<SettingJSON>>()

    fun fetchSettingsJSON() = viewModelScope.launch {
        // Posted first so the observer shows the progress bar while the request runs.
        settingsLiveData.postValue(ApiResult.Empty())
        try {
            val preferences = diComponent.preferences
            if (preferences.isNetworkAvailable()) {
                handleSettingsResponse(diComponent.repository.getSettingApi())
            } else {
                // Code 1 marks a connectivity failure; the fragment routes it to the no-internet
                // sheet.
                settingsLiveData.postValue(ApiResult.Failure("No Internet Connection", 1))
            }
        } catch (t: Throwable) {
            when (t) {
                is IOException -> {
                    settingsLiveData.postValue(ApiResult.Failure("Network Error: $t", 1))
                }

                else -> {
                    // No code is given here, so the fragment only hides the progress bar.
                    settingsLiveData.postValue(ApiResult.Failure("Type Conversion Error: $t"))
                }
            }
        }
    }

    private fun handleSettingsResponse(response: Response<SettingJSON>) {
        if (response.isSuccessful) {
            // The body can be null even on success; the fragment shows a toast in that case.
            settingsLiveData.postValue(ApiResult.Success(response.body()))
        } else {
            settingsLiveData.postValue(ApiResult.Failure(response.message()))
        }
    }
}
