/*
 * Checks that SplashViewModel, with no active network, ends its settings fetch with an
 * ApiResult.Failure whose statusCode is 1, the status the test's name ties to the no-internet
 * sheet. Every emitted value is collected, and only the last one is judged.
 */
package com.ellevo.urdu.ui.fragments.onBoarding.splash

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import app.api.ApiResult
import com.ellevo.urdu.helper.models.retrofits.settings.SettingJSON
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {

    @After
    fun tearDown() {
        // Koin's context is global and outlives this test's Application, so it is stopped before
        // the next test starts its own.
        stopKoin()
    }

    @Test
    fun offlineFetchReportsStatusOneForTheNoInternetSheet() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val results = mutableListOf<ApiResult<SettingJSON>>()
        val viewModel = SplashViewModel()
        viewModel.settingsLiveData.observeForever { results.add(it) }

        viewModel.fetchSettingsJSON()
        // Values posted to the LiveData reach the observer only when the main looper runs its
        // queue.
        shadowOf(Looper.getMainLooper()).idle()

        val last = results.last()
        assertTrue(last is ApiResult.Failure)
        assertEquals(1, last.statusCode)
    }
}
