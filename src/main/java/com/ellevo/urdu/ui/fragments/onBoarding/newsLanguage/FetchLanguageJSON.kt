/*
 * Downloads a language JSON file and reports its progress and result through the view model's
 * languageJsonLiveData. It first sets Empty, then checks the network, then calls the API and hands
 * the response to handleLanguageJSONResponse. Failures get status code 1 when the network is
 * missing or an IOException occurs.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.newsLanguage

import android.net.Uri
import com.ellevo.urdu.helper.AppLogger
import app.api.ApiResult
import com.ellevo.urdu.helper.retrofit.RetrofitInstance
import java.io.IOException

internal suspend fun LanguageViewModel.fetchLanguageJSON(languageUrl: String) {
    val uri = Uri.parse(languageUrl)
    val fileName = uri.lastPathSegment!!
    val baseUrl = languageUrl.replace(fileName, "")
    RetrofitInstance.baseUrl = baseUrl
    languageJsonLiveData.value = ApiResult.Empty()
    try {
        if (!diComponent.contextManager.isNetworkAvailable()) {
            // Use a specific error code for network unavailability
            languageJsonLiveData.value = ApiResult.Failure("No Internet Connection", 1)
            return
        }

        val response = diComponent.apiClientFactory.getApi(baseUrl).getLanguageApi(fileName)
        LanguageViewModel.handleLanguageJSONResponse(this, response)
    } catch (e: Throwable) {
        AppLogger.logError(
            app,
            "fetchLanguageJSON",
            "Throwable",
            e.toString()
        )

        // I/O failures reuse code 1, which the screen treats like a missing connection; any other
        // throwable gets no explicit code.
        if (e is IOException) {
            languageJsonLiveData.value = ApiResult.Failure("Exception/Malformed", 1)
        } else {
            languageJsonLiveData.value =
                ApiResult.Failure("Type Conversion Error")
        }
    }
}
