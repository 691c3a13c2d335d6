/*
 * Shows an app-open ad each time the whole app returns to the foreground, and keeps one such ad
 * loaded for that purpose. Constructing the object registers it for every activity's lifecycle
 * callbacks and for the process lifecycle. The activity callbacks keep currentActivity pointed at
 * the latest activity, and the process lifecycle's ON_START runs onStart. onStart shows the cached
 * appOpenAd when the settings allow it, or calls loadAd when none is cached. loadAd's callback
 * then fills appOpenAd and loadTime. Both paths first pass isOpenAppEnabled, which reads the
 * stored settings JSON.
 */
package com.ellevo.urdu.helper.ads.manager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.ellevo.urdu.R
import com.ellevo.urdu.helper.koin.DIComponent
import core.ResetState
import java.util.Date

class AdmobOpenApp(myApplication: Application) : LifecycleObserver,
    Application.ActivityLifecycleCallbacks {

    /**
     * Exposed as a plain JVM field; null means no ad is loaded yet or the last load failed.
     */
    @JvmField
    var appOpenAd: AppOpenAd? = null
    private var currentActivity: Activity? = null
    /**
     * Epoch milliseconds of the last successful load, compared against the current time by the age
     * check in loadAd.
     */
    private var loadTime: Long = 0
    private val application: Application
    private val diComponent: DIComponent = DIComponent()
    /**
     * Read from the data store once, on first access, so later changes to the stored settings are
     * not seen by this instance.
     */
    private val settingJsonCache: String? by lazy {
        diComponent.dataStore.settingJson
    }

    init {
        this.application = myApplication
        this.application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd() {
        // A loaded ad is reused for up to four hours
        if (appOpenAd != null && Date().time - loadTime < 14400000L) {
            return
        }
        Log.i("TAG_ADS", "Open App -> loading")

        val loadCallback: AppOpenAd.AppOpenAdLoadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                Log.i("TAG_ADS", "Open App -> loaded")
                appOpenAd?.fullScreenContentCallback = (AdmobOpenAppCallback(this@AdmobOpenApp))
                loadTime = Date().time
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                Log.i("TAG_ADS", "open Ad is FailedToLoad")
                appOpenAd = null
            }
        }

        if (isOpenAppEnabled()) {
            val builder = AdRequest.Builder()
            AppOpenAd.load(
                application, application.getString(R.string.open_app_admob_id),
                builder.build(), loadCallback
            )
        }


    }

    fun isOpenAppEnabled(): Boolean {
        val jsonString = settingJsonCache ?: return false
        if (jsonString.isEmpty()) {
            return false
        }
        val jsonModel = diComponent.jsonMapper.fromJSON(jsonString)

        // Both the app-open switch and the master switch must be on, and the JSON is parsed again
        // on every call.
        return jsonModel.app_settings.ad_settings.open_app_ads_switch_on && jsonModel.app_settings.ad_settings.ads_master_switch_on
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}


    /**
     * Any destroyed activity clears the reference, not only the one currently held.
     */
    override fun onActivityDestroyed(activity: Activity) {
        currentActivity = null
    }

    override fun onActivityPaused(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {
        currentActivity = activity
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        try {
            if (isOpenAppEnabled()) {
                // With no ad cached yet, one is loaded instead of shown.
                if (appOpenAd != null) {
                    if (!ResetState.isReset) {
                        val activity = currentActivity
                        if (activity !is AdActivity) {
                            appOpenAd?.show(activity!!)
                            Log.i("TAG_ADS", "Open App -> Showing")
                        }
                    }
                } else {
                    loadAd()
                }
            }
        } catch (e: Exception) {
        }

    }

    companion object {
        const val ZERO_VALUE = 0
    }

}
