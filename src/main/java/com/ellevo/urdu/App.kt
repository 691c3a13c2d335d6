/*
 * Runs once per process at launch and sets it up: starts Koin with the module list, applies the
 * stored theme, registers the FontAwesome icon font, initialises OneSignal push, creates the
 * shared text-to-speech engine and loads an app-open ad. The application context is kept in the
 * companion object so code without a Context can reach it through getAppContext, which only works
 * after onCreate has assigned it.
 */
package com.ellevo.urdu

import android.app.Application
import android.content.Context
import android.speech.tts.TextToSpeech
import androidx.appcompat.app.AppCompatDelegate
import com.onesignal.OneSignal
import com.ellevo.urdu.helper.ads.manager.AdmobOpenApp
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.koin.DiModules
import com.mikepenz.iconics.Iconics
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome
import org.koin.core.context.startKoin
import speech.TextToSpeechHolder
import speech.TextToSpeechInitListener

class App : Application() {

    private val diModules by lazy { DiModules(this@App) }

    private val diComponent = DIComponent()

    override fun onCreate() {
        super.onCreate()
        // Assigned first because the text-to-speech engine created below gets its context from
        // getAppContext.
        appContext = applicationContext
        startKoin {
            modules(diModules.modulesList)
        }

        //Theme setting
        diComponent.dataStore.apply {
            // A stored value other than the three handled strings leaves the default night mode
            // unchanged.
            when (getThemeMode()) {
                "LIGHT" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                "DARK" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                "SYSTEM" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }

        // The FontAwesome typeface that the menus' "faw-" icons name
        Iconics.init(this)
        Iconics.registerFont(FontAwesome)

        //OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.DEBUG, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        // The false argument makes the push permission prompt go straight to the system dialog,
        // with no fallback to settings if it was denied before.
        OneSignal.promptForPushNotifications(false, null)

        TextToSpeechHolder.apply {
            textToSpeech = TextToSpeech(getAppContext(), TextToSpeechInitListener())
        }

        // Open app
        AdmobOpenApp(this).loadAd()
    }

    companion object {

        @JvmStatic
        private lateinit var appContext: Context

        fun getAppContext(): Context {
            return appContext
        }

    }
}
