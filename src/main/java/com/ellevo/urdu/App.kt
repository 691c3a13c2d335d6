package com.ellevo.urdu

import android.app.Application
import android.content.Context
import android.speech.tts.TextToSpeech
import com.onesignal.OneSignal
import com.ellevo.urdu.helper.ads.manager.AdmobOpenApp
import com.ellevo.urdu.helper.koin.DIComponent
import com.ellevo.urdu.helper.koin.DiModules
import f.f_2
import org.koin.core.context.startKoin
import speech.TextToSpeechHolder
import speech.TextToSpeechInitListener

class App : Application() {

    private val diModules by lazy { DiModules(this@App) }

    private val diComponent = DIComponent()

    override fun onCreate() {
        super.onCreate()
        // Assigned first so getAppContext works for the TextToSpeech setup below and for any later
        // caller.
        appContext = applicationContext
        startKoin {
            modules(diModules.modules.value)
        }

        //Theme setting
        diComponent.getDataStore().apply {
            // Any other stored value leaves the theme mode unchanged.
            when (getThemeMode()) {
                "LIGHT" -> f_2.x(1)
                "DARK" -> f_2.x(2)
                "SYSTEM" -> f_2.x(-1)
            }
        }

        //OneSignal Initialization
        OneSignal.g = OneSignal.LOG_LEVEL.DEBUG
        OneSignal.f = OneSignal.LOG_LEVEL.NONE
        OneSignal.y(this)
        OneSignal.P("YOUR_ONESIGNAL_APP_ID")
        OneSignal.G(false, null)

        TextToSpeechHolder.apply {
            textToSpeech = TextToSpeech(getAppContext(), TextToSpeechInitListener())
        }

        // Open app
        AdmobOpenApp(this).loadAd()
    }

    companion object {

        @JvmStatic
        private lateinit var appContext: Context

        /**
         * Throws UninitializedPropertyAccessException if called before App.onCreate has run.
         */
        fun getAppContext(): Context {
            return appContext
        }

    }
}
