/*
 * Checks that the Koin graph resolves and that App.onCreate applies the stored theme. The theme is
 * written through the running graph, then Koin is stopped and onCreate runs again, so the app
 * reads DARK back and sets MODE_NIGHT_YES.
 */
package com.ellevo.urdu

import androidx.appcompat.app.AppCompatDelegate
import com.ellevo.urdu.helper.koin.DIComponent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun startBuildsTheModulesAndAppliesTheStoredTheme() {
        val app = RuntimeEnvironment.getApplication() as App
        val component = DIComponent()
        // Koin resolves the whole chain: Room database, DAO, repository, view model.
        assertNotNull(component.roomViewModel)
        assertNotNull(component.apiClientFactory)

        component.dataStore.setTheme("DARK")
        stopKoin()
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
